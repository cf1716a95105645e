/*
 * Keeps the chosen search filters and sort order in one shared instance: getInstance returns it,
 * and destoryInstance swaps in a fresh, empty one. A reference fetched before destoryInstance
 * still points at the old object, so callers must fetch again after a reset to see it. The getters
 * return the live lists, so adding to them edits the shared state directly.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SetFacetsModel implements Serializable {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static SetFacetsModel instance = new SetFacetsModel();

	public static void destoryInstance() {
		instance = new SetFacetsModel();
	}

	private String sort = "";

	private ArrayList<String> Salary = new ArrayList<String>();

	private ArrayList<String> Industry = new ArrayList<String>();

	private ArrayList<String> FunctionalArea = new ArrayList<String>();

	private ArrayList<String> Experience = new ArrayList<String>();

	private ArrayList<String> Location = new ArrayList<String>();

	private ArrayList<String> JobType = new ArrayList<String>();

	private ArrayList<String> TopCompanies = new ArrayList<String>();

	/**
	 * Private, so outside classes reach an instance only through getInstance; Java deserialization
	 * still builds separate copies because it does not call this constructor.
	 */
	private SetFacetsModel() {

	}

	public static SetFacetsModel getInstance() {
		return instance;
	}

	public ArrayList<String> getExperience() {
		return Experience;
	}

	public ArrayList<String> getFunctionalArea() {
		return FunctionalArea;
	}

	public ArrayList<String> getIndustry() {
		return Industry;
	}

	public ArrayList<String> getJobType() {
		return JobType;
	}

	public ArrayList<String> getLocation() {
		return Location;
	}

	public ArrayList<String> getSalary() {
		return Salary;
	}

	public String getSort() {
		return sort;
	}

	public ArrayList<String> getTopCompanies() {
		return TopCompanies;
	}

	public void setExperience(ArrayList<String> experience) {
		Experience = experience;
	}

	public void setFunctionalArea(ArrayList<String> functionalArea) {
		FunctionalArea = functionalArea;
	}

	public void setIndustry(ArrayList<String> industry) {
		Industry = industry;
	}

	public void setJobType(ArrayList<String> jobType) {
		JobType = jobType;
	}

	public void setLocation(ArrayList<String> location) {
		Location = location;
	}

	public void setSalary(ArrayList<String> salary) {
		Salary = salary;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTopCompanies(ArrayList<String> topCompanies) {
		TopCompanies = topCompanies;
	}

}
