/*
 * Avatar location held as two read-only strings, a path and a file name, each null when absent.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 头像
 */
public class TxBean {
    private String sctxlj;
    private String txfwdmc;

    public String getSctxlj() {
        return sctxlj;
    }

    public String getTxfwdmc() {
        return txfwdmc;
    }
}
