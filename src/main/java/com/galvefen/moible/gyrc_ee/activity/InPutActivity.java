/*
 * Edits one text value. The current value arrives in extra "str" and the title in extra "title".
 * Each exit path here sets RESULT_OK with an extra "str": Save returns the trimmed edited text,
 * while the back arrow and system back return the original value. The caller can therefore store
 * the returned value without checking which way the user left.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 文本输入（如福利待遇），以 extra "str" 返回输入内容
 */
public class InPutActivity extends BaseAppCompatActivity {
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right, tv_actionbar_title;
    private EditText et_input;
    /**
     * Holds the original value so it can be returned on cancel. It is null when the caller sent no
     * "str" extra.
     */
    private String str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        str = getIntent().getStringExtra("str");
        et_input = (EditText) findViewById(R.id.edittext_input);
        et_input.setText(str);
        initactionbar();
    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText(getIntent().getStringExtra("title"));
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不保存，返回原值
                initResult(false);
                InPutActivity.this.finish();
            }
        });
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setText("保存");
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initResult(true);
                InPutActivity.this.finish();
            }
        });
    }

    /**
     * flag true returns the edited text trimmed, e.g. "  abc " becomes "abc". flag false returns
     * the original value unchanged.
     */
    private void initResult(boolean flag) {
        Intent intent = new Intent();
        if (flag) {
            intent.putExtra("str", et_input.getText().toString().trim());
        } else {
            // isEmpty also covers null, so a missing original comes back as "" rather than null.
            if (TextUtils.isEmpty(str)) {
                intent.putExtra("str", "");
            } else {
                intent.putExtra("str", str);
            }
        }
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        //返回原值
        initResult(false);
        // The result is set before super.onBackPressed, because that call finishes the activity
        // and the result must be in place before finishing.
        super.onBackPressed();
    }
}
