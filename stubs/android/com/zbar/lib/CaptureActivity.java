// Stand-in for the zbar QR scanner's CaptureActivity (not served): there is no camera, so it asks
// for the code's content as typed text and returns it as the "QR_CODE" extra with RESULT_OK. Back
// returns RESULT_CANCELED. Views are built in code: EditText android.R.id.edit (hint "二维码内容"),
// Button android.R.id.button1.
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView prompt = new TextView(this);
        prompt.setText("请输入二维码内容");
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("QR_CODE", input.getText().toString()));
                finish();
            }
        });
        root.addView(prompt);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
