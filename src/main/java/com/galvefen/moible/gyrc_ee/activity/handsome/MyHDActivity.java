/*
 * Shows a list fetched from wd/wd/wdhdCx for the type given in the "hdlx" intent extra, and routes
 * a tapped row by its shzt value. onCreate binds the views, gives the adapter the shared lists
 * instance and calls getData. Pull-to-refresh also calls getData, whose handler refills lists and
 * notifies the adapter. Tapping a row whose shzt is "50" opens a dialog with its bz text. Any
 * other row calls getState, which passes the response to MyString's static setters before starting
 * the next screen.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.adapter.MyHDAdapter;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandSomeStateBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyHd;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 我的活动
 */
public class MyHDActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_myhdlistview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Context used for the adapter, intents, toasts and NetUtil calls.
     */
    private Context mContext = this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Created once in onCreate and handed to MyHDAdapter. getData only clears and refills this
     * same instance, so assigning a new list would leave the adapter showing the old one.
     */
    private List<MyHd.ReturnDataBean.HdCxBean> lists;
    private MyHDAdapter mAdapter;
    /**
     * Holds the last list response parsed by getData; the rows in lists come from its getHdCx().
     */
    private MyHd bean;
    /**
     * Picks the title and decides whether getData sends hdlx to the server.
     */
    private String hdlx;
    /**
     * Holds the last response parsed by getState.
     */
    private HandSomeStateBean statebean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hd);
        // The launching Intent must supply "hdlx", because it is dereferenced below without a null
        // check.
        hdlx = getIntent().getStringExtra("hdlx");
        // Binding must follow setContentView, since the views are looked up in that layout, and
        // must come before tv_title is used below.
        ButterKnife.bind(this);
        // Only "40" and "10" set a title; any other value keeps the layout's own text.
        if (hdlx.equalsIgnoreCase("40")) {
            tv_title.setText("校园招聘");
        }
        if (hdlx.equalsIgnoreCase("10")) {
            tv_title.setText("活动招聘");
        }
        lists = new CopyOnWriteArrayList<>();
        mAdapter = new MyHDAdapter(lists, mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row with shzt "50" only shows its bz text in a dialog. Any other row first
                // saves its zplx through MyString, then calls getState, which picks the next
                // screen.
                if (lists.get(position).getShzt().equalsIgnoreCase("50")) {
                    showResultDialog(lists.get(position).getBz());
                } else {
                    MyString.setZplx(lists.get(position).getZplx());
                    getState(lists.get(position).getRchd_id(), lists.get(position).getShzt());
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh reruns the same request, and getData's handler stops the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        getData();
    }

    /**
     * 事前查询状态
     */
    private void getState(final String rchd_id, final String shzt) {
        // Posts rchd_id with a fixed first page of up to 100 records; only the hdlc object of the
        // response is read.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/hdlcCx");
        params.addBodyParameter("rchd_id", rchd_id);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "100");
        // The Handler uses the calling thread's Looper, which is the UI thread for a list click,
        // so handleMessage can start activities directly.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is cast straight to JSONObject, so NetUtil has to deliver the response
                // in that form.
                JSONObject object = (JSONObject) msg.obj;
                Log.i("success_result", object.toString());
                // Both state "success" and returnCode "1" are required. Any other response is
                // dropped here with no toast, and MyString is left unchanged.
                if (object.optString("state").equalsIgnoreCase("success")) {
                    if (object.optString("returnCode").equalsIgnoreCase("1")) {
                        Gson gson = new Gson();
                        statebean = gson.fromJson(object.toString(), HandSomeStateBean.class);
                        HandSomeStateBean.ReturnDataBean.HdlcBean bean = statebean.getReturnData().getHdlc();
                        MyString.setZwfbzt(bean.getZwfbzt());
                        MyString.setZpjzzt(bean.getZpjzzt());
                        MyString.setChxxzt(bean.getChxxzt());
                        MyString.setSfbmzt(bean.getSfbmzt());
                        MyString.setSfcc(bean.getSfcc());
                        // shzt comes from the tapped row, not from the response.
                        MyString.setShzt(shzt);
                        MyString.setChxz(bean.getChxz());
                        MyString.setWtgyy(bean.getWtgyy());
                        // Routing follows the row's shzt. "20" or "30" opens TJJZActivity and "40"
                        // opens HandsomeActivity, both with the row's rchd_id. Any other value,
                        // for example "10", starts nothing even though MyString was already
                        // updated.
                        if (shzt.equalsIgnoreCase("20") || shzt.equalsIgnoreCase("30")) {
                            Intent intent = new Intent(mContext, TJJZActivity.class);
                            intent.putExtra("rchd_id", rchd_id);
                            startActivity(intent);
                        }
                        if (shzt.equalsIgnoreCase("40")) {
                            Intent intent = new Intent(mContext, HandsomeActivity.class);
                            intent.putExtra("rchd_id", rchd_id);
                            startActivity(intent);
                        }
                    }
                }
            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * Shows the text in a one-button dialog sized from the display. With integer math, a 1080×1920
     * screen gives 720 wide and 960 high.
     */
    private void showResultDialog(String string) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        final int width = mScreenWidth * 2 / 3;
        final int height = mScreenHeight * 1 / 2;
        final CommonDialogFragment fragment = CommonDialogFragment.newInstance("1");
        fragment.setResult("提示")
                .setHeight(height)
                .setWidth(width)
                .setResultDetails(string)
                .setRightButtonStr("确定");

        // Both buttons only dismiss the dialog.
        fragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                fragment.dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "通用");
    }

    /**
     * 获得我的活动列表
     */
    private void getData() {
        // hdlx is sent only when it is "40"; for "10" or any other value the request carries no
        // parameters.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/wdhdCx");
        if (hdlx.equalsIgnoreCase("40"))
            params.addBodyParameter("hdlx", hdlx);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops the refresh spinner before any branch, so it ends on errors too.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                JSONObject object = (JSONObject) msg.obj;
                Log.i("success_result", object.toString());
                if (object.optString("state").equalsIgnoreCase("success")) {
                    if (object.optString("returnCode").equalsIgnoreCase("1")) {
                        // The list is cleared only once returnCode "1" arrives, so after any
                        // failure the previous rows stay visible.
                        lists.clear();
                        Gson gson = new Gson();
                        bean = gson.fromJson(object.toString(), MyHd.class);
                        // If executeResult is not "1", the list stays empty. notifyDataSetChanged
                        // is still needed there so the cleared rows disappear, and a no-match
                        // toast follows.
                        if (bean.getReturnData().getExecuteResult().equalsIgnoreCase("1")) {
                            lists.addAll(bean.getReturnData().getHdCx());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(mContext, "无匹配数据！");
                        }
                    } else {
                        // A server-side error shows its returnMsg.
                        Toast.makeText(mContext, object.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A state other than "success" is reported as a network problem.
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, params, mContext);
    }
}
