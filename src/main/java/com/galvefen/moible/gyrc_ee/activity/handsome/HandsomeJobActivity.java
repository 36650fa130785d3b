/*
 * Lists the positions posted for one recruitment event, whose id arrives as the "rchd_id" extra,
 * and lets the user publish new positions from templates or delete posted ones by swiping.
 * onCreate wires the views, then getState loads the event's flow state into the static MyString
 * holders and, when the review state allows it, opens the template picker through fbzw. Each
 * onResume, and each pull-to-refresh, reloads the list through getNetData. The list and its
 * adapter share the list_yfb instance, which is cleared and refilled rather than replaced. A
 * successful template publish triggers autoRefresh, which runs the same reload.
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
import com.galvefen.moible.gyrc_ee.adapter.MenuAdapter;
import com.galvefen.moible.gyrc_ee.adapter.job.BottomSheetJobAdapter;
import com.galvefen.moible.gyrc_ee.bean.BaseResultBean;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandSomeStateBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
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

/*本类完成  发布职位
 *
 */
public class HandsomeJobActivity extends BaseAppCompatActivity {

    private TextView tv_title;
    private ImageView iv_back;
    private Button bt_tjjz,bt_syb;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the activity itself, so the anonymous listeners and handlers below can build intents,
     * toasts and dialogs without qualifying this.
     */
    private Context mContext = this;
    private LinearLayout linearLayout_muban , linearLayout_fabu,llo_xmdan;
    private SwipeMenuRecyclerView mRecyclerView_yfb;
    private MenuAdapter mMenuAdapter_yfb;
    /**
     * Created once in initRefresh and handed to MenuAdapter; later loads and deletes mutate this
     * same instance so the adapter keeps seeing the current rows.
     */
    private List<ZWGLBean> list_yfb;
    private boolean flag_yfb;//首次增加分割线标识
    private String zplx = "";//招聘类型
    private String zpzt = "";//审批状态
    /**
     * Taken from the "rchd_id" extra and sent as rchd_id or zph_id in every request, so every
     * list, state and publish call is scoped to this one event.
     */
    private String zph_id = "";//招聘会id
    private String zph_rq = "";//招聘日期
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Filled by fbzw and shown by the bottom sheet's adapter; the OK button reads each entry's
     * isChecked flag from this same list to decide what to publish.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeanList =new ArrayList<>();
    /**
     * Kept from the last getState response; the fields the screen needs are also copied into
     * MyString.
     */
    private HandSomeStateBean statebean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_handsome_job);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("发布职位");
        zph_id = getIntent().getStringExtra("rchd_id");
        // Read from the static MyString holder rather than the intent, so it reflects whatever was
        // stored there before this screen opened; it filters the job list and is sent with
        // template publishing.
        zplx = MyString.getZplx();
        Log.e("*********","getNetData: \t\t"+zplx);
        // Set before initRefresh so that initYFB adds the row divider on its first run.
        flag_yfb = true;
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        bt_tjjz = findViewById(R.id.bt_tjjz);
        llo_xmdan = findViewById(R.id.llo_xmdan);
        bt_syb = findViewById(R.id.bt_xgzw);
        // Opens HandsomeActivity for the same event, forwarding the event id and the caller's
        // isOnline flag, which defaults to false if absent.
        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HandsomeActivity.class);
                intent.putExtra("rchd_id", zph_id);
                intent.putExtra("isOnline",getIntent().getBooleanExtra("isOnline", false));
                //开启新的界面
                startActivity(intent);
            }
        });

        bt_tjjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the stored post state is not "1", the post state is saved to the server
                // first; the request is asynchronous and the next screen opens without waiting for
                // its reply.
                if(!MyString.getZwfbzt().equalsIgnoreCase("1")){
                    fbzwzt();
                }
                Intent intent = new Intent(mContext, TJJZWebActivity.class);
                intent.putExtra("rchd_id", zph_id);
                intent.putExtra("isOnline",getIntent().getBooleanExtra("isOnline", false));

                //开启新的界面
                startActivity(intent);
            }
        });
        // Order matters: initTop must bind linearLayout_fabu before getState's reply may hide it,
        // and initRefresh must create the list, adapter and refreshLayout before onResume calls
        // getNetData.
        initTop();
        initRefresh();
        getState();
    }



    /**
     * 职位发布状态保存
     * rchd_id-招聘会id
     */
    private void fbzwzt() {
        // Posts the event id to save its position-publishing state; the reply is only checked for
        // failure.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/zwfbztBc");
        params.addBodyParameter("rchd_id", zph_id);

        // A Handler built with no looper argument binds to the current thread's looper, here the
        // UI thread, so handleMessage may touch views directly.
        Handler handler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ends any running pull-to-refresh animation, whether or not the save succeeded.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (!jsonObject.optString("state").equalsIgnoreCase("success")) {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendPost(handler, params, mContext);
    }
    private void initRefresh() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh only reloads the data; the adapter and layout set up by initYFB are
        // kept.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRecyclerView();
            }
        });

        mRecyclerView_yfb = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview_zwgl_yfb);
        // A copy-on-write list, so iteration while rows are removed never throws a concurrent
        // modification error.
        list_yfb = new CopyOnWriteArrayList<>();

        initYFB();
    }

    private void initYFB() {
        mRecyclerView_yfb.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置菜单创建器。
        mRecyclerView_yfb.openRightMenu(0);
        mRecyclerView_yfb.setSwipeMenuCreator(swipeMenuCreator_yfb);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, 0xfff0f1f5);

        // Guards the divider so that a second call would not stack another decoration and double
        // the 30 px gaps.
        if (flag_yfb) {
            mRecyclerView_yfb.addItemDecoration(divider);
            flag_yfb = false;
        }

        // The adapter wraps list_yfb itself, so notifyDataSetChanged after mutating the list is
        // enough to redraw.
        mMenuAdapter_yfb = new MenuAdapter(list_yfb);
        mRecyclerView_yfb.setAdapter(mMenuAdapter_yfb);
        mMenuAdapter_yfb.setOnItemClickListener(onItemClickListener_yfb);

        mRecyclerView_yfb.setSwipeMenuItemClickListener(menuItemClickListener_yfb);
    }

    private void initRecyclerView() {
        getNetData();
    }

    private void getNetData() {

        // Requests the posted positions for this event, filtered by recruitment type and the spzt
        // value in zpzt.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwglCx");
        // Asks for page 1 with up to 1000 rows; no further page is ever requested, so rows past
        // the first 1000 would not appear.
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("zplx", zplx);
        params.addBodyParameter("zph_id", zph_id);
        params.addBodyParameter("spzt", zpzt);

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops the refresh spinner on both success and failure so the pull gesture never
                // stays stuck.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {

                    try {
                        // Rows are parsed into a temporary list first; if a JSONException hits
                        // midway, list_yfb keeps the previous rows instead of a half-filled set.
                        List<ZWGLBean> list = new CopyOnWriteArrayList<>();
                        JSONObject subobject = (JSONObject) jsonObject.get("returnData");
                        JSONArray jsonArray = subobject.getJSONArray("zwgls");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ZWGLBean bean = new ZWGLBean();
                            JSONObject object = jsonArray.getJSONObject(i);
                            bean.setName(object.optString("zwmc"));
                            // The salary text is built from the two raw salary fields, xzdyq and
                            // xzdyz, by SalaryChanges.
                            bean.setWages(SalaryChanges.salaryConvertUnit(object.optString("xzdyq"),object.optString("xzdyz")));
                            bean.setAddress(object.optString("gzddq"));
                            bean.setExp(object.optString("gznx"));
                            bean.setEdu(object.optString("xlyq"));
                            bean.setZwsj(object.optString("zwsj"));
                            bean.setSpzt(object.optString("spzt"));
                            bean.setCjsj(object.optString("cjsj"));
                            bean.setYxrq_start(object.optString("yxrq_start"));
                            bean.setId(object.optString("dwzw_id"));
                            // Each row records the spzt filter that was used for the request, not
                            // a value read from the row's JSON.
                            bean.setZwzt(zpzt);
                            list.add(bean);
                        }
                        // Clear and addAll keep the same list instance the adapter holds, so the
                        // adapter needs no rebinding.
                        list_yfb.clear();
                        list_yfb.addAll(list);
                        mMenuAdapter_yfb.notifyDataSetChanged();
                        // Shows or hides the llo_xmdan block depending on whether any rows came
                        // back.
                        setVis();
                        mRecyclerView_yfb.setVisibility(View.VISIBLE);
                        Log.e("*********",zpzt+"\t"+zplx+"\t" + list+"\n");
                        list.size();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    private void initTop() {
        // The template entry opens JobTemplateActivity; the publish entry opens the template
        // picker through fbzw.
        linearLayout_muban = findViewById(R.id.linearLayout_muban);
        linearLayout_muban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobTemplateActivity.class);
                startActivity(intent);
            }
        });
        linearLayout_fabu= findViewById(R.id.linearLayout_fabu);
        linearLayout_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbzw();
            }
        });
    }

     private void fbzw(){

         // The loading dialog is closed from netEnd, not from success, so it also closes when the
         // template query fails.
         final ProgressDialog dialog= ProgressDialog.show(mContext,"温馨提示","正在加载");
      Handler handler=  NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
          @Override
          public void success(JSONObject responseJson) {
              Gson gson = new Gson();
              ZWMBCXBean bean = gson.fromJson(responseJson.toString(), ZWMBCXBean.class);
              // The sheet is shown only when executeResult is "1"; otherwise, and in error, the
              // user sees nothing beyond the closed loading dialog.
              if (bean.getReturnData().getExecuteResult().equals("1")) {
                  List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> zwmbsBeans = bean.getReturnData().getZwmbs();

                  // Replaces the previous template list in place, so a second publish attempt
                  // never shows duplicate templates.
                  zwmbsBeanList.clear();
                  zwmbsBeanList.addAll(zwmbsBeans);
                  initBottomSheetDialog();

              }
          }

          @Override
          public void netEnd(JSONObject responseJson) {
              if(dialog.isShowing())
              dialog.cancel();
          }

          @Override
          public void error(JSONObject responseJson) {
          }
      });
         // Requests the job templates with an empty filter argument.
         NetZHB.sendGetZwmbCx(NetUtil.getNetUtil(),handler,mContext,"");
     }
    private void initBottomSheetDialog() {

        // Builds a non-cancelable bottom sheet listing zwmbsBeanList, so only its two buttons can
        // close it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_job_template_item, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_job_template_item);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new BottomSheetJobAdapter(zwmbsBeanList));

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        view.setBackgroundColor(Color.TRANSPARENT);
        // With both cancel flags off, back presses and outside taps leave the sheet open.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setContentView(view);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.cancel();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the selection is checked, so an empty selection means
                // reopening the picker from the publish entry.
                bottomSheetDialog.cancel();
                List<String> strings = new ArrayList<>();
                List<String> names = new ArrayList<>();

                // Collects ids and names of checked templates in matching order; for example, with
                // templates A, B and C and only A and C checked, ids becomes [A's id, C's id] and
                // names [A's name, C's name].
                for (int j = 0; j < zwmbsBeanList.size(); j++) {
                    if (zwmbsBeanList.get(j).isChecked()) {
                        strings.add(zwmbsBeanList.get(j).getDwzwmb_id());
                        names.add(zwmbsBeanList.get(j).getZwmc());
                    }
                }
                if (strings.size() <= 0) {
                    ToastUtils.showToast(mContext, "请选择您要发布的职位模板");
                    return;
                }
                // namesarry is sized from strings, which is safe because both lists gain one entry
                // per checked template.
                String[] ids = new String[strings.size()];
                strings.toArray(ids);
                String[] namesarry = new String[strings.size()];
                names.toArray(namesarry);
                // Each publish gets its own loading dialog, closed from netEnd as in fbzw.
                final ProgressDialog dialog= ProgressDialog.show(mContext,"温馨提示","正在加载");
                Handler handler= NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
                    @Override
                    public void success(JSONObject responseJson) {
                        Gson gson = new Gson();
                        BaseResultBean resultBean = gson.fromJson(responseJson.toString(), BaseResultBean.class);
                        // On executeResult "1" the list is reloaded through autoRefresh, which
                        // fires onRefresh and therefore getNetData.
                        if (resultBean.getReturnData().getExecuteResult().equals("1")) {
                            ToastUtils.showToast(mContext, "发布成功");
                           refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void netEnd(JSONObject responseJson) {
                        if(dialog.isShowing())
                        dialog.cancel();
                    }

                    @Override
                    public void error(JSONObject responseJson) {
                    }
                });
                // Posts the selected template ids and names with the event date, recruitment type
                // and event id; the literal "0" is passed through unchanged.
                NetZHB.sendPostZwmbfbBc(NetUtil.getNetUtil(), handler, mContext, zph_rq, zplx, zph_id, "0", ids, namesarry);
            }
        });

        bottomSheetDialog.show();
    }

    private SwipeMenuCreator swipeMenuCreator_yfb = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets one square delete button on its right side, with width and height both
            // taken from the item_height dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            SwipeMenuItem closeItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(0xffe86060)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(closeItem); // 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener_yfb = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes first, so the row slides back whether or not the delete is allowed.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {// 右侧菜单：删除

                // Only rows whose spzt is empty or "40" may be deleted; for example, spzt "" or
                // "40" calls deleteJob_yfb, while "20" only shows the cannot-delete toast.
                if (TextUtils.isEmpty(list_yfb.get(adapterPosition).getSpzt()) || list_yfb.get(adapterPosition).getSpzt().equalsIgnoreCase("40")) {
                    deleteJob_yfb(adapterPosition);
                } else {
                    ToastUtils.showToast(mContext, "该职位不能删除");
                }
            }
        }
    };

    /**
     * 删除职位
     *
     * @param adapterPosition
     */
    private void deleteJob_yfb(final int adapterPosition) {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwxxSc");
        // The row object is captured now, because the index may point at a different row by the
        // time the reply arrives.
        final ZWGLBean job = list_yfb.get(adapterPosition);

        Log.e("aaaaaaaaaaaaaa", "deleteJob: \n" + list_yfb.get(adapterPosition).getId());
        params.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());
