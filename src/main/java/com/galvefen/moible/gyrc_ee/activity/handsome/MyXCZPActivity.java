/*
 * Lists on-site recruitment entries from wd/wd/wdxczpCx and opens a web screen for entries whose
 * jzzt is "已提交". onCreate reuses the activity_my_hd layout, sets a fixed title, gives
 * MyXCZPAdapter the shared lists instance and calls getData, which pull-to-refresh also calls. A
 * qualifying tap stores zwh through MyString and calls getState with the row's zph_id. On success,
 * getState copies the response into MyString's static setters before starting the next activity.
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
import com.galvefen.moible.gyrc_ee.adapter.MyXCZPAdapter;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.bean.zph.MyXczpBean;
import com.galvefen.moible.gyrc_ee.bean.zph.ZPHStateBean;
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
 * 我的现场招聘
 */
public class MyXCZPActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_myhdlistview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext = this;
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * This one instance serves the adapter for its whole life. getData clears and refills it in
     * place, then calls notifyDataSetChanged.
     */
    private List<MyXczpBean.ReturnDataBean.XczpsBean> lists;
    private MyXCZPAdapter mAdapter;
    /**
     * Holds the last response parsed by getData.
     */
    private MyXczpBean bean;
    /**
     * Holds the last response parsed by getState.
     */
    private ZPHStateBean statebean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses MyHDActivity's layout, so the same four ids are bound here.
        setContentView(R.layout.activity_my_hd);
        ButterKnife.bind(this);
        tv_title.setText("现场招聘");
        lists = new CopyOnWriteArrayList<>();
        mAdapter = new MyXCZPAdapter(lists, mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setZphFrom("my") runs on every tap, including rows that go no further.
                MyString.setZphFrom("my");
                // Only rows whose jzzt equals "已提交" go on; for other rows nothing else happens.
                if (lists.get(position).getJzzt().equalsIgnoreCase("已提交")) {
                    MyString.setXzbh(lists.get(position).getZwh());
                    getState(lists.get(position).getZph_id());
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
    private void getState(final String rchd_id) {
        // The parameter named rchd_id holds a zph_id and is sent under that key, with a fixed page
        // of up to 100.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "zph/zph/zphlcCx");
        params.addBodyParameter("zph_id", rchd_id);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "100");
        // The Handler uses the calling UI thread's Looper, so the response is handled there and
        // can start an activity.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject object = (JSONObject) msg.obj;
                Log.i("success_result", object.toString());
                if (object.optString("state").equalsIgnoreCase("success")) {
                    if (object.optString("returnCode").equalsIgnoreCase("1")) {
                        Gson gson = new Gson();
                        statebean = gson.fromJson(object.toString(), ZPHStateBean.class);
                        // Response and setter names differ here: jzbczt goes to setZpjzzt and
                        // sfchzt to setSfbmzt, and zphbt and zphrq are stored as well.
                        ZPHStateBean.ReturnDataBean.ZphlcBean bean = statebean.getReturnData().getZphlc();
                        MyString.setZwfbzt(bean.getZwfbzt());
                        MyString.setZpjzzt(bean.getJzbczt());
                        MyString.setChxxzt(bean.getChxxzt());
                        MyString.setSfbmzt(bean.getSfchzt());
                        MyString.setZphbt(bean.getZphbt());
                        MyString.setZphrq(bean.getZphrq());
                        // Every successful response opens TJJZZphWebActivity, with "from" set to
                        // "mine".
                        Intent intent = new Intent(mContext, TJJZZphWebActivity.class);
                        // Under the "rchd_id" key, this extra carries the zph_id.
                        intent.putExtra("rchd_id", rchd_id);
                        intent.putExtra("from", "mine");
                        startActivity(intent);
                    } else {
                        // Unlike MyHDActivity.getState, failures are shown here: returnMsg for a
                        // returnCode other than "1", and a network message otherwise.
                        Toast.makeText(mContext, object.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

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
     * 获得我的现场招聘列表
     */
    private void getData() {
        // No parameters are sent, unlike MyHDActivity.getData.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/wdxczpCx");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ends the refresh animation before any branch, so it stops on errors too.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                JSONObject object = (JSONObject) msg.obj;
                Log.i("success_result", object.toString());
                if (object.optString("state").equalsIgnoreCase("success")) {
                    if (object.optString("returnCode").equalsIgnoreCase("1")) {
                        // Clearing waits for returnCode "1", so a failed call keeps the old rows.
                        lists.clear();
                        Gson gson = new Gson();
                        bean = gson.fromJson(object.toString(), MyXczpBean.class);
                        // If executeResult is not "1", the list stays empty, the adapter is told
                        // so, and a no-match toast is shown.
                        if (bean.getReturnData().getExecuteResult().equalsIgnoreCase("1")) {
                            lists.addAll(bean.getReturnData().getXczps());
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
