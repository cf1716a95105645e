/*
 * Holds one page of an alert-mail listing: a count, the next and previous strings, and a list of
 * Results. Each Results is a summary of one mail whose job details are plain lists of strings.
 * Every field starts non-null, with strings empty and lists empty, so a new object can be read and
 * printed without null checks. Setters store whatever reference they receive, null included.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class InboxAlertMailModel implements Serializable {

    private String next = "";
    private String previous = "";
    /**
     * count is stored apart from results, and nothing here keeps it equal to results.size().
     */
    int count = 0 ;
    /**
     * getResults returns this same list, so changes made through it alter the model.
     */
    ArrayList<Results> results  = new ArrayList<>();

    public int getCount() {
        return count;
    }
    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public ArrayList<Results> getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(ArrayList<Results> results) {
        this.results = results;
    }

    /**
     * Prints results through each Results.toString, so the whole page appears as one string.
     */
    @Override
    public String toString() {
        return "InboxAlertMailModel{" +
                "next='" + next + '\'' +
                ", previous='" + previous + '\'' +
                ", count=" + count +
                ", results=" + results +
                '}';
    }

    /**
     * Summary of a single mail in the listing. Unlike InboxAlertMailDetailModel, its two
     * job-detail lists hold strings rather than job objects, and has_read is an int rather than a
     * String.
     */
    public  static class Results implements Serializable {
        String id="";
        String candidate_id="";
        String timestamp="";
        String mail_type="";
        String alert_name="";
        String subject_line="";
        String recruiter_name = "";
        /**
         * Both string lists start empty, and their getters return the live lists rather than
         * copies.
         */
        ArrayList<String> matched_job_details=new ArrayList<String>();
        ArrayList<String> other_job_details=new ArrayList<String>();
        String hash_code="";
        /**
         * Starts at 0; setHas_read stores any int as given, with no range check.
         */
        int has_read=0;

        public String getAlert_name() {
            return alert_name;
        }

        public String getCandidate_id() {
            return candidate_id;
        }

        public int getHas_read() {
            return has_read;
        }

        public String getHash_code() {
            return hash_code;
        }

        public String getId() {
            return id;
        }


        public String getMail_type() {
            return mail_type;
        }

        public ArrayList<String> getMatched_job_details() {
            return matched_job_details;
        }

        public ArrayList<String> getOther_job_details() {
            return other_job_details;
        }

        public String getRecruiter_name() {
            return recruiter_name;
        }

        public String getSubject_line() {
            return subject_line;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAlert_name(String alert_name) {
            this.alert_name = alert_name;
        }

        public void setCandidate_id(String candidate_id) {
            this.candidate_id = candidate_id;
        }

        public void setHas_read(int has_read) {
            this.has_read = has_read;
        }

        public void setHash_code(String hash_code) {
            this.hash_code = hash_code;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setMail_type(String mail_type) {
            this.mail_type = mail_type;
        }

        public void setMatched_job_details(ArrayList<String> matched_job_details) {
            this.matched_job_details = matched_job_details;
        }

        public void setOther_job_details(ArrayList<String> other_job_details) {
            this.other_job_details = other_job_details;
        }

        public void setRecruiter_name(String recruiter_name) {
            this.recruiter_name = recruiter_name;
        }

        public void setSubject_line(String subject_line) {
            this.subject_line = subject_line;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Lists every field of the entry, both string lists included, in declaration order.
         */
        @Override
        public String toString() {
            return "Results{" +
                    "id='" + id + '\'' +
                    ", candidate_id='" + candidate_id + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", mail_type='" + mail_type + '\'' +
                    ", alert_name='" + alert_name + '\'' +
                    ", subject_line='" + subject_line + '\'' +
                    ", recruiter_name='" + recruiter_name + '\'' +
                    ", matched_job_details=" + matched_job_details +
                    ", other_job_details=" + other_job_details +
                    ", hash_code='" + hash_code + '\'' +
                    ", has_read=" + has_read +
                    '}';
        }
    }


}
