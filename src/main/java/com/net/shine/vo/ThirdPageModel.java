/*
 * Holds one employment record of a candidate: ids, title, industry, company, description, a
 * current-job marker and start and end dates, all as package-private strings with plain accessors.
 * Dates appear both split into year and month and as whole start_date and end_date strings.
 * Nothing here keeps the two forms in agreement, so a caller changing one must also change the
 * other. All fields start as "", and setters accept any value, null included.
 */
package com.net.shine.vo;

import java.io.Serializable;

/**
 * 
 * This class will hold the response of Employment section.
 *
 */
public class ThirdPageModel implements Serializable {

	String id="",candidate_id="",sub_field="",job_title="",industry_id="";
	/**
	 * is_current is text, not a boolean, so callers must compare it as a string; this class fixes
	 * no set of allowed values.
	 */
	String is_current="",description="",company_name="",start_year="",start_month="";
	/**
	 * Unset end fields read as "" rather than null, the same as every other field here.
	 */
	String end_year="",end_month="",end_date="",start_date="";
	
	public String getCandidate_id() {
		return candidate_id;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getDescription() {
		return description;
	}
	public String getEnd_date() {
		return end_date;
	}
	public String getEnd_month() {
		return end_month;
	}
	public String getEnd_year() {
		return end_year;
	}
	public String getId() {
		return id;
	}
	public String getIndustry_id() {
		return industry_id;
	}
	public String getIs_current() {
		return is_current;
	}
	public String getJob_title() {
		return job_title;
	}
	public String getStart_date() {
		return start_date;
	}
	public String getStart_month() {
		return start_month;
	}
	public String getStart_year() {
		return start_year;
	}
	public String getSub_field() {
		return sub_field;
	}
	public void setCandidate_id(String candidate_id) {
		this.candidate_id = candidate_id;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setEnd_month(String end_month) {
		this.end_month = end_month;
	}
	public void setEnd_year(String end_year) {
		this.end_year = end_year;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIndustry_id(String industry_id) {
		this.industry_id = industry_id;
	}
	public void setIs_current(String is_current) {
		this.is_current = is_current;
	}
	public void setJob_title(String job_title) {
		this.job_title = job_title;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public void setStart_month(String start_month) {
		this.start_month = start_month;
	}
	public void setStart_year(String start_year) {
		this.start_year = start_year;
	}
	public void setSub_field(String sub_field) {
		this.sub_field = sub_field;
	}
	
}
