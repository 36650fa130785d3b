/*
 * Gson target for a payload with message and executeResult strings and an xxlb object bound to
 * XxlbBeanOld. @SerializedName fixes each JSON key, so the fields can be renamed without changing
 * which keys they read.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

//解析消息列表的returndata数据
public class MsgReturnDataBean {

    @SerializedName("message")
    private String message;
    @SerializedName("executeResult")
    private String executeResult;
    @SerializedName("xxlb")
    private XxlbBeanOld xxlb;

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

    public XxlbBeanOld getXxlb() {
        return xxlb;
    }

    public void setXxlb(XxlbBeanOld xxlb) {
        this.xxlb = xxlb;
    }

}
