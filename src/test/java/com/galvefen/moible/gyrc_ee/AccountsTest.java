/*
 * Runs account and company flows end to end on the simulated phone from AppTest. Each test drives
 * screens by view id or visible text, waits for replies with waitNet, and then checks both what
 * the screen or toast shows and the rows kept in the backend store. The helpers build on each
 * other: enter types the credentials and logs in, pictureCode answers the picture-code screen with
 * the code the backend drew, and settings logs in and opens the settings screen. Backend state set
 * before a screen loads, through setCompanyState or a row edited in the store, shapes what the app
 * shows next.
 */
package com.galvefen.moible.gyrc_ee;

import com.galvefen.moible.gyrc_ee.activity.AboutUsActivity;
import com.galvefen.moible.gyrc_ee.activity.GYRCJSActivity;
import com.galvefen.moible.gyrc_ee.activity.PhoneActivity;
import com.galvefen.moible.gyrc_ee.activity.ProtocalActivity;
import com.galvefen.moible.gyrc_ee.activity.SettingActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.CompanyIdentificationActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseBasicInfo;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseDetailMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.IdentificationMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.activity.login.RegisterActivity;
import com.galvefen.moible.gyrc_ee.activity.login.TPYMZActivity;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.security.Permission;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Store;
import launcher.Phone;

