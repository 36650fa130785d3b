/*
 * Inflates the resume_collected layout as a static screen, adding no data loading or event
 * handling of its own.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;

import com.galvefen.moible.gyrc_ee.R;

/**
 * 简历-我收藏的简历
 */
public class ResumeCollectedActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_collected);
    }
}
