/*
 * Shows a pull-to-refresh list loaded with NetZHB.sendGetJltzCx for the fixed code "10" and the
 * num from newInstance. Replies go through NetZHB.NetHandler2 and are parsed with Gson into
 * SYTdjlBean. A refresh resets pageNum and isDown and replaces the list. A load-more raises
 * pageNum and appends, unless isDown shows the last page has arrived. The list loads on each
 * onResume through Refresh, which other code can also call. The empty text is forced into view
 * when a reply reports "0" or the list ends up empty.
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

public class ResumeNewFragment extends Fragment {
    private Context mContext = null;
    private ResumeNewAdapter mAdapter;
    /**
     * Handed to mAdapter. It is cleared in place on refresh and added to by each page.
     */
    private List<SYTdjlBean.ReturnDataBean.JltzsBean> mList = new ArrayList<>();
    private ListView mListView;
    private TextView mEmpty;
    private RefreshLayout refreshLayout;
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Set only in onCreate from the arguments, so it stays null for a fragment built without
     * newInstance.
     */
    private String num;
    private int pageSize = 10;
    private int pageNums = 1;
    /**
     * The last page asked for. onLoadmore raises it before sending, and the error callback lowers
     * it when a later page fails.
     */
    public int pageNum = 1;
    /**
     * Set once startNum shows the last page. Only onRefresh clears it.
     */
    public boolean isDown = false;

    /**
     * num is kept in the arguments Bundle and read back in onCreate.
     */
    public static ResumeNewFragment newInstance(String num) {
        ResumeNewFragment fragment = new ResumeNewFragment();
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
        return view;
    }


    private void netJltz(int pageNum, final boolean isTrue) {
        Handler netHandler = NetZHB.NetHandler2(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject object) {
                // On a refresh the old rows are dropped before the result is checked, so a refresh
                // whose executeResult is not "1" leaves the list empty.
                if (isTrue) {
                    mList.clear();
                }
                SYTdjlBean xjlBean = new Gson().fromJson(object.toString(), SYTdjlBean.class);
                // The divisor 10 matches the page size sent below. For example, startNum 30 with
                // pageCount 4 gives 30 / 10 + 1 = 4, the last page. Zero counts skip the check.
                if (xjlBean.getPageCount() != 0 && xjlBean.getRowsCount() != 0) {
                    if (xjlBean.getStartNum() / 10 + 1 == xjlBean.getPageCount()) {

                        isDown = true;
                    }
                }
                if ("1".equals(xjlBean.getReturnData().getExecuteResult())) {
                    mList.addAll(xjlBean.getReturnData().getJltzs());
                    mAdapter.notifyDataSetChanged();

                }
                // A "0" result hides the list and shows the empty text directly, on top of the
                // empty view set in initEvent.
                if ("0".equals(xjlBean.getReturnData().getExecuteResult())) {
                    mListView.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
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
                // When a request ends with no rows in the list, the list view is hidden and the
                // empty text shown.
                if (mList.size() <= 0) {
                    mListView.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void error(JSONObject object) {
                // Uses this request's page, not the field. Page 1 is never lowered, so the field
                // stays at least 1.
                if (pageNum > 1) {
                    ResumeNewFragment.this.pageNum = pageNum - 1;
                }
            }
        });
        NetZHB.sendGetJltzCx(nu, netHandler, mContext, pageNum, 10, "10", num);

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
                    pageNum++;
                    netJltz(pageNum, false);
                }

            }
        });

    }

    /**
     * Starts a refresh only once the view exists. Before onCreateView, refreshLayout is null and
     * the call does nothing.
     */
    public void Refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        Refresh();
    }
}
