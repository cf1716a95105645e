/*
 * Holds one resume as read by Gson: identifying fields mapped with @SerializedName, plus lists of
 * jobs, Qualifications and skills and a few plain public fields. The nested classes' string
 * getters turn a null value into "", so callers going through them never see null, while the
 * toString methods read the raw fields. The outer toString joins the three lists' own toString
 * output, which calls each element's toString.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeDetails implements Serializable{

	/**
	 * cId and creationDate read the keys candidate_id and creation_date; of these six fields only
	 * id, isDefault and resumeName have accessors, and the rest are package-private.
	 */
	@SerializedName("id")
	String id = "";

	@SerializedName("candidate_id")
	String cId = "";
	
	@SerializedName("creation_date")
	String creationDate = "";
	
	@SerializedName("resume_name")
	String resumeName = "";
	
	@SerializedName("is_default")
	int isDefault;
	
	@SerializedName("extension")
	String extension = "";

	public String getId() {
		return id;
	}
	public int getIsDefault() {
		return isDefault;
	}
	public ArrayList<jobs> getJobs() {
		return jobs;
	}
	public ArrayList<Qualifications> getQualifications() {
		return qualifications;
	}
	public String getResumeName() {
		return resumeName;
	}
	public ArrayList<skills> getSkills() {
		return skills;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
	public void setJobs(ArrayList<jobs> jobs) {
		this.jobs = jobs;
	}
	public void setQualifications(ArrayList<Qualifications> qualifications) {
		this.qualifications = qualifications;
	}
	public void setSkills(ArrayList<skills> skills) {
		this.skills = skills;
	}

	/**
	 * Public and also returned directly by the getters, so either route changes the same list.
	 */
	public ArrayList<jobs> jobs = new ArrayList<ResumeDetails.jobs>();
	public ArrayList<Qualifications> qualifications = new ArrayList<ResumeDetails.Qualifications>();
	public ArrayList<skills> skills = new ArrayList<ResumeDetails.skills>();
	/**
	 * No annotation, so these bind to JSON keys named exactly can_location, exp_in_yr and name.
	 */
	public int can_location , exp_in_yr;
	public String  name;

	/**
	 * The class name jobs matches the field jobs: in a type position such as ArrayList<jobs> it
	 * means this class, while a bare jobs in an expression means the field, which is why the
	 * initializer above writes ResumeDetails.jobs.
	 */
	public static class jobs implements Serializable{

		int start_month , start_year , end_month , end_year;
		String job_title = "" ,company_name = "";
		boolean is_current;

		public String getCompany_name() {
			// Gson stores null here when the JSON value is null, so the getter swaps it for "".
			return company_name == null ? "" : company_name;
		}
		public int getEnd_month() {
			return end_month;
		}
		public int getEnd_year() {
			return end_year;
		}
		public String getJob_title() {
			return job_title == null ? "" : job_title;
		}
		public int getStart_month() {
			return start_month;
		}
		public int getStart_year() {
			return start_year;
		}
		public boolean is_current() {
			return is_current;
		}
		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}
		public void setEnd_month(int end_month) {
			this.end_month = end_month;
		}
		public void setEnd_year(int end_year) {
			this.end_year = end_year;
		}
		public void setIs_current(boolean is_current) {
			this.is_current = is_current;
		}
		public void setJob_title(String job_title) {
			this.job_title = job_title;
		}
		public void setStart_month(int start_month) {
			this.start_month = start_month;
		}
		public void setStart_year(int start_year) {
			this.start_year = start_year;
		}

		public jobs() {
			super();
		}

		@Override
		public String toString() {
			// Reads the raw fields, so a null company_name or job_title prints as the text null.
			return "Job:{" + company_name + ", " + job_title + " }";
		}


	}

	public static class skills implements Serializable{

		int experience;
		String name = "";
		
		public int getExperience() {
			return experience;
		}
		public String getName() {
			return name == null ? "" : name;
		}
		public void setExperience(int experience) {
			this.experience = experience;
		}
		public void setName(String name) {
			this.name = name;
		}
		
		@Override
		public String toString() {
			return "skill:{" + name + ", " + experience + " }";
		}

	}

	public static class Qualifications implements Serializable{

		/**
		 * All six ints are 0 when absent; institute_name alone gets the null-to-"" guard in its
		 * getter.
		 */
		int  course_type , study_field , education_level , education_specialization , year_of_passout , institute_id;
		String institute_name = "";

		public int getCourse_type() {
			return course_type;
		}
		public int getEducation_level() {
			return education_level;
		}
		public int getEducation_specialization() {
			return education_specialization;
		}
		public int getInstitute_id() {
			return institute_id;
		}
		public String getInstitute_name() {
			return institute_name == null ? "" : institute_name;
		}
		public int getStudy_field() {
			return study_field;
		}
		public int getYear_of_passout() {
			return year_of_passout;
		}
		public void setCourse_type(int course_type) {
			this.course_type = course_type;
		}
		public void setEducation_level(int education_level) {
			this.education_level = education_level;
		}
		public void setEducation_specialization(int education_specialization) {
			this.education_specialization = education_specialization;
		}
		public void setInstitute_id(int institute_id) {
			this.institute_id = institute_id;
		}
		public void setInstitute_name(String institute_name) {
			this.institute_name = institute_name;
		}
		public void setStudy_field(int study_field) {
			this.study_field = study_field;
		}
		public void setYear_of_passout(int year_of_passout) {
			this.year_of_passout = year_of_passout;
		}

		@Override
		public String toString() {
			return "EDU:{" + institute_name + ", " + year_of_passout + " }";
		}

	}
	@Override
	public String toString() {
		// No separator between the parts: one job with company X and title Y and empty other lists
		// gives "Jobs: [Job:{X, Y }]Edus: []Skills: []".
		return "Jobs: " + jobs.toString() +  "Edus: " + qualifications.toString() + "Skills: " + skills.toString();
	}
}
