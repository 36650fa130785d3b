/*
 * Exercises the employer's talent side: home banners, the message centre, recommended and
 * delivered resumes, buying, collecting, inviting and texting candidates, search with filters, and
 * screens started by explicit intent. Tests seed or change store rows, mostly companies, resumes
 * and deliveries, before or between screens. They act through the phone driver and then check both
 * what is shown and what the store recorded. Helpers read row texts through each list's adapter,
 * open rows of the resume centre or the recommended list, and finish activities until a given
 * screen is on top.
 */
package com.galvefen.moible.gyrc_ee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.activity.H5Activity;
import com.galvefen.moible.gyrc_ee.activity.InvationOfferActivity;
import com.galvefen.moible.gyrc_ee.activity.JobDetailActivity;
import com.galvefen.moible.gyrc_ee.activity.MessageActivity;
import com.galvefen.moible.gyrc_ee.activity.RCSCActivity;
import com.galvefen.moible.gyrc_ee.activity.RecruitmentManagementActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeBoughtActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeInappropriateActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeInvitedActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeLookedActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeNewActivity;
import com.galvefen.moible.gyrc_ee.activity.SearchPositionActivity;
import com.galvefen.moible.gyrc_ee.activity.SearchResultActivity;
import com.galvefen.moible.gyrc_ee.activity.SendMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.WebActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.customview.DoubleSeekBar2;
import com.galvefen.moible.gyrc_ee.fragment.bottom.TDJLActivity;
import com.zbar.lib.CaptureActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;
import launcher.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TalentsTest extends AppTest {

    private static Store store() {
        return Phone.backend().store;
    }

    /**
     * Tests change this row's jlds, jfzs and dxts to steer the buying and texting flows.
     */
    private static Map<String, Object> company() {
        return store().find("companies", "dwxx_id", "dw0001");
    }

    /**
     * Returns null once a delivery is deleted, which the delete checks rely on.
     */
    private static Map<String, Object> delivery(String tdjlId) {
        return store().find("deliveries", "tdjl_id", tdjlId);
    }

    /**
     * Reads from whatever activity is on top, so call it only after the expected screen has
     * opened.
     */
    private String extra(String name) {
        return phone.top().getIntent().getStringExtra(name);
    }

    private void waitTap(String key) {
        phone.tap(key);
        phone.waitNet();
    }

    /** The text of view nameId in each row of a list, each row built by the list's adapter. */
    @SuppressWarnings("unchecked")
    private List<String> names(String list, String nameId) {
        // The id is resolved by name at run time, so one helper serves lists whose rows differ in
        // layout.
        int id = app.getResources().getIdentifier(nameId, "id", app.getPackageName());
        View v = phone.find(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < phone.rows(list); i++) {
            View row;
            // A RecyclerView row comes from a freshly bound holder and a ListView row from getView
            // with no recycled view, so rows off screen count too.
            if (v instanceof RecyclerView) {
                RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) v).getAdapter();
                RecyclerView.ViewHolder holder = a.createViewHolder((RecyclerView) v, a.getItemViewType(i));
                a.bindViewHolder(holder, i);
                row = holder.itemView;
            } else {
                row = ((ListView) v).getAdapter().getView(i, null, (ListView) v);
            }
            TextView name = row.findViewById(id);
            // Rows without the named view are skipped, so the result can be shorter than the row
            // count.
            if (name != null) {
                names.add(String.valueOf(name.getText()));
            }
        }
        return names;
    }

    /** The home tab's 投递简历 tile: the resume-message centre, row n opened. */
    private void centreRow(int n) {
        // Row 0 opens ResumeNewActivity, 1 ResumeLookedActivity, 2 ResumeBoughtActivity, 3
        // ResumeInvitedActivity, 4 ResumeInappropriateActivity and 5 RCSCActivity, as the centre
        // test checks.
        waitTap("llo_sy_tdjl");
        phone.top(TDJLActivity.class);
        phone.row("list_message", n);
        phone.waitNet();
    }

    /** A recommended talent's resume (row of the 推荐人才 list, newest update first). */
    private ResumeActivity recommended(int row) {
        phone.row("rv_home", row);
        phone.waitNet();
        return phone.top(ResumeActivity.class);
    }

    private void backTo(Class<? extends Activity> cls) {
        // Finishes the top activity one at a time, settling after each, until an instance of cls
        // is on top, so cls must be lower in the stack; the waits on both sides leave no reply
        // pending while screens close or come back.
        phone.waitNet();
        while (!cls.isInstance(phone.top())) {
            phone.top().finish();
            phone.settle();
        }
        phone.waitNet();
    }

    @Test
    public void bannersShowAndOpenTheirScreenByType() {
        login();
        // The i-th banner tap must open the i-th screen, so the 4000 ms advance after each return
        // has to carry the banner on to its next page.
        assertEquals(3, ((ViewGroup) phone.find("banner")).getChildCount());
        Class<?>[] screens = {WebActivity.class, NewsDetailActivity.class, HandsomeActivity.class};
        String[][] extras = {{"url", "/App/zph/index.html"}, {"newsId", "xw0001"}, {"rchd_id", "rchd0001"}};
        for (int i = 0; i < 3; i++) {
            waitTap("banner");
            assertEquals(screens[i], phone.top().getClass());
            // Extras are matched by suffix, since the url carries a prefix before its path.
            assertTrue(extra(extras[i][0]).endsWith(extras[i][1]));
            backTo(MainActivity.class);
            phone.later(4000);
        }
    }

    @Test
    public void unreadBadgeMessageTabsAndAMessageOpensItsScreen() {
        login();
        // The badge shows 4 unread, and the first tab lists those same 4.
        assertEquals("4", phone.text("tv_msg"));
        waitTap("framelayout_shouye_xiaoxi");
        phone.top(MessageActivity.class);
        assertEquals(4, phone.rows("rv_recycler_view_msg"));
        // each tab lists its own type, not the unread list that the first tab loads
        String[][] tabs = {{"网上招聘", "职位审核通过"}, {"资质认证", "单位认证通过"}, {"现场招聘", "现场招聘会展位确认"}};
        for (String[] tab : tabs) {
            waitTap(tab[0]);
            assertEquals(1, phone.rows("rv_recycler_view_msg"));
            assertTrue(phone.has(tab[1]));
        }
        waitTap("网上招聘");
        // The approval message opens the detail with id zw0001; after returning, the badge is gone
        // and no message is left with sfyd 0.
        waitTap("职位审核通过");
        assertEquals("zw0001", phone.top(JobDetailActivity.class).getIntent().getStringExtra("id"));
        backTo(MainActivity.class);
        assertFalse(phone.has("tv_msg"));
        assertTrue(store().where("messages", m -> "0".equals(m.get("sfyd"))).isEmpty());
    }

    @Test
    public void recommendedTalentsPageUpToTheLastPageAndRefresh() throws Exception {
        // Five copies with new ids enlarge the recommended list: 10 rows first, 13 after one
        // load-more, then a toast and no growth, and pull-to-refresh returns to the first 10.
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(store().find("resumes", "grjl_id", "grjl000" + i));
            copy.put("grjl_id", "grjl010" + i);
            store().table("resumes").add(copy);
        }
        login();
        assertEquals(10, phone.rows("rv_home"));
        phone.pullUp("rv_home");
        phone.waitNet();
        assertEquals(13, phone.rows("rv_home"));
        phone.pullUp("rv_home");
        phone.waitNet();
        assertEquals("没有更多数据了", Phone.latestToast());
        assertEquals(13, phone.rows("rv_home"));
        phone.pull("rv_home");
        phone.waitNet();
        assertEquals(10, phone.rows("rv_home"));
        recommended(0);
        // A resume opened from this list carries jlly 10.
        assertEquals("10", extra("jlly"));
        assertEquals("刘芳的简历", phone.text("tv_talents_AllJob"));
    }

    @Test
    public void deliveredResumesFilterByStateAndOpen() {
        login();
        phone.tap("llo_top_tdjl");
        phone.waitNet();
        assertEquals("6条投递记录", phone.text("tv_sy_tdjlts"));
        String[] counts = {"6", "3", "1", "1", "1"};
        // Spinner entries are walked from last to first; counts[i] is the expected total for entry
        // i, 6 for the first.
        for (int i = 4; i >= 0; i--) {
            phone.row("spinner", i);
            phone.waitNet();
            assertEquals(counts[i] + "条投递记录", phone.text("tv_sy_tdjlts"));
        }
        phone.row("spinner", 1);
        phone.waitNet();
        // Under entry 1 the first row is tdjl0005, and after opening it the store holds jlzt 20
        // for it.
        phone.row("rv_home2", 0);
        phone.waitNet();
        phone.top(ResumeActivity.class);
        assertEquals("tdjl0005", extra("tdjl_id"));
        assertEquals("20", delivery("tdjl0005").get("jlzt"));
    }

    @Test
    public void resumeCentreShowsTheLatestOfEachListAndItsListsOpen() {
        login();
        waitTap("llo_sy_tdjl");
        phone.top(TDJLActivity.class);
        // The centre shows each list's latest entry in the fixed row order that centreRow relies
        // on.
        assertEquals(List.of("【Android开发工程师】王磊", "【Java开发工程师】杨丽", "【会计】李娜", "【软件测试工程师】刘芳",
                "【销售代表】赵强", "【项目经理】王磊"), names("list_message", "tv_item_msg_Content"));
        Object[][] lists = {{1, ResumeLookedActivity.class, "杨丽的简历"}, {2, ResumeBoughtActivity.class, "李娜的简历"},
                {3, ResumeInvitedActivity.class, "刘芳的简历"}, {4, ResumeInappropriateActivity.class, "赵强的简历"},
                {5, RCSCActivity.class, "王磊"}};
        // Rows 1 to 5 each open their own screen, checked by a text it shows; row 5's check is a
        // bare name rather than a resume title.
        for (Object[] l : lists) {
            phone.row("list_message", (Integer) l[0]);
            phone.waitNet();
            assertEquals(l[1], phone.top().getClass());
            assertTrue((String) l[2], phone.has((String) l[2]));
            backTo(TDJLActivity.class);
        }
        // On row 2's screen the resume opens with the full phone number and the invite button.
        phone.row("list_message", 2);
        phone.waitNet();
        waitTap("查看简历");
        phone.top(ResumeActivity.class);
        assertEquals("13985010002", phone.text("tv_resumeDetail_phoneNumber"));
        assertTrue(phone.has("btn_inviteInterview"));
    }

    @Test
    public void newResumesBySourceAndDeletingANotice() {
        login();
        centreRow(0);
        phone.top(ResumeNewActivity.class);
        // The new-resume list starts with 3 entries, and each source tab narrows it.
        assertEquals(3, phone.rows("lv_message"));
        waitTap("投递简历");
        assertEquals(List.of("投递给\"Java开发工程师\"的职位"), names("lv_message", "tv_title"));
        waitTap("现场招聘");
        assertEquals(1, phone.rows("lv_message"));
        assertTrue(phone.has("王磊的简历"));
        // Deleting the only on-site entry removes tdjl0005 from the store and leaves the empty
        // view.
        phone.tap("删除");
        phone.tap("确定");
        phone.waitNet();
        assertNull(delivery("tdjl0005"));
        assertTrue(phone.has("tv_empty"));
        waitTap("人才活动");
        // Viewing from 人才活动 leaves tdjl0006 at jlzt 20; after returning, 全部 gives the single
        // resume title checked.
        waitTap("查看简历");
        assertEquals("黄敏的简历", phone.text("tv_talents_AllJob"));
        assertEquals("20", delivery("tdjl0006").get("jlzt"));
        backTo(ResumeNewActivity.class);
        waitTap("全部");
        assertEquals(List.of("张伟的简历"), names("lv_message", "tv_resume"));
    }

    @Test
    public void buyingIsRefusedWithNoPointsLeftElseChargesAResumePointAndShowsTheContact() {
        // With both counters at zero, the dialog offers to spend one 积分点数 from 0, the server
        // refuses, and the buy button stays.
        company().put("jlds", "0");
        company().put("jfzs", "0");
        login();
        recommended(6);
        // Row 6 is not yet bought, so the phone and tv_resumeDetail_cardId are masked.
        assertEquals("139****0005", phone.text("tv_resumeDetail_phoneNumber"));
        assertEquals("520************051", phone.text("tv_resumeDetail_cardId"));
        waitTap("button_buyResume");
        assertTrue(phone.has("购买简历将消耗1个积分点数\n您剩余的点数为 0"));
        phone.tap("确定");
        phone.waitNet();
        assertEquals("简历点数和积分点数不足，请先充值", Phone.latestToast());
        assertTrue(phone.has("button_buyResume"));

        // With jlds at 3 the resume counter is charged instead: 3 drops to 2, the contact shows in
        // full, the invite button appears, and purchases holds 2 rows.
        company().put("jlds", "3");
        waitTap("button_buyResume");
        assertTrue(phone.has("购买简历将消耗1个简历点数\n您剩余的点数为 3"));
        phone.tap("确定");
        phone.waitNet();
        assertEquals("购买成功", Phone.latestToast());
        assertEquals("13985010005", phone.text("tv_resumeDetail_phoneNumber"));
        assertEquals("邀约面试", phone.text("btn_inviteInterview"));
        assertFalse(phone.has("button_buyResume"));
        assertEquals("2", company().get("jlds").toString());
        assertEquals(2, store().table("purchases").size());
    }

    @Test
    public void collectingAndUncollectingAResume() {
        login();
        // Row 1 is grjl0001; collecting it from this list stores a favourite with jlly 20.
        recommended(1);
        waitTap("iv_talents_collected");
        assertEquals("已添加收藏", Phone.latestToast());
        Map<String, Object> fav = store().find("favorites", "grjl_id", "grjl0001");
        assertEquals("20", fav.get("jlly"));
        backTo(MainActivity.class);
        // Centre row 5 opens RCSCActivity, whose rb_rb_tdjl tab lists the collected resume; that
        // resume opens with the box ticked, and unticking deletes the favorites row.
        centreRow(5);
        phone.tap("rb_rb_tdjl");
        phone.waitNet();
        assertEquals(List.of("张伟"), names("listview_rcsc", "tv_item_talents_name"));
        phone.row("listview_rcsc", 0);
        phone.waitNet();
        assertTrue(((CheckBox) phone.find("iv_talents_collected")).isChecked());
        waitTap("iv_talents_collected");
        assertEquals("已取消收藏", Phone.latestToast());
        assertNull(store().find("favorites", "grjl_id", "grjl0001"));
    }

    @Test
    public void invitingABoughtResumeRecordsItAndMovesItToTheInvitedList() {
        login();
        // Row 3 is grjl0002, already bought, so 邀约面试 is offered.
        recommended(3);
        waitTap("邀约面试");
        phone.top(InvationOfferActivity.class);
        // Sending is refused first for a missing position, then for a missing time.
        phone.tap("发送");
        assertEquals("请选择面试职位", Phone.latestToast());
        phone.tap("linearlayout_invation_zwmc");
        phone.tap("软件测试工程师");
        phone.tap("发送");
        assertEquals("请输入面试时间", Phone.latestToast());
        phone.type("edittext_invation_mssj", "2026-12-21 14:00");
        // The typed time is stored unchanged in mssj, the linked delivery moves to jlzt 30, and
        // the resume then appears in centre row 3.
        waitTap("发送");
        phone.top(ResumeActivity.class);
        assertEquals("已邀约", phone.text("btn_inviteInterview"));
        assertEquals("发短信", phone.text("btn_sendInfo"));
        Map<String, Object> inv = store().find("invitations", "grjl_id", "grjl0002");
        assertEquals("2026-12-21 14:00", inv.get("mssj"));
        assertEquals("30", delivery((String) inv.get("tdjl_id")).get("jlzt"));
        backTo(MainActivity.class);
        centreRow(3);
        assertTrue(phone.has("李娜的简历"));
    }

    @Test
    public void markingADeliveredResumeUnsuitableHidesItsBar() {
        login();
        centreRow(1);
        waitTap("查看简历");
        // Marking unsuitable sets tdjl0002's jlzt to 40 and hides both action buttons.
        waitTap("不合适");
        phone.tap("确定");
        phone.waitNet();
        assertEquals("40", delivery("tdjl0002").get("jlzt"));
        assertFalse(phone.has("btn_inviteInterview"));
        assertFalse(phone.has("button_buyResume"));
    }

    @Test
    public void smsToAnInvitedCandidateChargesAMessageThenTenPoints() {
        login();
        centreRow(3);
        phone.tap("刘芳的简历");
        phone.tap("查看简历");
        phone.waitNet();
        waitTap("发短信");
        phone.top(SendMessageActivity.class);
        phone.tap("发送");
        assertEquals("短信内容不能为空", Phone.latestToast());
        phone.type("et_msgContent", "刘芳您好，面试改到周五上午。");
        // Worked example: the 14-character message leaves 114, so tv_sum counts down from a limit
        // of 128.
        assertEquals("还可以输入114字", phone.text("tv_sum"));
        phone.tap("发送");
        phone.tap("确定");
        phone.waitNet();
        // With texts left in dxts, one send uses one and leaves 4, and the number is recorded in
        // smsSent.
        assertTrue(phone.has("发送短信成功！"));
        assertEquals("4", company().get("dxts").toString());
        assertEquals("13985010004", store().table("smsSent").get(0).get("sjh"));
        phone.tap("确认");

        // With dxts at 0 the send falls back to points: 10 are charged, and jfzs goes from 120 to
        // 110.
        company().put("dxts", "0");
        waitTap("发短信");
        phone.type("et_msgContent", "再次提醒");
        phone.tap("发送");
        assertTrue(phone.has("发送短信将消耗10个积分点数\n您剩余的点数为 120"));
        phone.tap("确定");
        phone.waitNet();
        assertEquals("110", company().get("jfzs").toString());
    }

    @Test
    public void searchByTypedTermHistoryChipAndCategory() {
        login();
        waitTap("tv_search");
        // A typed term searches resumes and is kept in the history list; tapping the 软件测试工程师 entry
        // searches that term.
        phone.type("ed_search", "工程师");
        phone.enter("ed_search");
        phone.waitNet();
        phone.top(SearchResultActivity.class);
        assertEquals(List.of("刘芳", "张伟", "杨丽"), names("rv_talents_data", "tv_item_talents_name"));
        backTo(SearchPositionActivity.class);
        assertEquals(List.of("工程师"), names("lv_searchContent", "tv_item_position"));
        waitTap("软件测试工程师");
        assertEquals(List.of("刘芳"), names("rv_talents_data", "tv_item_talents_name"));
        backTo(SearchPositionActivity.class);
        // opened from 职位分类, the first tap already picks the first level
        phone.tap("ll_category");
        phone.row("lv_choosePositionCategory", 1);
        assertEquals("计算机/互联网", phone.text("verticalTextFirst"));
        // The next two rows pick the second and third levels, and the result title shows the
        // picked name shortened with an ellipsis.
        phone.row("lv_choosePositionCategory", 1);
        phone.row("lv_choosePositionCategory", 2);
        phone.waitNet();
        assertEquals("Android开发工…", phone.text("tv_search_result"));
        assertEquals(List.of("杨丽"), names("rv_talents_data", "tv_item_talents_name"));
        backTo(SearchPositionActivity.class);
        // A term with no match gives the toast and an empty list.
        phone.type("ed_search", "飞行员");
        phone.enter("ed_search");
        phone.waitNet();
        assertEquals("无匹配数据", Phone.latestToast());
        assertEquals(0, phone.rows("rv_talents_data"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchFiltersNarrowTheResults() throws Exception {
        // A copy of grjl0004 whose wanted area gzdq is 500103 raises the 工程师 matches to 4, and the
        // area filter below finds only it.
        Map<String, Object> copy = new LinkedHashMap<>(store().find("resumes", "grjl_id", "grjl0004"));
        Map<String, Object> wish = new LinkedHashMap<>((Map<String, Object>) copy.get("qzyx"));
        wish.put("gzdq", "500103");
        copy.put("qzyx", wish);
        copy.put("grjl_id", "grjl0109");
        store().table("resumes").add(copy);
        login();
        waitTap("tv_search");
        phone.type("ed_search", "工程师");
        phone.enter("ed_search");
        phone.waitNet();
        assertEquals(4, phone.rows("rv_talents_data"));

        phone.tap("cb_search_salary");
        DoubleSeekBar2 bar = (DoubleSeekBar2) phone.find("doubleSeekBar");
        // The seek bar's listener field is private; reflection fetches it and calls it with the
        // thumbs' final marks, as a drag would.
        Field listener = DoubleSeekBar2.class.getDeclaredField("mBarChangeListener");
        listener.setAccessible(true);
        // the left thumb dragged to its sixth mark, the right one left at the end
        ((DoubleSeekBar2.OnSeekBarChangeListener) listener.get(bar)).onProgressChanged(bar, 0, 0, 5, 6);
        // Left mark 5 gives the start label 10k至, and confirming keeps two resumes.
        assertEquals("10k至", phone.text("tv_popSalaryBegin_Content"));
        waitTap("btn_popSalarySure");
        assertEquals(List.of("张伟", "杨丽"), names("rv_talents_data", "tv_item_talents_name"));
        // bt_ssjg clears the filter, and all 4 return.
        waitTap("bt_ssjg");
        assertEquals(4, phone.rows("rv_talents_data"));

        // 重庆市 has no cities of its own: its 不限 row still means 重庆市
        phone.tap("cb_search_jobTitle");
        // Province row 2, then its 不限 row at index 0; only the seeded copy with 500103 matches.
        phone.row("listView_province", 2);
        phone.row("listview_city", 0);
        phone.waitNet();
        assertEquals(1, phone.rows("rv_talents_data"));
        waitTap("bt_ssjg");

        phone.tap("cb_search_more");
        // Education and sex filters together leave three rows, and confirming unchecks
        // cb_search_more, closing that panel.
        phone.tap("cb_popMore_undergraduate");
        phone.tap("cb_popMore_woman");
        waitTap("cb_popMore_sure");
        assertEquals(List.of("刘芳", "刘芳", "杨丽"), names("rv_talents_data", "tv_item_talents_name"));
        assertFalse(((CheckBox) phone.find("cb_search_more")).isChecked());

        // 安顺市 has one district: its 不限 row
        phone.tap("cb_search_jobTitle");
        // The district 不限 row puts the city into tv_ssjg, and with the earlier filters still on
        // nothing matches.
        phone.row("listView_province", 1);
        phone.row("listview_city", 3);
        phone.row("listView_district", 0);
        phone.waitNet();
        assertTrue(phone.text("tv_ssjg").startsWith("贵州省安顺市/"));
        assertEquals("无匹配数据", Phone.latestToast());
    }

    @Test
    public void talentPoolOpensItsPage() {
        login();
        waitTap("llo_sy_rck");
        // The talent-pool tile opens H5Activity with a url ending in its fixed path.
        assertTrue(phone.top(H5Activity.class).getIntent().getStringExtra("url").endsWith("/App/rck/index.html"));
    }

    @Test
    public void scannedCodeOpensItsLink() {
        login();
        // Two taps on ll_scan come before CaptureActivity is on top; the text typed there is
        // passed unchanged as the H5 url.
        phone.tap("ll_scan");
        phone.tap("ll_scan");
        phone.top(CaptureActivity.class);
        phone.type("二维码内容", "http://127.0.0.1/App/zph/index.html");
        phone.tap("确定");
        assertEquals("http://127.0.0.1/App/zph/index.html", phone.top(H5Activity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void recruitmentManagementListsStopsAndDeletesPositions() {
        login();
        phone.tap("我的");
        phone.waitNet();
        waitTap("linearlayout_zpgl");
        phone.top(RecruitmentManagementActivity.class);
        assertEquals(2, phone.rows("recyclerview_zwgl_yfb"));
        // The 停用 tap stops zw0001, whose spzt becomes 40.
        waitTap("停用");
        assertEquals("40", store().find("positions", "dwzw_id", "zw0001").get("spzt"));
        waitTap("rb_spzt_ytz");
        assertEquals(2, phone.rows("recyclerview_zwgl_ytz"));
        // The stopped tab holds 2; 删除 removes zw0001 from the store and leaves 1.
        waitTap("删除");
        assertNull(store().find("positions", "dwzw_id", "zw0001"));
        assertEquals(1, phone.rows("recyclerview_zwgl_ytz"));

        waitTap("rb_spzt_yfb");
        // Switching to 现场招聘 and picking an event keeps rb_spzt_yfb checked and lists that event's
        // one position.
        waitTap("radiobutton_qiuzhi_xczp");
        waitTap("tv_hdmc");
        phone.row("lv_zw", 0);
        phone.waitNet();
        assertTrue(((RadioButton) phone.find("rb_spzt_yfb")).isChecked());
        assertEquals(1, phone.rows("recyclerview_zwgl_yfb2"));
        assertTrue(phone.has("Android开..."));
        // back on 网上招聘, the picked event is no longer sent
        waitTap("radiobutton_qiuzhi_wszp");
        assertEquals(1, phone.rows("recyclerview_zwgl_yfb"));
    }

    @Test
    public void screensNothingStartsOpenFromTheLauncher() {
        for (int i = 5; i <= 6; i++) {
            // Two recharge orders for dw0001 are seeded so the order screen has a 6-point entry to
            // show.
            store().table("rechargeOrders").add(new LinkedHashMap<>(Map.of("dd_id", "dd000" + i, "dwxx_id", "dw0001",
                    "jlds", String.valueOf(i), "zt", "10", "cjsj", "2026120" + i + "100000")));
        }
        login();
        // Each pair is a class name under the app package and a text its screen must show; each
        // screen is started by setClassName.
        String[][] screens = {{"activity.OrderNotifyActivity", "简历点数充值6点"}, {"activity.ResumeCollectedActivity", "已收藏"},
                {"activity.FieldJobManagementActivity", "王磊"}, {"fragment.bottom.TalentsFragmentOld", "刘芳"}};
        for (String[] screen : screens) {
            phone.start(new Intent().setClassName(app, "com.galvefen.moible.gyrc_ee." + screen[0]));
            phone.waitNet();
            // a pager's first page may ask for its list 600 ms after it shows
            phone.later(600);
            phone.waitNet();
            // The class name is the assertion message, so a failure names the screen.
            assertTrue(screen[0], phone.has(screen[1]));
            backTo(MainActivity.class);
        }
        // the older message list's on-site row shows its own latest resume, not the latest order
        phone.start(new Intent().setClassName(app, "com.galvefen.moible.gyrc_ee.fragment.bottom.MessageFragmentOld"));
        phone.waitNet();
        // Row 3 of that list is the on-site row being checked.
        assertEquals("[Android开发工程师]王磊的简历", ((TextView) phone.rowView("list_message", 3).findViewById(R.id.tv_item_msg_Content)).getText().toString());
        backTo(MainActivity.class);
        // on-site resumes the company scanned: load-more asks the next page, past the last one
        Map<String, Object> scanned = new LinkedHashMap<>(delivery("tdjl0005"));
        // A copy of tdjl0005 with smly 20 and jlzt 20, plus a second copy for zw0001, gives the
        // scanned list two entries for two positions.
        scanned.putAll(Map.of("tdjl_id", "tdjl0109", "grjl_id", "grjl0001", "jlzt", "20", "smly", "20"));
        store().table("deliveries").add(scanned);
        Map<String, Object> scannedForJava = new LinkedHashMap<>(scanned);
        scannedForJava.putAll(Map.of("tdjl_id", "tdjl0110", "grjl_id", "grjl0004", "dwzw_id", "zw0001", "zwmc", "Java开发工程师"));
        store().table("deliveries").add(scannedForJava);
        phone.start(new Intent().setClassName(app, "com.galvefen.moible.gyrc_ee.activity.FieldJobManagementActivity"));
        phone.waitNet();
        waitTap("已查看");
        assertTrue(phone.has("张伟的简历"));
        // Under 已查看, loading more past the last page only toasts.
        phone.pullUp("lv_message");
        phone.waitNet();
        assertEquals("已无更多数据", Phone.latestToast());
        // the 全部职位 box lists the company's positions; one picked filters the tab
        phone.tap("cb_talents_AllJob");
        assertTrue(phone.has("Java开发工程师"));
        // Picking Java开发工程师 leaves only the delivery made for zw0001.
        phone.tap("Java开发工程师");
        phone.waitNet();
        assertTrue(phone.has("刘芳的简历"));
        assertFalse(phone.has("张伟的简历"));
        // 全部职位 lists every position again
        phone.tap("cb_talents_AllJob");
        // 全部职位 drops the filter, so both resumes show again.
        phone.tap("全部职位");
        phone.waitNet();
        assertTrue(phone.has("刘芳的简历"));
        assertTrue(phone.has("张伟的简历"));
    }
}
