/*
 * Holds one employment entry as display strings alongside integer indexes, plus a jobList of
 * further instances of the same type, so one object can also act as a container of entries.
 * Strings start empty. The industry, experience-month, salary and year indexes start at -1,
 * functionalIndex starts at 0 by Java default, and isCurrent starts false. Every setter assigns
 * its argument without validation.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfessionalDetailModel implements Serializable {

    private String jobId = "";
    /**
     * Each element is itself a ProfessionalDetailModel with its own jobList, so the structure can
     * nest to any depth. The list starts empty.
     */
    private List<ProfessionalDetailModel> jobList = new ArrayList<ProfessionalDetailModel>();
    private String salary = "", jobTitle = "", comName = "", industry = "";
    /**
     * -1 lies outside every valid list position, so an unset index can be told apart from a choice
     * of the first entry at 0.
     */
    private int industryIndex = -1;
    private int expMonthIndex = -1;
    private int salaryIndex = -1;
    private int yearIndex = -1;
    private boolean  isCurrent = false;
    /**
     * Start and end parts are kept as separate strings, and nothing here derives duration from
     * them; duration is set on its own.
     */
    private String startYear = "", startMonth = "", endYear = "", endMonth = "";
    private String functionalArea = "";
    /**
     * Unlike the other index fields it has no initializer, so it starts at 0, the same value as a
     * first-position choice.
     */
    private int functionalIndex;
    private String duration = "";

    public String getComName() {
        return comName;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public int getExpMonthIndex() {
        return expMonthIndex;
    }

    public String getFunctionalArea() {
        return functionalArea;
    }

    public int getFunctionalIndex() {
        return functionalIndex;
    }

    public String getIndustry() {
        return industry;
    }

    public int getIndustryIndex() {
        return industryIndex;
    }

    public String getJobId() {
        return jobId;
    }

    public List<ProfessionalDetailModel> getJobList() {
        return jobList;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getSalary() {
        return salary;
    }

    public int getSalaryIndex() {
        return salaryIndex;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public int getYearIndex() {
        return yearIndex;
    }

    /**
     * The accessors isCurrent and setCurrent name the bean property current, while the field
     * itself is named isCurrent.
     */
    public boolean isCurrent() {
        return isCurrent;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public void setExpMonthIndex(int expMonthIndex) {
        this.expMonthIndex = expMonthIndex;
    }

    public void setFunctionalArea(String functionalArea) {
        this.functionalArea = functionalArea;
    }

    public void setFunctionalIndex(int functionalIndex) {
        this.functionalIndex = functionalIndex;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryIndex(int industryIndex) {
        this.industryIndex = industryIndex;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobList(List<ProfessionalDetailModel> jobList) {
        this.jobList = jobList;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalaryIndex(int salaryIndex) {
        this.salaryIndex = salaryIndex;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setYearIndex(int yearIndex) {
        this.yearIndex = yearIndex;
    }
}
