package com.dq.rocq.push;

import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Holds a wake lock from startWakefulService until completeWakefulIntent.
 */
public abstract class RocqWakefulReceiver extends WakefulBroadcastReceiver {
}
