/*
 * Fetches a captcha image from the server, lets the user type what it shows, and hands the trimmed
 * text back to the caller. loadCode runs once from onCreate and again on every tap on the image.
 * Each successful fetch replaces the bitmap and clears the input. Confirming with text sets result
 * code 1 with the extra "text" and closes the screen. Confirming with empty input only shows a
 * toast. Cancel closes without calling setResult, so the caller receives the activity's default
 * result.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 图片验证码：显示服务端生成的验证码图片，输入后以 resultCode 1 和 "text" 返回
 */
public class TPYMZActivity extends BaseAppCompatActivity {

    private ImageView iv_tpyzm;
    private EditText et_tpyzm;
    private Button bt_sure, bt_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpymz);
        iv_tpyzm = findViewById(R.id.imageview_tpymz);
        et_tpyzm = findViewById(R.id.edittext_tpymz);
        bt_sure = findViewById(R.id.button_tpymz_sure);
        bt_cancel = findViewById(R.id.button_tpymz_cancel);
        //点击图片换一张
        iv_tpyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCode();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so input made only of spaces counts as empty and is
                // refused.
                String text = et_tpyzm.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(TPYMZActivity.this, "请输入图片验证码");
                    return;
                }
                setResult(1, new Intent().putExtra("text", text));
                finish();
                // Passing 0 for both animations closes the screen without a transition.
                overridePendingTransition(0, 0);
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        // Loads the first image. After this, a new image is requested only when the user taps the
        // picture.
        loadCode();
    }

    /**
     * 验证码保存在会话中，所以用 x.http() 取图（与其它请求共用 cookie）
     */
    private void loadCode() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dlzc/dlzc/tpyzmCx");
        // The response is read as raw bytes and decoded on success. On error, only a toast is
        // shown, and the previous image and any typed text stay as they were.
        x.http().get(params, new Callback.CommonCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                iv_tpyzm.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.length));
                // The input is cleared after a new image arrives, so text typed for the previous
                // image is not submitted with this one.
                et_tpyzm.setText("");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast(TPYMZActivity.this, "验证码加载失败，请点击图片重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
