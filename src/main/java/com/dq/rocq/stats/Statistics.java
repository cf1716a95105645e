/*
 * Accumulates running totals of SDK activity, counts per event kind and summed enqueue and flush
 * durations, behind the instance lock so callers on different threads can add at the same time.
 */
package com.dq.rocq.stats;

/**
 * Counters and times (milliseconds) of the SDK's work since it was initialized.
 */
public class Statistics {

    /**
     * Counts are doubles and accept any increment, including fractions or negatives; nothing here
     * resets them.
     */
    private double sessionStartCount;
    private double sessionEndCount;
    private double trackCount;
    private double screenCount;
    private double identifyCount;
    private double enqueueCount;
    private double flushCount;
    /**
     * Times are summed milliseconds, e.g. two flushes of 120 and 80 ms leave flushTime at 200.
     */
    private long enqueueTime;
    private long flushTime;

    public synchronized void addSessionStartCount(double count) {
        sessionStartCount += count;
    }

    public synchronized void addSessionEndCount(double count) {
        sessionEndCount += count;
    }

    public synchronized void addTrackCount(double count) {
        trackCount += count;
    }

    public synchronized void addScreenCount(double count) {
        screenCount += count;
    }

    public synchronized void addIdentifyCount(double count) {
        identifyCount += count;
    }

    public synchronized void addEnqueueCount(double count) {
        enqueueCount += count;
    }

    public synchronized void addFlushCount(double count) {
        flushCount += count;
    }

    public synchronized void addEnqueueTime(long millis) {
        enqueueTime += millis;
    }

    public synchronized void addFlushTime(long millis) {
        flushTime += millis;
    }

}
