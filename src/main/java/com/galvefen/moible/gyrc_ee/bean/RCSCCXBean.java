/*
 * Mutable holder for one saved candidate, with a setter for each field and a getter for most.
 * Every value, including ids, salary bounds and dates, is stored as a String and nothing is
 * checked.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 收藏的人才
 */
public class RCSCCXBean {
    private String name;
    private String id;
    /**
     * tdjl_id and dwzw_id are separate strings next to id, and nothing here links the three
     * together.
     */
    private String tdjl_id;
    private String dwzw_id;
    private String laiyuan;
    private String address;
    private String gender;
    /**
     * gongziqi and gongzishi are kept as two separate strings. Compared as text, "800" sorts after
     * "5000", so a numeric comparison needs parsing first.
     */
    private String gongziqi;
    private String gongzishi;
    private String edu;
    private String exp;
    /**
     * The date is plain text whose format is not checked, so ordering by it depends on how the
     * sender formats it.
     */
    private String shoucangriqi;
    private String zuijinzhiwei;
    /**
     * zuijinshijianqi and zuijinshijianzhi are stored independently, and nothing checks that one
     * comes before the other.
     */
    private String zuijinshijianqi;
    private String zuijinshijianzhi;
    /**
     * This image is held in a single string, unlike TxBean and PhotoBean, which split an image
     * into a path and a file name.
     */
    private String touxiang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTdjl_id() {
        return tdjl_id;
    }

    public void setTdjl_id(String tdjl_id) {
        this.tdjl_id = tdjl_id;
    }

    public String getDwzw_id() {
        return dwzw_id;
    }

    public void setDwzw_id(String dwzw_id) {
        this.dwzw_id = dwzw_id;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGongziqi() {
        return gongziqi;
    }

    public void setGongziqi(String gongziqi) {
        this.gongziqi = gongziqi;
    }

    public String getGongzishi() {
        return gongzishi;
    }

    public void setGongzishi(String gongzishi) {
        this.gongzishi = gongzishi;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getShoucangriqi() {
        return shoucangriqi;
    }

    public void setShoucangriqi(String shoucangriqi) {
        this.shoucangriqi = shoucangriqi;
    }

    public String getZuijinzhiwei() {
        return zuijinzhiwei;
    }

    public void setZuijinzhiwei(String zuijinzhiwei) {
        this.zuijinzhiwei = zuijinzhiwei;
    }

    public String getZuijinshijianqi() {
        return zuijinshijianqi;
    }

    public void setZuijinshijianqi(String zuijinshijianqi) {
        this.zuijinshijianqi = zuijinshijianqi;
    }

    public String getZuijinshijianzhi() {
        return zuijinshijianzhi;
    }

    public void setZuijinshijianzhi(String zuijinshijianzhi) {
        this.zuijinshijianzhi = zuijinshijianzhi;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }
}
