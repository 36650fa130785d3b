/*
 * Holds three strings that Gson fills from the JSON keys dd_id, ddqd and ddrq given in
 * @SerializedName, so the Java field names can change without breaking parsing; no value is
 * checked, and an absent key leaves null.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class DdtzBean {
    /**
     * 订单Id
     */
    @SerializedName("dd_id")
    private String ddId;
    /**
     * 订单签订
     */
    @SerializedName("ddqd")
    private String ddqd;
    /**
     * 订单日期
     */
    @SerializedName("ddrq")
    private String ddrq;

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    public String getDdqd() {
        return ddqd;
    }

    public void setDdqd(String ddqd) {
        this.ddqd = ddqd;
    }

    public String getDdrq() {
        return ddrq;
    }

    public void setDdrq(String ddrq) {
        this.ddrq = ddrq;
    }
}
