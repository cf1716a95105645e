/*
 * A serializable education entry mapped by Gson. Level, specialization, course type and passout
 * year are ints defaulting to -1; institute name and id are strings defaulting to empty. compareTo
 * ranks entries by looking each level up in Keys, so a list of entries can be sorted by level.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;
import com.net.shine.constants.Keys;

import java.io.Serializable;

public class EducationDetailModel implements Serializable,
        Comparable<EducationDetailModel> {


    @SerializedName("education_level")
    private int educationNameIndex = -1;

    @SerializedName("education_specialization")
    private int educationStreamIndex = -1;

    @SerializedName("institute_name")
    private String intstitueName = "";

    @SerializedName("course_type")
    private int courseTypeIndex = -1;

    @SerializedName("year_of_passout")
    private int passoutYearIndex = -1;

    @SerializedName("id")
    private String educationId = "";

    public int getCourseTypeIndex() {
        return courseTypeIndex;
    }

    public String getEducationId() {
        return educationId;
    }

    public int getEducationNameIndex() {
        return educationNameIndex;
    }

    public int getEducationStreamIndex() {
        return educationStreamIndex;
    }

    public String getIntstitueName() {
        return intstitueName;
    }

    public int getPassoutYearIndex() {
        return passoutYearIndex;
    }

    public void setCourseTypeIndex(int courseTypeIndex) {
        this.courseTypeIndex = courseTypeIndex;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public void setEducationNameIndex(int educationNameIndex) {
        this.educationNameIndex = educationNameIndex;
    }

    public void setEducationStreamIndex(int educationStreamIndex) {
        this.educationStreamIndex = educationStreamIndex;
    }

    public void setIntstitueName(String intstitueName) {
        this.intstitueName = intstitueName;
    }

    public void setPassoutYearIndex(int passoutYearIndex) {
        this.passoutYearIndex = passoutYearIndex;
    }

    @Override
    public String toString() {
        return "EducationDetailModel{" +
                "educationNameIndex=" + educationNameIndex +
                ", educationStreamIndex=" + educationStreamIndex +
                ", intstitueName='" + intstitueName + '\'' +
                ", courseTypeIndex=" + courseTypeIndex +
                ", passoutYearIndex=" + passoutYearIndex +
                ", educationId='" + educationId + '\'' +
                '}';
    }

    // Orders by the position of the education level in the known list, highest position first.
    @Override
    public int compareTo(EducationDetailModel at) {
        Integer index = 0, index2 = 0;
        // Finds this entry's position. Level 12 becomes key "12", the mapped name is searched for
        // in EDUCATION_NAMES, and its index is kept. A level missing from the map, or a name not
        // in the array, leaves index 0, the same as the first name.
        for (int i = 0; i < Keys.EDUCATION_NAMES.length; i++) {

            String thisName = Keys.EDUCATION_NAME_BY_ID.get(this.getEducationNameIndex() + "");

            if (thisName != null
                    && thisName
                    .equals(Keys.EDUCATION_NAMES[i])) {
                index = i;

                break;
            }
        }

        // Same lookup for the other entry.
        for (int i = 0; i < Keys.EDUCATION_NAMES.length; i++) {

            String thisName = Keys.EDUCATION_NAME_BY_ID.get(at
                    .getEducationNameIndex() + "");

            if (thisName != null
                    && thisName
                    .equals(Keys.EDUCATION_NAMES[i])) {

                index2 = i;

                break;
            }
        }

        // The comparison is reversed: positions 2 for this and 5 for the other give 5.compareTo(2)
        // > 0, so this entry sorts after the other.
        return index2.compareTo(index);
    }
}
