/*
 * A serializable certification record holding a name, a year and an id, with plain accessors and a
 * toString that prints all three fields.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class CertificationResultsModel implements Serializable {

    String certification_name = "";
    /**
     * 0 until set; the setter does not check the range.
     */
    int certification_year = 0;
    String id="";

    @Override
    public String toString() {
        return "CertificationResultsModel{" +
                "certification_year=" + certification_year +
                ", certification_name='" + certification_name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public String getCertification_name() {
        return certification_name;
    }

    public int getCertification_year() {
        return certification_year;
    }

    public String getId() {
        return id;
    }

    public void setCertification_name(String certification_name) {
        this.certification_name = certification_name;
    }

    public void setCertification_year(int certification_year) {
        this.certification_year = certification_year;
    }


    public void setId(String id) {
        this.id = id;
    }
}
