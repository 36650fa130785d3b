/*
 * Shows one news item by id: a WebView with the HTML body, header text, like/comment/share counts
 * and an expandable two-level comment list, and lets the user like, comment, reply, delete and
 * share. onCreate binds views, reads the id and entry flags from the intent and SpUtils, then
 * fires two requests: getNewsDet fills the header and WebView, and getNewsDetTalk fills the counts
 * and rebuilds the comment adapter. Comment, reply, delete and share-report responses lead back to
 * getNewsDetTalk, so the server's data replaces newsCommentList, praiseYes and allowComment. Each
 * request gets its own Handler that receives the JSON response and acts only when state is
 * success. Share outcomes return through the activity's handler by message code.
 */
package com.galvefen.moible.gyrc_ee.activity.newsinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.BigImageActivity;
import com.galvefen.moible.gyrc_ee.activity.PPTActivity;
import com.galvefen.moible.gyrc_ee.adapter.zx.CommentExpandAdapter;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsDetBean;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsDetTalkBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.view.CommentExpandableListView;
import com.galvefen.moible.gyrc_ee.view.CustomerDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.examples.HtmlToPlainText;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.http.RequestParams;

/** /dwapp/zx/xxzx/xxzxxqCx
 * 资讯详情界面
 *
 */
public class NewsDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @BindView(R.id.iv_more)
    ImageView iv_more;//设置按钮
    @BindView(R.id.iv_help)
    ImageView iv_help;//帮助按钮
    @BindView(R.id.iv_news_zan)
    ImageView iv_news_praise;//点赞
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.webview)
    WebView wv_content;//新闻内容-webview
    @BindView(R.id.tv_news_time)
    TextView tv_news_time;//新闻时间
    @BindView(R.id.tv_news_watcher)
    TextView tv_news_watcher;//浏览人数
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;//新闻标题
    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;//点赞数量
    @BindView(R.id.tv_clickto_write)
    TextView tv_towrite;//说两句
    @BindView(R.id.tv_top_comment_count)
    TextView tv_top_comment_count;//评论数量(顶部)
    @BindView(R.id.tv_share_count)
    TextView tv_share_count;//分享次数
    @BindView(R.id.tv_bottom_comment_count)
    TextView tv_bottom_comment_count;//评论数量(底部)
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;//评论
    @BindView(R.id.ll_news_praise)
    LinearLayout ll_news_praise;//点赞
    @BindView(R.id.ll_news_share)
    LinearLayout ll_news_share;//分享
    @BindView(R.id.ll_news_comment)
    LinearLayout ll_news_comment;//评论
    /**
     * Bar holding the share, like and comment actions; it is hidden together with ll_comment when
     * the screen is opened with where=zcfg.
     */
    @BindView(R.id.ll_news_bottom)
    LinearLayout ll_news_FxDzPl;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;//加载条
    @BindView(R.id.ll_news_content)
    LinearLayout ll_news_content;//新闻内容
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;//评论区
    @BindView(R.id.sv_news_detail)
    ScrollView sv_news_detail;
    /**
     * Like state from the server: "1" liked, "0" not liked, and empty until a response arrives;
     * only "0" and "1" let myOnclick toggle it.
     */
    private String praiseYes = "";//是否点赞
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Copy of the SpUtils "from" entry; the value "notification" makes the next comment load
     * scroll to the comments and mark the item read, after which it is cleared.
     */
    private String from = "";
    private boolean isZCFG;
    /**
     * Current top-level comments, replaced by each getNewsDetTalk response and handed to a new
     * adapter, so reply dialogs, scrollTo and the adapter index into the same list until the next
     * reload.
     */
    private List<NewsDetTalkBean.ReturnDataBean.PlxxBean> newsCommentList = new ArrayList<>();
    private List<String> newsCommentReplayList = new ArrayList<>();
    private String newsId;
    /**
     * Comment switch from the server: "1" means comments are closed; the write button also treats
     * the initial empty value as closed, while taps on list rows only check "1".
     */
    private String allowComment = "";
    /**
     * Share link built in showShare and read by the share customizer for each platform.
     */
    private String url = "";
    private Context mContext = this;
    private CommentExpandAdapter adapter;
    /**
     * Platform name of the last completed share, set in onComplete and read when message 1 is
     * handled.
     */
    private String platform;
    /**
     * Share icon loaded by Glide before the share panel opens; when loading fails it keeps its
     * previous value, null at first.
     */
    Bitmap bitmap;

    /**
     * Receives share outcomes by code: 1 completed, 2 error, 3 cancelled; only a completed share
     * is reported to the server through finishShare.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(NewsDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    // platform is assigned in onComplete before message 1 is sent, so it names the
                    // platform of the share that just finished.
                    finishShare("dwapp/zx/xxzx/xxzxFx", newsId, platform);
                    break;
                case 2:
                    Toast.makeText(NewsDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(NewsDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * One field is shared by the comment and reply bottom sheets, so it always refers to the sheet
     * opened most recently.
     */
    private BottomSheetDialog dialog;
    private String title = "";
    private String iconUrl = "";
    /**
     * Share text: set to the HTML body in getNewsDet, replaced there by its plain text, and cut to
     * 50 characters by the share customizer.
     */
    private String content = "";
    ProgressDialog dialogShare;
    /**
     * Character counts shown as "n/100" under the editor in the comment and reply sheets.
     */
    int detailLength;
    int detailReplayLength;


    /**
     * Order matters: views must be bound before initView writes to them, and initView sets newsId
     * before initData sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Reloads both requests for the id delivered to this existing instance, refreshing newsId,
     * from and iconUrl from the new intent first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newsId = intent.getStringExtra("newsId");//zxId
        from = SpUtils.getString(this, "from");
        iconUrl = intent.getStringExtra("iconUrl");
        getNewsDet("dwapp/zx/xxzx/xxzxxqCx", newsId);
        getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", newsId);
    }

    /**
     * Sets static header state and reads the entry parameters; newsId from the intent is the key
     * for every request on this screen.
     */
    private void initView() {
        tv_title.setText("详情");
        iv_help.setVisibility(View.GONE);
        iv_more.setVisibility(View.GONE);
        // A where extra equal to zcfg, ignoring case, hides the action bar and the comment area; a
        // missing or different extra leaves both visible.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("where"))) {
            if (getIntent().getStringExtra("where").equalsIgnoreCase("zcfg")) {
                ll_news_FxDzPl.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
            }
        }
        newsId = getIntent().getStringExtra("newsId");//zxId
        from = SpUtils.getString(this, "from");
        Log.e("newsId",newsId);
        iconUrl = getIntent().getStringExtra("iconUrl");
    }

    /**
     * The two requests are independent and may answer in either order; both set praiseYes and
     * allowComment, so the later response wins.
     */
    private void initData() {
        getNewsDet("dwapp/zx/xxzx/xxzxxqCx", newsId);
        getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", newsId);
    }

    /**
     * Builds a new adapter over the given list each time comments load and wires delete, reply,
     * view-all and long-press delete; because the list object is shared, local removals show at
     * once and the next getNewsDetTalk replaces it.
     */
    private void initExpandableListView(final List<NewsDetTalkBean.ReturnDataBean.PlxxBean> commentList) {
        // 设置默认指示器为null
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(this, commentList);
        expandableListView.setAdapter(adapter);
        expandableListView.setSelection(adapter.getGroupCount());

        // Deleting a top-level comment first asks in a dialog two thirds of the screen wide and
        // 600 px tall, e.g. 720 px wide on a 1080 px screen.
        adapter.setOnItemDeleteClickListener(new CommentExpandAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(final int position) {
                final CustomerDialog customDialog = new CustomerDialog(NewsDetailActivity.this, R.style.customDialog, R.layout.item_dialog_delete);
                customDialog.show();
                DisplayMetrics dm = new DisplayMetrics();
                int width = getResources().getDisplayMetrics().widthPixels;
                customDialog.getWindow().setLayout(width * 2 / 3, 600);
                customDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        // 删除评论并从列表中移除
                        deleteNewsComm("dwapp/zx/xxzx/xxzxplSc", commentList.get(position).getZxpl_id());
                        // The local removal comes after the request has read the id at this
                        // position; a successful delete then reloads the list from the server.
                        commentList.remove(position);
                        adapter.notifyDataSetChanged();
                        // Scrolls only while comments remain, to the slot where the removed
                        // comment was.
                        if (commentList.size() > 0) {
                            scrollTo(position);
                        }
                    }
                });
            }
        });

        // Every group is expanded so replies show without a tap.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        /**设置评论二级列表的组的点击事件*/
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the tap, so groups never collapse; a tap opens a reply to
            // the comment itself, with childPosition -1, unless comments are closed.
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition, long id) {
                Log.e("NewsDetailActivity", "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).getSjh());
                if (allowComment.equals("1")) {
                    Toast.makeText(NewsDetailActivity.this, "该文章已关闭评论", Toast.LENGTH_SHORT).show();
                } else {
                    showReplyDialog(groupPosition, -1);
                }
                return true;
            }
        });
        /**设置评论二级列表的子项点击事件*/
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, int childPosition, long id) {
                if (allowComment.equals("1")) {//该文章是不是允许评论
                    Toast.makeText(NewsDetailActivity.this, "该文章已关闭评论", Toast.LENGTH_SHORT).show();
                    return false;
                }
                /**如果点击的是全部**/
                if (childPosition != 2) {
                    // Any child row other than 2 opens a reply to that reply; row 2 is treated as
                    // the view-all row and opens NewsCommAllActivity with the group index passed
                    // as a string.
                    showReplyDialog(groupPosition, childPosition);
                } else {
                    Intent intent = new Intent(NewsDetailActivity.this, NewsCommAllActivity.class);
                    intent.putExtra("clickPos", groupPosition + "");
                    intent.putExtra("newsId", newsId);
                    // tx is the concatenation of the comment's getGrsctxlj and getGrtxfwdmc
                    // values.
                    intent.putExtra("tx", commentList.get(groupPosition).getGrsctxlj() + commentList.get(groupPosition).getGrtxfwdmc());
                    startActivity(intent);
                }
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the flat row position into group and child indexes: childPosition is -1
                // on a group row, which is consumed without action, and child 2 gets no dialog,
                // matching the click handler.
                long packedPositionForChild = ((ExpandableListView) parent).getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPositionForChild);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPositionForChild);

                System.out.println("groupPosition----" + groupPosition);
                System.out.println("childPosition----" + childPosition);
                if (childPosition == -1) {
                    return true;
                } else if (childPosition != 2) {
                    final CustomerDialog customDialog = new CustomerDialog(NewsDetailActivity.this, R.style.customDialog, R.layout.item_dialog_delete);
                    customDialog.show();
                    DisplayMetrics dm = new DisplayMetrics();
                    int width = getResources().getDisplayMetrics().widthPixels;
                    customDialog.getWindow().setLayout(width * 2 / 3, 600);
                    customDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    final int finalGroupPosition = groupPosition;
                    final int finalChildPosition1 = childPosition;
                    customDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After closing, the reply is deleted only when its sfkysc is "1";
                            // otherwise a toast shows and the list stays unchanged.
                            customDialog.dismiss();
                            // 判断是否可以删除
                            if (commentList.get(finalGroupPosition).getPlhf().get(finalChildPosition1).getSfkysc().equals("1")) {
                                // 删除回复并从列表中移除
                                deleteNewsComm("dwapp/zx/xxzx/xxzxplSc", commentList.get(finalGroupPosition).getPlhf().get(finalChildPosition1).getZxpl_id());
                                commentList.get(finalGroupPosition).getPlhf().remove(finalChildPosition1);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(NewsDetailActivity.this, "您不能删除该评论", Toast.LENGTH_SHORT).show();
                            }
                            // Scrolls back to the group in both cases, once the dialog has closed.
                            if (commentList.size() > 0) {
                                scrollTo(finalGroupPosition);
                            }
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * Drafts kept between sheet openings: each sheet restores its draft into the editor, and
     * tapping send clears it.
     */
    String strComment = "";
    String strReplay = "";


    /**
     * Opens a bottom sheet for a top-level comment, restoring the draft, counter and button state
     * before wiring send and text-change handling.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View v = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) v.findViewById(R.id.id_editor_detail);
        TextView bt_comment = (TextView) v.findViewById(R.id.dialog_comment_send);
        final TextView idEditorDetailFontCount = (TextView) v.findViewById(R.id.id_editor_detail_font_count);
        commentText.setText(strComment);
        detailLength = commentText.length();
        idEditorDetailFontCount.setText(detailLength + "/100");
        commentText.setSelection(detailLength);
        if (strComment.length() > 0) {//有内容时切换发送按钮背景
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
        } else {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
        }

        dialog.setContentView(v);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v.getParent());
        // measure(0, 0) uses UNSPECIFIED specs in both directions, giving the natural height,
        // which becomes the peek height so the whole editor shows at once.
        v.measure(0, 0);//测量高度
        behavior.setPeekHeight(v.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The draft is cleared on every tap, even when nothing is sent.
                strComment = "";
                final String commentStr = commentText.getText().toString().trim();

                // Only trimmed text of 1 to 100 characters is sent, with sffj "1" and empty parent
                // ids for a top-level comment; trimmed text over 100 characters matches neither
                // branch, so no request goes out and no toast shows.
                if (!TextUtils.isEmpty(commentStr) && commentStr.length() <= 100) {
                    dialog.dismiss();
                    doReplay("dwapp/zx/xxzx/xxzxPl", newsId, commentStr,
                            "1", "", "");
                } else if (TextUtils.isEmpty(commentStr) || commentStr.length() <= 100) {
                    Toast.makeText(NewsDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }

                // The scroll to the bottom runs 500 ms later on every tap, after the sheet has had
                // time to close.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //set ScrollView to the bottom
                        sv_news_detail.fullScroll(View.FOCUS_DOWN);
                    }
                }, 500);

            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the draft and the counter in step with each edit; the send button turns
                // active whenever any text is present.
                strComment = commentText.getText().toString();
                detailLength = commentText.length();
                idEditorDetailFontCount.setText(detailLength + "/100");
                if (!TextUtils.isEmpty(s) && s.length() > 0 || !TextUtils.isEmpty(strComment)) {//有内容时切换发送按钮背景
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * Reply sheet for a comment (childPosition -1) or for one of its replies; it uses the same
     * layout as the comment sheet, with the target's name as the hint.
     */
    private void showReplyDialog(final int groupPosition, final int childPosition) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View v = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) v.findViewById(R.id.id_editor_detail);
        TextView bt_comment = (TextView) v.findViewById(R.id.dialog_comment_send);
        final TextView idEditorDetailFontCount = (TextView) v.findViewById(R.id.id_editor_detail_font_count);
        commentText.setText(strReplay);
        detailReplayLength = commentText.length();
        idEditorDetailFontCount.setText(detailReplayLength + "/100");
        commentText.setSelection(detailReplayLength);
        if (strReplay.length() > 0) {//有内容时切换发送按钮背景
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
        } else {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
        }

        // The hint lookup is wrapped so a missing index or field in newsCommentList leaves the
        // default hint instead of stopping the sheet from opening.
        try {
            if (childPosition == -1) {
                commentText.setHint("回复 " + newsCommentList.get(groupPosition).getSjh());
            } else {
                commentText.setHint("回复 " + newsCommentList.get(groupPosition).getPlhf().get(childPosition).getHfrmc());
            }
        } catch (Exception e) {

        }


        dialog.setContentView(v);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v.getParent());
        v.measure(0, 0);//测量高度
        behavior.setPeekHeight(v.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the comment sheet, this one closes before checking the text, so an empty
                // reply closes the sheet and shows a toast; no length limit is checked here.
                dialog.dismiss();
                strReplay = "";
                final String commentStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentStr)) {
                    // Replying to a reply sends that reply's id as parent_id, and replying to a
                    // comment sends the comment's id; parent_p_id is always the group comment's
                    // id, and sffj "0" marks a reply.
                    if (childPosition != -1) {
                        doReplay("dwapp/zx/xxzx/xxzxPl", newsId, commentStr,
                                "0", newsCommentList.get(groupPosition).getPlhf().get(childPosition).getZxpl_id(), newsCommentList.get(groupPosition).getZxpl_id());
                    } else {
                        doReplay("dwapp/zx/xxzx/xxzxPl", newsId, commentStr,
                                "0", newsCommentList.get(groupPosition).getZxpl_id(), newsCommentList.get(groupPosition).getZxpl_id());
                    }
                    scrollTo(groupPosition);
                } else {
                    Toast.makeText(NewsDetailActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Sets the button from the draft as it was before the edit; onTextChanged then
                // updates it for the new text.
                if (strReplay.length() > 0) {//有内容时切换发送按钮背景
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strReplay = commentText.getText().toString();
                detailReplayLength = commentText.length();
                idEditorDetailFontCount.setText(detailReplayLength + "/100");
                if (!TextUtils.isEmpty(s) && s.length() > 0 || !TextUtils.isEmpty(strReplay)) {//有内容时切换发送按钮背景
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * 发送评论或回复
     *
     * @param path
     * @param zxId
     * @param plnr
     */
    private void doReplay(String path, final String zxId, String plnr, String sffj, String parentPId, String detailUpId) {
        // Posts a comment or reply; on success it sets newsCommentList from the response's plxx
        // and then requests the comments again with zxId, which redraws the list and counts.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        // Body fields: zx_id is the item, plnr the trimmed text, sjly is fixed at "20", and sffj
        // with the two parent ids says what is being replied to.
        params.addBodyParameter("zx_id", zxId);
        params.addBodyParameter("plnr", plnr);
        params.addBodyParameter("sjly", "20");
        params.addBodyParameter("sffj", sffj);
        params.addBodyParameter("parent_id", parentPId);
        params.addBodyParameter("parent_p_id", detailUpId);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is cast straight to JSONObject, so the network helper must put the
                // parsed response there.
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_newstalk", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        Gson newsDetailBean = new Gson();
                        NewsDetBean newsDet = newsDetailBean.fromJson(jsonObject.toString(), NewsDetBean.class);


                        Gson NewsDetTalkBean = new Gson();
                        NewsDetTalkBean newsDetTalk = NewsDetTalkBean.fromJson(jsonObject.toString(), NewsDetTalkBean.class);
                        newsCommentList = newsDetTalk.getReturnData().getPlxx();

                        getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", zxId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendPost(resainfoHandler, params, this);
    }

    /**
     * 获取资讯详情
     */
    private void getNewsDet(String path, String zxId) {
        // Loads the item: success with executeResult "1" and a non-empty zxxq fills the header,
        // share fields and WebView; an empty zxxq closes the screen with a toast; a non-success
        // state only hides the loading bar.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", zxId);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_newsDetail", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            // getString throws JSONException for a missing key, which skips the
                            // rest of this block; a zxxq that is present but empty means the item
                            // does not exist.
                            if (TextUtils.isEmpty(returnData.getString("zxxq"))) {
                                ToastUtils.showToast(NewsDetailActivity.this, "该资讯不存在");
                                finish();
                            } else {
                                Gson newsDetailBean = new Gson();
                                NewsDetBean newsDet = newsDetailBean.fromJson(jsonObject.toString(), NewsDetBean.class);
                                // These two values can be overwritten by getNewsDetTalk, depending
                                // on which response arrives last.
                                praiseYes = newsDet.getReturnData().getZxxq().getSfydz();
                                allowComment = newsDet.getReturnData().getZxxq().getSfgbpl();

                                String zxnr = newsDet.getReturnData().getZxxq().getZxnr();
                                title = newsDet.getReturnData().getZxxq().getBt();
                                content = newsDet.getReturnData().getZxxq().getZxnr();

                                //使用Jsoup解析成纯文本
                                Document doc = Jsoup.parse(content);
                                // Share text has to be plain, so the HTML body is flattened with
                                // Jsoup; the WebView still receives the original HTML through
                                // zxnr1.
                                HtmlToPlainText formatter = new HtmlToPlainText();
                                String plainText = formatter.getPlainText(doc);
                                content = plainText;

                                WebSettings webSettings = wv_content.getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                // Mixed content mode is only available from Lollipop on;
                                // compatibility mode lets a secure page load some insecure
                                // resources.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                                }
                                String zxnr1 = newsDet.getReturnData().getZxxq().getZxnr();
                                initWebs(zxnr1);
                                tv_news_title.setText(newsDet.getReturnData().getZxxq().getBt());
                                tv_news_time.setText(newsDet.getReturnData().getZxxq().getFbr() + "   " + newsDet.getReturnData().getZxxq().getFbsj());
                                tv_news_watcher.setText(newsDet.getReturnData().getZxxq().getDjs() + "人浏览");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        pb_loading.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendGet(resainfoHandler, params, this);
    }

    /**
     * 获取评论、点赞和分享数据
     */
    private void getNewsDetTalk(String path, final String zxId) {
        // Loads the comments, like state and counts; each call replaces newsCommentList and builds
        // a fresh adapter. It runs from initData, onStart, onNewIntent and after successful
        // comment, delete or share-report responses.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", zxId);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===suc_newsDetailTalk", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        Gson NewsDetTalkBean = new Gson();
                        NewsDetTalkBean newsDetTalk = NewsDetTalkBean.fromJson(jsonObject.toString(), NewsDetTalkBean.class);
                        newsCommentList = NewsDetTalkBean.fromJson(jsonObject.toString(), NewsDetTalkBean.class)
                                .getReturnData().getPlxx();
                        praiseYes = newsDetTalk.getReturnData().getZxxx().getSfydz();
                        allowComment = newsDetTalk.getReturnData().getZxxx().getSfgbpl();
                        initExpandableListView(newsCommentList);
                        // Counts are set as the returned strings; the like handler later parses
                        // tv_praise_count back into an integer.
                        tv_praise_count.setText(newsDetTalk.getReturnData().getZxxx().getDzs());
                        tv_top_comment_count.setText("(" + newsDetTalk.getReturnData().getZxxx().getPls() + ")");
                        tv_bottom_comment_count.setText(newsDetTalk.getReturnData().getZxxx().getPls());
                        tv_share_count.setText(newsDetTalk.getReturnData().getZxxx().getFxs());
                        if (praiseYes.equals("1")) {//如果点赞
                            iv_news_praise.setImageDrawable(getResources().getDrawable(R.mipmap.praiseyes));
                        } else {//没有点赞
                            iv_news_praise.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                        }
                        // 从通知进入时取消红点
                        if (from.equals("notification")) {
                            // Runs once per notification entry: the stored flag and the field are
                            // cleared, so later reloads neither scroll nor send the read mark
                            // again.
                            scrollTo(0);
                            SpUtils.remove(NewsDetailActivity.this, "from");
                            from = "";
                            hadRead(zxId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    pb_loading.setVisibility(View.GONE);
                }
            }
        };
        nu.sendGet(resainfoHandler, params, this);
    }

    /**
     * 取消小红点
     */
    private void hadRead(String zxId) {
        // Posts to BASE_URL rather than BASE_IP, with xxlx "103" and the item id as xxjl_id; the
        // response is only logged.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "dwxxts/dwxxts/dwxxwdBc");
        params.addBodyParameter("xxlx", "103");
        params.addBodyParameter("xxjl_id", zxId);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                jsonObject.optString("state").equalsIgnoreCase("success");
            }
        };
        nu.sendPost(resainfoHandler, params, this);
    }

    /**
     * 点赞
     */
    private void toPraise(String path, String zxId, String flag, String sjly) {
        // myOnclick has already changed the icon and count before this runs; the response neither
        // updates nor rolls them back.
        final RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", zxId);
        params.addBodyParameter("sfdz", flag);
        params.addBodyParameter("sjly", sjly);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_result", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        returnData.getString("executeResult").equalsIgnoreCase("1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendPost(resainfoHandler, params, this);
    }

    /**
     * 删除评论
     */
    private void deleteNewsComm(String path, String zxId) {
        // Sends the comment or reply id as zxpl_id; success with executeResult "1" reloads
        // comments for newsId, and a non-success state toasts the server's msg.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zxpl_id", zxId);
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_newsDetail", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", newsId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(NewsDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendPost(resainfoHandler, params, this);
    }

    /**
     * 分享完成后上报
     */
    private void finishShare(String path, final String zxId, String platformName) {
        // Reports a completed share: the platform name maps to fxd 10, 20, 30, 40 or 50, and any
        // other name adds no fxd. Success reloads counts, otherwise the server's msg is toasted.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", zxId);
        if (platformName.equals("SinaWeibo")) {//新浪微博
            params.addBodyParameter("fxd", "10");
        } else if (platformName.equals("Wechat")) {//微信
            params.addBodyParameter("fxd", "20");
        } else if (platformName.equals("WechatMoments")) {//朋友圈
            params.addBodyParameter("fxd", "30");
        } else if (platformName.equals("QQ")) {//QQ
            params.addBodyParameter("fxd", "40");
        } else if (platformName.equals("Dingding")) {//钉钉
            params.addBodyParameter("fxd", "50");
        }
        params.addBodyParameter("sjly", "20");
        Handler resainfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_share", jsonObject.toString());
                String state = jsonObject.optString("state");//判断返回success还是error
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", zxId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(NewsDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendPost(resainfoHandler, params, this);
    }

    /**
     * 分享
     */
    private void showShare(String zxid) {
        // 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        // Builds the share link from BASE_IP and the trimmed id, then opens ShareSDK's one-key
        // panel; the customizer fills per-platform fields and the callback routes the outcome to
        // handler.
        url = URLConfig.BASE_IP + "App/#/infoDetails?zx_id=" + zxid.trim();
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                // Truncation writes back to the field, so content stays at most 50 characters for
                // this and later shares; e.g. a 120-character text keeps only its first 50.
                if (content.length() > 50) {
                    content = content.substring(0, 50);
                }
                if (platform.getName().equals(Dingding.NAME)) {//钉钉
                    shareParams.setImageData(bitmap);
                    shareParams.setUrl(url);
                    if (content.length() > 50) {
                        shareParams.setText(content.substring(0, 50));
                    } else {
                        shareParams.setText(content);
                    }
                    shareParams.setTitle(title);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Log.e("********", url + "\n" + content + "\n" + title);
                }
                if (platform.getName().equals(Wechat.NAME)) {//微信
                    shareParams.setImageData(bitmap);
                    shareParams.setUrl(url);
                    shareParams.setText(content);
                    shareParams.setTitle(title);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if (platform.getName().equals(WechatMoments.NAME)) {//微信朋友圈
                    shareParams.setImageData(bitmap);
                    shareParams.setUrl(url);
                    shareParams.setText(content);
                    shareParams.setTitle(title);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
                if (platform.getName().equals(QQ.NAME)) {//qq聊天
                    shareParams.setImageData(bitmap);
                    // This branch passes the link through setTitleUrl, while the other three
                    // branches use setUrl.
                    shareParams.setTitleUrl(url);
                    shareParams.setText(content);
                    shareParams.setTitle(title);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform name is stored before the message is sent, so handler case 1
                // reports the platform that just finished.
                NewsDetailActivity.this.platform = platform.getName();
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public final void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                Message message = handler.obtainMessage();
                message.what = 2;
                handler.sendMessage(message);
                // Error and cancel also log an event code with ShareSDK after posting their
                // message.
                ShareSDK.logDemoEvent(4, platform);
            }

            @Override
            public final void onCancel(Platform platform, int i) {
                Message message = handler.obtainMessage();
                message.what = 3;
                handler.sendMessage(message);
                ShareSDK.logDemoEvent(5, platform);
            }
        });
        oks.show(this);
    }

    /**
     * Shares fixed sample parameters straight to a single platform without the panel, logging each
     * outcome.
     */
    private void test() {//适用于钉钉
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("标题");
        sp.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
        sp.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png");
        sp.setUrl("http://sharesdk.cn");
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Log.d("ShareSDK", sp.toMap().toString());
        Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
        dingding.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                throwable.getMessage();
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }
        });
        // 执行图文分享
        dingding.share(sp);
    }

    /**
     * 初始化WebView
     */

    private void initWebs(String zxnr) {

        // Loads the body as HTML with BASE_IP as the base URL, so relative links and images
        // resolve against the server; images are widened by getNewContent first.
        WebSettings settings = wv_content.getSettings();
        settings.setJavaScriptEnabled(true);//支持js

        //加载html数据，并设置对应的参数
        wv_content.loadDataWithBaseURL(URLConfig.BASE_IP, getNewContent(zxnr), "text/html", "utf-8", null);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示
        settings.setDefaultFontSize(16);//设置WebView 的默认字体大小
        wv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Images exist only once the page has loaded, so the click script is injected
                // here; the loading bar is hidden at the same moment.
                pb_loading.setVisibility(View.INVISIBLE);
                setWebImageClick(view);//设置图片点击的监听方法
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("*******", url + "\n");
                // Checks run in order: tel links go out through ACTION_VIEW, document links go to
                // PPTActivity, other http links go to an external app through ACTION_VIEW, and the
                // rest load in this WebView. The document test sits before the http test, since a
                // document link starting with http would otherwise take the external-app branch.
                if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls")
                        || url.endsWith(".xlsx") || url.endsWith(".txt") || url.endsWith(".ppt")
                        || url.endsWith(".pptx") || url.endsWith(".pdf")) {
                    // 文档拆分为路径和文件名后交给文档预览界面
                    Intent intent = new Intent(mContext, PPTActivity.class);
                    // Splits at each slash into folder and file: a/b/c.pdf gives kj_lj a/b/ and
                    // kj_mc c.pdf. Empty segments from a double slash are rejoined, so it
                    // survives. The extension match is case-sensitive, so a name ending in .PDF
                    // does not match here.
                    String[] split = url.split("/");
                    String lj = "";
                    for (int i = 0; i < split.length - 1; i++) {
                        lj += split[i] + "/";
                    }
                    String mc = split[split.length - 1];
                    intent.putExtra("kj_lj", lj);
                    intent.putExtra("kj_mc", mc);
                    intent.putExtra("bc_mc", mc);
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    return true;
                } else {
                    // Returning true means the WebView does not also handle the URL on its own,
                    // even in this branch where it is loaded in place.
                    wv_content.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the affected page does not display.
                Log.e("TAG", "证书安全风险");
                Log.e("TAG", "error-1::" + error.toString());
                Log.e("TAG", "error-2::" + error.getPrimaryError());
                handler.cancel();
            }

        });
        // The name jsCallJavaObj must match window.jsCallJavaObj in the script from
        // setWebImageClick; the @JavascriptInterface annotation is what exposes showBigImg to page
        // script on API 17 and later.
        wv_content.addJavascriptInterface(new JsCallJavaObj() {

            @Override
            @JavascriptInterface
            public void showBigImg(String imgUrl) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                intent.putExtra("uri", imgUrl);
                startActivity(intent);
            }
        }, "jsCallJavaObj");
    }

    private interface JsCallJavaObj {
        void showBigImg(String imgUrl);
    }

    /**
     * 通过bridge js调java方法实现图片的点击事件
     */
    private void setWebImageClick(WebView webView) {
        // Injects a script that gives every img element an onclick calling showBigImg with its
        // src, which opens BigImageActivity for that image.
        String imgUrl = "javascript:(function(){" + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){" + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src);" + "}" + "}" + "})()";
        wv_content.loadUrl(imgUrl);
    }

    /**
     * 让图片宽度适应屏幕
     */
    public String getNewContent(String htmltext) {
        // Sets width 100% and height auto on every img so pictures fit the single column; if
        // parsing throws, the original HTML is returned unchanged. doc.toString() returns the full
        // html document Jsoup builds around the fragment.
        try{
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        }catch (Exception e){
            return htmltext;
        }

    }

    /**
     * Waits 500 ms for layout, then scrolls to an estimate of a comment's top: the title, content
     * and time heights plus 200 px, plus the list height split evenly per comment times the index.
     * E.g. a 1000 px list with 3 comments and index 2 adds 1000/3*2 = 333*2 = 666 px, since
     * integer division runs first. An empty list scrolls to the WebView height, and a null list
     * does nothing.
     */
    private void scrollTo(final int groupPosition) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (newsCommentList != null) {
                    if (newsCommentList.size() > 0) {
                        sv_news_detail.scrollTo(0, tv_news_title.getHeight() + ll_news_content.getHeight() + 200 + tv_news_time.getHeight() + expandableListView.getHeight() / newsCommentList.size() * groupPosition);
                    } else {
                        sv_news_detail.scrollTo(0, wv_content.getHeight());
                    }
                }
            }
        }, 500);
    }

    @OnClick({2131296631, 2131296639, 2131296651, 2131297326, 2131296808, 2131296809, 2131296806})
    public void myOnclick(View view) {
        // Only the ids handled in this switch have actions; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_news_comment:
                scrollTo(0);
                break;
            case R.id.ll_news_praise:
                // The like is optimistic: the icon, count and praiseYes change before the request.
                // The count is parsed from tv_praise_count, e.g. "7" becomes 8. Any other value,
                // such as the empty string before data loads, only shows a toast.
                if (praiseYes.equals("0")) {//点赞：1  取消点赞：0
                    iv_news_praise.setImageDrawable(getResources().getDrawable(R.mipmap.praiseyes));
                    tv_praise_count.setText(1 + Integer.valueOf(tv_praise_count.getText().toString()) + "");
                    praiseYes = "1";
                    toPraise("dwapp/zx/xxzx/xxzxDz", newsId, "1", "20");
                } else if (praiseYes.equals("1")) {
                    iv_news_praise.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                    tv_praise_count.setText((Integer.valueOf(tv_praise_count.getText().toString()) - 1) + "");
                    toPraise("dwapp/zx/xxzx/xxzxDz", newsId, "0", "20");
                    praiseYes = "0";
                } else {
                    Toast.makeText(this, "暂时不能进行点赞", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_clickto_write://说两句
                if (allowComment.equals("1")) {
                    Toast.makeText(this, "该文章已关闭评论", Toast.LENGTH_SHORT).show();
                } else if (allowComment.equals("")) {
                    Toast.makeText(this, "该文章已关闭评论", Toast.LENGTH_SHORT).show();
                } else {
                    showCommentDialog();
                }
                break;
            case R.id.ll_news_share:
                // 先加载分享图标，加载完成后再弹出分享面板
                SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                    // Both callbacks open the panel, so sharing still works without an icon; on
                    // success the 50x50 bitmap becomes the share image.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap = resource;
                        Log.w("debug", "size:" + bitmap.getByteCount() / 1024);
                        showShare(newsId);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        showShare(newsId);
                    }
                };
                // Falls back to the launcher icon when the intent gave no iconUrl.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(this).load(iconUrl).asBitmap().override(50, 50).into(simpleTarget);
                } else {
                    Glide.with(this).load(R.mipmap.ic_launcher).asBitmap().override(50, 50).into(simpleTarget);
                }
                break;
        }
    }

    /**
     * Refreshes comments and counts whenever the screen becomes visible again; on first launch
     * this runs alongside the request from initData.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getNewsDetTalk("dwapp/zx/xxzx/xxzxplCx", newsId);

    }
}
