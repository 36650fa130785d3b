package com.galvefen.moible.gyrc_ee;

import android.app.Application;

import com.galvefen.moible.gyrc_ee.activity.companymessage.IdentificationMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;

import launcher.Phone;

/** Base of the app's tests: a phone (launcher.Phone) and the backend replacement, back at its seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    protected Phone phone;
    protected Application app;

    @Before
    public void setUpPhone() {
        phone = new Phone();
        Phone.backend().reset();
        app = phone.app();
        // Statics of the app keep their values between tests; a new process starts with these.
        SplashActivity.verifyCode = 0;
        IdentificationMessageActivity.identificationIsRunning = false;
        // The code countdowns of RegisterActivity and PhoneActivity are AsyncTasks that sleep for
        // two minutes: each test's tasks get their own threads, so none waits for another test's.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
    }

    /** The guide was seen and the privacy policy agreed on an earlier start. */
    protected void pastFirstStart() {
        SpUtils.putBoolean(app, "first_open", true);
        SpUtils.putBoolean(app, "agree_privacy_policy", true);
    }

    /** Logs in from the login screen with the seeded company, as the user does. */
    protected MainActivity login() {
        return login(PHONE, PASSWORD);
    }

    protected MainActivity login(String user, String password) {
        pastFirstStart();
        phone.start(LoginActivity.class);
        phone.type("login_name_text", user);
        phone.type("login_pwd_text", password);
        phone.tap("btn_login");
        phone.waitNet();
        return phone.top(MainActivity.class);
    }
}
