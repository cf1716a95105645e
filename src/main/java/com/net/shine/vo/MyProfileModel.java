/*
 * Collects a profile's sections as eight lists, one per element type. Each list starts empty, so
 * getters return empty lists rather than null until a setter replaces one. Accessor names differ
 * from field names; for example, getDesiredJobs reads desired_job. Code that serializes by field,
 * such as Gson, therefore uses the field names as keys. The JSON key certifications maps onto
 * certificationModel through its annotation.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyProfileModel implements Serializable {

    private ArrayList<DesiredJobDetails> desired_job = new ArrayList<>();
    /**
     * Because of the annotation, renaming this field leaves its JSON key as certifications.
     * Renaming any other field here changes the key it is read from.
     */
    @SerializedName("certifications") private ArrayList<CertificationResultsModel> certificationModel = new ArrayList<>();
    private ArrayList<EducationDetailModel> education = new ArrayList<>();
    private ArrayList<EmploymentDetailModel> jobs = new ArrayList<>();
    private ArrayList<TotalExpModel> workex = new ArrayList<>();
    private ArrayList<ResumeDetails> resumes = new ArrayList<>();
    private ArrayList<SkillsResultsModel> skills =  new ArrayList<>();
    private ArrayList<PersonalDetails> personal_detail = new ArrayList<>();


    public ArrayList<CertificationResultsModel> getCertificationModel() {
        return certificationModel;
    }

    public ArrayList<DesiredJobDetails> getDesiredJobs() {
        return desired_job;
    }

    public ArrayList<EducationDetailModel> getEducations() {
        return education;
    }

    public ArrayList<EmploymentDetailModel> getJobs() {
        return jobs;
    }

    public ArrayList<PersonalDetails> getPersonalDetails() {
        return personal_detail;
    }

    public ArrayList<ResumeDetails> getResumes() {
        return resumes;
    }

    public ArrayList<SkillsResultsModel> getSkills() {
        return skills;
    }

    public ArrayList<TotalExpModel> getWorkex() {
        return workex;
    }

    public void setCertificationModel(ArrayList<CertificationResultsModel> certificationModel) {
        this.certificationModel = certificationModel;
    }

    /**
     * Stores the given list itself, so later changes to that list show in this model.
     */
    public void setDesiredJobs(ArrayList<DesiredJobDetails> desiredJobs) {
        this.desired_job = desiredJobs;
    }

    public void setEducations(ArrayList<EducationDetailModel> educations) {
        this.education = educations;
    }

    public void setJobs(ArrayList<EmploymentDetailModel> jobs) {
        this.jobs = jobs;
    }

    public void setPersonalDetails(ArrayList<PersonalDetails> personalDetails) {
        this.personal_detail = personalDetails;
    }

    public void setResumes(ArrayList<ResumeDetails> resumes) {
        this.resumes = resumes;
    }

    public void setSkills(ArrayList<SkillsResultsModel> skills) {
        this.skills = skills;
    }

    public void setWorkex(ArrayList<TotalExpModel> workex) {
        this.workex = workex;
    }

    /**
     * Prints every list through its elements' own toString, in field declaration order.
     */
    @Override
    public String toString() {
        return "MyProfileModel{" +
                "desired_job=" + desired_job +
                ", certificationModel=" + certificationModel +
                ", education=" + education +
                ", jobs=" + jobs +
                ", workex=" + workex +
                ", resumes=" + resumes +
                ", skills=" + skills +
                ", personal_detail=" + personal_detail +
                '}';
    }
}
