/*
 * Wraps a single int count in a serializable holder; it is 0 until the setter is called.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class MatchedJobsCountModel implements Serializable {
    int matched_jobs_count;

    public int getMatched_jobs_count() {
        return matched_jobs_count;
    }

    public void setMatched_jobs_count(int matched_jobs_count) {
        this.matched_jobs_count = matched_jobs_count;
    }

}
