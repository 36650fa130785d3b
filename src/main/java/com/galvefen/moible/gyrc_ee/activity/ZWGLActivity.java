/*
 * Lists jobs filtered by one status code (ZPZT), which four radio buttons choose, and lets each
 * row be stopped or deleted through a right swipe menu. getNetData loads up to 1000 rows for the
 * current code into the shared list, and the MenuAdapter displays that list. stopJob and deleteJob
 * each post one job id and, on success, remove that row from the list locally without reloading.
 * ZPZT is the state all the handlers share: it sets what the load requests, which swipe actions
 * are refused and which screen a row tap opens. The list is reloaded on creation, on each tab
 * change and on every resume.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.MenuAdapter;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.RecycleViewDivider;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 职位管理
 */
public class ZWGLActivity extends BaseAppCompatActivity {
    private RetrofitManager rm = RetrofitManager.getInstance();
    /**
     * NetUtil singleton that sends every request on this screen, delivering each reply to the
     * Handler passed in.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private RadioButton rb_zzzp, rb_dsp, rb_ytz, rb_spjj;
    private RadioGroup radiogroup;

    /**
     * Status code sent as spzt in the list request. It starts at "30", the first tab, and the
     * radio group changes it. The swipe and tap listeners read it at click time, so they act on
     * whichever tab is currently shown.
     */
    private String ZPZT = "30";
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_title,tv_actionbar_right;
    //左滑菜单条目点击监听
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(
                Closeable closeable,
                final int adapterPosition,
                int menuPosition,
                int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // -1 表示右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // Menu positions follow the order in swipeMenuCreator: stop was added first (0)
                // and delete second (1). So 1 means delete and any other value means stop, and
                // reordering the addMenuItem calls would swap these actions.
                if (menuPosition == 1) {
                    //点击删除
                    if (ZPZT.equalsIgnoreCase("20")) {
                        // Delete is refused only while ZPZT is "20"; on any other tab the tapped
                        // position goes to deleteJob.
                        Toast.makeText(ZWGLActivity.this, "职位审核中，不可删除", Toast.LENGTH_SHORT).show();
                    } else {
                        deleteJob(adapterPosition);
                    }
                } else {
                    //点击停用
                    if (ZPZT.equalsIgnoreCase("10")) {
                        // Stop is refused on the "10" and "40" tabs, each with its own toast; on
                        // "30" and "20" it goes to stopJob.
                        Toast.makeText(ZWGLActivity.this, "不可再次停招", Toast.LENGTH_SHORT).show();
                    } else if (ZPZT.equalsIgnoreCase("40")) {
                        Toast.makeText(ZWGLActivity.this, "已拒绝置位不可停招", Toast.LENGTH_SHORT).show();
                    } else {
                        stopJob(adapterPosition);
                    }
                }
            }
        }
    };
    //点击条目监听
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent1 = new Intent(ZWGLActivity.this, NewJobActivity.class);
            intent1.putExtra("from", "2");//职位管理
            intent1.putExtra("isOnlineJob", true);
            intent1.putExtra("id", list.get(position).getId());//id
            Intent intent2 = new Intent(ZWGLActivity.this, JobDetailActivity.class);
            intent2.putExtra("id", list.get(position).getId());//id
            // Rows in the "40" tab open NewJobActivity in edit mode ("from" is "2", plus the id).
            // All other tabs open JobDetailActivity with only the id. Both intents are built every
            // time, but only one is started.
            if (ZPZT.equalsIgnoreCase("40")) {
                //拒绝
                startActivity(intent1);
            } else {
                startActivity(intent2);
            }
        }
    };
    /**
     * Sends a POST with the row's dwzw_id to the stop endpoint while a progress dialog shows. The
     * reply reaches the Handler as a JSONObject in message.obj. Only state "success" together with
     * returnData.executeResult "1" removes the row at adapterPosition and refreshes the adapter;
     * otherwise the server's message or a generic network toast is shown.
     */
    private void stopJob(final int adapterPosition) {
        //调用网络接口 停招
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwtzXg");
        params.addBodyParameter("dwzw_id", list.get(adapterPosition).getId());
        final ProgressDialog dialog = ProgressDialog.show(ZWGLActivity.this, "温馨提示", "正在停招");
        // Handler() with no Looper binds to the thread that creates it, here the main thread, so
        // handleMessage runs on the UI thread, where changing the list, adapter, dialog and toasts
        // is allowed.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                JSONObject obj = (JSONObject) message.obj;
                Log.i("success_result", obj.toString());
                // state is compared ignoring case; a missing state does not match and falls to the
                // network-error branch.
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) obj.get("returnData");
                        if (returnData.optString("executeResult").equals("1")) {
                            Toast.makeText(ZWGLActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            // adapterPosition is the index captured when the menu was tapped, used
                            // directly on list, which the adapter reads as its data.
                            list.remove(adapterPosition);
                            mMenuAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ZWGLActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ZWGLActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendPost(handler, params, this);
    }

    /**
     * Same flow as stopJob, but against the delete endpoint: one POST with the row's dwzw_id, and
     * on executeResult "1" the row at adapterPosition is removed locally. The two methods differ
     * only in URL and dialog text, so a change to the reply format has to be made in both.
     */
    private void deleteJob(final int adapterPosition) {
        //调用网络接口 删除职位
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        params.addBodyParameter("dwzw_id", list.get(adapterPosition).getId());
        final ProgressDialog dialog = ProgressDialog.show(ZWGLActivity.this, "温馨提示", "正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                JSONObject obj = (JSONObject) message.obj;
                Log.i("success_result", obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject returnData = (JSONObject) obj.get("returnData");
                        // executeResult is compared case-sensitively with "1"; any other value
                        // shows the server's message and keeps the row.
                        if (returnData.optString("executeResult").equals("1")) {
                            Toast.makeText(ZWGLActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                            list.remove(adapterPosition);
                            mMenuAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ZWGLActivity.this, returnData.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ZWGLActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        nu.sendPost(handler, params, this);
    }



    /**
     * initList creates list before initRecyclerView builds the adapter on it. getNetData starts
     * inside initList, and its handler refers to mMenuAdapter, which initRecyclerView assigns
     * later in this same method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zwgl);
        initactionbar();
        initList();
        initRadioButton();
        initRecyclerView();
    }

    /**
     * Creates the list shared by the adapter and all three network handlers, resets the tab code
     * to "30" and starts the first load. CopyOnWriteArrayList copies its backing array on each
     * clear, add and remove.
     */
    private void initList() {
        list = new CopyOnWriteArrayList<>();
        ZPZT = "30";
        getNetData();
    }

    /**
     * Built on list itself, so every handler updates the screen by changing list and then calling
     * notifyDataSetChanged.
     */
    private MenuAdapter mMenuAdapter;// 创建Adapter。
    private SwipeMenuRecyclerView recyclerView;

    private void initRecyclerView() {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview_zwgl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.openRightMenu(0);// 打开右侧菜单
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);// 设置滑动菜单的创建器。
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, 1,30, Color.parseColor("#F0F1F5"));
        recyclerView.addItemDecoration(itemDecoration);
        mMenuAdapter = new MenuAdapter(list);
        recyclerView.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(onItemClickListener);//设置监听
        // Taps on a row reach onItemClickListener through the adapter, while taps on swipe buttons
        // reach menuItemClickListener through the recycler view.
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);// 菜单点击监听。
    }

    private void initRadioButton() {
        radiogroup = (RadioGroup) findViewById(R.id.rg_zwgl);
        rb_zzzp = (RadioButton) findViewById(R.id.rb_zwgl_zzzp);
        rb_dsp = (RadioButton) findViewById(R.id.rb_zwgl_dsp);
        rb_ytz = (RadioButton) findViewById(R.id.rb_zwgl_ytz);
        rb_spjj = (RadioButton) findViewById(R.id.rb_zwgl_spjj);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case colours the chosen button #4BAAEB and resets the other three to
                // #333333, then sets ZPZT and reloads. Tab to code: zzzp "30", dsp "20", ytz "10",
                // spjj "40".
                switch (checkedId) {
                    case R.id.rb_zwgl_zzzp:
                        rb_zzzp.setTextColor(Color.parseColor("#4BAAEB"));
                        rb_dsp.setTextColor(Color.parseColor("#333333"));
                        rb_ytz.setTextColor(Color.parseColor("#333333"));
                        rb_spjj.setTextColor(Color.parseColor("#333333"));
                        ZPZT = "30";
                        getNetData();
                        break;
                    case R.id.rb_zwgl_dsp:
                        rb_zzzp.setTextColor(Color.parseColor("#333333"));
                        rb_dsp.setTextColor(Color.parseColor("#4BAAEB"));
                        rb_ytz.setTextColor(Color.parseColor("#333333"));
                        rb_spjj.setTextColor(Color.parseColor("#333333"));
                        ZPZT = "20";
                        getNetData();
                        break;
                    case R.id.rb_zwgl_ytz:
                        rb_zzzp.setTextColor(Color.parseColor("#333333"));
                        rb_dsp.setTextColor(Color.parseColor("#333333"));
                        rb_ytz.setTextColor(Color.parseColor("#4BAAEB"));
                        rb_spjj.setTextColor(Color.parseColor("#333333"));
                        ZPZT = "10";
                        getNetData();
                        break;
                    case R.id.rb_zwgl_spjj:
                        rb_zzzp.setTextColor(Color.parseColor("#333333"));
                        rb_dsp.setTextColor(Color.parseColor("#333333"));
                        rb_ytz.setTextColor(Color.parseColor("#333333"));
                        rb_spjj.setTextColor(Color.parseColor("#4BAAEB"));
                        ZPZT = "40";
                        getNetData();
                        break;
                }
            }
        });
    }

    /**
     * Rows for the current ZPZT only. A load replaces all of them, and a successful stop or delete
     * removes one.
     */
    private List<ZWGLBean> list;

    /**
     * Requests page 1 with pageSize 1000 for the current ZPZT, so one call returns at most 1000
     * rows and no further pages are fetched. ZPZT is read when the request is built, and each
     * reply that arrives clears and refills the same list.
     */
    private void getNetData() {
        //调用网络接口获取数据
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwglCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("spzt", ZPZT);
        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                JSONObject obj = (JSONObject) message.obj;
                Log.i("success_result", obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        // Cleared only after a success state, so a reply with any other state
                        // leaves the rows of the previous load in place.
                        list.clear();
                        JSONObject returnData = (JSONObject) obj.get("returnData");
                        JSONArray zwgls = returnData.getJSONArray("zwgls");
                        for (int i = 0; i <zwgls.length() ; i++) {
                            ZWGLBean bean = new ZWGLBean();
                            JSONObject object = zwgls.getJSONObject(i);
                            bean.setName(object.optString("zwmc"));
                            // The two salary fields are combined into one display string by
                            // SalaryChanges.salaryConvertUnit.
                            String wages = SalaryChanges.salaryConvertUnit(object.optString("xzdyq"), object.optString("xzdyz"));
                            bean.setWages(wages);
                            bean.setAddress(object.optString("gzddq"));
                            bean.setExp(object.optString("gznx"));
                            bean.setEdu(object.optString("xlyq"));
                            bean.setZwsj(object.optString("zwsj"));
                            bean.setCjsj(object.optString("cjsj"));
                            bean.setYxrq_start(object.optString("yxrq_start"));
                            bean.setId(object.optString("dwzw_id"));
                            // Each row is tagged with the tab code used for this request, not with
                            // a status read from the reply.
                            bean.setZwzt(ZPZT);
                            list.add(bean);
                        }
                        // One notify after the loop redraws the whole list.
                        mMenuAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ZWGLActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        };
        // The list is fetched with GET, while stop and delete use POST.
        nu.sendGet(handler, params, this);

    }


    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Runs for each item, so every row gets the same two buttons, each a square whose side
            // is the item_height dimension in pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            SwipeMenuItem deleteItem = new SwipeMenuItem(ZWGLActivity.this)
                    .setBackgroundColor(0xFFE86060)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            SwipeMenuItem stopItem = new SwipeMenuItem(ZWGLActivity.this)
                    .setBackgroundColor(0xFFCACBCC)
                    .setText("停用") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            // The order of these two calls sets menuPosition: stop is 0 and delete is 1, which
            // menuItemClickListener relies on.
            rightMenu.addMenuItem(stopItem);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };



    /**
     * The back icon finishes the activity. The right-hand action text is hidden on this screen,
     * and the title is set here.
     */
    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZWGLActivity.this.finish();
            }
        });
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("职位管理");
    }

    /**
     * 点击新增
     *
     * @param view
     */
    public void onClick(View view) {
        //跳转新增界面
        Intent intent = new Intent(this, NewJobActivity.class);
        // "0" opens NewJobActivity for a new job. Editing a row from the "40" tab passes "2" and
        // an id instead.
        intent.putExtra("from", "0");
        startActivity(intent);
    }

    /**
     * Reloads the current tab each time the activity resumes, including the first resume right
     * after onCreate, so the first open sends two list requests. Coming back from NewJobActivity
     * or JobDetailActivity therefore shows the list freshly loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }
}
