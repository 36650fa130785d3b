/*
 * Shows order notifications in a ListView with pull-to-refresh and load-more paging of three items
 * per page. A refresh always asks for page 1, and load-more asks for the page after pageNums. Both
 * go through loadNetData, whose Handler parses the reply, appends DdtzsBean items to mList and
 * keeps pageNums in line with what was actually loaded. onResume triggers an automatic refresh, so
 * the list is reloaded from page 1 each time the screen comes back.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.OrderNotifyAdapter;
import com.galvefen.moible.gyrc_ee.bean.DdtzsBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class OrderNotifyActivity extends BaseAppCompatActivity {
    private Context mContext = OrderNotifyActivity.this;
    private RefreshLayout refreshLayout;
    private ListView mListView;
    private TextView mEmpty;
    private List<DdtzsBean> mList = new ArrayList<DdtzsBean>();
    private OrderNotifyAdapter mAdapter;
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Number of the last page requested; load-more increments it before sending, and the response
     * handler resets it or rolls it back.
     */
    private int pageNums = 1;
    private int pageSize = 3;
    private ImageView mImageViewClose;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_resume);
        initView();
        initEvent();
    }

    /**
     * Both arguments are decimal strings; the handler compares currentPage with "1" to tell a
     * fresh load from a next-page load.
     */
    private void loadNetData(String currentPage, String pageSize) {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "xx/xx/ddtzCx");
        rp.addBodyParameter("PageNum", currentPage);
        rp.addBodyParameter("PageSize", pageSize);
        // The Handler is created on the calling thread, which is the UI thread for the refresh
        // listeners, so handleMessage runs there too and may touch views; msg.obj is read as the
        // reply JSONObject.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;

                Log.i("success_result---++", obj.toString());
                String resultString = obj.optString("state");
                if (resultString.equalsIgnoreCase("success")) {
                    // The indicators are stopped before parsing, so a later JSON error does not
                    // leave them running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    try {
                        int pageCount = Integer.parseInt(obj.getString("pageCount"));
                        int current = Integer.parseInt(currentPage);
                        // A page beyond pageCount means there is no more data: with pageCount 2
                        // and pageNums 2, load-more sends page 3, 2 >= 3 fails, pageNums is set
                        // back to 2 and a toast is shown.
                        if (pageCount >= current) {
                            JSONObject js = obj.getJSONObject("returnData");
                            //订单通知列表
                            JSONArray ja = js.getJSONArray("ddtzs");
                            // For page 1, clearAll is called on the adapter and pageNums is reset
                            // to 1 before appending, so later pages count up from there.
                            if (currentPage.equalsIgnoreCase("1")) {
                                mAdapter.clearAll();
                                pageNums = 1;
                            }
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.getJSONObject(i);
                                DdtzsBean ddtzsBean = new DdtzsBean();
                                ddtzsBean.setDdzt(jo.optString("ddzt"));
                                ddtzsBean.setDdqd(jo.optString("ddqd"));
                                ddtzsBean.setDdbh(jo.optString("ddbh"));
                                ddtzsBean.setDdsj(jo.optString("ddsj"));
                                mList.add(ddtzsBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            pageNums = Integer.parseInt(obj.getString("pageCount"));
                            Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse error, a failed next page is undone by setting pageNums to
                        // the page before it, so the next load-more asks for the same page again;
                        // page 1 leaves pageNums unchanged.
                        if (!currentPage.equalsIgnoreCase("1")) {
                            pageNums = Integer.parseInt(currentPage) - 1;
                        }
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    if (!currentPage.equalsIgnoreCase("1")) {
                        pageNums = Integer.parseInt(currentPage) - 1;
                    }
                    // A non-success state rolls pageNums back the same way and shows the server's
                    // msg text.
                    Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, rp, mContext);
    }

    private void initEvent() {
        // ListView shows mEmpty in place of the rows whenever the adapter has no items.
        mListView.setEmptyView(mEmpty);
        mAdapter = new OrderNotifyAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNetData("1", pageSize + "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment: with pageNums at 1 this requests page "2" and leaves pageNums at
                // 2 until the response confirms it or rolls it back.
                String currentPage = ++pageNums + "";
                loadNetData(currentPage, pageSize + "");

            }
        });
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ExpandUtil.expandTouchRegion(mImageViewClose, 100);
    }

    private void initView() {
        mImageViewClose = findViewById(R.id.iv_message_back);
        refreshLayout = findViewById(R.id.refreshLayout);
        mListView = findViewById(R.id.lv_message);
        mEmpty = findViewById(R.id.tv_empty);

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
    }

}
