/*
 * Shows a pull-to-refresh list of records, loaded page by page with NetZHB.sendGetJltzCx for the
 * fixed code "40" and the num given to newInstance. A refresh resets pageNum to 1 and isDown to
 * false and asks for page 1, and a good reply replaces the list. A load-more asks for pageNum + 1
 * and appends to the list. The reply callback parses the JSON with Gson into SYTdjlBean, sets
 * isDown on the last page and steps pageNum back on error. The list loads when the view is created
 * and again each time the fragment becomes visible to the user.
 */
package com.galvefen.moible.gyrc_ee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.ResumeNewAdapter;
import com.galvefen.moible.gyrc_ee.bean.SYTdjlBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResumeInappropriateFragment extends Fragment {
    private Context mContext = null;
    private ResumeNewAdapter mAdapter;
    /**
     * This list is shared with mAdapter. A good refresh clears it in place, each page adds to it,
     * and notifyDataSetChanged then redraws.
     */
    private List<SYTdjlBean.ReturnDataBean.JltzsBean> mList = new ArrayList<>();
    private ListView mListView;
    private TextView mEmpty;
    private RefreshLayout refreshLayout;
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Sent as the last argument of each sendGetJltzCx request. newInstance sets it, and onCreate
     * reads it back from the arguments.
     */
    private String num;
    private int pageSize = 10;
    private int pageNums = 1;
    /**
     * The last page asked for. onLoadmore raises it before sending, and the error callback lowers
     * it again, so the next load-more asks for a failed page again.
     */
    public int pageNum = 1;
    /**
     * True once the last page has arrived. onLoadmore then only stops the indicator and shows a
     * toast, and sends no request.
     */
    public boolean isDown = false;

    /**
     * num is also kept in the arguments Bundle, so a fragment re-created by the system gets it
     * back in onCreate.
     */
    public static ResumeInappropriateFragment newInstance(String num) {
        ResumeInappropriateFragment fragment = new ResumeInappropriateFragment();
        fragment.num = num;
        Bundle args = new Bundle();
        args.putString("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        if (getArguments() != null) {
            num = getArguments().getString("num");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_resume, container, false);
        initView(view);
        // Starts a refresh for each new view, which runs onRefresh and loads page 1.
        refreshLayout.autoRefresh();
        return view;
    }

    /**
     * Asks for one page of 10 rows. isTrue marks a refresh, whose good result replaces the list
     * instead of adding to it.
     */
    private void netJltz(int pageNum, final boolean isTrue) {
        Handler netHandler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject object) {
                SYTdjlBean xjlBean = new Gson().fromJson(object.toString(), SYTdjlBean.class);
                // The check is skipped when either count is 0, so an empty result never sets
                // isDown. The divisor 10 matches the page size sent below. For example, startNum
                // 20 with pageCount 3 gives 20 / 10 + 1 = 3, the last page.
                if (xjlBean.getPageCount() != 0 && xjlBean.getRowsCount() != 0) {
                    if (xjlBean.getStartNum() / 10 + 1 == xjlBean.getPageCount()) {

                        isDown = true;
                    }
                }
                // Rows change only when executeResult is "1". Any other result, even on a refresh,
                // leaves the current list as it was.
                if ("1".equals(xjlBean.getReturnData().getExecuteResult())) {
                    if (isTrue) {
                        mList.clear();
                    }
                    mList.addAll(xjlBean.getReturnData().getJltzs());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netEnd(JSONObject object) {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(JSONObject object) {
                // Here pageNum is this request's page, not the field. Page 1 is never lowered, so
                // the field stays at least 1.
                if (pageNum > 1) {
                    ResumeInappropriateFragment.this.pageNum = pageNum - 1;
                }
            }
        });
        NetZHB.sendGetJltzCx(nu, netHandler, mContext, pageNum, 10, "40", num);

    }

    protected void initView(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mListView = (ListView) view.findViewById(R.id.lv_message);
        mEmpty = (TextView) view.findViewById(R.id.tv_empty);
        initEvent();
    }


    private void initEvent() {
        mListView.setEmptyView(mEmpty);
        mAdapter = new ResumeNewAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                isDown = false;
                pageNum = 1;

                netJltz(pageNum, true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                if (isDown) {
                    refreshLayout.finishLoadmore();
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                } else {
                    // Raised before the request is sent. The error callback lowers it back if this
                    // page fails.
                    pageNum++;
                    netJltz(pageNum, false);
                }

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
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
                }, 600);

                e.printStackTrace();
            }
        }
    }
}
