/*
 * Groups an education model, an employment model and a list of skill models under the JSON keys
 * education, job and skill_set. All three fields start null. The list is stored and returned
 * without copying, so a change made through any reference to it is seen by all.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class will hold the update model classes for education, job, and skills.
 * 
 */
public class UpdateFlowsModel implements Serializable {

	@SerializedName("education")
	private EducationDetailModel edumodel;
	@SerializedName("job")
	private EmploymentDetailModel jobModel;
	@SerializedName("skill_set")
	private List<SkillModel> skillModel;
	
	public EducationDetailModel getEdumodel() {
		return edumodel;
	}
	public EmploymentDetailModel getJobModel() {
		return jobModel;
	}
	public List<SkillModel> getSkillModel() {
		return skillModel;
	}
	public void setEdumodel(EducationDetailModel edumodel) {
		this.edumodel = edumodel;
	}
	public void setJobModel(EmploymentDetailModel jobModel) {
		this.jobModel = jobModel;
	}
	public void setSkillModel(List<SkillModel> skillModel) {
		this.skillModel = skillModel;
	}
	
	
}
