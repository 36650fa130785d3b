/*
 * Holds one record of string fields read from JSON by Gson. Each field is bound to its JSON key
 * through @SerializedName, so the two underscore keys, grjl_id and tdjl_id, land in the camelCase
 * fields grjlId and tdjlId. Those two values can be read through both a camelCase getter and an
 * underscore getter that share the same field. The class implements Serializable and every field
 * is a String, so all of its state can pass through Java serialization.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RclbBean implements Serializable {

    /**
     * Every key matches its field name except the two id fields below. The annotation, not the
     * field name, decides the key, so a renamed field keeps its binding only while the annotation
     * stays.
     */
    @SerializedName("xm")
    private String xm;
    @SerializedName("xb")
    private String xb;
    @SerializedName("szds")
    private String szds;
    @SerializedName("gzjy")
    private String gzjy;
    @SerializedName("xl")
    private String xl;
    @SerializedName("yxc")
    private String yxc;
    @SerializedName("yxd")
    private String yxd;
    @SerializedName("zjgzzw")
    private String zjgzzw;
    @SerializedName("zjgzsj")
    private String zjgzsj;
    @SerializedName("sctxlj")
    private String sctxlj;
    @SerializedName("txfwdmc")
    private String txfwdmc;
    @SerializedName("txkhdmc")
    private String txkhdmc;
    /**
     * Without this annotation Gson would look for the key grjlId, and a payload carrying grjl_id
     * would leave the field null.
     */
    @SerializedName("grjl_id")
    private String grjlId;
    /**
     * Uses the same mapping as above: the JSON key tdjl_id fills the field tdjlId.
     */
    @SerializedName("tdjl_id")
    private String tdjlId;
    @SerializedName("sfgm")
    private String sfgm;
    @SerializedName("sfsc")
    private String sfsc;
    @SerializedName("sfyy")
    private String sfyy;
    /**
     * zjgzsjq and zjgzsjz are stored beside zjgzsj as separate strings. Nothing in the class
     * derives one from another or keeps them in step.
     */
    @SerializedName("zjgzsjq")
    private String zjgzsjq;
    @SerializedName("zjgzsjz")
    private String zjgzsjz;

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getSzds() {
        return szds;
    }

    public void setSzds(String szds) {
        this.szds = szds;
    }

    public String getGzjy() {
        return gzjy;
    }

    public void setGzjy(String gzjy) {
        this.gzjy = gzjy;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getYxc() {
        return yxc;
    }

    public void setYxc(String yxc) {
        this.yxc = yxc;
    }

    public String getYxd() {
        return yxd;
    }

    public void setYxd(String yxd) {
        this.yxd = yxd;
    }

    public String getZjgzzw() {
        return zjgzzw;
    }

    public void setZjgzzw(String zjgzzw) {
        this.zjgzzw = zjgzzw;
    }

    public String getZjgzsj() {
        return zjgzsj;
    }

    public void setZjgzsj(String zjgzsj) {
        this.zjgzsj = zjgzsj;
    }

    public String getSctxlj() {
        return sctxlj;
    }

    public void setSctxlj(String sctxlj) {
        this.sctxlj = sctxlj;
    }

    public String getTxfwdmc() {
        return txfwdmc;
    }

    public void setTxfwdmc(String txfwdmc) {
        this.txfwdmc = txfwdmc;
    }

    public String getTxkhdmc() {
        return txkhdmc;
    }

    public void setTxkhdmc(String txkhdmc) {
        this.txkhdmc = txkhdmc;
    }

    public String getGrjlId() {
        return grjlId;
    }

    public void setGrjlId(String grjlId) {
        this.grjlId = grjlId;
    }

    public String getTdjlId() {
        return tdjlId;
    }

    /**
     * Returns the same field as getGrjlId. There is no matching underscore setter, so the value is
     * written only through setGrjlId or by Gson.
     */
    public String getGrjl_id() {
        return grjlId;
    }

    /**
     * Reads tdjlId just as getTdjlId does, so both getters always agree.
     */
    public String getTdjl_id() {
        return tdjlId;
    }

    public void setTdjlId(String tdjlId) {
        this.tdjlId = tdjlId;
    }

    public String getSfgm() {
        return sfgm;
    }

    public void setSfgm(String sfgm) {
        this.sfgm = sfgm;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getZjgzsjq() {
        return zjgzsjq;
    }

    public void setZjgzsjq(String zjgzsjq) {
        this.zjgzsjq = zjgzsjq;
    }

    public String getZjgzsjz() {
        return zjgzsjz;
    }

    public void setZjgzsjz(String zjgzsjz) {
        this.zjgzsjz = zjgzsjz;
    }

    @Override
    public String toString() {
        // Prints every field, though not in declaration order: zjgzsjq and zjgzsjz follow zjgzsj
        // here. A null field shows as 'null' inside the quotes.
        return "RclbBean{" +
                "xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", szds='" + szds + '\'' +
                ", gzjy='" + gzjy + '\'' +
                ", xl='" + xl + '\'' +
                ", yxc='" + yxc + '\'' +
                ", yxd='" + yxd + '\'' +
                ", zjgzzw='" + zjgzzw + '\'' +
                ", zjgzsj='" + zjgzsj + '\'' +
                ", zjgzsjq='" + zjgzsjq + '\'' +
                ", zjgzsjz='" + zjgzsjz + '\'' +
                ", sctxlj='" + sctxlj + '\'' +
                ", txfwdmc='" + txfwdmc + '\'' +
                ", txkhdmc='" + txkhdmc + '\'' +
                ", grjlId='" + grjlId + '\'' +
                ", tdjlId='" + tdjlId + '\'' +
                ", sfgm='" + sfgm + '\'' +
                ", sfsc='" + sfsc + '\'' +
                ", sfyy='" + sfyy + '\'' +
                '}';
    }
}
