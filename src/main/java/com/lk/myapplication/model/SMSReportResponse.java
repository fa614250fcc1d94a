/*
 * Gson model for an SMS delivery report holding a count per outcome plus a total. All counts are
 * Strings, so callers must parse them before doing arithmetic, and a key absent from the JSON
 * leaves null. Nothing here checks that the outcome counts add up to totalSMS.
 */
package com.lk.myapplication.model;

import com.google.gson.annotations.SerializedName;

public class SMSReportResponse {

    /**
     * The JSON key "NDNCDenied" maps to the field nDNCDenied, whose accessors are getNDNCDenied
     * and setNDNCDenied.
     */
    @SerializedName("NDNCDenied")
    private String nDNCDenied;

    /**
     * Text, not a number; an empty or non-numeric value passes through unchanged.
     */
    @SerializedName("totalSMS")
    private String totalSMS;

    @SerializedName("drNotAvailable")
    private String drNotAvailable;

    /**
     * Matched on the exact key "inQue" as spelled.
     */
    @SerializedName("inQue")
    private String inQue;

    @SerializedName("pending")
    private String pending;

    @SerializedName("undelivered")
    private String undelivered;

    @SerializedName("delivered")
    private String delivered;

    @SerializedName("block")
    private String block;

    @SerializedName("failed")
    private String failed;

    @SerializedName("sent")
    private String sent;

    public void setNDNCDenied(String nDNCDenied) {
        this.nDNCDenied = nDNCDenied;
    }

    public String getNDNCDenied() {
        return nDNCDenied;
    }

    public void setTotalSMS(String totalSMS) {
        this.totalSMS = totalSMS;
    }

    public String getTotalSMS() {
        return totalSMS;
    }

    public void setDrNotAvailable(String drNotAvailable) {
        this.drNotAvailable = drNotAvailable;
    }

    public String getDrNotAvailable() {
        return drNotAvailable;
    }

    public void setInQue(String inQue) {
        this.inQue = inQue;
    }

    public String getInQue() {
        return inQue;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getPending() {
        return pending;
    }

    public void setUndelivered(String undelivered) {
        this.undelivered = undelivered;
    }

    public String getUndelivered() {
        return undelivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBlock() {
        return block;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public String getFailed() {
        return failed;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getSent() {
        return sent;
    }
}
