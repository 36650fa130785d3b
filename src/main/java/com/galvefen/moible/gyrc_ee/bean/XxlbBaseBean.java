/*
 * Immutable pair of time and message text, set once by the constructor; since there are no
 * setters, a changed row needs a new object.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 消息列表的一行：时间和内容
 */
public class XxlbBaseBean {
    private String time;
    private String message;

    public XxlbBaseBean(String time, String message) {
        this.time = time;
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }
}
