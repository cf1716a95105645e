/*
 * A serializable pair of a candidate id and its list of skill results.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class BulkSkillsResultsModel implements Serializable{

    public String candidate_id="";
    public ArrayList<SkillsResultsModel> skills_data = new ArrayList<SkillsResultsModel>();
}
