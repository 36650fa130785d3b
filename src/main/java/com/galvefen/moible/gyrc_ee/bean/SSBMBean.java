/*
 * Mutable holder for one department, with a getter and a setter for each field and no validation.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 所属部门：bmid 部门id，bmmc 部门名称，lxr 联系人，lxfs 联系方式
 */
public class SSBMBean {
    private String bmid;
    private String bmmc;
    private String lxr;
    private String lxfs;

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null field appears as the text null inside the
        // quotes, for example bmid='null', instead of throwing.
        return "SSBMBean{" +
                "bmid='" + bmid + '\'' +
                ", bmmc='" + bmmc + '\'' +
                ", lxr='" + lxr + '\'' +
                ", lxfs='" + lxfs + '\'' +
                '}';
    }
}
