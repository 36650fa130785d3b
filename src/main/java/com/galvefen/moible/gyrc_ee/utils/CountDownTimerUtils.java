/*
 * Count-down for a send-code button. Each tick disables the button and shows the remaining
 * seconds; when the timer finishes, it restores the label, re-enables the button and hides the
 * unit view.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复“发送验证码”并隐藏单位。
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final TextView mUnitView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, TextView unitView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mUnitView = unitView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms left shows 60 and 58000 ms left shows 58.
        mTextView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText(R.string.send_verify_code);
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        mUnitView.setVisibility(View.GONE);
    }
}
