package com.net.shine.vo;

/**
 * model class for linkedin apply response
 * 
 */
public class SocialApplyResponseModel {
	
	/**
	 * Public fields with no accessors. Both are null until assigned.
	 */
	public String job_id;
	public String token;
	
	public SocialApplyResponseModel () {
		
	}
}
