/*
 * Gson model for a registration response that also carries a list of users. Serial numbers are
 * mixed in type: top_reseller_srno is text while user_srno and apptype are ints, so a missing int
 * key reads as 0 rather than null.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterMainResponse{

	@SerializedName("result")
	private String result;

	/**
	 * Kept as a String, unlike userSrno, so it takes whatever text the server sends.
	 */
	@SerializedName("top_reseller_srno")
	private String topResellerSrno;

	/**
	 * Gson fails the whole parse if this key holds text that is not a number; an absent key leaves
	 * 0.
	 */
	@SerializedName("apptype")
	private int apptype;

	@SerializedName("user_srno")
	private int userSrno;

	@SerializedName("utype")
	private String utype;

	/**
	 * The key is capitalised "Users" and matched exactly; each element becomes a UsersItem, and an
	 * absent key leaves null.
	 */
	@SerializedName("Users")
	private List<UsersItem> users;

	@SerializedName("userid")
	private String userid;

	@SerializedName("uniqueid")
	private String uniqueid;

	@SerializedName("parentUser")
	private String parentUser;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setTopResellerSrno(String topResellerSrno){
		this.topResellerSrno = topResellerSrno;
	}

	public String getTopResellerSrno(){
		return topResellerSrno;
	}

	public void setApptype(int apptype){
		this.apptype = apptype;
	}

	public int getApptype(){
		return apptype;
	}

	public void setUserSrno(int userSrno){
		this.userSrno = userSrno;
	}

	public int getUserSrno(){
		return userSrno;
	}

	public void setUtype(String utype){
		this.utype = utype;
	}

	public String getUtype(){
		return utype;
	}

	public void setUsers(List<UsersItem> users){
		this.users = users;
	}

	public List<UsersItem> getUsers(){
		return users;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	public void setUniqueid(String uniqueid){
		this.uniqueid = uniqueid;
	}

	public String getUniqueid(){
		return uniqueid;
	}

	public void setParentUser(String parentUser){
		this.parentUser = parentUser;
	}

	public String getParentUser(){
		return parentUser;
	}
}
