/*
 * A serializable employment entry mapped by Gson from snake_case JSON keys. It holds a title, a
 * company, industry and functional numbers, a current flag, and start and end month and year
 * strings. compareTo puts current jobs ahead of the rest and orders past jobs by end date, newest
 * first. Start dates play no part, so two past jobs ending in the same month compare equal.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;
import com.net.shine.constants.Keys;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EmploymentDetailModel implements Serializable,
        Comparable<EmploymentDetailModel> {
    @SerializedName("id")
    private String jobId = "";
    @SerializedName("job_title")
    private String jobTitle = "";
    @SerializedName("company_name")
    private String comName = "";
    @SerializedName("industry_id")
    private int industryIndex = -1;
    /**
     * Unlike industryIndex, this defaults to 0 when the JSON lacks sub_field.
     */
    @SerializedName("sub_field")
    private int functionalIndex;
    @SerializedName("is_current")
    private boolean isCurrent = false;
    @SerializedName("start_year")
    private String startYear = "";
    @SerializedName("start_month")
    private String startMonth = "";
    @SerializedName("end_year")
    private String endYear = "";
    @SerializedName("end_month")
    private String endMonth = "";

    // Current job first (two current jobs compare equal), then by end date, most recent first.
    @Override
    public int compareTo(EmploymentDetailModel model) {
        if (isCurrent() == true)
            return model.isCurrent() ? 0 : -1;
        else if (model.isCurrent() == true)
            return 1;
        else {
            try {
                // The end month is looked up in MONTH_NAMES and joined with the end year. A month
                // missing from the map yields the text "null", which fails to parse.
                String string1 = Keys.MONTH_NAMES.get(getEndMonth()) + " "
                        + getEndYear();
                String string2 = Keys.MONTH_NAMES.get(model.getEndMonth()) + " "
                        + model.getEndYear();

                Date date1;
                // A new formatter on each call, since SimpleDateFormat keeps mutable state and is
                // not thread-safe. "MMM" parses the English month names of MONTH_NAMES.
                SimpleDateFormat formatter = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
                date1 = formatter.parse(string1);
                Date date2 = formatter.parse(string2);
                // Reversed so later end dates come first: this entry ending "Mar 2015" and the
                // other ending "Jan 2018" give a positive result, so this entry sorts after.
                return date2.compareTo(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached only when either date fails to parse, for example when an empty end year gives
        // "Mar "; the pair is then treated as equal.
        return 0;
    }

    public String getComName() {
        return comName;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public int getFunctionalIndex() {
        return functionalIndex;
    }

    public int getIndustryIndex() {
        return industryIndex;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setFunctionalIndex(int functionalIndex) {
        this.functionalIndex = functionalIndex;
    }

    public void setIndustryIndex(int industryIndex) {
        this.industryIndex = industryIndex;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }
}
