/*
 * Drives the employer app's position screens through the `phone` driver from AppTest and checks
 * both the screens and the backend store the app talks to. Each test logs in, taps tabs, rows and
 * buttons, and waits with `waitNet` for replies. It then compares row texts and toasts with
 * expected values and reads or edits rows of the positions and templates tables. Small helpers
 * cover the repeated steps: reaching the tab, tapping and waiting, reading every row name of a
 * list through its adapter, finding a swipe-menu button by its text, and choosing rows on
 * three-level pickers. Store rows may be changed before a screen loads, so the app's next fetch
 * already sees the altered data.
 */
package com.galvefen.moible.gyrc_ee;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.activity.InPutActivity;
import com.galvefen.moible.gyrc_ee.activity.JobDetailActivity;
import com.galvefen.moible.gyrc_ee.activity.JobTemplateActivity;
import com.galvefen.moible.gyrc_ee.activity.NewJob2Activity;
import com.galvefen.moible.gyrc_ee.activity.NewJobActivity;
import com.galvefen.moible.gyrc_ee.activity.WorkAddActivity;
import com.galvefen.moible.gyrc_ee.activity.ZPRSActivity;
import com.galvefen.moible.gyrc_ee.activity.ZWGLActivity;
import com.galvefen.moible.gyrc_ee.activity.ZWMSActivity;
import com.galvefen.moible.gyrc_ee.activity.ZWYQActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;
import launcher.Phone;

