/*
 * Shows the agreement screen: it sets a fixed title in the top bar, hides tv_item, and closes the
 * activity when rl_topbar_left is tapped.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

public class ProtocalActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocal);

        TextView title = findViewById(R.id.tv_title);
        TextView tv_item = findViewById(R.id.tv_item);
        title.setText("示例招聘平台相关协议");
        tv_item.setVisibility(View.GONE);
        findViewById(R.id.rl_topbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
