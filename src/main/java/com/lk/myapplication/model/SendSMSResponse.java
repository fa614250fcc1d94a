/*
 * Gson model holding one string read from the "smslist" key; null if the key is absent.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class SendSMSResponse {

    @SerializedName("smslist")
    private String smslist;

    public void setSmslist(String smslist) {
        this.smslist = smslist;
    }

    public String getSmslist() {
        return smslist;
    }
}
