// Stand-in for the Tencent TBS document viewer (not served): instead of rendering the document it
// shows the file's name, type and size in a TextView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES =
            Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** True for the document types this viewer takes. */
    public boolean preOpen(String type, boolean isPreview) {
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String name = file.getName();
        String type = name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
        TextView info = new TextView(getContext());
        info.setGravity(Gravity.CENTER);
        info.setText("文件：" + name + "\n类型：" + type + "\n大小：" + file.length() + " 字节");
        removeAllViews();
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
        removeAllViews();
    }
}
