/*
 * Hosts a ResumeLookedFragment under a shared top bar titled 已查看, with the bar's right-hand button
 * hidden. onCreate inflates the resume_looked layout. initView then wires the bar and swaps the
 * fragment into fl_resume_looked with a fade transition. Tapping the back area finishes the
 * activity through onClick.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.fragment.ResumeLookedFragment;

/**
 *我-简历-已查看
 */
public class ResumeLookedActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private RelativeLayout rl_topbar_left;
    private TextView tv_title;
    private RelativeLayout rl_topbar_right;
    private FrameLayout fl_resume_looked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_looked);
        initView();
    }


    private void initView() {
        rl_topbar_left = findViewById(R.id.rl_topbar_left);
        rl_topbar_left.setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("已查看");

        rl_topbar_right = findViewById(R.id.rl_topbar_right);
        rl_topbar_right.setVisibility(View.GONE);


        fl_resume_looked = findViewById(R.id.fl_resume_looked);
        ResumeLookedFragment resumeInvited = new ResumeLookedFragment();
        // replace removes whatever fragment already sits in the container, so the new fragment
        // does not stack on top of another.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_resume_looked, resumeInvited);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back area is registered with this listener, so any other id falls through the
        // switch.
        switch (id){
            case R.id.rl_topbar_left:
                //返回键
                finish();
                break;
        }
    }
}
