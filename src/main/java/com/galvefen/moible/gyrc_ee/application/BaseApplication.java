/*
 * Sets up the app-wide libraries once when the process starts and publishes the application
 * Context through a static field.
 */
package com.galvefen.moible.gyrc_ee.application;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.galvefen.moible.gyrc_ee.BuildConfig;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.xutils.x;

public class BaseApplication extends Application {

    /**
     * This field is null until onCreate runs. It holds the application context rather than an
     * activity, so it does not tie itself to any screen.
     */
    public static Context AppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        //xUtils: 网络请求、图片加载、数据库
        x.Ext.init(this);
        // xUtils debug mode follows the build type.
        x.Ext.setDebug(BuildConfig.DEBUG);
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        MobSDK.init(this);
    }
}
