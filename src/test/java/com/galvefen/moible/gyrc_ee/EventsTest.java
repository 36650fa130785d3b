/*
 * Runs the event and job-fair flows on the simulated phone from AppTest. These cover listing
 * events by kind, signing up for an event through the positions, document and attendance screens,
 * booking a fair booth, and opening the company's own entries from 我的. Tests move between screens
 * by view id, visible text, list rows and pull-to-refresh. They reach the backend in two other
 * ways: Phone.get calls its URLs directly, for admin actions and booth holds, and store() reads or
 * edits its tables. The assertions compare list ids, screen text and toasts with the eventFlows,
 * positions and boothOrders rows kept in the store.
 */
package com.galvefen.moible.gyrc_ee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.activity.MessageActivity;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.BaoMingActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.BaoMingZphActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeJobActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeJobZPHActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyHDActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyXCZPActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZWebActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZZphActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.TJJZZphWebActivity;
import com.galvefen.moible.gyrc_ee.bean.JobFire;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandsomListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;
import launcher.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EventsTest extends AppTest {

    private static Store store() {
        return Phone.backend().store;
    }

    /** The ids behind the rows of an events list (rchd_id) or of the fairs list (zph_id). */
    private List<String> ids(String list) {
        // Reads the adapter rather than the visible views, so rows scrolled out of sight are
        // included; any row that is not a JobFire is cast to ApprchdBean.
        List<String> ids = new ArrayList<>();
        ListView lv = (ListView) phone.find(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object row = lv.getAdapter().getItem(i);
            ids.add(row instanceof JobFire ? ((JobFire) row).getId() : ((HandsomListBean.ReturnDataBean.ApprchdBean) row).getRchd_id());
        }
        return ids;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when the subtree has none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the booth page does when a booth is chosen: holds it, then calls the app's interface. */
    private void chooseBooth(String zphId, String zplx, String booth) throws Exception {
        // Holds the booth through the backend URL and requires executeResult 1 before telling the
        // app.
        assertTrue(Phone.get("App/zph/zwxz?zph_id=" + zphId + "&dwxx_id=dw0001&xzbh=" + booth).contains("\"executeResult\":\"1\""));
        // Then calls getAppCode on the gyrc JavaScript interface with the fair id, type and booth.
        phone.js("gyrc", "getAppCode", zphId, zplx, booth);
        phone.waitNet();
    }

    private void backToMain() {
        // Loops until MainActivity is on top; it never stops if back never reaches it.
        while (!(phone.top() instanceof MainActivity)) {
            phone.back();
        }
    }

    private Map<String, Object> flow(String rchdId) {
        // A sign-up's row in eventFlows, found by the event id stored in hd_id.
        return store().find("eventFlows", "hd_id", rchdId);
    }

    @Test
    public void activityTabListsEachKindAndTheHomeShortcutsOpenTheirList() throws Exception {
        login();
        // Each home shortcut opens the activity tab with its own radio button checked and that
        // list loaded.
        phone.tap("llo_sy_xczp");
        phone.waitNet();
        assertTrue(((RadioButton) phone.find("radiobutton_zx_zph")).isChecked());
        assertEquals(List.of("zph0001", "zph0003"), ids("listview_zixun_zph"));
        phone.tap("首页");
        phone.tap("llo_sy_xyzp");
        phone.waitNet();
        assertTrue(((RadioButton) phone.find("radiobutton_zx_xyzph")).isChecked());
        assertEquals(List.of("rchd0002", "rchd0005"), ids("listview_zixun_xyzph"));
        phone.tap("radiobutton_online_zph");
        assertEquals(List.of("rchd0004", "rchd0006"), ids("listview_online"));
        phone.tap("radiobutton_zx_xw");
        assertEquals(6, phone.rows("listview_zixun_xw"));

        // Copied into a LinkedHashMap because Map.of returns an immutable map, while these tests
        // write store rows with put.
        Map<String, Object> fair = new LinkedHashMap<>(Map.of("zph_id", "zph0009", "zphbt", "花溪区秋季招聘会",
                "zphrq", "20991001", "zplx", "02", "jbdd", "花溪区人才市场"));
        store().table("fairs").add(fair);
        phone.tap("radiobutton_zx_zph");
        // The new fair shows only after pull-to-refresh, and then it heads the list.
        phone.pull("listview_zixun_zph");
        phone.waitNet();
        assertEquals(List.of("zph0009", "zph0001", "zph0003"), ids("listview_zixun_zph"));
        phone.tap("首页");
        phone.tap("llo_sy_rchd");
        phone.waitNet();
        assertTrue(((RadioButton) phone.find("radiobutton_zx_xw")).isChecked());
    }

    @Test
    public void anEndedEventRefusesTheSignUpInADialog() {
        login();
        phone.tap("活动");
        phone.waitNet();
        phone.tap("radiobutton_online_zph");
        // Row 1 of the online list is an ended event; the refusal comes in a dialog, and
        // HandsomeActivity stays on top.
        phone.row("listview_online", 1);
        phone.waitNet();
        phone.tap("bt_handsome_xyb");
        phone.waitNet();
        assertEquals("该活动已结束，不能报名", phone.text("tv_result_details"));
        phone.top(HandsomeActivity.class);
    }

    @Test
    public void eventSignUpRunsFromDetailsThroughPositionsDocumentAndAttendanceToSubmission() throws Exception {
        login();
        phone.tap("活动");
        phone.waitNet();
        // rchd0003 is expected first in the xw list, so tapping row 0 opens it.
        assertEquals("rchd0003", ids("listview_zixun_xw").get(0));
        phone.row("listview_zixun_xw", 0);
        phone.waitNet();
        assertEquals("遵义市人才市场", phone.text("tv_handsomejj_dd"));
        phone.tap("bt_handsome_xyb");
        phone.waitNet();

        phone.top(HandsomeJobActivity.class);
        phone.tap("btn_ok");
        // btn_ok is refused while no template is chosen; two templates are then picked from the
        // publish list, and both appear as published rows.
        assertEquals("请选择您要发布的职位模板", Phone.latestToast());
        phone.tap("linearLayout_fabu");
        phone.waitNet();
        phone.tap("Java开发");
        phone.tap("项目经理");
        phone.tap("btn_ok");
        phone.waitNet();
        assertEquals(2, phone.rows("recyclerview_zwgl_yfb"));
        phone.tap("删除");
        // A freshly published position cannot be deleted; once the admin URL sets its spzt to 40
        // and the list is refreshed, deleting works.
        assertEquals("该职位不能删除", Phone.latestToast());
        // The position is found in the store by event id and name, so its dwzw_id can be passed to
        // the admin URL.
        Map<String, Object> pm = store().where("positions", p -> "rchd0003".equals(p.get("zph_id")) && "项目经理".equals(p.get("zwmc"))).get(0);
        Phone.get("admin/zwsp?dwzw_id=" + pm.get("dwzw_id") + "&spzt=40");
        phone.pull("refreshLayout");
        phone.waitNet();
        // The order of the two rows is not fixed here, so the row holding 项目经理 is found first: 0
        // if row 0 has it, otherwise 1.
        int row = withText(phone.rowView("recyclerview_zwgl_yfb", 0), "项目经理") != null ? 0 : 1;
        withText(phone.rowView("recyclerview_zwgl_yfb", row), "删除").performClick();
        phone.waitNet();
        assertEquals(1, phone.rows("recyclerview_zwgl_yfb"));
        // The deleted position is gone from the store; contains compares rows by map equality.
        assertFalse(store().table("positions").contains(pm));

        phone.tap("bt_tjjz");
        phone.waitNet();
        phone.top(TJJZWebActivity.class);
        phone.tap("bt_qdtj");
        phone.waitNet();
        phone.top(BaoMingActivity.class);
        phone.type("et_lxr", "李四");
        phone.type("et_lxdh", "1390000000");
        phone.tap("bt_submit");
        // A ten-digit number is refused with a format toast.
        assertEquals("参会联系人手机格式不正确！", Phone.latestToast());
        phone.type("et_lxdh", "13900000002");
        phone.tap("radiobutton_basicinfo_s");
        phone.tap("radiobutton_basicinfo2");
        phone.tap("radiobutton_basicinfo_f");
        phone.tap("radiobutton_basicinfo_s");
        phone.tap("bt_submit");
        phone.waitNet();
        assertTrue(phone.text("tv_chxx").startsWith("1.审核通过后"));
        // The first submit leads to the notes screen; the second sends the sign-up and returns to
        // MainActivity.
        phone.tap("bt_submit");
        phone.waitNet();
        phone.top(MainActivity.class);
        assertEquals("报名提交成功，请等待审核", Phone.latestToast());
        Map<String, Object> f = flow("rchd0003");
        // The saved flow row holds shzt 20 along with the contact and attendance values entered
        // above.
        assertEquals(List.of("20", "李四", "13900000002", "1", "2"),
                List.of(f.get("shzt"), f.get("lxr"), f.get("lxrsjh"), f.get("sfcc"), f.get("ccrs")));
    }

    @Test
    public void myEventsOpenEachAtItsReviewStep() throws Exception {
        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_hdzp");
        phone.waitNet();
        phone.top(MyHDActivity.class);
        // Each entry in 我的活动 opens at its own review step: this one at the notes of TJJZActivity,
        // the next at HandsomeActivity with the refusal reason.
        phone.tap("第十三届贵州人才博览会");
        phone.waitNet();
        phone.top(TJJZActivity.class);
        assertTrue(phone.text("tv_chxx").contains("参会须知：\n\n请于活动当天8:30前到达会场签到"));
        phone.back();

        phone.tap("贵州大学2026届毕业生校园招聘会");
        phone.waitNet();
        phone.top(HandsomeActivity.class);
        phone.tap("bt_handsome_xyb");
        phone.waitNet();
        assertEquals("您的报名未通过，以下是未通过原因：未发布校园招聘职位，请至少发布一个职位后重新提交", phone.text("tv_chxx"));
        phone.tap("bt_submit");
        phone.waitNet();
        // Resubmitting the refused sign-up sets its shzt back to 20.
        assertEquals("20", flow("rchd0002").get("shzt"));

        phone.tap("我的");
        phone.tap("linearlayout_xyzp");
        phone.waitNet();
        assertEquals(1, phone.rows("lv_myhdlistview"));
        phone.tap("待审核");
        phone.waitNet();
        assertEquals("已成功提交报名，请耐心等待审核！", phone.text("tv_chxx"));
        phone.back();
        // The admin URL cancels the sign-up with a URL-encoded reason; after pull-to-refresh, the
        // 已取消 entry shows that reason.
        Phone.get("admin/hdsh?sjh=" + PHONE + "&rchd_id=rchd0002&shzt=50&yj=" + java.net.URLEncoder.encode("活动延期", "UTF-8"));
        phone.pull("lv_myhdlistview");
        phone.waitNet();
        phone.tap("已取消");
        assertEquals("活动延期", phone.text("tv_result_details"));
    }

    @Test
    public void aFairBoothIsBookedThroughItsStepsAndIsThenTakenForOthers() throws Exception {
        login();
        phone.tap("活动");
        phone.waitNet();
        phone.tap("radiobutton_zx_zph");
        phone.row("listview_zixun_zph", 1);
        phone.waitNet();
        phone.top(ZhaoPinHuiActivity.class);
        assertEquals("观山湖区春季专场招聘会", phone.text("textview_zph_zphmc"));
        // Before it is chosen, the booth page for dw0001 still offers B02.
        assertTrue(Phone.get("App/zph/jobFairBooth.html?zph_id=zph0003&dwxx_id=dw0001").contains("zw_B02"));
        chooseBooth("zph0003", "02", "B02");

        phone.top(HandsomeJobZPHActivity.class);
        phone.tap("Java开发");
        phone.tap("btn_ok");
        phone.waitNet();
        assertEquals(1, phone.rows("recyclerview_zwgl_yfb"));
        phone.tap("bt_tjjz");
        phone.waitNet();
        phone.top(TJJZZphWebActivity.class);
        phone.tap("bt_qdtj");
        phone.waitNet();
        phone.top(BaoMingZphActivity.class);
        // The booth and the company's stored contact are filled in in advance.
        assertEquals(List.of("B02", "王丽"), List.of(phone.text("tv_zw"), phone.text("et_lxr")));
        phone.type("et_lxdh", "1380000000");
        phone.tap("bt_submit");
        assertEquals("经办人手机格式不正确！", Phone.latestToast());
        // Both the handler's name and number are changed before the valid submit.
        phone.type("et_lxr", "张三");
        phone.type("et_lxdh", "13900000003");
        phone.tap("bt_submit");
        phone.waitNet();
        phone.top(TJJZZphActivity.class);

        // after an approved event in 我的活动, the fair again: a changed handler is still saved
        backToMain();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_hdzp");
        phone.waitNet();
        phone.tap("第十三届贵州人才博览会");
        phone.waitNet();
        phone.top(TJJZActivity.class);
        backToMain();
        phone.tap("活动");
        phone.waitNet();
        phone.tap("radiobutton_zx_zph");
        phone.row("listview_zixun_zph", 1);
        phone.waitNet();
        // Choosing the same booth again now opens TJJZZphActivity directly.
        chooseBooth("zph0003", "02", "B02");
        phone.top(TJJZZphActivity.class);
        // bt_xgzw reopens the form so the handler can be changed to 李四.
        phone.tap("bt_xgzw");
        phone.waitNet();
        phone.type("et_lxr", "李四");
        phone.tap("bt_submit");
        phone.waitNet();

        phone.top(TJJZZphActivity.class);
        assertEquals(List.of("观山湖区春季专场招聘会", "B02"), List.of(phone.text("tv_zphbt"), phone.text("tv_zphzw")));
        phone.tap("bt_submit");
        // Submitting without ticking cb_zph is refused with the commitment toast.
        assertEquals("请仔细阅读本承诺书，同意并遵守以上规定", Phone.latestToast());
        phone.tap("cb_zph");
        phone.tap("bt_submit");
        phone.waitNet();
        phone.top(MainActivity.class);
        assertEquals("展位B02预定成功", Phone.latestToast());
        // The booking keeps the last handler entered.
        assertEquals("李四", store().find("boothOrders", "zph_id", "zph0003").get("jbr"));

        // Once booked, B02 no longer appears on another company's booth page, and holding it
        // directly is refused.
        assertFalse(Phone.get("App/zph/jobFairBooth.html?zph_id=zph0003&dwxx_id=dw0002").contains("zw_B02"));
        assertTrue(Phone.get("App/zph/zwxz?zph_id=zph0003&dwxx_id=dw0002&xzbh=B02").contains("已被预定"));
    }

    @Test
    public void myFairsOpenTheReadOnlyDocumentAndAFairFromAMessageClosesBackToIt() {
        login();
        phone.tap("我的");
        phone.waitNet();
        phone.tap("linearlayout_xczp");
        phone.waitNet();
        phone.top(MyXCZPActivity.class);
        // The first fair row shows its booth, A03, in textView_item_hd_rq.
        assertEquals("A03", phone.text("textView_item_hd_rq"));
        phone.row("lv_myhdlistview", 0);
        phone.waitNet();
        phone.top(TJJZZphWebActivity.class);
        // Opened from 我的, the document page has no bt_qdtj, so it can only be read.
        assertFalse(phone.has("bt_qdtj"));
        phone.back();
        phone.back();

        phone.tap("首页");
        phone.tap("framelayout_shouye_xiaoxi");
        phone.waitNet();
        phone.tap("现场招聘");
        phone.waitNet();
        phone.tap("现场招聘会展位确认");
        phone.waitNet();
        phone.top(ZhaoPinHuiActivity.class);
        // A fair opened from a message returns to MessageActivity through the top-bar back button.
        phone.tap("imageview_actionbar_back");
        phone.top(MessageActivity.class);
    }
}
