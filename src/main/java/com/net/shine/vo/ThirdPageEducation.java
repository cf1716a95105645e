/*
 * Holds one education record of a candidate as package-private strings with plain accessors. The
 * year is kept as text too, so callers must convert and range-check it themselves. Every field
 * starts as "", and setters store any value, null included, without checks.
 */
package com.net.shine.vo;

import java.io.Serializable;

/**
 * This class will hold the response of Education section.
 *
 */
public class ThirdPageEducation implements Serializable {

	String id="",candidate_id="",education_level="";/* for education level */
	String education_specialization="";/* courses */
	String institute_name="";
	/**
	 * A String, so "" means unset and nothing here limits the values a year can take.
	 */
	String year_of_passout="";
	String course_type="";
	
	public String getCandidate_id() {
		return candidate_id;
	}
	public String getCourse_type() {
		return course_type;
	}
	public String getEducation_level() {
		return education_level;
	}
	public String getEducation_specialization() {
		return education_specialization;
	}
	public String getId() {
		return id;
	}
	public String getInstitute_name() {
		return institute_name;
	}
	public String getYear_of_passout() {
		return year_of_passout;
	}
	public void setCandidate_id(String candidate_id) {
		this.candidate_id = candidate_id;
	}
	public void setCourse_type(String course_type) {
		this.course_type = course_type;
	}
	public void setEducation_level(String education_level) {
		this.education_level = education_level;
	}
	public void setEducation_specialization(String education_specialization) {
		this.education_specialization = education_specialization;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInstitute_name(String institute_name) {
		this.institute_name = institute_name;
	}
	public void setYear_of_passout(String year_of_passout) {
		this.year_of_passout = year_of_passout;
	}
	
	
}
