/*
 * Holds the total-experience section: years and months of experience, salary in two parts, notice
 * period and team size as ints, and a resume title. Gson maps JSON keys to fields through
 * @SerializedName, so the Java names differ from the names on the wire. isFreshser and salaryIndex
 * carry no annotation, so Gson reads them under their own field names.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 
 * This class will hold the response of TotalExp section.
 *
 */
public class TotalExpModel implements Serializable {

	/**
	 * Renaming the Java field leaves Gson mapping unchanged, but changing the annotation string
	 * changes which JSON key fills it.
	 */
	@SerializedName("experience_in_years")
	private int totalExperienceIndex;
	@SerializedName("experience_in_months")
	private int monthExperienceIndex;
	@SerializedName("salary_in_lakh")
	private int salaryLIndex;
	@SerializedName("salary_in_thousand")
	private int salaryTIndex;
	@SerializedName("notice_period")
	private int noticePeriodIndex;
	@SerializedName("team_size_managed")
	private int handledTeamSizeIndex;
	/**
	 * An absent resume_title key leaves this "" default in place, while the ints without a key
	 * stay 0.
	 */
	@SerializedName("resume_title")
	private String resumeTitle="";
	/**
	 * The getter keeps this spelling as isFreshser and the setter as setFreshser.
	 */
	private boolean isFreshser;
	private int salaryIndex;

	public int getHandledTeamSizeIndex() {
		return handledTeamSizeIndex;
	}
	public int getMonthExperienceIndex() {
		return monthExperienceIndex;
	}
	public int getNoticePeriodIndex() {
		return noticePeriodIndex;
	}
	public String getResumeTitle() {
		return resumeTitle;
	}
	public int getSalaryIndex() {
		return salaryIndex;
	}
	public int getSalaryLIndex() {
		return salaryLIndex;
	}
	public int getSalaryTIndex() {
		return salaryTIndex;
	}
	public int getTotalExperienceIndex() {
		return totalExperienceIndex;
	}
	public boolean isFreshser() {
		return isFreshser;
	}
	public void setFreshser(boolean isFreshser) {
		this.isFreshser = isFreshser;
	}
	public void setHandledTeamSizeIndex(int handledTeamSizeIndex) {
		this.handledTeamSizeIndex = handledTeamSizeIndex;
	}
	public void setMonthExperienceIndex(int monthExperienceIndex) {
		this.monthExperienceIndex = monthExperienceIndex;
	}
	public void setNoticePeriodIndex(int noticePeriodIndex) {
		this.noticePeriodIndex = noticePeriodIndex;
	}
	public void setResumeTitle(String resumeTitle) {
		this.resumeTitle = resumeTitle;
	}
	public void setSalaryIndex(int salaryIndex) {
		this.salaryIndex = salaryIndex;
	}
	public void setSalaryLIndex(int salaryLIndex) {
		this.salaryLIndex = salaryLIndex;
	}
	public void setSalaryTIndex(int salaryTIndex) {
		this.salaryTIndex = salaryTIndex;
	}
	public void setTotalExperienceIndex(int totalExperienceIndex) {
		this.totalExperienceIndex = totalExperienceIndex;
	}
	
	
}
