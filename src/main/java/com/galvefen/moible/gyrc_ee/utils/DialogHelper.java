/*
 * Builds the dialogs used around image picking and permission requests. The two permission dialogs
 * attach to whichever activity ActivityUtils reports on top, and do nothing when there is none.
 * Both dialogs are non-cancelable, so they close only through one of their buttons.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.galvefen.moible.gyrc_ee.CustomPopupWindow;

public class DialogHelper {

    /**
     * 弹出获取图片方式的窗口（拍照 / 从相册选择），点击时回调 listener.setOnItemClick(view, code)。
     */
    public static CustomPopupWindow openGetPhotoWayWindow(Activity activity, View parent, int code,
                                                          CustomPopupWindow.OnItemClickListener listener) {
        // The request code and listener are passed to CustomPopupWindow, which is shown at the
        // bottom of the window that parent belongs to. The returned window lets callers dismiss it
        // later.
        CustomPopupWindow popupWindow = new CustomPopupWindow(activity, code, listener);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * The user's answer goes back to the pending permission request through shouldRequest: true
     * asks again, and false stops.
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("您已拒绝我们申请的权限，请允许授权，否则该功能无法正常使用")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Meant for a permanent refusal, when the system no longer prompts. The positive button opens
     * this app's details page in system settings, and cancel just closes the dialog.
     */
    public static void showOpenAppSettingDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("您已拒绝我们申请的权限，请到设置中手动开启")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }
}
