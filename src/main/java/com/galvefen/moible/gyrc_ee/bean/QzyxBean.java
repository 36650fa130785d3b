/*
 * Flat Gson record of twenty-one String fields, each pinned to a JSON key by @SerializedName, with
 * plain getters and setters and no logic. Absent keys leave fields null, and numbers or booleans
 * in the reply are stored as their text, e.g. 3 as "3".
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class QzyxBean {
    /**
     * The only field whose Java name differs from its key. Binding follows the annotation, so
     * renaming qzyxId is harmless, while editing qzyx_id breaks it.
     */
    @SerializedName("qzyx_id")
    private String qzyxId;
    @SerializedName("zwlb")
    private String zwlb;
    /**
     * Several keys come in pairs of a bare name and the same name plus mc, such as zwlb and
     * zwlbmc. Each is bound and stored on its own, so setting one never updates its partner.
     */
    @SerializedName("zwlbmc")
    private String zwlbmc;
    @SerializedName("hylb")
    private String hylb;
    @SerializedName("hylbmc")
    private String hylbmc;
    @SerializedName("qwxzq")
    private String qwxzq;
    @SerializedName("qwxzqmc")
    private String qwxzqmc;
    /**
     * qwxzq and qwxzz are separate pairs, each with its own mc name, and nothing checks any
     * relation between the two values.
     */
    @SerializedName("qwxzz")
    private String qwxzz;
    @SerializedName("qwxzzmc")
    private String qwxzzmc;
    @SerializedName("gzxz")
    private String gzxz;
    @SerializedName("gzxzmc")
    private String gzxzmc;
    @SerializedName("yqtj")
    private String yqtj;
    /**
     * gzdsfmc, gzdsmc and gzdqjdmc exist only in the mc form with no bare field beside them, while
     * gzdq has both gzdq and gzdqmc.
     */
    @SerializedName("gzdsfmc")
    private String gzdsfmc;
    @SerializedName("gzdsmc")
    private String gzdsmc;
    @SerializedName("gzdqmc")
    private String gzdqmc;
    @SerializedName("gzdqjdmc")
    private String gzdqjdmc;
    @SerializedName("gzdq")
    private String gzdq;
    @SerializedName("gzzt")
    private String gzzt;
    @SerializedName("gzztmc")
    private String gzztmc;
    /**
     * cjrq and xgrq are kept as raw strings with no parsing or format check, so comparing or
     * sorting them works on their text.
     */
    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;

    /**
     * Getters return the stored reference directly, including null, so display code must handle
     * missing values.
     */
    public String getQzyxId() {
        return qzyxId;
    }

    public void setQzyxId(String qzyxId) {
        this.qzyxId = qzyxId;
    }

    public String getZwlb() {
        return zwlb;
    }

    public void setZwlb(String zwlb) {
        this.zwlb = zwlb;
    }

    public String getZwlbmc() {
        return zwlbmc;
    }

    public void setZwlbmc(String zwlbmc) {
        this.zwlbmc = zwlbmc;
    }

    public String getHylb() {
        return hylb;
    }

    public void setHylb(String hylb) {
        this.hylb = hylb;
    }

    public String getHylbmc() {
        return hylbmc;
    }

    public void setHylbmc(String hylbmc) {
        this.hylbmc = hylbmc;
    }

    public String getQwxzq() {
        return qwxzq;
    }

    public void setQwxzq(String qwxzq) {
        this.qwxzq = qwxzq;
    }

    public String getQwxzqmc() {
        return qwxzqmc;
    }

    public void setQwxzqmc(String qwxzqmc) {
        this.qwxzqmc = qwxzqmc;
    }

    public String getQwxzz() {
        return qwxzz;
    }

    public void setQwxzz(String qwxzz) {
        this.qwxzz = qwxzz;
    }

    public String getQwxzzmc() {
        return qwxzzmc;
    }

    public void setQwxzzmc(String qwxzzmc) {
        this.qwxzzmc = qwxzzmc;
    }

    public String getGzxz() {
        return gzxz;
    }

    public void setGzxz(String gzxz) {
        this.gzxz = gzxz;
    }

    public String getGzxzmc() {
        return gzxzmc;
    }

    public void setGzxzmc(String gzxzmc) {
        this.gzxzmc = gzxzmc;
    }

    public String getYqtj() {
        return yqtj;
    }

    public void setYqtj(String yqtj) {
        this.yqtj = yqtj;
    }

    public String getGzdsfmc() {
        return gzdsfmc;
    }

    public void setGzdsfmc(String gzdsfmc) {
        this.gzdsfmc = gzdsfmc;
    }

    public String getGzdsmc() {
        return gzdsmc;
    }

    public void setGzdsmc(String gzdsmc) {
        this.gzdsmc = gzdsmc;
    }

    public String getGzdqmc() {
        return gzdqmc;
    }

    public void setGzdqmc(String gzdqmc) {
        this.gzdqmc = gzdqmc;
    }

    public String getGzdqjdmc() {
        return gzdqjdmc;
    }

    public void setGzdqjdmc(String gzdqjdmc) {
        this.gzdqjdmc = gzdqjdmc;
    }

    public String getGzdq() {
        return gzdq;
    }

    public void setGzdq(String gzdq) {
        this.gzdq = gzdq;
    }

    public String getGzzt() {
        return gzzt;
    }

    public void setGzzt(String gzzt) {
        this.gzzt = gzzt;
    }

    public String getGzztmc() {
        return gzztmc;
    }

    public void setGzztmc(String gzztmc) {
        this.gzztmc = gzztmc;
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
