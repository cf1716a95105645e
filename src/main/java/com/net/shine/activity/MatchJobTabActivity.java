/*
 * Hosts the main signed-in screen and decides which fragment it opens with. onCreate reads the
 * launch intent and then takes one of three paths: a resume upload step, an education-details
 * step, or handleNotificationIntent. handleNotificationIntent maps the "noti_type" and "flag"
 * extras to a fragment. onStop saves the current fragment tag as "fraginfo" in the "frag"
 * preferences, and onDestroy blanks it. The last routing branch reads that tag back to restore the
 * previous screen. onResume forces a logout when no user is stored, and it re-runs routing on a
 * cleared back stack while SplashScreenViaLinks.isRunning is set.
 */
package com.net.shine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.dq.rocq.RocqAnalytics;
import com.dq.rocq.models.ActionProperties;
import com.moe.pushlibrary.b_2;
import com.net.shine.R;
import com.net.shine.c.EducationDetailsFragment;
import com.net.shine.c.PartialEduDetailsFragment;
import com.net.shine.c.PartialEmpDetailsFragment;
import com.net.shine.constants.Keys;
import com.net.shine.preferences.AppPreferences;
import com.net.shine.f.AppliedJobsFragment;
import com.net.shine.f.CustomJobAlertFragment;
import com.net.shine.f.FeedbackFragment;
import com.net.shine.f.InboxAlertMailFragment;
import com.net.shine.f.JobAlertListFragment;
import com.net.shine.f.JobDescFragment;
import com.net.shine.f.KonnectContactsFragment;
import com.net.shine.f.KonnectFriendListFragment;
import com.net.shine.f.MailAlertDetailFragment;
import com.net.shine.f.MatchedJobsFragment;
import com.net.shine.f.MyProfileFragment;
import com.net.shine.f.NotificationDetailFragment;
import com.net.shine.f.OtherJobsFragment;
import com.net.shine.f.ResumeReminderFragment;
import com.net.shine.f.ResumeUploadFragment;
import com.net.shine.f.SearchResultFragment;
import com.net.shine.f.SyncState;
import com.net.shine.h.InboxTabFragment;
import com.net.shine.h.ProfileActivityTabFragment;
import com.net.shine.h.ProfileViewsFragment;
import com.net.shine.h.RecommendedJobsTabFragment;
import com.net.shine.h.SearchTabFragment;
import com.net.shine.util.AppUtils;
import com.net.shine.util.GcmHelper;
import com.net.shine.vo.EducationDetailModel;
import com.net.shine.vo.EmploymentDetailModel;
import com.net.shine.vo.InboxAlertMailModel;
import com.net.shine.vo.SimpleSearchModel;
import com.net.shine.vo.SimpleSearchVO;

public class MatchJobTabActivity extends BaseActivity {

    /**
     * Read from the "BACKNUM" extra, with 0 as the default. A value of 1 skips the resume and
     * profile steps in onCreate and blocks the resume_notify branch. In the last routing branch it
     * shows contacts or sync state ahead of matched jobs.
     */
    private int backNum;

    /**
     * Holds the intent currently being routed. It is reassigned in onCreate and at the start of
     * each handleNotificationIntent call.
     */
    private Intent intent;

    /**
     * Set to this at the start of onCreate, before any routing that passes it to the
     * AppPreferences sync checks.
     */
    Context context;

    /**
     * Built in onCreate inside a try block; the field stays null if that constructor throws.
     * onStart, onResume and onStop call into it.
     */
    b_2 moEngageHelper = null;


