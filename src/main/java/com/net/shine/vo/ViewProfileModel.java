package com.net.shine.vo;

import java.io.Serializable;

/**
 * 
 * This pojo will hold the information of View Profile.
 *
 */
public class ViewProfileModel implements Serializable {

	/**
	 * Public fields default to "", 0 and false until assigned.
	 */
	public String company_id = "", company_name = "";

	public String timestamp ="";

	public int activity_type = 0;

	public boolean isViewed = false;
}
