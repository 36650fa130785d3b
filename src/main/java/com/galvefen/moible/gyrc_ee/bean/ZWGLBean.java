/*
 * Mutable holder for one row of a job management list, with setters for every field. All values
 * are strings, including dates and status codes, and nothing checks their content.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 职位管理列表的一行：id 为 dwzw_id，zwzt 职位状态，spzt 审批状态
 */
public class ZWGLBean {
    private String name;
    private String wages;
    private String address;
    private String exp;
    private String edu;
    private String zwsj;
    /**
     * zwsj and cjsj are plain text, so sorting rows by them only works if both come in a format
     * that sorts correctly as text.
     */
    private String cjsj;
    private String yxrq_start;
    /**
     * The row's id is set separately from its other fields, so a row built field by field has a
     * null id until setId is called.
     */
    private String id;
    /**
     * zwzt and spzt are independent strings, and setting one leaves the other unchanged.
     */
    private String zwzt;
    private String spzt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getZwsj() {
        return zwsj;
    }

    public void setZwsj(String zwsj) {
        this.zwsj = zwsj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setYxrq_start(String yxrq_start) {
        this.yxrq_start = yxrq_start;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZwzt() {
        return zwzt;
    }

    public void setZwzt(String zwzt) {
        this.zwzt = zwzt;
    }

    public String getSpzt() {
        return spzt;
    }

    public void setSpzt(String spzt) {
        this.spzt = spzt;
    }
}
