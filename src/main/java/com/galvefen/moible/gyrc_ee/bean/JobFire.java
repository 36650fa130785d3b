/*
 * Mutable holder for one job-fair entry, with a getter and a setter for each field. Values are set
 * one at a time, so an instance can exist with only some fields filled.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 招聘会：name 标题，date 日期，id 招聘会id，job 发布职位数，company 参会企业数，state 状态
 */
public class JobFire {
    private String name;
    private String date;
    private String id;
    /**
     * job and company hold counts as strings. Sorting them as text puts "10" before "9", so
     * numeric order needs parsing first.
     */
    private String job;
    private String company;
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
