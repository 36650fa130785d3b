/*
 * Holds six string fields that Gson maps from the JSON keys given in @SerializedName, with two
 * constructors and plain getters and setters.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class ZwxxsBean {

    /**
     * The annotations map snake_case keys such as dwxx_id onto camelCase fields, so the Java names
     * can differ from the JSON while parsing still works.
     */
    @SerializedName("dwxx_id")
    private String dwxxId;
    @SerializedName("dwzw_id")
    private String dwzwId;
    @SerializedName("xzdyq")
    private String xzdyq;
    @SerializedName("xzdyz")
    private String xzdyz;
    @SerializedName("zwlb")
    private String zwlb;
    @SerializedName("zwmc")
    private String zwmc;

    /**
     * Gson uses a no-argument constructor when one exists, so this is the one it calls when
     * parsing.
     */
    public ZwxxsBean() {
    }

    /**
     * Sets only zwmc and leaves the other five fields null.
     */
    public ZwxxsBean(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getDwxxId() {
        return dwxxId;
    }

    public void setDwxxId(String dwxxId) {
        this.dwxxId = dwxxId;
    }

    public String getDwzwId() {
        return dwzwId;
    }

    public void setDwzwId(String dwzwId) {
        this.dwzwId = dwzwId;
    }

    public String getXzdyq() {
        return xzdyq;
    }

    public void setXzdyq(String xzdyq) {
        this.xzdyq = xzdyq;
    }

    public String getXzdyz() {
        return xzdyz;
    }

    public void setXzdyz(String xzdyz) {
        this.xzdyz = xzdyz;
    }

    public String getZwlb() {
        return zwlb;
    }

    public void setZwlb(String zwlb) {
        this.zwlb = zwlb;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }
}
