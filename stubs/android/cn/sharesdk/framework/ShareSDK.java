// Stand-in for ShareSDK (not served): knows the platforms the app names (Wechat, WechatMoments,
// QQ, Dingding); event logging only goes to the log.
package cn.sharesdk.framework;

import android.util.Log;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static Platform[] getPlatformList() {
        return new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new Dingding()};
    }

    public static Platform getPlatform(String name) {
        for (Platform platform : getPlatformList()) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    public static void logDemoEvent(int event, Platform platform) {
        Log.d("ShareSDK", "event " + event + " " + (platform == null ? null : platform.getName()));
    }
}
