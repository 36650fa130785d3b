/*
 * Groups four nested records and one string that Gson fills from the JSON keys in each
 * @SerializedName, with plain getters and setters and no logic.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class XxlbBeanOld {

    @SerializedName("ddtz")
    private DdtzBean ddtz;
    @SerializedName("gmjl")
    private GmjlBean gmjl;
    @SerializedName("jltz")
    private JltzBean jltz;
    /**
     * Key xczpjlgl is read into JltzBean, the same type as jltz, so both keys are parsed by that
     * one class's fields.
     */
    @SerializedName("xczpjlgl")
    private JltzBean xczpjlgl;
    @SerializedName("jltzts")
    private String jltzts;

    public DdtzBean getDdtz() {
        return ddtz;
    }

    public void setDdtz(DdtzBean ddtz) {
        this.ddtz = ddtz;
    }

    public GmjlBean getGmjl() {
        return gmjl;
    }

    public void setGmjl(GmjlBean gmjl) {
        this.gmjl = gmjl;
    }

    public JltzBean getJltz() {
        return jltz;
    }

    public void setJltz(JltzBean jltz) {
        this.jltz = jltz;
    }

    public JltzBean getXczpjlgl() {
        return xczpjlgl;
    }

    public void setXczpjlgl(JltzBean xczpjlgl) {
        this.xczpjlgl = xczpjlgl;
    }

    public String getJltzts() {
        return jltzts;
    }

    public void setJltzts(String jltzts) {
        this.jltzts = jltzts;
    }
}
