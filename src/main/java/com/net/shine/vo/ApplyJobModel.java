/*
 * Holds one job id as a public field, empty until set.
 */
package com.net.shine.vo;

public class ApplyJobModel {
    public String job_id ="";
}
