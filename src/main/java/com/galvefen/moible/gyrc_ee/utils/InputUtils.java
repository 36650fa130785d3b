/*
 * Regular-expression format checks for phone numbers and passwords; null or empty input fails both
 * checks.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class InputUtils {

    /**
     * 手机号：11位，号段同 CheckInput
     */
    public static boolean isTelPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches(
                "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$", phone);
    }

    /**
     * 密码：必须包含字母和数字，规则同 CheckInput
     */
    public static boolean isRulePassword(String password) {
        // The lookaheads reject all-digit and all-letter strings, so abc123 passes while abcdef
        // and abc12! fail.
        return !TextUtils.isEmpty(password)
                && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,48}$", password);
    }
}
