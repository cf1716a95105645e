/*
 * Pairs a candidate id with a list of certification results, which Gson fills from the JSON key
 * certifications_data.
 */
package com.net.shine.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BulkCertificationResultModel {
    public String candidate_id="";
    @SerializedName("certifications_data")
    public ArrayList<CertificationResultsModel> certi_data = new ArrayList<CertificationResultsModel>();
}
