/*
 * Models one page of referral data: count, next and previous strings, plus a list of
 * RefrelResults, each tying a job and candidate to a list of Refrel entries for the individual
 * referrers. None of the fields carries @SerializedName, so a JSON mapper such as Gson matches
 * keys to the field names exactly as spelled, underscores included. Every field is public and also
 * has a getter and setter; both routes reach the same storage, and the getters hand out the live
 * lists rather than copies. Strings default to "", lists to empty and ints to 0.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferralModel implements Serializable {
	
	public String getCount() {
		return count;
	}
	public String getNext() {
		return next;
	}
	public String getPrevious() {
		return previous;
	}
	public ArrayList<RefrelResults> getResults() {
		return results;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setNext(String next) {
		this.next = next;
	}
	public void setPrevious(String previous) {
		this.previous = previous;
	}
	/**
	 * Replaces the list reference; passing null leaves getResults returning null instead of the
	 * empty default.
	 */
	public void setResults(ArrayList<RefrelResults> results) {
		this.results = results;
	}

	
	/**
	 * count is held as a String, so a caller needing a number must parse it, and Integer.parseInt
	 * on the default "" throws NumberFormatException.
	 */
	public String count = "", next = "", previous = "";
	public ArrayList<RefrelResults> results = new ArrayList<RefrelResults>();
	
	
	/**
	 * One job and candidate pair; accepted_referrals_count is also a String, and referrals holds
	 * that pair's Refrel entries.
	 */
	public static class RefrelResults implements Serializable{
		
		public RefrelResults() {
		}
		
		public String getAccepted_referrals_count() {
			return accepted_referrals_count;
		}
		public String getCandidate_id() {
			return candidate_id;
		}
		public String getCandidate_name() {
			return candidate_name;
		}
		public String getCompany_name() {
			return company_name;
		}
		public String getFirst_accepted_referral() {
			return first_accepted_referral;
		}
		public String getJob_id() {
			return job_id;
		}
		public String getJob_title() {
			return job_title;
		}
		public ArrayList<Refrel> getReferrals() {
			return referrals;
		}
		public void setAccepted_referrals_count(String accepted_referrals_count) {
			this.accepted_referrals_count = accepted_referrals_count;
		}
		public void setCandidate_id(String candidate_id) {
			this.candidate_id = candidate_id;
		}
		public void setCandidate_name(String candidate_name) {
			this.candidate_name = candidate_name;
		}
		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}
		public void setFirst_accepted_referral(String first_accepted_referral) {
			this.first_accepted_referral = first_accepted_referral;
		}
		public void setJob_id(String job_id) {
			this.job_id = job_id;
		}
		public void setJob_title(String job_title) {
			this.job_title = job_title;
		}
		/**
		 * Replaces the list outright; passing null makes getReferrals return null rather than an
		 * empty list.
		 */
		public void setReferrals(ArrayList<Refrel> referrals) {
			this.referrals = referrals;
		}
		public String job_id="" ,candidate_id="" ,candidate_name="" ,first_accepted_referral="" ,accepted_referrals_count="" , job_title="" , company_name="";		
		public ArrayList<Refrel> referrals = new ArrayList<Refrel>(); 
		
	}

	/**
	 * One referrer's entry; mode and status are plain ints with no named codes in this class, so
	 * an absent value shows up as 0.
	 */
	public static class Refrel implements Serializable{
		
		public String getExpired() {
			return expired;
		}

		public int getMode() {
			return mode;
		}

		public String getOrganization() {
			return organization;
		}

		public String getReferral_id() {
			return referral_id;
		}

		public String getReferrer_corp_email() {
			return referrer_corp_email;
		}

		public String getReferrer_image_url() {
			return referrer_image_url;
		}

		public String getReferrer_name() {
			return referrer_name;
		}

		public String getReferrer_sid() {
			return referrer_sid;
		}

		public String getReferrer_uid() {
			return referrer_uid;
		}

		public String getRequest_date() {
			return request_date;
		}

		public String getResponse_date() {
			return response_date;
		}

		public int getStatus() {
			return status;
		}

		public void setExpired(String expired) {
			this.expired = expired;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public void setOrganization(String organization) {
			this.organization = organization;
		}

		public void setReferral_id(String referral_id) {
			this.referral_id = referral_id;
		}

		public void setReferrer_corp_email(String referrer_corp_email) {
			this.referrer_corp_email = referrer_corp_email;
		}

		public void setReferrer_image_url(String referrer_image_url) {
			this.referrer_image_url = referrer_image_url;
		}

		public void setReferrer_name(String referrer_name) {
			this.referrer_name = referrer_name;
		}

		public void setReferrer_sid(String referrer_sid) {
			this.referrer_sid = referrer_sid;
		}

		public void setReferrer_uid(String referrer_uid) {
			this.referrer_uid = referrer_uid;
		}

		public void setRequest_date(String request_date) {
			this.request_date = request_date;
		}

		public void setResponse_date(String response_date) {
			this.response_date = response_date;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public Refrel() {
		}
		/**
		 * The two lines form one declaration: all ten String fields start as "", and the date
		 * fields stay raw strings that are never parsed here.
		 */
		public String referral_id ="" , referrer_sid="" , referrer_uid="" , referrer_name="" , response_date = "" , request_date = "", organization="" ,
				referrer_image_url ="" , referrer_corp_email = "" , expired="";
		public int mode , status;
		
	}
	
}
