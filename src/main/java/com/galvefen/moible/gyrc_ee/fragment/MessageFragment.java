/*
 * Shows one category of messages in a RecyclerView under a SmartRefreshLayout; the category comes
 * from checkedNum, set through newInstance and kept in the arguments. initData maps checkedNum to
 * a message type code and netMsg fetches it, and each reply replaces the whole contents of beans,
 * which the adapter shares. Pull-to-refresh reloads page 1, and load-more only stops its indicator
 * and shows a toast. For type "80", a reply handled by success is followed by hadRead.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.MsgAdapter;
import com.galvefen.moible.gyrc_ee.bean.MyMsgBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class MessageFragment extends Fragment {

    private Context mContext = getActivity();
    private RecyclerView rv_recycler_view;
    private MsgAdapter mAdapter;
    /**
     * Stays -1 until set; with -1, initData matches no case and sends nothing.
     */
    private int checkedNum = -1;

    private SmartRefreshLayout refreshLayout;
    public List<MyMsgBean.ReturnDataBean.ResultBean> beans;
    public boolean isFirstInit = true;

    /**
     * checkedNum is stored both in the field and in the arguments, so onCreate can read it back
     * when the fragment is recreated from its arguments.
     */
    public static MessageFragment newInstance(int checkedNum) {
        MessageFragment fragment = new MessageFragment();
        fragment.isFirstInit = true;
        fragment.checkedNum = checkedNum;
        Bundle args = new Bundle();
        args.putInt("checkedNum", checkedNum);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default when the key is absent.
            checkedNum = getArguments().getInt("checkedNum", checkedNum);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        initView(view);
        // Category 0 requests "80" here; the other categories are requested by initView's auto
        // refresh through initData.
        if (checkedNum == 0) {
            // No refresh indicator runs for this first request; netEnd checks isRefreshing before
            // finishing one.
            netMsg("80", pageNum);
        }
        return view;
    }

    private void initView(View view) {
        rv_recycler_view = view.findViewById(R.id.rv_recycler_view_msg);
        refreshLayout = view.findViewById(R.id.refreshLayout_msg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_recycler_view.setLayoutManager(layoutManager);
        // A CopyOnWriteArrayList, because the adapter constructor receives the list cast to that
        // type; beans is replaced on each onCreateView.
        beans = new CopyOnWriteArrayList<>();
        mAdapter = new MsgAdapter((CopyOnWriteArrayList<MyMsgBean.ReturnDataBean.ResultBean>) beans, getContext(), checkedNum);
        // Listeners are set before autoRefresh below, so that the refresh reaches onRefresh and
        // initData.
        reFreshAndLoadMore();
        rv_recycler_view.setAdapter(mAdapter);
        if (checkedNum != 0 ) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * Maps checkedNum 0 to 7 onto type codes: 0 gives "80" and 1 to 7 give "10" to "70", so for
     * example 3 gives "30"; any other value sends nothing.
     */
    public void initData(int pageNum) {
        switch (checkedNum) {
            case 0:
                netMsg("80", pageNum);
                break;
            case 1:
                netMsg("10", pageNum);
                break;
            case 2:
                netMsg("20", pageNum);
                break;
            case 3:
                netMsg("30", pageNum);
                break;
            case 4:
                netMsg("40", pageNum);
                break;
            case 5:
                netMsg("50", pageNum);
                break;

            case 6:
                netMsg("60", pageNum);
                break;

            case 7:
                netMsg("70", pageNum);
                break;
            default:
                break;
        }
    }

    //刷新加载
    public boolean isDown = false;
    public int pageNum = 1;

    public void reFreshAndLoadMore() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                isDown = false;
                pageNum = 1;
                initData(pageNum);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout layout) {
                // Load-more sends no request: it stops the indicator right away and shows the
                // no-more-data toast.
                refreshLayout.finishLoadmore();
                ToastUtils.showToast(getContext(), "没有更多数据了");

            }
        });
    }


    private NetUtil nu = NetUtil.getNetUtil();

    //未读消息
    private void netWeiDuMsg(int pageCount) {
        // Clears beans, then fetches through NetZHB.sendGetWeiDuMsgCx with the page and 1000. On
        // executeResult "1" it passes beans.size() to MyString.setXXTS.
        Handler mHandler = NetZHB.NetHandler(getContext(), new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject obj) {
                beans.clear();
                try {
                    if (obj.getJSONObject("returnData").optString("executeResult").equalsIgnoreCase("1")) {
                        MyMsgBean myMsgBean = new Gson().fromJson(obj.toString(), MyMsgBean.class);
                        if (myMsgBean.getPageCount() != 0 && myMsgBean.getRowsCount() != 0) {
                            // Integer division gives the current page. Example: startNum 20 gives
                            // 20/10+1 = 3, so with pageCount 3 isDown is set; startNum 15 gives
                            // page 2.
                            if (myMsgBean.getStartNum() / 10 + 1 >= myMsgBean.getPageCount()) {
                                isDown = true;
                            }
                        }
                        MyString.setXXTS(beans.size() + "");
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void netEnd(JSONObject obj) {
                // Runs after each reply; marks the first load as done and stops whichever
                // indicator is active.
                isFirstInit=false;
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(JSONObject obj) {

            }
        });
        NetZHB.sendGetWeiDuMsgCx(nu, mHandler, getContext(), pageCount, 1000);
    }

    /**
     * 查看后改变已读状态
     */
    private void hadRead() {
        // Posts czlx=1 to dwxxwdBc. On success it only checks that returnData can be read; any
        // other state shows a network error toast.
        String url = URLConfig.BASE_URL + "dwxxts/dwxxts/dwxxwdBc";
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("czlx", "1");
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {
                    try {
                        result.getJSONObject("returnData");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), "网络异常请稍后重试", Toast.LENGTH_SHORT).show();

                }


            }

        };
        nu.sendPost(mHandler, params, mContext);
    }

    /**
     * 查询消息
     *
     * @param xxlxs 消息类型
     * @param pageCount
     */
    private void netMsg(String xxlxs, int pageCount) {
        Handler mHandler = NetZHB.NetHandler(getContext(), new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject obj) {

                // beans is cleared before parsing, so every reply, including an error, replaces
                // the list rather than adding a page.
                beans.clear();
                try {
                    if (obj.getJSONObject("returnData").optString("executeResult").equalsIgnoreCase("1")) {
                        MyMsgBean myMsgBean = new Gson().fromJson(obj.toString(), MyMsgBean.class);
                        if (myMsgBean.getPageCount() != 0 && myMsgBean.getRowsCount() != 0) {
                            if (myMsgBean.getStartNum() / 10 + 1 >= myMsgBean.getPageCount()) {
                                isDown = true;
                            }
                        }
                        beans.addAll(myMsgBean.getReturnData().getResult());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Reached whatever executeResult was, unless reading returnData threw, so
                    // hadRead follows every readable type-"80" reply.
                    if (xxlxs.equalsIgnoreCase("80")) {
                        hadRead();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void netEnd(JSONObject obj) {
                isFirstInit=false;
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(JSONObject obj) {

            }
        });
        // pageCount is the page number to request; 1000 is passed on to NetZHB as given.
        NetZHB.sendGetMsgCx(nu, mHandler, getContext(), xxlxs, pageCount, 1000);
    }

    @Override
    public void onResume() {
        // Only calls super; no reload starts on resume.
        super.onResume();
    }
}
