/*
 * Lists the messages this unit has received and opens the detail screen for a tapped one. mList is
 * shared by the adapter, the click handler and getData: getData refills it from the server and
 * notifies the adapter, and the click handler reads the same list by position. onResume runs
 * getData each time the screen comes to the front, including the first showing after onCreate, so
 * returning from the detail screen reloads the viewed state.
 */
package com.galvefen.moible.gyrc_ee.activity.BBS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.adapter.bbs.BBSListAdapter;
import com.galvefen.moible.gyrc_ee.bean.BBS.MyBBSBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言板：本单位收到的留言列表，点击进入留言详情
 */
public class MyBBSActivity extends BaseAppCompatActivity {

    private Context mContext = this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    private ImageView iv_back;
    private TextView tv_title, tv_empty;
    private ListView listview_bbs;
    /**
     * The adapter is built on this list object, so getData clears and refills it in place rather
     * than assigning a new list.
     */
    private List<MyBBSBean.ReturnDataBean.LyblbBean> mList = new ArrayList<>();
    private BBSListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bbs);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("留言板");
        tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText("暂无留言");
        // The empty hint starts hidden and only becomes visible after a successful response that
        // yields no rows.
        tv_empty.setVisibility(View.GONE);
        listview_bbs = findViewById(R.id.listview_bbs);
        mAdapter = new BBSListAdapter(mList, mContext);
        listview_bbs.setAdapter(mAdapter);
        listview_bbs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mList directly. The message id and title go to
                // AFQActivity as extras ly_id and ly_bt, and a null title is sent as an empty
                // string.
                MyBBSBean.ReturnDataBean.LyblbBean bean = mList.get(position);
                Intent intent = new Intent(mContext, AFQActivity.class);
                intent.putExtra("ly_id", bean.getLy_id());
                intent.putExtra("ly_bt", bean.getLybt() == null ? "" : bean.getLybt());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回时刷新查看状态
        getData();
    }

    private void getData() {
        // Requests page 1 with pageSize 1000, so the list is loaded in a single request and no
        // further pages are fetched.
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "wd/lyb/lyblbCx");
        requestParams.addBodyParameter("pageNum", "1");
        requestParams.addBodyParameter("pageSize", "1000");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    JSONObject returnData = jsonObject.optJSONObject("returnData");
                    // Rows are used only when state is success and returnData.executeResult is
                    // "1". Otherwise the toast shows returnData.message, or the top-level
                    // returnMsg when returnData is missing.
                    if (returnData != null && returnData.optString("executeResult").equalsIgnoreCase("1")) {
                        // Gson parses the whole response, not just returnData, into MyBBSBean.
                        MyBBSBean bean = new Gson().fromJson(jsonObject.toString(), MyBBSBean.class);
                        mList.clear();
                        // A null lyblb leaves the list empty, which makes the empty hint visible
                        // below.
                        if (bean.getReturnData().getLyblb() != null) {
                            mList.addAll(bean.getReturnData().getLyblb());
                        }
                        mAdapter.notifyDataSetChanged();
                        tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtils.showToast(mContext, returnData == null ? jsonObject.optString("returnMsg") : returnData.optString("message"));
                    }
                } else {
                    // Any state other than success is reported as a generic network error, and the
                    // current rows stay as they were.
                    ToastUtils.showToast(mContext, "网络异常请稍后重试");
                }
            }
        };
        netUtil.sendGet(handler, requestParams, mContext);
    }
}
