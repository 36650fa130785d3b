/*
 * Shows one news tab: a paged vertical article list and, for category tabs, a horizontal row of
 * sub-categories above it. The title and parent category number come from the arguments set by
 * newInstance, and the title alone decides between the recommended feed and the category flow. A
 * category tab loads its sub-categories first. The first sub-category becomes sonNum, or the
 * parent number does when none come back, and articles for it are then requested. Each response
 * reaches a Handler bound to the calling thread's Looper and writes into the shared dataList and
 * pageNums, then ends both refresh indicators.
 */
package com.galvefen.moible.gyrc_ee.fragment.zx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.adapter.zx.NewsListAdapter;
import com.galvefen.moible.gyrc_ee.adapter.zx.NewsLittleAdapter;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsListBean;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsLittleListBean;
import com.galvefen.moible.gyrc_ee.fragment.BaseLazyLoadFragment;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FragmentContent extends BaseLazyLoadFragment {
    /**
     * Argument keys written by newInstance and read back when the view is created.
     */
    private static final String KEY = "title";
    private static final String FATHERNUM = "num";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout sl_content;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_little_content)
    RecyclerView rv_little_content;
    @BindView(R.id.linearlayout_nodata)
    LinearLayout linearlayout_nodata;

    private Unbinder unbinder;
    private View view;
    private String title;
    private String strFatherNum;

    /**
     * Articles shown in rv_content; the recommended and category requests both clear and append to
     * this one list.
     */
    private List<NewsListBean.ReturnDataBean.ZxsBean> dataList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;

    /**
     * Replaced by each successful sub-category response rather than appended to.
     */
    private List<NewsLittleListBean.ReturnDataBean.ZlxlbBean> littleList = new ArrayList<>();
    private NewsLittleAdapter newsLittleAdapter;

    private NetUtil netUtil = NetUtil.getNetUtil();

    /**
     * Null until sub-categories have loaded; while it is null, refresh and load-more request
     * sub-categories again instead of articles.
     */
    private String sonNum = null;
    /**
     * Page of the latest article request, shared by both feeds; load-more increments it before
     * sending and a failed page rolls it back.
     */
    private int pageNums = 1;
    private int pageSize = 10;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with no parent, so container is not used.
        View view = View.inflate(getActivity(), R.layout.fragment_content, null);
        unbinder = ButterKnife.bind(this, view);

        // Throws a NullPointerException when no arguments were set, so the fragment has to be
        // created through newInstance.
        title = getArguments().getString(KEY);
        strFatherNum = getArguments().getString(FATHERNUM);

        return view;
    }
    @Override
    public void initEvent() {
        // Needs the views bound in initView; the handlers below mutate dataList and then call
        // notifyDataSetChanged on this adapter.
        rv_content.setHasFixedSize(true);
        newsListAdapter = new NewsListAdapter(dataList, getActivity());
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_content.setAdapter(newsListAdapter);
        rv_content.setItemAnimator(new DefaultItemAnimator());
    }
    @Override
    public void onLazyLoad() {
        // The first load of a category tab fetches only sub-categories; their handler then
        // requests the first page of articles.
        if (title.equals("推荐资讯")) {
            toGetNewsLikeList("dwapp/zx/cnxh/cnxhzxlbCx", 1, pageSize + "");
        } else {
            toGetNewsLittleData("dwapp/zx/xxzx/zlxlbCx", strFatherNum, 1, pageSize + "");
        }

        //下拉刷新
        sl_content.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (title.equals("推荐资讯")) {
                    toGetNewsLikeList("dwapp/zx/cnxh/cnxhzxlbCx", 1, pageSize + "");
                } else if (sonNum == null) {
                    toGetNewsLittleData("dwapp/zx/xxzx/zlxlbCx", strFatherNum, 1, pageSize + "");
                } else {
                    toGetNewsList("dwapp/zx/xxzx/xxzxlbCx", 1, pageSize + "", sonNum);
                }
            }
        });

        //上拉加载
        sl_content.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (title.equals("推荐资讯")) {
                    toGetNewsLikeList("dwapp/zx/cnxh/cnxhzxlbCx", ++pageNums, pageSize + "");
                } else if (sonNum == null) {
                    toGetNewsLittleData("dwapp/zx/xxzx/zlxlbCx", strFatherNum, 1, pageSize + "");
                } else {
                    toGetNewsList("dwapp/zx/xxzx/xxzxlbCx", ++pageNums, pageSize + "", sonNum);
                }
            }
        });
    }

    /**
     * 资讯列表
     */
    private void toGetNewsList(String urlStr, final int pageNum, String pageSize, String zxlx) {
        // Sends pageNum, pageSize, the sub-category number as zxlxbh and the parent number as
        // flxbh.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + urlStr);
        params.addBodyParameter("pageNum", pageNum + "");
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("zxlxbh", zxlx);
        params.addBodyParameter("flxbh", strFatherNum);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // The handler expects message.obj to be the parsed response JSONObject.
                JSONObject json = (JSONObject) message.obj;
                Log.i("===success_result", json.toString());
                // ButterKnife nulls the bound views in onDestroy, so a response that arrives after
                // that is dropped here.
                if (sl_content == null) {
                    return;
                }
                if (json.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject object = json.getJSONObject("returnData");
                        // Page 1 replaces the list, and the list is cleared even when the response
                        // then reports no data.
                        if (pageNum == 1) {//第一次请求数据
                            dataList.clear();
                            newsListAdapter.notifyDataSetChanged();
                            pageNums = 1;//重置页码
                        }
                        // executeResult is read from returnData, while pageCount below comes from
                        // the top level of the response.
                        String executeResult = object.getString("executeResult");
                        if (executeResult.equalsIgnoreCase("1")) {//有数据
                            sl_content.setVisibility(View.VISIBLE);
                            linearlayout_nodata.setVisibility(View.GONE);

                            //判断请求的页码是否已超过总页数
                            if (Integer.parseInt(json.getString("pageCount")) >= pageNum) {
                                Gson gson = new Gson();
                                NewsListBean orderBean = gson.fromJson(json.toString(), NewsListBean.class);
                                dataList.addAll(orderBean.getReturnData().getZxs());
                                newsListAdapter.notifyDataSetChanged();
                                // Set again on every appended page; it reads dataList at click
                                // time, so a position refers to the current list.
                                newsListAdapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                        intent.putExtra("newsId", dataList.get(position).getZx_id());
                                        List<NewsListBean.ReturnDataBean.ZxsBean.FmtpBean> fmtpBeanList = dataList.get(position).getFmtp();
                                        if (fmtpBeanList != null && fmtpBeanList.size() > 0) {
                                            // The cover path and file name are joined with no
                                            // separator; no iconUrl extra is sent when the article
                                            // has no cover image.
                                            intent.putExtra("iconUrl",fmtpBeanList.get(0).getFmtplj() + fmtpBeanList.get(0).getFmtpfwdmc());
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {//无数据
                            // With no data, the refresh layout is swapped for the empty-state
                            // view.
                            sl_content.setVisibility(View.GONE);
                            linearlayout_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//接口错误提示语
                    // Restores the previous page so the next load-more asks for the same page
                    // again; if page 3 fails, pageNums goes back to 2.
                    if (pageNum > 1) {
                        pageNums = pageNum - 1;
                    }
                    try {
                        // getString throws when msg is absent; the exception is printed and no
                        // toast appears.
                        Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                sl_content.finishRefresh();
                sl_content.finishLoadmore();
            }
        };
        netUtil.sendGet(handler, params, getActivity());
    }

    /**
     * 推荐资讯列表
     */
    private void toGetNewsLikeList(String urlStr, final int pageNum, String pageSize) {
        // Works like the category article request but sends only the paging parameters, and its
        // response fills the same dataList and pageNums in the same way.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + urlStr);
        params.addBodyParameter("pageNum", pageNum + "");
        params.addBodyParameter("pageSize", pageSize);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                JSONObject json = (JSONObject) message.obj;
                Log.i("===success_like", json.toString());
                if (sl_content == null) {
                    return;
                }
                if (json.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject object = json.getJSONObject("returnData");
                        if (pageNum == 1) {//第一次请求数据
                            dataList.clear();
                            newsListAdapter.notifyDataSetChanged();
                            pageNums = 1;//重置页码
                        }
                        String executeResult = object.getString("executeResult");
                        if (executeResult.equalsIgnoreCase("1")) {//有数据
                            sl_content.setVisibility(View.VISIBLE);
                            linearlayout_nodata.setVisibility(View.GONE);

                            //判断请求的页码是否已超过总页数
                            if (Integer.parseInt(json.getString("pageCount")) >= pageNum) {
                                Gson gson = new Gson();
                                NewsListBean orderBean = gson.fromJson(json.toString(), NewsListBean.class);
                                dataList.addAll(orderBean.getReturnData().getZxs());
                                newsListAdapter.notifyDataSetChanged();
                                newsListAdapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                        intent.putExtra("newsId", dataList.get(position).getZx_id());
                                        List<NewsListBean.ReturnDataBean.ZxsBean.FmtpBean> fmtpBeanList = dataList.get(position).getFmtp();
                                        if (fmtpBeanList != null && fmtpBeanList.size() > 0) {
                                            intent.putExtra("iconUrl",fmtpBeanList.get(0).getFmtplj() + fmtpBeanList.get(0).getFmtpfwdmc());
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), "已无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {//无数据
                            sl_content.setVisibility(View.GONE);
                            linearlayout_nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//接口错误提示语
                    // A failed refresh (page 1) leaves pageNums unchanged; only later pages roll
                    // back.
                    if (pageNum > 1) {
                        pageNums = pageNum - 1;
                    }
                    try {
                        Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                sl_content.finishRefresh();
                sl_content.finishLoadmore();
            }
        };
        netUtil.sendGet(handler, params, getActivity());
    }

    /**
     * 资讯小类
     */
    private void toGetNewsLittleData(String urlStr, String strFatherNum, final int pageNum, final String pageSize) {
        // Both callers pass page 1 and the parent number; this parameter shadows the field of the
        // same name.
        RequestParams params = new RequestParams(URLConfig.BASE_IP + urlStr);
        params.addBodyParameter("flxbh", strFatherNum);
        params.addBodyParameter("pageNum", pageNum + "");
        params.addBodyParameter("pageSize", pageSize);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                JSONObject json = (JSONObject) message.obj;
                Log.i("===success_newsLittle", json.toString());
                if (sl_content == null) {
                    return;
                }
                if (json.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // The result is discarded; the call throws JSONException when returnData
                        // is missing, which skips straight to the catch.
                        json.getJSONObject("returnData");
                        Gson gson = new Gson();
                        NewsLittleListBean newsLittleBean = gson.fromJson(json.toString(), NewsLittleListBean.class);
                        // The click listener below reads this field, so it indexes the list from
                        // the most recent response.
                        littleList = newsLittleBean.getReturnData().getZlxlb();
                        if (littleList.size() > 0) {
                            rv_little_content.setVisibility(View.VISIBLE);
                            sl_content.setVisibility(View.VISIBLE);
                            linearlayout_nodata.setVisibility(View.GONE);

                            // The first sub-category starts out selected, matching
                            // setSelectPosition(0), and is the target of the article request
                            // below.
                            sonNum = littleList.get(0).getZlxbh();

                            //横向滑动的资讯小类
                            LinearLayoutManager manager  = new LinearLayoutManager(getActivity().getApplicationContext());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_little_content.setLayoutManager(manager);
                            newsLittleAdapter = new NewsLittleAdapter(littleList, getActivity());
                            newsLittleAdapter.setSelectPosition(0);
                            rv_little_content.setAdapter(newsLittleAdapter);
                            newsLittleAdapter.setOnItemClickListener(new NewsLittleAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Choosing a sub-category resets paging to page 1 and stores
                                    // its number in sonNum, so later refresh and load-more follow
                                    // it.
                                    sl_content.autoRefresh();
                                    pageNums = 1;
                                    newsLittleAdapter.setSelectPosition(position);
                                    newsLittleAdapter.notifyDataSetChanged();
                                    sonNum = littleList.get(position).getZlxbh();
                                    toGetNewsList("dwapp/zx/xxzx/xxzxlbCx", pageNums, pageSize + "", littleList.get(position).getZlxbh());
                                }
                            });
                        } else {
                            // With no sub-categories, rv_little_content keeps its visibility and
                            // articles are requested for the parent category itself.
                            sl_content.setVisibility(View.VISIBLE);
                            sl_content.autoRefresh();
                            linearlayout_nodata.setVisibility(View.GONE);

                            // FragmentContent.this reads the field rather than the shadowing
                            // parameter; the two hold the same value when called from this class.
                            sonNum = FragmentContent.this.strFatherNum;
                        }
                        // Both branches leave sonNum non-null, so later refresh and load-more go
                        // to the article list; page 1 also clears dataList.
                        pageNums = 1;
                        toGetNewsList("dwapp/zx/xxzx/xxzxlbCx", pageNums, pageSize + "", sonNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//接口错误提示语
                    try {
                        // No page rollback is needed here, because this request is always for page
                        // 1.
                        Toast.makeText(getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Ends the indicators for this response; the article request started above ends
                // them again when it answers.
                sl_content.finishRefresh();
                sl_content.finishLoadmore();
            }
        };
        netUtil.sendGet(handler, params, getActivity());
    }

    /**
     * Only a title equal to 推荐资讯 selects the recommended feed; any other title is treated as a
     * category and strFatherNum is sent as flxbh.
     */
    public static FragmentContent newInstance(String title, String strFatherNum) {
        FragmentContent fragment = new FragmentContent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putString(FATHERNUM, strFatherNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Afterwards the bound views are null, which the response handlers check for; unbinding a
        // second time throws.
        unbinder.unbind();
    }
}
