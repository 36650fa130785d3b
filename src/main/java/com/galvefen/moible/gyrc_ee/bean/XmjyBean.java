/*
 * Holds one record of nine string fields that Gson fills from JSON using the key written in each
 * @SerializedName, exposed through plain getters and setters with no logic. Each annotation
 * repeats its field name, so a Java field can be renamed without changing the JSON mapping as long
 * as the annotation string stays the same.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class XmjyBean {
    /**
     * Gson writes only the keys present in the JSON, so any missing key leaves its field null and
     * every getter may return null.
     */
    @SerializedName("grjl_id")
    private String grjl_id;

    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;
    @SerializedName("xmjy_id")
    private String xmjy_id;
    @SerializedName("xmmc")
    private String xmmc;
    @SerializedName("xmms")
    private String xmms;
    @SerializedName("xmsjjs")
    private String xmsjjs;
    @SerializedName("xmsjks")
    private String xmsjks;
    @SerializedName("zwxj")
    private String zwxj;

    public String getXmjy_id() {
        return xmjy_id;
    }

    public void setXmjy_id(String xmjy_id) {
        this.xmjy_id = xmjy_id;
    }

    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmsjks() {
        return xmsjks;
    }

    public void setXmsjks(String xmsjks) {
        this.xmsjks = xmsjks;
    }

    public String getXmsjjs() {
        return xmsjjs;
    }

    public void setXmsjjs(String xmsjjs) {
        this.xmsjjs = xmsjjs;
    }

    public String getXmms() {
        return xmms;
    }

    public void setXmms(String xmms) {
        this.xmms = xmms;
    }

    public String getZwxj() {
        return zwxj;
    }

    public void setZwxj(String zwxj) {
        this.zwxj = zwxj;
    }

    public String getCjrq() {
        return cjrq;
    }

    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
    }

    public String getXgrq() {
        return xgrq;
    }

    public void setXgrq(String xgrq) {
        this.xgrq = xgrq;
    }
}
