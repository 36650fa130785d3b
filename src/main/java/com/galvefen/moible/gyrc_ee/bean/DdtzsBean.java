/*
 * Mutable holder for one order notification, with a getter and a setter for each field. The
 * setters do no validation, so any string, including null, is stored as given.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 订单通知：ddzt 状态，ddbh 订单编号，ddsj 时间
 */
public class DdtzsBean {
    private String ddzt;
    private String ddqd;
    private String ddbh;
    /**
     * The time is plain text, and nothing here checks its format.
     */
    private String ddsj;

    public String getDdzt() {
        return ddzt;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public String getDdqd() {
        return ddqd;
    }

    public void setDdqd(String ddqd) {
        this.ddqd = ddqd;
    }

    public String getDdbh() {
        return ddbh;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public String getDdsj() {
        return ddsj;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }
}
