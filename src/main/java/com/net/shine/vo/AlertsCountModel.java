/*
 * Plain holder for unread, applied, viewed, match and profile alert counts, plus three dashboard
 * flags and a resume flag, all read and written through accessors. No setter checks its value, so
 * counts accept any int, negatives included. Unset counts read 0 and unset flags read false.
 */
package com.net.shine.vo;

public class AlertsCountModel {
	
	/**
	 * Field names keep their spellings as they stand, and the accessors follow them, so renaming a
	 * field means renaming its getter and setter too.
	 */
	private int unreadJobAlerMail;
	private int unreadRecruiterMail;
	private int jobsAppliedCount;
	private int profileViewedCoun;
	private int matchJobsCount;
	private int profileAlertsCount;
    private boolean expDashflag;
    private boolean skillDashFlag;
    private boolean eduDashFlag;
	private boolean resumeMidout;
	
	public boolean getEduDashFlag() {
		return eduDashFlag;
	}
	public boolean getExpDashflag() {
		return expDashflag;
	}
	public int getJobsAppliedCount() {
		return jobsAppliedCount;
	}
	public int getMatchJobsCount() {
		return matchJobsCount;
	}
	public int getProfileAlertsCount() {
		return profileAlertsCount;
	}


	public int getProfileViewedCoun() {
		return profileViewedCoun;
	}

	public boolean getSkillDashFlag() {
		return skillDashFlag;
	}



	public int getUnreadJobAlerMail() {
		return unreadJobAlerMail;
	}

	public int getUnreadRecruiterMail() {
		return unreadRecruiterMail;
	}

	/**
	 * The only boolean accessor here named with is rather than get.
	 */
	public boolean isResumeMidout() {
		return resumeMidout;
	}

	public void setEduDashFlag(boolean eduDashFlag) {
		this.eduDashFlag = eduDashFlag;
	}

	public void setExpDashflag(boolean expDashflag) {
		this.expDashflag = expDashflag;
	}

	public void setJobsAppliedCount(int jobsAppliedCount) {
		this.jobsAppliedCount = jobsAppliedCount;
	}
	public void setMatchJobsCount(int matchJobsCount) {
		this.matchJobsCount = matchJobsCount;
	}
	public void setProfileAlertsCount(int profileAlertsCount) {
		this.profileAlertsCount = profileAlertsCount;
	}
	public void setProfileViewedCoun(int profileViewedCoun) {
		this.profileViewedCoun = profileViewedCoun;
	}
	public void setResumeMidout(boolean resumeMidout) {
		this.resumeMidout = resumeMidout;
	}
	public void setSkillDashFlag(boolean skillDashFlag) {
		this.skillDashFlag = skillDashFlag;
	}
	public void setUnreadJobAlerMail(int unreadJobAlerMail) {
		this.unreadJobAlerMail = unreadJobAlerMail;
	}
	public void setUnreadRecruiterMail(int unreadRecruiterMail) {
		this.unreadRecruiterMail = unreadRecruiterMail;
	}
	
	

}
