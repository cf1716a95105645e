package com.dq.rocq;

/**
 * Default options, in milliseconds: a timer flush every 30 seconds, and a new app session after
 * 30 seconds without a screen.
 */
public class RocqDefaults {

    public static final int FLUSH_AFTER = 30000;
    public static final long SESSION_TIMEOUT = 30000;
}
