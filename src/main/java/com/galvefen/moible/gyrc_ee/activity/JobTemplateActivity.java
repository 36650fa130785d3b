/*
 * Lists job templates fetched from the server in a pull-to-refresh swipe list and opens or deletes
 * them. Adapter position 0 is handled apart from the templates, so adapter positions are one ahead
 * of zwmbsBeanList indices, and both the tap handler and the swipe-delete handler subtract one.
 * onResume triggers an automatic refresh, whose listener calls netZwmbCx to reload the list, so
 * returning from NewJobActivity shows the current templates. A single right-side delete button
 * posts a delete request and removes the entry only when the server reports success.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.job.MenuJobTempleteAddAdapter;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.RecycleViewDivider;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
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

import org.json.JSONObject;

/**
 * 选择模板
 */
public class JobTemplateActivity extends BaseAppCompatActivity implements View.OnClickListener{

    private RelativeLayout rl_topbar_left;
    private TextView tv_title;
    private RelativeLayout rl_topbar_right;

    // 刷新组件
    private SmartRefreshLayout refreshLayout;
    // 轻量级列表
    private SwipeMenuRecyclerView recyclerView_jobTemplate;
    /**
     * Built in initView over zwmbsBeanList; the network callbacks call notifyDataSetChanged on it
     * after the list is changed or re-read.
     */
    MenuJobTempleteAddAdapter adapter;

