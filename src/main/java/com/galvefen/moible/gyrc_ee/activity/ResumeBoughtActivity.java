/*
 * Shows a paged list of purchased resumes loaded from the server, with pull-to-refresh and
 * load-more handled by a SmartRefresh RefreshLayout. Each time the screen resumes it starts an
 * automatic refresh, and the refresh listener requests page 1. The load-more listener increments
 * pageNums and requests that page. loadNetData sends the request through NetUtil and handles the
 * reply in a Handler. The Handler clears and refills mList for page 1, appends to it for later
 * pages, and moves pageNums back or pins it when the server reports a failure or no more pages.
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
import com.galvefen.moible.gyrc_ee.adapter.BuyResumeAdapter;
import com.galvefen.moible.gyrc_ee.bean.GmjlsBean;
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

/**
 *    gmjl购买简历 列表查询、
 */
public class ResumeBoughtActivity extends BaseAppCompatActivity {
    private Context mContext = this;
    private ImageView mImageViewClose;
    private ListView mListView;
    private BuyResumeAdapter mAdapter;
    private TextView mEmpty;
    private RefreshLayout refreshLayout;
    /**
     * Rows behind the adapter; cleared only when page 1 arrives and appended to for every later
     * page.
     */
    private List<GmjlsBean> mList = new ArrayList<GmjlsBean>();
    private List<GmjlsBean> mListTempory = new ArrayList<>();
    private NetUtil nu = NetUtil.getNetUtil();
    private boolean isLoad = false;

    /**
     * Last page number requested; starts at 1 and is corrected by loadNetData's handler whenever a
     * reply shows it went too far.
     */
    private int pageNums = 1;
    /**
     * Rows per page, sent as a decimal string with every request.
     */
    private int pageSize = 10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_resume);
        initView();
        initEvent();
    }

    /**
     * Both arguments are decimal strings because they go straight into the request body; pageNum
     * "1" is treated as a fresh load and any other value as an append.
     */
    private void loadNetData(String pageNum,String pageSize) {
        final RequestParams params = new RequestParams(URLConfig.BASE_URL + "xx/xx/gmjlCx");
        params.addBodyParameter("PageNum",pageNum);
        params.addBodyParameter("PageSize",pageSize);
        // The Handler is created on the calling UI thread, so the reply is handled there and can
        // touch views and fields directly; msg.obj is cast to the parsed JSON reply.
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj  = (JSONObject) msg.obj;
                Log.i("success_result---=-=",obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")){
                    // Both indicators are stopped whichever gesture started the request, so the
                    // spinner never stays up after a successful reply.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    try {
                        // A requested page beyond pageCount means the list is exhausted: pageCount
                        // "3" with pageNum "4" skips parsing, sets pageNums to 3 and shows the
                        // no-more-data toast, so the next load-more asks for page 4 again.
                        if (Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum)){
                            JSONObject returnData = obj.getJSONObject("returnData");

                            JSONArray jsonArray = returnData.getJSONArray("gmjls");
                            GmjlsBean mData;
                            if (pageNum.equalsIgnoreCase("1")){
                                mList.clear();
                            }
                            // optString turns a missing field into an empty string, so one
                            // incomplete row does not abort the whole page.
                            for (int i = 0; i < jsonArray.length() ;i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                mData = new GmjlsBean();
                                mData.setYhxm(jsonObject.optString("yhxm"));
                                mData.setZwmc(jsonObject.optString("zwmc"));
                                mData.setGmrq(jsonObject.optString("gmrq"));
                                mData.setGrjl_id(jsonObject.optString("grjl_id"));
                                mData.setTdjl_id(jsonObject.optString("tdjl_id"));
                                mData.setSctxlj(jsonObject.optString("sctxlj"));
                                mData.setTxfwdmc(jsonObject.optString("txfwdmc"));
                                mData.setTxkhdmc(jsonObject.optString("txkhdmc"));
                                mList.add(mData);
                            }

                            // Page 1 builds a new adapter over mList and resets pageNums, so a
                            // pull-to-refresh after several load-mores restarts paging from page
                            // 2.
                            if (pageNum.equalsIgnoreCase("1")) {
                                mAdapter = new BuyResumeAdapter(mContext, mList);
                                mListView.setAdapter(mAdapter);
                                pageNums = 1;
                            } else {
                                Log.i("TAG", "===hM: "+mListTempory.size());
                                mAdapter.reloadListView(mListTempory, false);
                            }
                        }else {
                            pageNums = Integer.parseInt(obj.getString("pageCount"));
                            Toast.makeText(mContext,"已无更多数据",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // On a failed later page, pageNums steps back to one below the page requested:
                    // a failed page 5 leaves it at 4, so the next load-more retries page 5. A
                    // failed page 1 leaves it unchanged.
                    if (!pageNum.equalsIgnoreCase("1")) {
                        pageNums = Integer.parseInt(pageNum) - 1;
                    }
                    Toast.makeText(mContext,obj.optString("msg"),Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler,params,mContext);
    }

    private void initEvent() {

        // ListView shows mEmpty whenever it has no adapter or the adapter is empty, which covers
        // the time before the first reply.
        mListView.setEmptyView(mEmpty);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNetData("1",pageSize+"");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incrementing before the request lets the handler roll the counter back if the
                // page fails.
                ++pageNums;
                loadNetData(pageNums + "", pageSize + "");
            }
        });

        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ExpandUtil.expandTouchRegion(mImageViewClose,100);//扩展 mImageViewClose 按钮可点击范围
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
        // The refresh runs on every return to the foreground, including the first start after
        // onCreate, so page 1 is always reloaded.
        refreshLayout.autoRefresh();
    }
}
