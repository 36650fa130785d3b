/*
 * Holds one submitted-resume record as ten String fields with plain accessors, a constructor that
 * pre-fills most of them, and a toString that prints every field. It implements Serializable, so
 * an instance can go through Java object serialization.
 */
package com.galvefen.moible.gyrc_ee.bean;

import java.io.Serializable;

public class JltzsBean implements Serializable {


    private String dwxx_id;//单位信息id
    private String grjl_id;//简历id
    private String jlly;//简历来源
    private String sctxlj;//上传头像路径
    private String tdjl_id;//投递简历id
    private String tdrq;//投递日期
    private String txfwdmc;//投向服务点名称
    private String txkhdmc;//投向客户经理名称
    private String yhxm;//姓名
    private String zwmc;//职位名称


    /**
     * Sets eight of the ten fields to empty strings, so their getters return "" rather than null
     * on a new instance. yhxm and zwmc are not set here and stay null until their setters run, so
     * code reading those two must still handle null.
     */
    public JltzsBean() {
        this.dwxx_id = "";
        this.grjl_id = "";
        this.jlly = "";
        this.sctxlj = "";
        this.tdjl_id = "";
        this.tdrq = "";
        this.txfwdmc = "";
        this.txkhdmc = "";
    }

    public String getTxkhdmc() {
        return txkhdmc;
    }

    /**
     * Each setter stores the value as given with no check, so passing null replaces the
     * constructor's empty default.
     */
    public void setTxkhdmc(String txkhdmc) {
        this.txkhdmc = txkhdmc;
    }


    public String getDwxx_id() {
        return dwxx_id;
    }

    public void setDwxx_id(String dwxx_id) {
        this.dwxx_id = dwxx_id;
    }

    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getJlly() {
        return jlly;
    }

    public void setJlly(String jlly) {
        this.jlly = jlly;
    }

    public String getSctxlj() {
        return sctxlj;
    }

    public void setSctxlj(String sctxlj) {
        this.sctxlj = sctxlj;
    }

    public String getTdjl_id() {
        return tdjl_id;
    }

    public void setTdjl_id(String tdjl_id) {
        this.tdjl_id = tdjl_id;
    }

    public String getTdrq() {
        return tdrq;
    }

    public void setTdrq(String tdrq) {
        this.tdrq = tdrq;
    }

    public String getTxfwdmc() {
        return txfwdmc;
    }

    public void setTxfwdmc(String txfwdmc) {
        this.txfwdmc = txfwdmc;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    /**
     * Prints each value in single quotes, in declaration order. A field that is still null prints
     * as the text null, so a fresh instance shows yhxm='null' and zwmc='null' while the eight
     * pre-filled fields show ''.
     */
    @Override
    public String toString() {
        return "JltzsBean{" +
                "dwxx_id='" + dwxx_id + '\'' +
                ", grjl_id='" + grjl_id + '\'' +
                ", jlly='" + jlly + '\'' +
                ", sctxlj='" + sctxlj + '\'' +
                ", tdjl_id='" + tdjl_id + '\'' +
                ", tdrq='" + tdrq + '\'' +
                ", txfwdmc='" + txfwdmc + '\'' +
                ", txkhdmc='" + txkhdmc + '\'' +
                ", yhxm='" + yhxm + '\'' +
                ", zwmc='" + zwmc + '\'' +
                '}';
    }
}
