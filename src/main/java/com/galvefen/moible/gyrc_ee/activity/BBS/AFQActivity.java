/*
 * Shows one message-board thread named by the ly_id extra, with its replies fetched ten per page,
 * further pages fetched by pulling down, and a bottom sheet for posting a reply. onCreate sets up
 * the top bar and calls getData. The first successful response builds the list and its listeners
 * through initView, and later responses merge into the existing adapter. pageNum, isDown, isFirst
 * and mList are shared by the response handler, the pull-down listener and doReplay. A saved reply
 * resets paging and reloads page 1 through getData.
 */
package com.galvefen.moible.gyrc_ee.activity.BBS;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.adapter.bbs.BBSAfqAdapter;
import com.galvefen.moible.gyrc_ee.bean.BBS.BBSAFQBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AFQActivity extends BaseAppCompatActivity {


    private ImageView iv_back, iv_more, iv_left;
    private TextView tv_title, tv_tip;
    /**
     * Thread id from the intent, sent with both the page query and the reply post.
     */
    private String ly_id;
    /**
     * Thread title from the intent; it must be non-null because initTopBar reads its length.
     */
    private String ly_bt;
    private Context mContext = this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * 1-based page to request next. It is raised before a pull-down load and lowered again when
     * that load returns no data, so a failed page is retried rather than skipped.
     */
    private int pageNum=1;
    private BBSAFQBean bbsafqBean;
    /**
     * Replies currently shown, in display order; each successful page response replaces it with a
     * merged list instead of appending to it.
     */
    private List<BBSAFQBean.ReturnDataBean.LybhflbBean> mList = new CopyOnWriteArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private ClassicsHeader header;
    private ListView listview_bbs_afq;
    private BBSAfqAdapter mAdapter;
    /**
     * True once the last page has been loaded; the pull-down listener then only shows a toast and
     * requests nothing.
     */
    private boolean isDown;
    /**
     * True until the first successful response has built the views; it chooses between initView
     * and the adapter update path.
     */
    private boolean isFirst;
    private Button bt_afq_huifu;
    private BottomSheetDialog dialog;
    private FrameLayout fl_hd;
    /**
     * Draft text that prefills the comment box and sets the send button's first background; the
     * send button clears it on every tap.
     */
    String strComment = "";
    /**
     * Length of the prefilled draft, used for the n/100 counter and to put the cursor at the end
     * of the text.
     */
    int detailLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afq);
        ly_id = getIntent().getStringExtra("ly_id");
        ly_bt = getIntent().getStringExtra("ly_bt");
        initTopBar();
        // isFirst is set before the first load so that its response goes through initView.
        isFirst=true;
        getData();


    }

    private void getData() {
        // Requests one page of ten replies. pageNum is read here when the request is built, so
        // callers must change it before calling.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL +"wd/lyb/lybxqCx");
        requestParams.addBodyParameter("ly_id", ly_id);
        requestParams.addBodyParameter("pageSize", "10");
        requestParams.addBodyParameter("pageNum", pageNum+"");


        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // On the first response initView has not run yet, so the refresh layout is still
                // null and there is no spinner to stop.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();

                }
                JSONObject jsonObject = (JSONObject) msg.obj;
                // pageCount is read before state is checked, so every response must carry it as an
                // integer string. isDown turns true once the requested page equals the count.
                int pageCount = Integer.parseInt(jsonObject.optString("pageCount"));
                if (pageCount == pageNum) {
                    isDown = true;
                }
                Log.i("===success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject return_data = jsonObject.getJSONObject("returnData");
                        String executeResult = return_data.getString("executeResult");

                        // The page is used only when executeResult is "1"; any other value counts
                        // as no data.
                        if (executeResult.equalsIgnoreCase("1")) {

                            Gson gson = new Gson();
                            bbsafqBean = gson.fromJson(jsonObject.toString(), BBSAFQBean.class);
                            List<BBSAFQBean.ReturnDataBean.LybhflbBean> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                            copyOnWriteArrayList = bbsafqBean.getReturnData().getLybhflb();

                            if (isFirst){
                                mList = copyOnWriteArrayList;
                                initView();
                                isFirst=false;

                            }else {

                                // The new page's items go before the ones already held. For
                                // example, with page 1 shown, loading page 2 gives page 2's ten
                                // items followed by page 1's ten.
                                copyOnWriteArrayList.addAll(mList);
                                mList=copyOnWriteArrayList;
                                mAdapter.changeList(bbsafqBean.getReturnData().getLybhflb(),isDown);

                            }
                            //滑动到底部
                            listview_bbs_afq.setSelection(listview_bbs_afq.getCount() - 1);
                        } else {
                            ToastUtils.showToast(mContext, "暂无数据");
                            // A later page that returned no data gives its number back, so the
                            // next pull-down asks for the same page; page 1 is never lowered.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (pageNum > 1) {
                    // Same rollback when the state is not success.
                    pageNum--;
                }


            }
        };

        netUtil.sendGet(handler, requestParams, mContext);
    }

    private void initView() {
        listview_bbs_afq = (ListView) findViewById(R.id.listview_bbs_afq);
        BBSAFQBean.ReturnDataBean.LybxqBean lybxq = bbsafqBean.getReturnData().getLybxq();
        // The thread's own header data comes from lybxq. The first argument joins grsctxlj and
        // grtxfwdmc directly with no separator.
        mAdapter = new BBSAfqAdapter(mList,mContext, lybxq.getGrsctxlj()+lybxq.getGrtxfwdmc(),lybxq.getLysj(),
                lybxq.getLybt(),lybxq.getLynr(),lybxq.getLylxmc(),isDown);
        listview_bbs_afq.setAdapter(mAdapter);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout_afqbbs);
        header = (ClassicsHeader) findViewById(R.id.header);
        // These labels are static fields of ClassicsHeader, so assigning them changes the values
        // seen by every header that reads them, not only this one.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN="下拉加载更多";
        ClassicsHeader.REFRESH_HEADER_RELEASE="释放立即加载";
        ClassicsHeader.REFRESH_HEADER_REFRESHING="正在加载...";
        ClassicsHeader.REFRESH_HEADER_FINISH="加载完成";
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When the last page is already loaded no request will stop the spinner, so it is
                // finished here at once.
                if (isDown){

                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showToast(mContext,"没有更多数据了");

                }else {
                    // pageNum is raised before getData because getData reads it while building the
                    // request.
                    pageNum++;
                    getData();
                }

            }
        });

        bt_afq_huifu = (Button) findViewById(R.id.bt_afq_huifu);
        bt_afq_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCommentDialog();
            }
        });

    }
    //弹出评论框
    private void showCommentDialog() {
        // A new dialog is built on every tap and kept in dialog so the send handler can dismiss
        // it.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.id_editor_detail);
        final TextView bt_comment = (TextView) commentView.findViewById(R.id.dialog_comment_send);
        final TextView idEditorDetailFontCount = (TextView) commentView.findViewById(R.id.id_editor_detail_font_count);
        commentText.setText(strComment);
        detailLength = commentText.length();
        idEditorDetailFontCount.setText(detailLength + "/100");
        // The counter text is filled in but kept hidden, and the text watcher hides it again on
        // each change.
        idEditorDetailFontCount.setVisibility(View.GONE);
        commentText.setSelection(detailLength);
        // The send button gets the _ok background only when the prefilled draft is non-empty.
        if (strComment.length() > 0) {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
        }else {
            bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
        }
        dialog.setContentView(commentView);
        // The behavior comes from the content view's parent, which exists only after
        // setContentView, so these two steps must stay in this order.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // measure(0, 0) measures with unspecified size, so the peek height equals the content's
        // full natural height and the whole comment box shows when the sheet opens.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is cleared on every tap, even when the text is blank and the sheet
                // stays open.
                strComment="";
                String commentContent = commentText.getText().toString().trim();
                // Input of spaces only trims to empty and is refused with a toast; otherwise the
                // sheet closes before the post is sent.
                if (!TextUtils.isEmpty(commentContent)) {

                    dialog.dismiss();
                    doReplay(commentContent);

                } else {
                    Toast.makeText(AFQActivity.this, "不能回复空白留言", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idEditorDetailFontCount.setVisibility(View.GONE);
                // An empty box keeps the _ok background if a saved draft exists; any typed text
                // always sets it.
                if (TextUtils.isEmpty(s)||s.length()<=0){
                    if (TextUtils.isEmpty(strComment)){
                        bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send));
                    }else {
                        bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
                    }

                }else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.corners_review_send_ok));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
    }

    private void doReplay(String commentContent) {
        // Posts the reply text for this thread; on success the whole list is reloaded instead of
        // adding the reply locally.
        RequestParams params = new RequestParams(URLConfig.BASE_URL+"wd/lyb/lybhfBc");
        params.addBodyParameter("ly_id",ly_id);
        params.addBodyParameter("lyhfnr",commentContent);
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                  try {
                      JSONObject jsonObject1 = jsonObject.getJSONObject("returnData");
                      String executeResult = jsonObject1.getString("executeResult");
                      if (executeResult.equalsIgnoreCase("1")){
                        // After a reply is saved, the thread reloads from page 1 through the
                        // update path. isFirst stays false so the views and listeners are not
                        // built again.
                        isFirst=false;
                        // Clearing mList means the update path shows page 1 alone, and clearing
                        // isDown turns pull-down loading back on.
                        mList.clear();
                        pageNum = 1;
                        isDown = false;
                        getData();


                      }else {
                          // A result other than "1" shows the server's message; a non-success
                          // state shows nothing.
                          ToastUtils.showToast(mContext,jsonObject1.getString("message"));
                      }
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }


                }
            }
        };


        netUtil.sendPost(handler,params,mContext);
    }

    private void initTopBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tip = (TextView) findViewById(R.id.tv_more_tip);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_left= (ImageView) findViewById(R.id.iv_help);
        iv_left.setVisibility(View.GONE);
        iv_more.setVisibility(View.GONE);

        // Titles longer than 10 characters are cut to their first 9 plus an ellipsis. A
        // 12-character title shows 9 characters and "…", while a 10-character title shows in full.
        if (ly_bt.length()>10) {
            tv_title.setText(ly_bt.substring(0, 9) + "…");
        }else {
            tv_title.setText(ly_bt);
        }

    }


}
