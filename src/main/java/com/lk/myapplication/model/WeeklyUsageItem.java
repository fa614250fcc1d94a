/*
 * Gson model for one day of weekly usage; both date and usage are kept as unparsed strings.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class WeeklyUsageItem{

	@SerializedName("date")
	private String date;

	@SerializedName("usage")
	private String usage;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setUsage(String usage){
		this.usage = usage;
	}

	public String getUsage(){
		return usage;
	}
}
