/*
 * Carries an access token, a job id and an expiry string, plus nested blocks of prefill details
 * and user details. All of these are public fields with no accessors, so other code reads and
 * writes them directly. The nested classes are Serializable too, so Java serialization of a whole
 * instance also needs SocialApplyProfileModel to be serializable.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class LinkedInAuthModel implements Serializable {
    public String accessToken;
    public String job_id;
    public String expiry;

    public ProfileDetail prefill_details;
    public int source_type;
    public UserDetail user_details;

    public static class Resume implements Serializable {
        public String encoded_string;
        public String resume_name;
        public String url;
    }

    public static class ProfileDetail implements Serializable {
        public String cell_phone;
        public String email;
        public String name;
        public int candidate_location;
        public Resume resume;
        public String experience_in_years;
        public SocialApplyProfileModel profile;
        public String source_id;
        public String profile_picture_url;
        public int profile_source;
    }

    public static class UserDetail implements Serializable {
        public String candidate_id;
        public String email;
        public String user_token;
        public String profile_picture_url;
        public int mid_out;
        public int resume_midout;
    }


}
