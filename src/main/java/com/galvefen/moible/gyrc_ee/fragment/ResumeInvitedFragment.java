/*
 * Shows a pull-to-refresh list of records, loaded page by page with xUtils RequestParams carrying
 * PageNum, PageSize and jlzt "30", and sent through NetUtil.sendGet. Each reply reaches a Handler
 * built in loadNetData, which parses the JSON by hand into JltzsBean rows and adds them to mList,
 * the list the adapter reads. pageNums holds the page counter. Load-more raises it before sending,
 * and a short or failed reply sets it back. Each onResume starts a refresh, so the list is rebuilt
 * from page 1 whenever the fragment comes back to the front.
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

public class ResumeInvitedFragment extends Fragment {
    private Context mContext = null;
    private ResumeNotifiedAdapter mAdapter;
    /**
     * Handed to mAdapter when it is built. New rows are added here and shown by
     * notifyDataSetChanged.
     */
    private List<JltzsBean> mList = new ArrayList<>();
    private ListView mListView;
    private TextView mEmpty;
    private RefreshLayout refreshLayout;
    private NetUtil           nu   = NetUtil.getNetUtil();
    /**
     * The page size sent on load-more. A refresh sends the literal "10".
     */
    private int pageSize = 10;
    /**
     * The last page asked for. onLoadmore raises it before the call, so from 1 the first load-more
     * asks for page 2.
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
        refreshLayout=(RefreshLayout)view.findViewById(R.id.refreshLayout);
        mListView = (ListView) view.findViewById(R.id.lv_message);
        mEmpty = (TextView) view.findViewById(R.id.tv_empty);
        initEvent();
    }

    /**
     * pageNum stays a string for the request body and is parsed again for each comparison in the
     * handler. pageSize and type go into the body as given.
     */
    private void loadNetData(final String pageNum, String pageSize , String type){
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "xx/xx/jltzCx");
        params.addBodyParameter("PageNum", pageNum);
        params.addBodyParameter("PageSize", pageSize);
        params.addBodyParameter("jlzt", type);
        // The Handler is built without a Looper, so it handles the reply on the thread that called
        // loadNetData. msg.obj is expected to hold the response JSONObject.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result---++",obj.toString());
                // Only a "state" of "success", in any letter case, counts. optString gives an
                // empty string when the key is missing, which falls to the failure branch.
                if (obj.optString("state").equalsIgnoreCase("success")){
                    // Both indicators are finished whichever was running, on any state.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    try {
                        JSONObject returnData = obj.getJSONObject("returnData");
                        if(returnData.getString("executeResult").equalsIgnoreCase("1")) {
                            // Rows are added only when the page asked for is within pageCount. For
                            // example, pageCount 3 with page "4" asked for goes to the else branch
                            // and adds nothing.
                            if ((Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum))) {
                                // Page 1 comes from a refresh, so the old rows are dropped and the
                                // counter restarts before the new page is added.
                                if (Integer.parseInt(pageNum) == 1) {
                                    mAdapter.clearAll();
                                    pageNums = 1;
                                }
                                JSONArray jsonArray = returnData.getJSONArray("jltzs");
                                // Each field is read with optString, so a missing key gives an
                                // empty string instead of throwing.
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
                            }else{
                                // Past the last page the counter is pinned to pageCount. The next
                                // load-more then asks for pageCount + 1 again and gets the same
                                // toast.
                                pageNums = Integer.parseInt(obj.getString("pageCount"));

                                Toast.makeText(mContext,"已无更多数据",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Any executeResult other than "1" shows the server's message; page 1
                            // drops the old rows, a later page puts the counter back.
                            if (Integer.parseInt(pageNum) == 1) {
                                mAdapter.clearAll();
                            } else {
                                pageNums = Integer.parseInt(pageNum) - 1;
                            }
                            Toast.makeText(mContext,returnData.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // When the state is not "success", only pages after the first roll the counter
                    // back, so load-more asks for the same page again.
                    if (Integer.parseInt(pageNum) > 1) {
                        pageNums = Integer.parseInt(pageNum) - 1;
                    }
                    Toast.makeText(mContext,obj.optString("msg"),Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler,params,mContext);
    }




    private void initEvent() {
        mListView.setEmptyView(mEmpty);
        mAdapter = new ResumeNotifiedAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with size "10" and code "30". pageNums is reset
                // only once that page arrives.
                loadNetData("1", "10","30");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter moves before the reply comes. The handler puts it back if the page
                // is past pageCount or the request fails.
                loadNetData(""+ (++pageNums),""+pageSize,"30");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, including the first, since onCreateView starts no load of its
        // own.
        refreshLayout.autoRefresh();
    }
}
