/*
 * Checks values the app's models derive: walk-in date and venue text on two Gson-parsed job
 * models, the sort order of education and employment details, empty strings for null sync times,
 * and whether a social profile is stale going by its modified time. Several tests first fill
 * static tables in Keys, because the models look names up there and the tables are shared across
 * tests.
 */
package com.net.shine.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.net.shine.constants.Keys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Venue text, location id 3, and the walk-in start and end times, each with both a date and a
     * time.
     */
    private static final String WALK_IN = "{\"jWLC\": \"Hall 2\", \"jWLocID\": 3,"
            + " \"jWSD\": \"2026-12-20 10:00:00\", \"jExpDate\": \"2026-12-21 17:30:00\"}";

    @Test
    public void walkInDateAndVenueOfSearchResultsAndMailJobs() {
        // Mapping id 3 to a name makes the venue append it after the venue text.
        Keys.LOCATION_NAMES = new HashMap<>();
        Keys.LOCATION_NAMES.put("3", "Pune");
        Gson gson = new Gson();

        SimpleSearchModel.Result result = gson.fromJson(WALK_IN, SimpleSearchModel.Result.class);
        // The start and end become a day-month range followed by a 12-hour time range, with 17:30
        // shown as 05:30 PM.
        assertEquals("20 Dec - 21 Dec | 10:00 AM - 05:30 PM", result.getDate());
        assertEquals("Hall 2, Pune", result.getVenue());
        InboxAlertMailDetailModel.InboxJobDetail job = gson.fromJson(WALK_IN, InboxAlertMailDetailModel.InboxJobDetail.class);
        assertEquals("20 Dec - 21 Dec | 10:00 AM - 05:30 PM", job.getWalkInDate());
        assertEquals("Hall 2, Pune", job.getVenue());

        // With the table empty, the venue is only the venue text.
        Keys.LOCATION_NAMES.clear();
        // Here the start has a date but no time.
        String shortDate = "{\"jWLC\": \"Hall 2\", \"jWLocID\": 3, \"jWSD\": \"2026-12-20\", \"jExpDate\": \"2026-12-21 17:30:00\"}";
        SimpleSearchModel.Result unknown = gson.fromJson(shortDate, SimpleSearchModel.Result.class);
        // With no time on the start, neither model can build the date text, so it is null.
        assertNull(unknown.getDate());
        assertEquals("Hall 2", unknown.getVenue());
        InboxAlertMailDetailModel.InboxJobDetail unknownJob = gson.fromJson(shortDate, InboxAlertMailDetailModel.InboxJobDetail.class);
        assertNull(unknownJob.getWalkInDate());
        assertEquals("Hall 2", unknownJob.getVenue());
    }

    @Test
    public void educationsSortHighestLevelFirst() {
        // Names are listed from the lowest level to the highest, so index 3 is the highest.
        Keys.EDUCATION_NAMES = new String[]{"Class XII", "Graduation", "Post Graduation"};
        Keys.EDUCATION_NAME_BY_ID = new HashMap<>();
        Keys.EDUCATION_NAME_BY_ID.put("1", "Class XII");
        Keys.EDUCATION_NAME_BY_ID.put("2", "Graduation");
        Keys.EDUCATION_NAME_BY_ID.put("3", "Post Graduation");
        List<EducationDetailModel> educations = new ArrayList<>();
        for (int level : new int[]{2, 1, 3}) {
            EducationDetailModel education = new EducationDetailModel();
            education.setEducationNameIndex(level);
            educations.add(education);
        }
        // Sorting puts the highest index first, so 2, 1, 3 becomes 3, 2, 1.
        Collections.sort(educations);
        assertEquals(3, educations.get(0).getEducationNameIndex());
        assertEquals(2, educations.get(1).getEducationNameIndex());
        assertEquals(1, educations.get(2).getEducationNameIndex());
    }

    @Test
    public void employmentsSortCurrentFirstThenLatestEnd() {
        // The employment comparison relies on the static Keys tables, which initDefaults fills.
        Keys.initDefaults();
        EmploymentDetailModel old = job("3", "2015", false);
        EmploymentDetailModel current = job("", "", true);
        EmploymentDetailModel recent = job("6", "2016", false);
        List<EmploymentDetailModel> jobs = new ArrayList<>(Arrays.asList(old, recent, current));
        Collections.sort(jobs);
        // The current job comes first even though its end is empty, and then the later end
        // (6/2016) comes before the earlier one (3/2015).
        assertEquals(Arrays.asList(current, recent, old), jobs);
    }

    private static EmploymentDetailModel job(String endMonth, String endYear, boolean isCurrent) {
        EmploymentDetailModel job = new EmploymentDetailModel();
        job.setEndMonth(endMonth);
        job.setEndYear(endYear);
        job.setCurrent(isCurrent);
        return job;
    }

    @Test
    public void nullSyncTimesReadAsNeverSynced() {
        // Both services report a null last_synced.
        UserStatusModel user = new Gson().fromJson("{\"sync_status\": {\"gmail\": {\"synced\": true,"
                + " \"last_synced\": null}, \"linkedin\": {\"last_synced\": null}}}", UserStatusModel.class);
        // A null sync time is read back as an empty string, not null.
        assertEquals("", user.get_last_gmail_sync());
        assertEquals("", user.get_last_linkedin_sync());
    }

    @Test
    public void socialProfileIsStaleWithoutARecentModifiedTime() {
        SocialApplyProfileModel profile = new SocialApplyProfileModel();
        // A new profile has no modified time, so it counts as stale.
        assertTrue(profile.isDataStale());
        // The current time, in the model's format with a six-digit fraction appended, counts as
        // recent.
        profile.modified = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date()) + ".000000";
        assertFalse(profile.isDataStale());
        // A time far in the past makes the profile stale again.
        profile.modified = "2001-01-01T10:00:00.000000";
        assertTrue(profile.isDataStale());
    }
}
