/*
 * Reads the default display's metrics through the application context once, when the class is
 * first loaded, and afterwards hands out the cached width, height and density.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galvefen.moible.gyrc_ee.application.BaseApplication;

public class ScreenUtil {

    private static final WindowManager wm = (WindowManager) BaseApplication.AppContext.getSystemService(Context.WINDOW_SERVICE);

    private static final DisplayMetrics dm = new DisplayMetrics();

    static {
        // This runs only once, at class load, so later rotation or display changes do not show up
        // in the returned values.
        wm.getDefaultDisplay().getMetrics(dm);
    }

    private ScreenUtil() {
    }

    public static int[] getScreenDispaly() {
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth() {
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        return dm.heightPixels;
    }

    public static float getScreenDensity() {
        return dm.density;
    }
}
