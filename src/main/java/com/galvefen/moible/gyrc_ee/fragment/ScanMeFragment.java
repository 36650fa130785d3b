/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more driven
 * by a RefreshLayout. Refresh always asks for page 1. Load-more first advances the pageNums
 * counter and then asks for that page. Each reply is parsed on a Handler into XczpjlsBean objects,
 * which are appended to mList, the list the adapter was built with. The handler also corrects
 * pageNums: it resets it on page 1, clamps it to the server's pageCount, or steps it back after a
 * failed request. A refresh starts automatically whenever the fragment is reported visible.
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

public class ScanMeFragment extends Fragment {


    public static String SCREEN_CONDITION = "0";

    /**
     * Assigned in onCreate and then used for the adapter, the toasts and the network call, so it
     * is null before the fragment is created.
     */
    private Context mContext = null;

    private TextView mEmpty;//展示数据为空时显示的布局

    private ListView mListView;

    private XczpAdapter mAdapter;

    /**
     * The same list object is handed to the adapter, so rows appended here appear after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private List<XczpjlsBean> mList = new ArrayList<>();

    private RefreshLayout refreshLayout;

    private NetUtil nu = NetUtil.getNetUtil();

    //当前总页数
    private int pageNums=1;

    //每页展示10条
    private int pageSize=10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getContext returns the host here.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_resume, container, false);
        // initView must run first: initEvent uses mListView and refreshLayout, which are still
        // null until the views are looked up.
        initView(view);
        initEvent();
        return view;
    }

    private void initView(View view) {

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        mListView = (ListView) view.findViewById(R.id.lv_message);

        mEmpty = (TextView) view.findViewById(R.id.tv_empty);

    }

    private void initEvent() {
        /**
         * 展示的数据为空时会显示mEmpty布局
         */
        mListView.setEmptyView(mEmpty);

        mAdapter = new XczpAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Always requests page "1"; pageNums itself is only reset to 1 later, when the
                // handler receives a successful page-1 reply.
                loadNetData("1",pageSize+"","20","","","");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Pre-increment advances the counter before building the request, e.g. pageNums 1
                // becomes 2 and page "2" is sent; the handler rolls it back if the request fails.
                loadNetData("" + ++pageNums, pageSize + "", "20", "", "", "");
            }
        });

    }

    /**
     * All arguments are strings. type "0" adds zwmc, type "1" adds zphrq, and any other value,
     * including the "" both listeners pass, adds neither. A null type throws NullPointerException
     * at the comparison. The reply is handled by a Handler that captures this call's pageNum.
     */
    public void loadNetData(String pageNum,String pageSizeText, String smly,String type,String zwmc,String zphrq) {

        RequestParams params = new RequestParams(URLConfig.BASE_URL+"xx/xx/xczpjlCx");

        params.addBodyParameter("PageNum",pageNum);
        params.addBodyParameter("PageSize",pageSizeText);
        params.addBodyParameter("smly",smly);
        params.addBodyParameter("jlzt","20");

        if (type.equalsIgnoreCase("0")){
            params.addBodyParameter("zwmc",zwmc);
        }else if (type.equalsIgnoreCase("1")){
            params.addBodyParameter("zphrq",zphrq);
        }

        // The no-argument Handler binds to the calling thread's Looper; the calls come from the
        // refresh listeners on the UI thread, so the adapter and the toasts are touched on that
        // thread.
        Handler handlerSP = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result",result.toString());

                String returnCode = result.optString("state");
                if (returnCode.equalsIgnoreCase("success")){
                    // Both indicators are stopped because this handler does not know whether
                    // refresh or load-more started the request. The non-success branch stops
                    // them as well.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();

                    JSONObject returnData = null;
                    try {
                        returnData = result.optJSONObject("returnData");

                        String executeResult =returnData.getString("executeResult");

                        if (executeResult.equalsIgnoreCase("1")){
                            // A page-1 reply replaces the list rather than extending it, so a
                            // refresh does not duplicate rows.
                            if (pageNum.equalsIgnoreCase("1")){
                                pageNums=1;
                                mAdapter.clearAll();
                            }

                            // pageCount is read from the top level of the reply, not from
                            // returnData. Example: with pageCount 3, a request for page 3 is
                            // appended, while a request for page 4 takes the else branch, sets
                            // pageNums back to 3 and shows the toast.
                            int pageCountNum =Integer.parseInt(result.getString("pageCount"));
                            if (pageCountNum>=Integer.parseInt(pageNum)){
                                JSONArray jsonArray = returnData.getJSONArray("xczpjls");

                                // Every listed field is read with getString, so an element missing
                                // any key throws a JSONException that is caught below.
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    XczpjlsBean xczpjlsBean = new XczpjlsBean();

                                    xczpjlsBean.setDwxx_id(jsonObject.getString("dwxx_id"));
                                    xczpjlsBean.setDwzw_id(jsonObject.getString("dwzw_id"));
                                    xczpjlsBean.setGrjl_id(jsonObject.getString("grjl_id"));
                                    xczpjlsBean.setJlly(jsonObject.getString("jlly"));
                                    xczpjlsBean.setSctxlj(jsonObject.getString("sctxlj"));
                                    xczpjlsBean.setSfyy(jsonObject.getString("sfyy"));
                                    xczpjlsBean.setTdjl_id(jsonObject.getString("tdjl_id"));
                                    xczpjlsBean.setTdrq(jsonObject.getString("tdrq"));
                                    xczpjlsBean.setTxfwdmc(jsonObject.getString("txfwdmc"));
                                    xczpjlsBean.setTxkhdmc(jsonObject.getString("txkhdmc"));
                                    xczpjlsBean.setYhxm(jsonObject.getString("yhxm"));
                                    xczpjlsBean.setZph_id(jsonObject.getString("zph_id"));
                                    xczpjlsBean.setZwmc(jsonObject.getString("zwmc"));

                                    mList.add(xczpjlsBean);

                                }
                                mAdapter.notifyDataSetChanged();
                            }else {
                                pageNums = Integer.parseInt(result.getString("pageCount"));
                                Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // When executeResult is not "1", a page-1 request clears the list so
                            // the empty view shows, and the server's message is toasted.
                            if (pageNum.equalsIgnoreCase("1")){
                                mAdapter.clearAll();
                            }
                            String message = returnData.getString("message");
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // Undoes the load-more increment, e.g. a failed request for page "3" leaves
                    // pageNums at 2, so the next load-more asks for page 3 again.
                    if (!pageNum.equalsIgnoreCase("1")){
                        pageNums = Integer.parseInt(pageNum) - 1;
                    }
                    String msgHint = result.optString("msg");
                    Toast.makeText(mContext, msgHint, Toast.LENGTH_SHORT).show();
                }

            }
        };

        nu.sendGet(handlerSP,params,mContext);
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            try {
                refreshLayout.autoRefresh();
            } catch (Exception e) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                },600);
                e.printStackTrace();
            }
        }
    }
}