import static backend.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PositionsTest extends AppTest {

    /**
     * Looked up on every call rather than held in a field; tests read and write its rows directly,
     * both to seed data and to check what the app saved.
     */
    private static Store store() {
        return Phone.backend().store;
    }

    /**
     * Finds a positions row by dwzw_id; the delete checks assert null from it, so a row that is
     * gone yields null here.
     */
    private static Map<String, Object> position(String dwzwId) {
        return store().find("positions", "dwzw_id", dwzwId);
    }

    /**
     * Used for positions created from templates, whose dwzw_id the test never learns, so they are
     * found by zwmc instead.
     */
    private static Map<String, Object> positionNamed(String zwmc) {
        return store().find("positions", "zwmc", zwmc);
    }

    /**
     * Every test in this class except the older-screen one begins here; the wait lets the list
     * request answer so the first rows are bound before any assertion.
     */
    private void positionsTab() {
        login();
        phone.tap("职位");
        phone.waitNet();
    }

    /**
     * Used for taps that send a request, so the next assertion reads the screen only after the
     * reply has been applied.
     */
    private void tapAndWait(String key) {
        phone.tap(key);
        phone.waitNet();
    }

    /** The names that a list's rows show, every row bound from its adapter (rows below the screen too). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> names(String list) {
        // Creates and binds a fresh holder for each adapter position instead of reading on-screen
        // children, so the count follows getItemCount; every row layout must contain
        // textview_item_zwgl_zwmc, or getText fails on a null view.
        RecyclerView rv = (RecyclerView) phone.find(list);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.textview_item_zwgl_zwmc)).getText().toString());
        }
        return names;
    }

    /** Taps a button of a row's swipe menu. */
    private void tapInRow(String list, int n, String text) {
        // Searches the whole row, swipe menu included, for the first view with this exact text and
        // clicks it directly, then waits for the request that button sends; a label that is not
        // found gives null and fails the test at the click.
        View found = withText(phone.rowView(list, n), text);
        found.performClick();
        phone.waitNet();
    }

    private static View withText(View v, String text) {
        // Depth-first search in layout order: a view is tested before its children and children go
        // by index, so the first match found wins; contentEquals compares the CharSequence without
        // converting it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof check sits in the loop condition, so a plain view skips the loop and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a row on each level of the code-table picker (MyDialogFragment). */
    private void pick(int first, int second, int third) {
        // Indices count from 0 in each column and the picker must already be open; pick(0, 0, 1),
        // for example, takes the first entry of the first two columns and the second of the third.
        phone.row("listView_provinceAddress", first);
        phone.row("lv_address_city", second);
        phone.row("lv_address_district", third);
    }

    /**
     * Opens a field's chooser and taps the option with the given text, with no network wait.
     */
    private void choose(String field, String value) {
        phone.tap(field);
        phone.tap(value);
    }

    /**
     * No wait follows the tap, so this fits validation refusals that toast at once; a save that
     * sends a request is tapped and waited for separately.
     */
    private void saveExpecting(String message) {
        phone.tap("保存");
        assertEquals(message, Phone.latestToast());
    }

    @Test
    public void listsTheCompanysPositionsByState() {
        // Set before positionsTab so the first fetch already carries the empty xzdyq; row 1's pay
        // text, 8.0k以下, is checked below.
        Phone.backend().store.find("positions", "dwzw_id", "zw0002").put("xzdyq", "");
        positionsTab();
        // Long names arrive shortened by the adapter, so the first expected name is the cut form
        // ending in three dots.
        assertEquals(List.of("Java开发工程...", "软件测试工程师"), names("recyclerview_zwgl_yfb"));
        View row = phone.rowView("recyclerview_zwgl_yfb", 0);
        // The pay range is shown in thousands with one decimal on each bound.
        assertEquals("8.0k - 12.0k", ((TextView) row.findViewById(R.id.textview_item_zwgl_gz)).getText().toString());
        row = phone.rowView("recyclerview_zwgl_yfb", 1);
        assertEquals("8.0k以下", ((TextView) row.findViewById(R.id.textview_item_zwgl_gz)).getText().toString());
        assertEquals("贵州省贵阳市观山湖区", ((TextView) row.findViewById(R.id.textview_item_zwgl_gzdz)).getText().toString());
        assertEquals("大学本科", ((TextView) row.findViewById(R.id.textview_item_zwgl_xl)).getText().toString());
        // Each state tab fills its own RecyclerView (yfb, spz, ytz), so names must be given the
        // view of the tab now active.
        tapAndWait("审批中");
        assertEquals(List.of("销售代表"), names("recyclerview_zwgl_spz"));
        tapAndWait("已停招");
        assertEquals(List.of("会计"), names("recyclerview_zwgl_ytz"));
    }

    @Test
    public void pickingAnEventListsItsPositions() {
        positionsTab();
        // An event type shows its first event with an 8-character date, and the publish bar stays
        // hidden until an event row is picked from lv_zw.
        tapAndWait("现场招聘会");
        assertEquals("2026年贵阳市夏季大型人才招聘会", phone.text("tv_item_hd_name"));
        assertEquals(8, phone.text("tv_item_hd_date").length());
        assertFalse(phone.has("linearLayout_fabu"));
        // Picking the event loads its positions into the separate yfb2 list and shows
        // linearLayout_fabu.
        phone.row("lv_zw", 0);
        phone.waitNet();
        assertEquals(List.of("Android开..."), names("recyclerview_zwgl_yfb2"));
        assertTrue(phone.has("linearLayout_fabu"));

        // For this event type the event row has no date view, and the publish bar stays hidden
        // even after the pick.
        tapAndWait("人博会");
        assertEquals("第十三届贵州人才博览会", phone.text("tv_item_hd_name"));
        assertFalse(phone.has("tv_item_hd_date"));
        phone.row("lv_zw", 0);
        phone.waitNet();
        assertEquals(List.of("人事专员"), names("recyclerview_zwgl_yfb2"));
        assertFalse(phone.has("linearLayout_fabu"));
        // An empty stopped list for the picked event gives zero rows together with the 无匹配数据
        // toast.
        tapAndWait("已停招");
        assertEquals(0, phone.rows("recyclerview_zwgl_ytz"));
        assertEquals("无匹配数据", Phone.latestToast());
    }

    @Test
    public void stoppingMovesAPositionToStoppedAndDeletingRemovesIt() {
        positionsTab();
        // Row 0 is zw0001: stopping it removes it from the published list and sets its spzt to 40
        // in the store.
        tapInRow("recyclerview_zwgl_yfb", 0, "停用");
        assertEquals("职位已停招", Phone.latestToast());
        assertEquals(List.of("软件测试工程师"), names("recyclerview_zwgl_yfb"));
        assertEquals("40", s(position("zw0001"), "spzt"));
        // After the stop, row 0 holds zw0002, so this delete removes zw0002 from the store
        // entirely.
        tapInRow("recyclerview_zwgl_yfb", 0, "删除");
        assertEquals("职位已删除", Phone.latestToast());
        assertNull(position("zw0002"));

        tapAndWait("已停招");
        // The stopped tab now lists zw0001 ahead of the position that was already stopped;
        // deleting its row 0 removes zw0001 too.
        assertEquals(List.of("Java开发工程...", "会计"), names("recyclerview_zwgl_ytz"));
        tapInRow("recyclerview_zwgl_ytz", 0, "删除");
        assertEquals(List.of("会计"), names("recyclerview_zwgl_ytz"));
        assertNull(position("zw0001"));
    }

    @Test
    public void templatesArePublishedAsPositionsOfTheChosenType() {
        positionsTab();
        tapAndWait("发布职位");
        // Confirming with no template ticked is refused by a toast.
        phone.tap("确定");
        assertEquals("请选择您要发布的职位模板", Phone.latestToast());
        tapAndWait("发布职位");
        // Two ticked templates publish two positions, so the list grows from 2 to 4, and a
        // position published outside any event gets zplx 01.
        phone.tap("项目经理");
        phone.tap("人事专员");
        tapAndWait("确定");
        assertEquals("发布成功", Phone.latestToast());
        assertEquals(4, names("recyclerview_zwgl_yfb").size());
        assertTrue(names("recyclerview_zwgl_yfb").containsAll(List.of("项目经理", "人事专员")));
        assertEquals("01", s(positionNamed("项目经理"), "zplx"));

        // Under a picked 网络招聘会 event, publishing gives zplx 08 and that event's zph_id, and the
        // yfb2 list holds only the new position.
        tapAndWait("网络招聘会");
        phone.row("lv_zw", 0);
        phone.waitNet();
        tapAndWait("发布职位");
        phone.tap("项目经理");
        tapAndWait("确定");
        assertEquals(List.of("项目经理"), names("recyclerview_zwgl_yfb2"));
        Map<String, Object> atFair = store().where("positions", p -> s(p, "zplx").equals("08")).get(0);
        assertEquals("zph0002", s(atFair, "zph_id"));
    }

    @Test
    public void detailShowsThePositionAndEditingSavesIt() {
        // a headcount saved without its split by sex
        position("zw0002").put("nanrs", "");
        position("zw0002").put("nvrs", "");
        positionsTab();
        // Row 1 is zw0002; with nanrs and nvrs emptied, the detail falls back to 不限男女 with the
        // total of 2.
        phone.row("recyclerview_zwgl_yfb", 1);
        phone.waitNet();
        phone.top(JobDetailActivity.class);
        assertEquals("软件测试工程师", phone.text("textview_jobdetail_zwmc"));
        assertEquals("不限男女，人数2人", phone.text("textview_jobdetail_zprs"));
        assertEquals("1年", phone.text("textview_jobdetail_gzjy"));
        assertEquals("研发部", phone.text("textview_jobdetail_ssbm"));

        // Editing opens the form prefilled; choosing another department replaces the contact shown
        // in bmlxr with that department's contact.
        tapAndWait("编辑");
        phone.top(NewJobActivity.class);
        assertEquals("编辑职位", phone.text("textview_actionbar_title"));
        assertEquals("李工", phone.text("textview_newjob_bmlxr_r"));
        phone.type("textview_newjob_zwmc_r", "自动化测试工程师");
        choose("textview_newjob_ssbm_r", "人力资源部");
        assertEquals("王丽", phone.text("textview_newjob_bmlxr_r"));
        // The headcount sub-screen opens on 自定义人数; 人数不限 with 限男性 returns 不限 to the form, which the
        // detail later shows as 男性，人数不限.
        phone.tap("linearlayout_newjob_zprsnan");
        phone.top(ZPRSActivity.class);
        assertEquals("自定义人数", phone.text("textview_zprs_rslb"));
        choose("textview_zprs_rslb", "人数不限");
        choose("textview_zprs_zpxb", "限男性");
        phone.tap("确定");
        assertEquals("不限", phone.text("textview_newjob_zprsnan_r"));
        // On the second page, save is refused until a recommending unit is chosen, even with work
        // years and salary filled.
        tapAndWait("下一步");
        phone.top(NewJob2Activity.class);
        phone.type("textview_newjob_gzjy_r", "4");
        phone.type("textview_newjob_yxfw_cong", "6000");
        phone.type("textview_newjob_yxfw_dao", "9000");
        saveExpecting("请选择推荐单位");
        choose("textview_newjob_tjdw_r", "贵阳市人才服务中心");
        // Saving returns to the detail screen with the new values, and the chosen unit is stored
        // as tjdw 01.
        phone.tap("保存");
        phone.waitNet();

        phone.top(JobDetailActivity.class);
        assertEquals("职位修改成功", Phone.latestToast());
        assertEquals("自动化测试工程师", phone.text("textview_jobdetail_zwmc"));
        assertEquals("男性，人数不限", phone.text("textview_jobdetail_zprs"));
        assertEquals("4年", phone.text("textview_jobdetail_gzjy"));
        // Worked example: 6000 and 9000 typed on the form show as 6.0k - 9.0k, each bound divided
        // by 1000 with one decimal.
        assertEquals("6.0k - 9.0k", phone.text("textview_jobdetail_yxfw"));
        assertEquals("人力资源部", phone.text("textview_jobdetail_ssbm"));
        assertEquals("王丽", phone.text("textview_jobdetail_bmlxr"));
        assertEquals("01", s(position("zw0002"), "tjdw"));
    }

    @Test
    public void templatesAreListedEditedAndDeleted() {
        positionsTab();
        tapAndWait("职位模板");
        phone.top(JobTemplateActivity.class);
        // Index 0 of this list is the row the next test opens as a blank new form, so subList(1,
        // 4) compares only the three templates after it.
        assertEquals(List.of("Java开发工程...", "项目经理", "人事专员"), names("recyclerView_jobTemplate").subList(1, 4));
        // Row 2 is 项目经理, which the store checks below show is mb0002.
        phone.row("recyclerView_jobTemplate", 2);
        phone.waitNet();
        assertEquals("项目经理", phone.text("textview_newjob_zwmc_r"));
        tapAndWait("下一步");
        phone.type("textview_newjob_gzjy_r", "5");
        saveExpecting("请选择推荐单位");
        choose("textview_newjob_tjdw_r", "遵义市人才服务中心");
        phone.tap("保存");
        phone.waitNet();
        phone.top(JobTemplateActivity.class);
        assertEquals("职位模板修改成功", Phone.latestToast());
        assertEquals("5", s(store().find("templates", "dwzwmb_id", "mb0002"), "gznx"));
        assertEquals("02", s(store().find("templates", "dwzwmb_id", "mb0002"), "tjdw"));
        // After the save the edited template moves up from index 2 to index 1, so the delete of
        // row 1 below removes mb0002.
        assertEquals("项目经理", names("recyclerView_jobTemplate").get(1));

        tapInRow("recyclerView_jobTemplate", 1, "删除");
        assertEquals("删除成功", Phone.latestToast());
        assertNull(store().find("templates", "dwzwmb_id", "mb0002"));
        assertEquals(List.of("Java开发工程...", "人事专员"), names("recyclerView_jobTemplate").subList(1, 3));
    }

    @Test
    public void newTemplateTakesEveryFieldFromTheFormsSubScreens() {
        // Walks the form's checks in order: each 下一步 or 保存 tap is refused with a toast naming the
        // first empty required field, that field is filled, and the next tap moves on.
        positionsTab();
        tapAndWait("职位模板");
        phone.row("recyclerView_jobTemplate", 0);
        phone.waitNet();
        assertEquals("发布新职位", phone.text("textview_actionbar_title"));
        phone.tap("下一步");
        assertEquals("请选择职位类别", Phone.latestToast());
        phone.tap("linearlayout_newjob_zwlb");
        // Choosing the second entry of the third column yields the category stored as zwlx 010102.
        pick(0, 0, 1);
        assertEquals("Android开发工程师", phone.text("textview_newjob_zwlb_r"));
        phone.tap("下一步");
        assertEquals("请输入职位名称", Phone.latestToast());
        phone.type("textview_newjob_zwmc_r", "安卓开发工程师");
        phone.tap("下一步");
        assertEquals("请选择招聘人数", Phone.latestToast());

        // Custom split: 3 men alone is refused until 2 women are typed, and the form then shows
        // the sum 5, saved as zprs 5, nanrs 3 and nvrs 2.
        phone.tap("linearlayout_newjob_zprsnan");
        phone.tap("checkbox_zprs_lx2");
        phone.type("edittext_zprs_nanrs", "3");
        phone.tap("确定");
        assertEquals("请输入招聘女性人数", Phone.latestToast());
        phone.type("edittext_zprs_nvrs", "2");
        phone.tap("确定");
        assertEquals("5", phone.text("textview_newjob_zprsnan_r"));
        phone.tap("下一步");
        assertEquals("请选择所需专业", Phone.latestToast());
        phone.tap("linearlayout_newjob_sxzy");
        // A major is picked, cleared with tv_address_clear, then picked again; the saved sxzy
        // 080901 shows that re-picking after a clear takes effect.
        pick(0, 0, 0);
        phone.tap("linearlayout_newjob_sxzy");
        phone.tap("tv_address_clear");
        phone.tap("linearlayout_newjob_sxzy");
        pick(0, 0, 0);
        // Choosing the department fills its contact phone from that department.
        choose("textview_newjob_ssbm_r", "研发部");
        assertEquals("13800000001", phone.text("textview_newjob_bmlxdh_r"));

        phone.tap("linearlayout_newjob_zwms");
        phone.top(ZWMSActivity.class);
        saveExpecting("请输入职位描述");
        phone.type("edittext_zwms", "负责安卓客户端开发与维护。");
        phone.tap("保存");
        phone.tap("linearlayout_newjob_zwyq");
        phone.top(ZWYQActivity.class);
        phone.type("edittext_zwyq", "两年以上安卓开发经验。");
        phone.tap("保存");
        // Only the upper age is typed; the saved template still has nlq 18 for the lower one.
        phone.type("edtitext_newjob_zprnlz", "35");
        tapAndWait("下一步");

        phone.top(NewJob2Activity.class);
        // The second page checks, in this order, trial length, trial pay, place, salary, work
        // type, education and recommending unit.
        saveExpecting("请选择试用期时长");
        // 六个月 is saved as syq 6.
        choose("textview_newjob_sysj_r", "六个月");
        saveExpecting("请输入试用期工资");
        phone.type("textview_newjob_sygz_r", "5000");
        saveExpecting("请选择工作地点");
        phone.tap("linearlayout_newjob_gzdd");
        phone.top(WorkAddActivity.class);
        // Adding an address before an area is picked is refused; two addresses are then added, and
        // list row 0 selects the first, shown as 观山湖区 and saved as gzddq 520115.
        phone.tap("添加地址");
        assertEquals("请选择工作地点", Phone.latestToast());
        phone.tap("textview_workadd_city");
        pick(0, 0, 3);
        phone.type("edittext_workadd_address", "长岭北路3号楼");
        phone.tap("添加地址");
        phone.tap("textview_workadd_city");
        pick(0, 1, 1);
        phone.tap("添加地址");
        assertEquals(2, phone.rows("listview_workadd"));
        phone.row("listview_workadd", 0);
        assertEquals("观山湖区", phone.text("textview_newjob_gzdd_r"));
        // Salary bounds 9000 and 14000 are stored as typed, in yxfwq and yxfwz.
        saveExpecting("转正月薪不能为空");
        phone.type("textview_newjob_yxfw_cong", "9000");
        phone.type("textview_newjob_yxfw_dao", "14000");
        saveExpecting("请选择工作性质");
        choose("textview_newjob_gzxz_r", "全职");
        saveExpecting("请选择学历要求");
        choose("textview_newjob_xlyq_r", "大学本科");
        saveExpecting("请选择推荐单位");
        choose("textview_newjob_tjdw_r", "贵阳市人才服务中心");
        phone.type("textview_newjob_gzjy_r", "2");
        // Benefits are typed on a shared input screen titled 福利待遇, which hands its text back to
        // textview_newjob_fl_r.
        phone.tap("linearlayout_newjob_fl");
        phone.top(InPutActivity.class);
        assertEquals("福利待遇", phone.text("textview_actionbar_title"));
        phone.type("edittext_input", "五险一金");
        phone.tap("保存");
        assertEquals("五险一金", phone.text("textview_newjob_fl_r"));
        phone.tap("保存");
        phone.waitNet();

        phone.top(JobTemplateActivity.class);
        assertEquals("职位模板保存成功", Phone.latestToast());
        // Each pair is a field and the value the walk above produced; zwyxqmc stays empty because
        // no step set it.
        Map<String, Object> t = store().find("templates", "zwmc", "安卓开发工程师");
        String[][] expected = {{"zwlx", "010102"}, {"zprs", "5"}, {"nanrs", "3"}, {"nvrs", "2"}, {"sxzy", "080901"},
                {"bm_id", "bm0001"}, {"zwms", "负责安卓客户端开发与维护。"}, {"zwyq", "两年以上安卓开发经验。"}, {"nlq", "18"},
                {"nlz", "35"}, {"syq", "6"}, {"syqgz", "5000"}, {"gzddq", "520115"}, {"yxfwq", "9000"}, {"yxfwz", "14000"},
                {"gzxz", "1"}, {"xl", "20"}, {"tjdw", "01"}, {"gznx", "2"}, {"fl", "五险一金"}, {"zwyxqmc", ""}};
        for (String[] e : expected) {
            // The field name is the assertion message, so a failure names the field that differs.
            assertEquals(e[0], e[1], s(t, e[0]));
        }
    }

    @Test
    public void olderPositionScreenStartsByNameStopsAndEditsPositions() {
        login();
        // Started by an explicit Intent instead of through a tab; its single list holds all 4
        // positions.
        phone.start(new Intent(app, ZWGLActivity.class));
        phone.waitNet();
        assertEquals(4, names("recyclerview_zwgl").size());
        // Stopping row 0 stops zw0001, whose spzt becomes 40.
        tapInRow("recyclerview_zwgl", 0, "停用");
        assertEquals("职位已停招", Phone.latestToast());
        assertEquals("40", s(position("zw0001"), "spzt"));

        // The 审批拒绝 filter lists the stopped zw0001 and 会计; row 1 opens zw0004 for editing, and
        // saving it sets spzt to 30.
        tapAndWait("审批拒绝");
        assertEquals(List.of("Java开发工程...", "会计"), names("recyclerview_zwgl"));
        phone.row("recyclerview_zwgl", 1);
        phone.waitNet();
        phone.top(NewJobActivity.class);
        assertEquals("会计", phone.text("textview_newjob_zwmc_r"));
        tapAndWait("下一步");
        choose("textview_newjob_tjdw_r", "贵阳市人才服务中心");
        phone.tap("保存");
        phone.waitNet();
        phone.top(ZWGLActivity.class);
        assertEquals("职位修改成功", Phone.latestToast());
        assertEquals("30", s(position("zw0004"), "spzt"));
    }

    @Test
    public void switchingBackToOnlineDropsThePickedEvent() {
        // An event is picked, then the tab goes back to 网上招聘; the online list returns and a newly
        // published position gets an empty zph_id, so the earlier pick is not carried.
        positionsTab();
        tapAndWait("网络招聘会");
        phone.row("lv_zw", 0);
        phone.waitNet();
        tapAndWait("网上招聘");
        assertEquals(List.of("Java开发工程...", "软件测试工程师"), names("recyclerview_zwgl_yfb"));
        tapAndWait("发布职位");
        phone.tap("项目经理");
        tapAndWait("确定");
        assertEquals("", s(positionNamed("项目经理"), "zph_id"));
    }

    @Test
    public void publishingNeedsAPickedEventAndNoTwinPosition() {
        positionsTab();
        tapAndWait("发布职位");
        // A template whose name matches a published position is refused, and the toast gives the
        // full name rather than the shortened one.
        phone.tap("Java开发工程...");
        tapAndWait("确定");
        assertEquals("职位“Java开发工程师”已发布，请勿重复发布", Phone.latestToast());

        tapAndWait("网络招聘会");
        phone.row("lv_zw", 0);
        phone.waitNet();
        // Both taps are made while this thread holds the store's monitor, so any backend work that
        // locks the same store waits until both requests are out.
        synchronized (store()) {
            // the event list is asked for again and the sheet too, before either answer comes
            phone.tap("tv_hdmc");
            phone.tap("发布职位");
        }
        // Once both replies arrive, publishing is refused with 请先选择活动 and the template sheet's
        // btn_ok never appears.
        phone.waitNet();
        assertEquals("请先选择活动", Phone.latestToast());
        assertFalse(phone.has("btn_ok"));
    }

    @Test
    public void onSiteFairPositionIsEditableOnlyUntilTheFair() {
        positionsTab();
        tapAndWait("现场招聘会");
        phone.row("lv_zw", 0);
        phone.waitNet();
        phone.row("recyclerview_zwgl_yfb2", 0);
        phone.waitNet();
        // With zw0005's fair still ahead, its detail offers 编辑.
        assertTrue(phone.has("编辑"));
        phone.back();
        // zphrq is moved into the past in the store, and the detail refetches on reopening, so 编辑
        // is gone.
        position("zw0005").put("zphrq", "20200101");
        phone.row("recyclerview_zwgl_yfb2", 0);
        phone.waitNet();
        phone.top(JobDetailActivity.class);
        assertFalse(phone.has("编辑"));
    }
}
