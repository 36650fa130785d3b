/*
 * Holds three strings that Gson fills from the JSON keys qwzw, yhxm and gmrq given in
 * @SerializedName; the accessors only read and write those fields, with no checks, and an absent
 * key leaves null.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class GmjlBean {
    @SerializedName("qwzw")
    private String qwzw;
    /**
     * 用户姓名
     */
    @SerializedName("yhxm")
    private String yhxm;
    /**
     * 购买日期
     */
    @SerializedName("gmrq")
    private String gmrq;

    public String getQwzw() {
        return qwzw;
    }

    public void setQwzw(String qwzw) {
        this.qwzw = qwzw;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getGmrq() {
        return gmrq;
    }

    public void setGmrq(String gmrq) {
        this.gmrq = gmrq;
    }
}
