/*
 * Edits one text value passed in as the "zwms" extra and returns it to the caller with result code
 * 200. Save returns the trimmed text and refuses empty input with a toast. The back icon and the
 * back key return the original value instead, so leaving without saving hands back what came in.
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
 * 职位描述
 */
public class ZWMSActivity extends BaseAppCompatActivity {
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right,tv_actionbar_title;
    private EditText et_zwms;
    /**
     * Original value from the caller. getStringExtra gives null when the extra is absent, and this
     * value is what a cancel returns.
     */
    private String zwms = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zwms);
        zwms = getIntent().getStringExtra("zwms");
        //初始化
        et_zwms = (EditText) findViewById(R.id.edittext_zwms);
        et_zwms.setText(zwms);
        initactionbar();
    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText("职位描述");
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不保存，返回原值
                initResult(false);
                ZWMSActivity.this.finish();
            }
        });
        tv_actionbar_right.setVisibility(View.VISIBLE);
        tv_actionbar_right.setText("保存");
        tv_actionbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示
                if (TextUtils.isEmpty(et_zwms.getText().toString().trim())) {
                    Toast.makeText(ZWMSActivity.this, "请输入职位描述", Toast.LENGTH_SHORT).show();
                } else {
                    //结束
                    initResult(true);
                    ZWMSActivity.this.finish();
                }
            }
        });

    }
    /**
     * true returns the trimmed edited text; false returns the original value, with null or empty
     * sent as "". Result code 200 is set either way, and only the value differs.
     */
    private void initResult(boolean flag) {
        Intent intent = new Intent();
        if (flag) {
            // The saved value is trimmed, as is the text tested by the empty check before saving.
            intent.putExtra("zwms", et_zwms.getText().toString().trim());
        } else {
            if (TextUtils.isEmpty(zwms)) {
                intent.putExtra("zwms", "");
            } else {
                intent.putExtra("zwms", zwms);
            }

        }
        setResult(200, intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the original value before finishing, the same as the back icon.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                //返回原值
                initResult(false);
                ZWMSActivity.this.finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
