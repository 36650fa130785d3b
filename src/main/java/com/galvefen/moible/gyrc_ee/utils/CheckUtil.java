/*
 * Validates two kinds of registration codes by recomputing a weighted check character and
 * comparing it with the code's last character.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.text.TextUtils;

/**
 * 证照代码校验
 */
public class CheckUtil {

    private static final int[] ORG_WEIGHTS = {3, 7, 9, 10, 5, 8, 4, 2};
    private static final String LICENSE_CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final int[] LICENSE_WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};

    /**
     * 组织机构代码（GB 11714）：8位本体代码 + 1位校验码，可写作 XXXXXXXX-X。
     */
    public static boolean isOrganizingCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // A 10-character code with a hyphen at index 8 is reduced to its 9-character form before
        // checking.
        if (code.length() == 10 && code.charAt(8) == '-') {
            code = code.substring(0, 8) + code.charAt(9);
        }
        if (!code.matches("^[0-9A-Z]{8}[0-9X]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            char c = code.charAt(i);
            int value = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * ORG_WEIGHTS[i];
        }
        // Example: the body 12345678 weighs to 201, and 201 mod 11 is 3, so the check is 8 and
        // "12345678-8" passes. A remainder of 0 maps to '0', and a remainder of 1 maps to 'X'.
        int check = 11 - sum % 11;
        char expected = check == 10 ? 'X' : check == 11 ? '0' : (char) ('0' + check);
        return code.charAt(8) == expected;
    }

    /**
     * 统一社会信用代码（GB 32100）：18位，末位为校验码。
     */
    public static boolean isLicense18(String code) {
        if (TextUtils.isEmpty(code) || code.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 18; i++) {
            // Characters missing from LICENSE_CHARS, including lowercase letters, give -1 and fail
            // the code.
            int value = LICENSE_CHARS.indexOf(code.charAt(i));
            if (value < 0) {
                return false;
            }
            if (i < 17) {
                sum += value * LICENSE_WEIGHTS[i];
            }
        }
        // A weighted sum of 40 gives a check of 22, which is 'N'. A remainder of 0 maps to '0'.
        int check = 31 - sum % 31;
        if (check == 31) {
            check = 0;
        }
        return code.charAt(17) == LICENSE_CHARS.charAt(check);
    }
}
