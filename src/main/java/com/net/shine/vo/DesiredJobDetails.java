/*
 * Serializable desired-job preferences held as seven int arrays, each mapped by Gson to a
 * snake_case JSON key such as candidate_location. Every array starts empty, so a key missing from
 * the JSON leaves an empty array rather than null.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesiredJobDetails implements Serializable {
    @SerializedName("candidate_location")
    private int[] location = new int[0];
    @SerializedName("minimum_salary")
    private int[] minSalary = new int[0];
    @SerializedName("maximum_salary")
    private int[] maxSalary = new int[0];
    @SerializedName("functional_area")
    private int[] functionalArea = new int[0];
    @SerializedName("industry")
    private int[] industry = new int[0];
    @SerializedName("shift_type")
    private int[] shiftType = new int[0];
    @SerializedName("job_type")
    private int[] jobType = new int[0];

    /**
     * Getters return the stored array itself, so changing its elements changes the model; setters
     * keep the array passed in, null included.
     */
    public int[] getFunctionalArea() {
        return functionalArea;
    }

    public int[] getIndustry() {
        return industry;
    }

    public int[] getJobType() {
        return jobType;
    }

    public int[] getLocation() {
        return location;
    }

    public int[] getMaxSalary() {
        return maxSalary;
    }

    public int[] getMinSalary() {
        return minSalary;
    }

    public int[] getShiftType() {
        return shiftType;
    }

    public void setFunctionalArea(int[] functionalArea) {
        this.functionalArea = functionalArea;
    }

    public void setIndustry(int[] industry) {
        this.industry = industry;
    }

    public void setJobType(int[] jobType) {
        this.jobType = jobType;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setMaxSalary(int[] maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setMinSalary(int[] minSalary) {
        this.minSalary = minSalary;
    }

    public void setShiftType(int[] shiftType) {
        this.shiftType = shiftType;
    }
}
