/*
 * Drives the news tab and the article screens of the signed-in company through the simulated phone
 * and checks them against the backend's news tables. The helpers do the repeated steps: newsTab
 * logs in and opens the tab, open starts an article by id and waits for it, news reads the stored
 * article row, and send types into an open comment dialog and submits it. View, like, share and
 * comment counts are checked on screen and then in the store. Push notifications are simulated by
 * sending the push library's opened broadcast.
 */
package com.galvefen.moible.gyrc_ee;

import android.content.Intent;
import android.webkit.WebView;

import com.galvefen.moible.gyrc_ee.activity.BBS.AFQActivity;
import com.galvefen.moible.gyrc_ee.activity.BigImageActivity;
import com.galvefen.moible.gyrc_ee.activity.PPTActivity;
import com.galvefen.moible.gyrc_ee.activity.XinWenActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsCommAllActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.bean.News;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import launcher.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    private void newsTab() {
        login();
        phone.tap("资讯");
        phone.waitNet();
    }

    private List<String> tabs() {
        // Reads the tab titles in display order, so a test can compare the whole channel order in
        // one assert.
        TabLayout tabs = (TabLayout) phone.find("tablayout_zixun_main");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    private NewsDetailActivity open(String id) {
        // Starts the article screen with a newsId extra and returns it once its request has
        // finished.
        phone.start(new Intent(app, NewsDetailActivity.class).putExtra("newsId", id));
        phone.waitNet();
        return phone.top(NewsDetailActivity.class);
    }

    private static Map<String, Object> news(String id) {
        return Phone.backend().store.find("news", "zx_id", id);
    }

    private void send(String text) {
        // The caller must already have opened the dialog, by tapping the write field or a comment
        // or reply row.
        phone.type("id_editor_detail", text);
        phone.tap("dialog_comment_send");
        phone.waitNet();
    }

    @Test
    public void channelOrderIsSavedAndTheTabsAndPagesFollowIt() {
        newsTab();
        // The default order of the four channels.
        assertEquals(List.of("推荐资讯", "政策法规", "人才资讯", "通知公告"), tabs());
        phone.tap("iv_menu");
        // Tapping row 3 and then row 2 in the channel editor gives the order asserted below.
        phone.row("rv_channel", 3);
        phone.row("rv_channel", 2);
        phone.tap("完成");
        phone.waitNet();
        assertEquals(List.of("推荐资讯", "通知公告", "政策法规", "人才资讯"), tabs());
        // One saved row per channel.
        assertEquals(4, Phone.backend().store.table("channelOrders").size());
        phone.tap("通知公告");
        phone.waitNet();
        // The moved channel's page loads its own two articles rather than showing the empty state.
        assertEquals(2, phone.rows("rv_content"));
        assertFalse(phone.has("暂无数据"));
        // Reopening the editor and tapping done with no change keeps the saved order.
        phone.tap("iv_menu");
        phone.tap("完成");
        phone.waitNet();
        assertEquals(List.of("推荐资讯", "通知公告", "政策法规", "人才资讯"), tabs());
    }

    @Test
    public void listsLoadByChannelAndSubCategoryDownToTheLastPage() throws Exception {
        newsTab();
        // The recommended channel holds 12 articles: 10 on the first page and 2 more on pullUp. A
        // third pullUp only gives the no-more-data toast, and pull-to-refresh goes back to page
        // one.
        assertEquals(10, phone.rows("rv_content"));
        phone.pullUp("rv_content");
        phone.waitNet();
        assertEquals(12, phone.rows("rv_content"));
        phone.pullUp("rv_content");
        phone.waitNet();
        assertEquals("已无更多数据", Phone.latestToast());
        assertEquals(12, phone.rows("rv_content"));
        phone.pull("rv_content");
        phone.waitNet();
        assertEquals(10, phone.rows("rv_content"));

        phone.tap("政策法规");
        phone.waitNet();
        // This channel shows two sub-category items above its three articles. Picking one narrows
        // the list to 2, and a refresh keeps that filter.
        assertEquals(2, phone.rows("rv_little_content"));
        assertEquals(3, phone.rows("rv_content"));
        phone.tap("地方政策");
        phone.waitNet();
        assertEquals(2, phone.rows("rv_content"));
        phone.pull("rv_content");
        phone.waitNet();
        assertEquals(2, phone.rows("rv_content"));
        assertFalse(phone.has("暂无数据"));
    }

    @Test
    public void articleFromTheListShowsBodyCountsAndComments() {
        newsTab();
        phone.row("rv_content", 0);
        phone.waitNet();
        NewsDetailActivity detail = phone.top(NewsDetailActivity.class);
        assertEquals("人才新政解读：引才补贴怎么申领", phone.text("tv_news_title"));
        assertEquals("357人浏览", phone.text("tv_news_watcher"));
        // The body is loaded as HTML data, and that HTML holds the article text and a width="100%"
        // attribute.
        String body = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("安家补贴") && body.contains("width=\"100%\""));
        assertEquals("(5)", phone.text("tv_top_comment_count"));
        assertEquals("12", phone.text("tv_praise_count"));
        assertEquals("4", phone.text("tv_share_count"));
        // A comment that has replies offers a link to all 3 of them.
        assertTrue(phone.has("查看全部3条回复>"));
        phone.back();
        phone.row("rv_content", 0);
        phone.waitNet();
        // Each open counts a view: 357 on the first open and 358 after reopening. The stored djs
        // is the string "358".
        assertEquals("358人浏览", phone.text("tv_news_watcher"));
        assertEquals("358", news("xw0001").get("djs"));
        phone.back();
        // An unknown id gives a toast, and the screen closes to leave MainActivity.
        phone.start(new Intent(app, NewsDetailActivity.class).putExtra("newsId", "xw9999"));
        phone.waitNet();
        assertEquals("该资讯不存在", Phone.latestToast());
        phone.top(MainActivity.class);
    }

    @Test
    public void likeAndUnlikeAreCountedAndShowAgain() {
        login();
        open("xw0002");
        // The first tap raises likes from 5 to 6. On a reopened screen the like is still shown,
        // and a second tap lowers it back to 5, after which newsLikes holds no rows.
        phone.tap("ll_news_praise");
        phone.waitNet();
        assertEquals("6", phone.text("tv_praise_count"));
        assertEquals("6", news("xw0002").get("dzs"));
        phone.back();
        open("xw0002");
        assertEquals("6", phone.text("tv_praise_count"));
        phone.tap("ll_news_praise");
        phone.waitNet();
        assertEquals("5", phone.text("tv_praise_count"));
        assertEquals("5", news("xw0002").get("dzs"));
        assertTrue(Phone.backend().store.table("newsLikes").isEmpty());
    }

    @Test
    public void commentReplyAndDeleteOnTheArticle() {
        login();
        open("xw0010");
        // xw0010 has comments turned off, so tapping the write field only shows a toast.
        phone.tap("tv_clickto_write");
        assertEquals("该文章已关闭评论", Phone.latestToast());
        phone.back();

        open("xw0002");
        phone.tap("tv_clickto_write");
        // Empty text is refused with a toast.
        send("");
        assertEquals("评论内容不能为空", Phone.latestToast());
        send("补贴什么时候发放？");
        assertEquals("(1)", phone.text("tv_top_comment_count"));
        assertTrue(phone.has("补贴什么时候发放？"));
        // Tapping the new comment opens the dialog as a reply to it; the bottom count of 2 covers
        // the comment and its reply.
        phone.row("detail_page_lv_comment", 0);
        send("按季度发放");
        assertTrue(phone.has("138****0000 回复 138****0000:按季度发放"));
        assertEquals("2", phone.text("tv_bottom_comment_count"));
        // A long press followed by ok deletes the company's own reply. tv_comment_delete then
        // removes the comment, bringing the count to 0 and leaving no stored rows for xw0002.
        phone.hold("按季度发放");
        phone.tap("ok");
        phone.waitNet();
        assertFalse(phone.has("按季度发放"));
        phone.tap("tv_comment_delete");
        phone.tap("ok");
        phone.waitNet();
        assertEquals("(0)", phone.text("tv_top_comment_count"));
        assertTrue(Phone.backend().store.where("newsComments", c -> "xw0002".equals(c.get("zx_id"))).isEmpty());

        open("xw0001");
        // Another user's comment cannot be deleted: a toast appears and all five comments stay
        // stored.
        phone.hold("同感");
        phone.tap("ok");
        assertEquals("您不能删除该评论", Phone.latestToast());
        assertEquals(5, Phone.backend().store.where("newsComments", c -> "xw0001".equals(c.get("zx_id"))).size());
    }

    @Test
    public void allRepliesOfACommentCanBeAnsweredAndOwnRepliesDeleted() {
        login();
        open("xw0001");
        phone.tap("查看全部3条回复>");
        phone.waitNet();
        phone.top(NewsCommAllActivity.class);
        assertEquals("政策很实用，希望多发布此类解读。", phone.text("comment_item_content"));
        assertEquals(3, phone.rows("detail_comm_all"));
        // Tapping the third reply answers its author, and the new line names both sides with
        // masked numbers.
        phone.row("detail_comm_all", 2);
        send("在我的页面查看");
        assertTrue(phone.has("138****0000 回复 135****2210:在我的页面查看"));
        // ll_tocomment replies to the comment itself, and whitespace alone is refused.
        phone.tap("ll_tocomment");
        send(" ");
        assertEquals("回复内容不能为空", Phone.latestToast());
        phone.row("detail_comm_all", 2);
        send("第二条回复");
        // Both new replies are deleted, leaving the original 3, and the article still shows 3
        // replies and 5 comments.
        phone.hold("在我的页面查看");
        phone.tap("ok");
        phone.waitNet();
        phone.hold("第二条回复");
        phone.tap("ok");
        phone.waitNet();
        assertEquals(3, phone.rows("detail_comm_all"));
        phone.back();
        phone.waitNet();
        assertTrue(phone.has("查看全部3条回复>"));
        assertEquals("(5)", phone.text("tv_top_comment_count"));
    }

    @Test
    public void shareReportsTheTappedPlatformAndIsCounted() {
        newsTab();
        phone.row("rv_content", 0);
        phone.waitNet();
        // Clearing the log first leaves only this share's ShareSDK lines for the url check.
        ShadowLog.clear();
        phone.tap("ll_news_share");
        phone.waitNet();
        phone.tap("钉钉");
        phone.waitNet();
        assertEquals("分享成功", Phone.latestToast());
        // Each share adds one to the count: 4, then 5, then 6.
        assertEquals("5", phone.text("tv_share_count"));
        String shared = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            shared += item.msg;
        }
        // The shared url is the web page of xw0001 under URLConfig.BASE_IP.
        assertTrue(shared, shared.contains("url=" + URLConfig.BASE_IP + "App/#/infoDetails?zx_id=xw0001"));
        phone.tap("ll_news_share");
        phone.waitNet();
        phone.tap("QQ");
        phone.waitNet();
        assertEquals("6", phone.text("tv_share_count"));
        List<String> channels = new ArrayList<>();
        for (Map<String, Object> s : Phone.backend().store.table("newsShares")) {
            channels.add((String) s.get("fxd"));
        }
        // newsShares gets one row per share in tap order, each with the fxd code of the platform
        // that was tapped.
        assertEquals(List.of("50", "40"), channels);
    }

    @Test
    public void pictureOpensLargeAndLinkedDocumentInTheViewer() throws Exception {
        login();
        open("xw0001");
        String picture = URLConfig.BASE_IP + "files/seed/news0001_body.png";
        // Calls the page's JS bridge with a picture url. The big-image screen receives that url,
        // and tapping the photo closes it.
        phone.js("jsCallJavaObj", "showBigImg", picture);
        assertEquals(picture, phone.top(BigImageActivity.class).getIntent().getStringExtra("uri"));
        phone.tap("photoview");
        phone.top(NewsDetailActivity.class);

        open("xw0004");
        // A link to a pdf file opens the document viewer, which shows the file's name and type.
        phone.link(URLConfig.BASE_IP + "files/doc/gyyjgccrcssbf.pdf");
        phone.waitNet();
        phone.top(PPTActivity.class);
        assertTrue(phone.has("文件：gyyjgccrcssbf.pdf\n类型：PDF"));
    }

    @Test
    public void notificationOpensTheArticleTheThreadOrTheEvent() {
        login();
        // tslx chooses the target: 103 opens the article (its djs becomes 211), 106 opens the
        // board thread, and 300 opens the event.
        notification("{\"tslx\":\"103\",\"zx_id\":\"xw0002\"}");
        phone.top(NewsDetailActivity.class);
        assertEquals("就业补贴政策调整的三项变化", phone.text("tv_news_title"));
        // The from preference is empty after an article is opened this way.
        assertEquals("", SpUtils.getString(app, "from"));
        assertEquals("211", news("xw0002").get("djs"));
        // one opened over another: MainActivity comes back under it
        notification("{\"tslx\":\"106\",\"ly_id\":\"ly0001\"}");
        assertEquals("ly0001", phone.top(AFQActivity.class).getIntent().getStringExtra("ly_id"));
        phone.back();
        phone.top(MainActivity.class);
        notification("{\"tslx\":\"300\",\"rchd_id\":\"rchd0001\"}");
        assertEquals("rchd0001", phone.top(HandsomeActivity.class).getIntent().getStringExtra("rchd_id"));
    }

    private void notification(String extras) {
        // Sends the push library's opened-notification action to this package with the JSON as
        // EXTRA. settle lets the receiver start its screen before waitNet.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        phone.settle();
        phone.waitNet();
    }

    @Test
    public void olderNewsDetailShowsTheArticleAndItsSource() {
        login();
        // Builds an article from JSON and passes it whole as an intent extra. The JSON has no
        // source field, yet the source label is filled.
        News news = new Gson().fromJson("{\"id\":\"xw0003\",\"title\":\"见习补贴指南\",\"time\":\"2026-12-14\",\"click\":\"188\",\"xxnr\":\"<p>见习</p>\"}", News.class);
        phone.start(new Intent(app, XinWenActivity.class).putExtra("news", news));
        phone.waitNet();
        phone.top(XinWenActivity.class);
        assertEquals("见习补贴指南", phone.text("textview_news_title"));
        assertEquals("贵州人才网", phone.text("textview_xinwen_laiyuan"));
    }
}
