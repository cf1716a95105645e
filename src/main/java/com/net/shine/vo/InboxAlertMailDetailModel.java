/*
 * Describes one alert mail and the jobs it lists, filled from JSON through Gson annotations. The
 * outer class holds mail-level strings and two lists of InboxJobDetail. Each job keeps raw walk-in
 * fields and derives two display strings from them on demand. getVenue and getWalkInDate build
 * their text on the first successful call and store it in walkInVenue and walkInDate, so later
 * calls reuse it without reparsing.
 */
package com.net.shine.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.net.shine.constants.Keys;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class InboxAlertMailDetailModel implements Serializable {

    /**
     * has_read is a String here, while Results in InboxAlertMailModel holds an int field of the
     * same name.
     */
    String id = "";
    String candidate_id = "";
    String timestamp = "";
    String mail_type = "";
    String has_read = "";
    String alert_name = "";
    /**
     * Public, unlike matched_job_details, so it can be read directly as well as through its
     * getter; both lists start null rather than empty.
     */
    public ArrayList<InboxJobDetail> other_job_details;
    ArrayList<InboxJobDetail> matched_job_details;

    public String getAlert_name() {
        return alert_name;
    }

    public String getCandidate_id() {
        return candidate_id;
    }

    public String getHas_read() {
        return has_read;
    }

    public String getId() {
        return id;
    }

    public String getMail_type() {
        return mail_type;
    }

    public ArrayList<InboxJobDetail> getMatched_job_details() {
        return matched_job_details;
    }

    public ArrayList<InboxJobDetail> getOther_job_details() {
        return other_job_details;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAlert_name(String alert_name) {
        this.alert_name = alert_name;
    }

    public void setCandidate_id(String candidate_id) {
        this.candidate_id = candidate_id;
    }

    public void setHas_read(String has_read) {
        this.has_read = has_read;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public void setMatched_job_details(ArrayList<InboxJobDetail> matched_job_details) {
        this.matched_job_details = matched_job_details;
    }

    public void setOther_job_details(ArrayList<InboxJobDetail> other_job_details) {
        this.other_job_details = other_job_details;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Includes matched_job_details but not other_job_details.
        return "InboxAlertMailDetailModel{" +
                "id='" + id + '\'' +
                ", candidate_id='" + candidate_id + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", mail_type='" + mail_type + '\'' +
                ", has_read='" + has_read + '\'' +
                ", alert_name='" + alert_name + '\'' +
                ", matched_job_details=" + matched_job_details +
                '}';
    }

    /**
     * One job entry in an alert mail. Unannotated fields use their own names as JSON keys under
     * Gson's default naming, while the annotated ones map keys such as company-uuid and jWSD onto
     * Java names.
     */
    public static class InboxJobDetail implements Serializable {

        /**
         * The initial values of resume_req and jJobType stand when the JSON omits their keys,
         * because the implicit no-argument constructor runs the initializers.
         */
        @SerializedName("jRR") public int  resume_req=1;
        public String jRUrl ;
        String company = "";
        String date;
        String salary = "";
        String job_id = "";
        String title = "";
        String industry = "";
        String experience = "";
        String functional_area = "";
        @SerializedName("company-uuid")
        ArrayList<String> companyUuid = new ArrayList<String>();
        @SerializedName("title-slug")
        String titleSlug = "";
        /**
         * Empty rather than null, so Arrays.toString and loops over it see no entries when no
         * location is set.
         */
        String[] location = new String[0];
        public String location_str="";
        public String skills="";
        @SerializedName("company-slug")
        String companySlug = "";
        /**
         * Read through is_applied() and is_company(), which keep the field names instead of
         * bean-style getter names.
         */
        boolean is_applied;
        boolean is_company;
        @SerializedName("jJobType") public int jJobType=0;
        /**
         * jWLC and jWLocID feed getVenue, and jWSD and jExpDate feed getWalkInDate; those two
         * start null, unlike jWLC.
         */
        @SerializedName("jWLC") private String jWLC = "";
        @SerializedName("jExpDate") private String jExpDate;
        @SerializedName("jWSD") private String jWSD;
        @SerializedName("jWLocID") private int jWLocID=0;
        public DiscoverModel.Company frnd_model;
        /**
         * Caches for getWalkInDate and getVenue. Null or empty means not yet computed, and once
         * set a value is returned even if the raw fields later change.
         */
        String walkInDate = null;
        String walkInVenue  = null;


        private DiscoverModel.Company match_job;

        public String getCompany() {
            return company;
        }

        public String getCompanySlug() {
            return companySlug;
        }

        public ArrayList<String> getCompanyUuid() {
            return companyUuid;
        }

        public String getDate() {
            return date;
        }

        public String getExperience() {
            return experience;
        }

        public String getFunctional_area() {
            return functional_area;
        }

        public String getIndustry() {
            return industry;
        }

        public String getJob_id() {
            return job_id;
        }

        public String[] getLocation() {
            return location;
        }

        public DiscoverModel.Company getMatch_job() {
            return match_job;
        }

        public String getSalary() {
            return salary;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleSlug() {
            return titleSlug;
        }

        public boolean is_applied() {
            return is_applied;
        }

        public boolean is_company() {
            return is_company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanySlug(String companySlug) {
            this.companySlug = companySlug;
        }

        public void setCompanyUuid(ArrayList<String> companyUuid) {
            this.companyUuid = companyUuid;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setFunctional_area(String functional_area) {
            this.functional_area = functional_area;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setIs_applied(boolean is_applied) {
            this.is_applied = is_applied;
        }

        public void setIs_company(boolean is_company) {
            this.is_company = is_company;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public void setLocation(String[] location) {
            this.location = location;
        }

        public void setMatch_job(DiscoverModel.Company match_job) {
            this.match_job = match_job;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleSlug(String titleSlug) {
            this.titleSlug = titleSlug;
        }

        /**
         * Returns the cached venue if it is non-empty. Otherwise it builds the venue from jWLC,
         * adding a comma and the name that Keys.LOCATION_NAMES gives for jWLocID. If no name is
         * found, or the lookup throws, the result is jWLC alone. An empty result is not treated as
         * cached, so it is rebuilt on every call.
         */
        public String getVenue()  {
            if(!TextUtils.isEmpty(walkInVenue)) return walkInVenue;
            try {
                // The string concatenation turns the int into its decimal text, so jWLocID 7 is
                // looked up with the key "7".
                if (!TextUtils.isEmpty(Keys.LOCATION_NAMES.get(""+jWLocID))) {
                    walkInVenue = jWLC+", "+Keys.LOCATION_NAMES.get(""+jWLocID);
                } else {
                    walkInVenue = jWLC;
                }
            } catch (Exception e) {
                e.printStackTrace();
                walkInVenue = jWLC;
            }
            return walkInVenue;
        }
        /**
         * Builds a line shaped as start day - end day | start time - end time from jWSD and
         * jExpDate, and caches it in walkInDate. Each input must hold a yyyy-MM-dd date in
         * characters 0 to 9 and an HH:mm:ss time in characters 11 to 18; character 10, between
         * them, is skipped.
         */
        public String getWalkInDate()  {
            if(!TextUtils.isEmpty(walkInDate)) return walkInDate;
            try {
                // The formatters are made on each call with the default locale, so month names and
                // the AM/PM marker follow it. For example, a time of 14:30:00 prints as 02:30 PM
                // in an English locale.
                SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat sdffinal = new SimpleDateFormat("dd MMM", Locale.getDefault());
                SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                SimpleDateFormat sdfftime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                Date wSD,wED,wST,wET;
                wSD=wED=wST=wET=null;
                // Only strings of at least 19 characters are parsed. A shorter one leaves its
                // dates null, and formatting a null Date then throws into the catch below.
                if (jWSD.length() > 18) {
                    wSD = sdfdate.parse(jWSD.substring(0, 10));
                    wST = sdftime.parse(jWSD.substring(11, 19));
                }
                if(jExpDate.length() > 18) {
                    wED = sdfdate.parse(jExpDate.substring(0, 10));
                    wET = sdftime.parse(jExpDate.substring(11, 19));
                }
                // Reached only when all four parses succeed. Day and month come from the date
                // parts and hours and minutes from the time parts; seconds are dropped.
                walkInDate = sdffinal.format(wSD) + " - " + sdffinal.format(wED) + " | "+sdfftime.format(wST)+" - "+sdfftime.format(wET);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return walkInDate;
        }
        /**
         * location goes through Arrays.toString so that its elements print instead of the array's
         * identity.
         */
        @Override
        public String toString() {
            return "InboxJobDetail{" +
                    "is_applied=" + is_applied +
                    ", company='" + company + '\'' +
                    ", date='" + date + '\'' +
                    ", salary='" + salary + '\'' +
                    ", job_id='" + job_id + '\'' +
                    ", title='" + title + '\'' +
                    ", industry='" + industry + '\'' +
                    ", experience='" + experience + '\'' +
                    ", functional_area='" + functional_area + '\'' +
                    ", companyUuid=" + companyUuid +
                    ", skills='" + skills +
                    ", titleSlug='" + titleSlug + '\'' +
                    ", location=" + Arrays.toString(location) +
                    ", companySlug='" + companySlug + '\'' +
                    ", is_company=" + is_company +
                    ", match_job=" + match_job +
                    '}';
        }
    }


}
