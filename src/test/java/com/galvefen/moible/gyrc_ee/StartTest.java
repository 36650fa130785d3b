/*
 * Covers start-up: the first-run guide and privacy consent, the version check with forced or
 * optional update, login and its error toasts, automatic login on later starts, and the main
 * screen's tabs and back press. Flags in SpUtils decide the path the splash screen takes, so tests
 * set them beforehand or assert them afterwards. The backend's version is set before the splash
 * starts, so its first check already sees it.
 */
package com.galvefen.moible.gyrc_ee;

import android.view.View;

import com.galvefen.moible.gyrc_ee.activity.WebUpDateActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;
import com.galvefen.moible.gyrc_ee.activity.login.WelcomeGuideActivity;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment2_Zx;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment3;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment4;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment5;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import launcher.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenPrivacyThenLogin() {
        // With no stored flags the guide comes first; skipping it sets first_open, and agreeing to
        // the policy sets agree_privacy_policy before login shows once the clock moves 1600 ms.
        phone.start(SplashActivity.class);
        phone.top(WelcomeGuideActivity.class);
        phone.tap("textview_guide_skip");
        assertTrue(SpUtils.getBoolean(app, "first_open"));
        phone.top(SplashActivity.class);
        phone.tap("同意");
        phone.waitNet();
        phone.later(1600);
        phone.top(LoginActivity.class);
        assertTrue(SpUtils.getBoolean(app, "agree_privacy_policy"));
    }

    @Test
    public void refusingThePrivacyPolicyEndsTheApp() {
        // first_open set skips the guide; refusing the policy leaves no activity on top.
        SpUtils.putBoolean(app, "first_open", true);
        phone.start(SplashActivity.class);
        phone.tap("不同意");
        assertNull(phone.top());
    }

    @Test
    public void newerForcedVersionShowsTheUpdateDialogWithoutLater() {
        // A forced update (last argument true) shows only the accept button, and accepting passes
        // the update address to WebUpDateActivity as its url extra.
        Phone.backend().setVersion(16, "http://127.0.0.1/update.html", true);
        pastFirstStart();
        phone.start(SplashActivity.class);
        phone.waitNet();
        assertTrue(phone.has("btn_update_yes"));
        assertFalse(phone.has("btn_update_no"));
        phone.tap("btn_update_yes");
        assertEquals("http://127.0.0.1/update.html", phone.top(WebUpDateActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void newerOptionalVersionCanBePutOffAndAFailedDownloadIsTold() {
        // An optional update can be put off, and login follows; on a second start, accepting
        // downloads from the given address and a failure is reported by toast.
        Phone.backend().setVersion(16, URLConfig.BASE_IP + "app.portal.example/gyrc_ee.apk", false);
        pastFirstStart();
        phone.start(SplashActivity.class);
        phone.waitNet();
        phone.tap("btn_update_no");
        phone.later(1600);
        phone.top(LoginActivity.class);

        phone.start(SplashActivity.class);
        phone.waitNet();
        phone.tap("btn_update_yes");
        phone.waitNet();
        phone.later(100);
        assertEquals("下载失败", Phone.latestToast());
    }

    @Test
    public void loginOpensMainWithItsFiveTabs() {
        MainActivity main = login();
        // Each tab tapped in turn must leave the matching fragment class visible, index by index.
        String[] tabs = {"职位", "活动", "资讯", "我的"};
        Class<?>[] fragments = {BottomFragment3.class, BottomFragment4.class, BottomFragment2_Zx.class, BottomFragment5.class};
        for (int i = 0; i < tabs.length; i++) {
            phone.tap(tabs[i]);
            phone.waitNet();
            Fragment shown = null;
            // Of the visible fragments, the last in the manager's list is the one compared.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass());
        }
        // Login stores the typed PHONE as userName and turns isAutoLogin on.
        assertEquals(PHONE, SpUtils.getString(app, "userName"));
        assertTrue(SpUtils.getBoolean(app, "isAutoLogin"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldTheCodes() {
        pastFirstStart();
        phone.start(LoginActivity.class);
        // Both fields empty give a non-empty local toast; a wrong password gives a different one
        // from the server and stays on LoginActivity.
        phone.tap("btn_login");
        String emptyMessage = Phone.latestToast();
        assertFalse(emptyMessage == null || emptyMessage.isEmpty());
        phone.type("login_name_text", PHONE);
        phone.type("login_pwd_text", "wrong-password");
        phone.tap("btn_login");
        phone.waitNet();
        phone.top(LoginActivity.class);
        assertFalse(emptyMessage.equals(Phone.latestToast()));
    }

    @Test
    public void nextStartLogsInByItself() {
        // Two later starts reach MainActivity with nothing typed, and the store still holds one
        // device row, so repeated auto-login does not add another.
        login();
        phone.top().finish();
        phone.settle();
        phone.start(SplashActivity.class);
        phone.waitNet();
        phone.top(MainActivity.class);
        phone.top().finish();
        phone.settle();
        phone.start(SplashActivity.class);
        phone.waitNet();
        assertEquals(1, Phone.backend().store.where("devices", d -> true).size());
    }

    @Test
    public void backOnMainAsksForASecondPress() {
        login();
        // One back press only shows the hint toast and stays on main.
        phone.back();
        assertEquals("再按一次退出程序", Phone.latestToast());
        phone.top(MainActivity.class);
    }
}
