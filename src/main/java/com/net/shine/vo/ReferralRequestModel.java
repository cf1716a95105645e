/*
 * Plain holder for one referral request: job id, referrer sid and uid, name, image URL,
 * organization, candidate name, referral id, a URL and an integer mode, each with a getter and
 * setter.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class ReferralRequestModel implements Serializable {

	public String getCandidate_name() {
		return candidate_name;
	}

	public String getJob_id() {
		return job_id;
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

	public String getUrl() {
		return Url;
	}

	public void setCandidate_name(String candidate_name) {
		this.candidate_name = candidate_name;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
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

	/**
	 * The parameter url differs from the field Url only in case, so the bare name Url already
	 * means the field.
	 */
	public void setUrl(String url) {
		Url = url;
	}

	/**
	 * Fields are package-private, so other classes in com.net.shine.vo can bypass the accessors;
	 * Strings start as "" and mode as 0.
	 */
	String Url = "";
	String job_id = "";
	String referrer_sid = "";
	String referrer_uid = "";
	String organization = "";
	String referrer_name = "";
	String referrer_image_url = "";
	/**
	 * No named values for mode are kept here; whatever int is set is stored as given.
	 */
	int mode;
	String candidate_name = "";
	String referral_id = "";
}
