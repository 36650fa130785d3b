/*
 * DialogFragment that shows a fixed privacy notice with agree and disagree buttons. Each button
 * dismisses the dialog and then reports "agree" or "un_agree" to the listener, if one is set.
 * Because the fragment is not cancelable, only these two buttons close it.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 隐私政策提示框：同意回调"agree"，不同意回调"un_agree"，不能通过返回键或点击外部关闭
 */
public class PrivacyPolicyDialog extends DialogFragment {

    /**
     * Shown unchanged in tv_privacy_content.
     */
    private static final String CONTENT = "欢迎使用本应用！在使用前，请您仔细阅读以下内容：\n"
            + "1. 为识别设备、保障账号安全，我们会获取设备的厂商、型号和设备标识；\n"
            + "2. 注册、登录和找回密码时，我们会收集您的手机号码和单位信息；\n"
            + "3. 上传单位证照、头像和下载安装新版本时，需要使用相机和存储权限，您可以拒绝；\n"
            + "4. 未经您的同意，我们不会向第三方提供您的信息。\n"
            + "点击“同意”即表示您已阅读并同意上述内容。";

    /**
     * Plain field, not kept in arguments. A fragment recreated by the framework starts with no
     * listener until setOnDialogListener is called again.
     */
    private OnDialogListener mListener;

    public void setOnDialogListener(OnDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops back presses and outside touches from closing the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        ((TextView) view.findViewById(R.id.tv_privacy_content)).setText(CONTENT);
        view.findViewById(R.id.tv_privacy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. With no listener set, a click only dismisses it.
                dismiss();
                if (mListener != null) {
                    mListener.onDialogClick("agree");
                }
            }
        });
        view.findViewById(R.id.tv_privacy_un_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDialogClick("un_agree");
                }
            }
        });
        return view;
    }

    public interface OnDialogListener {
        /**
         * status is "agree" or "un_agree".
         */
        void onDialogClick(String status);
    }
}
