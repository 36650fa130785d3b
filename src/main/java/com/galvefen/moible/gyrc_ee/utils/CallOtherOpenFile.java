/*
 * Opens a local file in whichever installed app handles its type, and shows a toast instead when
 * no app does.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * 调用手机上的其他应用打开文件
 */
public class CallOtherOpenFile {

    public static void openFile(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app read the Uri passed in the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(UriUtils.file2Uri(file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String fileName) {
        // With no dot in the name, lastIndexOf gives -1, so the whole name is used as the
        // extension. A name like "Report.PDF" yields "pdf".
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
