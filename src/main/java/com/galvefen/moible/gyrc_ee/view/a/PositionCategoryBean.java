/*
 * Holds one code-table entry, with a getter and setter for each field; MyListViewAdapter shows its
 * dmmc as the row text.
 */
package com.galvefen.moible.gyrc_ee.view.a;

/**
 * 代码表的一项：dmid 代码，dmmc 名称，parentId 上级代码
 */
public class PositionCategoryBean {
    private String dmid;
    private String dmmc;
    private String parentId;

    public String getDmid() {
        return dmid;
    }

    public void setDmid(String dmid) {
        this.dmid = dmid;
    }

    public String getDmmc() {
        return dmmc;
    }

    public void setDmmc(String dmmc) {
        this.dmmc = dmmc;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