import static backend.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AccountsTest extends AppTest {

    /**
     * Gives the tests direct access to the backend's store, so they can check what a request saved
     * without going through the app.
     */
    private static Store store() {
        return Phone.backend().store;
    }

    /**
     * The account row whose sjh equals the given number; the tests read a null result as the
     * account being gone.
     */
    private static Map<String, Object> account(String sjh) {
        return store().find("accounts", "sjh", sjh);
    }

    /**
     * Two lookups: the account gives its dwxx_id, which then selects the company row, so the
     * lookup follows the account's current number.
     */
    private static Map<String, Object> company(String sjh) {
        return store().find("companies", "dwxx_id", s(account(sjh), "dwxx_id"));
    }

    /**
     * Waits for the login reply, so the caller can check the next screen or toast right away.
     */
    private void enter(String user, String password) {
        phone.type("login_name_text", user);
        phone.type("login_pwd_text", password);
        phone.tap("btn_login");
        phone.waitNet();
    }

    /** The picture-code screen opened by KEY, answered with the code the backend drew. */
    private void pictureCode(String key) {
        phone.tap(key);
        phone.waitNet();
        // top is used as a check that the picture-code screen is showing before anything is typed.
        phone.top(TPYMZActivity.class);
        // lastPictureCode is read only after waitNet, because the code is drawn by the request
        // that the tap sent.
        phone.type("edittext_tpymz", Phone.backend().lastPictureCode());
        phone.tap("button_tpymz_sure");
        phone.waitNet();
    }

    private void settings() {
        // Starts from a fresh login of the seeded account, then goes through the 我的 tab to the
        // settings icon.
        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("imageview_mine_shezhi");
        phone.top(SettingActivity.class);
    }

    /** Nothing is left under the login screen (the others closed on exit_login). */
    private void onlyLoginLeft() {
        phone.top(LoginActivity.class);
        // A size of 1 means every earlier screen was closed, not just covered by the login screen.
        assertEquals(1, phone.stack.size());
    }

    private static File png(String name) throws Exception {
        // createTempFile uses name as the file-name prefix, which later lets a test match a stored
        // client file name to its slot; the prefix must be at least three characters, or
        // createTempFile throws IllegalArgumentException.
        File f = File.createTempFile(name, ".png");
        // An all-black 40 by 30 image gives the upload a valid, non-empty PNG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A picture for a slot from the gallery; the first time, the phone allows the permissions asked. */
    private void pick(String slot, File file) throws Exception {
        // Counts the entries in phone.outside before tapping; the slot-and-select taps repeat once
        // only if the first round added none, and stop after two rounds either way.
        int asked = phone.outside.size();
        for (int i = 0; i < 2 && phone.outside.size() == asked; i++) {
            phone.tap(slot);
            phone.tap("id_btn_select");
        }
        phone.answerWithFile(file);
    }

    /** Runs what should end the app's process (System.exit), then lets the replies still on their way arrive. */
    private void expectExit(Runnable r) {
        // Keeps the current security manager so the finally block can restore it for the tests
        // that follow.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Lets every other permission check pass, so only exit behaves differently.
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit reaches checkExit first, so throwing here keeps the test process
                // alive and turns the exit into an exception inside r.
                throw new SecurityException("exit");
            }
        });
        try {
            r.run();
            // fail throws AssertionError, which is an Error, so it passes the RuntimeException
            // catch below and fails the test when r returns normally.
            fail("the app went on");
        } catch (RuntimeException e) {
            Throwable t = e;
            // The SecurityException may arrive wrapped by the code between the tap and
            // System.exit, so the cause chain is walked until it is found.
            while (t != null && !(t instanceof SecurityException)) {
                t = t.getCause();
            }
            // A runtime exception with no SecurityException in its chain is a real failure and is
            // rethrown.
            if (t == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        // Runs after the exit so that replies already requested still arrive before the assertions
        // read the store.
        phone.waitNet();
    }

    @Test
    public void registerACompanyThenItLogsIn() {
        pastFirstStart();
        phone.start(LoginActivity.class);
        phone.tap("tv_login_register");
        // Opens the protocol from the register screen and returns with the top-bar back button,
        // checking that RegisterActivity is shown again.
        phone.tap("tv_see_protocal");
        phone.top(ProtocalActivity.class);
        phone.tap("rl_topbar_left");
        phone.top(RegisterActivity.class);
        phone.type("register_name_text", "遵义新蓝图教育咨询有限公司");
        phone.type("register_phone_text", "13900000002");
        // Typing the name and number already sends requests, as the next test's toasts show, so
        // their replies are awaited before the code is asked for.
        phone.waitNet();
        pictureCode("tv_registe_send_verify");
        assertEquals("验证码已发送，请注意查收", Phone.latestToast());
        phone.type("register_verify_text", Phone.backend().lastSms("13900000002"));
        phone.type("register_pwd_text", "blue2024");
        phone.tap("btn_registe");
        // The first attempt leaves cb_agree_protocal unchecked and is refused by the agreement
        // check.
        assertEquals("请先阅读并同意相关协议", Phone.latestToast());
        phone.tap("cb_agree_protocal");
        // The name is changed after the refusal; the stored dwmc matches this second name, so the
        // value is read when btn_registe is pressed.
        phone.type("register_name_text", "遵义新蓝图教育科技有限公司");
        phone.tap("btn_registe");
        phone.waitNet();
        phone.top(LoginActivity.class);
        assertEquals("遵义新蓝图教育科技有限公司", s(company("13900000002"), "dwmc"));

        enter("13900000002", "blue2024");
        // A new company's first login lands on the identification screen, which asks for
        // documents.
        phone.top(CompanyIdentificationActivity.class);
        assertTrue(phone.text("tv_check_info").contains("请提交单位资料进行认证"));
    }

    @Test
    public void takenNameAndPhoneAndAWrongPictureCodeGetTheServersMessages() {
        pastFirstStart();
        phone.start(RegisterActivity.class);
        phone.type("register_name_text", "贵阳云联软件科技有限公司");
        phone.type("register_phone_text", PHONE);
        phone.waitNet();
        // The taken name is reported right after typing, before any code is asked for.
        assertEquals("该单位名称已注册", Phone.latestToast());
        pictureCode("tv_registe_send_verify");
        assertEquals("该手机号已注册", Phone.latestToast());
        // The taken number is refused after the picture code, and lastSms stays null, so no
        // message was sent.
        assertNull(Phone.backend().lastSms(PHONE));

        phone.type("register_phone_text", "13900000002");
        phone.tap("tv_registe_send_verify");
        phone.waitNet();
        // The x prefix makes the typed code one character longer than the drawn one, so it can
        // never match.
        phone.type("edittext_tpymz", "x" + Phone.backend().lastPictureCode());
        phone.tap("button_tpymz_sure");
        phone.waitNet();
        assertEquals("图形验证码错误", Phone.latestToast());
        assertNull(Phone.backend().lastSms("13900000002"));
    }

    @Test
    public void bindingThePhoneOpensMain() {
        pastFirstStart();
        phone.start(LoginActivity.class);
        enter("xinqiye", PASSWORD);
        // Logging in by the name xinqiye leads to PhoneActivity, where a number must be bound.
        phone.top(PhoneActivity.class);
        phone.type("identification_phone_text", "13700000002");
        phone.tap("tv_identification_send_verify");
        phone.waitNet();
        phone.type("identification_verify_text", "000000");
        phone.tap("btn_identification");
        phone.waitNet();
        assertEquals("短信验证码错误或已失效", Phone.latestToast());
        phone.type("identification_verify_text", Phone.backend().lastSms("13700000002"));
        phone.tap("btn_identification");
        phone.waitNet();
        // After binding, the account is found under the new number with sfrz set to 1.
        assertEquals("1", s(account("13700000002"), "sfrz"));
        // MainActivity, whose tabs then find the company not verified yet
        phone.top(CompanyIdentificationActivity.class);
    }

    @Test
    public void forgottenPasswordIsReset() {
        pastFirstStart();
        phone.start(LoginActivity.class);
        phone.tap("tv_login_forgetPassword");
        phone.type("editText_phoneNumber", PHONE);
        pictureCode("btn_securityCode");
        // The countdown starts at 120 once the code is sent; after phone.later(3000) it shows 117,
        // that is 120 minus 3 elapsed seconds, with the unit in tv_unit.
        assertEquals("120", phone.text("btn_securityCode"));
        phone.later(3000);
        assertEquals("117", phone.text("btn_securityCode"));
        assertEquals("秒", phone.text("tv_unit"));
        phone.type("editText_securityCode_text", Phone.backend().lastSms(PHONE));
        phone.type("editText_newPassword_text", "xyz98765");
        phone.tap("btn_resetPassword");
        phone.waitNet();
        assertEquals("密码重置成功", phone.text("tv_result_details"));
        phone.tap("确认");
        phone.top(LoginActivity.class);

        // The old password is now refused and the new one opens MainActivity.
        enter(PHONE, PASSWORD);
        assertEquals("密码错误", Phone.latestToast());
        enter(PHONE, "xyz98765");
        phone.top(MainActivity.class);
    }

    @Test
    public void smsCodesAreRefusedWhereTheServerSays() {
        pastFirstStart();
        phone.start(LoginActivity.class);
        phone.tap("tv_login_forgetPassword");
        phone.type("editText_phoneNumber", "13911112222");
        pictureCode("btn_securityCode");
        assertEquals("该手机号未注册", Phone.latestToast());
        // For an unregistered number the button keeps its label instead of starting a countdown.
        assertEquals("获取验证码", phone.text("btn_securityCode"));

        phone.type("editText_phoneNumber", PHONE);
        phone.later(1000);
        pictureCode("btn_securityCode");
        // The code that was sent is kept, to show at the end that no further message went to this
        // number.
        String sent = Phone.backend().lastSms(PHONE);
        phone.type("editText_securityCode_text", "000000");
        phone.type("editText_newPassword_text", "xyz98765");
        phone.tap("btn_resetPassword");
        phone.waitNet();
        assertEquals("短信验证码错误或已失效", Phone.latestToast());
        // A refused code leaves yhmm at the seeded password.
        assertEquals(PASSWORD, s(account(PHONE), "yhmm"));
        phone.back();

        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("imageview_mine_shezhi");
        phone.tap("linearlayout_setting_ghsj");
        phone.type("edittext_changephone_phone", PHONE);
        phone.tap("button_changephone_yzm");
        phone.waitNet();
        assertEquals("新手机号与当前手机号相同", Phone.latestToast());
        // Still the earlier code: the same-number change is refused without sending a new message.
        assertEquals(sent, Phone.backend().lastSms(PHONE));
    }

    @Test
    public void changePasswordSendsBackToLogin() {
        settings();
        phone.tap("linearlayout_setting_xgmm");
        phone.type("edittext_changepwd_oldpwd", "wrong111");
        phone.type("edittext_changepwd_newpwd", "new12345");
        phone.type("edittext_changepwd_newpwd2", "new12345");
        phone.tap("button_changepwd_ok");
        phone.waitNet();
        assertEquals("当前密码不正确", Phone.latestToast());
        // After the refusal only the current password is retyped; the two new-password fields keep
        // what was typed before.
        phone.type("edittext_changepwd_oldpwd", PASSWORD);
        phone.tap("button_changepwd_ok");
        phone.waitNet();
        // A successful change ends the session: only the login screen remains, and the new
        // password works.
        onlyLoginLeft();
        enter(PHONE, "new12345");
        phone.top(MainActivity.class);
    }

    @Test
    public void changeTheBoundPhone() {
        settings();
        phone.tap("linearlayout_setting_ghsj");
        // The change screen shows the currently bound number first.
        assertEquals(PHONE, phone.text("textview_changephone_phone"));
        phone.type("edittext_changephone_phone", "13600000003");
        phone.tap("button_changephone_yzm");
        phone.waitNet();
        phone.type("edittext_changephone_yzm", Phone.backend().lastSms("13600000003"));
        phone.tap("button_changephone_ok");
        phone.waitNet();
        phone.top(SettingActivity.class);
        // Success updates three places: the saved userName, the account row (no longer found under
        // the old number) and the company's sjhm.
        assertEquals("13600000003", SpUtils.getString(app, "userName"));
        assertNull(account(PHONE));
        assertEquals("13600000003", s(company("13600000003"), "sjhm"));
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        settings();
        phone.tap("linearlayout_setting_zhzx");
        // Cancelling the account needs the picture code before the SMS code is sent.
        pictureCode("tv_button_sfzm_yzm");
        assertEquals("验证码获取成功", Phone.latestToast());
        phone.type("et_account_cancellation_verification_code", "000000");
        phone.tap("button_cancellation_ok");
        phone.waitNet();
        assertEquals("短信验证码错误或已失效", Phone.latestToast());
        phone.type("et_account_cancellation_verification_code", Phone.backend().lastSms(PHONE));
        phone.tap("button_cancellation_ok");
        phone.waitNet();
        onlyLoginLeft();
        // The account row is removed, so a later login reports it missing.
        assertNull(account(PHONE));
        enter(PHONE, PASSWORD);
        assertEquals("账号不存在", Phone.latestToast());
    }

    @Test
    public void aboutUsThenLogOut() {
        settings();
        phone.tap("linearlayout_setting_gywm");
        phone.waitNet();
        phone.top(AboutUsActivity.class);
        assertEquals("0851-8582-3366", phone.text("textview_aboutus_dh"));
        assertEquals("www.portal.example", phone.text("textview_aboutus_wz"));
        phone.tap("linearlayout_aboutus_gyrcjs");
        // The introduction text reaches GYRCJSActivity as the gyrcjs intent extra.
        assertTrue(phone.top(GYRCJSActivity.class).getIntent().getStringExtra("gyrcjs").contains("公共人才服务平台"));
        // Two backs return from the introduction and About screens to settings.
        phone.back();
        phone.back();

        phone.tap("button_setting_tcdl");
        // Cancelling the logout dialog keeps the settings screen; confirming clears auto-login and
        // the saved password and leaves only the login screen.
        phone.tap("取消");
        phone.top(SettingActivity.class);
        phone.tap("button_setting_tcdl");
        phone.tap("确定");
        phone.waitNet();
        onlyLoginLeft();
        assertFalse(SpUtils.getBoolean(app, "isAutoLogin"));
        assertEquals("", SpUtils.getString(app, "passWord"));
    }

    @Test
    public void unverifiedCompanySeesItsStateAndCanLogOut() {
        // The state is set before logging in, so the login reply already carries it.
        Phone.backend().setCompanyState(PHONE, "10");
        pastFirstStart();
        phone.start(LoginActivity.class);
        enter(PHONE, PASSWORD);
        phone.top(CompanyIdentificationActivity.class);
        assertEquals("单位未通过认证", Phone.latestToast());
        assertTrue(phone.text("tv_check_info").contains("请提交单位资料进行认证"));

        // State and reason are changed in the store while the identification screen is open;
        // finishing the opened IdentificationMessageActivity returns to it, and after waitNet
        // tv_check_info ends with the stored reason.
        Phone.backend().setCompanyState(PHONE, "40");
        store().find("companies", "dwxx_id", "dw0001").put("spbz", "营业执照不清晰");
        phone.tap("textview_actionbar_right");
        phone.waitNet();
        phone.top(IdentificationMessageActivity.class).finish();
        phone.waitNet();
        assertTrue(phone.text("tv_check_info").endsWith("拒绝原因：营业执照不清晰"));

        // The first back only shows a warning; quitting then goes through the 退出 and 确定 taps to
        // the login screen.
        phone.back();
        assertEquals("再按一次退出程序", Phone.latestToast());
        phone.tap("退出");
        phone.tap("确定");
        phone.waitNet();
        onlyLoginLeft();
    }

    @Test
    public void verificationDocumentsAreSubmitted() throws Exception {
        Phone.backend().setCompanyState(PHONE, "10");
        pastFirstStart();
        phone.start(LoginActivity.class);
        enter(PHONE, PASSWORD);
        phone.tap("textview_actionbar_right");
        phone.waitNet();
        phone.top(IdentificationMessageActivity.class);
        assertEquals("贵阳云联软件科技有限公司", phone.text("et_unit_name"));
        phone.tap("tv_download");
        // Polls for the download toast: at most 100 rounds of 50 ms real sleep plus 10 ms of
        // simulated time, about five seconds in all, and leaves as soon as the toast appears.
        for (int i = 0; i < 100 && !"下载完成".equals(Phone.latestToast()); i++) {
            Thread.sleep(50);
            phone.later(10);
        }
        assertEquals("下载完成", Phone.latestToast());
        // The letter is written to the app's external cache under this name; a non-empty file
        // shows the download was written.
        File letter = new File(app.getExternalCacheDir(), "用人单位自主发布现场招聘简章承诺书.pdf");
        assertTrue(letter.length() > 0);

        // Each pair links a picture slot's view id to the field prefix under which the company row
        // keeps that upload.
        String[][] slots = {{"img_rent", "fwzpht"}, {"tv_license_replace", "gsyyzz"}, {"img_zheng", "jbrsfz"},
                {"img_back_word", "zzjgdm"}, {"img_cheng_nuo", "xczpjzcns"}};
        for (String[] slot : slots) {
            pick(slot[0], png(slot[0]));
        }
        phone.type("et_org_code", "MA6DL2KX7");
        phone.type("et_social_code", "91520115MA6DL2KX7W");
        // Saving the documents ends the app's process, so the save runs inside expectExit.
        expectExit(() -> {
            phone.tap("textview_actionbar_right");
            phone.waitNet();
        });
        Map<String, Object> dw = company(PHONE);
        assertEquals("20", s(dw, "spzt"));
        assertEquals("91520115MA6DL2KX7W", s(dw, "gsyyzzh"));
        for (String[] slot : slots) {
            // khdmc starts with the slot id because png used it as the temp-file prefix; sclj
            // holds the upload path.
            assertTrue(slot[1], s(dw, slot[1] + "khdmc").startsWith(slot[0]));
            assertTrue(slot[1], s(dw, slot[1] + "sclj").contains("/files/up/"));
        }
    }

    private void saveSays(String message) {
        // Reads the toast without calling waitNet, so the checked message is one shown without
        // waiting for a reply.
        phone.tap("textview_actionbar_right");
        assertEquals(message, Phone.latestToast());
    }

    @Test
    public void verificationChecksItsFieldsBeforeSending() throws Exception {
        Phone.backend().setCompanyState(PHONE, "10");
        // Empties the licence number and upload fields so the screen opens without them.
        for (String key : new String[]{"gsyyzzh", "gsyyzzsclj", "gsyyzzfwdmc"}) {
            company(PHONE).put(key, "");
        }
        pastFirstStart();
        phone.start(LoginActivity.class);
        enter(PHONE, PASSWORD);
        phone.tap("textview_actionbar_right");
        phone.waitNet();
        phone.type("et_org_code", "MA6DL2KX8");
        saveSays("统一社会信用代码不能为空");
        phone.type("et_social_code", "91520115MA6DL2KX7W");
        saveSays("请上传营业执照");
        pick("img_license", png("license"));
        saveSays("请上传法人身份证正面");
        // Only after radiobutton_dwrzxx_s is tapped is MA6DL2KX8 refused as an organisation code;
        // the corrected code then passes, and a social code with its last character changed is
        // refused.
        phone.tap("radiobutton_dwrzxx_s");
        saveSays("组织机构代码格式不正确");
        phone.type("et_org_code", "MA6DL2KX7");
        phone.type("et_social_code", "91520115MA6DL2KX7X");
        saveSays("统一社会信用代码格式不正确");
        phone.waitNet();
        // spzt is still 10 after waitNet, so none of the refused saves reached the backend.
        assertEquals("10", s(company(PHONE), "spzt"));
    }

    @Test
    public void basicInformationIsEditedAndSaved() throws Exception {
        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_dwxxxg");
        phone.waitNet();
        phone.top(EnterpriseBasicInfo.class);
        assertEquals("有限责任公司", phone.text("tv_economic"));
        // The seeded contact email is shown in the et_mobile_phone field.
        assertEquals("hr@yunlian.example", phone.text("et_mobile_phone"));

        phone.tap("tv_economic");
        phone.tap("股份有限公司");
        phone.tap("ll_employee");
        phone.tap("tv_employee");
        phone.tap("100-499人");
        phone.tap("ll_region");
        // The region is chosen as province row 0, city row 1 and district row 1, which gives the
        // text checked next.
        phone.row("listView_provinceAddress", 0);
        phone.row("lv_address_city", 1);
        phone.row("lv_address_district", 1);
        assertEquals("贵州省遵义市汇川区", phone.text("tv_region"));
        pick("img_upload_logo", png("logo"));
        // An empty contact is refused first, then the malformed email hr@yunlian, each with its
        // own toast.
        phone.type("et_contact_user", "");
        phone.tap("textview_actionbar_right");
        assertEquals("联系人不能为空", Phone.latestToast());
        phone.type("et_contact_user", "李敏");
        phone.type("et_mobile_phone", "hr@yunlian");
        phone.tap("textview_actionbar_right");
        assertEquals("请输入正确的联系邮箱", Phone.latestToast());
        phone.type("et_mobile_phone", "hr@qianwei.example");
        phone.tap("textview_actionbar_right");
        phone.waitNet();
        assertEquals("单位信息保存成功", Phone.latestToast());
        phone.top(MainActivity.class);

        Map<String, Object> dw = company(PHONE);
        // Choices are stored as codes next to their names, for example jjlx with jjlxmc, and szdq
        // for the chosen district.
        assertEquals("160", s(dw, "jjlx"));
        assertEquals("股份有限公司", s(dw, "jjlxmc"));
        assertEquals("04", s(dw, "gyrs"));
        assertEquals("520303", s(dw, "szdq"));
        assertEquals("李敏", s(dw, "lxr"));
        assertEquals("hr@qianwei.example", s(dw, "lxyx"));
        assertTrue(s(dw, "dwlgsc").contains("/files/up/dwlogo/"));

        // The details screen then reads the saved values back.
        phone.tap("linearlayout_dwxxrz");
        phone.waitNet();
        assertEquals("股份有限公司", phone.text("tv_eonomic_type"));
        assertEquals("贵州省遵义市汇川区", phone.text("tv_region"));
        assertEquals("李敏", phone.text("tv_contact_user"));
    }

    @Test
    public void detailsShowTheCompanyAsSaved() {
        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_dwxxrz");
        phone.waitNet();
        phone.top(EnterpriseDetailMessageActivity.class);
        assertEquals("贵阳云联软件科技有限公司", phone.text("tv_unit_name"));
        assertEquals("王丽", phone.text("tv_contact_user"));
        assertEquals("50-99人", phone.text("tv_employee"));
        assertEquals("91520115MA6DL1KX39", phone.text("tv_social_code"));
        // tv_check_info combines the approval date and the annual-review expiry into one line.
        assertEquals("2024-03-12审批通过。 年审到期时间：2027-03-12", phone.text("tv_check_info"));
    }

    @Test
    public void expiredSessionLogsInAgainWithTheStoredAccount() {
        login();
        phone.tap("我的");
        phone.waitNet();
        // Sessions are expired after 我的 has loaded, so the next request is the one that meets the
        // timeout.
        Phone.backend().expireSessions();
        phone.tap("linearlayout_dwxxrz");
        phone.waitNet();
        assertEquals("登录超时，请重新登录", Phone.latestToast());
        // The timed-out request leaves the name empty; opening the screen again after back shows
        // it, so the later request succeeds.
        assertEquals("", phone.text("tv_unit_name"));
        phone.back();
        phone.tap("linearlayout_dwxxrz");
        phone.waitNet();
        assertEquals("贵阳云联软件科技有限公司", phone.text("tv_unit_name"));
    }
}
