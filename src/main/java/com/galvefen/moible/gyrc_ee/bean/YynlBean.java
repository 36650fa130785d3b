/*
 * Holds one record of ten string fields that Gson fills from the JSON keys named in
 * @SerializedName, exposed through plain getters and setters with no logic.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class YynlBean {

    /**
     * Keys absent from the JSON leave their fields null, so any getter may return null.
     */
    @SerializedName("yynl_id")
    private String yynl_id;

    @SerializedName("grjl_id")
    private String grjl_id;

    /**
     * wyyz, dxnl and tsnl each have a matching field ending in mc; the two in each pair are set
     * separately and no setter updates the other.
     */
    @SerializedName("wyyz")
    private String wyyz;
    @SerializedName("dxnl")
    private String dxnl;
    @SerializedName("tsnl")
    private String tsnl;
    @SerializedName("wyyzmc")
    private String wyyzmc;
    @SerializedName("dxnlmc")
    private String dxnlmc;
    @SerializedName("tsnlmc")
    private String tsnlmc;
    /**
     * cjrq and xgrq are plain strings, so whatever text arrives is stored as is and never parsed
     * or compared here.
     */
    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;

    public String getYynl_id() {
        return yynl_id;
    }

    public void setYynl_id(String yynl_id) {
        this.yynl_id = yynl_id;
    }

    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getWyyz() {
        return wyyz;
    }

    public void setWyyz(String wyyz) {
        this.wyyz = wyyz;
    }

    public String getDxnl() {
        return dxnl;
    }

    public void setDxnl(String dxnl) {
        this.dxnl = dxnl;
    }

    public String getTsnl() {
        return tsnl;
    }

    public void setTsnl(String tsnl) {
        this.tsnl = tsnl;
    }

    public String getWyyzmc() {
        return wyyzmc;
    }

    public void setWyyzmc(String wyyzmc) {
        this.wyyzmc = wyyzmc;
    }

    public String getDxnlmc() {
        return dxnlmc;
    }

    public void setDxnlmc(String dxnlmc) {
        this.dxnlmc = dxnlmc;
    }

    public String getTsnlmc() {
        return tsnlmc;
    }

    public void setTsnlmc(String tsnlmc) {
        this.tsnlmc = tsnlmc;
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
