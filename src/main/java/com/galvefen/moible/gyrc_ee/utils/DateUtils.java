/*
 * Parses two fixed timestamp layouts and measures the minutes between two dates. Each parse builds
 * its own SimpleDateFormat, so calls from different threads share no formatter state. With a
 * ParsePosition, text after a matching prefix is ignored rather than rejected.
 */
package com.galvefen.moible.gyrc_ee.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 将 yyyyMMddHHmmss 格式的字符串转为时间；无法解析时返回 null
     */
    public static Date strToDateLongN(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.parse(strDate, new ParsePosition(0));
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的字符串转为时间；无法解析时返回 null
     */
    public static Date coverStrToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.parse(strDate, new ParsePosition(0));
    }

    /**
     * 从 start 到 end 相隔的分钟数（end 在前时为负数）；任一为空时返回 0
     */
    public static long getMinute(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90 seconds gives
        // -1.
        return (end.getTime() - start.getTime()) / (60 * 1000);
    }
}
