/*
 * Runs the app's main screen: a five-tab bottom bar whose selection swaps fragments inside one
 * container, with a double-press back key to quit. onCreate wires the bar, then shows tab 0 by
 * calling onTabSelected directly. Later selections reach onTabSelected through the bar's listener.
 * Each selection hides every existing fragment, then either shows the kept instance (tabs 0 and 3)
 * or replaces it with a fresh one (tabs 1, 2 and 4). Launch extras can open the 活动 tab or force
 * tab 0. A flag on SplashActivity can end the process when a new intent arrives.
 */
package com.galvefen.moible.gyrc_ee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment1;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment2_Zx;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment3;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment4;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment5;
import com.galvefen.moible.gyrc_ee.utils.StatusBarUtil;

/**
 * Hosts five tabs in R.id.layFrame in the order added in initEvent: 0 首页, 1 职位, 2 活动, 3 资讯, 4 我的.
 * Each field is named after the class it holds, not its tab: tab 1 holds bottomFragment3, tab 2
 * bottomFragment4 and tab 3 bottomFragment2Zx.
 */
public class MainActivity extends BaseAppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Each field stays null until its tab is first chosen; hideFragment and onTabSelected test for
     * null to choose between adding and reusing.
     */
    BottomFragment1 bottomFragment1;
    BottomFragment3 bottomFragment3;
    BottomFragment4 bottomFragment4;
    BottomFragment2_Zx bottomFragment2Zx;
    BottomFragment5 bottomFragment5;


    /**
     * Taken when the activity object is constructed; every tab transaction is built on this
     * manager.
     */
    private FragmentManager fm = getSupportFragmentManager();
    private BottomNavigationBar mBotNavBar;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always warns.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
        // initView must run first, because initEvent uses mBotNavBar and would fail on null.
        initView();
        initEvent();
        // When the "tzdn" extra equals "xczp" in any letter case, the 活动 tab opens and 1 is handed
        // on to its fragment.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tzdn")) && "xczp".equalsIgnoreCase(getIntent().getStringExtra("tzdn"))) {
            toThree(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Intent intent = getIntent();
        // Whatever non-empty "mode" value arrives, it is blanked and tab 0 is selected. Because
        // the extra becomes "", later resumes skip this block until a launch sets it again.
        if (!TextUtils.isEmpty(intent.getStringExtra("mode"))) {
            if (intent.getStringExtra("mode").equalsIgnoreCase("home")) {
                intent.putExtra("mode", "");
                mBotNavBar.selectTab(0);
            } else {
                intent.putExtra("mode", "");
                mBotNavBar.selectTab(0);
            }
        }
    }

    private void initEvent() {
        mBotNavBar.setMode(1);
        mBotNavBar.setBackgroundStyle(1);
        // Items are indexed in the order they are added, and those indices are the positions that
        // onTabSelected switches on.
        mBotNavBar.addItem(new BottomNavigationItem(R.mipmap.bottom_sy, "首页"))
                .addItem(new BottomNavigationItem(R.mipmap.bottom_zw, "职位"))
                .addItem(new BottomNavigationItem(R.mipmap.bottom_hd, "活动"))
                .addItem(new BottomNavigationItem(R.mipmap.bottom_zx, "资讯"))
                .addItem(new BottomNavigationItem(R.mipmap.bottom_wd, "我的"));
        mBotNavBar.setActiveColor("#4baaeb").setInActiveColor("#ff666666").setBarBackgroundColor("#ECECEC");
        // The listener is attached only after this point, so the first tab's fragment is added by
        // the direct onTabSelected(0) call, not by the bar.
        mBotNavBar.setFirstSelectedPosition(0).initialise();
        onTabSelected(0);
        mBotNavBar.setTabSelectedListener(this);
    }

    private void initView() {
        mBotNavBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
    }


    @Override
    public void onTabSelected(int position) {
        // All steps are queued on one transaction and applied by the commit at the end. A position
        // outside 0 to 4 only hides every fragment.
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (bottomFragment1 == null) {
                    transaction.add(R.id.layFrame, bottomFragment1 = new BottomFragment1());
                } else {
                    // hideFragment queued a hide for this same instance earlier in the
                    // transaction; the later show leaves it visible, so the tab keeps its state.
                    transaction.show(bottomFragment1);
                }
                StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
                break;
            case 1:
                if (bottomFragment3 == null) {
                    transaction.add(R.id.layFrame, bottomFragment3 = new BottomFragment3());
                } else {
                    // Tabs 1, 2 and 4 are rebuilt on every selection: the old instance is removed
                    // and a new one is added, so no earlier state of theirs survives.
                    transaction.remove(bottomFragment3);
                    transaction.add(R.id.layFrame, bottomFragment3 = new BottomFragment3());
                }

                StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
                break;
            case 2:
                if (bottomFragment4 == null) {
                    transaction.add(R.id.layFrame, bottomFragment4 = new BottomFragment4());
                } else {
                    transaction.remove(bottomFragment4);
                    transaction.add(R.id.layFrame, bottomFragment4 = new BottomFragment4());
                }

                StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
                break;
            case 3:
                if (bottomFragment2Zx == null) {
                    transaction.add(R.id.layFrame, bottomFragment2Zx = new BottomFragment2_Zx());
                } else {
                    transaction.show(bottomFragment2Zx);
                }
                StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);
                break;
            case 4:
                // This tab alone uses a transparent status bar; the other tabs set it back to the
                // colour used in onCreate.
                StatusBarUtil.transparencyBar(this);
                if (bottomFragment5 == null) {
                    transaction.add(R.id.layFrame, bottomFragment5 = new BottomFragment5());
                } else {
                    transaction.remove(bottomFragment5);
                    transaction.add(R.id.layFrame, bottomFragment5 = new BottomFragment5());
                }
                break;
        }

        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (bottomFragment1 != null) {
            transaction.hide(bottomFragment1);
        }
        if (bottomFragment3 != null) {
            transaction.hide(bottomFragment3);
        }
        if (bottomFragment4 != null) {
            transaction.hide(bottomFragment4);
        }
        if (bottomFragment2Zx != null) {
            transaction.hide(bottomFragment2Zx);
        }
        if (bottomFragment5 != null) {
            transaction.hide(bottomFragment5);
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A verifyCode of -3 ends the activity and then the whole process. The new intent is not
        // stored with setIntent, so onResume still reads the extras of the intent the activity was
        // started with.
        if (SplashActivity.verifyCode == -3) {
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled here. Repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // Example: a press at 10000 ms with mExitTime 0 differs by 10000 > 2000, so it warns and
        // stores 10000. A press at 11500 differs by 1500 and quits. A press at 12500 differs by
        // 2500 and warns again. A gap of exactly 2000 quits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    public void toThree(int kflx) {
        // Index 2 is the 活动 tab; kflx is passed unchanged to that fragment's toWho.
        mBotNavBar.selectTab(2);
        // bottomFragment4 is the instance that selectTab(2) just created, and its transaction may
        // not have run yet.
        bottomFragment4.toWho(kflx);
    }
}
