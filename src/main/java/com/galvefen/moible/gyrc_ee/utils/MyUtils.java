/*
 * Truncates text for display: "abcdef" with maxLength 4 becomes "abcd...", seven characters long,
 * because the ellipsis is added after the cut.
 */
package com.galvefen.moible.gyrc_ee.utils;

public class MyUtils {

    /**
     * 超过 maxLength 个字符时截断并加省略号；null 返回空串
     */
    public static String getShortString(String str, int maxLength) {
        if (str == null) {
            return "";
        }
        if (str.length() > maxLength) {
            return str.substring(0, maxLength) + "...";
        }
        return str;
    }
}
