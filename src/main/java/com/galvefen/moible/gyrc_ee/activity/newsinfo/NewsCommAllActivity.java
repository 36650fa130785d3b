/*
 * Shows one top-level news comment with its replies, and lets the user reply to the comment or to
 * a reply, or delete either one. The news id, the index of the chosen comment and an avatar path
 * come from the launching intent. getNewsDet fetches every comment of the news item, and its
 * handler takes the comment at intClickPos, turns its replies into colored HTML strings and passes
 * them to setListData. Replies go through showReplyDialog and doReplay, whose success handler
 * calls getNewsDet again so the rows are rebuilt; deletions go through deleteNewsComm and change
 * the held lists directly. newsCommentList, newsCommentReplayList and intClickPos are shared by
 * all these paths, so a fetch must succeed before any reply or delete click reads them.
 */
package com.galvefen.moible.gyrc_ee.activity.newsinfo;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.adapter.zx.CommAllListAdapter;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsDetBean;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsDetTalkBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.view.CustomerDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class NewsCommAllActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_topbar_left_back)
    ImageView iv_back;//返回
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_item)
    TextView tv_item;//不用的
    @BindView(R.id.comment_item_userName)
    TextView tv_userName;//每个评论的评论人
    @BindView(R.id.comment_item_content)
    TextView tv_content;//每个评论内容
    @BindView(R.id.comment_item_time)
    TextView tv_time;//每个评论的时间
    @BindView(R.id.tv_comment_delete)
    TextView tv_delete;//删除
    @BindView(R.id.ll_tocomment)
    LinearLayout ll_tocomment;//写评论
    @BindView(R.id.detail_comm_all)
    ListView commAllListview;
    @BindView(R.id.comment_item_logo)
    ImageView iv_touxiang;//头像

    /**
     * Every top-level comment of the news item, replaced as a whole on each successful fetch; it
     * is indexed by intClickPos, and that entry's getPlhf() list runs in the same order as
     * newsCommentReplayList.
     */
    private List<NewsDetTalkBean.ReturnDataBean.PlxxBean> newsCommentList = new ArrayList<>();
    /**
     * One display string per entry of the chosen comment's getPlhf(), in the same order, so one
     * ListView position indexes both lists; setListData hands this list to the adapter, and the
     * delete paths change it and then call notifyDataSetChanged.
     */
    private List<String> newsCommentReplayList = new ArrayList<>();
    private CommAllListAdapter adapter;
    private BottomSheetDialog dialog;
    private NetUtil netUtil = NetUtil.getNetUtil();
    private String newsId;  // 新闻id
    private String clickPos; // 评论的位置
    /**
     * Parsed from clickPos in initView; every read of newsCommentList in this activity uses it as
     * the index of the displayed comment.
     */
    private int intClickPos; // 评论的位置转换成的 int 类型
    private Context mContext = this;
    /**
     * Relative avatar path that is appended to URLConfig.BASE_IP.
     */
    private String tx;  //头像的链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_all);
        // Binding must come before initView, which writes to the bound views; initView must come
        // before initData, because the request uses newsId and its handler uses intClickPos.
        ButterKnife.bind(this);

        initView();
        initData();

    }

    //初始化数据 在获取数据请求之前就获取到 上二级界面传递过来的数据
    private void initView() {
        tv_title.setText("全部评论");
        tv_item.setVisibility(View.INVISIBLE);
        newsId = getIntent().getStringExtra("newsId");
        clickPos = getIntent().getStringExtra("clickPos");
        tx = getIntent().getStringExtra("tx");
        Log.e("~~~~~~~~~~~~~~", tx);
        // If the Glide load fails, the R.mipmap.admin drawable is shown instead.
        Glide.with(mContext).load(URLConfig.BASE_IP + tx).error(R.mipmap.admin).into(iv_touxiang);
        // Integer.valueOf throws NumberFormatException when the clickPos extra is null or not
        // numeric.
        intClickPos = Integer.valueOf(clickPos);

    }

    //发起请求获取数据
    private void initData() {
        //获取评论信息
        getNewsDet("dwapp/zx/xxzx/xxzxplCx", newsId);
    }

    /**
     * 获取评论信息
     */
    private void getNewsDet(String path, String zxId) {
        // zx_id carries the news id; doReplay requests this same path again after a reply
        // succeeds.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", zxId);
        // new Handler() binds to the calling thread's Looper, so handleMessage runs on the main
        // thread and can update views.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg1) {
                super.handleMessage(msg1);
                JSONObject object = (JSONObject) msg1.obj;
                Log.i("===success_newsDetail", object.toString());
                // optString returns an empty string when state is missing, so a missing state also
                // takes the else branch and toasts msg; if msg is absent, getString throws and the
                // exception is only printed.
                if (object.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // A missing returnData or executeResult throws JSONException, which the
                        // catch below handles; any executeResult other than "1" (case-insensitive)
                        // leaves the screen unchanged.
                        String executeResult = object.getJSONObject("returnData").getString("executeResult");
                        if (executeResult.equalsIgnoreCase("1")) {
                            Gson gson = new Gson();
                            NewsDetTalkBean detBean = gson.fromJson(object.toString(), NewsDetTalkBean.class);


                            // Without this clear, a refetch after a reply would append every
                            // existing reply a second time.
                            newsCommentReplayList.clear();//每次需要清空评论的集合

                            // 该新闻下面的所有的评论
                            newsCommentList = gson.fromJson(object.toString(), NewsDetTalkBean.class).getReturnData().getPlxx();
                            //回复的信息
                            for (int i = 0; i < newsCommentList.get(intClickPos).getPlhf().size(); i++) {
                                String replierFont = "<font color='#468BFD'>" + newsCommentList.get(intClickPos).getPlhf().get(i).getHfrmc() + "</font>";
                                String targetFont = "<font color='#468BFD'>" + newsCommentList.get(intClickPos).getPlhf().get(i).getBhfrmc() + "</font>";
                                String showText = replierFont + " 回复 " + targetFont + ":" + newsCommentList.get(intClickPos).getPlhf().get(i).getHfnr();
                                newsCommentReplayList.add(showText);
                            }

                            //给listview 分装数据
                            setListData(newsCommentReplayList);

                            tv_userName.setText(detBean.getReturnData().getPlxx().get(intClickPos).getSjh());
                            tv_time.setText(detBean.getReturnData().getPlxx().get(intClickPos).getPlsj());
                            tv_content.setText(detBean.getReturnData().getPlxx().get(intClickPos).getPlnr());
                            // Any getSfkysc value other than "1" hides the delete button;
                            // INVISIBLE keeps its space in the layout.
                            if (detBean.getReturnData().getPlxx().get(intClickPos).getSfkysc().equals("1")) {
                                tv_delete.setVisibility(View.VISIBLE);//删除按钮的显示
                            } else {
                                tv_delete.setVisibility(View.INVISIBLE);
                            }


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(NewsCommAllActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        netUtil.sendGet(handler, params, this);
    }


    /**
     * Builds the adapter over the reply strings. A tap opens the reply dialog for the tapped
     * reply; a long press opens a delete confirmation for it.
     */
    public void setListData(final List<String> list) {
        adapter = new CommAllListAdapter(list, NewsCommAllActivity.this);
        commAllListview.setAdapter(adapter);
        //回复评论某人
        commAllListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position becomes childPosition, so the dialog answers that reply and not
                // the top-level comment.
                showReplyDialog(intClickPos, position);
            }
        });
        //长按可以进行删除操作
        commAllListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final CustomerDialog customDialog = new CustomerDialog(NewsCommAllActivity.this, R.style.customDialog, R.layout.item_dialog_delete);
                customDialog.show();
                //获取屏幕宽度
                new DisplayMetrics();
                DisplayMetrics dm = getResources().getDisplayMetrics();

                int width = dm.widthPixels;

                // The size is set after show(): two thirds of the screen width by 600 px, so a
                // 1080 px wide screen gives 1080 * 2 / 3 = 720 px.
                customDialog.getWindow().setLayout(width * 2 / 3, 600);
                // 其它ID 直接获取对应id的view即可
                customDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                customDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();

                        // position indexes getPlhf() of the held list; the row leaves the held
                        // and the shown list right after the request is sent, before its response
                        // arrives.
                        if (newsCommentList.get(intClickPos).getPlhf().get(position).getSfkysc().equals("1")) {
                            deleteNewsComm("dwapp/zx/xxzx/xxzxplSc", newsCommentList.get(intClickPos).getPlhf().get(position).getZxpl_id());
                            newsCommentList.get(intClickPos).getPlhf().remove(position);
                            newsCommentReplayList.remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(NewsCommAllActivity.this, "您不能删除该评论", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    //回复评论某人
    String strReplay = "";
    int detailReplayLength;

    /**
     * position indexes newsCommentList. childPosition -1 means a reply to that top-level comment;
     * any other value indexes its getPlhf() list.
     */
    private void showReplyDialog(final int position, final int childPosition) {

        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.id_editor_detail);
        commentText.setText(strReplay);
        final TextView bt_comment = (TextView) commentView.findViewById(R.id.dialog_comment_send);
        final TextView idEditorDetailFontCount = (TextView) commentView.findViewById(R.id.id_editor_detail_font_count);
        detailReplayLength = commentText.length();
        // With an empty draft the counter reads "0/256".
        idEditorDetailFontCount.setText(detailReplayLength + "/" + 256);
        commentText.setText(strReplay);
        // 设置光标的位置
        commentText.setSelection(detailReplayLength);
        if (strReplay.length() > 0) {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
        } else {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
        }

        // The hint names the commenter (getSjh) or, for a reply to a reply, the replier
        // (getHfrmc).
        if (childPosition == -1) {
            commentText.setHint("回复 " + newsCommentList.get(position).getSjh());
        } else {
            commentText.setHint("回复 " + newsCommentList.get(position).getPlhf().get(childPosition).getHfrmc());
        }
        dialog.setContentView(commentView);

        // commentView's parent exists only after setContentView, so the behavior is fetched here.
        // measure(0, 0) passes UNSPECIFIED specs and yields the view's natural height, which
        // becomes the peek height so the whole editor shows.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes and the draft is cleared before validation, so an empty send
                // also discards the dialog.
                dialog.dismiss();
                strReplay = "";
                // After trim, whitespace-only input counts as empty and is rejected with a toast.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // For a reply to a reply, parent_id is that reply's id and parent_p_id is the
                    // top-level id; for a reply to the top-level comment, both are the top-level
                    // comment's id.
                    if (childPosition != -1) {
                        doReplay("dwapp/zx/xxzx/xxzxPl", newsId, content, "0", newsCommentList.get(position).getPlhf().get(childPosition).getZxpl_id(), newsCommentList.get(position).getZxpl_id());
                    } else {
                        doReplay("dwapp/zx/xxzx/xxzxPl", newsId, content, "0", newsCommentList.get(position).getZxpl_id(), newsCommentList.get(position).getZxpl_id());
                    }

                } else {
                    Toast.makeText(NewsCommAllActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, keeping the draft, the counter and the send button
                // background in step with the text.
                strReplay = commentText.getText().toString();
                detailReplayLength = commentText.length();
                idEditorDetailFontCount.setText(detailReplayLength + "/" + 256);
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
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
     * @param path        路径
     * @param newId       新闻的id
     * @param content     当前评论的内容
     * @param sffj        是否是附件
     * @param parentId    当前评论的id
     * @param parentPrent 新闻最顶级的评论的id
     */
    private void doReplay(String path, final String newId, String content, String sffj, String parentId, String parentPrent) {
        // sjly is always "20", and both callers pass "0" for sffj.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        params.addBodyParameter("zx_id", newId);
        params.addBodyParameter("plnr", content);
        params.addBodyParameter("sjly", "20");
        params.addBodyParameter("sffj", sffj);
        params.addBodyParameter("parent_id", parentId);
        params.addBodyParameter("parent_p_id", parentPrent);

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg1) {
                super.handleMessage(msg1);
                JSONObject object = (JSONObject) msg1.obj;
                Log.i("===success_newsDetail", object.toString());
                if (object.optString("state").equalsIgnoreCase("success")) {
                    try {
                        String executeResult = object.getJSONObject("returnData").getString("executeResult");
                        if (executeResult.equalsIgnoreCase("1")) {
                            Gson gson = new Gson();
                            NewsDetBean detBean = gson.fromJson(object.toString(), NewsDetBean.class);
                            newsCommentList = gson.fromJson(object.toString(), NewsDetTalkBean.class).getReturnData().getPlxx();
                            // Refetches the whole comment list; that handler clears and rebuilds
                            // the reply rows and updates the header.
                            getNewsDet("dwapp/zx/xxzx/xxzxplCx", newId);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(NewsCommAllActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Posts the reply; the handler above runs only when a response message arrives.
        netUtil.sendPost(handler, params, this);
    }

    /**
     * 删除评论信息
     */
    private void deleteNewsComm(String path, String commId) {
        RequestParams params = new RequestParams(URLConfig.BASE_IP + path);
        // zxpl_id is the id of the comment or reply being deleted.
        params.addBodyParameter("zxpl_id", commId);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg1) {
                super.handleMessage(msg1);

                JSONObject object = (JSONObject) msg1.obj;
                Log.i("===success_newsDetail", object.toString());
                // On a failed state the server's msg is toasted; on success nothing visible
                // happens, because the callers have already updated the screen.
                if (object.optString("state").equalsIgnoreCase("success")) {
                    try {
                        object.getJSONObject("returnData").getString("executeResult").equalsIgnoreCase("1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Toast.makeText(NewsCommAllActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        netUtil.sendPost(handler, params, this);
    }

    //点击事件
    @OnClick({R.id.iv_topbar_left_back, R.id.ll_tocomment, R.id.tv_comment_delete})
    public void myOnclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_topbar_left_back:
                finish();

                break;
            case R.id.ll_tocomment:
                // childPosition -1 makes the dialog reply to the top-level comment itself.
                showReplyDialog(intClickPos, -1);
                break;

            case R.id.tv_comment_delete:
                final CustomerDialog customDialog = new CustomerDialog(this, R.style.customDialog, R.layout.item_dialog_delete);
                customDialog.show();
                //获取屏幕宽度
                new DisplayMetrics();
                DisplayMetrics dm = getResources().getDisplayMetrics();

                int width = dm.widthPixels;

                // Same sizing as the reply delete dialog: two thirds of the screen width by 600
                // px.
                customDialog.getWindow().setLayout(width * 2 / 3, 600);
                // 其它ID 直接获取对应id的view即可
                customDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

                customDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        // Sends the delete for the top-level comment, clears the reply rows and
                        // finishes the activity right away, without waiting for the response.
                        deleteNewsComm("dwapp/zx/xxzx/xxzxplSc", newsCommentList.get(intClickPos).getZxpl_id());
                        newsCommentReplayList.clear();
                        adapter.notifyDataSetChanged();
                        finish();
                    }
                });
                break;
        }
    }
}
