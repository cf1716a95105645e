/*
 * Runs as a single test with both servers started once for the class. Sign-in and profile flags
 * are taken from system properties and written to preferences before the tab activity is built, so
 * the activity reads them at start. After three seconds of main-looper time, a text summary of the
 * screen is printed: fragments with their tags and arguments, back-stack depth, whether a dialog
 * is showing, the latest toast, the next activity started, and the call counts at both servers.
 */
package com.net.shine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.net.shine.activity.MatchJobTabActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.AnalyticsCollector;
import standin.ApiServer;

/**
 * The app's start in its host, Robolectric (see the README): with the stand-in servers up,
 * MyApplication boots from the manifest and the launcher activity starts with the extras of
 * -Dstart.extras=key=value,key=value (and, with -Dstart.user=ID, a signed-in user; with
 * -Dstart.profile=true, that user has the personal, employment and education details of a
 * registered user); then what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Static because the BeforeClass and AfterClass methods that start and stop these servers are
     * static.
     */
    private static ApiServer api;
    private static AnalyticsCollector collector;

    @BeforeClass
    public static void startServers() throws Exception {
        api = new ApiServer().start();
        collector = new AnalyticsCollector().start();
    }

    @AfterClass
    public static void stopServers() {
        api.stop();
        collector.stop();
    }

    @Test
    public void start() {
        // The default is empty, and an empty value means no user is signed in.
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            TestSupport.signIn(RuntimeEnvironment.getApplication(), user);
        }
        // Boolean.getBoolean is true only when the start.profile system property equals "true",
        // ignoring case; when the property is absent it is false.
        if (Boolean.getBoolean("start.profile")) {
            TestSupport.preferences(RuntimeEnvironment.getApplication()).edit().putBoolean("has_personal_details", true)
                    .putBoolean("has_employment_details", true).putBoolean("has_education_details", true).commit();
        }
        // ACTION_MAIN aimed at the tab activity, as the launcher would start it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MatchJobTabActivity.class.getName());
        // The list is split on commas, and each entry is split at its first '=' only, so
        // "job_id=a=b" gives job_id "a=b". Entries without '=' are skipped, which also covers the
        // single empty entry produced when the property is unset. Every value is put as a String.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        MatchJobTabActivity activity = Robolectric.buildActivity(MatchJobTabActivity.class, intent).setup().get();
        // Delayed main-looper tasks due within three seconds run here, so dialogs and toasts they
        // post show up in the summary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        StringBuilder screen = new StringBuilder("\n=== " + activity.getClass().getName() + " ===\n");
        screen.append("title: ").append(activity.getTitle()).append('\n');
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            screen.append("fragment: ").append(fragment.getClass().getName()).append(" tag=").append(fragment.getTag())
                    .append(" arguments=").append(describe(fragment.getArguments())).append('\n');
        }
        screen.append("back stack: ").append(activity.getSupportFragmentManager().getBackStackEntryCount()).append('\n');
        // Any dialog that is still showing is reported as "location", whichever dialog it is; a
        // dismissed one counts as "none".
        screen.append("dialog: ").append(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "location" : "none").append('\n');
        screen.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        Intent started = shadowOf(activity).getNextStartedActivity();
        // toUri(0) prints the whole intent on one line, including its action, component and
        // extras.
        screen.append("opened: ").append(started == null ? "nothing" : started.toUri(0)).append('\n');
        screen.append("api calls: ").append(api.calls().size()).append(", analytics batches: ").append(collector.batches().size()).append('\n');
        System.out.println(screen);
    }

    /**
     * Gives "none" for a null bundle; otherwise "{key=value, key=value}" in keySet order. The
     * separator goes in only once text is longer than "{", so {from=1} prints without a leading
     * comma.
     */
    private static String describe(Bundle bundle) {
        if (bundle == null) {
            return "none";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return text.append('}').toString();
    }
}