final ProgressDialog dialog= ProgressDialog.show(mContext,"温馨提示","正在删除");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                // The progress dialog is dismissed on both branches; the server's own message is
                // shown whether or not executeResult is "1".
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject subobject = (JSONObject) jsonObject.get("returnData");
                        if (subobject.optString("executeResult").equals("1")) {
                            Toast.makeText(mContext, subobject.optString("message"), Toast.LENGTH_SHORT).show();
                            // Removes the row object captured when the swipe menu was tapped, not
                            // whatever row now sits at that index. The list is not reloaded from
                            // the server after a delete.
                            list_yfb.remove(job);
                            mMenuAdapter_yfb.notifyDataSetChanged();
                            setVis();
                        } else {
                            Toast.makeText(mContext, subobject.optString("message"), Toast.LENGTH_SHORT).show();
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
        netUtil.sendPost(handler, params, mContext);
    }

    /**
     * 停招职位
     *
     * @param adapterPosition
     */
    private void stopJob(final int adapterPosition) {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/zwtzXg");

        // Sends the id of the row at adapterPosition to stop recruiting for that position.
        params.addBodyParameter("dwzw_id", list_yfb.get(adapterPosition).getId());
final ProgressDialog dialog= ProgressDialog.show(mContext,"温馨提示","正在停招");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();
                    try {
                        JSONObject subobject = (JSONObject) jsonObject.get("returnData");
                        if (subobject.optString("executeResult").equals("1")) {
                            Toast.makeText(mContext, subobject.optString("message"), Toast.LENGTH_SHORT).show();
                            // On success the entry at adapterPosition is removed by index as it
                            // stands when the reply arrives, then the empty-state block is
                            // updated.
                            list_yfb.remove(adapterPosition);
                            mMenuAdapter_yfb.notifyDataSetChanged();
                            setVis();
                        } else {
                            Toast.makeText(mContext, subobject.optString("message"), Toast.LENGTH_SHORT).show();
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
        netUtil.sendPost(handler, params, mContext);
    }
    private OnItemClickListener onItemClickListener_yfb = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(mContext, JobDetailActivity.class);
            // Opens the detail screen with the row's dwzw_id under the "id" extra.
            intent.putExtra("id", list_yfb.get(position).getId());
            startActivity(intent);
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, including the first show after onCreate, so
        // changes made on other screens appear here.
        initRecyclerView();
    }

    /**
     * rchd_id 招聘会id
     */
    private void getState() {
        // Queries the event flow state for this event; the reply decides whether publishing is
        // offered.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/hdlcCx");
        params.addBodyParameter("rchd_id", zph_id);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "100");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    // Needs both state "success" and returnCode "1"; if only the first holds, the
                    // server's returnMsg is shown instead.
                    if (jsonObject.optString("returnCode").equalsIgnoreCase("1")) {
                        Gson gson = new Gson();
                        statebean = gson.fromJson(jsonObject.toString(), HandSomeStateBean.class);
                        HandSomeStateBean.ReturnDataBean.HdlcBean hdclbean = statebean.getReturnData().getHdlc();

                        // The flow fields are copied into MyString statics so other screens, and
                        // the add-button check in onCreate, can read them later.
                        MyString.setZwfbzt(hdclbean.getZwfbzt());
                        MyString.setZpjzzt(hdclbean.getZpjzzt());
                        MyString.setChxxzt(hdclbean.getChxxzt());
                        MyString.setSfbmzt(hdclbean.getSfbmzt());
                        MyString.setSfcc(hdclbean.getSfcc());
                        String s = hdclbean.getShzt();
                        MyString.setShzt(s);
                        MyString.setChxz(hdclbean.getChxz());
                        MyString.setWtgyy(hdclbean.getWtgyy());
                        // An empty shzt or "40" opens the template picker right away; any other
                        // value hides the publish entry, and INVISIBLE keeps the space it took in
                        // the layout.
                        if (s.equalsIgnoreCase("")
                            || s.equalsIgnoreCase("40")){
                            fbzw();
                        }else linearLayout_fabu.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(mContext, jsonObject.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();

                }
            }
        };
        netUtil.sendGet(handler, params, mContext);
    }

    /**
     * Hides the llo_xmdan block with GONE when the list is empty and shows it otherwise; called
     * after every load and removal.
     */
    private void setVis(){
        if(list_yfb.size()==0) {
            llo_xmdan.setVisibility(View.GONE);
        }else{
        llo_xmdan.setVisibility(View.VISIBLE);}
    }

}
