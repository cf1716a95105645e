/*
 * Plain public-field holder for a registration payload: candidate details, one Job, one Education
 * and a list of Skill entries, all Serializable so the whole object graph serializes together.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class RegDumpModel implements Serializable{
	public String name , candidate_id, profile_title;
	public boolean is_fresher;
	/**
	 * Only functional_areas is an array, by its C-style brackets; it, job and education start
	 * null, while skills starts empty.
	 */
	public int gender , functional_areas[] , experience_in_years , experience_in_months , salary_in_lakh , salary_in_thousand , candidate_location;
	
	public Job job;
	public Education education;
	public ArrayList<Skill> skills = new ArrayList<Skill>();
	
	public RegDumpModel() {
	}
	
	
	
	public static class Skill implements Serializable{
		public String name;
		public int experience , id;
	}
	
	public static class Job implements Serializable{
		public String job_title, company_name;
		public int industry , id , start_month , start_year , end_month , end_year;
		public boolean is_current;
	}  
	
	public static class Education implements Serializable{
		public String institute_name;
		public int id , course_type , year_of_passout , education_level , education_specialization , institute_id;
	}
	
}
