/*
 * Gson maps a response with two string fields, message and executeResult, and one nested jlxq
 * object into this holder. Keys are fixed by @SerializedName, and a missing key leaves its field
 * null.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeDetailReturnDataBean {

    @SerializedName("message")
    private String message;
    @SerializedName("executeResult")
    private String executeResult;
    @SerializedName("jlxq")
    private JlxqBean jlxq;

    public JlxqBean getJlxq() {
        return jlxq;
    }

    public void setJlxq(JlxqBean jlxq) {
        this.jlxq = jlxq;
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
