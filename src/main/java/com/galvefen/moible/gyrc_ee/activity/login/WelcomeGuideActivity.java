/*
 * Shows a text guide on a ViewPager with one page per GUIDES entry; each page is a TextView built
 * in code. The skip link is active on every page, but the start button appears only on the last
 * page. Both of them call enterSplash, which stores the first_open flag and moves on to
 * SplashActivity.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

/**
 * 引导页：首次打开时展示，结束后记录 first_open 并回到启动页
 */
public class WelcomeGuideActivity extends BaseAppCompatActivity {

    /**
     * Each string is one page. The array length sets the page count and which index counts as
     * last; with three entries, that is index 2.
     */
    private static final String[] GUIDES = {"海量人才 精准匹配", "职位发布 便捷高效", "招聘活动 一手掌握"};

    private ViewPager viewPager;
    private Button bt_start;
    private TextView tv_skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        viewPager = findViewById(R.id.viewpager_guide);
        bt_start = findViewById(R.id.button_guide_start);
        tv_skip = findViewById(R.id.textview_guide_skip);
        viewPager.setAdapter(new GuideAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, the button shows only at position 2. Swiping back to 0 or 1
                // hides it again.
                bt_start.setVisibility(position == GUIDES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected is not fired for the page shown at start, so page 0 needs the button
        // hidden here.
        bt_start.setVisibility(View.GONE);
        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSplash();
            }
        });
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSplash();
            }
        });
    }

    /**
     * Writes first_open as true before starting SplashActivity, then finishes so that Back does
     * not return to the guide.
     */
    private void enterSplash() {
        SpUtils.putBoolean(this, "first_open", true);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so comparing
            // identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Builds a new TextView each time a page is instantiated; pages are not recycled.
            TextView textView = new TextView(WelcomeGuideActivity.this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(22);
            textView.setText(GUIDES[position]);
            container.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return textView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}
