/*
 * Holds seventeen string fields, each starting as an empty string, with plain getters and setters.
 * A clear method puts every field back to that empty start, and toString prints them all. Callers
 * can fill the object field by field, read it back, and reuse the same instance after calling
 * clear.
 */
package com.galvefen.moible.gyrc_ee.bean;

public class RcssGetBean {

    /**
     * Starting at "" rather than null means a fresh instance returns empty strings from every
     * getter. Callers can therefore concatenate or compare without null checks until a setter is
     * given null.
     */
    private String zwlbhjlmc = "";
    private String hylb = "";
    private String gxrq = "";
    private String gzdq = "";
    private String xl = "";
    private String xb = "";
    /**
     * nlq and nlz, like zwyxz/zwyxq and gzjyq/gzjyz below, are independent strings. No method
     * checks or orders one against the other.
     */
    private String nlq = "";
    private String nlz = "";
    private String gzxz = "";
    private String hyzk = "";
    private String zzmm = "";
    private String zwlb = "";
    private String qbzwlb = "";
    private String zwyxz = "";
    private String zwyxq = "";
    private String gzjyq = "";
    private String gzjyz = "";

    public String getZwlbhjlmc() {
        return zwlbhjlmc;
    }

    /**
     * Setters store the argument as given, null included. Only clear brings a field back to the
     * empty string.
     */
    public void setZwlbhjlmc(String zwlbhjlmc) {
        this.zwlbhjlmc = zwlbhjlmc;
    }

    public String getHylb() {
        return hylb;
    }

    public void setHylb(String hylb) {
        this.hylb = hylb;
    }

    public String getGxrq() {
        return gxrq;
    }

    public void setGxrq(String gxrq) {
        this.gxrq = gxrq;
    }

    public String getGzdq() {
        return gzdq;
    }

    public void setGzdq(String gzdq) {
        this.gzdq = gzdq;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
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

    public String getGzxz() {
        return gzxz;
    }

    public void setGzxz(String gzxz) {
        this.gzxz = gzxz;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getZwlb() {
        return zwlb;
    }

    public void setZwlb(String zwlb) {
        this.zwlb = zwlb;
    }

    public String getQbzwlb() {
        return qbzwlb;
    }

    public void setQbzwlb(String qbzwlb) {
        this.qbzwlb = qbzwlb;
    }

    public String getZwyxz() {
        return zwyxz;
    }

    public void setZwyxz(String zwyxz) {
        this.zwyxz = zwyxz;
    }

    public String getZwyxq() {
        return zwyxq;
    }

    public void setZwyxq(String zwyxq) {
        this.zwyxq = zwyxq;
    }

    public String getGzjyq() {
        return gzjyq;
    }

    public void setGzjyq(String gzjyq) {
        this.gzjyq = gzjyq;
    }

    public String getGzjyz() {
        return gzjyz;
    }

    public void setGzjyz(String gzjyz) {
        this.gzjyz = gzjyz;
    }

    /**
     * Writes the same empty string used by the field initialisers, so after clear the object
     * matches a newly constructed one. A field added to the class must be added here too, or its
     * value would survive a clear.
     */
    public void clear() {
        zwlbhjlmc = "";
        hylb = "";
        gxrq = "";
        gzdq = "";
        xl = "";
        xb = "";
        nlq = "";
        nlz = "";
        gzxz = "";
        hyzk = "";
        zzmm = "";
        zwlb = "";
        qbzwlb = "";
        zwyxz = "";
        zwyxq = "";
        gzjyq = "";
        gzjyz = "";
    }

    @Override
    public String toString() {
        // Lists all seventeen fields in declaration order, each wrapped in single quotes, so an
        // empty field shows as ''.
        return "RcssGetBean{" +
                "zwlbhjlmc='" + zwlbhjlmc + '\'' +
                ", hylb='" + hylb + '\'' +
                ", gxrq='" + gxrq + '\'' +
                ", gzdq='" + gzdq + '\'' +
                ", xl='" + xl + '\'' +
                ", xb='" + xb + '\'' +
                ", nlq='" + nlq + '\'' +
                ", nlz='" + nlz + '\'' +
                ", gzxz='" + gzxz + '\'' +
                ", hyzk='" + hyzk + '\'' +
                ", zzmm='" + zzmm + '\'' +
                ", zwlb='" + zwlb + '\'' +
                ", qbzwlb='" + qbzwlb + '\'' +
                ", zwyxz='" + zwyxz + '\'' +
                ", zwyxq='" + zwyxq + '\'' +
                ", gzjyq='" + gzjyq + '\'' +
                ", gzjyz='" + gzjyz + '\'' +
                '}';
    }
}
