/*
 * Keeps profile data in public fields that callers read and write directly, and adds one
 * computation. isDataStale parses the modified text and compares it with the device clock,
 * reporting stale when the text is absent, cannot be parsed, or is more than one day old. It first
 * tries a pattern with a literal T. If that throws, it takes fixed character positions from the
 * text and tries a second pattern.
 */
package com.net.shine.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * json model class for linkedin profile
 *
 */
@SuppressWarnings("serial")
public class SocialApplyProfileModel implements Serializable {

    public String id;
    public String name;
    public String source_id;
    public int profile_source;
    public int industry;
    public String modified;
    public String experience_in_years;
    public int functional_area;
    public int candidate_location;
    public int salary_in_lakh;
    public String email;
    public String profile_picture_url;
    public String current_job_title;
    public String current_company_name;
    public String cell_phone;
    public String country_code;
    
    public LinkedInAuthModel.Resume resume;
    public LinkedInAuthModel.UserDetail userDetail;
    
    public SocialApplyProfileModel() {

    }

    /**
     * Data is stale when the modified timestamp is missing or older than one day.
     */
    public boolean isDataStale() {
        // Starts true, so every path that exits without a successful parse reports stale.
        boolean isStale = true;
        Date date;
        long diff;

        // Text without a "T" counts as stale without any parsing.
        if (TextUtils.isEmpty(modified) || !modified.contains ("T")) {
            isStale = true;

        } else {
            try {
                String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
                // Parsed in the default locale and the default time zone. The timestamp is
                // therefore read as device-local time. The fraction of a second that follows,
                // in microseconds, is left unread.
                SimpleDateFormat format = new SimpleDateFormat (dateFormat, Locale.getDefault());
                date = format.parse (modified);

                diff = (System.currentTimeMillis() - date.getTime());

                // One day is 1000 * 60 * 60 * 24 = 86,400,000 ms, well within int range; a
                // timestamp later than the device clock gives a negative diff and counts as fresh.
                if (diff > 1000 * 60 * 60 * 24) {
                    isStale = true;

                } else {
                    isStale = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                try {
                    // Characters 0 to 9 and 11 to 18 are joined with a space, so the character at
                    // index 10 is skipped whatever it is; text shorter than 19 characters throws
                    // here, the inner catch takes it, and isStale stays true.
                    String timeStamp = modified.substring (0, 10) + " " + modified.substring (11, 19);

                    String dateFormat = "yyyy-MM-dd HH:mm:ss";
                    SimpleDateFormat format = new SimpleDateFormat (dateFormat, Locale.getDefault());
                    date = format.parse (timeStamp);

                    diff = (System.currentTimeMillis() - date.getTime());
                    if (diff > 1000 * 60 * 60 * 24) {
                        isStale = true;
                    } else {
                        isStale = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return isStale;
    }
}
