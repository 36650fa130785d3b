/*
 * Pairs two strings, a zxlx_id and an xh, in a mutable Serializable holder: the constructor sets
 * both, the setters replace either one, and toString renders both quoted inside NewSortBean{...}.
 */
package com.galvefen.moible.gyrc_ee.bean.zx;

import java.io.Serializable;

public class NewSortBean implements Serializable {

    /**
     * 资讯类型ID
     */
    String zxlx_id;
    /**
     * 排序序号
     */
    String xh;

    /**
     * Both values must be given up front, because the class declares no no-argument constructor.
     */
    public NewSortBean(String zxlx_id, String xh) {
        this.zxlx_id = zxlx_id;
        this.xh = xh;
    }

    public String getZxlx_id() {
        return zxlx_id;
    }

    public void setZxlx_id(String zxlx_id) {
        this.zxlx_id = zxlx_id;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    @Override
    public String toString() {
        return "NewSortBean{" +
                "zxlx_id='" + zxlx_id + '\'' +
                ", xh='" + xh + '\'' +
                '}';
    }
}
