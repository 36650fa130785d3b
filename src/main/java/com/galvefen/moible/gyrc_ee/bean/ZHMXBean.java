/*
 * Holds five string fields behind plain getters and setters, with a toString that prints them all.
 */
package com.galvefen.moible.gyrc_ee.bean;

public class ZHMXBean {

    /**
     * Field names start with capitals and carry no annotation, so any name-based mapping matches
     * keys with exactly that casing.
     */
    private String DianShuBianHua;
    private String YuE;
    private String BianGengLeiXing;
    private String RiQi;
    private String ShiJian;

    /**
     * Joins the fields in declaration order, each in single quotes; a null field prints as 'null',
     * so with only YuE set to 5 the result is ZHMXBean{DianShuBianHua='null', YuE='5',
     * BianGengLeiXing='null', RiQi='null', ShiJian='null'}.
     */
    @Override
    public String toString() {
        return "ZHMXBean{" +
                "DianShuBianHua='" + DianShuBianHua + '\'' +
                ", YuE='" + YuE + '\'' +
                ", BianGengLeiXing='" + BianGengLeiXing + '\'' +
                ", RiQi='" + RiQi + '\'' +
                ", ShiJian='" + ShiJian + '\'' +
                '}';
    }

    public String getDianShuBianHua() {
        return DianShuBianHua;
    }

    public void setDianShuBianHua(String DianShuBianHua) {
        this.DianShuBianHua = DianShuBianHua;
    }

    public String getYuE() {
        return YuE;
    }

    public void setYuE(String YuE) {
        this.YuE = YuE;
    }

    public String getBianGengLeiXing() {
        return BianGengLeiXing;
    }

    public void setBianGengLeiXing(String BianGengLeiXing) {
        this.BianGengLeiXing = BianGengLeiXing;
    }

    public String getRiQi() {
        return RiQi;
    }

    public void setRiQi(String RiQi) {
        this.RiQi = RiQi;
    }

    public String getShiJian() {
        return ShiJian;
    }

    public void setShiJian(String ShiJian) {
        this.ShiJian = ShiJian;
    }
}
