/*
 * Flat Gson record of eight String fields, each tied to a JSON key by @SerializedName, with
 * getters and setters that only read and write. Keys absent from the reply leave their fields
 * null, and nothing checks or converts any value.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class MsmbBean {
    /**
     * The only field whose Java name differs from its key. Binding follows the annotation, so
     * renaming mstzId is harmless, but editing the value mstz_id breaks the mapping.
     */
    @SerializedName("mstz_id")
    private String mstzId;
    @SerializedName("mstznr")
    private String mstznr;
    @SerializedName("mssj")
    private String mssj;
    @SerializedName("msddjd")
    private String msddjd;
    @SerializedName("msddjdmc")
    private String msddjdmc;
    @SerializedName("xxdz")
    private String xxdz;
    @SerializedName("lxr")
    private String lxr;
    @SerializedName("lxdh")
    private String lxdh;

    public String getMstzId() {
        return mstzId;
    }

    public void setMstzId(String mstzId) {
        this.mstzId = mstzId;
    }

    public String getMstznr() {
        return mstznr;
    }

    public void setMstznr(String mstznr) {
        this.mstznr = mstznr;
    }

    public String getMssj() {
        return mssj;
    }

    public void setMssj(String mssj) {
        this.mssj = mssj;
    }

    public String getMsddjd() {
        return msddjd;
    }

    public void setMsddjd(String msddjd) {
        this.msddjd = msddjd;
    }

    public String getMsddjdmc() {
        return msddjdmc;
    }

    public void setMsddjdmc(String msddjdmc) {
        this.msddjdmc = msddjdmc;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }
}
