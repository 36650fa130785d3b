/*
 * Holds a Gson-mapped result with executeResult and message strings and a nested msmb object,
 * which Gson builds as a MsmbBean. With accessors only, a missing key leaves the matching field
 * null.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class InvOfferReturnDataBean {
    @SerializedName("executeResult")
    private String executeResult;
    @SerializedName("message")
    private String message;
    @SerializedName("msmb")
    private MsmbBean msmb;

    public MsmbBean getMsmb() {
        return msmb;
    }

    public void setMsmb(MsmbBean msmb) {
        this.msmb = msmb;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }
}