    /**
     * Runs exactly one branch, chosen in this order: the listed noti_type values, then
     * resume_notify, then the "flag" extra, then a fallback that restores the last saved screen.
     * Every branch except "15" ends in the GCM registration at the bottom, because "15" returns
     * early.
     */
    private void handleNotificationIntent(Intent i) {

        intent = i;

        final String select = intent.getStringExtra("noti_type");
        // Only the AppUtils event depends on this extra, which defaults to false. The Rocq event
        // below is sent on every call, even when select is null.
        boolean isFromGcm = intent.getBooleanExtra("isFromGCM", false);

        if (isFromGcm) {
            AppUtils.trackEvent("GCMOpened", "type " + select, this);

        }
        RocqAnalytics.trackEvent("GcmOpened", new ActionProperties("GCMType", select, "Candidate Id", "" + AppPreferences.getCandidateId(this)));

        String flag = intent.getStringExtra("flag");
        // This is the raw nested bundle, which may be null. The flag branches pass it unchanged to
        // openJobDetailAndApply and openJobDetail.
        Bundle resumeUploadBundle = intent.getBundleExtra("bundle");

        SharedPreferences sharedPreference = getSharedPreferences("frag", Context.MODE_APPEND);

        SimpleSearchModel.Result resultvo = null;
        if (resumeUploadBundle != null) {
            resultvo = (SimpleSearchModel.Result) resumeUploadBundle.getSerializable("job_data");
        }

        // With no job_data, a Result with resume_req set to 1 stands in, so the resume_notify
        // branch then depends only on its other conditions.
        if (resultvo == null) {
            resultvo = new SimpleSearchModel.Result();
            resultvo.resume_req = 1;
        }

        // Defaults to "" when nothing has been saved, which is the same value onDestroy writes.
        // Both cases lead the fallback to matched jobs.
        String fragmentinfo= sharedPreference.getString("fraginfo","");


        // The literal goes on the left, so a missing noti_type is never dereferenced and simply
        // falls through to the flag checks and the fallback.
        if ("3".equals(select)) {
            addFragment(new ProfileViewsFragment(this, 0), "direct_frg");
        } else if ("14".equals(select)) {
            addFragment(new ProfileActivityTabFragment(0), "direct_frg");
        } else if ("13".equals(select)) {
            addFragment(new ProfileActivityTabFragment(1), "direct_frg");
        } else if ("23".equals(select)) {
            addFragment(new AppliedJobsFragment(this), "direct_frg");
        } else if ("2".equals(select)) {
            addFragment(new MyProfileFragment(), "direct_frg");
        } else if ("31".equals(select)) {
            addFragment(new NotificationDetailFragment(), "direct_frg");
        } else if ("32".equals(select)) {
            addFragment(new SearchTabFragment(1), "direct_frg");
        } else if ("33".equals(select)) {
            addFragment(new ProfileViewsFragment(this, 1), "direct_frg");
        }
        else if ("20".equals(select)) {
            // The model carries only the education id from the Keys.edu_id extra and is stored
            // under the key "20". Unlike most branches, this one replaces rather than adds, using
            // the "back_frg" tag.
            Bundle b = new Bundle();
            EducationDetailModel edumodel = new EducationDetailModel();
            edumodel.setEducationId(intent.getStringExtra(Keys.edu_id));
            b.putSerializable("20", edumodel);
            PartialEduDetailsFragment partialEduDetailsFragment = new PartialEduDetailsFragment();
            partialEduDetailsFragment.setArguments(b);
            replaceFragment(partialEduDetailsFragment, "back_frg");
        } else if ("22".equals(select)) {

            // The extras cannot be null here, because select was read from them. When
            // inbox_alert_id is missing, this branch shows nothing new.
            Bundle extra = this.intent.getExtras();
            if (extra.getString("inbox_alert_id") != null) {

                InboxAlertMailModel.Results model = new InboxAlertMailModel.Results();
                model.setId(extra.getString("inbox_alert_id"));
                Bundle b1 = new Bundle();
                b1.putSerializable("job_alert_data", model);
                b1.putString("alertid", extra.getString("inbox_alert_id"));
                InboxAlertMailFragment inboxAlertMailFragment = new InboxAlertMailFragment((byte) 0);
                inboxAlertMailFragment.setArguments(b1);
                addFragment(inboxAlertMailFragment, "direct_frg");

            }
        } else if ("21".equals(select)) {
            Bundle b = new Bundle();
            EmploymentDetailModel empModel = new EmploymentDetailModel();
            empModel.setJobId(intent.getStringExtra("job_id"));
            b.putSerializable("21", empModel);
            PartialEmpDetailsFragment partialEmpDetailsFragment = new PartialEmpDetailsFragment();
            partialEmpDetailsFragment.setArguments(b);
            replaceFragment(partialEmpDetailsFragment, "back_frg");

        } else if ("10".equals(select)) {

            addFragment(new FeedbackFragment(), "direct_frg");


        } else if ("8".equals(select)) {

            // The extra may arrive as either a String or a boolean. The String form is read first,
            // and the boolean form is read only when it is empty or absent. A string other than
            // exactly "true" or "false", such as "TRUE", leaves flag1 false.
            boolean flag1 = false;
            try {
                String jobalertflag = intent.getStringExtra("job_alert_notify_flag");
                if (TextUtils.isEmpty(jobalertflag)) {
                    flag1 = intent.getBooleanExtra("job_alert_notify_flag", false);
                } else {
                    if (jobalertflag.equals("true")) {
                        flag1 = true;
                    } else if (jobalertflag.equals("false")) {
                        flag1 = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (flag1) {
                // The custom alert screen opens on an empty SimpleSearchVO, with mode 1 passed
                // both to the constructor and to the field.
                Bundle bundle = new Bundle();
                SimpleSearchVO custojob = new SimpleSearchVO();
                bundle.putSerializable("custom-job_vomodify", custojob);
                CustomJobAlertFragment fragment = new CustomJobAlertFragment(1);
                fragment.mode = 1;
                fragment.setArguments(bundle);
                addFragment(fragment, "direct_frg");

            } else {
                addFragment(new JobAlertListFragment(), "direct_frg");
            }

        } else if ("1".equals(select)) {
            // Both inherited flags are set before the tab fragment is added. The "34" branch
            // differs only by opening tab 1 instead of tab 0.
            moreJobs = true;
            recommendedRefresh = true;

            addFragment(new RecommendedJobsTabFragment(0), "direct_frg");
        } else if ("34".equals(select)) {

            moreJobs = true;
            recommendedRefresh = true;

            addFragment(new RecommendedJobsTabFragment(1), "direct_frg");
        } else if ("9".equals(select)) {
            // This shadows the routed intent with getIntent(). Both callers pass getIntent(), so
            // the two are the same object.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // Keyword and location from the extras override the passed searchvo only when
            // non-empty. For example, a searchvo keyword of "java" with an empty search_key stays
            // "java", so results are shown. Without any keyword, the search tab opens instead.
            SimpleSearchVO vo = (SimpleSearchVO) bundle.getSerializable("searchvo");
            if (vo == null) {
                vo = new SimpleSearchVO();
            }
            String keyword = bundle.getString("search_key");
            String location = bundle.getString("search_loc");
            if (!TextUtils.isEmpty(keyword)) {
                vo.setKeyword(keyword);
            }
            if (!TextUtils.isEmpty(location)) {
                vo.setLocation(location);
            }
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("searchvo", vo);

            if (!TextUtils.isEmpty(vo.getKeyword())) {
                SearchResultFragment fragment = new SearchResultFragment();
                fragment.setArguments(bundle1);
                replaceFragment(fragment, "direct_frg");
                try {
                    // SearchSaveTask gets the same vo and runs on its own thread, so the fragment
                    // swap does not wait for it. Failures to create or start the thread are only
                    // logged.
                    SearchSaveTask p = new SearchSaveTask(this, vo);
                    Thread th = new Thread(p);
                    th.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                replaceFragment(new SearchTabFragment(0), "direct_frg");
            }
        } else if ("7".equals(select)) {
            // The contacts list needs both the synced flag and the sync-enabled flag; otherwise
            // the sync state screen is shown.
            if (AppPreferences.isContactsSynced(context) && AppPreferences.isSyncEnabled(context)) {
                addFragment(new KonnectContactsFragment(), "direct_frg");
            } else {
                addFragment(SyncState.newInstance(1), "direct_frg");
            }
        } else if ("15".equals(select)) {
            // The job id comes from the referral_reminder_jd extra. The return below skips the GCM
            // registration at the end of this method.
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_REFF_NOTI", true);
            bundle.putString("JOBID", intent.getStringExtra("referral_reminder_jd"));
            JobDescFragment jobDescFragment = new JobDescFragment();
            jobDescFragment.setArguments(bundle);
            addFragment(jobDescFragment, "direct_frg");
            return;

        } else if ("24".equals(select)) {

            String jobId = intent.getStringExtra("job_id");
            String jobTitle = intent.getStringExtra("job_title");
            String companyName = intent.getStringExtra("comp_name");

            // The same job id is stored under both "JOBID" and "job_id". The friend list is passed
            // first and the job description second to replaceFragments.
            KonnectFriendListFragment fragment = new KonnectFriendListFragment(jobId, jobTitle, companyName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_email_link", true);
            bundle.putString("JOBID", jobId);
            bundle.putString("job_id", jobId);
            JobDescFragment jobDescFragment = new JobDescFragment();
            jobDescFragment.setArguments(bundle);
            replaceFragments(fragment, jobDescFragment, "direct_frg");

            AppUtils.trackEvent("KonnectFriendList", "MatchedJobs", context);

        } else if ("4".equals(select)) {
            // Set on the inherited field before the job description is added. The search_keyword
            // extra is forwarded as-is.
            similarJobOpened = true;

            Bundle bundle = new Bundle();
            bundle.putBoolean("from_email_link", true);
            bundle.putString("job_id", intent.getStringExtra("job_id"));

            bundle.putString("search_keyword", intent.getStringExtra("search_keyword"));
            JobDescFragment jobDescFragment = new JobDescFragment();
            jobDescFragment.setArguments(bundle);
            addFragment(jobDescFragment, "direct_frg");
        } else if (resultvo.resume_req != 0
                && "resume_notify".equals(select) && backNum != 1 && AppPreferences.isResumeRequired(this)) {
            // Reached only when noti_type is "resume_notify", the job data does not have
            // resume_req 0, backNum is not 1 and preferences say a resume is required. If any of
            // these fails, checking moves on to "6", the flag branches and the fallback.
            Bundle b = new Bundle();
            b.putString("flag", intent.getStringExtra("flag"));
            b.putBundle("bundle", intent.getBundleExtra("bundle"));
            ResumeUploadFragment fragment = new ResumeUploadFragment();

            fragment.setArguments(b);
            replaceFragment(fragment, "direct_frg");
        } else if ("6".equals(select)) {
            Bundle b = new Bundle();
            b.putString("flag", intent.getStringExtra("flag"));
            b.putBundle("bundle", intent.getBundleExtra("bundle"));
            ResumeReminderFragment fragment = new ResumeReminderFragment();
            fragment.setArguments(b);
            replaceFragment(fragment, "direct_frg");
        } else if ("5".equals(select)) {

            // The hash code comes from mail_id when present, otherwise from obj_id, otherwise it
            // stays "".
            InboxAlertMailModel.Results model = new InboxAlertMailModel.Results();
            String HashCode = "";
            if (intent.getStringExtra("mail_id") != null) {
                HashCode = intent.getStringExtra("mail_id");
            } else if (intent.getStringExtra("obj_id") != null) {
                HashCode = intent.getStringExtra("obj_id");
            }
            model.setHash_code(HashCode);

            Bundle b1 = new Bundle();
            b1.putSerializable("job_alert_data", model);
            MailAlertDetailFragment mailAlertDetailFragment = new MailAlertDetailFragment((byte) 0);
            mailAlertDetailFragment.setArguments(b1);
            addFragment(mailAlertDetailFragment, "direct_frg");
        } else if ("30".equals(select)) {
            // Matched jobs are shown first. A link is opened only when rating_frequency is present
            // and parses to a number above the app's version code. For example, "45" against
            // version code 40 opens the link, and a missing or invalid url falls back to the
            // market link.
            String recommendFrequency = intent.getStringExtra(Keys.rating_frequency);
            replaceFragment(new MatchedJobsFragment(), "matched_jobs_frg");
            if (!TextUtils.isEmpty(recommendFrequency)) {
                int recomFrequency = Integer.parseInt(intent.getStringExtra(Keys.rating_frequency));
                if (recomFrequency > AppUtils.getAppVersionCode(getApplicationContext())) {
                    String link = intent.getStringExtra("url");
                    if (!URLUtil.isValidUrl(link)) {
                        link = "market://details?id=com.net.shine";
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                }
            }

        } else if (flag != null && flag.equals("GO_TO_JD_AND_APPLY")) {
            // The flag branches are reached only when noti_type matched none of the values above.
            openJobDetailAndApply(resumeUploadBundle);
        } else if (flag != null
                && (flag.equals("passsearchresult")
                || flag.equals("JDNOTIFICATION") || flag.equals("JDSIMPLE"))) {
            openJobDetail(flag, resumeUploadBundle);
        } else {
            // When backNum is 1, a two-fragment replace puts the contacts list or the sync state
            // ahead of matched jobs, with the tag "matched_jobs_frg".
            if (backNum == 1) {
                if (AppPreferences.isContactsSynced(context) && AppPreferences.isSyncEnabled(context)) {
                    replaceFragments(new KonnectContactsFragment(), new MatchedJobsFragment(), "matched_jobs_frg");
                } else {
                    replaceFragments(SyncState.newInstance(1), new MatchedJobsFragment(), "matched_jobs_frg");
                }

            } else {
                // The back stack is counted after prepareContainer. An empty, "matched_jobs_frg"
                // or "BLANK" tag, or an empty back stack, gives matched jobs. For example,
                // "inbox_tab_frg" with two entries restores InboxTabFragment, and an unknown tag
                // replaces nothing.
                prepareContainer();

                int fragCount = getSupportFragmentManager().getBackStackEntryCount();


                if (fragmentinfo.length() == 0 || fragmentinfo.equals("matched_jobs_frg") || fragmentinfo.equals("BLANK")
                        || fragCount == 0) {
                    replaceFragment(new MatchedJobsFragment(), "matched_jobs_frg");
                } else if (fragmentinfo.equals("my_profile_frg")) {
                    replaceFragment(new MyProfileFragment(), "my_profile_frg");
                } else if (fragmentinfo.equals("applied_jobs_frg")) {
                    replaceFragment(new AppliedJobsFragment(this), "applied_jobs_frg");
                } else if (fragmentinfo.equals("profile_views_frg")) {
                    replaceFragment(new ProfileViewsFragment(this, 0), "profile_views_frg");
                } else if (fragmentinfo.equals("inbox_tab_frg")) {
                    replaceFragment(new InboxTabFragment(), "inbox_tab_frg");
                } else if (fragmentinfo.equals("other_jobs_frg")) {
                    replaceFragment(new OtherJobsFragment(), "other_jobs_frg");
                } else if (fragmentinfo.equals("feedback_frg")) {
                    replaceFragment(new FeedbackFragment(), "feedback_frg");
                } else if (fragmentinfo.equals("resume_upload_frg")) {
                    replaceFragment(new ResumeUploadFragment(), "resume_upload_frg");
                }
            }

        }
        // GCM registration runs after routing. Its exceptions are only logged, and the getUser
        // result is discarded.
        try {
            GcmHelper.register(this);
            AppPreferences.getUser(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts message 1 to a new DelayedCheckHandler bound to this activity, to be delivered 2000 ms
     * later. It is called from onCreate and from each onResume that has a stored user.
     */
    private void startDelayedCheck() {
        try {
            DelayedCheckHandler handler = new DelayedCheckHandler(this);
            handler.sendEmptyMessageDelayed(1, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Results are forwarded only to a fragment tagged "registration_frg" that is a
     * ResumeUploadFragment; no other fragment receives them from here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment f = getSupportFragmentManager().findFragmentByTag("registration_frg");
        if (f != null && f instanceof ResumeUploadFragment) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * context is set before startDelayedCheck and routing, because the routing passes it to
     * preference checks. The whole setup is wrapped so that an exception is logged rather than
     * thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        context = this;
        startDelayedCheck();

        try {

            setupLayout();

            try {
                moEngageHelper = new b_2(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Read once here and used only in the first path of the decision below.
            boolean status = AppPreferences.isResumeRequired(this);

            intent = getIntent();
            backNum = intent.getIntExtra("BACKNUM", 0);
            // Collects the flag, the nested bundle and login_type for whichever setup fragment is
            // shown.
            Bundle resumeUploadBundle = new Bundle();
            resumeUploadBundle.putString("flag", intent.getStringExtra("flag"));
            resumeUploadBundle.putBundle("bundle",
                    intent.getBundleExtra("bundle"));
            // login_type comes from the top-level extra when that extra exists or when there is no
            // nested bundle; otherwise it comes from the nested bundle. Either way it defaults to
            // 0.
            if (intent.hasExtra("login_type")
                    || intent.getBundleExtra("bundle") == null) {
                resumeUploadBundle.putInt("login_type", intent.getIntExtra(
                        "login_type", 0));
            } else {
                resumeUploadBundle.putInt("login_type", intent.getBundleExtra(
                        "bundle").getInt("login_type", 0));
            }

            Bundle bundle = resumeUploadBundle.getBundle("bundle");
            SimpleSearchModel.Result resultvo = null;
            if (bundle != null) {
                resultvo = (SimpleSearchModel.Result) bundle.getSerializable("job_data");
            }

            // As in handleNotificationIntent, missing job data counts as resume_req 1.
            if (resultvo == null) {
                resultvo = new SimpleSearchModel.Result();
                resultvo.resume_req = 1;
            }

            // The second path opens normal routing when the profile is complete or skipped, when
            // backNum is 1, or when the job sets resume_req to 0. Anything else falls to the
            // education-details step.
            if (resultvo.resume_req != 0 && status && !AppPreferences.isResumeUploaded(this) && backNum != 1) { // If Resume
                // found
                // show
                // Resume
                // upload
                // screen
                resumeUploadBundle.putBoolean("from_registartion",
                        intent.getBooleanExtra("from_registartion", false));
                // Only when a flag extra exists is resume_from set: "APPLY" when the "<JOB_ID>"
                // extra is non-empty, and "" otherwise.
                if (intent.getStringExtra("flag") != null) {
                    if (intent.getStringExtra("<JOB_ID>") != null
                            && !intent.getStringExtra("<JOB_ID>").equals("")) {
                        resumeUploadBundle.putString("resume_from", "APPLY");
                    } else {
                        resumeUploadBundle.putString("resume_from", "");
                    }
                    resumeUploadBundle.putString("<JOB_ID>",
                            intent.getStringExtra("<JOB_ID>"));
                }
                ResumeUploadFragment resumeUploadFragment = new ResumeUploadFragment();
                resumeUploadFragment.setArguments(resumeUploadBundle);
                // Both fragments are passed with their own tags, and the resume upload fragment
                // gets the assembled bundle.
                replaceFragmentsWithTags(resumeUploadFragment, new MatchedJobsFragment(), "matched_jobs_frg", "resume_upload_frg");
            } else if (AppPreferences.hasPersonalDetails(this) && AppPreferences.hasEmploymentDetails(this) && AppPreferences.hasEducationDetails(this)
                    || AppPreferences.isProfileSkipped(this) || backNum == 1 || resultvo.resume_req == 0) {
                // The title is set before routing, which may open a fragment other than matched
                // jobs.
                setTitle(getString(R.string.title_matchedjobs));
                this.handleNotificationIntent(intent);
            } else {

                // The profile-flow flag is stored before the education step opens.
                // is_from_social_apply is added only in this path.
                AppPreferences.setProfileFlowStarted(this, true);
                resumeUploadBundle.putBoolean("from_registartion",
                        intent.getBooleanExtra("from_registartion", false));
                if (intent.getStringExtra("flag") != null) {
                    if (intent.getStringExtra("<JOB_ID>") != null
                            && !intent.getStringExtra("<JOB_ID>").equals("")) {
                        resumeUploadBundle.putString("resume_from", "APPLY");
                    } else {
                        resumeUploadBundle.putString("resume_from", "");
                    }
                    resumeUploadBundle.putString("<JOB_ID>",
                            intent.getStringExtra("<JOB_ID>"));
                }
                resumeUploadBundle.putBoolean("is_from_social_apply", intent.getBooleanExtra("is_from_social_apply", false));
                EducationDetailsFragment educationDetailsFragment = new EducationDetailsFragment();
                educationDetailsFragment.setArguments(resumeUploadBundle);
                replaceFragments(educationDetailsFragment, new MatchedJobsFragment(),
                        "matched_jobs_frg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only id 1 builds a dialog: location_dialog with no title, a transparent background, no
     * dimming, full width and the blur flag. Any other id returns null.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case 1: {
                Dialog mDialog = new Dialog(this);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.setContentView(R.layout.location_dialog);
                WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
                params.dimAmount = 0.0f;
                params.width = WindowManager.LayoutParams.FILL_PARENT;
                mDialog.getWindow().setAttributes(params);
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                return mDialog;

            }
        }
        return null;
    }

    /**
     * Clearing fraginfo means the next fresh launch reaches the fallback with "" and opens matched
     * jobs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        SharedPreferences sharedPreference = this.getSharedPreferences("frag", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString("fraginfo", "");
        editor.commit();

    }

    /**
     * This only stores the new intent. Routing for it happens in onResume, and only while
     * SplashScreenViaLinks.isRunning is set.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * With no stored user, a logout is forced. Otherwise the delayed check is reposted, and while
     * the splash flag is set, the back stack is cleared and the current intent is routed again. If
     * that routing throws, the flag reset is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppPreferences.getUser(this) == null) {
            forceLogout(getString(R.string.logout_msg));
        } else {
            startDelayedCheck();

            if (SplashScreenViaLinks.isRunning) {
                try {
                    if (this.getIntent() != null) {
                        clearBackStack();
                        handleNotificationIntent(this.getIntent());
                    }
                    SplashScreenViaLinks.isRunning = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        moEngageHelper.e(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        moEngageHelper.a(this);
        RocqAnalytics.startScreen(this);
    }


    /**
     * A non-null current fragment tag is committed synchronously, so the fallback in
     * handleNotificationIntent can restore that screen later.
     */
    @Override
    public void onStop() {
        super.onStop();
        RocqAnalytics.stopScreen(this);
        moEngageHelper.c(this);

        if (currentFragmentTag != null) {
            SharedPreferences sharedPreference = this.getSharedPreferences("frag", Context.MODE_APPEND);
            SharedPreferences.Editor editor = sharedPreference.edit();
            editor.putString("fraginfo", currentFragmentTag);
            editor.commit();
        }
    }
}
