/*
 * Carries a flat set of String values between callers, each exposed through a plain getter and
 * setter with no validation or conversion. Every field starts as an empty string, so a freshly
 * built instance returns "" rather than null from every getter, and only an explicit setter call
 * with null can make one return null. Of its 26 fields, all but sfyx and sygz have a same-named
 * field in ZWMBCXBean's ZwmbsBean, but nanrs, nvrs and zprs are Strings here and ints there, so
 * moving those three needs a parse or String.valueOf.
 */
package com.galvefen.moible.gyrc_ee.bean.job;

public class ZWMBBJBean {


    private String zwmc = "";
    private String gzxz = "";
    private String sfsx = "";
    private String gznx = "";
    private String zwlx = "";
    private String sxzy = "";
    private String fl = "";
    private String xl = "";
    private String zwms = "";
    private String zwyq = "";
    private String sfsy = "";
    private String sfyx = "";
    private String syq = "";
    private String sygz = "";
    /**
     * bm_id and dwzwmb_id are Strings in both this class and ZwmbsBean, so they copy across
     * without conversion; a null taken from a fresh ZwmbsBean would replace the "" default here.
     */
    private String bm_id = "";
    private String zwyxq = "";
    private String dwzwmb_id = "";
    private String yxfwq = "";
    private String yxfwz = "";
    private String nlq = "";
    private String nlz = "";
    private String gzddq = "";
    /**
     * String here, so the default is "" rather than 0, and Integer.parseInt on the value of a
     * fresh instance throws NumberFormatException; the same holds for nvrs and zprs.
     */
    private String nanrs = "";
    private String nvrs = "";
    private String zprs = "";
    private String czlx = "";

    public String getZwmc() {
        return zwmc;
    }

    /**
     * Stores the argument as given, null included; every setter in this class is the same plain
     * assignment with no trimming or checks.
     */
    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getGzxz() {
        return gzxz;
    }

    public void setGzxz(String gzxz) {
        this.gzxz = gzxz;
    }

    public String getSfsx() {
        return sfsx;
    }

    public void setSfsx(String sfsx) {
        this.sfsx = sfsx;
    }

    public String getGznx() {
        return gznx;
    }

    public void setGznx(String gznx) {
        this.gznx = gznx;
    }

    public String getZwlx() {
        return zwlx;
    }

    public void setZwlx(String zwlx) {
        this.zwlx = zwlx;
    }

    public String getSxzy() {
        return sxzy;
    }

    public void setSxzy(String sxzy) {
        this.sxzy = sxzy;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZwms() {
        return zwms;
    }

    public void setZwms(String zwms) {
        this.zwms = zwms;
    }

    public String getZwyq() {
        return zwyq;
    }

    public void setZwyq(String zwyq) {
        this.zwyq = zwyq;
    }

    public String getSfsy() {
        return sfsy;
    }

    public void setSfsy(String sfsy) {
        this.sfsy = sfsy;
    }

    public String getSfyx() {
        return sfyx;
    }

    public void setSfyx(String sfyx) {
        this.sfyx = sfyx;
    }

    public String getSyq() {
        return syq;
    }

    public void setSyq(String syq) {
        this.syq = syq;
    }

    public String getSygz() {
        return sygz;
    }

    public void setSygz(String sygz) {
        this.sygz = sygz;
    }

    public String getBm_id() {
        return bm_id;
    }

    public void setBm_id(String bm_id) {
        this.bm_id = bm_id;
    }

    public String getZwyxq() {
        return zwyxq;
    }

    public void setZwyxq(String zwyxq) {
        this.zwyxq = zwyxq;
    }

    public String getDwzwmb_id() {
        return dwzwmb_id;
    }

    public void setDwzwmb_id(String dwzwmb_id) {
        this.dwzwmb_id = dwzwmb_id;
    }

    public String getYxfwq() {
        return yxfwq;
    }

    public void setYxfwq(String yxfwq) {
        this.yxfwq = yxfwq;
    }

    public String getYxfwz() {
        return yxfwz;
    }

    public void setYxfwz(String yxfwz) {
        this.yxfwz = yxfwz;
    }

    public String getNlq() {
        return nlq;
    }

    public void setNlq(String nlq) {
        this.nlq = nlq;
    }

    public String getNlz() {
        return nlz;
    }

    public void setNlz(String nlz) {
        this.nlz = nlz;
    }

    public String getGzddq() {
        return gzddq;
    }

    public void setGzddq(String gzddq) {
        this.gzddq = gzddq;
    }

    public String getNanrs() {
        return nanrs;
    }

    public void setNanrs(String nanrs) {
        this.nanrs = nanrs;
    }

    public String getNvrs() {
        return nvrs;
    }

    public void setNvrs(String nvrs) {
        this.nvrs = nvrs;
    }

    public String getZprs() {
        return zprs;
    }

    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }
}
