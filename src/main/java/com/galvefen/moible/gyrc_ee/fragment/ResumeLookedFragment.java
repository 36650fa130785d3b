/*
 * Shows a pull-to-refresh list of records, loaded page by page with xUtils RequestParams carrying
 * PageNum, PageSize and jlzt "20", sent through NetUtil.sendGet and parsed by hand into JltzsBean
 * rows. pageNums moves only when a page arrives. Load-more asks for pageNums + 1, and a good reply
 * stores the page it answered. A refresh asks for page 1, and that reply clears mList before rows
 * are added. onResume starts a refresh each time, so the list reloads whenever the fragment comes
 * back.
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
import com.galvefen.moible.gyrc_ee.adapter.ResumeNotifiedAdapter;
import com.galvefen.moible.gyrc_ee.bean.JltzsBean;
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

public class ResumeLookedFragment extends Fragment {
    private Context mContext = null;
    private ResumeNotifiedAdapter mAdapter;
    /**
     * Handed to mAdapter when it is built. It is cleared in place for page 1 and added to for
     * later pages, and the adapter shows each change after notifyDataSetChanged.
     */
    private List<JltzsBean> mList = new ArrayList<>();
    private ListView mListView;
    private TextView mEmpty;
    private NetUtil nu = NetUtil.getNetUtil();
    private RefreshLayout refreshLayout;
    private int pageSize = 10;
    /**
     * Number of the last page that arrived. The request for the next page is worked out from it.
     */
    private int pageNums = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_resume, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mListView = (ListView) view.findViewById(R.id.lv_message);
        mEmpty = (TextView) view.findViewById(R.id.tv_empty);
        initEvent();
    }


    /**
     * pageNum stays a string for the request body and is parsed again for each check in the
     * handler.
     */
    private void loadNetData(final String pageNum, String pageSize, String type) {
        Log.i("TAG", "===loadNetData: " + pageNum);
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "xx/xx/jltzCx");
        params.addBodyParameter("PageNum", pageNum);
        params.addBodyParameter("PageSize", pageSize);
        params.addBodyParameter("jlzt", type);
        // The Handler is built without a Looper, so it handles the reply on the thread that called
        // loadNetData. msg.obj is expected to hold the response JSONObject.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("===success_result", obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // Both indicators stop on a "success" state before any parsing, so a
                        // JSONException below still ends the spinner.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        // returnData is read as text and parsed again. This accepts it whether the
                        // server sends a nested object or a JSON-encoded string.
                        JSONObject returnData = new JSONObject(obj.getString("returnData"));
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            // For example, pageCount 2 with page "3" asked for goes to the else
                            // branch and adds nothing.
                            if ((Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum))) {
                                if (Integer.parseInt(pageNum) == 1) {
                                    mList.clear();
                                    pageNums = 1;
                                }
                                // Records the page just added, so the next load-more asks for the
                                // one after it.
                                pageNums = Integer.parseInt(pageNum);
                                JSONArray jsonArray = returnData.getJSONArray("jltzs");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject info = jsonArray.getJSONObject(i);
                                    JltzsBean bean = new JltzsBean();
                                    bean.setDwxx_id(info.optString("dwxx_id"));
                                    bean.setGrjl_id(info.optString("grjl_id"));
                                    bean.setJlly(info.optString("jlly"));
                                    bean.setSctxlj(info.optString("sctxlj"));
                                    bean.setTdjl_id(info.optString("tdjl_id"));
                                    bean.setTdrq(info.optString("tdrq"));
                                    bean.setTxfwdmc(info.optString("txfwdmc"));
                                    bean.setTxkhdmc(info.optString("txkhdmc"));
                                    bean.setYhxm(info.optString("yhxm"));
                                    bean.setZwmc(info.optString("zwmc"));
                                    mList.add(bean);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Pins the counter to the last page. Each further load-more asks
                                // for pageCount + 1 again and shows the same toast.
                                pageNums = Integer.parseInt(obj.getString("pageCount"));
                                Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // pageNums is left unchanged here, so the next load-more asks for the
                            // same page again.
                            Toast.makeText(mContext, returnData.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A state other than "success" also leaves pageNums alone. Only the indicators
                    // stop and the server's "msg" is shown.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, params, mContext);
    }

    private void initEvent() {
        mListView.setEmptyView(mEmpty);
        mAdapter = new ResumeNotifiedAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1. pageNums is reset only once that page arrives.
                loadNetData("1", pageSize + "", "20");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // pageNums 1 sends page "2"; pageNums advances only when that page arrives.
                loadNetData("" + (pageNums + 1), pageSize + "", "20");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 on each resume, including the first, since onCreateView does not start a
        // load.
        refreshLayout.autoRefresh();
    }
}
