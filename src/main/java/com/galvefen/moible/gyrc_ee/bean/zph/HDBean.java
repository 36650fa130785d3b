/*
 * Immutable triple of strings, set once in the constructor and read through getters; nothing
 * checks for null or empty values.
 */
package com.galvefen.moible.gyrc_ee.bean.zph;

/**
 * 活动/招聘会选项：hdmc 名称，hdid id，hdrq 日期
 */
public class HDBean {
    private String hdmc;
    private String hdid;
    private String hdrq;

    public HDBean(String hdmc, String hdid, String hdrq) {
        this.hdmc = hdmc;
        this.hdid = hdid;
        this.hdrq = hdrq;
    }

    public String getHdmc() {
        return hdmc;
    }

    public String getHdid() {
        return hdid;
    }

    public String getHdrq() {
        return hdrq;
    }
}
