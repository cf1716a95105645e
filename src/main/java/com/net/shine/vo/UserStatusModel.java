/*
 * Holds a user's status summary as public fields, plus a private nested record of phonebook,
 * LinkedIn and Gmail sync state. Because SyncStatus is private, callers reach sync state only
 * through the methods here. Getters check sync_status and each part for null and fall back to
 * false or "". The two phonebook setters create any missing part before writing, so none of these
 * methods throws on a null part.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class UserStatusModel implements Serializable {

	public String highest_education = "";
	public String last_name = "";
	public String current_company = "";
	public String institute_name = "";
	public String profile_title = "";
	public String mobile_no = "";
	public String full_name = "";
	public String first_name = "";
	public String candidate_id = "";
	public String email = "";
	public String job_title = "";
	public int experience_in_years;
	public int matched_jobs_count;
    public int other_matched_jobs_count;
	public int is_mid_out;
	public int unread_recruiter_mails;
	public int unread_alert_mails;
	public boolean is_fresher;
    public boolean is_resume_mid_out;
    public boolean has_education;
    public boolean has_jobs;
    public boolean has_skills;

    /**
     * Starts with all three parts built; only the phonebook part has setters, so LinkedIn and
     * Gmail values change only when a deserializer fills them.
     */
    private SyncStatus sync_status = new SyncStatus();

	/**
	 * The private constructor still lets the outer class create instances, as Java permits within
	 * the enclosing class.
	 */
	private static class SyncStatus implements Serializable {
        private SyncStatus(){
        }
        private PhoneBook phonebook = new PhoneBook();

        private Linkedin linkedin = new Linkedin();

        private Gmail gmail = new Gmail();

        public static class PhoneBook implements Serializable{
            public boolean synced;
            public String next_phonebook_sync_on = "";
            public String last_synced = "";
        }

        public static class Linkedin implements Serializable {
            public boolean synced;
            public String last_synced = "";

        }

        public static class Gmail implements Serializable {
            public boolean synced;
            public String last_synced = "";
        }

    }

    /**
     * True only when every level exists and synced is true; a missing part reads as not synced.
     */
    public boolean getIsPhonebookSynced() {
			return sync_status != null && sync_status.phonebook != null && sync_status.phonebook.synced;
    }

	public boolean getIsLinkedinSynced() {
		return sync_status != null && sync_status.linkedin != null && sync_status.linkedin.synced;
    }
	public boolean getIsGmailSynced() {
			return sync_status != null && sync_status.gmail != null && sync_status.gmail.synced;
    }

	public String get_last_gmail_sync() {
        // A missing time or the literal text "null" is treated as never synced and returned as "".
        if(sync_status != null && sync_status.gmail != null && sync_status.gmail.last_synced != null && !sync_status.gmail.last_synced.equals("null")) {
            return sync_status.gmail.last_synced;
        }
		return "";
	}

	/**
	 * Follows the same rule as the Gmail getter above: null or the text "null" becomes "".
	 */
	public String get_last_linkedin_sync() {
        if(sync_status != null && sync_status.linkedin != null && sync_status.linkedin.last_synced != null && !sync_status.linkedin.last_synced.equals("null")) {
            return sync_status.linkedin.last_synced;
        }
		return "";
    }


    /**
     * Unlike the Gmail and LinkedIn getters, this returns last_synced as stored, so null or the
     * text "null" reaches the caller unchanged.
     */
    public String get_last_phonebook_sync() {
        if(sync_status != null && sync_status.phonebook != null) {
            return sync_status.phonebook.last_synced;
        }
		return "";
    }


    /**
     * Returns the stored value as is, null included; "" comes back only when sync_status or
     * phonebook is missing.
     */
    public String get_next_phonebook_sync_on() {
        if(sync_status != null && sync_status.phonebook != null) {
            return sync_status.phonebook.next_phonebook_sync_on;
        }
		return "";
	}

    /**
     * A missing SyncStatus is rebuilt with default LinkedIn and Gmail parts, so earlier values
     * there are not restored.
     */
    public void set_next_phonebook_sync_on(String next_phonebook_sync_on) {
        if(sync_status == null) {
            sync_status = new SyncStatus();
        }
        if(sync_status.phonebook == null ) {
            sync_status.phonebook = new SyncStatus.PhoneBook();
        }
        sync_status.phonebook.next_phonebook_sync_on = next_phonebook_sync_on;
	}

    /**
     * Uses the same create-if-missing steps as set_next_phonebook_sync_on, then changes only the
     * synced flag.
     */
    public void set_phonebook_synced(boolean phonebook_synced) {
        if(sync_status == null) {
            sync_status = new SyncStatus();
        }
        if(sync_status.phonebook == null ) {
            sync_status.phonebook = new SyncStatus.PhoneBook();
        }
        sync_status.phonebook.synced = phonebook_synced;
	}
}
