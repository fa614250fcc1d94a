/*
 * Gson model for one sender id entry; its keys "Trans" and "Promo" are capitalised and matched
 * exactly.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class SenderidListItem{

	@SerializedName("Trans")
	private String trans;

	@SerializedName("Promo")
	private String promo;

	public void setTrans(String trans){
		this.trans = trans;
	}

	public String getTrans(){
		return trans;
	}

	public void setPromo(String promo){
		this.promo = promo;
	}

	public String getPromo(){
		return promo;
	}
}
