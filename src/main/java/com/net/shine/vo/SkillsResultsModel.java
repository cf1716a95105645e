/*
 * Holds one skill entry of a candidate as strings and an int with plain accessors; the strings
 * start as "" and years_of_experience at 0.
 */
package com.net.shine.vo;

import java.io.Serializable;

/**
 * 
 * This class will hold the response of skills.
 *
 */
public class SkillsResultsModel implements Serializable {

	/**
	 * Package-private, so other classes in this package can read and write these fields without
	 * the accessors.
	 */
	String id = "", candidate_id = "", value = "";
	int years_of_experience;
	
	public String getCandidate_id() {
		return candidate_id;
	}
	public String getId() {
		return id;
	}
	public String getValue() {
		return value;
	}
	public int getYears_of_experience() {
		return years_of_experience;
	}
	public void setCandidate_id(String candidate_id) {
		this.candidate_id = candidate_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setYears_of_experience(int years_of_experience) {
		this.years_of_experience = years_of_experience;
	}
	
	
}
