package com.net.shine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dq.rocq.RocqAnalytics;
import com.google.gson.Gson;
import com.net.shine.vo.UserStatusModel;

import java.util.concurrent.Callable;

/**
 * Waits for work that the app does on its own threads, and resets the analytics SDK, whose
 * state is static and outlives a test.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                fail("Timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Stores a signed-in user as the app keeps it.
     */
    public static void signIn(Context context, String candidateId) {
        UserStatusModel user = new UserStatusModel();
        user.candidate_id = candidateId;
        preferences(context).edit().putString("user_status", new Gson().toJson(user)).commit();
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("shine_prefs", Context.MODE_PRIVATE);
    }

    public static void closeAnalytics() {
        if (RocqAnalytics.isInitialized()) {
            RocqAnalytics.close();
        }
        RocqAnalytics.optOut(false);
    }
}
