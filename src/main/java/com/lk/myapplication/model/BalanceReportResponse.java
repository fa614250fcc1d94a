/*
 * Gson model for a balance report: one user id and five balance figures, each read from the JSON
 * key named on it. Every field is a String, so figures arrive as text and any key missing from the
 * response leaves its field null.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder with no checks; the setters accept any value, including null.
 */
public class BalanceReportResponse{

	/**
	 * Gson matches these names exactly and case-sensitively, so the JSON spelling, not the Java
	 * name, must follow the server.
	 */
	@SerializedName("internationalBalance")
	private String internationalBalance;

	@SerializedName("otpBalance")
	private String otpBalance;

	@SerializedName("promoDNDBalance")
	private String promoDNDBalance;

	@SerializedName("promotionalBalance")
	private String promotionalBalance;

	@SerializedName("transactionalBalance")
	private String transactionalBalance;

	/**
	 * Lower-case "userid" here; a response spelling it differently leaves this null.
	 */
	@SerializedName("userid")
	private String userid;

	public void setPromotionalBalance(String promotionalBalance){
		this.promotionalBalance = promotionalBalance;
	}

	public String getPromotionalBalance(){
		return promotionalBalance;
	}

	public void setInternationalBalance(String internationalBalance){
		this.internationalBalance = internationalBalance;
	}

	public String getInternationalBalance(){
		return internationalBalance;
	}

	public void setTransactionalBalance(String transactionalBalance){
		this.transactionalBalance = transactionalBalance;
	}

	public String getTransactionalBalance(){
		return transactionalBalance;
	}

	public void setPromoDNDBalance(String promoDNDBalance){
		this.promoDNDBalance = promoDNDBalance;
	}

	public String getPromoDNDBalance(){
		return promoDNDBalance;
	}

	public void setUserid(String userid){
		this.userid = userid;
	}

	public String getUserid(){
		return userid;
	}

	public void setOtpBalance(String otpBalance){
		this.otpBalance = otpBalance;
	}

	public String getOtpBalance(){
		return otpBalance;
	}
}
