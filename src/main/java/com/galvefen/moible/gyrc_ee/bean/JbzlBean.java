/*
 * Maps one JSON record of thirty-six string values onto fields through Gson name annotations and
 * exposes each through a getter and setter. Gson fills the fields by reflection, and the accessors
 * add no checks or conversions. Callers read back whatever text the JSON held, or null for a
 * missing key.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class JbzlBean {

    /**
     * Only grjbxx_id and yh_id differ from their Java names, becoming grjbxxId and yhId. Without
     * these two annotations Gson would not fill them, since default Gson matches keys to field
     * names exactly.
     */
    @SerializedName("grjbxx_id")
    private String grjbxxId;
    @SerializedName("yh_id")
    private String yhId;
    @SerializedName("xm")
    private String xm;
    @SerializedName("xb")
    private String xb;
    /**
     * mz, zzmm, hyzk and zc each have a companion field with the same name plus mc. Both are
     * filled independently from their own keys, and nothing keeps them consistent.
     */
    @SerializedName("mz")
    private String mz;
    @SerializedName("mzmc")
    private String mzmc;
    @SerializedName("csrq")
    private String csrq;
    @SerializedName("zjhm")
    private String zjhm;
    /**
     * nl, gznx, sg, sl and tz are Strings, so Gson accepts a JSON number under these keys and
     * stores its text; for example, 30 becomes "30". Callers that need numbers must parse them and
     * handle null.
     */
    @SerializedName("nl")
    private String nl;
    @SerializedName("gznx")
    private String gznx;
    @SerializedName("zzmm")
    private String zzmm;
    @SerializedName("zzmmmc")
    private String zzmmmc;
    @SerializedName("sg")
    private String sg;
    @SerializedName("sl")
    private String sl;
    @SerializedName("tz")
    private String tz;
    @SerializedName("hyzk")
    private String hyzk;
    @SerializedName("hyzkmc")
    private String hyzkmc;
    @SerializedName("gddh")
    private String gddh;
    @SerializedName("sjh")
    private String sjh;
    @SerializedName("qq")
    private String qq;
    @SerializedName("yx")
    private String yx;
    /**
     * The hj group (hjsfmc, hjsmc, hjqmc, hjjdmc, hjq) and the xjzd group starting at xjzdsfmc
     * follow the same five-field layout. Only the last field of each lacks the mc suffix.
     */
    @SerializedName("hjsfmc")
    private String hjsfmc;
    @SerializedName("hjsmc")
    private String hjsmc;
    @SerializedName("hjqmc")
    private String hjqmc;
    @SerializedName("hjjdmc")
    private String hjjdmc;
    @SerializedName("hjq")
    private String hjq;
    @SerializedName("xjzdsfmc")
    private String xjzdsfmc;
    @SerializedName("xjzdsmc")
    private String xjzdsmc;
    @SerializedName("xjzdqmc")
    private String xjzdqmc;
    @SerializedName("xjzdjdmc")
    private String xjzdjdmc;
    @SerializedName("xjzdq")
    private String xjzdq;
    @SerializedName("zc")
    private String zc;
    @SerializedName("zcmc")
    private String zcmc;
    @SerializedName("yb")
    private String yb;
    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;

    /**
     * Getters and setters appear in a different order from the fields. This has no effect on
     * mapping, because Gson reads and writes the fields directly rather than through the
     * accessors.
     */
    public String getGrjbxxId() {
        return grjbxxId;
    }

    public void setGrjbxxId(String grjbxxId) {
        this.grjbxxId = grjbxxId;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getZzmmmc() {
        return zzmmmc;
    }

    public void setZzmmmc(String zzmmmc) {
        this.zzmmmc = zzmmmc;
    }

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getTz() {
        return tz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getHyzkmc() {
        return hyzkmc;
    }

    public void setHyzkmc(String hyzkmc) {
        this.hyzkmc = hyzkmc;
    }

    public String getGddh() {
        return gddh;
    }

    public void setGddh(String gddh) {
        this.gddh = gddh;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * The getter name for yhId follows the camelCase field, not the yh_id key.
     */
    public String getYhId() {
        return yhId;
    }

    public void setYhId(String yhId) {
        this.yhId = yhId;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getHjsfmc() {
        return hjsfmc;
    }

    public void setHjsfmc(String hjsfmc) {
        this.hjsfmc = hjsfmc;
    }

    public String getHjsmc() {
        return hjsmc;
    }

    public void setHjsmc(String hjsmc) {
        this.hjsmc = hjsmc;
    }

    public String getHjqmc() {
        return hjqmc;
    }

    public void setHjqmc(String hjqmc) {
        this.hjqmc = hjqmc;
    }

    public String getHjjdmc() {
        return hjjdmc;
    }

    public void setHjjdmc(String hjjdmc) {
        this.hjjdmc = hjjdmc;
    }

    public String getHjq() {
        return hjq;
    }

    public void setHjq(String hjq) {
        this.hjq = hjq;
    }

    public String getXjzdsfmc() {
        return xjzdsfmc;
    }

    public void setXjzdsfmc(String xjzdsfmc) {
        this.xjzdsfmc = xjzdsfmc;
    }

    public String getXjzdsmc() {
        return xjzdsmc;
    }

    public void setXjzdsmc(String xjzdsmc) {
        this.xjzdsmc = xjzdsmc;
    }

    public String getXjzdqmc() {
        return xjzdqmc;
    }

    public void setXjzdqmc(String xjzdqmc) {
        this.xjzdqmc = xjzdqmc;
    }

    public String getXjzdjdmc() {
        return xjzdjdmc;
    }

    public void setXjzdjdmc(String xjzdjdmc) {
        this.xjzdjdmc = xjzdjdmc;
    }

    public String getXjzdq() {
        return xjzdq;
    }

    public void setXjzdq(String xjzdq) {
        this.xjzdq = xjzdq;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getZcmc() {
        return zcmc;
    }

    public void setZcmc(String zcmc) {
        this.zcmc = zcmc;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public String getMzmc() {
        return mzmc;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public String getYb() {
        return yb;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    /**
     * cjrq and xgrq use the same keys as in GrzsBean and GzjyBean and are likewise kept as
     * unparsed text.
     */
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

    /**
     * The xb and gznx accessors close the class even though their fields are declared near the
     * top. A new field needs its own annotation to bind a snake_case or differently spelled key.
     */
    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getGznx() {
        return gznx;
    }

    public void setGznx(String gznx) {
        this.gznx = gznx;
    }
}
