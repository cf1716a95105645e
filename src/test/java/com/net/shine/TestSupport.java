package com.net.shine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dq.rocq.RocqAnalytics;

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

    public static void closeAnalytics() {
        if (RocqAnalytics.isInitialized()) {
            RocqAnalytics.close();
        }
        RocqAnalytics.optOut(false);
    }
}
