/*
 * Shows an employer's job postings split by approval status and recruitment type, and lets the
 * user stop or delete them from swipe menus. Two RadioGroups drive the shared state: rg_zplx sets
 * zplx and, for event-based types, loads an activity list into lv_zw whose selection sets zph_id
 * and zph_rq, while rg_spzt sets zpzt and which of four SwipeMenuRecyclerViews is visible.
 * getNetData sends zpzt, zplx and zph_id, then routes the parsed rows into list_yfb, list_yfb2,
 * list_spz or list_ytz, each wrapped by its own MenuAdapter and refilled in place. Every network
 * reply reaches a Handler created on the main thread, so list and view updates run on the UI
 * thread.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.HDAdapter;
import com.galvefen.moible.gyrc_ee.adapter.MenuAdapter;
import com.galvefen.moible.gyrc_ee.adapter.job.BottomSheetJobAdapter;
import com.galvefen.moible.gyrc_ee.bean.BaseResultBean;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.bean.zph.HDBean;
import com.galvefen.moible.gyrc_ee.bean.zph.ZphHdQt;
import com.galvefen.moible.gyrc_ee.bean.zph.ZphHdXc;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment3;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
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

public class RecruitmentManagementActivity extends BaseAppCompatActivity {

    /**
     * Status codes sent as spzt by getNetData. initRecyclerView and the rg_spzt listener map
     * rb_spzt_yfb to "30", rb_spzt_spz to "20", and any other checked id to "40".
     */
    private final String STATE_YFB = "30";
    private final String STATE_SPZ = "20";
    private final String STATE_YTZ = "40";
    /**
     * Recruitment-type codes, sent as zplx.
     */
    private final String ZPLX_WSZP = "01";
    private final String ZPLX_XCZP = "02";
    private final String ZPLX_RBH = "04";
    private final String ZPLX_FWYC = "05";
    private final String ZPLX_QTH = "06";
    private final String ZPLX_XYZPH = "07";
    private final String ZPLX_NETWORK = "08";
    /**
     * Current recruitment type and status; both start as "01" and "30". getNetData sends them, and
     * its response handler reads them again to choose which list and adapter receive the rows.
     */
    private String zplx = ZPLX_WSZP, zpzt = STATE_YFB;
    private TextView textview_actionbar_title;
    /**
     * Four parallel list views. For status "30", yfb is used when zplx is "01" and yfb2 for every
     * other type; spz holds status "20" rows and ytz status "40" rows.
     */
    private SwipeMenuRecyclerView mRecyclerView_yfb, mRecyclerView_spz, mRecyclerView_ytz,mRecyclerView_yfb2;
    private MenuAdapter mMenuAdapter_yfb, mMenuAdapter_spz, mMenuAdapter_ytz,mMenuAdapter_yfb2;
    /**
     * Each list is created once in initView and handed to its MenuAdapter, so later updates must
     * clear and refill the same object and then notify that adapter rather than assign a new list.
     */
    private List<ZWGLBean> list_yfb, list_spz, list_ytz,list_yfb2;
    private ListView lv_zw;
    private List<HDBean> list_hd;
    private HDAdapter adapter_hd;
    private RadioGroup rg;
    /**
     * Id and date of the selected activity. zph_id is sent with every getNetData call, and zph_rq
     * goes into the template-publish request. Choosing type "01" resets both to empty, while
     * netQtHd resets only zph_id.
     */
    private String zph_id = "", zph_rq = "";
    /**
     * One flag per recycler view so that its divider is added only once; each init method clears
     * its flag after adding the divider, so calling it again does not stack a second divider.
     */
    private boolean flag_yfb, flag_spz, flag_ytz,flag_yfb2;
    /**
     * Shared NetUtil instance used for every request in this screen except the template publish,
     * which fetches its own instance.
     */
    NetUtil netUtil = NetUtil.getNetUtil();
    private TextView tv_hdmc;
    private ImageView iv_hdjt;
    private RadioGroup rg_spzt,rg_zplx;
    private SmartRefreshLayout refreshLayout;

    //初始化滑动菜单创建器
    private SwipeMenuCreator swipeMenuCreator_yfb = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The item_height dimension is used for both width and height, so each menu button is
            // square.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(RecruitmentManagementActivity.this)
                    .setBackgroundColor(0xFFE86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            SwipeMenuItem stopItem = new SwipeMenuItem(RecruitmentManagementActivity.this)
                    .setBackgroundColor(0xFFCACBCC)
                    .setText("停用")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            // The order matters: stop is added first (menu position 0) and delete second (position
            // 1), which is what menuItemClickListener_yfb relies on.
            rightMenu.addMenuItem(stopItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Status "30" list for types other than "01" offers only delete, because stopping is limited
     * to type "01".
     */
    private SwipeMenuCreator swipeMenuCreator_yfb2 = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(RecruitmentManagementActivity.this)
                    .setBackgroundColor(0xFFE86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Stopped jobs get only a delete button.
     */
    private SwipeMenuCreator swipeMenuCreator_ytz = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(RecruitmentManagementActivity.this)
                    .setBackgroundColor(0xFFE86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    //初始化滑动菜单点击事件
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Only right-side menus are created, so clicks in any other direction are ignored.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {// 右侧菜单。
                // Position 1 is the delete button because swipeMenuCreator_yfb adds stop first.
                // Reordering the addMenuItem calls would swap the two actions.
                if (menuPosition == 1) {
                    //删除
                    deleteJob_yfb(adapterPosition);
                } else {
                    //停用
                    if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                        stopJob(adapterPosition);
                    } else {
                        ToastUtils.showToast(RecruitmentManagementActivity.this, "该职位不可停用");
                    }
                }
            }
        }
    };

    /**
     * With a single menu item, every right-side click here is a delete. deleteJob_yfb picks
     * list_yfb2 as long as zplx is not "01".
     */
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb2 = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {// 右侧菜单。
                //删除
                deleteJob_yfb(adapterPosition);
            }
        }
    };

    private OnSwipeMenuItemClickListener menuItemClickListener_ytz = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {// 右侧菜单。
                //删除
                deleteJob_ytz(adapterPosition);
            }
        }
    };

    //初始化菜单点击事件
    private OnItemClickListener onItemClickListener_yfb = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes list_yfb, the list backing mMenuAdapter_yfb. zplx is read at tap
            // time: type "08" adds isEdit and isNetworkJob, type "02" adds isEdit and isFaceJob,
            // and every other type sends only the id.
            Intent intent = new Intent(RecruitmentManagementActivity.this, JobDetailActivity.class);
            intent.putExtra("id", list_yfb.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            }
            if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            }
            startActivity(intent);
        }
    };

    private OnItemClickListener onItemClickListener_yfb2 = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Same extras rule as the status "30" type "01" list, but the id comes from list_yfb2.
            Intent intent = new Intent(RecruitmentManagementActivity.this, JobDetailActivity.class);
            intent.putExtra("id", list_yfb2.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            }
            if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            }
            startActivity(intent);
        }
    };

    private OnItemClickListener onItemClickListener_ytz = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Same extras rule, with the id taken from list_ytz at the tapped position.
            Intent intent = new Intent(RecruitmentManagementActivity.this, JobDetailActivity.class);
            intent.putExtra("id", list_ytz.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            }
            if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            }
            startActivity(intent);
        }
    };

    private OnItemClickListener onItemClickListener_spz = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Same extras rule, with the id taken from list_spz. Tapping is the only action for
            // this list, since initSPZ installs no swipe menu.
            Intent intent = new Intent(RecruitmentManagementActivity.this, JobDetailActivity.class);
            intent.putExtra("id", list_spz.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            }
            if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            }
            startActivity(intent);
        }
    };

    public static BottomFragment3 newInstance(int index) {
        return new BottomFragment3();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_management);
        // The flags must be true before initView, because the init methods it calls add the
        // dividers only when their flag is set and then clear it.
        flag_spz = true;
        flag_yfb = true;
        flag_yfb2 = true;
        flag_ytz = true;
        // initView must run first. initRecyclerView reads rg_spzt, and the response
        // handler notifies adapters that initView creates.
        initView();
        initRecyclerView();
    }

    private void initView() {
        textview_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        textview_actionbar_title.setText("招聘管理");
        findViewById(R.id.textview_actionbar_right).setVisibility(View.GONE);
        findViewById(R.id.imageview_actionbar_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RecruitmentManagementActivity.this.finish();
            }
        });
        // lv_zw shows the activity list and replaces the status group while visible. netQtHd and
        // netXcHd show it, and choosing an entry hides it again.
        lv_zw = (ListView) findViewById(R.id.lv_zw);
        // rg and rg_spzt are bound to the same view id, so both names refer to one
        // status RadioGroup.
        rg =  findViewById(R.id.rg_spzt);
        // list_hd is shared with adapter_hd, so netQtHd and netXcHd clear and refill it and then
        // call notifyDataSetChanged on the adapter.
        list_hd = new CopyOnWriteArrayList<>();
        adapter_hd = new HDAdapter(list_hd, this);
        lv_zw.setAdapter(adapter_hd);
        lv_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_hdmc.setText("所有活动");
                // position indexes list_hd because adapter_hd is backed by it. The chosen id and
                // date are stored before getNetData so the reload is filtered by this activity.
                zph_id = list_hd.get(position).getHdid();
                zph_rq = list_hd.get(position).getHdrq();
                getNetData();
                // Hiding the activity list and showing the status group returns the screen to the
                // job lists once an activity is picked.
                lv_zw.setVisibility(View.GONE);
                rg.setVisibility(View.VISIBLE);
            }
        });
        //底部菜单点击
        rg_spzt = findViewById(R.id.rg_spzt);
        rg_zplx = findViewById(R.id.radiogroup_qiuzhi1);
        tv_hdmc = (TextView) findViewById(R.id.tv_hdmc);
        ExpandUtil.expandTouchRegion(tv_hdmc, 120);
        // Tapping the activity label reloads the activity list for the current type: type "02"
        // uses netXcHd, and every type other than "01" and "02" uses netQtHd.
        tv_hdmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                } else if (zplx.equalsIgnoreCase(ZPLX_XCZP)) {
                    netXcHd();
                } else {
                    netQtHd();
                }
            }
        });
        iv_hdjt = (ImageView) findViewById(R.id.iv_hdjt);

        // Pull-to-refresh goes through initRecyclerView, which derives zpzt from the checked
        // status button and reloads. getNetData's handler ends the refresh animation.
        refreshLayout =  findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initRecyclerView();
            }
        });
        mRecyclerView_yfb =  findViewById(R.id.recyclerview_zwgl_yfb);
        mRecyclerView_yfb2 =  findViewById(R.id.recyclerview_zwgl_yfb2);
        mRecyclerView_spz =  findViewById(R.id.recyclerview_zwgl_spz);
        mRecyclerView_ytz =  findViewById(R.id.recyclerview_zwgl_ytz);
        // The lists must exist before the init methods below, because each of those builds a
        // MenuAdapter around its list.
        list_yfb = new CopyOnWriteArrayList();
        list_spz = new CopyOnWriteArrayList();
        list_ytz = new CopyOnWriteArrayList();
        list_yfb2 = new CopyOnWriteArrayList();
        initYFB();
        initYFB2();
        initSPZ();
        initYTZ();
        // initTop runs last and attaches the RadioGroup listeners once the recycler views and
        // adapters are ready, since those listeners change their visibility and reload data.
        initTop();
    }

    /**
     * pos indexes list_yfb for type "01" and list_yfb2 otherwise. The row found there when the
     * request is sent is the one removed on success.
     */
    private void stopJob(final int pos) {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwtzXg");
        // The row object is captured now so the success handler can remove it by identity. On
        // success the same zplx test chooses which list and adapter to update.
        final ZWGLBean job = (zplx.equalsIgnoreCase(ZPLX_WSZP) ? list_yfb : list_yfb2).get(pos);
        if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
            rp.addBodyParameter("dwzw_id", list_yfb.get(pos).getId());
        }else {
            rp.addBodyParameter("dwzw_id", list_yfb2.get(pos).getId());
        }
        // The progress dialog is dismissed in both branches of the state check. In the
        // JSONException case it has already been dismissed before the parse.
        final ProgressDialog dialog_load = ProgressDialog.show(this, "温馨提示",
                "正在停招");
        // Handler() binds to the looper of the thread that builds it, the main thread here, so
        // handleMessage can touch views. msg.obj is cast to JSONObject with no type check.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                // Success needs two checks: top-level state "success" (any case) and
                // returnData.executeResult exactly "1". Any other executeResult shows the server's
                // message and leaves the list unchanged.
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    dialog_load.dismiss();
                    try {
                        // get throws JSONException when returnData is missing. The catch only
                        // prints the stack trace, so the user sees no toast.
                        JSONObject jobj2 = (JSONObject) jobj.get("returnData");
                        if (jobj2.optString("executeResult").equals("1")) {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
                                // The row object captured when the request was sent is removed,
                                // not whatever row now sits at that index.
                                list_yfb.remove(job);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                            }else {
                                list_yfb2.remove(job);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                    dialog_load.dismiss();
                }

            }
        };
        netUtil.sendPost(handler, rp, this);
    }

    private void deleteJob_yfb(final int pos) {
        // Same request and reply flow as stopJob, but to the delete endpoint. Rows are removed
        // from list_yfb when zplx is "01" and from list_yfb2 otherwise.
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        final ZWGLBean job = (zplx.equalsIgnoreCase(ZPLX_WSZP) ? list_yfb : list_yfb2).get(pos);
        if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
            rp.addBodyParameter("dwzw_id", list_yfb.get(pos).getId());
        }else {
            rp.addBodyParameter("dwzw_id", list_yfb2.get(pos).getId());
        }
        final ProgressDialog dialog_load = ProgressDialog.show(this, "温馨提示",
                "正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                // A state other than "success" shows a generic network toast and keeps the row.
                // Only executeResult "1" inside returnData removes it.
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    dialog_load.dismiss();
                    try {
                        JSONObject jobj2 = (JSONObject) jobj.get("returnData");
                        if (jobj2.optString("executeResult").equals("1")) {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
                                list_yfb.remove(job);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                            }else {
                                list_yfb2.remove(job);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                    dialog_load.dismiss();
                }

            }
        };
        netUtil.sendPost(handler, rp, this);
    }

    /**
     * Deletes a status "40" row. The bean is captured before sending and removed by identity on
     * success, so an earlier removal from the same list does not shift which row goes.
     */
    private void deleteJob_ytz(final int pos) {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        final ZWGLBean job = list_ytz.get(pos);
        rp.addBodyParameter("dwzw_id", job.getId());
        final ProgressDialog dialog_load = ProgressDialog.show(this, "温馨提示",
                "正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    dialog_load.dismiss();
                    try {
                        JSONObject jobj2 = (JSONObject) jobj.get("returnData");
                        if (jobj2.optString("executeResult").equals("1")) {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                                list_ytz.remove(job);
                                mMenuAdapter_ytz.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RecruitmentManagementActivity.this,
                                    jobj2.optString("message"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                    dialog_load.dismiss();
                }

            }
        };
        netUtil.sendPost(handler, rp, this);
    }

    /**
     * Chooses the status from the checked rg_spzt button and reloads. Example: when neither
     * rb_spzt_yfb nor rb_spzt_spz is checked, including no selection (id -1), the final branch
     * sends status "40". Visibility of the recycler views is not changed here.
     */
    private void initRecyclerView() {

        if (rg_spzt.getCheckedRadioButtonId() == R.id.rb_spzt_yfb) {
            zpzt = STATE_YFB;
            getNetData();
        } else if (rg_spzt.getCheckedRadioButtonId() == R.id.rb_spzt_spz) {
            zpzt = STATE_SPZ;
            getNetData();
        } else {
            zpzt = STATE_YTZ;
            getNetData();
        }
    }

    /**
     * Sets up the status "40" list: linear layout, delete-only swipe menu, a divider added once,
     * an adapter over list_ytz, then tap and swipe listeners.
     */
    private void initYTZ() {
        // 设置布局管理器。
        mRecyclerView_ytz.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_ytz.openRightMenu(0);
        // 设置侧滑菜单创建器。
        mRecyclerView_ytz.setSwipeMenuCreator(swipeMenuCreator_ytz);
        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 30, 0xFFF0F1F5);
        // 添加分割线。
        if (flag_ytz) {
            mRecyclerView_ytz.addItemDecoration(divider);
            flag_ytz = false;
        }
        // The adapter is stored in the field so that getNetData, deleteJob_ytz and onResume can
        // notify it after list_ytz changes.
        MenuAdapter mWMenuAdapter_ytz = new MenuAdapter(list_ytz);
        mMenuAdapter_ytz = mWMenuAdapter_ytz;
        mRecyclerView_ytz.setAdapter(mWMenuAdapter_ytz);
        mMenuAdapter_ytz.setOnItemClickListener(onItemClickListener_ytz);
        mRecyclerView_ytz.setSwipeMenuItemClickListener(menuItemClickListener_ytz);
    }

    /**
     * The status "20" list gets a layout manager, a divider and a tap listener, but no swipe menu
     * creator or menu click listener, so its rows can only be opened.
     */
    private void initSPZ() {
        // 设置布局管理器。
        mRecyclerView_spz.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_spz.openRightMenu(0);
        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 30, 0xFFF0F1F5);
        // 添加分割线。
        if (flag_spz) {
            mRecyclerView_spz.addItemDecoration(divider);
            flag_spz = false;
        }
        MenuAdapter mWMenuAdapter_spz = new MenuAdapter(list_spz);
        mMenuAdapter_spz = mWMenuAdapter_spz;
        mRecyclerView_spz.setAdapter(mWMenuAdapter_spz);
        mMenuAdapter_spz.setOnItemClickListener(onItemClickListener_spz);
    }

    /**
     * Sets up the status "30" list for type "01", the only list with both stop and delete buttons.
     */
    private void initYFB() {
        // 设置布局管理器。
        mRecyclerView_yfb.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_yfb.openRightMenu(0);
        // 设置侧滑菜单创建器。
        mRecyclerView_yfb.setSwipeMenuCreator(swipeMenuCreator_yfb);
        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 30, 0xFFF0F1F5);
        // 添加分割线。
        if (flag_yfb) {
            mRecyclerView_yfb.addItemDecoration(divider);
            flag_yfb = false;
        }
        MenuAdapter mWMenuAdapter_yfb = new MenuAdapter(list_yfb);
        mMenuAdapter_yfb = mWMenuAdapter_yfb;
        mRecyclerView_yfb.setAdapter(mWMenuAdapter_yfb);
        mMenuAdapter_yfb.setOnItemClickListener(onItemClickListener_yfb);
        mRecyclerView_yfb.setSwipeMenuItemClickListener(menuItemClickListener_yfb);
    }

    /**
     * Sets up the status "30" list for types other than "01", with a delete-only swipe menu wired
     * to deleteJob_yfb.
     */
    private void initYFB2() {
        // 设置布局管理器。
        mRecyclerView_yfb2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_yfb2.openRightMenu(0);
        // 设置侧滑菜单创建器。
        mRecyclerView_yfb2.setSwipeMenuCreator(swipeMenuCreator_yfb2);
        RecycleViewDivider divider = new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 30, 0xFFF0F1F5);
        // 添加分割线。
        if (flag_yfb2) {
            mRecyclerView_yfb2.addItemDecoration(divider);
            flag_yfb2 = false;
        }
        MenuAdapter mWMenuAdapter_yfb2 = new MenuAdapter(list_yfb2);
        mMenuAdapter_yfb2 = mWMenuAdapter_yfb2;
        mRecyclerView_yfb2.setAdapter(mWMenuAdapter_yfb2);
        mMenuAdapter_yfb2.setOnItemClickListener(onItemClickListener_yfb2);
        mRecyclerView_yfb2.setSwipeMenuItemClickListener(menuItemClickListener_yfb2);
    }

    /**
     * zpzt is set first because RadioGroup.check calls the change listener only when the checked
     * id actually changes. If rb_spzt_yfb is already checked, nothing reloads and zpzt would
     * otherwise keep its old value.
     */
    private void resetRG3() {

        zpzt = STATE_YFB;
        // When the selection does change, the rg_spzt listener calls getNetData with the zplx that
        // the caller has just set.
        rg_spzt.check(R.id.rb_spzt_yfb);

    }

    /**
     * Loads the activity list for the current zplx and shows it in place of the status group.
     * zph_id is cleared first so that a later job reload is not filtered by an activity of the
     * previous type.
     */
    private void netQtHd() {
        zph_id = "";
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/rchdCx");
        rp.addBodyParameter("pageNum", "1");
        rp.addBodyParameter("pageSize", "1000");
        rp.addBodyParameter("zplx", zplx);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                // list_hd is emptied on every reply, failures included. The failure branch still
                // notifies the adapter so the emptied list is drawn.
                list_hd.clear();
                Log.i("success_result", jobj.toString());
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    Gson gson = new Gson();
                    ZphHdQt zb = gson.fromJson(jobj.toString(), ZphHdQt.class);
                    List<ZphHdQt.ReturnDataBean.ZphsBean> zwm = zb.getReturnData().getZphs();
                    for (int i = 0; i < zwm.size(); i++) {
                        // This response carries no date, so each HDBean gets an empty date, and
                        // choosing such an entry sets zph_rq to "".
                        HDBean hd = new HDBean(zwm.get(i).getZphmc(),
                                zwm.get(i).getZph_id(), "");
                        list_hd.add(hd);
                    }
                    // On success the activity list replaces the status group even when it is
                    // empty, and the empty case adds a "no data" toast.
                    lv_zw.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    adapter_hd.notifyDataSetChanged();
                    if (list_hd.size() == 0) {
                        ToastUtils.showToast(RecruitmentManagementActivity.this, "无匹配数据");
                    }
                } else {
                    adapter_hd.notifyDataSetChanged();
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, rp, this);
    }

    /**
     * Same flow as netQtHd, but the type sent is always "02", the date of each activity is kept,
     * and zph_id is not cleared before the request.
     */
    private void netXcHd() {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/XczphzwCx");
        rp.addBodyParameter("pageNum", "1");
        rp.addBodyParameter("pageSize", "1000");
        rp.addBodyParameter("zplx", ZPLX_XCZP);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                list_hd.clear();
                Log.i("success_result", jobj.toString());
                if (jobj.optString("state").equalsIgnoreCase("success")) {

                    Gson gson = new Gson();
                    ZphHdXc zb = gson.fromJson(jobj.toString(), ZphHdXc.class);
                    List<ZphHdXc.ReturnDataBean.ZphsBean> zphs = zb.getReturnData().getZphs();
                    for (int i = 0; i < zphs.size(); i++) {
                        HDBean hd = new HDBean(zphs.get(i).getZphmc(),
                                zphs.get(i).getZph_id(), zphs.get(i)
                                .getZphrq());
                        list_hd.add(hd);
                    }

                    lv_zw.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    adapter_hd.notifyDataSetChanged();
                    if (list_hd.size() == 0) {
                        ToastUtils.showToast(RecruitmentManagementActivity.this, "无匹配数据");
                    }
                } else {
                    adapter_hd.notifyDataSetChanged();
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, rp, this);
    }

    /**
     * Entries shown by the bottom-sheet template picker. The ok handler reads each entry's
     * isChecked flag to decide what to publish.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeanList = new ArrayList<>();

    /**
     * Builds and shows a template picker sheet. setCancelable(false) and
     * setCanceledOnTouchOutside(false) mean only the cancel and ok buttons close it.
     */
    private void initBottomSheetDialog(final View view) {
        View bottomLayout = LayoutInflater.from(view.getContext()).inflate(R.layout.bottom_job_template_item, null
                , false);
        RecyclerView recyclerView = (RecyclerView) bottomLayout.findViewById(R.id.recyclerView_job_template_item);
        TextView cancel = (TextView) bottomLayout.findViewById(R.id.btn_cancel);
        TextView ok = (TextView) bottomLayout.findViewById(R.id.btn_ok);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BottomSheetJobAdapter(zwmbsBeanList));

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(view.getContext());
        bottomLayout.setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setContentView(bottomLayout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the selection is checked, so picking nothing closes it
                // and shows only a reminder toast.
                bottomSheetDialog.cancel();

                List<String> list_id = new ArrayList<>();
                List<String> list_name = new ArrayList<>();
                // Ids and names are collected in the same loop, so index i of both arrays refers
                // to the same template. Example: with entries A, B and C and only A and C checked,
                // id holds A and C and name holds their names in that order.
                for (int i = 0; i < zwmbsBeanList.size(); i++) {
                    if (zwmbsBeanList.get(i).isChecked()) {
                        list_id.add(zwmbsBeanList.get(i).getDwzwmb_id());
                        list_name.add(zwmbsBeanList.get(i).getZwmc());
                    }
                }
                if (list_id.size() > 0) {
                    String[] id = new String[list_id.size()];
                    list_id.toArray(id);

                    String[] name = new String[list_id.size()];
                    list_name.toArray(name);

                    final ProgressDialog dialog_load = ProgressDialog.show(RecruitmentManagementActivity.this, "温馨提示",
                            "正在加载");
                    // success publishes only when returnData.executeResult is "1". It then calls
                    // autoRefresh, which fires the refresh listener and so initRecyclerView,
                    // reloading the current status. netEnd closes the progress dialog whether or
                    // not the request succeeded.
                    Handler handler = NetZHB.NetHandler(RecruitmentManagementActivity.this, new NetZHB.MyResponse() {
                        @Override
                        public void success(JSONObject msg) {
                            if (new Gson().fromJson(msg.toString(), BaseResultBean.class).getReturnData().getExecuteResult().equals("1")) {
                                ToastUtils.showToast(RecruitmentManagementActivity.this, "发布成功");
                                refreshLayout.autoRefresh();
                            }
                        }

                        @Override
                        public void error(JSONObject msg) {

                        }

                        @Override
                        public void netEnd(JSONObject msg) {
                            if (dialog_load.isShowing()) dialog_load.cancel();
                        }
                    });
                    // The request carries the stored activity date, the current type and activity
                    // id, the fixed value "0", and the two parallel arrays.
                    NetZHB.sendPostZwmbfbBc(NetUtil.getNetUtil(), handler, RecruitmentManagementActivity.this,
                            zph_rq,
                            zplx,
                            zph_id,
                            "0",
                            id,
                            name
                    );
                } else {
                    ToastUtils.showToast(RecruitmentManagementActivity.this, "请选择您要发布的职位模板");
                }
            }
        });
        bottomSheetDialog.show();
    }

    private void initTop() {
        // For each status button, exactly one of the four recycler views is left visible, zpzt is
        // updated, and the data reloads.
        rg_spzt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_spzt_spz://审批中
                        mRecyclerView_yfb2.setVisibility(View.GONE);
                        mRecyclerView_yfb.setVisibility(View.GONE);
                        mRecyclerView_spz.setVisibility(View.VISIBLE);
                        mRecyclerView_ytz.setVisibility(View.GONE);
                        zpzt = STATE_SPZ;
                        getNetData();
                        break;
                    case R.id.rb_spzt_yfb://已发布
                        // Status "30" has two lists: type "01" shows mRecyclerView_yfb and every
                        // other type shows mRecyclerView_yfb2, which matches where getNetData
                        // routes the rows.
                        if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                            mRecyclerView_yfb.setVisibility(View.VISIBLE);
                            mRecyclerView_yfb2.setVisibility(View.GONE);
                            mRecyclerView_spz.setVisibility(View.GONE);
                            mRecyclerView_ytz.setVisibility(View.GONE);
                        }else {
                            mRecyclerView_yfb.setVisibility(View.GONE);
                            mRecyclerView_yfb2.setVisibility(View.VISIBLE);
                            mRecyclerView_spz.setVisibility(View.GONE);
                            mRecyclerView_ytz.setVisibility(View.GONE);
                        }
                        zpzt = STATE_YFB;
                        getNetData();
                        break;
                    case R.id.rb_spzt_ytz://已停招
                        mRecyclerView_yfb2.setVisibility(View.GONE);
                        mRecyclerView_yfb.setVisibility(View.GONE);
                        mRecyclerView_spz.setVisibility(View.GONE);
                        mRecyclerView_ytz.setVisibility(View.VISIBLE);
                        zpzt = STATE_YTZ;
                        getNetData();
                        break;
                }
            }
        });
        // Changing the type updates zplx first, because resetRG3 and the activity loaders that
        // follow read it.
        rg_zplx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Type "01" has no activities, so the id and date are cleared, the activity
                    // list is hidden and the jobs reload at once with the status that is currently
                    // selected.
                    case R.id.radiobutton_qiuzhi_wszp://网上招聘
                        zplx = ZPLX_WSZP;
                        zph_id = "";
                        zph_rq = "";
                        tv_hdmc.setText("全部职位");
                        iv_hdjt.setVisibility(View.GONE);
                        lv_zw.setVisibility(View.GONE);
                        rg.setVisibility(View.VISIBLE);
                        getNetData();
                        break;
                    case R.id.radiobutton_qiuzhi_xczp://现场招聘
                        zplx = ZPLX_XCZP;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);

                        // Event-based types reset the status to "30" and then load the activity
                        // list, which hides the status group until an activity is chosen. Type
                        // "02" uses netXcHd and the others use netQtHd.
                        resetRG3();
                        netXcHd();
                        break;
                    case R.id.radiobutton_qiuzhi_rbh:
                        zplx = ZPLX_RBH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        break;
                    case R.id.radiobutton_qiuzhi_fwyc://服务引才
                        zplx = ZPLX_FWYC;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        break;
                    case R.id.radiobutton_qiuzhi_qth://其他活动
                        zplx = ZPLX_QTH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        break;
                    case R.id.radiobutton_job_online:
                        zplx = ZPLX_NETWORK;
                        tv_hdmc.setText("全部活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        break;
                    case R.id.radiobutton_qiuzhi_xyzph:
                        zplx = ZPLX_XYZPH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        break;
                }
            }
        });
    }

    /**
     * Requests page 1 with up to 1000 rows for the current status, type and activity, then
     * replaces the contents of the matching list.
     */
    private void getNetData() {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwglCx");
        rp.addBodyParameter("pageNum", "1");
        rp.addBodyParameter("pageSize", "1000");
        rp.addBodyParameter("spzt", zpzt);
        rp.addBodyParameter("zplx", zplx);
        rp.addBodyParameter("zph_id", zph_id);
        // The request's status and type are captured so the handler can tell whether the user has
        // switched either one while the request was pending.
        final String reqZpzt = zpzt, reqZplx = zplx;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The refresh animation is stopped before the stale check, so a dropped response
                // still ends a pull-to-refresh.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // Example: a request is sent for status "20", then the user taps the status "40"
                // button; when the reply arrives reqZpzt is "20" and zpzt is "40", so it is
                // ignored and the "40" request fills list_ytz.
                if (!reqZpzt.equals(zpzt) || !reqZplx.equals(zplx)) {
                    return;
                }
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // Rows are first parsed into a new list, so a JSONException while parsing
                        // leaves the shown list unchanged.
                        List<ZWGLBean> list = new CopyOnWriteArrayList<>();
                        JSONObject jobj2 = (JSONObject) jobj.get("returnData");
                        JSONArray array = jobj2.getJSONArray("zwgls");
                        for (int i = 0; i < array.length(); i++) {
                            ZWGLBean bean = new ZWGLBean();
                            JSONObject b = array.getJSONObject(i);
                            bean.setName(b.optString("zwmc"));
                            // The salary text is built by SalaryChanges from the xzdyq and xzdyz
                            // fields.
                            bean.setWages(SalaryChanges.salaryConvertUnit(b.optString("xzdyq"),b.optString("xzdyz")));
                            bean.setAddress(b.optString("gzddq"));
                            bean.setExp(b.optString("gznx"));
                            bean.setEdu(b.optString("xlyq"));
                            bean.setZwsj(b.optString("zwsj"));
                            bean.setCjsj(b.optString("cjsj"));
                            bean.setYxrq_start(b.optString("yxrq_start"));
                            bean.setId(b.optString("dwzw_id"));
                            // zpzt equals the request's status here because mismatches returned
                            // early.
                            bean.setZwzt(zpzt);
                            list.add(bean);
                        }

                        // Routing reads zpzt and zplx when the response arrives. Responses whose
                        // status or type no longer match the request were dropped above.
                        if (zpzt.equalsIgnoreCase(STATE_YFB)) {
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
                                // Clearing and refilling keeps the same list object that the
                                // adapter was built with. For status "30" the routing also flips
                                // which of the two status "30" views is visible.
                                list_yfb.clear();
                                list_yfb.addAll(list);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                                mRecyclerView_yfb.setVisibility(View.VISIBLE);
                                mRecyclerView_yfb2.setVisibility(View.GONE);

                            }else {
                                list_yfb2.clear();
                                list_yfb2.addAll(list);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                                mRecyclerView_yfb2.setVisibility(View.VISIBLE);
                                mRecyclerView_yfb.setVisibility(View.GONE);
                            }
                        } else if (zpzt.equalsIgnoreCase(STATE_SPZ)) {
                            list_spz.clear();
                            list_spz.addAll(list);
                            mMenuAdapter_spz.notifyDataSetChanged();
                        } else {
                            list_ytz.clear();
                            list_ytz.addAll(list);
                            mMenuAdapter_ytz.notifyDataSetChanged();
                        }

                        Log.e("*********", zpzt+"\t"+zplx+"\t"+list+"\n"+mRecyclerView_yfb.getVisibility());
                        // The "no data" toast comes after the target list is refilled, so an empty
                        // reply still clears the stale rows on screen.
                        if (list.size() <= 0) {
                            ToastUtils.showToast(RecruitmentManagementActivity.this, "无匹配数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RecruitmentManagementActivity.this, "网络异常请稍后重试",
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, rp, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters exist because onCreate has already run initView. Notifying them redraws
        // their current rows when the screen becomes visible again, for example after returning
        // from JobDetailActivity.
        mMenuAdapter_ytz.notifyDataSetChanged();
        mMenuAdapter_spz.notifyDataSetChanged();
        mMenuAdapter_yfb.notifyDataSetChanged();
    }
}
