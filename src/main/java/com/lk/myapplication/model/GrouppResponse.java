/*
 * Gson maps the "groupDetails" array into the list, which stays null when the key is missing.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrouppResponse{

	@SerializedName("groupDetails")
	private List<GroupDetailsItem> groupDetails;

	public List<GroupDetailsItem> getGroupDetails(){
		return groupDetails;
	}
}
