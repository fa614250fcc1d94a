/*
 * Gson model for the sender id list: a result string and one SenderidListItem per element of the
 * "senderidList" array.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SenderListResponse{

	@SerializedName("result")
	private String result;

	/**
	 * An absent array leaves this null rather than empty.
	 */
	@SerializedName("senderidList")
	private List<SenderidListItem> senderidList;

	public void setResult(String result){
		this.result = result;
	}

	public String getResult(){
		return result;
	}

	public void setSenderidList(List<SenderidListItem> senderidList){
		this.senderidList = senderidList;
	}

	public List<SenderidListItem> getSenderidList(){
		return senderidList;
	}
}
