/*
 * Dialog with the given theme whose content comes from a layout resource, ready for findViewById.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义布局的对话框，布局中的控件通过findViewById获取
 */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
