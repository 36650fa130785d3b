/*
 * Maps five JSON string values onto camelCase fields through Gson annotations, with plain
 * accessors and no logic.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class JltzBean {
    /**
     * xctdjl_id and grjl_id need their annotations to land in xctdjlId and grjlId. The same
     * grjl_id key lands in a field named grjl_id in GmjlsBean, GrzsBean and GzjyBean, so the
     * getter names differ across these beans.
     */
    @SerializedName("xctdjl_id")
    private String xctdjlId;
    @SerializedName("grjl_id")
    private String grjlId;
    @SerializedName("zwmc")
    private String zwmc;
    @SerializedName("yhxm")
    private String yhxm;
    @SerializedName("tdrq")
    private String tdrq;

    public String getXctdjlId() {
        return xctdjlId;
    }

    public void setXctdjlId(String xctdjlId) {
        this.xctdjlId = xctdjlId;
    }

    public String getGrjlId() {
        return grjlId;
    }

    public void setGrjlId(String grjlId) {
        this.grjlId = grjlId;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getTdrq() {
        return tdrq;
    }

    public void setTdrq(String tdrq) {
        this.tdrq = tdrq;
    }
}
