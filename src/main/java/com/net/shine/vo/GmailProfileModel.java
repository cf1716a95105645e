/*
 * Holds the username, email and phone that the three-argument constructor stores in the fields n,
 * e and p, each starting as an empty string.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class GmailProfileModel implements Serializable {
    // short field names double as serialized keys
    private String n = "";
    private String e = "";
    private String p="";

	public GmailProfileModel() {
    }

	/**
	 * Copies the three string references from model. Strings are immutable, so the copy stays
	 * independent, and a null model throws NullPointerException.
	 */
	public GmailProfileModel(GmailProfileModel model) {
		this.n = model.n;
		this.e = model.e;
		this.p = model.p;
	}

	public GmailProfileModel(String username, String email, String phone) {
		this.n = username;
		this.e = email;
		this.p = phone;
	}

	public String getEmail() {
        return e;
    }

    public String getPhone() {
        return p;
    }

    public String getUsername() {
        return n;
    }

    public void setEmail(String email) {
        this.e = email;
    }

    public void setPhone(String phone) {
        this.p = phone;
    }

    public void setUsername(String username) {
        this.n = username;
    }

	/**
	 * Prints the raw field values after the labels n, e and p, with no escaping of the values.
	 */
	@Override
	public String toString() {
		return "n : " + n + " e : " + e + " p :" + p;

	}
}
