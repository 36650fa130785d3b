/*
 * Shows a pull-to-refresh, paged list of talent records from the server, optionally filtered by a
 * job category picked from a drop-down of the company's published jobs. onCreate loads the
 * published-jobs list once. onResume calls autoRefresh, whose listener requests page 1; load-more
 * requests the next page. Both append into mListViewTalents, which the TalentsAdapter shares. The
 * filter lives in the static currentPositionCategory and isSelected, which the popup sets and the
 * refresh listeners read. The scan icon checks camera permission and opens a scanner. Its result
 * drives a lookup of on-site jobs, a single-choice dialog, and a POST that links the chosen job to
 * the scanned grjl_id.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.NewJobActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeActivity;
import com.galvefen.moible.gyrc_ee.activity.SearchPositionActivity;
import com.galvefen.moible.gyrc_ee.adapter.AllPositionsAdapter;
import com.galvefen.moible.gyrc_ee.adapter.TalentsAdapter;
import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.RCSS_Bean;
import com.galvefen.moible.gyrc_ee.bean.RclbBean;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.customview.MyRecyclerView;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.RetrofitManager;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DensityUtil;
import com.galvefen.moible.gyrc_ee.utils.MyLayoutAnimationHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class TalentsFragmentOld extends Fragment implements View.OnClickListener {

    private RelativeLayout relativeLayout;
    private TextView textViewEmpty;
    private PopupWindow mPopWindow;
    private ImageView mImageViewScan, mImageViewSearch;
    private CheckBox mCheckBox;

    /**
     * Static, so it is shared by every instance of this fragment and outlives recreation. Holds
     * the zwlb of the last popup choice; it is only sent as qbzwlb when isSelected is true.
     */
    private static String currentPositionCategory = "";

    private Context mContext = null; //上下文对象

    private MyRecyclerView mRecyclerView;
    private TalentsAdapter mTalentsAdapter; //人才列表适配器

    /**
     * Index 0 is always the "全部职位" placeholder added before the server's jobs. A size of 1
     * therefore means no published jobs, and a size of 0 means the request has not succeeded yet;
     * showPopupWindow branches on exactly these sizes.
     */
    private List<ZwxxsBean> mListViewAllJobs = new ArrayList<>(); //发布的全部职位列表
    /**
     * Rebuilt on each scan lookup; its indices line up with the dialog's item array, so the
     * selected index in code can index it directly.
     */
    private List<ZwxxsBean> mListViewXCZP = new ArrayList<>(); //现招聘的职位列表
    /**
     * The same list instance is handed to TalentsAdapter in initEvent, so rows appended here
     * appear once the adapter is notified.
     */
    private List<RclbBean> mListViewTalents = new ArrayList<>(); //人才列表
    private List<DataBean> mList;
    private RetrofitManager rm;
    /**
     * Last requested page. Load-more increments it before the request, page-1 success resets it to
     * 1, and a failed request rolls it back.
     */
    private int PageNums = 1;
    private int PageSize = 10;
    private RefreshLayout refreshLayout;
    private NetUtil nu;
    /**
     * Static like currentPositionCategory. True only after a specific job (not the placeholder) is
     * picked, which makes refresh and load-more pass the stored category.
     */
    private static boolean isSelected;
    /**
     * Both request codes are 1: this one tags the permission request, SCANNIN_GREQUEST_CODE tags
     * the scanner activity result.
     */
    private int REQUEST_CODE_SCAN = 1;
    private static final int SCANNIN_GREQUEST_CODE = 1;

    /**
     * The two network singletons are taken in the constructor, so they exist before any lifecycle
     * callback issues a request.
     */
    public TalentsFragmentOld() {
        rm = RetrofitManager.getInstance();
        nu = NetUtil.getNetUtil();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is captured once here and used by every handler, toast and dialog below.
        mContext = getContext();

        // Runs once per fragment creation; each successful reply appends a placeholder plus the
        // jobs, so a second call would add them again.
        getNetAllJobsInfo(); //获取全部发布的职位列表
    }

    /**
     * 获取企业发布的全部职位信息
     */
    private void getNetAllJobsInfo() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/yymsCx");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result", obj.toString());
                // The reply is treated as successful only when "state" equals "success", ignoring
                // case; otherwise the "msg" text is toasted.
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject jsonObject = obj.getJSONObject("returnData");
                        if (jsonObject.toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, obj.getString("returnMsg"), Toast.LENGTH_SHORT).show();
                        } else {
                            mListViewAllJobs.add(new ZwxxsBean("全部职位"));
                            // The whole reply is parsed a second time with Gson into DataBean,
                            // just to pull out the zwxxs job list.
                            mListViewAllJobs.addAll(jsonStringConvertToList(obj.toString()).getReturnData().getZwxxs());  //全部职位下的所有职位列表添加到发布的全部职位列表中
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        };
        // NetUtil performs the GET and delivers the parsed JSONObject to handler as msg.obj.
        nu.sendGet(handler, params,mContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_talents, container, false);
        // initView must run before initEvent, which uses the views it looks up.
        initView(rootView);
        initEvent();
        return rootView;
    }

    /**
     * 请求人才数据
     */
    private void initAllTalentsData(String pageNum, String pageSize, String category) {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/rcssSolrCx");
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        // The category parameter is omitted entirely when empty, so the server applies no job
        // filter.
        if (!category.equalsIgnoreCase("")) {
            params.addBodyParameter("qbzwlb", category);
        }

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("ContentValues", "===handleMessage: " + obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // Page 1 is a fresh load: PageNums resets, the list is passed to the
                        // adapter's reloadList, and the entry animation plays with the last row
                        // first.
                        if (Integer.parseInt(pageNum) == 1) {
                            PageNums = 1;
                            //初始化Adapter
                            mTalentsAdapter.reloadList(mListViewTalents, true);
                            playLayoutAnimation(MyLayoutAnimationHelper.getAnimationSetFromRight());
                        }

                        JSONObject jsonObject = obj.getJSONObject("returnData");
                        if (jsonObject.toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, obj.getString("retuenMsg"), Toast.LENGTH_SHORT).show();
                        } else {
                            if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {

                                // Both indicators are stopped because this handler serves refresh
                                // and load-more alike.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();

                                // Rows are appended only while the requested page does not exceed
                                // pageCount; e.g. pageCount "3" with pageNum "4" shows "已无更多数据"
                                // and appends nothing.
                                if (Integer.parseInt(obj.getString("pageCount")) >= Integer.parseInt(pageNum)) {
                                    RCSS_Bean bean = jsonStringConvertToListRC(obj.toString());
                                    //添加数据
                                    mListViewTalents.addAll(bean.getReturnData().getRclb());

                                    if (mListViewTalents.size() != 0) {
                                        mTalentsAdapter.notifyDataSetChanged();
                                        // The listener is attached again on each non-empty page.
                                        // It reads mListViewTalents at click time, so positions
                                        // always match the current list, and passes both ids plus
                                        // the fixed "10" and "01" extras.
                                        mTalentsAdapter.setOnItemClickListener(new TalentsAdapter.OnItemClickListener() {
                                            @Override
                                            public void clickItem(View v, int pos) {
                                                Intent intent = new Intent(mContext, ResumeActivity.class);
                                                intent.putExtra("grjl_id", mListViewTalents.get(pos).getGrjlId());
                                                intent.putExtra("tdjl_id", mListViewTalents.get(pos).getTdjlId());
                                                intent.putExtra("jlly", "10");
                                                intent.putExtra("zwlx", "01");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                } else {
                                    Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // executeResult other than "1": stop the indicators, redraw
                                // whatever rows exist, and show the server's message.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadmore();
                                if (mTalentsAdapter != null) {
                                    mTalentsAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    // A failed load-more rolls the page back so the next attempt asks for the same
                    // page; e.g. page "3" fails, PageNums becomes 2, and the next ++PageNums
                    // requests "3" again.
                    if (Integer.parseInt(pageNum) > 1) {
                        PageNums = Integer.parseInt(pageNum) - 1;
                    }
                    try {
                        Toast.makeText(mContext, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendGet(handler, params,mContext);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //设置RecyclerView属性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The empty view is given to MyRecyclerView, and the adapter wraps mListViewTalents itself
        // rather than a copy made here.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setEmptyView(textViewEmpty);
        mTalentsAdapter = new TalentsAdapter(mContext, mListViewTalents, mRecyclerView);
        mRecyclerView.setAdapter(mTalentsAdapter);

        // Checking the box opens the popup. Dismissing the popup unchecks the box through
        // popOnDismissListener, so the two stay in step.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopupWindow();
                } else if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; the stored category is used only while a
                // specific job is selected.
                if (isSelected) {
                    initAllTalentsData("1", PageSize + "", currentPositionCategory);
                } else {
                    initAllTalentsData("1", PageSize + "", "");
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                if (isSelected) {
                    // Pre-increment: with PageNums 1 this requests page "2" and leaves PageNums at
                    // 2.
                    initAllTalentsData((++PageNums) + "", PageSize + "", currentPositionCategory);
                } else {
                    initAllTalentsData((++PageNums) + "", PageSize + "", "");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener, so page 1 is reloaded every time the fragment
        // resumes.
        refreshLayout.autoRefresh();
    }

    private void initView(View v) {
        // The toolbar serves as the anchor the popup drops down from.
        relativeLayout = v.findViewById(R.id.toolBar);
        textViewEmpty = v.findViewById(R.id.textView_empty);

        mRecyclerView = v.findViewById(R.id.rv_talents_data);
        mImageViewScan = v.findViewById(R.id.iv_talents_scan);
        mImageViewSearch = v.findViewById(R.id.iv_talents_search);
        mCheckBox = v.findViewById(R.id.cb_talents_AllJob);
        refreshLayout = v.findViewById(R.id.refreshLayout);

        mImageViewSearch.setOnClickListener(this);
        mImageViewScan.setOnClickListener(this);
    }

    public void playLayoutAnimation(Animation animation, boolean isOrder) {
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        // A delay of 0.1 starts each child a tenth of the animation's duration after the previous
        // one.
        controller.setDelay(0.1f);
        // isOrder true plays from the last child to the first.
        controller.setOrder(isOrder ?
                LayoutAnimationController.ORDER_REVERSE : LayoutAnimationController.ORDER_NORMAL);
        // 设置动画
        mRecyclerView.setLayoutAnimation(controller);
        // The animation runs on the RecyclerView's next layout pass, after the new rows are bound.
        mRecyclerView.scheduleLayoutAnimation();
    }

    public void playLayoutAnimation(Animation animation) {
        // The single-argument form always uses reverse order.
        playLayoutAnimation(animation, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_talents_scan:
                //验证相机权限
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CaptureActivity.class);
                    // The scan result comes back in onActivityResult under SCANNIN_GREQUEST_CODE.
                    startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                }
                break;
            case R.id.iv_talents_search:
                Intent intent = new Intent(mContext, SearchPositionActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    public DataBean jsonStringConvertToList(String result) {
        // Gson deserializes the whole reply into DataBean; the TypeToken here is equivalent to
        // passing DataBean.class.
        return new Gson().fromJson(result, new TypeToken<DataBean>() {
        }.getType());
    }

    public RCSS_Bean jsonStringConvertToListRC(String result) {
        return new Gson().fromJson(result, new TypeToken<RCSS_Bean>() {
        }.getType());
    }

    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // Three cases by list size: more than the placeholder shows the job list; the placeholder
        // alone shows a prompt to publish a job; an empty list builds nothing. Because the list
        // only grows, an empty list means mPopWindow was never built and the null check below
        // returns.
        if (mListViewAllJobs.size() > 1) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop, null);
            ListView lv_talents_allJobs = popView.findViewById(R.id.lv_talents_allPositions);
            AllPositionsAdapter allPositionsAdapter = new AllPositionsAdapter(mContext, mListViewAllJobs);
            lv_talents_allJobs.setAdapter(allPositionsAdapter);

            lv_talents_allJobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    currentPositionCategory = mListViewAllJobs.get(position).getZwlb();

                    // Position 0 is the placeholder: load everything and clear isSelected. Any
                    // other row filters by that job's zwlb and sets isSelected, so later refreshes
                    // keep the filter.
                    if (position == 0) {
                        initAllTalentsData("1", PageSize + "", "");
                        mPopWindow.dismiss();
                        isSelected = false;
                    } else {
                        //查询选中职位来源人才列表
                        initAllTalentsData("1", PageSize + "", mListViewAllJobs.get(position).getZwlb());
                        mTalentsAdapter.notifyDataSetChanged();

                        mPopWindow.dismiss();
                        isSelected = true;
                    }
                }
            });
            // A new PopupWindow is built each time the box is checked, replacing the previous
            // reference.
            mPopWindow = new PopupWindow(popView);
            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 175.4 dp is converted to pixels for the current screen density.
            mPopWindow.setHeight(DensityUtil.dip2px(mContext, 175.4f));
        } else if (mListViewAllJobs.size() == 1) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_nojobs, null);
            TextView tv_allJobs_tips = popView.findViewById(R.id.tv_allJobs_tips);
            tv_allJobs_tips.setTextColor(Color.BLACK);
            // The prompt is built in three parts: plain prefix, the clickable red underlined
            // "发布职位", then the plain suffix.
            tv_allJobs_tips.setText("您还没有发布任何职位，点击");

            SpannableString spannableString = new SpannableString("发布职位");

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.RED);//设置文字颜色
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    mPopWindow.dismiss();

                    Intent intent = new Intent(mContext, NewJobActivity.class);
                    // Opens the job editor with from = "0" after closing the popup.
                    intent.putExtra("from", "0");
                    startActivity(intent);
                }
            };

            // The span covers the whole four-character word, from index 0 to its length.
            spannableString.setSpan(clickableSpan, 0, "发布职位".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The transparent highlight stops the link area from tinting when tapped.
            tv_allJobs_tips.setHighlightColor(Color.TRANSPARENT);
            tv_allJobs_tips.append(spannableString);
            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpan.
            tv_allJobs_tips.setMovementMethod(LinkMovementMethod.getInstance());
            tv_allJobs_tips.append("去发布吧");

            mPopWindow = new PopupWindow(popView);
            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 职位列表尚未加载时没有可显示的弹窗
        if (mPopWindow == null) {
            return;
        }

        // Focusable plus a background drawable lets outside touches and the back key dismiss the
        // popup, which fires the dismiss listener.
        mPopWindow.setFocusable(true);

        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        mPopWindow.setOnDismissListener(new popOnDismissListener());
        //弹窗显示时背景变暗
        backgroundAlpha(0.7f);
        mPopWindow.setAnimationStyle(R.style.AnimationPreview);
        // The popup drops down directly below the toolbar.
        mPopWindow.showAsDropDown(relativeLayout);
    }

    /**
     * Restores full window alpha and unchecks the box, which then takes the unchecked branch of
     * the checkbox listener.
     */
    class popOnDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            //pop关闭后背景颜色恢复正常
            backgroundAlpha(1f);
            //取消选中状态
            mCheckBox.setChecked(false);
        }
    }

    /**
     * 背景透明度
     */
    public void backgroundAlpha(float f) {
        // Requires the fragment to be attached, since it changes the host activity's window
        // attributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reads the "QR_CODE" text; any other result shows a toast.
                getRecruitData(data.getStringExtra("QR_CODE"));
            } else {
                Toast.makeText(mContext, "无法获取扫码结果", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void getRecruitData(String inputdata) {
        // Both default to "", so unreadable scan text or a missing key leaves ewmlx empty and ends
        // in the "请扫描正确二维码" toast.
        String grjl_id = "", ewmlx = "";
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/zphzwCx");
        //接下来得到二维码里面的数据


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(inputdata);
            grjl_id = jsonObject.getString("grjl_id");
            ewmlx = jsonObject.getString("ewmlx");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only type "01" triggers the on-site job lookup; "02" asks the user to scan a personal
        // code instead.
        if (ewmlx.equalsIgnoreCase("01")) {

            // The progress dialog is dismissed in both branches of the reply's state.
            ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示", "正在加载请稍后。。。");

            // Copied into a final local so the nested anonymous handlers can capture it.
            String finalGrjl_id = grjl_id;
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    JSONObject obj = (JSONObject) msg.obj;
                    Log.i("===success_result", obj.toString());
                    if (obj.optString("state").equalsIgnoreCase("success")) {
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = obj.getJSONObject("returnData");

                            if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {

                                JSONArray jsonArray = jsonObject.optJSONArray("zwxxs");
                                // Job names go into an array index-aligned with mListViewXCZP, so
                                // the dialog's choice index picks the matching bean.
                                String[] list_zwList = new String[jsonArray.length()];
                                mListViewXCZP.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject js_position = jsonArray.getJSONObject(i);

                                    ZwxxsBean zwxxsBean = new ZwxxsBean();
                                    zwxxsBean.setDwxxId(js_position.optString("dwxx_id"));
                                    zwxxsBean.setDwzwId(js_position.optString("dwzw_id"));
                                    zwxxsBean.setZwmc(js_position.optString("zwmc"));
                                    mListViewXCZP.add(zwxxsBean);

                                    list_zwList[i] = js_position.optString("zwmc");
                                }

                                if (mListViewXCZP != null && mListViewXCZP.size() != 0) {

                                    // Reset to 0 to match the initially checked item, so
                                    // confirming without touching the list selects the first job.
                                    code = 0;
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("请选择现场招聘职位");
                                    //通过code来控制选中了哪个
                                    builder.setSingleChoiceItems(list_zwList, 0, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            code = which;
                                        }
                                    });
                                    //取消按钮什么都不干就行
                                    builder.setNegativeButton("取消", null);
                                    // Confirming posts a JSON body pairing the chosen job's
                                    // dwzw_id with the scanned grjl_id.
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/smBc");
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("dwzw_id", mListViewXCZP.get(code).getDwzwId());
                                                jsonObject.put("grjl_id", finalGrjl_id);

                                                params.setBodyContent(jsonObject.toString());

                                                Handler handler_bc = new Handler() {
                                                    @Override
                                                    public void handleMessage(Message msg) {
                                                        super.handleMessage(msg);

                                                        try {
                                                            JSONObject obj = (JSONObject) msg.obj;
                                                            Log.i("ContentValues", "===handleMessage: " + obj.toString());
                                                            // Both executeResult outcomes toast the server's
                                                            // message; only a non-success state falls back to
                                                            // returnMsg and then msg.
                                                            if (obj.optString("state").equalsIgnoreCase("success")) {
                                                                JSONObject jsonObject = obj.getJSONObject("returnData");
                                                                if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {
                                                                    Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                                                } else {
                                                                    Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                                                }

                                                            } else {
                                                                Toast.makeText(mContext, obj.optString("returnMsg", obj.optString("msg")), Toast.LENGTH_LONG).show();
                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };

                                                nu.sendPost(handler_bc, params, mContext);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                    // The height is set after show(), once the dialog's window
                                    // exists, capping it at 400 dp.
                                    alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext, 400.0f));
                                }
                            } else {
                                Toast.makeText(mContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            };
            nu.sendGet(handler, params,mContext);
        } else if (ewmlx.equalsIgnoreCase("02")) {
            Toast.makeText(mContext, "请扫描个人二维码", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext,"请扫描正确二维码",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The selected job index. It is an instance field because the dialog listeners must write it,
     * and anonymous classes cannot assign captured locals.
     */
    Integer code = 0;
}
