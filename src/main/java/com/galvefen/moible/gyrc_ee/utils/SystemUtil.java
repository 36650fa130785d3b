/*
 * Returns the device manufacturer and model strings as reported by android.os.Build.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机厂商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 手机型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
