/*
 * Serializable holder for three Strings with plain accessors and a toString that prints all three.
 * Implementing Serializable lets instances pass through Java serialization.
 */
package com.galvefen.moible.gyrc_ee.bean;

import java.io.Serializable;

public class MyAddress implements Serializable{
    private String diZhi;
    private String diZhi_id;
    private String xXDiZhi;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the text null, e.g.
        // diZhi='null'.
        return "MyAddress{" +
                "diZhi='" + diZhi + '\'' +
                ", diZhi_id='" + diZhi_id + '\'' +
                ", xXDiZhi='" + xXDiZhi + '\'' +
                '}';
    }

    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public String getDiZhi_id() {
        return diZhi_id;
    }

    public void setDiZhi_id(String diZhi_id) {
        this.diZhi_id = diZhi_id;
    }

    public String getxXDiZhi() {
        return xXDiZhi;
    }

    public void setxXDiZhi(String xXDiZhi) {
        this.xXDiZhi = xXDiZhi;
    }
}
