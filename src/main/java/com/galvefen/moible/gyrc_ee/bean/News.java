/*
 * Read-only news item that implements Serializable, so instances can go through Java
 * serialization. This works because every field is a String. There is no constructor or setter, so
 * the values are set by reflection.
 */
package com.galvefen.moible.gyrc_ee.bean;

import java.io.Serializable;

/**
 * 新闻：xxnr 为 HTML 内容
 */
public class News implements Serializable {
    private String id;
    private String title;
    private String time;
    private String click;
    /**
     * xxnr is HTML text and is returned as is, with no escaping.
     */
    private String xxnr;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getClick() {
        return click;
    }

    public String getXxnr() {
        return xxnr;
    }
}
