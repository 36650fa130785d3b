/*
 * Shows a paged list of XczpjlsBean records fetched with jlzt and smly set to "10", as a plain
 * Fragment that inflates a new view on each onCreateView. onCreateView binds the widgets, then
 * initEvent wires the adapter and the refresh and load-more listeners, both of which call
 * loadNetData; its Handler parses the reply into mList. pageNums is raised before a load-more
 * request and lowered again when the reply is a failure or lies past the last page.
 */
package com.galvefen.moible.gyrc_ee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public class InterestMeFragment extends Fragment {

    private Context mContext = null;
    private List<XczpjlsBean> mList = new ArrayList<XczpjlsBean>();
    private List<XczpjlsBean> mListTemproy = new ArrayList<XczpjlsBean>();

    private ListView mListView;
    private XczpAdapter mAdapter;
    private NetUtil nu = NetUtil.getNetUtil();
    private int pageNums = 1;// 默认展示第1页
    private int pageSize = 10;
    public static String SCREEN_CONDITION = "0";// 职位0,招聘会1
    private TextView mEmpty;// 暂无信息
    /**
     * Visible: asks the refresh layout to refresh, which runs onRefresh and loads page 1. If the
     * view is not built yet, refreshLayout is null and the call throws; the refresh is then
     * retried once after 600 ms, or skipped if the field is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            try {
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
    private RefreshLayout refreshLayout;//刷新加载

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view is inflated on every call, so widgets, adapter and listeners are bound again
        // each time, while mList keeps its contents across views.
        View view = inflater.inflate(R.layout.fragment_new_resume, container, false);
        initView(view);
        initEvent();
        return view;
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mListView = view.findViewById(R.id.lv_message);
        mEmpty = view.findViewById(R.id.tv_empty);//暂无信息界面
    }

    public void initEvent() {
        mListView.setEmptyView(mEmpty);
        mAdapter = new XczpAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for page 1 with a literal page size of "10", equal to the pageSize
                // field.
                loadNetData("1", "10", "10", "", "", "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // pageNums is raised before the request. Example: after page 1 this sends "2" with
                // pageNums already 2; the reply handler lowers it again on failure, or when page 2
                // lies past pageCount.
                loadNetData("" + ++pageNums, "" + pageSize, "10", "", "", "");
            }
        });
    }

    public void loadNetData(String pageNum, String pageSize, String smly, String screenCondition, String zwmc, String zphrq) {
        String url = URLConfig.BASE_URL + "xx/xx/xczpjlCx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("PageNum", pageNum);
        params.addBodyParameter("PageSize", pageSize);
        params.addBodyParameter("smly", smly);
        // jlzt is fixed at "10" regardless of smly.
        params.addBodyParameter("jlzt", "10");  //jlzt =10
        if (screenCondition.equalsIgnoreCase("0")) {
            params.addBodyParameter("zwmc", zwmc);
        } else if (screenCondition.equalsIgnoreCase("1")) {
            params.addBodyParameter("zphrq", zphrq);
        }
        // Bound to the calling thread's looper, so handleMessage runs on the main thread when
        // loadNetData is called from the listeners.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result + 123", obj.toString());
                // The try covers the whole reply, so a JSONException at any step stops handling at
                // that point.
                try {
                    if (obj.optString("state").equalsIgnoreCase("success")) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // The page is checked against pageCount before executeResult is read, so a
                        // page past the end takes the no-more-data branch even when returnData
                        // holds an error.
                        if (Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum)) {
                            JSONObject jsonObject = obj.getJSONObject("returnData");
                            if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {
                                // A page-1 reply resets pageNums and calls the adapter's clearAll
                                // before the new records are appended to mList.
                                if (pageNum.equalsIgnoreCase("1")){
                                    pageNums = 1;
                                    mAdapter.clearAll();
                                }
                                // Each field is read with getString, so a record missing a key
                                // throws, and the adapter is not notified of the records added
                                // before it.
                                JSONArray jsonArray = jsonObject.getJSONArray("xczpjls");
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
                            } else {
                                // executeResult other than "1": the message is shown and pageNums
                                // keeps the raised value.
                                Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //上拉加载中数据已完
                            pageNums = Integer.parseInt(obj.getString("pageCount"));
                            // Example: with pageCount 2, a load-more that sent "3" sets pageNums
                            // back to 2, so the next load-more asks for 3 again.
                            if (pageNum.equalsIgnoreCase("1")) {
                                mAdapter.clearAll();
                                mAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // Failed state undoes the raise. Example: a failed request for page 3 sets
                        // pageNums to 2, so the next load-more retries 3; a failed page 1 leaves
                        // it alone.
                        if (!pageNum.equalsIgnoreCase("1")) {
                            pageNums = Integer.parseInt(pageNum) - 1;
                        }
                        Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        nu.sendGet(mHandler, params, mContext);
    }


}
