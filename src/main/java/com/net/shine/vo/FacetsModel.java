/*
 * Groups seven lists of FacetsSubModel, one for each category named by its field, behind plain
 * getters and setters. Each list starts as an empty ArrayList, so a new object returns empty lists
 * rather than null. A setter stores whatever reference it is given, null included. Each getter
 * returns that same list, so adding to or removing from it changes the model itself.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FacetsModel implements Serializable {

    /**
     * All seven fields share the lowercase j prefix, which the accessor names keep.
     */
    private List<FacetsSubModel> jIndustry = new ArrayList<>();
    private List<FacetsSubModel> jLocation = new ArrayList<>();
    private List<FacetsSubModel> jFunctionalArea = new ArrayList<>();
    private List<FacetsSubModel> jSalary = new ArrayList<>();
    private List<FacetsSubModel> jExperience = new ArrayList<>();
    private List<FacetsSubModel> jJobType = new ArrayList<>();
    private List<FacetsSubModel> jTopCompanies = new ArrayList<>();


    /**
     * The prefix gives names such as getjExperience, not getJExperience, so code that finds
     * properties by bean naming sees these spellings.
     */
    public List<FacetsSubModel> getjExperience() {
        return jExperience;
    }

    public List<FacetsSubModel> getjFunctionalArea() {
        return jFunctionalArea;
    }

    public List<FacetsSubModel> getjIndustry() {
        return jIndustry;
    }

    public List<FacetsSubModel> getjJobType() {
        return jJobType;
    }

    public List<FacetsSubModel> getjLocation() {
        return jLocation;
    }

    public List<FacetsSubModel> getjSalary() {
        return jSalary;
    }

    public List<FacetsSubModel> getjTopCompanies() {
        return jTopCompanies;
    }

    public void setjExperience(List<FacetsSubModel> jExperience) {
        this.jExperience = jExperience;
    }

    public void setjFunctionalArea(List<FacetsSubModel> jFunctionalArea) {
        this.jFunctionalArea = jFunctionalArea;
    }

    public void setjIndustry(List<FacetsSubModel> jIndustry) {
        this.jIndustry = jIndustry;
    }

    public void setjJobType(List<FacetsSubModel> jJobType) {
        this.jJobType = jJobType;
    }

    public void setjLocation(List<FacetsSubModel> jLocation) {
        this.jLocation = jLocation;
    }

    public void setjSalary(List<FacetsSubModel> jSalary) {
        this.jSalary = jSalary;
    }

    public void setjTopCompanies(List<FacetsSubModel> jTopCompanies) {
        this.jTopCompanies = jTopCompanies;
    }
}
