/*
 * Checks how the tab activity picks its first screen from intent extras and stored user state:
 * push routes, first-run profile screens, a saved fragment tag restored with its back stack, the
 * update link, the forced logout, a link that arrives while the activity runs, and the one-time
 * location dialog. intent builds extras from key/value pairs; route and routed build the activity
 * and check the class and tag of the fragment in the container; argument and field read what that
 * fragment was given. Routes need a stored user with the profile flags, set up by
 * signInWithProfile before building, because otherwise the login or profile screens come first.
 */
package com.net.shine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.net.shine.R;
import com.net.shine.TestSupport;
import com.net.shine.c.EducationDetailsFragment;
import com.net.shine.c.PartialEduDetailsFragment;
import com.net.shine.c.PartialEmpDetailsFragment;
import com.net.shine.f.AppliedJobsFragment;
import com.net.shine.f.CustomJobAlertFragment;
import com.net.shine.f.FeedbackFragment;
import com.net.shine.f.InboxAlertMailFragment;
import com.net.shine.f.JobAlertListFragment;
import com.net.shine.f.JobDescFragment;
import com.net.shine.f.KonnectFriendListFragment;
import com.net.shine.f.LoginFragment;
import com.net.shine.f.MailAlertDetailFragment;
import com.net.shine.f.MatchedJobsFragment;
import com.net.shine.f.MyProfileFragment;
import com.net.shine.f.NotificationDetailFragment;
import com.net.shine.f.OtherJobsFragment;
import com.net.shine.f.ResumeReminderFragment;
import com.net.shine.f.ResumeUploadFragment;
import com.net.shine.f.SearchResultFragment;
import com.net.shine.f.SyncState;
import com.net.shine.h.ProfileActivityTabFragment;
import com.net.shine.h.ProfileViewsFragment;
import com.net.shine.h.RecommendedJobsTabFragment;
import com.net.shine.h.SearchTabFragment;
import com.net.shine.services.NewSendGCMIdService;
import com.net.shine.vo.EducationDetailModel;
import com.net.shine.vo.EmploymentDetailModel;
import com.net.shine.vo.InboxAlertMailModel;
import com.net.shine.vo.SimpleSearchVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MatchJobTabActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // Fetched before each test, so it is the application Robolectric set up for that test.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /**
     * Stores user 42 and all three profile flags, so the profile-completion screens do not take
     * the place of the routed screen.
     */
    private void signInWithProfile() {
        TestSupport.signIn(app, "42");
        TestSupport.preferences(app).edit().putBoolean("has_personal_details", true)
                .putBoolean("has_employment_details", true).putBoolean("has_education_details", true).commit();
    }

    /**
     * Pairs give String extras only, and an odd count throws; a test that needs a boolean extra
     * adds it with putExtra afterwards, as the noti_type 8 route does.
     */
    private static Intent intent(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchJobTabActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static Fragment top(MatchJobTabActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Object argument(Fragment fragment, String key) {
        // Returns null when the fragment has no arguments bundle, so a check for an absent
        // argument fails cleanly.
        return fragment.getArguments() == null ? null : fragment.getArguments().get(key);
    }

    /** One route: the screen on top, its tag, and one of its arguments (or field) with its value. */
    private void route(Intent intent, Class<?> screen, String tag, String key, Object value) {
        // Builds a fresh activity for each route. The label "noti_type/flag", for example
        // "3/null", names the failing route in every assertion.
        MatchJobTabActivity activity = Robolectric.buildActivity(MatchJobTabActivity.class, intent).setup().get();
        String type = intent.getStringExtra("noti_type") + "/" + intent.getStringExtra("flag");
        Fragment top = top(activity);
        assertEquals(type, screen, top.getClass());
        assertEquals(type, tag, top.getTag());
        // The activity's own record of the current tag must agree with the tag of the fragment
        // actually on top.
        assertEquals(type, tag, activity.currentFragmentTag);
        if (key != null) {
            // A key that starts with "." reads a public field, so ".tab" reads field tab; any
            // other key reads an argument, such as "job_id".
            assertEquals(type, value, key.startsWith(".") ? field(top, key.substring(1)) : argument(top, key));
        }
    }

    /**
     * getField finds public fields only, inherited ones included; a missing or unreadable field
     * becomes an AssertionError, so the route fails.
     */
    private static Object field(Fragment fragment, String name) {
        try {
            return fragment.getClass().getField(name).get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void everyNotificationTypeAndFlagOpensItsScreen() {
        signInWithProfile();
        // Both resume flags are set, because resume_required alone would put the resume upload
        // screen on top of every route.
        TestSupport.preferences(app).edit().putBoolean("resume_required", true).putBoolean("resume_uploaded", true).commit();
        // Pairs of codes open the same screen on different tabs: 3 gives tab 0 and 33 gives tab 1,
        // and likewise 14 and 13, and 1 and 34.
        route(intent("noti_type", "3"), ProfileViewsFragment.class, "direct_frg", ".tab", 0);
        route(intent("noti_type", "33"), ProfileViewsFragment.class, "direct_frg", ".tab", 1);
        route(intent("noti_type", "14"), ProfileActivityTabFragment.class, "direct_frg", ".tab", 0);
        route(intent("noti_type", "13"), ProfileActivityTabFragment.class, "direct_frg", ".tab", 1);
        route(intent("noti_type", "23"), AppliedJobsFragment.class, "direct_frg", null, null);
        route(intent("noti_type", "2"), MyProfileFragment.class, "direct_frg", null, null);
        route(intent("noti_type", "31"), NotificationDetailFragment.class, "direct_frg", null, null);
        route(intent("noti_type", "32"), SearchTabFragment.class, "direct_frg", ".tab", 1);
        route(intent("noti_type", "10"), FeedbackFragment.class, "direct_frg", null, null);
        route(intent("noti_type", "1"), RecommendedJobsTabFragment.class, "direct_frg", ".tab", 0);
        route(intent("noti_type", "34"), RecommendedJobsTabFragment.class, "direct_frg", ".tab", 1);
        route(intent("noti_type", "6"), ResumeReminderFragment.class, "direct_frg", null, null);
        route(intent("noti_type", "7"), SyncState.class, "direct_frg", "from", 1);
        route(intent("noti_type", "8"), JobAlertListFragment.class, "direct_frg", null, null);
        // The job-alert flag works both as the String "true" and as a boolean true, and either one
        // switches 8 from the alert list to the custom alert screen in mode 1.
        route(intent("noti_type", "8", "job_alert_notify_flag", "true"), CustomJobAlertFragment.class, "direct_frg", ".mode", 1);
        route(intent("noti_type", "8").putExtra("job_alert_notify_flag", true), CustomJobAlertFragment.class, "direct_frg", ".mode", 1);
        route(intent("noti_type", "4", "job_id", "j4"), JobDescFragment.class, "direct_frg", "job_id", "j4");
        // For 15, the job id travels in referral_reminder_jd and is handed on as the JOBID
        // argument.
        route(intent("noti_type", "15", "referral_reminder_jd", "j15"), JobDescFragment.class, "direct_frg", "JOBID", "j15");
        route(intent("noti_type", "22", "inbox_alert_id", "a22"), InboxAlertMailFragment.class, "direct_frg", "alertid", "a22");
        route(intent("noti_type", "resume_notify", "flag", "x"), ResumeUploadFragment.class, "direct_frg", "flag", "x");
        // Without a search key, 9 opens the search tab; with a key and a location it opens the
        // search results instead, as checked further down.
        route(intent("noti_type", "9"), SearchTabFragment.class, "direct_frg", ".tab", 0);
        // With no noti_type, the flag alone routes to the job description, which receives the flag
        // as an argument.
        route(intent("flag", "JDSIMPLE"), JobDescFragment.class, "direct_frg", "flag", "JDSIMPLE");
        route(intent("flag", "GO_TO_JD_AND_APPLY"), JobDescFragment.class, "direct_frg", "flag", "GO_TO_JD_AND_APPLY");
        // With no extras at all, matched jobs is shown under its own tag rather than direct_frg.
        route(intent(), MatchedJobsFragment.class, "matched_jobs_frg", null, null);

        // Codes 20 and 21 use tag back_frg and pass a model under an argument whose key is the
        // code itself, so "20" holds the education with id e20.
        Fragment education = routed(intent("noti_type", "20", "edu_id", "e20"), PartialEduDetailsFragment.class, "back_frg");
        assertEquals("e20", ((EducationDetailModel) argument(education, "20")).getEducationId());
        Fragment employment = routed(intent("noti_type", "21", "job_id", "j21"), PartialEmpDetailsFragment.class, "back_frg");
        assertEquals("j21", ((EmploymentDetailModel) argument(employment, "21")).getJobId());
        // For 5, the mail id becomes the hash code of the mail model passed as job_alert_data.
        Fragment mail = routed(intent("noti_type", "5", "mail_id", "m5"), MailAlertDetailFragment.class, "direct_frg");
        assertEquals("m5", ((InboxAlertMailModel.Results) argument(mail, "job_alert_data")).getHash_code());
        Fragment search = routed(intent("noti_type", "9", "search_key", "java", "search_loc", "Pune"), SearchResultFragment.class, "direct_frg");
        assertEquals("Pune", ((SimpleSearchVO) argument(search, "searchvo")).getLocation());

        // For 24, the friend list comes up on top with the company name set on a field, and the
        // job description with JOBID j24 stays beneath it under direct_frg.
        MatchJobTabActivity friends = Robolectric.buildActivity(MatchJobTabActivity.class,
                intent("noti_type", "24", "job_id", "j24", "job_title", "Engineer", "comp_name", "Acme")).setup().get();
        assertEquals("Acme", ((KonnectFriendListFragment) top(friends)).companyName);
        assertEquals("j24", argument(friends.getSupportFragmentManager().findFragmentByTag("direct_frg"), "JOBID"));
    }

    /**
     * Same check as route, without a failure label or argument check; the fragment is returned so
     * the caller can inspect its model arguments.
     */
    private Fragment routed(Intent intent, Class<?> screen, String tag) {
        MatchJobTabActivity activity = Robolectric.buildActivity(MatchJobTabActivity.class, intent).setup().get();
        Fragment top = top(activity);
        assertEquals(screen, top.getClass());
        assertEquals(tag, top.getTag());
        return top;
    }

    @Test
    public void routingRegistersForPushExceptForReferralReminders() {
        signInWithProfile();
        Robolectric.buildActivity(MatchJobTabActivity.class, intent("noti_type", "2")).setup();
        // Robolectric removes each started service as it is read, so the null below can only
        // reflect the start for noti_type 15.
        assertEquals(NewSendGCMIdService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildActivity(MatchJobTabActivity.class, intent("noti_type", "15")).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void firstRunShowsResumeUploadThenEducationDetailsOverMatchedJobs() {
        TestSupport.signIn(app, "42");
        TestSupport.preferences(app).edit().putBoolean("resume_required", true).commit();
        // resume_required without resume_uploaded puts the resume upload screen on top, with
        // matched jobs kept beneath it.
        MatchJobTabActivity resume = Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup().get();
        assertEquals(ResumeUploadFragment.class, top(resume).getClass());
        assertEquals("resume_upload_frg", top(resume).getTag());
        assertTrue(resume.getSupportFragmentManager().findFragmentByTag("matched_jobs_frg") instanceof MatchedJobsFragment);

        TestSupport.preferences(app).edit().putBoolean("resume_uploaded", true).commit();
        // Once the resume is uploaded but the profile flags are missing, the education details
        // screen wins over the noti_type 2 route and profile_flow_started is recorded.
        MatchJobTabActivity education = Robolectric.buildActivity(MatchJobTabActivity.class, intent("noti_type", "2")).setup().get();
        assertEquals(EducationDetailsFragment.class, top(education).getClass());
        assertTrue(education.getSupportFragmentManager().findFragmentByTag("matched_jobs_frg") instanceof MatchedJobsFragment);
        assertTrue(TestSupport.preferences(app).getBoolean("profile_flow_started", false));

        TestSupport.preferences(app).edit().putBoolean("profile_skipped", true).commit();
        // Once the profile is marked as skipped, noti_type 2 reaches its screen, and the title
        // still reads Matched Jobs.
        MatchJobTabActivity routed = Robolectric.buildActivity(MatchJobTabActivity.class, intent("noti_type", "2")).setup().get();
        assertEquals(MyProfileFragment.class, top(routed).getClass());
        assertEquals("Matched Jobs", routed.getTitle().toString());
    }

    @Test
    public void savedTagIsRestoredWhenTheScreenComesBackWithItsBackStack() {
        signInWithProfile();
        ActivityController<MatchJobTabActivity> first = Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup();
        first.get().addFragment(new OtherJobsFragment(), "other_jobs_frg");
        // The added fragment is committed from a queued transaction, so the looper runs before the
        // state is saved.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        first.pause().stop().saveInstanceState(state);
        // Stopping and saving state writes the current tag to the frag preferences under fraginfo.
        assertEquals("other_jobs_frg", app.getSharedPreferences("frag", 0).getString("fraginfo", ""));

        // Rebuilding from the saved bundle restores one back-stack entry, and the activity takes
        // its current tag from the restored fragment on top.
        MatchJobTabActivity restored = Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup(state).get();
        FragmentManager fragments = restored.getSupportFragmentManager();
        assertEquals(1, fragments.getBackStackEntryCount());
        assertEquals(OtherJobsFragment.class, top(restored).getClass());
        assertEquals("other_jobs_frg", restored.currentFragmentTag);

        first.destroy();
        // The default "x" tells a cleared value apart from a missing key: destroying the first
        // instance leaves fraginfo as an empty string.
        assertEquals("", app.getSharedPreferences("frag", 0).getString("fraginfo", "x"));
    }

    @Test
    public void updateLinkOpensOnlyForANewerVersion() {
        signInWithProfile();
        // With rating_frequency 45 the link is opened as a VIEW intent, and matched jobs stays on
        // top underneath it.
        MatchJobTabActivity newer = Robolectric.buildActivity(MatchJobTabActivity.class,
                intent("noti_type", "30", "rating_frequency", "45", "url", "https://www.jobsite.example/app")).setup().get();
        assertEquals(MatchedJobsFragment.class, top(newer).getClass());
        Intent opened = shadowOf(newer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.jobsite.example/app", opened.getDataString());

        MatchJobTabActivity badUrl = Robolectric.buildActivity(MatchJobTabActivity.class,
                intent("noti_type", "30", "rating_frequency", "45")).setup().get();
        // When no url extra is given, the store page for the com.net.shine package is opened
        // instead.
        assertEquals("market://details?id=com.net.shine", shadowOf(badUrl).getNextStartedActivity().getDataString());

        MatchJobTabActivity same = Robolectric.buildActivity(MatchJobTabActivity.class,
                intent("noti_type", "30", "rating_frequency", "1")).setup().get();
        // rating_frequency 1 opens nothing.
        assertNull(shadowOf(same).getNextStartedActivity());
    }

    @Test
    public void noStoredUserForcesTheLogout() {
        // No user was stored, so even a routed intent ends on login, with an empty back stack and
        // the logout toast.
        MatchJobTabActivity activity = Robolectric.buildActivity(MatchJobTabActivity.class, intent("noti_type", "2")).setup().get();
        assertEquals(LoginFragment.class, top(activity).getClass());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(app.getString(R.string.logout_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkOpenedWhileRunningIsRoutedOnResume() {
        signInWithProfile();
        ActivityController<MatchJobTabActivity> controller = Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup();
        // A static flag that stays set across tests unless cleared; the final check shows that
        // routing on resume clears it.
        SplashScreenViaLinks.isRunning = true;
        // newIntent only delivers the intent, and the pause and resume that follow are what get it
        // routed.
        controller.newIntent(intent("noti_type", "10")).pause().resume();
        assertEquals(FeedbackFragment.class, top(controller.get()).getClass());
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(!SplashScreenViaLinks.isRunning);
    }

    @Test
    public void locationDialogIsAskedOnceForASignedInUser() {
        signInWithProfile();
        Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup();
        // The dialog comes from a delayed task, so three seconds of looper time must pass before
        // it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Resetting forgets the first dialog, so any dialog seen next must come from the second
        // launch.
        ShadowDialog.reset();

        Robolectric.buildActivity(MatchJobTabActivity.class, intent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second launch for the same user shows no dialog, because the earlier ask was
        // remembered.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
