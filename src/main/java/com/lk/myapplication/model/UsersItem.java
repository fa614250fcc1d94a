/*
 * Gson model for one element of the "Users" array, read from the keys "sr_no" and "userid".
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class UsersItem{

	@SerializedName("sr_no")
	private String srNo;

	@SerializedName("userid")
	private String userid;

	public void setSrNo(String srNo){
		this.srNo = srNo;
	}

	public String getSrNo(){
		return srNo;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}
}
