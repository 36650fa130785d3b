/*
 * Sets up an enterprise-verification screen whose action bar shows a title, a "save" label on the
 * right and a back view on the left. The activity is its own click listener for both views, and
 * the only click it acts on is the back view, which closes the screen.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;

public class ChangeMessageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private ImageView image_back;
    private TextView tv_save;

    /**
     * Order matters here: the layout must be inflated before initViews can find the action-bar
     * views, and initViews must fill the fields before addListener uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_message);
        initViews();
        addListener();
    }

    private void addListener() {
        tv_save.setOnClickListener(this);
        image_back.setOnClickListener(this);
    }

    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.textview_actionbar_title);
        textView.setText(R.string.text_enterprise_verify);
        tv_save = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_save.setText(R.string.save);
        image_back = (ImageView) findViewById(R.id.textview_actionbar_left);
    }

    /**
     * Only the left action-bar id has a case, so a tap on that view finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_actionbar_left:
                finish();
                break;
        }
    }
}
