/*
 * Robolectric tests of the in-app message screen and what opens it. The activity is built from an
 * intent whose rq_ keys carry the title, text, link and button, and the tests check each button
 * action, the close view and the display timer. Two more tests check that a pushed message, or a
 * campaign intent, opens the message on a later startScreen, and only once. tearDown closes the
 * SDK after each test.
 */
package com.dq.rocq.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.dq.rocq.R;
import com.dq.rocq.RocqAnalytics;
import com.dq.rocq.push.RocqGcmIntentService;
import com.net.shine.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RocqInappMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestSupport.closeAnalytics();
    }

    /**
     * Builds and fully starts the message activity with a fixed title, text, link and button
     * label; only the button action varies.
     */
    private RocqInappMessageActivity open(String action) {
        Intent intent = new Intent(app, RocqInappMessageActivity.class)
                .putExtra("rq_in_title", "Premium")
                .putExtra("rq_in_msg", "Get noticed first")
                .putExtra("rq_in_url", "https://www.jobsite.example/premium")
                .putExtra("rq_btn_text", "Go")
                .putExtra("rq_btn_action", action);
        return Robolectric.buildActivity(RocqInappMessageActivity.class, intent).setup().get();
    }

    @Test
    public void eachButtonActionEndsTheMessage() {
        RocqInappMessageActivity closed = open("rq_close");
        assertEquals("Premium", ((TextView) closed.findViewById(R.id.rq_in_title)).getText().toString());
        assertEquals("Go", ((TextView) closed.findViewById(R.id.rq_in_button)).getText().toString());
        // rq_close only ends the screen.
        closed.findViewById(R.id.rq_in_button).performClick();
        assertTrue(closed.isFinishing());

        RocqInappMessageActivity opened = open("rq_open");
        opened.findViewById(R.id.rq_in_button).performClick();
        // rq_open starts a VIEW intent on the message link, then finishes.
        Intent view = shadowOf(opened).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.jobsite.example/premium", view.getDataString());
        assertTrue(opened.isFinishing());

        RocqInappMessageActivity copied = open("rq_cpy");
        copied.findViewById(R.id.rq_in_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // rq_cpy puts the link on the clipboard as the first item of the primary clip, then
        // finishes.
        assertEquals("https://www.jobsite.example/premium", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(copied.isFinishing());

        RocqInappMessageActivity dismissed = open("rq_open");
        // The close view finishes without starting anything, even when the button action would
        // open the link.
        dismissed.findViewById(R.id.rq_in_close).performClick();
        assertTrue(dismissed.isFinishing());
        assertEquals(null, shadowOf(dismissed).getNextStartedActivity());
    }

    @Test
    public void messageEndsByItselfAfterItsDisplayTime() {
        // rq_ed carries the display time in seconds, as a string.
        Intent intent = new Intent(app, RocqInappMessageActivity.class).putExtra("rq_ed", "5");
        RocqInappMessageActivity activity = Robolectric.buildActivity(RocqInappMessageActivity.class, intent).setup().get();
        // At 4 seconds the message is still up and at 6 it has ended, so the 5 second timer fired
        // in between.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushedInAppMessageShowsOnTheNextScreen() {
        Bundle data = new Bundle();
        data.putString("messageType", "rq_ping");
        data.putString("rq_msgtype", "rq_in_c");
        data.putString("rq_in_title", "Premium");
        // The pushed rq_in_c message is shown by the next startScreen below rather than right
        // away.
        new RocqGcmIntentService().handleRocqMessage(data, app);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RocqAnalytics.startScreen(screen);
        Intent shown = shadowOf(screen).getNextStartedActivity();
        // The message screen is started from the ordinary screen, carrying the pushed title.
        assertEquals(RocqInappMessageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Premium", shown.getStringExtra("rq_in_title"));

        RocqAnalytics.stopScreen(screen);
        // Starting the screen a second time does not show the message again.
        RocqAnalytics.startScreen(screen);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void screenOpenedFromACampaignShowsItsMessageOnce() {
        // An intent marked cp=cq with a campaign ref carries the message, like the notification
        // intent built in RocqPushTest.
        Intent fromPush = new Intent().putExtra("cp", "cq").putExtra("ref", "camp-9")
                .putExtra("rq_msgtype", "rq_in").putExtra("rq_in_title", "Premium");
        Activity screen = Robolectric.buildActivity(Activity.class, fromPush).setup().get();
        RocqAnalytics.startScreen(screen);
        assertEquals("Premium", shadowOf(screen).getNextStartedActivity().getStringExtra("rq_in_title"));
        // Starting the same screen again shows nothing, so the campaign's message appears once.
        RocqAnalytics.startScreen(screen);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
