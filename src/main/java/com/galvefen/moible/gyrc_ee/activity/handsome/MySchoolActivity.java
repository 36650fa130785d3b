/*
 * Opens a screen that only shows the activity_my_school layout, with no views bound and no data
 * loaded.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.os.Bundle;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;

/**
 * 我的校园招聘
 */
public class MySchoolActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school);
    }
}
