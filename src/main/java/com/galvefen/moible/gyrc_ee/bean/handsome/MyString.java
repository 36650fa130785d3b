/*
 * Holds process-wide values in static fields behind static getters and setters, so every caller
 * reads whatever the last setter stored and no instance is ever needed. Nothing synchronizes
 * access, and each setter keeps the reference it is given, so a caller that later changes a cookie
 * list it passed in changes what getCookieNames or getCookieValues return.
 */
package com.galvefen.moible.gyrc_ee.bean.handsome;

import java.util.List;

public class MyString {
    /**
     * Both cookie lists start null and are set independently; the class never checks that they
     * hold the same number of entries.
     */
    private static List<String> COOKIE_NAMES;
    private static List<String> COOKIE_VALUES;
    /**
     * MSG_NUM and XXTS start as empty strings, so their getters return non-null before any setter
     * runs; every other String field here starts null.
     */
    private static String MSG_NUM = "";
    private static String XXTS = "";
    /**
     * Like every field below it, read back unchanged by its getter; a setter given null simply
     * stores null.
     */
    private static String zphFrom;
    private static String zphbt;
    private static String zphrq;
    private static String xzbh;
    private static String zplx;
    private static String chxz;
    private static String wtgyy;
    private static String sfcc;
    private static String shzt;
    private static String zwfbzt;
    private static String zpjzzt;
    private static String chxxzt;
    private static String sfbmzt;

    public static List<String> getCookieNames() {
        return COOKIE_NAMES;
    }

    public static void setCookieNames(List<String> cookieNames) {
        COOKIE_NAMES = cookieNames;
    }

    public static List<String> getCookieValues() {
        return COOKIE_VALUES;
    }

    public static void setCookieValues(List<String> cookieValues) {
        COOKIE_VALUES = cookieValues;
    }

    public static String getMsgNum() {
        return MSG_NUM;
    }

    public static void setMsgNum(String msgNum) {
        MSG_NUM = msgNum;
    }

    public static String getXXTS() {
        return XXTS;
    }

    public static void setXXTS(String xxts) {
        XXTS = xxts;
    }

    public static String getZphFrom() {
        return zphFrom;
    }

    public static void setZphFrom(String zphFrom) {
        MyString.zphFrom = zphFrom;
    }

    public static String getZphbt() {
        return zphbt;
    }

    public static void setZphbt(String zphbt) {
        MyString.zphbt = zphbt;
    }

    public static String getZphrq() {
        return zphrq;
    }

    public static void setZphrq(String zphrq) {
        MyString.zphrq = zphrq;
    }

    public static String getXzbh() {
        return xzbh;
    }

    public static void setXzbh(String xzbh) {
        MyString.xzbh = xzbh;
    }

    public static String getZplx() {
        return zplx;
    }

    public static void setZplx(String zplx) {
        MyString.zplx = zplx;
    }

    public static String getChxz() {
        return chxz;
    }

    public static void setChxz(String chxz) {
        MyString.chxz = chxz;
    }

    public static String getWtgyy() {
        return wtgyy;
    }

    public static void setWtgyy(String wtgyy) {
        MyString.wtgyy = wtgyy;
    }

    public static String getSfcc() {
        return sfcc;
    }

    public static void setSfcc(String sfcc) {
        MyString.sfcc = sfcc;
    }

    public static String getShzt() {
        return shzt;
    }

    public static void setShzt(String shzt) {
        MyString.shzt = shzt;
    }

    public static String getZwfbzt() {
        return zwfbzt;
    }

    public static void setZwfbzt(String zwfbzt) {
        MyString.zwfbzt = zwfbzt;
    }

    public static String getZpjzzt() {
        return zpjzzt;
    }

    public static void setZpjzzt(String zpjzzt) {
        MyString.zpjzzt = zpjzzt;
    }

    public static String getChxxzt() {
        return chxxzt;
    }

    public static void setChxxzt(String chxxzt) {
        MyString.chxxzt = chxxzt;
    }

    public static String getSfbmzt() {
        return sfbmzt;
    }

    public static void setSfbmzt(String sfbmzt) {
        MyString.sfbmzt = sfbmzt;
    }

    /**
     * Public field with no accessor, read and written directly by other code; it starts false and
     * is the only member outside the getter and setter pattern.
     */
    public static boolean CAN_READ;
}
