/*
 * Holds the criteria of one job search as a mutable, serializable set of fields: text values such
 * as keyword and location, numeric tags beside several of them, custom job alert fields, and
 * boolean flags. Each getter and setter reads or writes only its own field, with no checks and no
 * link between fields, so keeping a text value and its tag in step is up to callers. Strings start
 * as "", numbers at 0 and flags at false, so a fresh object reads as an empty search. toString
 * reports five of the fields.
 */
package com.net.shine.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized under the old shape then fail to deserialize.
 */
@SuppressWarnings("serial")
public class SimpleSearchVO implements Serializable {

	/**
	 * The "" defaults hold only until a setter runs, since setters store null as given.
	 */
	private String keyword = "";
	private String location = "";
	
	private String customJobAlertLocTag = "";
	/**
	 * minExp, minSal, funcArea and indusType each sit beside an int tag; setting one of a pair
	 * never updates the other.
	 */
	private String minExp = "";
	private int minExpTag = 0;
	private String customJobAlertLocText = "";
	
	private String minSal = "";
	private int minSalTag = 0;

	private String funcArea = "";
	private int funcAreaTag = 0;
	/**
	 * Unlike funcAreaTag, this tag is a String, and nothing here converts between the two.
	 */
	private String customJobAlerMinfuncAreaTag = "";
	
	private String indusType = "";
	private int indusTypeTag = 0;
	private String customJobAlerIndusTypeTag = "";
	private String customJobAlertName = "";
	private String url = "";

	private boolean fromJD;
	private boolean isAdvanceSearch;
	private boolean fromSimilarJobs;
	private boolean fromSliderSearch;
	private boolean hideModifySearchButton;
	
	private String rect_id = "";
	private String jobId = "";
	/**
	 * Starts at 0 and is stored unchanged; this class never reads or compares it.
	 */
	private long customJobLastUpdateTime = 0;
	/**
	 * locationTag is a long while the other tags are int, so a caller copying between them must
	 * narrow it.
	 */
	private long locationTag = 0;
	private String companyId = "";
	private boolean homeFrg;

	
	/**
	 * Does nothing; every default comes from the field initializers above.
	 */
	public SimpleSearchVO() {
		
	}
	
	public String getCompanyId() {
		return companyId;
	}

	public String getCustomJobAlerIndusTypeTag() {
		return customJobAlerIndusTypeTag;
	}

	public String getCustomJobAlerMinfuncAreaTag() {
		return customJobAlerMinfuncAreaTag;
	}

	public String getCustomJobAlertLocTag() {
		return customJobAlertLocTag;
	}

	public String getCustomJobAlertLocText() {
		return customJobAlertLocText;
	}

	public String getCustomJobAlertName() {
		return customJobAlertName;
	}

	public long getCustomJobLastUpdateTime() {
		return customJobLastUpdateTime;
	}

	public String getFuncArea() {
		return funcArea;
	}

	public int getFuncAreaTag() {
		return funcAreaTag;
	}

	public String getIndusType() {
		return indusType;
	}

	public int getIndusTypeTag() {
		return indusTypeTag;
	}

	public String getJobId() {
		return jobId;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLocation() {
		return location;
	}

	public long getLocationTag() {
		return locationTag;
	}

	public String getMinExp() {
		return minExp;
	}

	public int getMinExpTag() {
		return minExpTag;
	}

	public String getMinSal() {
		return minSal;
	}

	public int getMinSalTag() {
		return minSalTag;
	}

	public String getRect_id() {
		return rect_id;
	}

	public String getUrl() {
		return url;
	}

	public boolean isAdvanceSearch() {
		return isAdvanceSearch;
	}

	public boolean isFromJD() {
		return fromJD;
	}

	public boolean isFromSimilarJobs() {
		return fromSimilarJobs;
	}

	public boolean isFromSliderSearch() {
		return fromSliderSearch;
	}

	public boolean isHideModifySearchButton() {
		return hideModifySearchButton;
	}

	public boolean isHomeFrg() {
		return homeFrg;
	}

	/**
	 * The setter drops the "is" prefix that the field and its getter keep.
	 */
	public void setAdvanceSearch(boolean isAdvanceSearch) {
		this.isAdvanceSearch = isAdvanceSearch;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCustomJobAlerIndusTypeTag(String customJobAlerIndusTypeTag) {
		this.customJobAlerIndusTypeTag = customJobAlerIndusTypeTag;
	}

	public void setCustomJobAlerMinfuncAreaTag(String customJobAlerMinfuncAreaTag) {
		this.customJobAlerMinfuncAreaTag = customJobAlerMinfuncAreaTag;
	}

	public void setCustomJobAlertLocTag(String customJobAlertLocTag) {
		this.customJobAlertLocTag = customJobAlertLocTag;
	}

	public void setCustomJobAlertLocText(String customJobAlertLocText) {
		this.customJobAlertLocText = customJobAlertLocText;
	}

	public void setCustomJobAlertName(String customJobAlertName) {
		this.customJobAlertName = customJobAlertName;
	}

	public void setCustomJobLastUpdateTime(long customJobLastUpdateTime) {
		this.customJobLastUpdateTime = customJobLastUpdateTime;
	}

	public void setFromJD(boolean fromJD) {
		this.fromJD = fromJD;
	}

	public void setFromSimilarJobs(boolean fromSimilarJobs) {
		this.fromSimilarJobs = fromSimilarJobs;
	}

	public void setFromSliderSearch(boolean fromSliderSearch) {
		this.fromSliderSearch = fromSliderSearch;
	}

	public void setFuncArea(String funcArea) {
		this.funcArea = funcArea;
	}

	public void setFuncAreaTag(int funcAreaTag) {
		this.funcAreaTag = funcAreaTag;
	}

	public void setHideModifySearchButton(boolean hideModifySearchButton) {
		this.hideModifySearchButton = hideModifySearchButton;
	}

	public void setHomeFrg(boolean homeFrg) {
		this.homeFrg = homeFrg;
	}

	public void setIndusType(String indusType) {
		this.indusType = indusType;
	}

	public void setIndusTypeTag(int indusTypeTag) {
		this.indusTypeTag = indusTypeTag;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLocationTag(long locationTag) {
		this.locationTag = locationTag;
	}

	public void setMinExp(String minExp) {
		this.minExp = minExp;
	}

	public void setMinExpTag(int minExpTag) {
		this.minExpTag = minExpTag;
	}

	public void setMinSal(String minSal) {
		this.minSal = minSal;
	}

	public void setMinSalTag(int minSalTag) {
		this.minSalTag = minSalTag;
	}

	public void setRect_id(String rect_id) {
		this.rect_id = rect_id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Uses plain string concatenation, so a null field prints as "null"; with keyword "java" and
	 * everything else at its default the result is "Keyword= java Location=  MinExp=  MinSal=
	 * FunctionalArea " with one space after the last label. Tags, flags, ids and alert fields are
	 * left out.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		String text = "Keyword= " + keyword + " Location= " + location + " MinExp= " +
				minExp + " MinSal= " + minSal + " FunctionalArea " + funcArea;
		sb.append(text);
		return sb.toString();
	}
	
	
}
