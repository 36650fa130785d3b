/*
 * Holds one record that Gson fills from JSON. Each field is mapped to its JSON key by a
 * SerializedName annotation, and the getters and setters pass values through unchanged.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class JybjBean {
    /**
     * The JSON key jybj_id is read into the camel-case field jybjId. The field can be renamed as
     * long as the annotation keeps the key.
     */
    @SerializedName("jybj_id")
    private String jybjId;

    /**
     * The grjl_id key is mapped the same way into grjlId.
     */
    @SerializedName("grjl_id")
    private String grjlId;
    /**
     * From here on each annotation repeats its field name. The annotation, not the field name,
     * must match the JSON key.
     */
    @SerializedName("xxmc")
    private String xxmc;
    @SerializedName("rxsj")
    private String rxsj;
    @SerializedName("bysj")
    private String bysj;
    @SerializedName("xlxw")
    private String xlxw;
    @SerializedName("xlxwmc")
    private String xlxwmc;


    @SerializedName("zymc")
    private String zymc;
    @SerializedName("zymcmc")
    private String zymcmc;
    @SerializedName("sftz")
    private String sftz;
    @SerializedName("cjrq")
    private String cjrq;

    @SerializedName("xgrq")
    private String xgrq;

    /**
     * No field has a default value, so this returns null when the key was absent from the JSON or
     * the value was never set, unlike Job's empty-string getters.
     */
    public String getJybjId() {
        return jybjId;
    }

    /**
     * Stores the argument unchanged, null included.
     */
    public void setJybjId(String jybjId) {
        this.jybjId = jybjId;
    }

    public String getGrjlId() {
        return grjlId;
    }

    public void setGrjlId(String grjlId) {
        this.grjlId = grjlId;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getRxsj() {
        return rxsj;
    }

    public void setRxsj(String rxsj) {
        this.rxsj = rxsj;
    }

    public String getBysj() {
        return bysj;
    }

    public void setBysj(String bysj) {
        this.bysj = bysj;
    }

    public String getXlxw() {
        return xlxw;
    }

    public void setXlxw(String xlxw) {
        this.xlxw = xlxw;
    }

    public String getXlxwmc() {
        return xlxwmc;
    }

    public void setXlxwmc(String xlxwmc) {
        this.xlxwmc = xlxwmc;
    }

    public String getZymc() {
        return zymc;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }

    public String getZymcmc() {
        return zymcmc;
    }

    public void setZymcmc(String zymcmc) {
        this.zymcmc = zymcmc;
    }

    public String getSftz() {
        return sftz;
    }

    public void setSftz(String sftz) {
        this.sftz = sftz;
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
