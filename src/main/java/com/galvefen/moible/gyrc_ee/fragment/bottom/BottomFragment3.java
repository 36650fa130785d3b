/*
 * Shows an employer's jobs in four swipeable lists, split by approval status (zpzt, sent as spzt)
 * and recruitment type (zplx), and lets the user open, stop, delete or publish jobs. Two radio
 * groups drive it: the type group sets zplx and, for every type except ZPLX_WSZP, first fetches an
 * event list into lv_zw so the user can pick zph_id; the status group sets zpzt and shows one
 * RecyclerView. getNetData is the single job loader: it records the filters it sent, queries the
 * server and refills list_yfb, list_yfb2, list_spz or list_ytz in place for their adapters.
 * Replies arrive through Handler objects created on the main thread, so their callbacks update
 * views directly.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.JobDetailActivity;
import com.galvefen.moible.gyrc_ee.activity.JobTemplateActivity;
import com.galvefen.moible.gyrc_ee.adapter.HDAdapter;
import com.galvefen.moible.gyrc_ee.adapter.MenuAdapter;
import com.galvefen.moible.gyrc_ee.adapter.job.BottomSheetJobAdapter;
import com.galvefen.moible.gyrc_ee.bean.BaseResultBean;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.bean.zph.HDBean;
import com.galvefen.moible.gyrc_ee.bean.zph.ZphHdQt;
import com.galvefen.moible.gyrc_ee.bean.zph.ZphHdXc;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.RecycleViewDivider;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;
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

public class BottomFragment3 extends Fragment {

    /**
     * Captured in onCreate and read only by the two event-list handlers for their toasts; the
     * other handlers use getActivity() instead.
     */
    private Context mContext = null;

    private RadioGroup rg_spzt;
    private RadioGroup rg_zplx;
    private TabLayout tl_tablayout;
    private TextView tv_hdmc;
    private ImageView iv_hdjt;
    private ListView lv_zw;
    /**
     * Events shown in lv_zw; netQtHd and netXcHd clear and refill this same instance, and tapping
     * a row copies that row's id and date into zph_id and zph_rq.
     */
    private List<HDBean> list_hd;
    private HDAdapter adapter_hd;
    private RadioGroup rg;
    /**
     * Id of the picked event, sent with every getNetData and publish request; an empty string
     * means no event is picked, which is what the publish bar checks before a type other than
     * ZPLX_WSZP may open the template sheet.
     */
    private String zph_id = "";
    /**
     * Date of the picked event; only rows built by netXcHd carry a date, rows from netQtHd store
     * an empty string here once picked.
     */
    private String zph_rq = "";
    private int where = 1;
    /**
     * Shared NetUtil from its static getter; every list, stop and delete request goes through its
     * sendGet or sendPost together with a Handler that receives the JSON reply in msg.obj.
     */
    NetUtil nu = NetUtil.getNetUtil();
    private SmartRefreshLayout refreshLayout;

    private LinearLayout linearLayout_muban, linearLayout_fabu;


    //已发布列表的侧滑菜单：停用、删除
    private SwipeMenuCreator swipeMenuCreator_yfb = new SwipeMenuCreator() {
        // Both items are square, item_height on each side. Stop is added before delete, so stop
        // becomes menu position 0 and delete position 1, which is the order
        // menuItemClickListener_yfb relies on.
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int height = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem menuItem_delete = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(-1548192)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(height)
                    .setHeight(height);

            SwipeMenuItem menuItem_stop = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(-3486772)
                    .setText("停用")
                    .setTextColor(Color.WHITE)
                    .setWidth(height)
                    .setHeight(height);

            rightMenu.addMenuItem(menuItem_stop);
            rightMenu.addMenuItem(menuItem_delete);
        }
    };
    //已发布（非网上招聘）列表的侧滑菜单：删除
    private SwipeMenuCreator swipeMenuCreator_yfb2 = new SwipeMenuCreator() {
        // The same delete item as above but on its own, so it is the only entry in the right menu.
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int height = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem menuItem_delete = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(-1548192)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(height)
                    .setHeight(height);

            rightMenu.addMenuItem(menuItem_delete);
        }
    };
    //已停招列表的侧滑菜单：删除
    private SwipeMenuCreator swipeMenuCreator_ytz = new SwipeMenuCreator() {
        // Delete-only menu for the ytz list, built the same way as the yfb2 menu.
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int height = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem menuItem_delete = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(-1548192)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(height)
                    .setHeight(height);

            rightMenu.addMenuItem(menuItem_delete);
        }
    };
    //已发布列表侧滑菜单点击：第0项停用，第1项删除
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb = new OnSwipeMenuItemClickListener() {
        // Closes the row first, then acts only on right-side menus. Example: tapping the second
        // item gives menuPosition 1 and deletes; tapping position 0 stops the job, but only while
        // zplx is ZPLX_WSZP, otherwise it just shows a toast and nothing is sent.
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 1) {
                    deleteJob_yfb(adapterPosition);
                } else {
                    //停用
                    if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                        stopJob(adapterPosition);
                    } else {
                        ToastUtils.showToast(getActivity(), "该职位不可停用");
                    }
                }
            }
        }
    };
    //已发布（非网上招聘）列表侧滑菜单点击：删除
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb2 = new OnSwipeMenuItemClickListener() {
        // Every right-side tap here deletes, whatever menuPosition is; deleteJob_yfb picks
        // list_yfb2 because zplx is not ZPLX_WSZP while this list is showing.
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                deleteJob_yfb(adapterPosition);
            }
        }
    };
    //已停招列表侧滑菜单点击：删除
    private OnSwipeMenuItemClickListener menuItemClickListener_ytz = new OnSwipeMenuItemClickListener() {
        // The adapter position is used directly as an index into list_ytz, so it must stay in
        // range for that list.
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                deleteJob_ytz(adapterPosition);
            }
        }
    };
    /**
     * One guard per RecyclerView. onCreateView sets them all to true and each init method clears
     * its own after adding the divider, so a repeat call of that init method on the same view adds
     * no second divider.
     */
    private boolean flag_yfb, flag_yfb2, flag_spz, flag_ytz;
    //已发布
    private SwipeMenuRecyclerView mRecyclerView_yfb;
    private MenuAdapter mMenuAdapter_yfb;
    //已发布（非网上招聘）
    private SwipeMenuRecyclerView mRecyclerView_yfb2;
    private MenuAdapter mMenuAdapter_yfb2;
    //审批中
    private SwipeMenuRecyclerView mRecyclerView_spz;
    private MenuAdapter mMenuAdapter_spz;
    //已停招
    private SwipeMenuRecyclerView mRecyclerView_ytz;
    private MenuAdapter mMenuAdapter_ytz;
    //已发布数据
    private List<ZWGLBean> list_yfb;
    //已发布（非网上招聘）数据
    private List<ZWGLBean> list_yfb2;
    //已停招数据
    private List<ZWGLBean> list_ytz;
    //审批中数据
    private List<ZWGLBean> list_spz;

    /**
     * Values sent as spzt to the job query; zpzt holds one of these three and decides which list a
     * reply fills.
     */
    private static final String STATE_YFB = "30";
    private static final String STATE_SPZ = "20";
    private static final String STATE_YTZ = "40";

    /**
     * Values sent as zplx. Only ZPLX_WSZP allows the stop action and skips the event list;
     * selecting any other type fetches events before jobs can be narrowed by zph_id.
     */
    private static final String ZPLX_WSZP = "01";    //01：网上招聘
    private static final String ZPLX_XCZP = "02";    //02.现场招聘会
    private static final String ZPLX_RBH = "04";
    private static final String ZPLX_FWYC = "05";
    private static final String ZPLX_QTH = "06";     //06.其它会
    private static final String ZPLX_XYZPH = "07";   //07.校园招聘会
    private static final String ZPLX_NETWORK = "08";   //08.网络招聘会

    /**
     * Starts at ZPLX_WSZP and STATE_YFB; initRecyclerView then overwrites zpzt from whichever
     * status button the layout has checked.
     */
    private String zplx = ZPLX_WSZP;    //招聘类型
    private String zpzt = STATE_YFB;    //标签状态
    private int height;
    private int width;

    public BottomFragment3() {
    }

    /**
     * 职位停用
     *
     * @param adapterPosition
     */
    private void stopJob(final int adapterPosition) {
        // Posts the row's dwzw_id to zwtzXg. The source list is picked by zplx at call time,
        // list_yfb for ZPLX_WSZP and list_yfb2 otherwise, and adapterPosition must be a valid
        // index into that list or get throws before anything is sent.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwtzXg");
        final ZWGLBean job = (zplx.equalsIgnoreCase(ZPLX_WSZP) ? list_yfb : list_yfb2).get(adapterPosition);
        if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
            params.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());
        } else {
            params.addBodyParameter("dwzw_id", list_yfb2.get(adapterPosition).getId());
        }
        // The modal dialog stays up until the reply; on success it is dismissed before parsing, so
        // a malformed returnData still closes it.
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在停招");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                // Success needs two checks: the top-level state must be success and
                // returnData.executeResult must be "1". Only then is the row removed; otherwise
                // the server's message is shown and the list is left as it was.
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        // 处理 returnData 信息
                        JSONObject object = (JSONObject) jsonObject.get("returnData");
                        if (object.optString("executeResult").equals("1")) {
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                                // The row object captured when the request was sent is removed,
                                // not whatever row now sits at that index. The list is picked by
                                // zplx at reply time.
                                list_yfb.remove(job);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                            } else {
                                list_yfb2.remove(job);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                            }
                        } else {
                            // 操作失败，显示服务端消息
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 处理网络异常
                    Toast.makeText(getActivity(), "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        // Handler() binds to the Looper of the thread that creates it; stopJob runs from a
        // swipe-menu tap on the main thread, so handleMessage runs there too and may touch the
        // dialog and adapters.
        nu.sendPost(handler, params, getActivity());
    }

    /**
     * 删除已发布职位
     *
     * @param adapterPosition
     */
    private void deleteJob_yfb(final int adapterPosition) {
        // Same flow as stopJob but against zwxxSc. Because the list is chosen by zplx, this one
        // method serves both the yfb and the yfb2 swipe menus.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        final ZWGLBean job = (zplx.equalsIgnoreCase(ZPLX_WSZP) ? list_yfb : list_yfb2).get(adapterPosition);
        if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
            params.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());
        } else {
            params.addBodyParameter("dwzw_id", list_yfb2.get(adapterPosition).getId());
        }
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        // 处理 returnData 信息
                        JSONObject object = (JSONObject) jsonObject.get("returnData");
                        if (object.optString("executeResult").equals("1")) {
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                                list_yfb.remove(job);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                            } else {
                                list_yfb2.remove(job);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                            }
                        } else {
                            // 操作失败，显示服务端消息
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 处理网络异常
                    Toast.makeText(getActivity(), "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendPost(handler, params, getActivity());
    }

    /**
     * 删除已停招职位
     *
     * @param adapterPosition
     */
    private void deleteJob_ytz(final int adapterPosition) {
        // Deletes from list_ytz only, using the same zwxxSc endpoint as deleteJob_yfb; the row is
        // removed only when state is success and executeResult is "1".
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        final ZWGLBean job = list_ytz.get(adapterPosition);
        params.addBodyParameter("dwzw_id", job.getId());
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), "温馨提示", "正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        // 处理 returnData 信息
                        JSONObject object = (JSONObject) jsonObject.get("returnData");
                        if (object.optString("executeResult").equals("1")) {
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                            list_ytz.remove(job);
                            mMenuAdapter_ytz.notifyDataSetChanged();
                        } else {
                            // 操作失败，显示服务端消息
                            Toast.makeText(getActivity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 处理网络异常
                    Toast.makeText(getActivity(), "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendPost(handler, params, getActivity());
    }


    //创建内容page
    public static BottomFragment3 newInstance(int x) {
        // Returns a plain new instance; all state is built later in onCreateView.
        return new BottomFragment3();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any view exists; only the event-list reply handlers read it.
        mContext = getContext();
    }

    //====================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView creates the lists, adapters and listeners that getNetData's
        // reply handler writes to, so initRecyclerView, which fires the first request, has to run
        // after it.
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        // Views from this inflate start without dividers, so the divider guards are re-armed for
        // each new view hierarchy.
        flag_spz = true;
        flag_yfb = true;
        flag_yfb2 = true;
        flag_ytz = true;
        initView(view);
        initRecyclerView();
        return view;
    }

    public boolean isDown = false;

    private void initRecyclerView() {
        // Maps the checked status button to zpzt and loads once; it runs at view creation and on
        // every pull-to-refresh. Any id other than the yfb and spz buttons, including -1 for no
        // selection, falls through to STATE_YTZ.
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
     * 初始化职位停用信息
     */
    private void initYTZ() {
        // Wires list_ytz to its adapter, delete-only swipe menu and detail-opening click listener.
        // getNetData later refills list_ytz with clear and addAll rather than replacing it, so the
        // adapter built here keeps seeing the same list object.
        mRecyclerView_ytz.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_ytz.openRightMenu(0);
        //加入左滑删除控件
        mRecyclerView_ytz.setSwipeMenuCreator(swipeMenuCreator_ytz);
        //添加分割线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 1, 30, 0xfff0f1f5);
        if (flag_ytz) {
            mRecyclerView_ytz.addItemDecoration(divider);
            flag_ytz = false;
        }
        mMenuAdapter_ytz = new MenuAdapter(list_ytz);
        mRecyclerView_ytz.setAdapter(mMenuAdapter_ytz);
        mMenuAdapter_ytz.setOnItemClickListener(onItemClickListener_ytz);
        mRecyclerView_ytz.setSwipeMenuItemClickListener(menuItemClickListener_ytz);
    }

    /**
     * 初始化审批中的列表信息
     */
    private void initSPZ() {
        // No swipe menu creator or swipe click listener is set for this list, so spz rows only
        // support a tap that opens the job.
        mRecyclerView_spz.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_spz.openRightMenu(0);
        //添加分割线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 1, 30, 0xfff0f1f5);
        if (flag_spz) {
            mRecyclerView_spz.addItemDecoration(divider);
            flag_spz = false;
        }
        mMenuAdapter_spz = new MenuAdapter(list_spz);
        mRecyclerView_spz.setAdapter(mMenuAdapter_spz);
        mMenuAdapter_spz.setOnItemClickListener(onItemClickListener_spz);
    }

    /**
     * 初始化已发布列表信息
     */
    private void initYFB() {
        // Stop-and-delete list; the status listener and getNetData make it visible only while zplx
        // is ZPLX_WSZP.
        mRecyclerView_yfb.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_yfb.openRightMenu(0);
        //加入左滑删除控件
        mRecyclerView_yfb.setSwipeMenuCreator(swipeMenuCreator_yfb);
        //添加分割线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 1, 30, 0xfff0f1f5);
        if (flag_yfb) {
            mRecyclerView_yfb.addItemDecoration(divider);
            flag_yfb = false;
        }
        Log.e("aaaaaaaaaaaaaaaaaaaaa", zpzt + "\t" + zplx + "\t" + list_yfb);
        mMenuAdapter_yfb = new MenuAdapter(list_yfb);
        mRecyclerView_yfb.setAdapter(mMenuAdapter_yfb);
        mMenuAdapter_yfb.setOnItemClickListener(onItemClickListener_yfb);
        mRecyclerView_yfb.setSwipeMenuItemClickListener(menuItemClickListener_yfb);
    }

    /**
     * 初始化已发布（非网上招聘）列表信息
     */
    private void initYFB2() { //左滑删除
        // Twin of initYFB for every type other than ZPLX_WSZP, with a delete-only swipe menu.
        mRecyclerView_yfb2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_yfb2.openRightMenu(0);
        //加入左滑删除控件
        mRecyclerView_yfb2.setSwipeMenuCreator(swipeMenuCreator_yfb2);
        //添加分割线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 1, 30, 0xfff0f1f5);
        if (flag_yfb2) {
            mRecyclerView_yfb2.addItemDecoration(divider);
            flag_yfb2 = false;
        }
        mMenuAdapter_yfb2 = new MenuAdapter(list_yfb2);
        mRecyclerView_yfb2.setAdapter(mMenuAdapter_yfb2);
        mMenuAdapter_yfb2.setOnItemClickListener(onItemClickListener_yfb2);
        mRecyclerView_yfb2.setSwipeMenuItemClickListener(menuItemClickListener_yfb2);
    }

    /**
     * 初始化创建内容
     */
    private void initView(View v) {
        // Binds views, builds the four empty data lists and their adapters, and installs the radio
        // listeners last in initTop, because those listeners read every field set above.
        lv_zw = (ListView) v.findViewById(R.id.lv_zw);
        // rg and rg_spzt are both bound to R.id.rg_spzt, so they are the same
        // RadioGroup.
        rg = (RadioGroup) v.findViewById(R.id.rg_spzt);
        // list_hd must exist before HDAdapter is built over it; the event handlers clear and
        // refill this same instance.
        list_hd = new CopyOnWriteArrayList<HDBean>();
        adapter_hd = new HDAdapter(list_hd, getActivity());
        lv_zw.setAdapter(adapter_hd);
        lv_zw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an event stores its id and date, reloads jobs for the current zpzt under
                // that event, then swaps the event list back for the status group. The publish bar
                // returns only for ZPLX_XCZP and ZPLX_NETWORK; for types 04 to 07 it stays hidden.
                tv_hdmc.setText("所有活动");
                //点击招聘会 找到对应招聘会id进行相关查询数据
                zph_id = list_hd.get(position).getHdid();
                zph_rq = list_hd.get(position).getHdrq();
                getNetData();

                lv_zw.setVisibility(View.GONE);
                rg.setVisibility(View.VISIBLE);
                if (zplx.equals(ZPLX_XCZP) || zplx.equals(ZPLX_NETWORK))
                    linearLayout_fabu.setVisibility(View.VISIBLE);
            }
        });

        linearLayout_muban = (LinearLayout) v.findViewById(R.id.linearLayout_muban);
        linearLayout_muban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the template screen with no extras.
                Intent intent = new Intent(getActivity(), JobTemplateActivity.class);
                startActivity(intent);

            }
        });
        linearLayout_fabu = (LinearLayout) v.findViewById(R.id.linearLayout_fabu);
        linearLayout_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //查询招聘模板
                final ProgressDialog dialog = ProgressDialog.show(getContext(), "温馨提示", "正在加载");
                Handler handler = NetZHB.NetHandler(getContext(), new NetZHB.MyResponse() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        ZWMBCXBean zwmbcxBean = new Gson().fromJson(jsonObject.toString(), ZWMBCXBean.class);
                        // When executeResult is not "1" nothing is shown; the loading dialog is
                        // closed in netEnd, not in this method.
                        if (zwmbcxBean.getReturnData().getExecuteResult().equals("1")) {
                            List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbs = zwmbcxBean.getReturnData().getZwmbs();
                            zwmbsBeanList.clear();
                            zwmbsBeanList.addAll(zwmbs);
                            if (zplx == ZPLX_WSZP || !TextUtils.isEmpty(zph_id)) {
                                initBottomSheetDialog(v);
                            } else {
                                ToastUtils.showToast(getActivity(), "请先选择活动");
                            }
                        }
                    }

                    @Override
                    public void netEnd(JSONObject jsonObject) {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }

                    @Override
                    public void error(JSONObject jsonObject) {
                    }
                });
                NetZHB.sendGetZwmbCx(NetUtil.getNetUtil(), handler, getContext(), "");
            }
        });
        rg_spzt = (RadioGroup) v.findViewById(R.id.rg_spzt);
        rg_zplx = (RadioGroup) v.findViewById(R.id.radiogroup_qiuzhi1);
        tv_hdmc = (TextView) v.findViewById(R.id.tv_hdmc);
        ExpandUtil.expandTouchRegion(tv_hdmc, 120);
        tv_hdmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the event label re-opens the event list: nothing happens for ZPLX_WSZP,
                // ZPLX_XCZP uses the on-site endpoint and every other type uses the generic one.
                if (zplx.equalsIgnoreCase(ZPLX_WSZP)){
                    return;
                }
                if (zplx.equalsIgnoreCase(ZPLX_XCZP)) {
                    netXcHd();
                } else {
                    netQtHd();
                }
            }
        });
        iv_hdjt = (ImageView) v.findViewById(R.id.iv_hdjt);

        // ======smartRefreshLayout======
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads only the jobs for the checked status; the event list is not
        // refetched. getNetData's handler ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initRecyclerView();
            }
        });

        //===============================
        mRecyclerView_yfb = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview_zwgl_yfb);
        mRecyclerView_yfb2 = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview_zwgl_yfb2);
        mRecyclerView_spz = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview_zwgl_spz);
        mRecyclerView_ytz = (SwipeMenuRecyclerView) v.findViewById(R.id.recyclerview_zwgl_ytz);
        // All four lists start empty and are filled in place by getNetData; they must exist before
        // the init methods below hand them to their adapters.
        list_yfb = new CopyOnWriteArrayList<ZWGLBean>();
        list_spz = new CopyOnWriteArrayList<ZWGLBean>();
        list_ytz = new CopyOnWriteArrayList<ZWGLBean>();
        list_yfb2 = new CopyOnWriteArrayList<ZWGLBean>();
        initYFB();
        initYFB2();
        initSPZ();
        initYTZ();
        initTop();
    }

    /**
     * Sets zpzt to STATE_YFB and checks the yfb button. RadioGroup.check calls the status listener
     * only when the checked id actually changes, so if another status was showing this also
     * triggers a getNetData for the yfb lists.
     */
    private void resetRG3() {
        zpzt = STATE_YFB;
        rg_spzt.check(R.id.rb_spzt_yfb);
    }

    /**
     * 按当前招聘类型查询活动列表
     * 网络数据请求
     */
    private void netQtHd() {
        // Clears the picked event first, so until a new event is chosen zph_id is empty in later
        // requests. Asks rchdCx for page 1 of up to 1000 events of the current zplx.
        zph_id = "";
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/rchdCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("zplx", zplx);

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                // The list is emptied as soon as any reply arrives, success or not, so a failed
                // call leaves lv_zw with no rows.
                list_hd.clear();
                adapter_hd.notifyDataSetChanged();
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    ZphHdQt zphHdQt = new Gson().fromJson(jsonObject.toString(), ZphHdQt.class);
                    List<ZphHdQt.ReturnDataBean.ZphsBean> zphs = zphHdQt.getReturnData().getZphs();
                    for (int i = 0; i < zphs.size(); i++) {
                        // Rows from this endpoint get an empty date, so zph_rq becomes an empty
                        // string once one of them is picked.
                        HDBean hdBean = new HDBean(zphs.get(i).getZphmc(), zphs.get(i).getZph_id(), "");
                        list_hd.add(hdBean);
                    }
                    // On success the event list takes the place of the status group and the
                    // publish bar is hidden until an event is picked.
                    lv_zw.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    linearLayout_fabu.setVisibility(View.GONE);
                    adapter_hd.notifyDataSetChanged();
                    if (list_hd.size() == 0) {
                        ToastUtils.showToast(mContext, "无匹配数据");
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, params, getActivity());
    }

    /**
     * 查询现场招聘会列表（02）
     */
    private void netXcHd() {
        // Same flow as netQtHd but against XczphzwCx with zplx fixed to ZPLX_XCZP, and each row
        // keeps its date, which later goes to the publish request as zph_rq.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/XczphzwCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("zplx", ZPLX_XCZP);

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                list_hd.clear();
                adapter_hd.notifyDataSetChanged();
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {

                    ZphHdXc zphHdXc = new Gson().fromJson(jsonObject.toString(), ZphHdXc.class);
                    List<ZphHdXc.ReturnDataBean.ZphsBean> zphs = zphHdXc.getReturnData().getZphs();
                    for (int i = 0; i < zphs.size(); i++) {
                        HDBean hdBean = new HDBean(zphs.get(i).getZphmc(), zphs.get(i).getZph_id(), zphs.get(i).getZphrq());
                        list_hd.add(hdBean);
                    }
                    lv_zw.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    linearLayout_fabu.setVisibility(View.GONE);
                    adapter_hd.notifyDataSetChanged();
                    if (list_hd.size() == 0) {
                        ToastUtils.showToast(mContext, "无匹配数据");
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, params, getActivity());
    }

    /**
     * Templates from the latest query; the sheet's adapter and its OK button both read this one
     * list, so the checked flags set in the sheet are what OK collects.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeanList = new ArrayList<>();

    //初始化底部弹出列表框数据
    private void initBottomSheetDialog(final View v) {
        // Builds a new sheet on each call. Turning off cancel and outside-touch cancel means only
        // the two buttons close it.
        View bottomView = LayoutInflater.from(v.getContext()).inflate(R.layout.bottom_job_template_item, null, false);
        RecyclerView recyclerView = (RecyclerView) bottomView.findViewById(R.id.recyclerView_job_template_item);
        TextView btn_cancel = (TextView) bottomView.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) bottomView.findViewById(R.id.btn_ok);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BottomSheetJobAdapter bottomSheetJobAdapter = new BottomSheetJobAdapter(zwmbsBeanList);
        recyclerView.setAdapter(bottomSheetJobAdapter);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(v.getContext());
        bottomView.setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setContentView(bottomView);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before validation, so with nothing checked the user sees the
                // toast and has to tap publish again.
                bottomSheetDialog.cancel();
                //点击发布所选模板
                List<String> mbbhs = new ArrayList<>();
                List<String> mbbtlist = new ArrayList<>();
                // Ids and titles are collected in one pass, so index i of both arrays is the same
                // template. Example: templates A checked, B unchecked, C checked give ids [A, C]
                // and titles [A, C] in that order.
                for (int i = 0; i < zwmbsBeanList.size(); i++) {
                    if (zwmbsBeanList.get(i).isChecked()) {
                        mbbhs.add(zwmbsBeanList.get(i).getDwzwmb_id());
                        mbbtlist.add(zwmbsBeanList.get(i).getZwmc());
                    }
                }
                if (mbbhs.size() <= 0) {
                    ToastUtils.showToast(getActivity(), "请选择您要发布的职位模板");
                    return;
                }
                String[] mbbh_array = new String[mbbhs.size()];
                mbbhs.toArray(mbbh_array);
                String[] mbbt_array = new String[mbbhs.size()];
                mbbtlist.toArray(mbbt_array);
                //模板id字符串 mbh 模板id对应模板标题
                final ProgressDialog loadingDialog = ProgressDialog.show(getContext(), "温馨提示", "正在加载");
                Handler handler = NetZHB.NetHandler(getContext(), new NetZHB.MyResponse() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        BaseResultBean baseResultBean = new Gson().fromJson(jsonObject.toString(), BaseResultBean.class);
                        if (baseResultBean.getReturnData().getExecuteResult().equals("1")) {
                            ToastUtils.showToast(getContext(), "发布成功");
                            // autoRefresh runs the refresh listener, which reloads the list for
                            // the checked status through initRecyclerView.
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void netEnd(JSONObject jsonObject) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.cancel();
                        }
                    }

                    @Override
                    public void error(JSONObject jsonObject) {
                    }
                });
                // Sends the current zph_rq, zplx and zph_id with the fixed value "0"; for
                // ZPLX_WSZP the two event fields are empty strings.
                NetZHB.sendPostZwmbfbBc(NetUtil.getNetUtil(), handler, getContext()
                        , zph_rq, zplx, zph_id, "0", mbbh_array, mbbt_array);
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * 审批状态与招聘类型两组选项的切换监听
     */
    private void initTop() {
        // Status listener: each case leaves exactly one of the four RecyclerViews visible, sets
        // zpzt and reloads. For the yfb status the list is picked by zplx, yfb for ZPLX_WSZP and
        // yfb2 otherwise, matching where getNetData puts the rows.
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_spzt_spz: //审批中
                        mRecyclerView_yfb2.setVisibility(View.GONE);
                        mRecyclerView_yfb.setVisibility(View.GONE);
                        mRecyclerView_spz.setVisibility(View.VISIBLE);
                        mRecyclerView_ytz.setVisibility(View.GONE);
                        zpzt = STATE_SPZ;
                        getNetData();
                        break;
                    case R.id.rb_spzt_ytz:// 已停招
                        mRecyclerView_yfb2.setVisibility(View.GONE);
                        mRecyclerView_yfb.setVisibility(View.GONE);
                        mRecyclerView_spz.setVisibility(View.GONE);
                        mRecyclerView_ytz.setVisibility(View.VISIBLE);
                        zpzt = STATE_YTZ;
                        getNetData();
                        break;
                    case R.id.rb_spzt_yfb:// 已发布
                        //判断是否是网上招聘(01)------>只有网上招聘时,才会有停招功能
                        if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                            mRecyclerView_yfb.setVisibility(View.VISIBLE);
                            mRecyclerView_yfb2.setVisibility(View.GONE);
                            mRecyclerView_spz.setVisibility(View.GONE);
                            mRecyclerView_ytz.setVisibility(View.GONE);
                        } else {
                            mRecyclerView_yfb.setVisibility(View.GONE);
                            mRecyclerView_yfb2.setVisibility(View.VISIBLE);
                            mRecyclerView_spz.setVisibility(View.GONE);
                            mRecyclerView_ytz.setVisibility(View.GONE);
                        }
                        zpzt = STATE_YFB;
                        getNetData();
                        break;
                }
            }
        };
        rg_spzt.setOnCheckedChangeListener(listener);

        // Type listener: every case sets zplx first, because resetRG3, netQtHd, netXcHd and
        // getNetData all read it. Event-based types reset the status to yfb and fetch events,
        // while ZPLX_WSZP hides the event list and loads jobs at once.
        RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobutton_job_online://08
                        // ZPLX_NETWORK differs from types 04 to 07 only in its label text; all of
                        // them fetch events through netQtHd, which also clears zph_id.
                        zplx = ZPLX_NETWORK;
                        tv_hdmc.setText("全部活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton_qiuzhi_wszp://01，网上招聘
                        // ZPLX_WSZP has no events, so zph_id and zph_rq are emptied here before
                        // getNetData sends them.
                        zplx = ZPLX_WSZP;
                        zph_id = "";
                        zph_rq = "";
                        tv_hdmc.setText("全部职位");
                        iv_hdjt.setVisibility(View.GONE);
                        lv_zw.setVisibility(View.GONE);
                        rg.setVisibility(View.VISIBLE);
                        linearLayout_fabu.setVisibility(View.VISIBLE);
                        getNetData();
                        break;
                    case R.id.radiobutton_qiuzhi_xczp://02，现场招聘
                        zplx = ZPLX_XCZP;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netXcHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton_qiuzhi_rbh://04
                        zplx = ZPLX_RBH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton_qiuzhi_fwyc://05
                        zplx = ZPLX_FWYC;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton_qiuzhi_qth://06，其它会
                        zplx = ZPLX_QTH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton_qiuzhi_xyzph://07,校园招聘会
                        zplx = ZPLX_XYZPH;
                        tv_hdmc.setText("选择活动");
                        iv_hdjt.setVisibility(View.VISIBLE);
                        resetRG3();
                        netQtHd();
                        linearLayout_fabu.setVisibility(View.GONE);
                        break;
                }
            }
        };
        rg_zplx.setOnCheckedChangeListener(listener2);
    }


    /**
     * 发送请求获取数据
     */
    private void getNetData() {
        // Requests page 1 of up to 1000 jobs for the current zpzt, zplx and zph_id.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwglCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("spzt", zpzt);
        params.addBodyParameter("zplx", zplx);
        params.addBodyParameter("zph_id", zph_id);
        // Records the filters this request used so the handler can compare them with the live
        // fields when the reply arrives.
        final String reqZpzt = zpzt, reqZplx = zplx;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The refresh animation is ended before the filter check, so a reply that gets
                // dropped still stops the spinner.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // Example: the user taps spz and then quickly ytz; the spz reply arrives with zpzt
                // now "40", fails this check and is ignored, so it cannot overwrite list_ytz.
                if (!reqZpzt.equals(zpzt) || !reqZplx.equals(zplx)) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // 处理 returnData 信息
                        JSONObject object = (JSONObject) jsonObject.get("returnData");
                        //得到jsonarray
                        List<ZWGLBean> zws = new CopyOnWriteArrayList<ZWGLBean>();
                        JSONArray jsonArray = object.getJSONArray("zwgls");
                        //遍历循环将对象取出放入集合中
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ZWGLBean bean = new ZWGLBean();
                            JSONObject object2 = jsonArray.getJSONObject(i);

                            bean.setName(object2.optString("zwmc"));
                            //调用工具类 工资范围转换
                            String xzdyq = object2.optString("xzdyq");
                            String xzdyz = object2.optString("xzdyz");
                            // SalaryChanges turns the two raw salary fields into the single
                            // display text stored on the bean.
                            bean.setWages(SalaryChanges.salaryConvertUnit(xzdyq, xzdyz));
                            bean.setAddress(object2.optString("gzddq"));
                            bean.setExp(object2.optString("gznx"));
                            bean.setEdu(object2.optString("xlyq"));
                            bean.setZwsj(object2.optString("zwsj"));
                            bean.setCjsj(object2.optString("cjsj"));
                            bean.setYxrq_start(object2.optString("yxrq_start"));
                            bean.setId(object2.optString("dwzw_id"));
                            // After the check above zpzt equals reqZpzt, so each bean records the
                            // status it was fetched under.
                            bean.setZwzt(zpzt);

                            zws.add(bean);
                        }
                        if (zpzt.equalsIgnoreCase(STATE_YFB)) {
                            if (zplx.equalsIgnoreCase(ZPLX_WSZP)) {
                                // The list is chosen by zplx and zpzt as they are when the reply
                                // arrives. Replies whose status or type no longer match the
                                // request were dropped above.
                                list_yfb.clear();//还要判断 zplx 因为可能切换网上和现场招聘会的状态不同
                                list_yfb.addAll(zws);
                                mMenuAdapter_yfb.notifyDataSetChanged();
                                mRecyclerView_yfb.setVisibility(View.VISIBLE);
                                mRecyclerView_yfb2.setVisibility(View.GONE);
                            } else {
                                list_yfb2.clear();
                                list_yfb2.addAll(zws);
                                mMenuAdapter_yfb2.notifyDataSetChanged();
                                mRecyclerView_yfb2.setVisibility(View.VISIBLE);
                                mRecyclerView_yfb.setVisibility(View.GONE);
                            }
                        } else if (zpzt.equalsIgnoreCase(STATE_SPZ)) {
                            // list_spz and list_ytz are filled whatever zplx is; which view shows
                            // them was already decided by the status listener.
                            list_spz.clear();
                            list_spz.addAll(zws);
                            mMenuAdapter_spz.notifyDataSetChanged();
                        } else {
                            list_ytz.clear();
                            list_ytz.addAll(zws);
                            mMenuAdapter_ytz.notifyDataSetChanged();
                        }
                        Log.e("*********", zpzt + "\t" + zplx + "\t" + zws + "\n" + mRecyclerView_yfb.getVisibility());
                        // An empty result has already cleared the target list above, so no old
                        // rows remain when the toast appears.
                        if (zws.size() <= 0) {
                            ToastUtils.showToast(getActivity(), "无匹配数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 处理网络异常
                    Toast.makeText(getActivity(), "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, params, getActivity());
    }

    // 已发布列表点击：打开职位详情
    private OnItemClickListener onItemClickListener_yfb = new OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
            // Opens JobDetailActivity with the tapped row's id. Extras depend on zplx: 08 adds
            // isEdit and isNetworkJob, 02 adds isEdit and isFaceJob, 01 adds isEdit and
            // isOnlineJob; types 04 to 07 send only the id.
            intent.putExtra("id", list_yfb.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            } else if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            } else if (zplx.equals(ZPLX_WSZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isOnlineJob", true);
            }
            startActivity(intent);
        }
    };

    // 已发布（非网上招聘）列表点击：打开职位详情
    private OnItemClickListener onItemClickListener_yfb2 = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
            // Same extras as the yfb listener, but the row is read from list_yfb2, so position
            // must index that list.
            intent.putExtra("id", list_yfb2.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            } else if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            } else if (zplx.equals(ZPLX_WSZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isOnlineJob", true);
            }
            startActivity(intent);

        }
    };

    // 已停招列表点击：打开职位详情
    private OnItemClickListener onItemClickListener_ytz = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
            // Same extras again; the id comes from list_ytz at the tapped position.
            intent.putExtra("id", list_ytz.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            } else if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            } else if (zplx.equals(ZPLX_WSZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isOnlineJob", true);
            }
            startActivity(intent);
        }
    };

    // 审批中列表点击：打开职位详情
    private OnItemClickListener onItemClickListener_spz = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
            // Same extras again; the id comes from list_spz at the tapped position.
            intent.putExtra("id", list_spz.get(position).getId());
            if (zplx.equals(ZPLX_NETWORK)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isNetworkJob", true);
            } else if (zplx.equals(ZPLX_XCZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isFaceJob", true);
            } else if (zplx.equals(ZPLX_WSZP)) {
                intent.putExtra("isEdit", true);
                intent.putExtra("isOnlineJob", true);
            }
            startActivity(intent);

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the ytz, spz and yfb lists from their current contents on each resume; the
        // adapters already exist because onCreateView runs before the first onResume.
        mMenuAdapter_ytz.notifyDataSetChanged();
        mMenuAdapter_spz.notifyDataSetChanged();
        mMenuAdapter_yfb.notifyDataSetChanged();
    }
}
