/*
 * Holds one page of non-connection results: total count, page number, next and previous strings,
 * and a list of DiscoverModel.Company.CompanyData.Friends entries, all five shown by toString.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ShineNonConnectionModel implements Serializable {

	public int total_count = 0;
	public int page_no = 0;

	public String next = "";

	public String previous = "";

	public ArrayList<DiscoverModel.Company.CompanyData.Friends> results = new ArrayList<>();

	@Override
	public String toString() {
		return "ShineNonConnectionModel{" +
				"total_count=" + total_count +
				", page_no=" + page_no +
				", next='" + next + '\'' +
				", previous='" + previous + '\'' +
				", results=" + results +
				'}';
	}
}
