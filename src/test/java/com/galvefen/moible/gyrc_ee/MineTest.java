/*
 * Drives the 我的 tab of the signed-in company, and the screens it opens, through the simulated
 * phone. It checks what those screens show against rows in the backend store and checks what they
 * write back. Each test logs in first, taps by view id or visible text, and calls waitNet after
 * each step that reaches the server, so the answer is on screen before any assert. Several tests
 * change store rows directly, through company() or table(), and then return to the tab so that its
 * next request picks up the change.
 */
package com.galvefen.moible.gyrc_ee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.activity.BBS.AFQActivity;
import com.galvefen.moible.gyrc_ee.activity.BBS.MyBBSActivity;
import com.galvefen.moible.gyrc_ee.activity.CheckInActivity;
import com.galvefen.moible.gyrc_ee.activity.H5Activity;
import com.galvefen.moible.gyrc_ee.activity.MineQRCodeActivity;
import com.galvefen.moible.gyrc_ee.activity.RechargeActivity;
import com.galvefen.moible.gyrc_ee.activity.RecruitmentManagementActivity;
import com.galvefen.moible.gyrc_ee.activity.SendMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.SettingActivity;
import com.galvefen.moible.gyrc_ee.activity.ZHMXActivity;
import com.galvefen.moible.gyrc_ee.activity.ZHYEActivity;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.ChangeMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseBasicInfo;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseDetailMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyHDActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyXCZPActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import backend.J;
import backend.Store;
import launcher.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTest {

    /**
     * Returns the store row of company dw0001. Tests read jfzs and jlds from it and also put
     * values into it, and later server answers reflect those puts, so writing to this map changes
     * what the backend reports.
     */
    private Map<String, Object> company() {
        return Phone.backend().store.find("companies", "dwxx_id", "dw0001");
    }

    private void mineTab() {
        // Logs in, switches to the tab and waits for its request, so its labels are filled before
        // a test reads them.
        login();
        phone.tap("我的");
        phone.waitNet();
    }

    /** Back from the screen on top to the 我的 tab, which asks the server again. */
    private void backToTab() {
        phone.back();
        // Waiting is needed because returning to the tab starts a new request; asserting before it
        // ends would read old dots and counts.
        phone.waitNet();
        // Fails if back did not close the screen that was opened.
        phone.top(MainActivity.class);
    }

    @Test
    public void mineTabShowsProfileBalanceCheckInStateAndRedDots() {
        mineTab();
        assertEquals("王丽", phone.text("textview_mine_name"));
        assertEquals("贵阳云联软件科技有限公司", phone.text("textview_mine_company"));
        // The balance label matches the company's jfzs. It becomes 125 after the check-in test's
        // single check-in.
        assertEquals("120", phone.text("textview_mine_right_zhye"));
        assertEquals("未签到", phone.text("tv_qiandao"));
        // The iv_zjf dot goes away once the day's check-in is done; the other two dots are lit by
        // the seeded board and certification data.
        assertTrue(phone.has("iv_zjf"));
        assertTrue(phone.has("iv_hongdian_lyb"));
        assertTrue(phone.has("iv_hongdian_dwxxrz"));
        // the seeded booth at the summer fair is booked, not held: no reminder
        assertFalse(phone.has("tv_version_content"));

        // Opening the message board clears only its own dot. The certification dot stays until its
        // own screen is opened.
        phone.tap("linearlayout_lyb");
        phone.waitNet();
        phone.top(MyBBSActivity.class);
        backToTab();
        assertFalse(phone.has("iv_hongdian_lyb"));
        assertTrue(phone.has("iv_hongdian_dwxxrz"));
    }

    @Test
    public void redDotsComeBackOnlyForWhatIsNewSinceTheyWereCleared() {
        mineTab();
        // Both dots are cleared first by opening each screen and coming back, so any dot seen
        // later comes from new data only.
        phone.tap("linearlayout_lyb");
        phone.waitNet();
        backToTab();
        phone.tap("linearlayout_dwxxrz");
        phone.waitNet();
        phone.top(EnterpriseDetailMessageActivity.class);
        backToTab();
        assertFalse(phone.has("iv_hongdian_lyb"));
        assertFalse(phone.has("iv_hongdian_dwxxrz"));

        // the company's own reply raises no dot; a job seeker's new reply and a new review of the company do
        phone.tap("linearlayout_lyb");
        phone.waitNet();
        // Opens the newest thread and posts a reply as the company itself.
        phone.row("listview_bbs", 0);
        phone.waitNet();
        phone.tap("bt_afq_huifu");
        phone.type("id_editor_detail", "已收到，谢谢。");
        phone.tap("dialog_comment_send");
        phone.waitNet();
        // Closes the thread; backToTab then closes the board list.
        phone.back();
        backToTab();
        assertFalse(phone.has("iv_hongdian_lyb"));

        // Adds, outside the app, a job seeker's reply to thread ly0002 stamped with the current
        // time. It also marks the company as reviewed today through sprq.
        Phone.backend().store.table("boardReplies").add(new java.util.LinkedHashMap<>(J.map("lyhf_id", "lyhf9001",
                "ly_id", "ly0002", "lyhfr", "gr000000000000000002", "lyhfnr", "好的。", "lyhfsj", Store.now())));
        company().put("sprq", Store.today());
        // Opening and leaving the QR screen only serves to make the tab reload and fetch the dots
        // again.
        phone.tap("linearlayout_wdewm");
        backToTab();
        assertTrue(phone.has("iv_hongdian_lyb"));
        assertTrue(phone.has("iv_hongdian_dwxxrz"));
    }

    private void holdBoothB02() throws Exception {
        // Places a hold on booth B02 of fair zph0003 for dw0001. The second row of the fair list
        // opens zph0003, then the request that the booth page's script would send is sent
        // directly. Ends with MainActivity on top.
        login();
        phone.tap("活动");
        phone.waitNet();
        phone.tap("radiobutton_zx_zph");
        phone.waitNet();
        phone.row("listview_zixun_zph", 1);
        phone.waitNet();
        assertEquals("zph0003", phone.top(ZhaoPinHuiActivity.class).getIntent().getStringExtra("zph_id"));
        // the booth page's script holds the booth it was given
        Phone.get("App/zph/zwxz?zph_id=zph0003&dwxx_id=dw0001&xzbh=B02");
        backToTab();
    }

    @Test
    public void unfinishedBoothOrderIsRemindedAndItsButtonOpensTheFair() throws Exception {
        holdBoothB02();
        phone.tap("我的");
        phone.waitNet();
        // The reminder names the booth and the minutes left. The pattern accepts 29 or 30 so the
        // test passes whichever side of a minute boundary the check falls on.
        String text = phone.text("tv_version_content");
        assertTrue(text, text.contains("展位号 B02") && text.matches(".*订单于(29|30)分钟后失效"));
        // The reminder's right button opens the fair that the held booth belongs to.
        phone.tap("btn_right");
        phone.waitNet();
        assertEquals("zph0003", phone.top(ZhaoPinHuiActivity.class).getIntent().getStringExtra("zph_id"));
    }

    @Test
    public void aHoldThatRanOutIsNotReminded() throws Exception {
        holdBoothB02();
        Map<String, Object> order = Phone.backend().store.find("boothOrders", "zwh", "B02");
        // sxms holds the expiry as epoch milliseconds in a string. Setting it one second in the
        // past makes the hold lapse without waiting.
        order.put("sxms", String.valueOf(System.currentTimeMillis() - 1000));
        phone.tap("我的");
        phone.waitNet();
        assertFalse(phone.has("tv_version_content"));
    }

    @Test
    public void balanceScreenAndHistoryShowAnSmsSentElsewhere() {
        login();
        // the resume screen's SMS button opens this screen with the job seeker's phone
        phone.start(new Intent(app, SendMessageActivity.class).putExtra("phoneNumber", "13985010004"));
        phone.waitNet();
        phone.type("et_msgContent", "您好，请于周三上午来公司面试。");
        phone.tap("btn_sendInfo");
        // Confirms the send in the first dialog, then dismisses the result dialog, which returns
        // to MainActivity.
        phone.tap("确定");
        phone.waitNet();
        phone.tap("确认");
        phone.top(MainActivity.class);

        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_zhye");
        phone.top(ZHYEActivity.class);
        // After the SMS the balance still reads 120, the two SMS counters read 96 and 4, and the
        // recruitment counter reads 3.
        assertEquals("120", phone.text("textview_zwgl_yue"));
        assertEquals("96", phone.text("textview_zwgl_dxts"));
        assertEquals("4", phone.text("textview_zwgl_dxtss"));
        assertEquals("3", phone.text("textview_zwgl_zpds"));
        phone.tap("linearlayout_zhye_mingxi");
        phone.waitNet();
        phone.top(ZHMXActivity.class);
        // Four history rows: the SMS is at index 0 with -1, and the +100 recharge is last, at
        // index 3.
        assertEquals(4, phone.rows("listview_zhmx"));
        View first = phone.rowView("listview_zhmx", 0);
        assertEquals("发送短信：13985010004", text(first, R.id.textview_item_zhmx_chongzhixiaofei));
        assertEquals("-1", text(first, R.id.textview_item_zhmx_qianshu));
        View recharge = phone.rowView("listview_zhmx", 3);
        assertEquals("+100", text(recharge, R.id.textview_item_zhmx_qianshu));
    }

    private static String text(View row, int id) {
        // The cast throws if the id belongs to a view that is not a TextView, and findViewById
        // returns null for an id that is not in the row.
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void checkInOnceADayAndTheTabFollows() {
        mineTab();
        // a double tap opens the screen twice, both before the check-in
        View qiandao = phone.find("llo_qiandao");
        // Both clicks run before settle lets either one start, which is what puts two
        // CheckInActivity instances on the stack.
        qiandao.performClick();
        qiandao.performClick();
        phone.settle();
        phone.waitNet();
        assertEquals("王丽", phone.text("textview_checkin_name"));
        assertEquals("当前积分：120", phone.text("textview_checkin_jf"));
        // A check-in adds 5 points (120 becomes 125), and the button is then disabled with its
        // done label.
        phone.tap("button_checkin");
        phone.waitNet();
        assertEquals("签到成功", Phone.latestToast());
        assertEquals("当前积分：125", phone.text("textview_checkin_jf"));
        assertFalse(phone.find("button_checkin").isEnabled());
        assertEquals("今日已签到", phone.text("button_checkin"));

        // the screen opened by the second tap still shows the state from before the check-in
        phone.back();
        phone.top(CheckInActivity.class);
        // The stale screen still has an enabled button. The server refuses the second check-in
        // with a toast and jfzs stays 125, so the once-a-day rule holds on the server and not only
        // on the button.
        phone.tap("button_checkin");
        phone.waitNet();
        assertEquals("今天已经签到过了，明天再来吧", Phone.latestToast());
        assertEquals("125", Store.s(company(), "jfzs"));

        backToTab();
        // Back on the tab: checked in, balance 125, and the iv_zjf dot is gone.
        assertEquals("已签到", phone.text("tv_qiandao"));
        assertEquals("125", phone.text("textview_mine_right_zhye"));
        assertFalse(phone.has("iv_zjf"));
    }

    @Test
    public void messageBoardThreadWithOlderPagesAndAReply() throws Exception {
        mineTab();
        phone.tap("linearlayout_lyb");
        phone.waitNet();
        // Two threads on the board; row 1 shows the iv_bbslist_hd marker, which turns GONE after
        // the company replies.
        assertEquals(2, phone.rows("listview_bbs"));
        assertEquals("Java开发工程师岗位是否接受应届生？", text(phone.rowView("listview_bbs", 1), R.id.tv_bbslist_bt));
        assertEquals(View.VISIBLE, phone.rowView("listview_bbs", 1).findViewById(R.id.iv_bbslist_hd).getVisibility());
        phone.row("listview_bbs", 1);
        phone.waitNet();
        phone.top(AFQActivity.class);
        // The title is cut short and ends in an ellipsis.
        assertEquals("Java开发工程师…", phone.text("tv_title"));
        // The first page holds the ten newest replies.
        assertEquals(10, phone.rows("listview_bbs_afq"));
        phone.pull("listview_bbs_afq");
        phone.waitNet();
        // the two older replies and the message itself on top
        assertEquals(13, phone.rows("listview_bbs_afq"));
        ListView thread = (ListView) phone.find("listview_bbs_afq");
        // Index 0 is the message itself, drawn with the layout that has tv_bbs0_lx.
        assertEquals("职位咨询", text(thread.getAdapter().getView(0, null, thread), R.id.tv_bbs0_lx));
        // Nothing older is left: the 12 replies plus the message are already all shown, so this
        // pull only gives the no-more-data toast.
        phone.pull("listview_bbs_afq");
        assertEquals("没有更多数据了", Phone.latestToast());

        phone.tap("bt_afq_huifu");
        // Whitespace-only text is refused on the phone with a toast.
        phone.type("id_editor_detail", "   ");
        phone.tap("dialog_comment_send");
        assertEquals("不能回复空白留言", Phone.latestToast());
        phone.type("id_editor_detail", "试用期三个月，表现优秀可提前转正。");
        phone.tap("dialog_comment_send");
        phone.waitNet();
        // The thread had 12 replies (13 rows minus the message), so the new reply makes 13 in the
        // store.
        assertEquals(13, Phone.backend().store.where("boardReplies", h -> "ly0001".equals(h.get("ly_id"))).size());
        thread = (ListView) phone.find("listview_bbs_afq");
        // The new reply is the last adapter item, read at index n - 1.
        int n = thread.getAdapter().getCount();
        assertEquals("试用期三个月，表现优秀可提前转正。", text(thread.getAdapter().getView(n - 1, null, thread), R.id.tv_bbs2_nr));

        phone.back();
        phone.waitNet();
        phone.top(MyBBSActivity.class);
        // Back on the list, the thread that got a reply moves to row 0 and its marker is GONE.
        assertEquals("Java开发工程师岗位是否接受应届生？", text(phone.rowView("listview_bbs", 0), R.id.tv_bbslist_bt));
        assertEquals(View.GONE, phone.rowView("listview_bbs", 0).findViewById(R.id.iv_bbslist_hd).getVisibility());
    }

    @Test
    public void afterAReplyTheOlderPagesCanBeLoadedAgain() throws Exception {
        mineTab();
        phone.tap("linearlayout_lyb");
        phone.waitNet();
        phone.row("listview_bbs", 1);
        phone.waitNet();
        phone.pull("listview_bbs_afq");
        phone.waitNet();
        phone.tap("bt_afq_huifu");
        phone.type("id_editor_detail", "欢迎来电咨询。");
        phone.tap("dialog_comment_send");
        phone.waitNet();
        // page 1 again: the ten newest, without the message on top
        assertEquals(10, phone.rows("listview_bbs_afq"));
        phone.pull("listview_bbs_afq");
        phone.waitNet();
        // 14 rows = the 10 newest + 3 older replies + the message. Paging restarted after the
        // reply, so the older page loads again.
        assertEquals(14, phone.rows("listview_bbs_afq"));
    }

    @Test
    public void myQrCodeShowsTheCompanyAndItsCode() {
        mineTab();
        phone.tap("linearlayout_wdewm");
        // The QR screen shows the company's name and address, and its qrcode extra ends in the
        // seeded image path.
        MineQRCodeActivity qr = phone.top(MineQRCodeActivity.class);
        assertEquals("贵阳云联软件科技有限公司", phone.text("tv_qrcode_company"));
        assertEquals("贵州省贵阳市观山湖区", phone.text("tv_qrcode_address"));
        assertTrue(qr.getIntent().getStringExtra("qrcode").endsWith("/files/seed/dwewm.png"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        mineTab();
        // Each row gives the view to tap and the expected screen class, then an extra key and its
        // expected value, or nulls when no extra is checked. The two MyHDActivity rows differ only
        // in hdlx.
        Object[][] shortcuts = {
                {"linearlayout_zpgl", RecruitmentManagementActivity.class, null, null},
                {"linearlayout_hdzp", MyHDActivity.class, "hdlx", "10"},
                {"linearlayout_xyzp", MyHDActivity.class, "hdlx", "40"},
                {"linearlayout_xczp", MyXCZPActivity.class, null, null},
                {"linearlayout_dwxxxg", EnterpriseBasicInfo.class, null, null},
                {"linearlayout_dwxxrz", EnterpriseDetailMessageActivity.class, null, null},
                {"imageview_mine_shezhi", SettingActivity.class, "phone", PHONE},
                {"my_job", H5Activity.class, "url", "https://portal.example/zpdt/dwappqd/#/pages/add-info"},
        };
        for (Object[] s : shortcuts) {
            phone.tap((String) s[0]);
            phone.waitNet();
            Activity shown = phone.top();
            assertEquals(s[1], shown.getClass());
            if (s[2] != null) {
                assertEquals(s[3], shown.getIntent().getStringExtra((String) s[2]));
            }
            // finish() is used rather than back. settle lets the activity close, and waitNet lets
            // the tab's reload end before MainActivity is checked and the next shortcut is tapped.
            shown.finish();
            phone.settle();
            phone.waitNet();
            phone.top(MainActivity.class);
        }
    }

    @Test
    public void rechargeMakesAnOrderButPaymentNeverSucceeds() throws Exception {
        login();
        phone.start(new Intent(app, RechargeActivity.class).putExtra("gongsi", "贵阳云联软件科技有限公司"));
        assertEquals("贵阳云联软件科技有限公司", phone.text("textivew_recharge_gongsi"));
        // Zero is refused on the phone with a toast, and no order row is written.
        phone.type("edittext_recharge", "0");
        phone.tap("bt_recharge_recharge");
        assertEquals("请输入正确的充值金额", Phone.latestToast());
        assertTrue(Phone.backend().store.table("rechargeOrders").isEmpty());

        phone.type("edittext_recharge", "50");
        // The price label follows the amount as it is typed.
        assertEquals("售价：50元", phone.text("textview_recharge_jiage"));
        phone.tap("bt_recharge_recharge");
        phone.waitNet();
        List<Map<String, Object>> orders = Phone.backend().store.table("rechargeOrders");
        assertEquals(1, orders.size());
        // The new order's jlds holds the typed amount, 50.
        assertEquals("50", Store.s(orders.get(0), "jlds"));
        // Waits up to 100 rounds of 20 ms (about two seconds) for a line under the payResult tag.
        // settle runs queued main-thread work between rounds.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("payResult").isEmpty(); i++) {
            Thread.sleep(20);
            phone.settle();
        }
        String payResult = ShadowLog.getLogsForTag("payResult").get(0).msg;
        // The logged result must not hold resultStatus=9000, the recharge screen stays open, and
        // no payment-success toast is shown.
        assertFalse(payResult, payResult.contains("resultStatus=9000"));
        phone.top(RechargeActivity.class);
        assertNotEquals("支付成功", Phone.latestToast());
        // The order keeps zt 10. The company's jfzs stays 120, its jlds stays 3, and changes still
        // holds three rows.
        assertEquals("10", Store.s(orders.get(0), "zt"));
        assertEquals("120", Store.s(company(), "jfzs"));
        assertEquals("3", Store.s(company(), "jlds"));
        assertEquals(3, Phone.backend().store.table("changes").size());
    }

    @Test
    public void changeMessageScreenOpensAndCloses() {
        login();
        phone.start(new Intent(app, ChangeMessageActivity.class));
        // The screen opens with its title and a save action on the right; the left action closes
        // it back to MainActivity.
        assertEquals("单位认证", phone.text("textview_actionbar_title"));
        assertEquals("保存", phone.text("textview_actionbar_right"));
        phone.tap("textview_actionbar_left");
        phone.top(MainActivity.class);
    }
}
