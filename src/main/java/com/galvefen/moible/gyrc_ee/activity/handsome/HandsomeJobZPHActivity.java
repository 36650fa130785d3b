/*
 * Shows the jobs posted for one recruitment fair and lets the user add more from job templates,
 * delete them with a swipe, or open their details. onCreate wires the buttons, builds the list and
 * adapter in initRefresh, then calls getState, which stores the fair's status flags in MyString
 * and then calls fbzw to load templates into a bottom sheet. onResume and pull-to-refresh both
 * call getNetData, which refills list_yfb in place for the adapter and updates llo_xmdan through
 * setVis. A successful publish from the sheet calls autoRefresh, which leads back to getNetData,
 * so the list and the template list zwmbsBeanList are the state every path shares.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.JobDetailActivity;
import com.galvefen.moible.gyrc_ee.activity.JobTemplateActivity;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.adapter.MenuAdapter;
import com.galvefen.moible.gyrc_ee.adapter.job.BottomSheetJobAdapter;
import com.galvefen.moible.gyrc_ee.bean.BaseResultBean;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.bean.zph.ZPHStateBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.RecycleViewDivider;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class HandsomeJobZPHActivity extends BaseAppCompatActivity {

    // 职位管理

    private ImageView iv_back;

    private TextView tv_title;

    /**
     * Set while the object is built; used as the Context for intents, dialogs, toasts and every
     * request below.
     */
    private Context mContext = this;

    /**
     * Wraps list_yfb itself, so list changes must be made on that same list instance and followed
     * by notifyDataSetChanged.
     */
    private MenuAdapter mMenuAdapter_yfb;

    private SwipeMenuRecyclerView mRecyclerView_yfb;

    /**
     * Rows shown on screen; the click, swipe-delete and response handlers all index into it by
     * adapter position.
     */
    private List<ZWGLBean> list_yfb;

    /**
     * Guard so initYFB adds the item divider only once even if it runs again; otherwise each run
     * would stack another divider.
     */
    private boolean flag_yfb;

    private LinearLayout llo_xmdan;

    private SmartRefreshLayout refreshLayout;

    private Button bt_tjjz;

    /**
     * Read from MyString in onCreate and sent as zplx both when listing jobs and when publishing
     * templates.
     */
    private String zplx = "";

    /**
     * Sent as the spzt filter in getNetData and copied into each row's zwzt.
     */
    private String zpzt = "";

    private Button bt_syb;

    // zph招聘会 ****************************************************************************************
    private String zph_id = "";

    /**
     * Taken from MyString and passed only to the template publish request.
     */
    private String zph_rq = "";

    private NetUtil nu = NetUtil.getNetUtil();

    private ZPHStateBean statebean;

    private LinearLayout linearLayout_fabu;

    private LinearLayout linearLayout_muban;

    /**
     * Templates shown in the bottom sheet; fbzw clears and refills this same list, and the OK
     * button reads each item's checked flag from it.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handsome_job);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("发布职位");

        // The fair id arrives under the extra "rchd_id" and is forwarded as "zph_id" to
        // ZhaoPinHuiActivity and as "rchd_id" to TJJZZphWebActivity.
        zph_id = getIntent().getStringExtra("rchd_id");
        zph_rq = MyString.getZphrq();

        zplx = MyString.getZplx();
        Log.e("*********", "getNetData: \t\t" + zplx);
        // 初始标志位
        flag_yfb = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_tjjz = findViewById(R.id.bt_tjjz);
        llo_xmdan = findViewById(R.id.llo_xmdan);

        bt_syb = findViewById(R.id.bt_xgzw);

        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhaoPinHuiActivity.class);
                intent.putExtra("zph_id", zph_id);
                startActivity(intent);
            }
        });
        bt_tjjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the stored publish flag is anything but "1" (case-insensitive), the status
                // is first posted through fbzwzt; the web screen opens in both cases, without
                // waiting for that reply.
                if (!MyString.getZwfbzt().equalsIgnoreCase("1")) {
                    fbzwzt();
                }

                Intent intent = new Intent(mContext, TJJZZphWebActivity.class);
                intent.putExtra("rchd_id", zph_id);
                startActivity(intent);
            }
        });

        // 初始化 top 两个按钮
        initTop();

        // 刷新新列表
        initRefresh();

        // 获取状态 在获取zw
        getState();
    }

    /**
     * Posts zph_id to the zwfbztBc endpoint; a success reply does nothing more, any other state
     * shows a network-error toast.
     */
    private void fbzwzt() {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "zph/zph/zwfbztBc");
        rp.addBodyParameter("zph_id", zph_id);
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 刷新关闭

                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {


                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // 设置网络请求
        nu.sendPost(h, rp, mContext);
    }

    /**
     * Must run before getState and before onResume, because their handlers use refreshLayout,
     * list_yfb and mMenuAdapter_yfb.
     */
    private void initRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the whole list through getNetData.
                initRecyclerView();
            }
        });
        // 发布职位
        mRecyclerView_yfb = findViewById(R.id.recyclerview_zwgl_yfb);
        list_yfb = new CopyOnWriteArrayList<>();
        initYFB();
    }

    private void initYFB() {
        mRecyclerView_yfb.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView_yfb.openRightMenu(0);
        mRecyclerView_yfb.setSwipeMenuCreator(swipeMenuCreator_yfb);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, 1, 30, 0xfff0f0f5);
        // 分割线只添加一次
        if (flag_yfb) {
            mRecyclerView_yfb.addItemDecoration(divider);
            flag_yfb = false;
        }
        mMenuAdapter_yfb = new MenuAdapter(list_yfb);
        mRecyclerView_yfb.setAdapter(mMenuAdapter_yfb);
        mMenuAdapter_yfb.setOnItemClickListener(onItemClickListener_yfb);
        mRecyclerView_yfb.setSwipeMenuItemClickListener(menuItemClickListener_yfb);
    }


    /**
     * 初始化 右边删除动画
     */
    private SwipeMenuCreator swipeMenuCreator_yfb = new SwipeMenuCreator() {
        // Adds one red "删除" item to the right side of every row, square because the item_height
        // dimension is used for both width and height.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 在Item右侧添加一个菜单。
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackgroundColor(0xffe86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

        }
    };

    /**
     * 点击了哪个菜单
     */
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed first, so the row slides back whether the delete goes ahead or is
            // refused.
            closeable.smoothCloseMenu();
            // -1：右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                // Deletion is allowed only when the row's spzt is empty or equals "20"; for
                // example spzt "10" gives the "该职位不能删除" toast, while "" or "20" calls
                // deleteJob_yfb.
                if (!TextUtils.isEmpty(list_yfb.get(adapterPosition).getSpzt()) && !list_yfb.get(adapterPosition).getSpzt().equalsIgnoreCase("20")) {
                    ToastUtils.showToast(mContext, "该职位不能删除");
                } else {
                    deleteJob_yfb(adapterPosition);
                }
            }

        }
    };
    private OnItemClickListener onItemClickListener_yfb = new OnItemClickListener() {
        @Override
        public void onItemClick(int adapterPosition) {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            // The row's dwzw_id goes to the detail screen under the key "id".
            intent.putExtra("id", list_yfb.get(adapterPosition).getId());
            startActivity(intent);
        }
    };

    @Override
    protected void onResume() {
        // Runs after onCreate and every time the screen comes back from the detail, template or
        // web screens, so the list is fetched again each time.
        super.onResume();

        //  重新加载
        initRecyclerView();

    }

    private void initRecyclerView() {

        getNetData();

    }

    private void getNetData() {
        // Asks for page 1 with a page size of 1000, so the screen loads every posted job in one
        // request, filtered by zplx, zph_id and spzt.
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwglCx");
        rp.addBodyParameter("pageNum", "1");
        rp.addBodyParameter("pageSize", "1000");
        rp.addBodyParameter("zplx", this.zplx);
        rp.addBodyParameter("zph_id", this.zph_id);
        rp.addBodyParameter("spzt", this.zpzt);

        // 网络连接
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Ends the pull-to-refresh spinner before checking the reply, so it also stops
                // when the state is not success.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {

                    try {
                        // 临时链表
                        List<ZWGLBean> list_temp = new CopyOnWriteArrayList<>();
                        // get throws JSONException when returnData is missing, which is caught
                        // below and only printed.
                        JSONObject returnDate = (JSONObject) result.get("returnData");
                        JSONArray jsonArray = returnDate.getJSONArray("zwgls");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            ZWGLBean bean = new ZWGLBean();
                            bean.setName(temp.optString("zwmc"));
                            // Salary text is built by SalaryChanges from the two raw fields xzdyq
                            // and xzdyz.
                            bean.setWages(SalaryChanges.salaryConvertUnit(temp.optString("xzdyq"), temp.optString("xzdyz")));
                            bean.setAddress(temp.optString("gzddq"));
                            bean.setExp(temp.optString("gznx"));
                            bean.setEdu(temp.optString("xlyq"));
                            bean.setZwsj(temp.optString("zwsj"));
                            bean.setSpzt(temp.optString("spzt"));
                            bean.setCjsj(temp.optString("cjsj"));
                            bean.setYxrq_start(temp.optString("yxrq_start"));
                            bean.setId(temp.optString("dwzw_id"));
                            bean.setZwzt(zpzt);
                            list_temp.add(bean);
                        }
                        // Clearing and refilling keeps the same list object the adapter holds;
                        // assigning a new list to list_yfb would leave the adapter showing the old
                        // one.
                        list_yfb.clear();
                        list_yfb.addAll(list_temp);
                        mMenuAdapter_yfb.notifyDataSetChanged();

                        // The empty-state container is updated from the new row count.
                        setVis();

                        mRecyclerView_yfb.setVisibility(View.VISIBLE);
                        Log.e("*********", zpzt + "\t" + zplx + "\t" + list_temp + "\n");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // 设置网络请求
        nu.sendGet(h, rp, mContext);

    }


    /**
     * The template button opens JobTemplateActivity; the publish button loads templates through
     * fbzw and then shows the selection sheet.
     */
    private void initTop() {
        // 模板和发布
        linearLayout_muban = findViewById(R.id.linearLayout_muban);

        linearLayout_muban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobTemplateActivity.class);
                startActivity(intent);
            }
        });

        linearLayout_fabu = findViewById(R.id.linearLayout_fabu);

        linearLayout_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbzw();
            }
        });

    }


    /**
     * Shows a progress dialog, requests the template list, and only when executeResult is "1"
     * copies the templates into zwmbsBeanList and opens the bottom sheet; netEnd closes the dialog
     * if it is still showing.
     */
    private void fbzw() {
        // 获取发布职位的模板
        ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在加载");

        Handler h = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject result) {
                // Gson builds new template objects on each load, so checked flags from an earlier
                // sheet start over.
                ZWMBCXBean zwmbcxBean = new Gson().fromJson(result.toString(), ZWMBCXBean.class);
                if (zwmbcxBean.getReturnData().getExecuteResult().equals("1")) {
                    List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbs = zwmbcxBean.getReturnData().getZwmbs();
                    // Clearing and adding keeps the same list object the sheet adapter is given in
                    // initBottomSheetDialog.
                    zwmbsBeanList.clear();
                    zwmbsBeanList.addAll(zwmbs);

                    initBottomSheetDialog();
                }

            }

            @Override
            public void netEnd(JSONObject result) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }

            @Override
            public void error(JSONObject result) {

            }
        });
        // 发起网络请求
        NetZHB.sendGetZwmbCx(NetUtil.getNetUtil(), h, mContext, "");
    }

    /**
     * Builds a new sheet each call, with its adapter bound to zwmbsBeanList; checking happens in
     * BottomSheetJobAdapter, and OK reads the results back from the beans.
     */
    private void initBottomSheetDialog() {
        View layout_bottom = LayoutInflater.from(mContext).inflate(R.layout.bottom_job_template_item, null, false);
        RecyclerView recyclerView_job_template_item = layout_bottom.findViewById(R.id.recyclerView_job_template_item);
        TextView btn_cancel = layout_bottom.findViewById(R.id.btn_cancel);
        TextView btn_ok = layout_bottom.findViewById(R.id.btn_ok);

        recyclerView_job_template_item.setLayoutManager(new LinearLayoutManager(mContext));
        BottomSheetJobAdapter bottomSheetJobAdapter = new BottomSheetJobAdapter(zwmbsBeanList);
        recyclerView_job_template_item.setAdapter(bottomSheetJobAdapter);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        layout_bottom.setBackgroundColor(Color.TRANSPARENT);

        // Neither back nor a touch outside closes the sheet, so only the cancel and OK buttons do.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        bottomSheetDialog.setContentView(layout_bottom);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the selection is checked, so choosing nothing still
                // closes it and shows the toast below.
                bottomSheetDialog.cancel();
                // 选中的存到集合中
                List<String> zwmb_li = new ArrayList<>();
                List<String> zwmc_li = new ArrayList<>();
                // Ids and names go into two lists filled in the same loop, so index i in both
                // refers to the same template; with three templates and the first and third
                // checked, zwmb_id is [id1, id3] and zwmc is [name1, name3].
                for (int i = 0; i < zwmbsBeanList.size(); i++) {
                    if (zwmbsBeanList.get(i).isChecked()) {
                        zwmb_li.add(zwmbsBeanList.get(i).getDwzwmb_id());
                        zwmc_li.add(zwmbsBeanList.get(i).getZwmc());
                    }
                }

                if (zwmb_li.size() > 0) {
                    // 开始请求网络
                    String[] zwmb_id = new String[zwmb_li.size()];
                    zwmb_li.toArray(zwmb_id);
                    // Both arrays use zwmb_li's size, which always matches zwmc_li because each
                    // checked item adds to both lists.
                    String[] zwmc = new String[zwmb_li.size()];
                    zwmc_li.toArray(zwmc);
                    // A separate dialog for the publish request, closed by this handler's netEnd.
                    ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在加载");

                    Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
                        @Override
                        public void success(JSONObject result) {
                            BaseResultBean baseResultBean = new Gson().fromJson(result.toString(), BaseResultBean.class);
                            // On executeResult "1" the toast is shown and autoRefresh starts
                            // pull-to-refresh, whose listener calls getNetData to show the newly
                            // posted jobs.
                            if (baseResultBean.getReturnData().getExecuteResult().equals("1")) {
                                ToastUtils.showToast(mContext, "发布成功");
                                refreshLayout.autoRefresh();
                            }

                        }

                        @Override
                        public void netEnd(JSONObject result) {
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                        }

                        @Override
                        public void error(JSONObject result) {

                        }
                    });

                    // Sends the fair date, zplx, fair id, the literal "0" and the two matching
                    // arrays of selected template ids and names.
                    NetZHB.sendPostZwmbfbBc(NetUtil.getNetUtil(), handler, mContext, zph_rq, zplx, zph_id, "0", zwmb_id, zwmc);


                } else {
                    ToastUtils.showToast(mContext, "请选择您要发布的职位模板");
                }

            }
        });


        bottomSheetDialog.show();
    }

    // 删除已发布
    private void deleteJob_yfb(int adapterPosition) {
        // Posts the row's dwzw_id to the zwxxSc endpoint; the list changes only after the server
        // reports executeResult "1".
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        // The row object is taken now, before the request, because the list may be reloaded before
        // the reply arrives.
        final ZWGLBean job = list_yfb.get(adapterPosition);
        Log.e("aaaaaaaaaaaaaa", "deleteJob: \n" + list_yfb.get(adapterPosition).getId());
        rp.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());


        // 显示dialog
        ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在删除");

        // 网络连接
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());

                if (result.optString("state").equalsIgnoreCase("success")) {

                    // The progress dialog is dismissed on both branches of the state check, so a
                    // failed request does not leave it open.
                    dialog.dismiss();

                    try {
                        JSONObject ReturnData = (JSONObject) result.get("returnData");
                        if (ReturnData.optString("executeResult").equals("1")) {
                            // The server's message is shown for both results; only "1" also
                            // removes the row and updates the empty state.
                            Toast.makeText(mContext, ReturnData.optString("message"), Toast.LENGTH_SHORT).show();

                            // Removes the row object captured when the swipe happened, not
                            // whatever row now sits at that index.
                            list_yfb.remove(job);
                            mMenuAdapter_yfb.notifyDataSetChanged();
                            setVis();

                        } else {
                            Toast.makeText(mContext, ReturnData.optString("message"), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                }
            }
        };

        // 设置网络请求
        nu.sendPost(h, rp, mContext);

    }

    // 停招
    private void stopJob(int adapterPosition) {
        // Posts the row's dwzw_id to the zwtzXg endpoint and, on executeResult "1", removes the
        // entry at the index given when the call was made.
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwtzXg");
        rp.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());

        // 显示dialog
        ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在停招");

        // 网络连接
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());

                if (result.optString("state").equalsIgnoreCase("success")) {

                    // The dialog is dismissed on both the success and failure branches of the
                    // reply.
                    dialog.dismiss();

                    try {
                        JSONObject ReturnData = (JSONObject) result.get("returnData");
                        if (ReturnData.optString("executeResult").equals("1")) {
                            Toast.makeText(mContext, ReturnData.optString("message"), Toast.LENGTH_SHORT).show();

                            list_yfb.remove(adapterPosition);
                            mMenuAdapter_yfb.notifyDataSetChanged();
                            setVis();

                        } else {
                            Toast.makeText(mContext, ReturnData.optString("message"), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                }
            }
        };

        // 设置网络请求
        nu.sendPost(h, rp, mContext);
    }

    private void getState() {
        // Requests the fair's process record for zph_id, page 1 with page size 100.
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "zph/zph/zphlcCx");
        rp.addBodyParameter("zph_id", this.zph_id);
        rp.addBodyParameter("pageNum", "1");
        rp.addBodyParameter("pageSize", "100");

        // 网络连接
        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {

                    // Both state "success" and returnCode "1" are needed before the body is
                    // parsed; a returnCode other than "1" shows the server's returnMsg.
                    if (result.optString("returnCode").equalsIgnoreCase("1")) {
                        Gson gson = new Gson();
                        statebean = gson.fromJson(result.toString(), ZPHStateBean.class);

                        ZPHStateBean.ReturnDataBean.ZphlcBean zphlc = statebean.getReturnData().getZphlc();
                        // These four flags are kept as static values in MyString; zwfbzt is read
                        // later by the publish-job button in onCreate.
                        MyString.setZwfbzt(zphlc.getZwfbzt());
                        MyString.setZpjzzt(zphlc.getJzbczt());
                        MyString.setChxxzt(zphlc.getChxxzt());
                        MyString.setSfbmzt(zphlc.getSfchzt());

                        // Once the state has loaded, the template sheet opens on its own, so the
                        // user is offered templates when the screen first loads.
                        fbzw();  // 重新加载发布职位模板
                    } else {
                        Toast.makeText(mContext, result.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        nu.sendGet(h, rp, mContext);
    }

    /**
     * Hides llo_xmdan when the list is empty and shows it otherwise; it is called after every load
     * and removal so it follows the current row count.
     */
    private void setVis() {
        if (list_yfb.size() == 0) {
            llo_xmdan.setVisibility(View.GONE);
        } else {
            llo_xmdan.setVisibility(View.VISIBLE);
        }
    }


}
