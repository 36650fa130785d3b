/*
 * Holds eight String values, each with a getter and setter, plus a toString that prints them all.
 * Nothing here validates, parses or links the values.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * The fields carry no serialized-name annotation, unlike the other beans in this package. A mapper
 * that goes by field names therefore binds each field to a key spelled exactly like it,
 * underscores in grjl_id and tdjl_id included.
 */
public class GmjlsBean {
    private String gmrq;
    private String grjl_id;
    private String sctxlj;
    private String tdjl_id;
    private String txfwdmc;
    private String txkhdmc;
    private String yhxm;
    private String zwmc;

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

    public String getGmrq() {
        return gmrq;
    }

    public void setGmrq(String gmrq) {
        this.gmrq = gmrq;
    }

    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getTdjl_id() {
        return tdjl_id;
    }

    public void setTdjl_id(String tdjl_id) {
        this.tdjl_id = tdjl_id;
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

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations, with yhxm and zwmc
        // first. A null field prints as 'null' between quotes, e.g. yhxm='null', which reads the
        // same as a field holding the text null.
        return "GmjlsBean{" +
                "yhxm='" + yhxm + '\'' +
                ", zwmc='" + zwmc + '\'' +
                ", gmrq='" + gmrq + '\'' +
                ", grjl_id='" + grjl_id + '\'' +
                ", tdjl_id='" + tdjl_id + '\'' +
                ", sctxlj='" + sctxlj + '\'' +
                ", txfwdmc='" + txfwdmc + '\'' +
                ", txkhdmc='" + txkhdmc + '\'' +
                '}';
    }
}
