/*
 * Shows four server-loaded lists behind one radio-group tab bar, each list inside its own
 * SwipeRefreshLayout. onCreateView calls inittitle first, which wires the tab listener that swaps
 * visibility and text colours. It then calls initListView, which creates the backing lists,
 * adapters, row-click and scroll listeners, and selects the starting tab. onResume calls refresh,
 * which fires four NetUtil.sendGet requests. Each request gets its own Handler that parses the
 * JSON reply, replaces the rows of one list and notifies that list's adapter. The backing lists
 * are shared by the handlers, the adapters, the click listeners and the tab listener.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.adapter.JobFireAdapter;
import com.galvefen.moible.gyrc_ee.adapter.JobOnlineAdapter;
import com.galvefen.moible.gyrc_ee.adapter.NewsAdapter;
import com.galvefen.moible.gyrc_ee.bean.JobFire;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandsomListBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class BottomFragment4 extends Fragment {

    /**
     * Set in onCreate and then used as the context for every toast and every sendGet call.
     */
    private Context mContext = null;
    /**
     * Shared network helper that all four loaders send their requests through.
     */
    private NetUtil netUtil = NetUtil.getNetUtil();
    private RetrofitManager retrofitManager = RetrofitManager.getInstance();

    private ListView lv_zph, lv_xyzph, lv_xw, lv_online, lv_online_gxwlzph;

    /**
     * Each swipe layout wraps one list. Its enabled flag is switched by that list's scroll
     * listener, so a pull starts a refresh only when the list is at its very top.
     */
    private SwipeRefreshLayout mSwipeLayout_zph, mSwipeLayout_xw, mSwipeLayout_xyzph, mSwipeLayout_online, mSwipeLayout_gxwlzph;

    private JobFireAdapter zphAdapter;
    private JobOnlineAdapter onlineAdapter;
    /**
     * Both the xw and xyzph lists use NewsAdapter over the same bean type, and differ only in
     * which backing list they get.
     */
    private NewsAdapter xwAdapter, xyzphAdapter;

    private RadioGroup rg_zx;

    private RadioButton rb_zph, rb_xw, rb_xyzph, rb_online, rb_gxwlzph;

    /**
     * These lists are created empty in initListView. They are then only changed in place, by
     * clear, add and addAll followed by notifyDataSetChanged on the matching adapter.
     */
    private List<JobFire> list_zph;
    private List<HandsomListBean.ReturnDataBean.ApprchdBean> list_xw, list_xyzph;
    private List<HandsomListBean.ReturnDataBean.ApprchdBean> list_online;

    /**
     * Stays 0 unless toWho is called, and 0 leaves the xw tab selected.
     */
    private int towho;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getContext returns the host's context
        // here.
        mContext = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化控件
        View root = inflater.inflate(R.layout.fragment_consult, container, false);
        // inittitle must run first, because initListView ends by calling rg_zx.check, which needs
        // rg_zx and its listener to exist already.
        inittitle(root);
        initListView(root);
        return root;
    }

    /**
     * Builds every piece of state that the tab listener and the loaders read. That is why the
     * lists, views and swipe layouts are all set up before the closing check() calls fire that
     * listener.
     */
    private void initListView(View root) {

        // Copy-on-write lists give each iteration a snapshot, so a reader never sees a list half
        // way through a clear and addAll.
        list_xw = new CopyOnWriteArrayList<>();
        list_online = new CopyOnWriteArrayList<>();
        list_xyzph = new CopyOnWriteArrayList<>();
        list_zph = new CopyOnWriteArrayList<>();

        lv_xw = root.findViewById(R.id.listview_zixun_xw);
        lv_xyzph = root.findViewById(R.id.listview_zixun_xyzph);
        lv_zph = root.findViewById(R.id.listview_zixun_zph);
        lv_online = root.findViewById(R.id.listview_online);
        lv_online_gxwlzph = root.findViewById(R.id.listview_online_gxwlzph);

        mSwipeLayout_zph = root.findViewById(R.id.swipe_zph);
        // A pull on this layout reloads only the zph list. initZPHList's handler clears the
        // spinner again.
        mSwipeLayout_zph.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initZPHList();
            }
        });

        mSwipeLayout_xw = root.findViewById(R.id.swipe_xw);
        mSwipeLayout_xw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initXWList();
            }
        });

        mSwipeLayout_xyzph = root.findViewById(R.id.swipe_xyzph);
        mSwipeLayout_xyzph.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initXYZPHList();
            }
        });
        mSwipeLayout_online = root.findViewById(R.id.swipe_online);
        mSwipeLayout_online.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initOnlineList();
            }
        });

        xwAdapter = new NewsAdapter(list_xw, getActivity());
        xyzphAdapter = new NewsAdapter(list_xyzph, getActivity());
        lv_xyzph.setAdapter(xyzphAdapter);
        // The position is used directly as an index into list_xyzph. The row's four fields travel
        // to HandsomeActivity as string-keyed extras.
        lv_xyzph.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HandsomeActivity.class);
                intent.putExtra("rchd_id", list_xyzph.get(position).getRchd_id());
                intent.putExtra("sfbm", list_xyzph.get(position).getSfbm());
                intent.putExtra("bmzt", list_xyzph.get(position).getBmzt());
                intent.putExtra("sfcc", list_xyzph.get(position).getSfcc());
                startActivity(intent);
            }
        });
        lv_xw.setAdapter(xwAdapter);
        // Same launch as the xyzph list, but it reads the row from list_xw.
        lv_xw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HandsomeActivity.class);
                intent.putExtra("rchd_id", list_xw.get(position).getRchd_id());
                intent.putExtra("sfbm", list_xw.get(position).getSfbm());
                intent.putExtra("bmzt", list_xw.get(position).getBmzt());
                intent.putExtra("sfcc", list_xw.get(position).getSfcc());
                startActivity(intent);
            }
        });

        zphAdapter = new JobFireAdapter(list_zph, getActivity());
        lv_zph.setAdapter(zphAdapter);
        lv_zph.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other lists, a zph row passes only its id, and it opens
                // ZhaoPinHuiActivity instead of HandsomeActivity.
                Intent intent = new Intent(getActivity(), ZhaoPinHuiActivity.class);
                intent.putExtra("zph_id", list_zph.get(position).getId());
                // The value "notmy" is stored through MyString before the activity starts.
                MyString.setZphFrom("notmy");
                startActivity(intent);
            }
        });

        onlineAdapter = new JobOnlineAdapter(list_online, getActivity());
        lv_online.setAdapter(onlineAdapter);
        lv_online.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HandsomeActivity.class);
                intent.putExtra("rchd_id", list_online.get(position).getRchd_id());
                intent.putExtra("sfbm", list_online.get(position).getSfbm());
                intent.putExtra("bmzt", list_online.get(position).getBmzt());
                intent.putExtra("sfcc", list_online.get(position).getSfcc());
                // This extra is the only difference from the xw and xyzph launches, which pass the
                // same four fields without it.
                intent.putExtra("isOnline", true);
                startActivity(intent);
            }
        });

        // Keeps pull-to-refresh off unless the list sits at its very top. For example, if the
        // first visible position is 3, enable stays false, so a downward drag scrolls the list
        // instead of refreshing it.
        lv_xw.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                boolean enable = false;
                // With no child views, as with an empty list, enable stays false and the swipe
                // layout is disabled. The child-count check also keeps getChildAt(0) from
                // returning null.
                if (lv_xw != null && lv_xw.getChildCount() > 0) {
                    boolean firstItemVisible = lv_xw.getFirstVisiblePosition() == 0;
                    // Position 0 can be partly scrolled off. If its top is -40, the first row is
                    // 40 px above the edge, so refresh stays off until the row is flush with the
                    // top again.
                    boolean topOfFirstItemVisible = lv_xw.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeLayout_xw.setEnabled(enable);
            }
        });
        // Same top-of-list rule, applied to the xyzph list and its swipe layout.
        lv_xyzph.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                boolean enable = false;
                if (lv_xyzph != null && lv_xyzph.getChildCount() > 0) {
                    boolean firstItemVisible = lv_xyzph.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lv_xyzph.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeLayout_xyzph.setEnabled(enable);
            }
        });
        // Same top-of-list rule, applied to the zph list and its swipe layout.
        lv_zph.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                boolean enable = false;
                if (lv_zph != null && lv_zph.getChildCount() > 0) {
                    boolean firstItemVisible = lv_zph.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lv_zph.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeLayout_zph.setEnabled(enable);
            }
        });
        // Same top-of-list rule, applied to the online list and its swipe layout.
        lv_online.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                boolean enable = false;
                if (lv_online != null && lv_online.getChildCount() > 0) {
                    boolean firstItemVisible = lv_online.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = lv_online.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeLayout_online.setEnabled(enable);
            }
        });
        // Each check() fires the listener from inittitle, so this first call shows the xw tab and
        // its views. When towho is 1 or 3, the second call switches straight to the zph or xyzph
        // tab. toWho() only takes effect if it is called before this view is created.
        rg_zx.check(R.id.radiobutton_zx_xw);
        if (towho == 1) {
            rg_zx.check(R.id.radiobutton_zx_zph);
        }
        if (towho == 3) {
            rg_zx.check(R.id.radiobutton_zx_xyzph);
        }
    }

    /**
     * Requests page 1 of rchd/rchd/rchdlbCx with a page size of 1000 and no hdlx filter, so a
     * single reply holds up to 1000 rows. A modal ProgressDialog stays up until the handler runs.
     */
    private void initXWList() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/rchdlbCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在加载");
        // The no-argument Handler binds to the looper of the thread that builds it. This method is
        // called from onResume or a refresh listener, so that is the main thread, where views and
        // adapters may be touched.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mSwipeLayout_xw.setRefreshing(false);
                dialog.dismiss();
                // The reply reaches the handler as a JSONObject in msg.obj.
                final JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                // optString returns an empty string when state is missing, so a reply without it
                // takes the else branch. The comparison ignores case.
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    Gson gson = new Gson(); //创建Gson对象
                    // Gson maps the whole reply into HandsomListBean. The rows come from
                    // returnData and then apprchd.
                    HandsomListBean handsomListBean = gson.fromJson(jsonObject.toString(), new TypeToken<HandsomListBean>() {
                    }.getType());
                    // Clearing before addAll replaces the rows instead of appending them, so
                    // repeated refreshes do not duplicate entries.
                    list_xw.clear();
                    list_xw.addAll(handsomListBean.getReturnData().getApprchd());
                    xwAdapter.notifyDataSetChanged();

                } else {
                    dialog.dismiss();
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * Same endpoint and paging as initXWList, plus hdlx set to "40". Its results fill list_xyzph.
     */
    private void initXYZPHList() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/rchdlbCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("hdlx", "40");
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在加载");
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops this layout's spinner whatever the outcome, so a pull never leaves the
                // indicator spinning once the reply has come in.
                mSwipeLayout_xyzph.setRefreshing(false);
                dialog.dismiss();
                final JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    Gson gson = new Gson(); //创建Gson对象
                    HandsomListBean handsomListBean = gson.fromJson(jsonObject.toString(), new TypeToken<HandsomListBean>() {
                    }.getType());
                    list_xyzph.clear();
                    list_xyzph.addAll(handsomListBean.getReturnData().getApprchd());
                    xyzphAdapter.notifyDataSetChanged();

                } else {
                    dialog.dismiss();
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * Same endpoint and paging again, this time with hdlx set to "50". Its results fill
     * list_online.
     */
    private void initOnlineList() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/rchdlbCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("hdlx", "50");
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在加载");
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mSwipeLayout_online.setRefreshing(false);
                dialog.dismiss();
                final JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    Gson gson = new Gson(); //创建Gson对象
                    HandsomListBean handsomListBean = gson.fromJson(jsonObject.toString(), new TypeToken<HandsomListBean>() {
                    }.getType());
                    // The online rows replace the old ones the same way as in the other two rchd
                    // loaders.
                    list_online.clear();
                    list_online.addAll(handsomListBean.getReturnData().getApprchd());
                    onlineAdapter.notifyDataSetChanged();

                } else {
                    dialog.dismiss();
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * Uses a different endpoint, zx/zx/zphzxlbCx. Its reply is walked by hand into JobFire objects
     * instead of going through Gson.
     */
    private void initZPHList() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "zx/zx/zphzxlbCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在加载");
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog and spinner are both cleared before parsing, so a parse error below
                // still leaves the screen unblocked.
                dialog.dismiss();
                mSwipeLayout_zph.setRefreshing(false);
                final JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // If returnData or zphzxlbs is absent, get or getJSONArray throws before
                        // the clear. The catch then leaves list_zph with its previous rows and the
                        // adapter is not notified.
                        JSONObject returnData = (JSONObject) jsonObject.get("returnData");
                        JSONArray recruitmentTalkList = returnData.getJSONArray("zphzxlbs");
                        list_zph.clear();
                        for (int i = 0; i < recruitmentTalkList.length(); i++) {
                            JSONObject obj = (JSONObject) recruitmentTalkList.get(i);


                            JobFire jobFire = new JobFire();
                            // optString yields an empty string for any missing field, so every
                            // array element still becomes a JobFire row.
                            jobFire.setName(obj.optString("zphbt"));
                            jobFire.setDate(obj.optString("zphrq"));
                            jobFire.setId(obj.optString("zph_id"));
                            jobFire.setJob(obj.optString("fbzwzs"));
                            jobFire.setCompany(obj.optString("chqyzs"));
                            jobFire.setState(obj.optString("zphzt"));
                            list_zph.add(jobFire);

                        }
                        // The empty-result toast appears only while the zph tab is selected, so a
                        // background reload does not show it over another tab.
                        if (list_zph.size() <= 0 && rb_zph.isChecked()) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        zphAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        // The error is only printed, and the dialog and spinner were already
                        // dismissed above.
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * The value is read once, in initListView. 1 selects the zph tab and 3 the xyzph tab at
     * startup, and any other value leaves the xw tab selected.
     */
    public void toWho(int to) {
        towho = to;
    }

    /**
     * Finds the five tab buttons and the group, and installs the single listener that decides
     * which list and swipe layout are on screen.
     */
    private void inittitle(View root) {
        rb_zph = root.findViewById(R.id.radiobutton_zx_zph);
        rb_xw = root.findViewById(R.id.radiobutton_zx_xw);
        rb_xyzph = root.findViewById(R.id.radiobutton_zx_xyzph);
        rb_online = root.findViewById(R.id.radiobutton_online_zph);
        rb_gxwlzph = root.findViewById(R.id.radiobutton_online_gxwlzph);

        rg_zx = root.findViewById(R.id.radiogroup_zx_title);
        // Each case gives the checked button text colour 0xff244359 and the others 0xffffffff. It
        // shows one list and its swipe layout, hides the rest, and shows a toast when the backing
        // list is empty. At startup the lists are still empty, so the first check() from
        // initListView shows that toast.
        rg_zx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Selects the zph list and checks list_zph for emptiness.
                    case R.id.radiobutton_zx_zph:
                        rb_zph.setTextColor(0xff244359);
                        rb_online.setTextColor(0xffffffff);
                        rb_xw.setTextColor(0xffffffff);
                        rb_xyzph.setTextColor(0xffffffff);
                        rb_gxwlzph.setTextColor(0xffffffff);
                        lv_zph.setVisibility(View.VISIBLE);
                        lv_online.setVisibility(View.GONE);
                        lv_xw.setVisibility(View.GONE);
                        lv_xyzph.setVisibility(View.GONE);
                        mSwipeLayout_zph.setVisibility(View.VISIBLE);
                        mSwipeLayout_online.setVisibility(View.GONE);
                        mSwipeLayout_xw.setVisibility(View.GONE);
                        mSwipeLayout_xyzph.setVisibility(View.GONE);
                        if (list_zph.size() <= 0) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        break;
                    // Selects the xw list, the tab that initListView always checks first.
                    case R.id.radiobutton_zx_xw:
                        rb_zph.setTextColor(0xffffffff);
                        rb_online.setTextColor(0xffffffff);
                        rb_xw.setTextColor(0xff244359);
                        rb_xyzph.setTextColor(0xffffffff);
                        rb_gxwlzph.setTextColor(0xffffffff);
                        lv_xw.setVisibility(View.VISIBLE);
                        lv_zph.setVisibility(View.GONE);
                        lv_xyzph.setVisibility(View.GONE);
                        lv_online.setVisibility(View.GONE);
                        mSwipeLayout_zph.setVisibility(View.GONE);
                        mSwipeLayout_xw.setVisibility(View.VISIBLE);
                        mSwipeLayout_xyzph.setVisibility(View.GONE);
                        mSwipeLayout_online.setVisibility(View.GONE);
                        if (list_xw.size() <= 0) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        break;
                    // This button shows lv_online and mSwipeLayout_online.
                    case R.id.radiobutton_online_zph:
                        rb_zph.setTextColor(0xffffffff);
                        rb_online.setTextColor(0xff244359);
                        rb_xw.setTextColor(0xffffffff);
                        rb_xyzph.setTextColor(0xffffffff);
                        rb_gxwlzph.setTextColor(0xffffffff);
                        lv_zph.setVisibility(View.GONE);
                        lv_online.setVisibility(View.VISIBLE);
                        lv_xw.setVisibility(View.GONE);
                        lv_xyzph.setVisibility(View.GONE);
                        mSwipeLayout_zph.setVisibility(View.GONE);
                        mSwipeLayout_online.setVisibility(View.VISIBLE);
                        mSwipeLayout_xw.setVisibility(View.GONE);
                        mSwipeLayout_xyzph.setVisibility(View.GONE);
                        if (list_online.size() <= 0) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        break;
                    // Selects the xyzph list, reached at startup when towho is 3.
                    case R.id.radiobutton_zx_xyzph:
                        rb_zph.setTextColor(0xffffffff);
                        rb_online.setTextColor(0xffffffff);
                        rb_xw.setTextColor(0xffffffff);
                        rb_gxwlzph.setTextColor(0xffffffff);
                        rb_xyzph.setTextColor(0xff244359);
                        lv_xw.setVisibility(View.GONE);
                        lv_zph.setVisibility(View.GONE);
                        lv_online.setVisibility(View.GONE);
                        lv_xyzph.setVisibility(View.VISIBLE);
                        mSwipeLayout_zph.setVisibility(View.GONE);
                        mSwipeLayout_xw.setVisibility(View.GONE);
                        mSwipeLayout_xyzph.setVisibility(View.VISIBLE);
                        mSwipeLayout_online.setVisibility(View.GONE);
                        if (list_xyzph.size() <= 0) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        break;
                    case R.id.radiobutton_online_gxwlzph:
                        rb_zph.setTextColor(0xffffffff);
                        rb_online.setTextColor(0xffffffff);
                        rb_xw.setTextColor(0xffffffff);
                        rb_xyzph.setTextColor(0xffffffff);
                        rb_gxwlzph.setTextColor(0xff244359);
                        lv_xw.setVisibility(View.GONE);
                        lv_zph.setVisibility(View.GONE);
                        lv_online.setVisibility(View.GONE);
                        lv_xyzph.setVisibility(View.VISIBLE);
                        mSwipeLayout_zph.setVisibility(View.GONE);
                        mSwipeLayout_xw.setVisibility(View.GONE);
                        mSwipeLayout_xyzph.setVisibility(View.VISIBLE);
                        mSwipeLayout_online.setVisibility(View.GONE);
                        if (list_xyzph.size() <= 0) {
                            ToastUtils.showToast(mContext, "暂无数据");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Runs on every resume, including when the user comes back from a detail activity, so all four
     * lists reload each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Clears three lists right away and then starts four independent requests. Each request shows
     * its own ProgressDialog, so several dialogs can be up at once. list_online is not cleared
     * here, so it keeps its rows until initOnlineList's reply replaces them.
     */
    public void refresh() {
        list_xw.clear();
        list_zph.clear();
        list_xyzph.clear();
        // Notifying right after the clear removes the old rows from the screen before any reply
        // comes in.
        xwAdapter.notifyDataSetChanged();
        zphAdapter.notifyDataSetChanged();
        xyzphAdapter.notifyDataSetChanged();
        // Replies can arrive in any order. Each handler touches only its own list, adapter and
        // swipe layout.
        initXWList();
        initZPHList();
        initXYZPHList();
        initOnlineList();
    }
}
