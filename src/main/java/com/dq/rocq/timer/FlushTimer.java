/*
 * Repeats a task at a fixed rate on a daemon timer thread; cancel stops it, and start afterwards
 * makes a new timer.
 */
package com.dq.rocq.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs the runnable every period (milliseconds), from one period after start until cancel.
 */
public class FlushTimer {

    private final long period;
    private final Runnable runnable;
    private Timer timer;

    public FlushTimer(long period, Runnable runnable) {
        this.period = period;
        this.runnable = runnable;
    }

    public synchronized void start() {
        timer = new Timer("rocq-flush", true);
        // Fixed-rate scheduling runs late executions back to back to keep to the schedule, e.g.
        // one run per 30000 ms period overall.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runnable.run();
            }
        }, period, period);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
