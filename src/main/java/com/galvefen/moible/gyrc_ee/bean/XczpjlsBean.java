/*
 * Holds one record as thirteen string fields, each exposed through a plain getter and setter that
 * store and return the value with no check, conversion or derived result. Every field starts as
 * null and stays null until its setter runs, so any reader must allow for null. No field carries a
 * naming annotation, so any name-based mapping, such as Gson's default, matches JSON keys spelled
 * exactly like the fields, underscores included.
 */
package com.galvefen.moible.gyrc_ee.bean;

public class XczpjlsBean {

    /**
     * Values ending in _id are held as strings like the rest, so nothing here parses or compares
     * them, and any text given to a setter is kept unchanged.
     */
    private String dwxx_id;
    private String dwzw_id;
    private String grjl_id;
    private String jlly;
    private String sctxlj;
    private String sfyy;
    private String tdjl_id;
    private String tdrq;
    private String txfwdmc;
    private String txkhdmc;
    private String yhxm;
    private String zph_id;
    private String zwmc;

    public String getDwxx_id() {
        return dwxx_id;
    }

    public void setDwxx_id(String dwxx_id) {
        this.dwxx_id = dwxx_id;
    }

    public String getDwzw_id() {
        return dwzw_id;
    }

    public void setDwzw_id(String dwzw_id) {
        this.dwzw_id = dwzw_id;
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


    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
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

    public String getTxkhdmc() {
        return txkhdmc;
    }

    public void setTxkhdmc(String txkhdmc) {
        this.txkhdmc = txkhdmc;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getZph_id() {
        return zph_id;
    }

    public void setZph_id(String zph_id) {
        this.zph_id = zph_id;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }
}
