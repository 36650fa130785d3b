/*
 * Maps one JSON object of seventeen string values onto fields through Gson name annotations. Every
 * member is a plain getter or setter, so Gson fills the fields by reflection and callers read them
 * back with no conversion or checking.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class GzjyBean {
    /**
     * Every annotation equals its field name, which keeps snake_case keys such as gzjy_id and
     * grjl_id bound even if a field is renamed to camelCase, as JbzlBean and JltzBean do.
     */
    @SerializedName("gzjy_id")
    private String gzjy_id;
    @SerializedName("grjl_id")
    private String grjl_id;
    @SerializedName("dwmc")
    private String dwmc;
    /**
     * gzsjks and gzsjjs are independent strings; no ordering or format between them is enforced
     * here.
     */
    @SerializedName("gzsjks")
    private String gzsjks;
    @SerializedName("gzsjjs")
    private String gzsjjs;
    @SerializedName("zwmc")
    private String zwmc;
    /**
     * zwxjsq, szhy, dwxz and dwgm each sit beside a field of the same name plus mc. The two are
     * set separately, so updating one through its setter leaves the other unchanged, and they can
     * disagree.
     */
    @SerializedName("zwxjsq")
    private String zwxjsq;
    @SerializedName("zwxjsqmc")
    private String zwxjsqmc;
    @SerializedName("szhy")
    private String szhy;
    @SerializedName("szhymc")
    private String szhymc;
    @SerializedName("dwxz")
    private String dwxz;
    @SerializedName("dwxzmc")
    private String dwxzmc;
    @SerializedName("dwgm")
    private String dwgm;
    @SerializedName("dwgmmc")
    private String dwgmmc;
    /**
     * Gson reads a JSON number or boolean under any of these keys into the String field as its
     * text, and a missing key leaves the field null.
     */
    @SerializedName("gzms")
    private String gzms;
    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;

    public String getGzjy_id() {
        return gzjy_id;
    }

    public void setGzjy_id(String gzjy_id) {
        this.gzjy_id = gzjy_id;
    }

    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getGzsjks() {
        return gzsjks;
    }

    public void setGzsjks(String gzsjks) {
        this.gzsjks = gzsjks;
    }

    public String getGzsjjs() {
        return gzsjjs;
    }

    public void setGzsjjs(String gzsjjs) {
        this.gzsjjs = gzsjjs;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getZwxjsq() {
        return zwxjsq;
    }

    public void setZwxjsq(String zwxjsq) {
        this.zwxjsq = zwxjsq;
    }

    public String getZwxjsqmc() {
        return zwxjsqmc;
    }

    public void setZwxjsqmc(String zwxjsqmc) {
        this.zwxjsqmc = zwxjsqmc;
    }

    public String getSzhy() {
        return szhy;
    }

    public void setSzhy(String szhy) {
        this.szhy = szhy;
    }

    public String getSzhymc() {
        return szhymc;
    }

    public void setSzhymc(String szhymc) {
        this.szhymc = szhymc;
    }

    public String getDwxz() {
        return dwxz;
    }

    public void setDwxz(String dwxz) {
        this.dwxz = dwxz;
    }

    public String getDwxzmc() {
        return dwxzmc;
    }

    public void setDwxzmc(String dwxzmc) {
        this.dwxzmc = dwxzmc;
    }

    public String getDwgm() {
        return dwgm;
    }

    public void setDwgm(String dwgm) {
        this.dwgm = dwgm;
    }

    public String getDwgmmc() {
        return dwgmmc;
    }

    public void setDwgmmc(String dwgmmc) {
        this.dwgmmc = dwgmmc;
    }

    public String getGzms() {
        return gzms;
    }

    public void setGzms(String gzms) {
        this.gzms = gzms;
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
