/*
 * Models one page of job search results: next and previous strings, a count, an untyped facets
 * tree and a list of Result jobs that Gson fills through short JSON keys. For walk-in jobs,
 * getDate and getVenue build display text from the raw walk-in fields on first use and store it in
 * walkInDate and walkInVenue, so later calls return the stored text. Neither method keeps an empty
 * or null result, so such a result is rebuilt on every call.
 */
package com.net.shine.vo;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.net.shine.constants.Keys;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SimpleSearchModel implements Serializable {

	public SimpleSearchModel() {
	}

	public String next = "";
	public String previous = "";
	public ArrayList<Result> results = new ArrayList<Result>();
	/**
	 * Left as a raw JsonElement, so its structure is not checked here and readers must walk it
	 * themselves.
	 */
	public JsonElement facets;
	public int count;

	public static class Result implements Serializable {

		public Result() {
		}

		@SerializedName("id")
		public String jobId = "";

		@SerializedName("jJobType")
		public int jJobType = 0;
		/**
		 * Defaults to 1, not 0, when the jRR key is absent.
		 */
		@SerializedName("jRR")
		public int resume_req = 1;

		public String jRUrl = "";

		@SerializedName("jWLC")
		private String jWLC = "";
		/**
		 * jWSD and jExpDate have no default and stay null when their keys are missing; getDate
		 * reads both.
		 */
		@SerializedName("jWSD")
		private String jWSD;
		@SerializedName("jWLocID")
		private int jWLocID = 0;
		@SerializedName("jExpDate")
		private String jExpDate;
		/**
		 * Display text stored by getDate and getVenue; both start null.
		 */
		String walkInDate = null;
		String walkInVenue = null;

		@SerializedName("jJT")
		public String jobTitle = "";
		public boolean is_applied;

		@SerializedName("jCUID")
		public ArrayList<String> comp_uid_list = new ArrayList<>();

		@SerializedName("jCName")
		public String comp_name = "";

		@SerializedName("jCID")
		public String rect_id = "";
		@SerializedName("jCType")
		boolean is_company;

		@SerializedName("jLoc")
		public List<String> job_loc_list = new ArrayList<>();
		public String job_loc_str = "";

		@SerializedName("jCName_slug")
		public String company_slug = "";

		@SerializedName("jJT_slug")
		public String title_slug = "";
		public DiscoverModel.Company frnd_model;
		@SerializedName("jExp")
		public String jobExperience = "";

		@SerializedName("jKwd")
		public String job_skills = "";

		@SerializedName("jArea")
		public ArrayList<String> job_area_list = new ArrayList<>();
		public String job_func_area_str = "";


		@SerializedName("jInd")
		public String jobIndustries = "";

		@SerializedName("jSal")
		public String jobSalary = "";

		@SerializedName("jJD")
		public String job_desc = "";

		@SerializedName("jPDate")
		public String posted_date = "";

		@SerializedName("jCD")
		public String comp_desc = "";

		public String getDate() {

			if (!TextUtils.isEmpty(walkInDate)) {
				return walkInDate;
			} else {

				try {

					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyy-MM-dd", Locale.getDefault());

					SimpleDateFormat dateFormat2 = new SimpleDateFormat(
							"dd MMM", Locale.getDefault());

					SimpleDateFormat timeFormat = new SimpleDateFormat(
							"HH:mm:ss", Locale.getDefault());

					// Timestamps are "yyyy-MM-dd HH:mm:ss"; date and time are parsed separately
					Date start = null;
					Date end = null;
					Date startTime = null;
					Date endTime = null;
					// Needs at least 19 characters: chars 0-9 are the date and 11-18 the time,
					// substring ends being exclusive. If either field is null or shorter, a Date
					// stays null, format throws, and the catch leads to returning null with
					// nothing stored.
					if (jWSD.length() > 18) {
						start = dateFormat.parse(jWSD.substring(0, 10));
						startTime = timeFormat.parse(jWSD.substring(11, 19));
					}

					if (jExpDate.length() > 18) {
						end = dateFormat.parse(jExpDate.substring(0, 10));
						endTime = timeFormat.parse(jExpDate.substring(11, 19));
					}

					SimpleDateFormat timeFormatAmPm = new SimpleDateFormat(
							"hh:mm a", Locale.getDefault());

					// Gives a day-and-short-month range, a bar, then a 12-hour time range; a time
					// of 14:30:00 prints as 02:30 PM in an English locale.
					walkInDate = "" + dateFormat2.format(start) + " - "
							+ dateFormat2.format(end) + " | "
							+ timeFormatAmPm.format(startTime) + " - "
							+ timeFormatAmPm.format(endTime);

				} catch (Exception e) {
					e.printStackTrace();
				}
				return walkInDate;
			}

		}

		public String getVenue() {
			if (!TextUtils.isEmpty(walkInVenue)) {
				return walkInVenue;
			} else {

				try {

					// The location id becomes a string key, so the default jWLocID of 0 looks up
					// "0"; a non-empty name is appended after a comma, otherwise jWLC is used
					// alone.
					if (!TextUtils.isEmpty(Keys.LOCATION_NAMES.get("" + jWLocID))) {

						walkInVenue = jWLC + ", "
								+ (String) Keys.LOCATION_NAMES.get("" + jWLocID);
					} else {
						walkInVenue = jWLC;
					}

				} catch (Exception e) {
					// Any lookup failure, such as a failed cast, falls back to the bare jWLC text.
					walkInVenue = jWLC;

					e.printStackTrace();
				}
				return walkInVenue;
			}
		}

		@Override
		public String toString() {
			return "Result{" +
					"resume_req=" + resume_req +
					", jRUrl='" + jRUrl + '\'' +
					", jobId='" + jobId + '\'' +
					", jobTitle='" + jobTitle + '\'' +
					", is_applied=" + is_applied +
					", comp_uid_list=" + comp_uid_list +
					", comp_name='" + comp_name + '\'' +
					", rect_id='" + rect_id + '\'' +
					", is_company=" + is_company +
					", job_loc_list=" + job_loc_list +
					", job_loc_str='" + job_loc_str + '\'' +
					", company_slug='" + company_slug + '\'' +
					", title_slug='" + title_slug + '\'' +
					", frnd_model=" + frnd_model +
					", jobExperience='" + jobExperience + '\'' +
					", job_skills='" + job_skills + '\'' +
					", job_area_list=" + job_area_list +
					", job_func_area_str='" + job_func_area_str + '\'' +
					", jobIndustries='" + jobIndustries + '\'' +
					", jobSalary='" + jobSalary + '\'' +
					", job_desc='" + job_desc + '\'' +
					", posted_date='" + posted_date + '\'' +
					", comp_desc='" + comp_desc + '\'' +
					'}';
		}
	}

	@Override
	public String toString() {
		return "SimpleSearchModel{" +
				"count=" + count +
				", next='" + next + '\'' +
				", previous='" + previous + '\'' +
				", results=" + results +
				", facets=" + facets +
				'}';
	}

}
