/*
 * Formats salary amounts kept as plain numbers into short text in thousands with one decimal place
 * and a "k" suffix, either for a single amount or as a range that turns open-ended when one bound
 * is empty.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/*
 * 公用类，将后台的薪资单位3000转换成3k
 */
public class SalaryChanges {
    public static DecimalFormat decimalFormat = new DecimalFormat("#0.0");

    public static String salaryConvertUnit(String min,String max) {
        boolean flag1 = TextUtils.isEmpty(min);
        boolean flag2 = TextUtils.isEmpty(max);
        // Float.valueOf throws NumberFormatException on non-numeric text; 3000 gives "3.0k" and
        // 3500 gives "3.5k".
        String s1 = flag1 ? "" : decimalFormat.format(Float.valueOf(min)  / 1000) + "k";
        String s2 = flag2 ? "" : decimalFormat.format(Float.valueOf(max) / 1000) + "k";
        if (flag1 && flag2) {
            return "";
        }
        String s3 = "以上";
        // Only max missing gives "3.0k以上", only min missing "5.0k以下". Both present gives
        // "3.0k - 5.0k".
        return flag1 ? s2 + "以下"
                : s1 + (flag2 ? s3 : " - " + s2);
    }
    public static String salaryFormat(String str) {
        boolean s1 = TextUtils.isEmpty(str);
        String s = s1 ? "" : decimalFormat.format(Float.valueOf(str) / 1000) + "k";
        return s;
    }
}
