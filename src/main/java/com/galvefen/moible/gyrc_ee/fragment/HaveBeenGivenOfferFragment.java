/*
 * Shows a paged list of XczpjlsBean records fetched with jlzt fixed to "30", using BaseFragment's
 * cached view. initView binds the widgets and listeners. Pull-to-refresh asks for page 1 and
 * load-more asks for the page after pageNums; both go through loadNetData, whose Handler parses
 * the reply into mList and refreshes the adapter. Loading starts when the fragment becomes
 * visible, through autoRefresh in setUserVisibleHint rather than onFragmentVisibleChange.
 */
package com.galvefen.moible.gyrc_ee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.XczpAdapter;
import com.galvefen.moible.gyrc_ee.bean.XczpjlsBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HaveBeenGivenOfferFragment extends BaseFragment {

    private Context mContext = null;
    private List<XczpjlsBean> mList = new ArrayList<XczpjlsBean>();
    private ListView mListView;
    private XczpAdapter mAdapter;
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Number of the last page appended to mList; the load-more listener asks for the one after it.
     */
    private int pageNums = 1;// 默认展示第1页
    private int pageSize = 10;
    public static String SCREEN_CONDITION = "0";// 职位0,招聘会1
    private TextView mEmpty;// 暂无信息
    private RefreshLayout refreshLayout;//刷新加载


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView, and so initView, runs after onCreate, so this is set before the adapter is
        // built.
        mContext = getContext();
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.lv_message);
        mEmpty = view.findViewById(R.id.tv_empty);//暂无信息界面

        initEvent();
    }

    private void initEvent() {
        // The ListView shows mEmpty whenever the adapter reports no rows, such as after a page-1
        // reply with no data.
        mListView.setEmptyView(mEmpty);
        // The adapter gets mList itself; the reply handler changes that list and then calls
        // notifyDataSetChanged.
        mAdapter = new XczpAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1; an empty screenCondition adds neither zwmc
                // nor zphrq to the request.
                loadNetData("1", "" + pageSize, "30", "", "", "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested as pageNums + 1, e.g. after page 1 the next load asks
                // for "2"; the counter advances only when that page arrives, and if that page is
                // past pageCount, the handler sets the counter back to pageCount.
                loadNetData("" + (pageNums + 1), "" + pageSize, "30", "", "", "");
            }
        });
    }

    /**
     * Builds the request body and hands it, with a Handler for the reply, to NetUtil.sendGet; the
     * Handler treats msg.obj as the reply JSONObject. The pageSize parameter hides the field of
     * the same name.
     */
    public void loadNetData(String pageNum, String pageSize, String smly, String screenCondition, String zwmc, String zphrq) {
        String url = URLConfig.BASE_URL + "xx/xx/xczpjlCx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("PageNum", pageNum);
        params.addBodyParameter("PageSize", pageSize);
        params.addBodyParameter("smly", smly);
        // jlzt is always "30" here, whatever is passed as smly.
        params.addBodyParameter("jlzt", "30");
        if (screenCondition.equalsIgnoreCase("0")) {
            params.addBodyParameter("zwmc", zwmc);
        } else if (screenCondition.equalsIgnoreCase("1")) {
            params.addBodyParameter("zphrq", zphrq);
        }
        // Created without a Looper argument, so it is bound to the calling thread's looper, which
        // is the main thread for the listener calls, and handleMessage can touch views.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result + 123", obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    // Both indicators are stopped before parsing, so a JSONException below cannot
                    // leave a spinner running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    JSONObject returnData = obj.optJSONObject("returnData");
                    try {
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            // pageCount is read from the top-level reply, not from returnData.
                            // Example: with pageCount 3, a request for page 4 takes the else
                            // branch, sets pageNums to 3 and shows the no-more-data toast.
                            if (Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum)) {
                                //刷新时从第1页重新加载
                                if (pageNum.equalsIgnoreCase("1")) {
                                    pageNums = 1;
                                    mList.clear();
                                }
                                // Each field is read with getString, so a record missing any key
                                // throws and ends the loop. Records already added stay in mList,
                                // but the adapter is not notified and pageNums is not advanced.
                                JSONArray jsonArray = returnData.getJSONArray("xczpjls");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject instance = jsonArray.getJSONObject(i);
                                    XczpjlsBean bean = new XczpjlsBean();
                                    bean.setDwxx_id(instance.getString("dwxx_id"));
                                    bean.setDwzw_id(instance.getString("dwzw_id"));
                                    bean.setGrjl_id(instance.getString("grjl_id"));
                                    bean.setJlly(instance.getString("jlly"));
                                    bean.setSctxlj(instance.getString("sctxlj"));
                                    bean.setSfyy(instance.getString("sfyy"));
                                    bean.setTdjl_id(instance.getString("tdjl_id"));
                                    bean.setTdrq(instance.getString("tdrq"));
                                    bean.setTxfwdmc(instance.getString("txfwdmc"));
                                    bean.setTxkhdmc(instance.getString("txkhdmc"));
                                    bean.setYhxm(instance.getString("yhxm"));
                                    bean.setZph_id(instance.getString("zph_id"));
                                    bean.setZwmc(instance.getString("zwmc"));
                                    mList.add(bean);
                                }
                                mAdapter.notifyDataSetChanged();
                                // Only a page that arrived moves pageNums, so a failed load-more
                                // asks for the same page next time.
                                pageNums = Integer.parseInt(pageNum);
                            } else {
                                //上拉加载中数据已完
                                if (pageNum.equalsIgnoreCase("1")) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                pageNums = Integer.parseInt(obj.getString("pageCount"));
                                Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //错误信息
                            if (pageNum.equalsIgnoreCase("1")) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // executeResult other than "1": the server message is shown, and only
                            // a page-1 request empties the list.
                            Toast.makeText(mContext, returnData.getString("message"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // State other than success: the reply's msg is shown, and mList and pageNums
                    // stay as they were.
                    Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(mHandler, params, mContext);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_resume;
    }

    /**
     * Left empty; loading is started from setUserVisibleHint instead.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs BaseFragment's visibility tracking first, whose callbacks land in the empty
        // method above.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
           try {
                // Before initView has run, refreshLayout is null and this throws; the catch
                // retries once after 600 ms. A successful autoRefresh fires the refresh listener,
                // which loads page 1.
                refreshLayout.autoRefresh();
            } catch (Exception exception) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                }, 600);
                exception.printStackTrace();
            }
        }
    }
}
