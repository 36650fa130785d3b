/*
 * Gson maps a response holding executeResult, message and a zwxxs list of ZwxxsBean into this
 * class, with each key fixed by @SerializedName.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnDataBean {

    @SerializedName("executeResult")
    private String executeResult;
    @SerializedName("message")
    private String message;
    /**
     * Left null, not empty, when the JSON has no zwxxs key, so callers must check it before
     * iterating.
     */
    @SerializedName("zwxxs")
    private List<ZwxxsBean> zwxxs;

    public String getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ZwxxsBean> getZwxxs() {
        return zwxxs;
    }

    public void setZwxxs(List<ZwxxsBean> zwxxs) {
        this.zwxxs = zwxxs;
    }
}
