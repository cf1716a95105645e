/*
 * Holds one recruiter mail read from JSON by Gson: the outer object carries the recruiter name and
 * subject line, and a nested ContextData carries the job details, an email id, the email body and
 * an integer apply-button value. Each @SerializedName string is the JSON key for its field, so the
 * Java names can change freely but the annotation strings must match the incoming keys. String
 * fields start as "" and context_data as a new ContextData, so a key missing from the JSON leaves
 * a non-null default.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecruiterMailDetailModel implements Serializable {

	public ContextData getContext_data() {
		return context_data;
	}

	public String getRecName() {
		return recName;
	}

	public String getSubjectline() {
		return subjectline;
	}

	public void setContext_data(ContextData context_data) {
		this.context_data = context_data;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public void setSubjectline(String subjectline) {
		this.subjectline = subjectline;
	}

	private ContextData context_data = new ContextData();

	@SerializedName("recruiter_name")
	private String recName = "";

	@SerializedName("subject_line")
	private String subjectline = "";

	/**
	 * Must stay Serializable because the outer class holds an instance; otherwise Java
	 * serialization of the outer object throws NotSerializableException.
	 */
	public static class ContextData implements Serializable {
		public int getApplyButton() {
			return applyButton;
		}

		public String getEmailbody() {
			return emailbody;
		}

		public String getExistingjobs() {
			return existingjobs;
		}

		public String getJobTitle() {
			return jobTitle;
		}

		public String getLocation() {
			return location;
		}

		public String getMaxExp() {
			return maxExp;
		}

		public String getMaxSalary() {
			return maxSalary;
		}

		public String getMinSalary() {
			return minSalary;
		}

		public String getMinexp() {
			return minexp;
		}

		public String getRecMail() {
			return recMail;
		}

		public void setApplyButton(int applyButton) {
			this.applyButton = applyButton;
		}

		public void setEmailbody(String emailbody) {
			this.emailbody = emailbody;
		}

		public void setExistingjobs(String existingjobs) {
			this.existingjobs = existingjobs;
		}

		public void setJobTitle(String jobTitle) {
			this.jobTitle = jobTitle;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public void setMaxExp(String maxExp) {
			this.maxExp = maxExp;
		}

		public void setMaxSalary(String maxSalary) {
			this.maxSalary = maxSalary;
		}

		public void setMinSalary(String minSalary) {
			this.minSalary = minSalary;
		}

		public void setMinexp(String minexp) {
			this.minexp = minexp;
		}

		public void setRecMail(String recMail) {
			this.recMail = recMail;
		}

		/**
		 * Gson can build the object through this no-argument constructor, which keeps the "" field
		 * defaults in place.
		 */
		public ContextData() {
		}

		/**
		 * Primitive int, so it reads as 0 when the apply_button key is absent.
		 */
		@SerializedName("apply_button")
		private int applyButton;

		@SerializedName("minimum_experience")
		private String minexp = "";

		@SerializedName("maximum_experience")
		private String maxExp = "";

		@SerializedName("minimum_salary")
		private String minSalary = "";

		@SerializedName("maximum_salary")
		private String maxSalary = "";

		@SerializedName("existing_jobs")
		private String existingjobs = "";

		@SerializedName("job_location")
		private String location = "";

		@SerializedName("job_title")
		private String jobTitle = "";

		@SerializedName("email_id")
		private String recMail = "";

		@SerializedName("email_body")
		private String emailbody = "";

	}// ContextData
}
