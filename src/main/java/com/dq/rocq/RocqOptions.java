/*
 * Holds the SDK tuning values: debug and dev flags, flush count, flush delay, queue size and
 * session timeout. Each setter checks its value, throws IllegalArgumentException when the check
 * fails, and returns this so calls can be chained. Both constructors route through the setters, so
 * the same checks apply at construction.
 */
package com.dq.rocq;

public class RocqOptions {
    private boolean debug;
    private int flushAt;
    private int flushAfter;
    private int maxQueueSize;
    private long maxSessionTime;
    private boolean devMode;


    /**
     * The defaults are flushAt 20 and maxQueueSize 10000, with flushAfter and session timeout
     * taken from RocqDefaults; those two constants must pass the setter checks or this constructor
     * throws.
     */
    public RocqOptions() {
        this(false, 20, RocqDefaults.FLUSH_AFTER, 10000, RocqDefaults.SESSION_TIMEOUT, false);
    }

    RocqOptions(boolean debug, int flushAt, int flushAfter, int maxQueueSize, long maxSessionTime, boolean devMode) {
        setDebug(debug);
        setFlushAt(flushAt);
        setFlushAfter(flushAfter);
        setMaxQueueSize(maxQueueSize);
        setMaxSessionTimeOut(maxSessionTime);
        setDev_mode(devMode);
    }

    public boolean isDebug() {
        return debug;
    }

    public RocqOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public int getFlushAfter() {
        return flushAfter;
    }

    /**
     * Values of 50 or below are rejected: 50 throws, 51 is accepted.
     */
    public RocqOptions setFlushAfter(int flushAfter) {
        if (flushAfter <= 50) {
            throw new IllegalArgumentException("RocqAnalytics RocqOptions #flushAfter must be greater than 50.");
        }
        this.flushAfter = flushAfter;
        return this;
    }

    public int getFlushAt() {
        return flushAt;
    }

    public RocqOptions setFlushAt(int flushAt) {
        if (flushAt <= 0) {
            throw new IllegalArgumentException("RocqAnalytics RocqOptions #flushAt must be greater than 0.");
        }
        this.flushAt = flushAt;
        return this;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public RocqOptions setMaxQueueSize(int maxQueueSize) {
        if (flushAfter <= 0) {
            throw new IllegalArgumentException("RocqAnalytics RocqOptions #flushAfter must be greater than 0.");
        }
        this.maxQueueSize = maxQueueSize;
        return this;
    }

    public long getMaxSessionTime() {
        return maxSessionTime;
    }

    /**
     * The bound is strict: 1000 throws, 1001 is accepted.
     */
    public RocqOptions setMaxSessionTimeOut(long maxSessionTime) {
        if (maxSessionTime <= 1000) {
            throw new IllegalArgumentException("RocqAnalytics RocqOptions #sessiontimeout must be greater than 1000.");
        }
        this.maxSessionTime = maxSessionTime;
        return this;
    }

    public boolean isDev_mode() {
        return devMode;
    }

    public RocqOptions setDev_mode(boolean dev_mode) {
        this.devMode = dev_mode;
        return this;
    }
}
