/*
 * Gson fills the single field from the "groupName" key; there is no setter.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class GroupDetailsItem{

	@SerializedName("groupName")
	private String groupName;

	public String getGroupName(){
		return groupName;
	}
}
