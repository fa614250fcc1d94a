/*
 * Gson model for the dashboard login response: a result string, three balance strings under short
 * keys, and a list of per-day usage entries. Any key absent from the JSON leaves its field null,
 * including the list.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashBordLoginResponse{

	@SerializedName("result")
	private String result;

	@SerializedName("ibalance")
	private String ibalance;

	@SerializedName("pbalance")
	private String pbalance;

	/**
	 * Each array element is parsed into a WeeklyUsageItem; a missing array gives null, not an
	 * empty list.
	 */
	@SerializedName("weeklyUsage")
	private List<WeeklyUsageItem> weeklyUsage;

	@SerializedName("tbalance")
	private String tbalance;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setIbalance(String ibalance){
		this.ibalance = ibalance;
	}

	public String getIbalance(){
		return ibalance;
	}

	public void setPbalance(String pbalance){
		this.pbalance = pbalance;
	}

	public String getPbalance(){
		return pbalance;
	}

	public void setWeeklyUsage(List<WeeklyUsageItem> weeklyUsage){
		this.weeklyUsage = weeklyUsage;
	}

	public List<WeeklyUsageItem> getWeeklyUsage(){
		return weeklyUsage;
	}

	public void setTbalance(String tbalance){
		this.tbalance = tbalance;
	}

	public String getTbalance(){
		return tbalance;
	}
}
