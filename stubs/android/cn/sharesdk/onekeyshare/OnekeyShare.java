// Stand-in for ShareSDK's OnekeyShare (not served): show() opens a panel listing the platforms;
// the one tapped gets its parameters from the customize callback and "shares" them (nothing is
// sent), which reports completion to the callback. "取消" just closes the panel.
package cn.sharesdk.onekeyshare;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /** There is no client app to authorize through, so this changes nothing. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("分享到");
        panel.addView(title);
        for (final Platform platform : ShareSDK.getPlatformList()) {
            TextView item = new TextView(context);
            item.setText(label(platform.getName()));
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    share(platform);
                }
            });
            panel.addView(item);
        }
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(0, pad, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        panel.addView(cancel);
        dialog.setContentView(panel);
        dialog.show();
    }

    private void share(Platform platform) {
        // The parameters start empty, so only what the customize callback sets gets shared;
        // ShareSDK's OnekeyShare first fills them from its own content setters.
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        // Because the stub's share reports at once, this callback runs before the panel's click
        // handler returns.
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }

    private static String label(String name) {
        switch (name) {
            case "Wechat":
                return "微信";
            case "WechatMoments":
                return "微信朋友圈";
            case "Dingding":
                return "钉钉";
            default:
                return name;
        }
    }
}