    // recycleView item子控件点击监听（删除）
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        // Closes the swiped menu first, then deletes only when the swipe direction equals
        // RIGHT_DIRECTION and the row is not adapter position 0.
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition,
                                int direction) {
            // menuPosition 表示按钮的位置（从左往右）
            // adapterPosition 表示处于第几行  （index : 从 0 开始）
            // direction 表示滑动的方向  （值：-1 向右滑动  1 向左滑动 ）
            closeable.smoothCloseMenu();// 关闭被点击的菜单

            // Position 0 has no template behind it, so adapterPosition - 1 below is only computed
            // for positions 1 and up; for example, position 3 deletes zwmbsBeanList entry 2.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && adapterPosition > 0) {
                //删除职位模版
                Handler sendhandler = NetZHB.NetHandler(JobTemplateActivity.this, new NetZHB.MyResponse() {
                    @Override
                    public void success(JSONObject obj) {
                        ToastUtils.showToast(JobTemplateActivity.this, "删除成功");
                        // The local entry is removed only after the server reports success, using
                        // the same one-off index that the request used.
                        zwmbsBeanList.remove(adapterPosition - 1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void netEnd(JSONObject obj) {
                        // Runs at the end of the request as well as after success, so the list is
                        // redrawn whatever the outcome.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(JSONObject obj) {

                    }
                });
                // Sends the id of the one template as a one-element array.
                NetZHB.sendPostZwmbSc(NetUtil.getNetUtil(), sendhandler,
                        JobTemplateActivity.this,
                        new String[]{zwmbsBeanList.get(adapterPosition - 1).getDwzwmb_id()});

            }
        }
    };

    //定义数据
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeanList = new ArrayList<>();
    // 侧滑删除(设置侧滑删除菜单选项)
    private SwipeMenuCreator recyclerView_jobTemplate_Menu = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The same dimension is used for both width and height, which gives a square delete
            // button.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // 2.创建要添加的菜单选项
            SwipeMenuItem addItem = new SwipeMenuItem(JobTemplateActivity.this).setBackgroundColor(0xffe86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            // 4.添加右侧菜单
            swipeRightMenu.addMenuItem(addItem); // 添加菜单到右侧
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_template);

        initView();
    }

    /**
     * Fetches the template list and replaces the list contents on success; it runs through the
     * refresh listener set in initView, which onResume triggers.
     */
    private void netZwmbCx() {
        Handler handler = NetZHB.NetHandler(JobTemplateActivity.this, new NetZHB.MyResponse() {

            @Override
            public void success(JSONObject obj) {
                //查询模版

                Gson gson = new Gson();
                ZWMBCXBean urls = gson.fromJson(obj.toString(), ZWMBCXBean.class);

                // Only an executeResult of "1" updates the list; any other value leaves the
                // current rows as they were.
                if (urls.getReturnData().getExecuteResult().equals("1")) {
                    List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbs;
                    zwmbs = urls.getReturnData().getZwmbs();

                    // The list is cleared and refilled rather than replaced, so the field keeps
                    // the same List instance that initView handed to the adapter.
                    zwmbsBeanList.clear();
                    zwmbsBeanList.addAll(zwmbs);
                    if (!zwmbsBeanList.isEmpty()) {
                        Log.e("~~~~~", zwmbsBeanList.get(0).getDwzwmb_id() + "");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netEnd(JSONObject obj) {
                // Both the refresh and the load-more indicators are ended in this end-of-request
                // callback rather than in success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void error(JSONObject obj) {

            }
        });
        NetZHB.sendGetZwmbCx(NetUtil.getNetUtil(), handler, JobTemplateActivity.this, "");
    }

    private void initView() {
        rl_topbar_left = findViewById(R.id.rl_topbar_left);
        tv_title = findViewById(R.id.tv_title);
        rl_topbar_right = findViewById(R.id.rl_topbar_right);

        tv_title.setText("选择模板");

        rl_topbar_left.setOnClickListener(this);
        // 刷新组件
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Each pull-down, and each autoRefresh from onResume, reloads the whole list through
        // netZwmbCx.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                netZwmbCx();
            }
        });
        // 右边写一个隐藏控件
        rl_topbar_right.setVisibility(View.INVISIBLE);// 隐藏


        // 2.绑定菜单创建器。
        recyclerView_jobTemplate = findViewById(R.id.recyclerView_jobTemplate);
        recyclerView_jobTemplate.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        recyclerView_jobTemplate.setSwipeMenuCreator(recyclerView_jobTemplate_Menu);// 侧滑删除

        // 添加分隔线
        RecycleViewDivider lineItemDecoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, 0xfff0f1f5);
        recyclerView_jobTemplate.addItemDecoration(lineItemDecoration);

        adapter = new MenuJobTempleteAddAdapter(zwmbsBeanList);
        recyclerView_jobTemplate.setAdapter(adapter);
        recyclerView_jobTemplate.setSwipeMenuItemClickListener(menuItemClickListener);// 添加侧滑删除的监听

        // Row 0 opens NewJobActivity with from "0" and no id; any other row passes from "1" plus
        // the id of zwmbsBeanList entry position - 1, so row 1 sends the first template's id.
        adapter.setOnItemClickListener(new OnItemClickListener() {//复用item监听
            @Override
            public void onItemClick(int position) {//position为索引值
                if (position == 0) {
                    //如果是0
                    Intent intent = new Intent(JobTemplateActivity.this, NewJobActivity.class);
                    intent.putExtra("from", "0");
                    startActivity(intent);

                } else {
                    //如果不是0
                    Intent intent = new Intent(JobTemplateActivity.this, NewJobActivity.class);
                    intent.putExtra("from", "1");
                    intent.putExtra("id", zwmbsBeanList.get(position - 1).getDwzwmb_id());
                    startActivity(intent);

                }

            }
        });
    }

    private void test(int type){
        switch (type){
            case 1: // 修改模板
                NetZHB.sendPostZwmbXg(NetUtil.getNetUtil(), new Handler(), this);
                break;
            case 2: // 查询模板
                NetZHB.sendGetZwmbCx(NetUtil.getNetUtil(), new Handler(), this, "");
                break;
            case 3: // 查询模板详情
                NetZHB.sendGetZwmbxqCx(NetUtil.getNetUtil(), new Handler(), this, "7e26aa747c8d00000000");
                break;
            case 5: // 发布保存
                String[] selectedGws = {"7e26aa747c8d00000000"};
                String[] selectedFrms = {""};
                NetZHB.sendPostZwmbfbBc(NetUtil.getNetUtil(), new Handler(), this, "", "01", "7e28e286b59900000000", "0", selectedGws, selectedFrms);
                break;
            default:
                break;
        }
    }
    // 每次返回时，都要重新刷新列表
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen is first shown, so this automatic refresh does the
        // initial load as well as the reload after NewJobActivity returns.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Only the left top-bar area is handled here, and it closes the screen; it is the only
        // view that initView registers against this listener.
        switch (v.getId()) {
            case R.id.rl_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
