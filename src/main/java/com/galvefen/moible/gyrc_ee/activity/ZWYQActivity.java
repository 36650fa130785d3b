/*
 * Same editor pattern as ZWMSActivity, but for the "zwyq" extra and result code 201: save returns
 * the trimmed edited text, while the back icon and the back key return the value that came in.
 * Here the empty check sits inside initResult rather than in the save click handler.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 职位要求
 */
public class ZWYQActivity extends BaseAppCompatActivity {
    private EditText et_zwyq;
    /**
     * Original value from the caller. It may be null when the extra is absent, and it is what a
     * cancel returns.
     */
    private String zwyq = "";
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_title,tv_actionbar_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zwyq);
        zwyq = getIntent().getStringExtra("zwyq");
        et_zwyq = (EditText) findViewById(R.id.edittext_zwyq);
        et_zwyq.setText(zwyq);
        initactionbar();
    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText("职位要求");
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initResult(false);
                ZWYQActivity.this.finish();
            }
        });
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setText("保存");
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initResult(true);
                ZWYQActivity.this.finish();
            }
        });

    }

    /**
     * true returns the trimmed edited text; false returns the original value, with null or empty
     * sent as "". Result code 201 is set in every branch.
     */
    private void initResult(boolean flag) {
        Intent intent = new Intent();
        if (flag) {
            // With empty trimmed text a toast shows and no "zwyq" extra is put into the intent.
            if (TextUtils.isEmpty(et_zwyq.getText().toString().trim())) {
                Toast.makeText(ZWYQActivity.this, "请输入职位要求", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("zwyq", et_zwyq.getText().toString().trim());
            }
        } else {
            if (TextUtils.isEmpty(zwyq)) {
                intent.putExtra("zwyq", "");
            } else {
                intent.putExtra("zwyq", zwyq);
            }
        }
        setResult(201, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the original value before finishing, the same as the back icon.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                initResult(false);
                ZWYQActivity.this.finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
