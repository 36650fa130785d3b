/*
 * Carries six String values under fixed JSON keys through Gson annotations, with plain accessors
 * and no logic.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class GrzsBean {
    /**
     * Each annotation repeats its field name, so the JSON key stays pinned even if a field is
     * renamed. hdsj, cjrq and xgrq are stored as raw text with no format check.
     */
    @SerializedName("grzs_id")
    private String grzs_id;
    @SerializedName("grjl_id")
    private String grjl_id;
    @SerializedName("zsmc")
    private String zsmc;
    @SerializedName("hdsj")
    private String hdsj;
    @SerializedName("cjrq")
    private String cjrq;
    @SerializedName("xgrq")
    private String xgrq;

    public String getGrzs_id() {
        return grzs_id;
    }

    public void setGrzs_id(String grzs_id) {
        this.grzs_id = grzs_id;
    }

    /**
     * The same grjl_id key also appears in GzjyBean, GmjlsBean and JltzBean.
     */
    public String getGrjl_id() {
        return grjl_id;
    }

    public void setGrjl_id(String grjl_id) {
        this.grjl_id = grjl_id;
    }

    public String getZsmc() {
        return zsmc;
    }

    public void setZsmc(String zsmc) {
        this.zsmc = zsmc;
    }

    public String getHdsj() {
        return hdsj;
    }

    public void setHdsj(String hdsj) {
        this.hdsj = hdsj;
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
