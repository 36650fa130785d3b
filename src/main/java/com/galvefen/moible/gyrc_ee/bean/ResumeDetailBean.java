/*
 * Passes the resume detail payload through one getter; it is null when the response lacks it.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 简历详情返回
 */
public class ResumeDetailBean {
    private ResumeDetailReturnDataBean returnData;

    public ResumeDetailReturnDataBean getReturnData() {
        return returnData;
    }
}
