/*
 * Lists candidate résumés from a paged server search and lets the user narrow it through four
 * filter tabs: location, salary range, experience range and a panel of further criteria. Each
 * tab's popup ends by setting flag to its group and calling autoRefresh, whose listener calls
 * initAllTalentsData. That method copies only the active group's widget state into the long-lived
 * rcssGetBean, sends every bean field through NetUtil, and a per-request Handler fills or extends
 * mListViewTalents. Location codes come from local SQLite code tables through a three-column
 * picker, and helper getters turn stored codes back into summary-bar labels.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.SearchContent2Adapter;
import com.galvefen.moible.gyrc_ee.adapter.TalentsAdapter;
import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.RCSS_Bean;
import com.galvefen.moible.gyrc_ee.bean.RclbBean;
import com.galvefen.moible.gyrc_ee.bean.RcssGetBean;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.customview.DoubleSeekBar2;
import com.galvefen.moible.gyrc_ee.customview.DoubleSeekBar3;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DensityUtil;
import com.galvefen.moible.gyrc_ee.utils.MyLayoutAnimationHelper;
import com.galvefen.moible.gyrc_ee.utils.StatusBarUtil;
import com.galvefen.moible.gyrc_ee.view.a.PositionCategoryBean;
import com.galvefen.moible.gyrc_ee.view.a.db.ThreeCitySqliteUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements View.OnClickListener so that all the radio buttons of the more panel can send their
 * taps to the single onClick switch further down, which keeps each section to one choice and
 * updates its summary label.
 */
public class SearchResultActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * The same object as this, kept as a Context for the anonymous listeners and handlers. It is
     * cast back to Activity when the more popup is placed by hand on API 24 and above.
     */
    private Context mContext = this;
    private TextView textViewTitle;
    private ImageButton mImgButton;
    private RecyclerView mRecyclerView;
    private CheckBox mCheckBoxPositionName, mCheckBoxSalary, mCheckBoxExperience, mCheckBoxMore;
    private PopupWindow mPopWindowAddress, mPopWindowSalary, mPopWindowExperience, mPopWindowMore;
    /**
     * Backing lists of the three location columns. They are cleared and refilled in place as the
     * user moves down from province to city to district, and a new adapter is built over each list
     * after it changes.
     */
    private List<PositionCategoryBean> mListProvince = new ArrayList<>();
    private List<PositionCategoryBean> mListCity = new ArrayList<>();
    private List<PositionCategoryBean> mListDistrict = new ArrayList<>();
    // 学历
    private List<PositionCategoryBean> mListEducationBackground = new ArrayList<>();
    // 工作性质
    private List<PositionCategoryBean> mListJobNature = new ArrayList<>();
    // 婚姻状态
    private List<PositionCategoryBean> mListMatrialStatus = new ArrayList<>();
    // 政治面貌
    private List<PositionCategoryBean> mListPoliticalStatus = new ArrayList<>();
    // 性别
    private List<PositionCategoryBean> mListSex = new ArrayList<>();
    // 最近更新时间
    private List<PositionCategoryBean> mListTime = new ArrayList<>();

    private SearchContent2Adapter mAdapterProvince;
    private SearchContent2Adapter mAdapterCity;
    private SearchContent2Adapter mAdapterDistrict;
    private List<ZwxxsBean> mListViewAllJobs = new ArrayList<>();
    /**
     * Region code chosen in the location picker. It is copied into rcssGetBean only when a search
     * runs with flag "1", and an empty string stands for no location limit. Depending on which
     * column was tapped it holds a province, city or district code.
     */
    private String strProvince = "";
    /**
     * Keyword read from the launching intent. It goes into every request and is written back into
     * the bean after the reset button clears it.
     */
    private String strTitle;
    /**
     * Shared NetUtil instance from its static getter; this class only calls sendGet on it.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Replaced on every successful page-1 reply and stays null until the first one arrives, so
     * later pages can only notify an adapter that a page-1 reply has already set.
     */
    private TalentsAdapter mTalentsAdapter;
    /**
     * Current page number. Refresh sets it to 1 and load-more increments it before use, so the
     * request after the first page carries pageNum "2".
     */
    private int PageSize = 10, PageNums = 1;
    private RefreshLayout refreshLayout;
    /**
     * Rows shown by TalentsAdapter. The adapter is given this same list object, so rows appended
     * for later pages show up after notifyDataSetChanged, and the item-click handler reads a row
     * from here by its adapter position.
     */
    private List<RclbBean> mListViewTalents = new ArrayList<>();
    private LinearLayout parent;
    /**
     * Selects which filter group initAllTalentsData reads from the widgets: "1" location, "2"
     * salary, "3" experience, "4" the more panel. Any other value, including the starting "0",
     * sends the bean exactly as it already stands.
     */
    private String flag = "0";
    /**
     * Request state that outlives each search. A group's fields change only while that group's
     * flag is active, so earlier choices keep filtering later searches: after a salary search and
     * then an experience search, both ranges are sent together.
     */
    private RcssGetBean rcssGetBean = new RcssGetBean();
    private OnAddressValuesListener listener;
    private List<DataBean> mList;
    /**
     * Tapping this button clears every filter and reruns the search; its listener is wired in
     * initView.
     */
    private Button bt_ssjg;
    private TextView tv_ssjg;
    /**
     * Container of the summary bar. initAllTalentsData shows or hides it after building each
     * request.
     */
    private RelativeLayout llo_ssjg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        //更改状态栏底色
        StatusBarUtil.setWindowStatusBarColor(this, R.color.colorPopularStatusBar);

        // initView has to run first, because getPreviousActivityData writes into textViewTitle and
        // initEvent attaches listeners to the views it looks up.
        initView();

        getPreviousActivityData();

        // initEvent also builds the address popup and the more popup. The more panel's radio
        // arrays, code lists and age fields used by searches and by resetAllData exist only after
        // this call.
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh listener, which goes back to page 1 and searches with the current
        // flag and keyword. This gives the first load after onCreate, and the same reload runs
        // each time the screen comes back to the foreground.
        refreshLayout.autoRefresh();
    }

    private void getPreviousActivityData() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            strTitle = bundle.getString("zwmc");
            // An empty keyword gets the all-résumés title instead of a blank one.
            if (strTitle.equalsIgnoreCase("")) {
                textViewTitle.setText("全部简历");
            } else {
                // Titles longer than 11 characters are cut to their first 10 plus an ellipsis. A
                // 12-character title shows 10 characters and …, while an 11-character title is
                // shown whole.
                if (strTitle.length() > 11) {
                    textViewTitle.setText(bundle.getString("zwmc").substring(0, 10) + "…");
                } else {
                    textViewTitle.setText(strTitle);
                }
            }
        }
    }

    /**
     * Builds and sends one search request. pnums and psize are decimal strings and zwmc must not
     * be null. The method first updates rcssGetBean for the active flag, then sends all bean
     * fields so that filters from the other groups still apply. It then refreshes the summary bar
     * and handles the reply later in a Handler made for this call.
     */
    private void initAllTalentsData(String pnums, String psize, String zwmc, String flag) {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/rcssSolrCx");
        // An empty keyword leaves the bean's earlier keyword in place rather than clearing it.
        if (!zwmc.equalsIgnoreCase("")) {
            rcssGetBean.setZwlbhjlmc(zwmc);
        }

        // 人才所在地
        if (flag.equalsIgnoreCase("1")) {
            rcssGetBean.setGzdq(strProvince);
        }
        // 薪资
        else if (flag.equalsIgnoreCase("2")) {
            // Salary bounds are read back from the popup's label views and converted by
            // getSalaryContent, so the labels written by the slider listener are what gets sent.
            // For example, "3k至" and "10k+" become 3000 and 999999.
            rcssGetBean.setZwyxq(getSalaryContent(tvSalaryContentBegin.getText().toString()));
            rcssGetBean.setZwyxz(getSalaryContent(tvSalaryContentEnd.getText().toString()));
        }
        // 工作经验
        else if (flag.equalsIgnoreCase("3")) {
            // Experience uses the same pattern through getJobExperience: "1年至" and "8年" give 1 and
            // 8, and the open end "10年+" gives 99.
            rcssGetBean.setGzjyq(getJobExperience(tvJobExpContentBegin.getText().toString()));
            rcssGetBean.setGzjyz(getJobExperience(tvJobExpContentEnd.getText().toString()));
        }
        // 更多
        else if (flag.equalsIgnoreCase("4")) {
            // 学历
            int count = 0;
            // Each section below scans its radio array in order and takes the code at the same
            // index in the matching list loaded for that section. The counter reaches the array
            // length only when no button is checked. The field is then set to an empty string, so
            // clearing a choice also clears that filter in the request.
            for (int i = 0; i < mCheckBoxEduArray.length; i++) {
                if (mCheckBoxEduArray[i].isChecked()) {
                    // Index i must also be valid in mListEducationBackground, so the code-table
                    // list read in initEB needs an entry at the checked button's position.
                    rcssGetBean.setXl(mListEducationBackground.get(i).getDmid());
                    break;
                }
                count++;
                if (count == mCheckBoxEduArray.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count);
                    rcssGetBean.setXl("");
                }
            }
            // 工作性质
            int count1 = 0;
            // Worked case for the job-nature scan: with four buttons and none checked, count1
            // becomes 4 on the last pass and gzxz is emptied. If the third button is checked, the
            // loop stops at i 2 and gzxz takes mListJobNature.get(2).getDmid().
            for (int i = 0; i < mCheckBoxJobNatureArray.length; i++) {
                if (mCheckBoxJobNatureArray[i].isChecked()) {
                    rcssGetBean.setGzxz(mListJobNature.get(i).getDmid());
                    break;
                }
                count1++;
                if (count1 == mCheckBoxJobNatureArray.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count1);
                    rcssGetBean.setGzxz("");
                }
            }
            // 婚姻状态
            int count2 = 0;
            for (int i = 0; i < mCheckBoxMatrialStatusArray.length; i++) {
                if (mCheckBoxMatrialStatusArray[i].isChecked()) {
                    rcssGetBean.setHyzk(mListMatrialStatus.get(i).getDmid());
                    break;
                }
                count2++;
                if (count2 == mCheckBoxMatrialStatusArray.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count2);
                    rcssGetBean.setHyzk("");
                }
            }
            // 政治面貌
            int count3 = 0;
            // Thirteen buttons here. The index used is their order in
            // mCheckBoxPoliticalStatusArray, which is not the order of the field declarations.
            for (int i = 0; i < mCheckBoxPoliticalStatusArray.length; i++) {
                if (mCheckBoxPoliticalStatusArray[i].isChecked()) {
                    rcssGetBean.setZzmm(mListPoliticalStatus.get(i).getDmid());
                    break;
                }
                count3++;
                if (count3 == mCheckBoxPoliticalStatusArray.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count3);
                    rcssGetBean.setZzmm("");
                }
            }
            // 性别
            int count4 = 0;
            // Sex codes come from mListSex, built in initSex, so index 0 sends "1" and index 1
            // sends "2".
            for (int i = 0; i < mCheckBoxSex.length; i++) {
                if (mCheckBoxSex[i].isChecked()) {
                    rcssGetBean.setXb(mListSex.get(i).getDmid());
                    break;
                }
                count4++;
                if (count4 == mCheckBoxSex.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count4);
                    rcssGetBean.setXb("");
                }
            }
            // 年龄
            if (!TextUtils.isEmpty(edtMinAge.getText())) {
                rcssGetBean.setNlq(edtMinAge.getText().toString());
            } else {
                rcssGetBean.setNlq("");
            }
            if (!TextUtils.isEmpty(edtMaxAge.getText())) {
                rcssGetBean.setNlz(edtMaxAge.getText().toString());
            }else{
                rcssGetBean.setNlz("");
            }
            // 最近更新时间
            int count5 = 0;
            // Update-date indices 0 to 4 map to the codes 10 to 50 built in initDateUpdated; the
            // one-week button at index 2, for example, sends 30.
            for (int i = 0; i < mCheckBoxUpdateDate.length; i++) {
                if (mCheckBoxUpdateDate[i].isChecked()) {
                    rcssGetBean.setGxrq(mListTime.get(i).getDmid());
                    break;
                }
                count5++;
                if (count5 == mCheckBoxUpdateDate.length) {
                    Log.i("TAG", "===initAllTalentsData: " + count5);
                    rcssGetBean.setGxrq("");
                }
            }
        }
        // Every bean field is sent on every request, whether or not the active flag touched it.
        // This is how the filter groups combine.
        params.addBodyParameter("zwlbhjlmc", rcssGetBean.getZwlbhjlmc());
        params.addBodyParameter("hylb", rcssGetBean.getHylb());// 行业类别
        params.addBodyParameter("gxrq", rcssGetBean.getGxrq());// 更新日期
        params.addBodyParameter("gzdq", rcssGetBean.getGzdq());// 工作地区
        params.addBodyParameter("xl", rcssGetBean.getXl());// 学历
        params.addBodyParameter("xb", rcssGetBean.getXb());//性别
        params.addBodyParameter("nlq", rcssGetBean.getNlq());// 年龄下限
        params.addBodyParameter("nlz", rcssGetBean.getNlz());// 年龄上限
        params.addBodyParameter("gzxz", rcssGetBean.getGzxz());// 工作性质
        params.addBodyParameter("hyzk", rcssGetBean.getHyzk());// 婚姻状况
        params.addBodyParameter("zzmm", rcssGetBean.getZzmm());// 政治面貌
        params.addBodyParameter("zwlb", rcssGetBean.getZwlb());// 职位类别
        params.addBodyParameter("qbzwlb", rcssGetBean.getQbzwlb());
        params.addBodyParameter("zwyxz", rcssGetBean.getZwyxz());// 职位月薪最大值
        params.addBodyParameter("zwyxq", rcssGetBean.getZwyxq());// 职位月薪最小值
        params.addBodyParameter("gzjyq", rcssGetBean.getGzjyq());// 工作经验起
        params.addBodyParameter("gzjyz", rcssGetBean.getGzjyz());// 工作经验至
        // pageNum is the caller's pnums: refresh passes "1" and load-more passes the incremented
        // PageNums.
        params.addBodyParameter("pageNum", pnums);// 当前页
        params.addBodyParameter("pageSize", psize);// 每页显示数量

        StringBuffer sb = new StringBuffer();
        // Builds the summary text as location/salary/experience from the stored codes. An empty
        // location, salary codes 3000 and 999999 and no experience bounds give
        // "地点不限/3k~不限/应届~10年+" once the trailing slash is cut. A non-empty location code costs a
        // recursive database lookup in getGzdq.
        String gzdqText = getGzdq(rcssGetBean.getGzdq());
        String zwyxText = getZwyx(rcssGetBean.getZwyxq(), rcssGetBean.getZwyxz());
        String gzjyText = getGzjy(rcssGetBean.getGzjyq(), rcssGetBean.getGzjyz());
        sb.append(gzdqText+"/");
        sb.append(zwyxText + "/");
        sb.append(gzjyText + "/");

        System.out.println(rcssGetBean.toString());

        String lable=sb.toString();

        // The bar is hidden only when all five location, salary and experience fields are empty.
        // Choices made only in the more panel never make it visible.
        if (TextUtils.isEmpty(rcssGetBean.getGzdq()) && TextUtils.isEmpty(rcssGetBean.getZwyxq()) && TextUtils.isEmpty(rcssGetBean.getZwyxz())
                && TextUtils.isEmpty(rcssGetBean.getGzjyq()) && TextUtils.isEmpty(rcssGetBean.getGzjyz())) {
            llo_ssjg.setVisibility(View.GONE);
        } else {
            llo_ssjg.setVisibility(View.VISIBLE);
            // lable always ends with the slash added after the experience part, so dropping its
            // last character removes exactly that slash.
            tv_ssjg.setText(lable.substring(0,lable.length()-1));
        }

        Log.i("TAG", "===++initAllTalentsData: " + rcssGetBean.toString());

        // A Handler made with no Looper argument binds to the calling thread's Looper. The only
        // callers are the refresh and load-more callbacks, so replies are handled on the UI thread
        // and may touch views. A new handler per request captures pnums, which tells the reply
        // whether it belongs to page 1.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both finish calls run first for every reply, success or failure, so the refresh
                // or load-more spinner always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result", obj.toString());
                // There are two levels of success: state must be "success", and then
                // returnData.executeResult must be "1" before any rows are parsed.
                if (obj.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // A page-1 reply replaces the list and later pages append to it. The clear
                        // happens before executeResult is checked, so a first page with no matches
                        // leaves the list empty.
                        if (Integer.parseInt(pnums) == 1) {
                            mListViewTalents.clear();
                        }
                        JSONObject jsonObject = obj.getJSONObject("returnData");
                        if (jsonObject.getString("executeResult").equalsIgnoreCase("1")) {
                            // The whole reply is parsed again with Gson into RCSS_Bean, and the
                            // new rows are taken from returnData.rclb.
                            RCSS_Bean data = jsonStringConvertToListRC(obj.toString());
                            mListViewTalents.addAll(data.getReturnData().getRclb());
                            mCheckBoxPositionName.setClickable(true);
                            mCheckBoxSalary.setClickable(true);
                            mCheckBoxExperience.setClickable(true);
                            mCheckBoxMore.setClickable(true);
                            if (mListViewTalents != null) {
                                Log.i("TAG", "===handleMessage: " + pnums);
                                // Page 1 makes a fresh adapter over the shared list and attaches
                                // it. Later pages only notify the adapter already attached, which
                                // a page-1 reply must have set.
                                if (Integer.parseInt(pnums) == 1) {
                                    mTalentsAdapter = new TalentsAdapter(mContext, mListViewTalents, mRecyclerView);
                                    mRecyclerView.setAdapter(mTalentsAdapter);
                                } else {
                                    mTalentsAdapter.notifyDataSetChanged();
                                }

                                // The click listener is attached again on each successful reply.
                                // At click time it reads the row from mListViewTalents by position
                                // and opens ResumeActivity with that row's two ids plus the fixed
                                // values "10" for jlly and "01" for zwlx.
                                mTalentsAdapter.setOnItemClickListener(new TalentsAdapter.OnItemClickListener() {
                                    @Override
                                    public void clickItem(View view, int position) {
                                        Intent intent = new Intent(mContext, ResumeActivity.class);
                                        intent.putExtra("grjl_id", mListViewTalents.get(position).getGrjlId());

                                        intent.putExtra("tdjl_id", mListViewTalents.get(position).getTdjlId());
                                        intent.putExtra("jlly", "10");
                                        intent.putExtra("zwlx", "01");
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // With no rows returned, the existing adapter is notified so that a
                            // list already emptied for page 1 also empties on screen.
                            if (mTalentsAdapter != null) {
                                mTalentsAdapter.notifyDataSetChanged();
                            }
                            // On this message all four filter checkboxes stop responding to taps.
                            // A later reply with data makes them clickable again.
                            if (jsonObject.get("message").toString().equalsIgnoreCase("无匹配数据")) {
                                mCheckBoxPositionName.setClickable(false);
                                mCheckBoxSalary.setClickable(false);
                                mCheckBoxExperience.setClickable(false);
                                mCheckBoxMore.setClickable(false);
                            }
                            // The server's message is shown as a toast for any executeResult other
                            // than "1", not just the no-match case.
                            Toast.makeText(mContext, jsonObject.get("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // If returnData or its fields are missing, the exception is only printed;
                        // the spinners were already stopped above.
                        e.printStackTrace();
                    }
                } else {
                    // A state other than "success" shows returnMsg, or msg when a failed request
                    // carries no returnMsg.
                    Toast.makeText(mContext, obj.optString("returnMsg", obj.optString("msg")), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // handleMessage expects the reply to arrive as a JSONObject in msg.obj and casts it
        // without a check.
        nu.sendGet(handler, params, mContext);
    }


    private void initEvent() {
        mImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultActivity.this.finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Sets up the slide-in-from-right layout animation, which plays when the list next lays
        // out its children.
        playLayoutAnimation(MyLayoutAnimationHelper.getAnimationSetFromRight());
        // The address and more popups are built once here and reused. The salary and experience
        // popups are built again each time their tab is checked, restoring the last slider state
        // from the low/hight and lowE/hightE fields.
        showPopupWindow(mCheckBoxPositionName, R.layout.pop_address);
        showPopupWindow(mCheckBoxMore, R.layout.pop_more);
        // Checking the tab shows its popup and dims the window. The dismiss listener unchecks the
        // tab and restores full opacity, so the tab's checked state follows whether its popup is
        // open.
        mCheckBoxPositionName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPopWindowAddress.showAsDropDown(buttonView);
                    //pop消失的监听
                    mPopWindowAddress.setOnDismissListener(new PopOnDismissListener(mCheckBoxPositionName));
                    backgroundAlpha(0.9f);
                } else {
                    // setChecked with the state the box already has fires no further callback, so
                    // this branch does not loop back into the listener.
                    mCheckBoxPositionName.setChecked(false);
                }
            }
        });

        mCheckBoxSalary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // showPopupWindow both builds and shows the salary popup, including the
                    // dimming.
                    showPopupWindow(mCheckBoxSalary, R.layout.pop_salary);
                } else {
                    mCheckBoxSalary.setChecked(false);
                }
            }
        });

        mCheckBoxExperience.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopupWindow(mCheckBoxExperience, R.layout.pop_experience);
                } else {
                    mCheckBoxExperience.setChecked(false);
                }
            }
        });

        mCheckBoxMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Below API 24 the full-height popup is dropped under the tab. From API 24 on
                    // its position is worked out by hand: with the tab at screen y 300 and 120 px
                    // tall, the popup's top-left goes to the tab's x and y 420 in the decor view.
                    if (Build.VERSION.SDK_INT < 24) {
                        mPopWindowMore.showAsDropDown(buttonView);
                    } else {
                        int[] location = new int[2];
                        buttonView.getLocationOnScreen(location);
                        mPopWindowMore.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                                Gravity.NO_GRAVITY, location[0], location[1] + buttonView.getHeight());
                    }
                    //pop消失的监听
                    mPopWindowMore.setOnDismissListener(new PopOnDismissListener(mCheckBoxMore));
                    backgroundAlpha(0.9f);
                } else {
                    mCheckBoxMore.setChecked(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("TAG", "===onRefresh: " + strTitle);
                // Refresh always starts over from page 1 with the current flag and keyword, and
                // page size is sent as the literal "10".
                PageNums = 1;
                initAllTalentsData("" + PageNums, "10", strTitle, flag);
            }

        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The pre-increment moves PageNums on before the string is built, so after page 1
                // the next request asks for "2".
                initAllTalentsData("" + ++PageNums, "10", strTitle, flag);
            }
        });
    }

    private void initView() {
        textViewTitle = (TextView) findViewById(R.id.tv_search_result);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_talents_data);
        mCheckBoxPositionName = (CheckBox) findViewById(R.id.cb_search_jobTitle);
        mCheckBoxSalary = (CheckBox) findViewById(R.id.cb_search_salary);
        mCheckBoxExperience = (CheckBox) findViewById(R.id.cb_search_experience);
        mCheckBoxMore = (CheckBox) findViewById(R.id.cb_search_more);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mImgButton = (ImageButton) findViewById(R.id.cb_searchPositions);
        parent = (LinearLayout) findViewById(R.id.ll_searchContent_choose);

        bt_ssjg = (Button) findViewById(R.id.bt_ssjg);
        tv_ssjg = (TextView) findViewById(R.id.tv_ssjg);
        llo_ssjg = (RelativeLayout) findViewById(R.id.llo_ssjg);
        // Clears every filter. It empties the bean but keeps the keyword, unchecks all more-panel
        // buttons and clears the ages, resets any sliders already built, and runs a page-1 search
        // with flag "1" so that the empty strProvince is written back as an empty location.
        bt_ssjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcssGetBean.clear();
                rcssGetBean.setZwlbhjlmc(strTitle);
                // resetAllData uses the more popup's views, which initEvent creates.
                resetAllData();
                // The salary and experience sliders exist only after their popups have been opened
                // once, hence the null checks.
                if (dsb_zwyx != null) {
                    dsb_zwyx.setProgressHigh(100);
                    dsb_zwyx.setProgressLow(0);
                }
                if (dsb_gzjy != null) {
                    dsb_gzjy.setProgressHigh(100);
                    dsb_gzjy.setProgressLow(0);
                }
                strProvince = "";
                PageNums = 1;
                flag = "1";
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * setDelay 0.1 starts each child a tenth of the animation's duration after the one before.
     * reverse runs that stagger from the last child to the first. scheduleLayoutAnimation makes
     * the animation play on the RecyclerView's next layout pass.
     */
    public void playLayoutAnimation(Animation animation, boolean reverse) {
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setDelay((float) 0.1);
        if (reverse) {
            layoutAnimationController.setOrder(LayoutAnimationController.ORDER_REVERSE);
        } else {
            layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        }

        mRecyclerView.setLayoutAnimation(layoutAnimationController);
        mRecyclerView.scheduleLayoutAnimation();
    }

    public void playLayoutAnimation(Animation animation) {
        playLayoutAnimation(animation, false);
    }

    /**
     * Inflates res and builds the popup that matches it, storing it in its field. The address and
     * more popups are only built here and their tabs show them. The salary and experience popups
     * are built, dimmed and shown at once, because they are rebuilt on every open. Any other
     * layout is inflated and dropped.
     */
    private void showPopupWindow(CheckBox checkBox, int res) {
        View mContentView = LayoutInflater.from(mContext).inflate(res, null);
        switch (res) {
            case R.layout.pop_address:
                mPopWindowAddress = new PopupWindow(mContentView);
                mPopWindowAddress.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // The address picker has a fixed 220 dp height, converted to pixels for the
                // current screen density.
                mPopWindowAddress.setHeight(DensityUtil.dip2px(mContext, 220));
                // The three-column picker is wired into the content view before the popup can be
                // shown.
                initDataThreeLeveLinkageMode(mContentView);
                mPopWindowAddress.setFocusable(true);
                // A background drawable together with focusable lets a tap outside the popup
                // dismiss it. That fires the dismiss listener, which restores the tab and the
                // window alpha.
                mPopWindowAddress.setBackgroundDrawable(new BitmapDrawable());
                //pop消失的监听
                mPopWindowAddress.setOnDismissListener(new PopOnDismissListener(checkBox));
                mPopWindowAddress.setAnimationStyle(R.style.AnimationPreview);
                break;
            case R.layout.pop_experience:
                mPopWindowExperience = new PopupWindow(mContentView);
                mPopWindowExperience.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindowExperience.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                initJobExperience(mContentView);
                mPopWindowExperience.setFocusable(true);
                mPopWindowExperience.setBackgroundDrawable(new BitmapDrawable());
                //pop消失的监听
                mPopWindowExperience.setOnDismissListener(new PopOnDismissListener(checkBox));
                // The experience popup dims and shows straight away because its tab's listener
                // calls this method on every check.
                backgroundAlpha(0.9f);
                mPopWindowExperience.setAnimationStyle(R.style.AnimationPreview);
                mPopWindowExperience.showAsDropDown(checkBox);
                break;
            case R.layout.pop_more:
                mPopWindowMore = new PopupWindow(mContentView);
                mPopWindowMore.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindowMore.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                initMore(mContentView);
                mPopWindowMore.setFocusable(true);
                mPopWindowMore.setBackgroundDrawable(new BitmapDrawable());
                //pop消失的监听
                mPopWindowMore.setOnDismissListener(new PopOnDismissListener(checkBox));
                mPopWindowMore.setAnimationStyle(R.style.AnimationPreview);
                break;
            case R.layout.pop_salary:
                mPopWindowSalary = new PopupWindow(mContentView);
                mPopWindowSalary.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopWindowSalary.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                initSalary(mContentView);
                mPopWindowSalary.setFocusable(true);
                mPopWindowSalary.setBackgroundDrawable(new BitmapDrawable());
                //pop消失的监听
                mPopWindowSalary.setOnDismissListener(new PopOnDismissListener(checkBox));
                backgroundAlpha(0.9f);
                mPopWindowSalary.setAnimationStyle(R.style.AnimationPreview);
                mPopWindowSalary.showAsDropDown(checkBox);
                break;
            default:
                break;
        }
    }

    private Button mBtnReset, mBtnSure;

    /**
     * Wires every section of the more panel into the fields read by initAllTalentsData and
     * resetAllData. Reset only clears the panel's widgets. The bean keeps the earlier more-panel
     * values until a later confirm with flag "4" reads the widgets again.
     */
    private void initMore(View view) {
        initEB(view);
        initJobNature(view);
        initMaritalStatus(view);
        initPoliticalStatus(view);
        initSex(view);
        initAge(view);
        initDateUpdated(view);
        mBtnReset = (Button) view.findViewById(R.id.cb_popMore_reset);
        mBtnSure = (Button) view.findViewById(R.id.cb_popMore_sure);
        mBtnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllData();
            }
        });
        // Confirm closes the popup, marks the more group as active and refreshes, which reads
        // every section's current choice and both ages.
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowMore.dismiss();
                flag = "4";
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Free-text age bounds, sent unchanged as nlq and nlz when the more group is active.
     */
    private EditText edtMinAge, edtMaxAge;

    private void initAge(View view) {
        edtMinAge = (EditText) view.findViewById(R.id.cb_popMore_minAge);
        edtMaxAge = (EditText) view.findViewById(R.id.cb_popMore_maxAge);
    }

    /**
     * Unchecks every more-panel button and empties both age fields and the six section summary
     * labels. It sends no request by itself.
     */
    private void resetAllData() {
        for (int i = 0; i < mCheckBoxEduArray.length; i++) {
            mCheckBoxEduArray[i].setChecked(false);
        }

        for (int i = 0; i < mCheckBoxJobNatureArray.length; i++) {
            mCheckBoxJobNatureArray[i].setChecked(false);
        }

        for (int i = 0; i < mCheckBoxMatrialStatusArray.length; i++) {
            mCheckBoxMatrialStatusArray[i].setChecked(false);
        }

        for (int i = 0; i < mCheckBoxPoliticalStatusArray.length; i++) {
            mCheckBoxPoliticalStatusArray[i].setChecked(false);
        }

        for (int i = 0; i < mCheckBoxSex.length; i++) {
            mCheckBoxSex[i].setChecked(false);
        }

        edtMaxAge.setText("");
        edtMinAge.setText("");

        for (int i = 0; i < mCheckBoxUpdateDate.length; i++) {
            mCheckBoxUpdateDate[i].setChecked(false);
        }

        textViewEB.setText("");
        textViewJB.setText("");
        textViewMS.setText("");
        textViewPS.setText("");
        textViewSex.setText("");
        textViewTime.setText("");
    }

    private RadioButton checkBoxToday, checkBoxThreeDays, checkBoxOneWeek, checkBoxTwoWeek, checkBoxOneMonth;
    private RadioButton[] mCheckBoxUpdateDate;
    private TextView textViewTime;

    /**
     * Unlike most sections, the update-date options are built in code rather than read from a code
     * table. Indices 0 to 4 get the labels shown and the codes 10 to 50 in steps of 10, which
     * getGxrq maps back to labels.
     */
    private void initDateUpdated(View view) {
        textViewTime = (TextView) view.findViewById(R.id.tv_popMore_time_Content);
        checkBoxToday = (RadioButton) view.findViewById(R.id.cb_popMore_today);
        checkBoxThreeDays = (RadioButton) view.findViewById(R.id.cb_popMore_J3T);
        checkBoxOneWeek = (RadioButton) view.findViewById(R.id.cb_popMore_oneWeek);
        checkBoxTwoWeek = (RadioButton) view.findViewById(R.id.cb_popMore_twoWeeks);
        checkBoxOneMonth = (RadioButton) view.findViewById(R.id.cb_popMore_oneMonths);

        mCheckBoxUpdateDate = new RadioButton[]{checkBoxToday, checkBoxThreeDays, checkBoxOneWeek,
                checkBoxTwoWeek, checkBoxOneMonth};

        checkBoxToday.setOnClickListener(this);
        checkBoxThreeDays.setOnClickListener(this);
        checkBoxOneWeek.setOnClickListener(this);
        checkBoxTwoWeek.setOnClickListener(this);
        checkBoxOneMonth.setOnClickListener(this);

        mListTime.clear();
        for (int i = 0; i < mCheckBoxUpdateDate.length; i++) {
            PositionCategoryBean positionCategoryBean = new PositionCategoryBean();
            if (i == 0) {
                positionCategoryBean.setDmmc("今天");
                positionCategoryBean.setDmid("10");
            } else if (i == 1) {
                positionCategoryBean.setDmmc("最近三天");
                positionCategoryBean.setDmid("20");
            } else if (i == 2) {
                positionCategoryBean.setDmmc("最近一周");
                positionCategoryBean.setDmid("30");
            } else if (i == 3) {
                positionCategoryBean.setDmmc("最近两周");
                positionCategoryBean.setDmid("40");
            } else if (i == 4) {
                positionCategoryBean.setDmmc("最近个一月");
                positionCategoryBean.setDmid("50");
            }
            mListTime.add(positionCategoryBean);
        }

        // mListTime always has five entries here, one for each button, so the label loop covers
        // the whole array.
        if (mListTime != null) {
            for (int i = 0; i < mListTime.size(); i++) {
                mCheckBoxUpdateDate[i].setText(mListTime.get(i).getDmmc());
            }
        }
    }

    private RadioButton checkBoxMan, checkBoxWoman;
    private RadioButton[] mCheckBoxSex;
    private TextView textViewSex;

    /**
     * Sex options are also fixed in code: index 0 is 男 with code 1 and index 1 is 女 with code 2,
     * the same pairs that getXb maps back.
     */
    private void initSex(View view) {
        textViewSex = (TextView) view.findViewById(R.id.tv_popMore_sex_Content);
        checkBoxMan = (RadioButton) view.findViewById(R.id.cb_popMore_man);
        checkBoxWoman = (RadioButton) view.findViewById(R.id.cb_popMore_woman);

        mCheckBoxSex = new RadioButton[]{checkBoxMan, checkBoxWoman};
        checkBoxMan.setOnClickListener(this);
        checkBoxWoman.setOnClickListener(this);

        mListSex.clear();
        for (int i = 0; i < mCheckBoxSex.length; i++) {
            PositionCategoryBean positionCategoryBean = new PositionCategoryBean();
            if (i == 0) {
                positionCategoryBean.setDmmc("男");
                positionCategoryBean.setDmid("1");
            } else {
                positionCategoryBean.setDmmc("女");
                positionCategoryBean.setDmid("2");
            }
            mListSex.add(positionCategoryBean);
        }

        if (mCheckBoxSex != null) {
            for (int i = 0; i < mListSex.size(); i++) {
                mCheckBoxSex[i].setText(mListSex.get(i).getDmmc());
            }
        }
    }

    private RadioButton checkBoxZGDY, checkBoxJSXSSY, checkBoxTMMY, checkBoxWDPMZRS, checkBoxQZ, checkBoxZGYBDY,
            checkBoxGQTY, checkBoxMGHY, checkBoxMMHY, checkBoxMJianHY, checkBoxMJHY, checkBoxNGDDY, checkBoxZGDDY;
    private RadioButton[] mCheckBoxPoliticalStatusArray;
    private TextView textViewPS;

    /**
     * Labels come from the gyrlzyw_qzzp_d_zzmm code table and are assigned to buttons in array
     * order, so the table's row order decides which button sends which code. The table can hold at
     * most thirteen rows, one per button; a button past the last row keeps its layout text.
     */
    private void initPoliticalStatus(View view) {
        textViewPS = (TextView) view.findViewById(R.id.tv_popMore_PoliticsStatus_Content);
        checkBoxZGDY = (RadioButton) view.findViewById(R.id.cb_popMore_GZDY);
        checkBoxJSXSSY = (RadioButton) view.findViewById(R.id.cb_popMore_JSXS);
        checkBoxTMMY = (RadioButton) view.findViewById(R.id.cb_popMore_TMMY);
        checkBoxWDPMZRS = (RadioButton) view.findViewById(R.id.cb_popMore_WDPRS);
        checkBoxQZ = (RadioButton) view.findViewById(R.id.cb_popMore_QZ);
        checkBoxZGYBDY = (RadioButton) view.findViewById(R.id.cb_popMore_ZGYBDY);
        checkBoxGQTY = (RadioButton) view.findViewById(R.id.cb_popMore_GQTY);
        checkBoxMGHY = (RadioButton) view.findViewById(R.id.cb_popMore_MGHY);
        checkBoxMMHY = (RadioButton) view.findViewById(R.id.cb_popMore_MMMY);
        checkBoxMJianHY = (RadioButton) view.findViewById(R.id.cb_popMore_MJianHY);
        checkBoxMJHY = (RadioButton) view.findViewById(R.id.cb_popMore_MJHY);
        checkBoxNGDDY = (RadioButton) view.findViewById(R.id.cb_popMore_NGDDY);
        checkBoxZGDDY = (RadioButton) view.findViewById(R.id.cb_popMore_ZGDDY);

        // This order is the index used by onClick and by the search loop, and it lists MJHY before
        // MJianHY.
        mCheckBoxPoliticalStatusArray = new RadioButton[]{checkBoxZGDY, checkBoxJSXSSY, checkBoxTMMY, checkBoxWDPMZRS,
                checkBoxQZ, checkBoxZGYBDY, checkBoxGQTY, checkBoxMGHY, checkBoxMMHY, checkBoxMJHY, checkBoxMJianHY,
                checkBoxNGDDY, checkBoxZGDDY};

        checkBoxZGDY.setOnClickListener(this);
        checkBoxJSXSSY.setOnClickListener(this);
        checkBoxTMMY.setOnClickListener(this);
        checkBoxWDPMZRS.setOnClickListener(this);
        checkBoxQZ.setOnClickListener(this);
        checkBoxZGYBDY.setOnClickListener(this);
        checkBoxGQTY.setOnClickListener(this);
        checkBoxMGHY.setOnClickListener(this);
        checkBoxMMHY.setOnClickListener(this);
        checkBoxMJHY.setOnClickListener(this);
        checkBoxMJianHY.setOnClickListener(this);
        checkBoxNGDDY.setOnClickListener(this);
        checkBoxZGDDY.setOnClickListener(this);

        mListPoliticalStatus.clear();
        mListPoliticalStatus = ThreeCitySqliteUtils.getTalentsInfoList("gyrlzyw_qzzp_d_zzmm", mContext);

        if (mCheckBoxPoliticalStatusArray != null) {
            for (int i = 0; i < mListPoliticalStatus.size(); i++) {
                mCheckBoxPoliticalStatusArray[i].setText(mListPoliticalStatus.get(i).getDmmc());
            }
        }
    }

    private RadioButton checkBoxSpinsterhood, checkBoxPMarried, checkBoxDivorce, checkBoxSpouse;
    private RadioButton[] mCheckBoxMatrialStatusArray;
    private TextView textViewMS;

    /**
     * Four marital-status buttons take their labels and codes from the gyrlzyw_qzzp_d_hyzk table
     * in row order. That table can hold at most four rows, and the search sends the code at the
     * checked button's index.
     */
    private void initMaritalStatus(View view) {
        textViewMS = (TextView) view.findViewById(R.id.tv_popMore_MaritalStatus_Content);
        checkBoxSpinsterhood = (RadioButton) view.findViewById(R.id.cb_popMore_spinsterhood);
        checkBoxPMarried = (RadioButton) view.findViewById(R.id.cb_popMore_married);
        checkBoxDivorce = (RadioButton) view.findViewById(R.id.cb_popMore_divorce);
        checkBoxSpouse = (RadioButton) view.findViewById(R.id.cb_popMore_spouse);

        mCheckBoxMatrialStatusArray = new RadioButton[]{checkBoxSpinsterhood, checkBoxPMarried, checkBoxDivorce, checkBoxSpouse};

        checkBoxSpinsterhood.setOnClickListener(this);
        checkBoxPMarried.setOnClickListener(this);
        checkBoxDivorce.setOnClickListener(this);
        checkBoxSpouse.setOnClickListener(this);

        mListMatrialStatus = ThreeCitySqliteUtils.getTalentsInfoList("gyrlzyw_qzzp_d_hyzk", mContext);

        if (mCheckBoxMatrialStatusArray != null) {
            for (int i = 0; i < mListMatrialStatus.size(); i++) {
                mCheckBoxMatrialStatusArray[i].setText(mListMatrialStatus.get(i).getDmmc());
            }
        }
    }

    private RadioButton checkBoxFullTime, checkBoxPartTime, checkBoxAllOk, checkBoxPractice;
    private RadioButton[] mCheckBoxJobNatureArray;
    private TextView textViewJB;

    /**
     * Four job-nature buttons are labelled from the gyrlzyw_qzzp_d_gzxz table in row order. The
     * search loop sends mListJobNature's code at the checked button's position.
     */
    private void initJobNature(View view) {
        textViewJB = (TextView) view.findViewById(R.id.tv_popMore_JobNature_Content);
        checkBoxFullTime = (RadioButton) view.findViewById(R.id.cb_popMore_fullTime);
        checkBoxPartTime = (RadioButton) view.findViewById(R.id.cb_popMore_partTime);
        checkBoxAllOk = (RadioButton) view.findViewById(R.id.cb_popMore_allOk);
        checkBoxPractice = (RadioButton) view.findViewById(R.id.cb_popMore_practice);

        mCheckBoxJobNatureArray = new RadioButton[]{checkBoxFullTime, checkBoxPartTime, checkBoxAllOk, checkBoxPractice};

        checkBoxFullTime.setOnClickListener(this);
        checkBoxPartTime.setOnClickListener(this);
        checkBoxAllOk.setOnClickListener(this);
        checkBoxPractice.setOnClickListener(this);

        mListJobNature = ThreeCitySqliteUtils.getTalentsInfoList("gyrlzyw_qzzp_d_gzxz", mContext);

        if (mCheckBoxJobNatureArray != null) {
            for (int i = 0; i < mListJobNature.size(); i++) {
                mCheckBoxJobNatureArray[i].setText(mListJobNature.get(i).getDmmc());
            }
        }
    }

    private RadioButton checkBoxPS, checkBoxJS, checkBoxSS, checkBoxZZ, checkBoxDZ, checkBoxBK, checkBoxYJS, checkBoxBS, checkBoxZG, checkBoxJX, checkBoxOther;
    private RadioButton[] mCheckBoxEduArray;
    private TextView textViewEB;

    /**
     * Eleven education buttons are labelled from the gyrlzyw_qzzp_d_xl table in row order,
     * whatever their layout ids suggest. Table row 0 labels the first array slot, row 1 the
     * second, and so on, and each slot sends that row's code.
     */
    private void initEB(View view) {
        textViewEB = (TextView) view.findViewById(R.id.tv_popMore_educationBackground_Content);
        checkBoxPS = (RadioButton) view.findViewById(R.id.cb_popMore_primarySchool);
        checkBoxJS = (RadioButton) view.findViewById(R.id.cb_popMore_juniorHighSchool);
        checkBoxSS = (RadioButton) view.findViewById(R.id.cb_popMore_seniorHighSchool);
        checkBoxZZ = (RadioButton) view.findViewById(R.id.cb_popMore_secondary);
        checkBoxDZ = (RadioButton) view.findViewById(R.id.cb_popMore_collage);
        checkBoxBK = (RadioButton) view.findViewById(R.id.cb_popMore_undergraduate);
        checkBoxYJS = (RadioButton) view.findViewById(R.id.cb_popMore_graduateStudent);
        checkBoxBS = (RadioButton) view.findViewById(R.id.cb_popMore_doctor);
        checkBoxZG = (RadioButton) view.findViewById(R.id.cb_popMore_professionalHighSchool);
        checkBoxJX = (RadioButton) view.findViewById(R.id.cb_popMore_technicianTrainingSchool);
        checkBoxOther = (RadioButton) view.findViewById(R.id.cb_popMore_other);

        mCheckBoxEduArray = new RadioButton[]{checkBoxPS, checkBoxJS, checkBoxSS, checkBoxZZ, checkBoxDZ,
                checkBoxBK, checkBoxYJS, checkBoxBS, checkBoxZG, checkBoxJX, checkBoxOther};

        checkBoxPS.setOnClickListener(this);
        checkBoxJS.setOnClickListener(this);
        checkBoxSS.setOnClickListener(this);
        checkBoxZZ.setOnClickListener(this);
        checkBoxDZ.setOnClickListener(this);
        checkBoxBK.setOnClickListener(this);
        checkBoxYJS.setOnClickListener(this);
        checkBoxBS.setOnClickListener(this);
        checkBoxZG.setOnClickListener(this);
        checkBoxJX.setOnClickListener(this);
        checkBoxOther.setOnClickListener(this);

        mListEducationBackground.clear();
        mListEducationBackground = ThreeCitySqliteUtils.getTalentsInfoList("gyrlzyw_qzzp_d_xl", mContext);
        if (mListEducationBackground != null) {
            // At most eleven rows can be labelled, one per button in mCheckBoxEduArray.
            for (int i = 0; i < mListEducationBackground.size(); i++) {
                mCheckBoxEduArray[i].setText(mListEducationBackground.get(i).getDmmc());
            }
        }
    }

    /**
     * Raw left and right slider progress of the experience popup. It is saved on every change and
     * fed back when the popup is rebuilt, so reopening shows the last range. The values 20 and
     * 1000 apply until the user first moves a thumb.
     */
    int lowE = 20, hightE = 1000;
    private DoubleSeekBar3 dsb_gzjy;
    private TextView tvJobExpContentBegin, tvJobExpContentEnd;
    /**
     * Last begin and end labels of the experience popup, kept in one-element arrays and put back
     * into the label views on rebuild. The begin label keeps its 至 suffix, which getJobExperience
     * accepts.
     */
    final String[] tvEB = {"应届至"};
    final String[] tvEE = {"10年+"};

    /**
     * The slider reports two kinds of value: raw progress, saved for restoring, and a step index 0
     * to 6 for each thumb, which picks the labels. The search later converts the labels, not the
     * indices, into codes. For example, low step 2 and high step 4 show 3年至 and 8年 and are sent as
     * gzjyq 3 and gzjyz 8.
     */
    private void initJobExperience(View view) {
        dsb_gzjy = (DoubleSeekBar3) view.findViewById(R.id.doubleSeekBar);
        dsb_gzjy.setProgressLow(lowE);
        dsb_gzjy.setProgressHigh(hightE);
        tvJobExpContentBegin = (TextView) view.findViewById(R.id.tv_popSalaryBegin_Content);
        tvJobExpContentEnd = (TextView) view.findViewById(R.id.tv_popSalaryEnd_Content);
        tvJobExpContentBegin.setText(tvEB[0]);
        tvJobExpContentEnd.setText(tvEE[0]);
        Button btnSure = (Button) view.findViewById(R.id.btn_popExperienceSure);
        dsb_gzjy.setOnSeekBarChangeListener(new DoubleSeekBar3.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(DoubleSeekBar3 seekBar, int leftProgress, int rightProgress, int progressLow, int progressHigh) {
                if (progressLow == 0) {
                    tvJobExpContentBegin.setText("应届至");
                } else if (progressLow == 1) {
                    tvJobExpContentBegin.setText("1年至");
                } else if (progressLow == 2) {
                    tvJobExpContentBegin.setText("3年至");

                } else if (progressLow == 3) {
                    tvJobExpContentBegin.setText("5年至");
                } else if (progressLow == 4) {
                    tvJobExpContentBegin.setText("8年至");
                } else if (progressLow == 5) {
                    tvJobExpContentBegin.setText("10年至");
                } else if (progressLow == 6) {
                    tvJobExpContentBegin.setText("10年+");
                }

                // High step 0 shows the open end 10年+, the same text as step 6.
                if (progressHigh == 6) {
                    tvJobExpContentEnd.setText("10年+");
                } else if (progressHigh == 5) {
                    tvJobExpContentEnd.setText("10年");
                } else if (progressHigh == 4) {
                    tvJobExpContentEnd.setText("8年");
                } else if (progressHigh == 3) {
                    tvJobExpContentEnd.setText("5年");
                } else if (progressHigh == 2) {
                    tvJobExpContentEnd.setText("3年");
                } else if (progressHigh == 1) {
                    tvJobExpContentEnd.setText("1年");
                } else if (progressHigh == 0) {
                    tvJobExpContentEnd.setText("10年+");
                }
                lowE = leftProgress;
                hightE = rightProgress;
                tvEB[0] = tvJobExpContentBegin.getText().toString();
                tvEE[0] = tvJobExpContentEnd.getText().toString();
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
        // Confirm closes the popup, marks the experience group as active and refreshes. The range
        // is then read from the two labels.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowExperience.dismiss();
                flag = "3";
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Raw slider progress of the salary popup. It is restored when the popup is rebuilt on the
     * next open.
     */
    int low = 20, hight = 1000;
    private DoubleSeekBar2 dsb_zwyx;
    private TextView tvSalaryContentBegin, tvSalaryContentEnd;
    final String[] tvB = {"1k至"};
    final String[] tvE = {"10k+"};

    /**
     * Built the same way as the experience popup: step indices 0 to 6 pick k-labels and the raw
     * progress is saved for rebuilds. Low step 1 and high step 5 show 3k至 and 10k, which are sent
     * as 3000 and 10000.
     */
    private void initSalary(View view) {
        dsb_zwyx = (DoubleSeekBar2) view.findViewById(R.id.doubleSeekBar);
        dsb_zwyx.setProgressLow(low);
        dsb_zwyx.setProgressHigh(hight);
        tvSalaryContentBegin = (TextView) view.findViewById(R.id.tv_popSalaryBegin_Content);
        tvSalaryContentEnd = (TextView) view.findViewById(R.id.tv_popSalaryEnd_Content);
        tvSalaryContentBegin.setText(tvB[0]);
        tvSalaryContentEnd.setText(tvE[0]);
        Button btnSure = (Button) view.findViewById(R.id.btn_popSalarySure);
        dsb_zwyx.setOnSeekBarChangeListener(new DoubleSeekBar2.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(DoubleSeekBar2 seekBar, int leftProgress, int rightProgress, int progressLow, int progressHigh) {
                if (progressLow == 0) {
                    tvSalaryContentBegin.setText("1k至");
                } else if (progressLow == 1) {
                    tvSalaryContentBegin.setText("3k至");
                } else if (progressLow == 2) {
                    tvSalaryContentBegin.setText("5k至");

                } else if (progressLow == 3) {
                    tvSalaryContentBegin.setText("7k至");
                } else if (progressLow == 4) {
                    tvSalaryContentBegin.setText("9k至");
                } else if (progressLow == 5) {
                    tvSalaryContentBegin.setText("10k至");
                } else if (progressLow == 6) {
                    tvSalaryContentBegin.setText("10k+");
                }

                if (progressHigh == 6) {
                    tvSalaryContentEnd.setText("10k+");
                } else if (progressHigh == 5) {
                    tvSalaryContentEnd.setText("10k");
                } else if (progressHigh == 4) {
                    tvSalaryContentEnd.setText("9k");
                } else if (progressHigh == 3) {
                    tvSalaryContentEnd.setText("7k");
                } else if (progressHigh == 2) {
                    tvSalaryContentEnd.setText("5k");
                } else if (progressHigh == 1) {
                    tvSalaryContentEnd.setText("3k");
                } else if (progressHigh == 0) {
                    tvSalaryContentEnd.setText("10k+");
                }
                low = leftProgress;
                hight = rightProgress;
                low = leftProgress;
                hight = rightProgress;
                // The saved labels are what a rebuilt popup shows and what the search reads. After
                // moving to steps 2 and 4, reopening shows 5k至 and 9k.
                tvB[0] = tvSalaryContentBegin.getText().toString();
                tvE[0] = tvSalaryContentEnd.getText().toString();
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowSalary.dismiss();
                flag = "2";
                // Confirming a salary range also empties strProvince. The bean's stored location
                // is left as it is, because flag "2" does not write gzdq.
                strProvince = "";
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 省、市、区三级联动数据
     *
     * @param view
     */
    private void initDataThreeLeveLinkageMode(View view) {
        // In all three columns position 0 is an extra leading row that means the whole of the
        // level above. Data rows start at position 1, so position n reads list index n-1.
        final ListView lvProvince = (ListView) view.findViewById(R.id.listView_province);
        final ListView lvCity = (ListView) view.findViewById(R.id.listview_city);
        final ListView lvDistrict = (ListView) view.findViewById(R.id.listView_district);

        //省份数据
        mListProvince.clear();
        PositionCategoryBean PositionCategoryBeans2 = new PositionCategoryBean();
        // Top-level rows are the ones whose parentid is the empty string, and getList moves the
        // 贵州省 row to the front.
        mListProvince.addAll(getList("gyrlzyw_qzzp_d_xzq", "0", ""));
        //处理完数据源之后，加载对应的listview
        mAdapterProvince = new SearchContent2Adapter(mContext, mListProvince);
        lvProvince.setAdapter(mAdapterProvince);

        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province position 0 means no location limit. The picker closes, all three
                // columns are emptied, the province list is reloaded, and a flag "1" search runs
                // with an empty strProvince.
                if (position == 0) {
                    mPopWindowAddress.dismiss();
                    mListProvince.clear();
                    mListCity.clear();
                    mListDistrict.clear();
                    mAdapterProvince.notifyDataSetChanged();
                    if (mAdapterCity != null) {
                        mAdapterCity.notifyDataSetChanged();
                    }
                    if (mAdapterDistrict != null) {
                        mAdapterDistrict.notifyDataSetChanged();
                    }
                    PositionCategoryBean PositionCategoryBeans2 = new PositionCategoryBean();
                    mListProvince.addAll(getList("gyrlzyw_qzzp_d_xzq", "0", ""));
                    //处理完数据源之后，加载对应的listview
                    mAdapterProvince = new SearchContent2Adapter(mContext, mListProvince);
                    lvProvince.setAdapter(mAdapterProvince);
                    strProvince = "";
                    flag ="1";
                    refreshLayout.autoRefresh();
                } else {
                    // Picking a different province empties the city and district lists before the
                    // city column is filled again.
                    mListCity.clear();
                    mListDistrict.clear();
                    // The district column is detached so that it does not keep showing districts
                    // of a previously chosen city.
                    lvDistrict.setAdapter(null);
                    mAdapterProvince.isCurrentClickedPositioon(position, false);
                    PositionCategoryBean PositionCategoryBeans2 = new PositionCategoryBean();
                    // Choosing a province already sets strProvince to its code, so a later flag
                    // "1" search uses the province even if no city is picked. The popup stays open
                    // for the next column.
                    strProvince = mListProvince.get(position - 1).getDmid();
                    // The six named regions get a single city row that copies the province itself,
                    // so their next level is looked up under the province's own code. Other
                    // provinces list their child rows from the table. Picking 上海市 makes the city
                    // column hold only 上海市, and tapping that row lists the rows whose parentid is
                    // 上海市's dmid.
                    if (mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("北京市") ||
                            mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("天津市") ||
                            mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("重庆市") ||
                            mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("上海市") ||
                            mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("香港特别行政区") ||
                            mListProvince.get(position - 1).getDmmc().equalsIgnoreCase("澳门特别行政区")) {
                        PositionCategoryBean bean = new PositionCategoryBean();
                        bean.setParentId(mListProvince.get(position - 1).getParentId());
                        bean.setDmmc(mListProvince.get(position - 1).getDmmc());
                        bean.setDmid(mListProvince.get(position - 1).getDmid());
                        mListCity.add(bean);
                    } else {
                        // getList returns null when a province has no child rows, and the city
                        // column then shows no data rows.
                        List<PositionCategoryBean> cities = getList("gyrlzyw_qzzp_d_xzq", "1", (mListProvince.get(position - 1).getDmid()));
                        if (cities != null) {
                            mListCity.addAll(cities);
                        }
                    }

                    //处理完数据源之后，加载对应的listview
                    mAdapterCity = new SearchContent2Adapter(mContext, mListCity);
                    lvCity.setAdapter(mAdapterCity);
                }
            }

        });

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The district list is emptied on every city tap, including position 0, before
                // either branch runs.
                mListDistrict.clear();
                if (position == 0) {
                    mPopWindowAddress.dismiss();
                    // City position 0 means the whole province. For ordinary provinces the first
                    // city row's parentid is the province code. For the six copied regions the
                    // single row is the province itself, so its dmid is used. Either way
                    // strProvince ends up as the province code.
                    if (!mListCity.get(0).getDmmc().equalsIgnoreCase("北京市") && !mListCity.get(0).getDmmc().equalsIgnoreCase("天津市")
                            && !mListCity.get(0).getDmmc().equalsIgnoreCase("重庆市")
                            && !mListCity.get(0).getDmmc().equalsIgnoreCase("上海市")&& !mListCity.get(0).getDmmc().equalsIgnoreCase("香港特别行政区")
                            && !mListCity.get(0).getDmmc().equalsIgnoreCase("澳门特别行政区")) {
                        strProvince = mListCity.get(0).getParentId();
                    } else {
                        strProvince = mListCity.get(0).getDmid();
                    }
                    flag = "1";
                    refreshLayout.autoRefresh();
                } else {
                    mAdapterCity.isCurrentClickedPositioon(position, false);
                    PositionCategoryBean PositionCategoryBeans2 = new PositionCategoryBean();
                    // Districts are the rows whose parentid is the tapped city row's code, and a
                    // null result leaves the column empty.
                    List<PositionCategoryBean> districts = getList("gyrlzyw_qzzp_d_xzq", "1", (mListCity.get(position - 1).getDmid()));
                    if (districts != null) {
                        mListDistrict.addAll(districts);
                    }
                    //处理完数据源之后，加载对应的listview
                    mAdapterDistrict = new SearchContent2Adapter(mContext, mListDistrict);
                    lvDistrict.setAdapter(mAdapterDistrict);
                }
            }
        });

        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopWindowAddress.dismiss();
                // District position 0 means the whole of the row tapped in the city column, whose
                // code is the parentid of every district row listed.
                if (position == 0) {
                    flag = "1";
                    refreshLayout.autoRefresh();
                    strProvince = mListDistrict.get(0).getParentId();
                } else {
                    mAdapterDistrict.isCurrentClickedPositioon(position, true);
                    // A specific district sends its own code.
                    strProvince = mListDistrict.get(position - 1).getDmid();
                    flag = "1";
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * Turns an experience label from the popup into the numeric code sent to the server. It
     * accepts both the bare form used by the end label and the 至 form used by the begin label. Any
     * other text yields an empty string.
     */
    private String getJobExperience(String jobExp) {
        String result = "";
        if (jobExp.equalsIgnoreCase("应届") || jobExp.equalsIgnoreCase("应届至")) {
            result = "0"; //应届生
        } else if (jobExp.equalsIgnoreCase("1年") || jobExp.equalsIgnoreCase("1年至")) {
            result = "1"; //1年
        } else if (jobExp.equalsIgnoreCase("3年") || jobExp.equalsIgnoreCase("3年至")) {
            result = "3"; //3年
        } else if (jobExp.equalsIgnoreCase("5年") || jobExp.equalsIgnoreCase("5年至")) {
            result = "5"; //5年
        } else if (jobExp.equalsIgnoreCase("8年") || jobExp.equalsIgnoreCase("8年至")) {
            result = "8"; //8年
        } else if (jobExp.equalsIgnoreCase("10年") || jobExp.equalsIgnoreCase("10年至")) {
            result = "10";
        } else if (jobExp.equalsIgnoreCase("10年+")) {
            result = "99";
        }
        return result;
    }

    /**
     * 获取薪资内容
     *
     * @param salaryBegin
     * @return
     */
    private String getSalaryContent(String salaryBegin) {
        // Turns a salary label into an amount string: "7k至" gives 7000, and the open end "10k+"
        // gives 999999, which getZwyxq and getZwyxz map back to 不限. Unmatched text gives an empty
        // string.
        String result = "";
        if (salaryBegin.equalsIgnoreCase("1k") || salaryBegin.equalsIgnoreCase("1k至")) {
            result = "1000";
        } else if (salaryBegin.equalsIgnoreCase("3k") || salaryBegin.equalsIgnoreCase("3k至")) {
            result = "3000";
        } else if (salaryBegin.equalsIgnoreCase("5k") || salaryBegin.equalsIgnoreCase("5k至")) {
            result = "5000";
        } else if (salaryBegin.equalsIgnoreCase("7k") || salaryBegin.equalsIgnoreCase("7k至")) {
            result = "7000";
        } else if (salaryBegin.equalsIgnoreCase("9k") || salaryBegin.equalsIgnoreCase("9k至")) {
            result = "9000";
        } else if (salaryBegin.equalsIgnoreCase("10k") || salaryBegin.equalsIgnoreCase("10k至")) {
            result = "10000";
        } else if (salaryBegin.equalsIgnoreCase("10k+")) {
            result = "999999";
        }
        return result;
    }

    /**
     * Parses the full reply with Gson. The TypeToken gives the same Type as RCSS_Bean.class,
     * because RCSS_Bean is not generic.
     */
    public RCSS_Bean jsonStringConvertToListRC(String json) {
        Gson gson = new Gson();
        Type jsonType = new TypeToken<RCSS_Bean>() {
        }.getType();
        RCSS_Bean positionList = gson.fromJson(json, jsonType);
        return positionList;
    }

    /**
     * 取消除当前选中CheckBox之外的其他所有CheckBox选中状态
     *
     * @param index
     */
    private void changeCheckBoxStatus(int index) {
        // Keeps at most one education button checked. Every button except index is unchecked, and
        // the tapped one keeps the state its own click gave it.
        for (int i = 0; i < mCheckBoxEduArray.length; i++) {
            if (i != index) {
                mCheckBoxEduArray[i].setChecked(false);
            }
        }
    }

    private void changeCheckBoxJobNature(int index) {
        // Keeps at most one job-nature button checked; index is the tapped button's slot in
        // mCheckBoxJobNatureArray.
        for (int i = 0; i < mCheckBoxJobNatureArray.length; i++) {
            if (i != index) {
                mCheckBoxJobNatureArray[i].setChecked(false);
            }
        }
    }

    private void changeCheckBoxMatrialStatus(int index) {
        // Keeps at most one marital-status button checked; index is the tapped button's slot in
        // mCheckBoxMatrialStatusArray.
        for (int i = 0; i < mCheckBoxMatrialStatusArray.length; i++) {
            if (i != index) {
                mCheckBoxMatrialStatusArray[i].setChecked(false);
            }
        }
    }

    private void changeCheckBoxPoliticalStatus(int index) {
        // Keeps at most one political-status button checked; index is the tapped button's slot in
        // mCheckBoxPoliticalStatusArray.
        for (int i = 0; i < mCheckBoxPoliticalStatusArray.length; i++) {
            if (i != index) {
                mCheckBoxPoliticalStatusArray[i].setChecked(false);
            }
        }
    }

    private void changeCheckBoxSex(int index) {
        // Keeps at most one of the two sex buttons checked.
        for (int i = 0; i < mCheckBoxSex.length; i++) {
            if (i != index) {
                mCheckBoxSex[i].setChecked(false);
            }
        }
    }

    private void changeCheckBoxTime(int index) {
        // Keeps at most one update-date button checked.
        for (int i = 0; i < mCheckBoxUpdateDate.length; i++) {
            if (i != index) {
                mCheckBoxUpdateDate[i].setChecked(false);
            }
        }
    }

    /**
     * Handles every more-panel radio button. It copies the tapped option's label into its
     * section's summary view and unchecks the rest of that section. The index passed is the
     * button's slot in its section array: the doctor button is slot 7 of mCheckBoxEduArray, so the
     * search reads entry 7 of the education list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_popMore_GQTY:
                textViewPS.setText(checkBoxGQTY.getText().toString());
                changeCheckBoxPoliticalStatus(6);
                break;
            case R.id.cb_popMore_GZDY:
                textViewPS.setText(checkBoxZGDY.getText().toString());
                changeCheckBoxPoliticalStatus(0);
                break;
            case R.id.cb_popMore_J3T:
                textViewTime.setText(checkBoxThreeDays.getText().toString());
                changeCheckBoxTime(1);
                break;
            case R.id.cb_popMore_JSXS:
                textViewPS.setText(checkBoxJSXSSY.getText().toString());
                changeCheckBoxPoliticalStatus(1);
                break;
            case R.id.cb_popMore_MGHY:
                textViewPS.setText(checkBoxMGHY.getText().toString());
                changeCheckBoxPoliticalStatus(7);
                break;
            case R.id.cb_popMore_MJHY:
                textViewPS.setText(checkBoxMJHY.getText().toString());
                changeCheckBoxPoliticalStatus(9);
                break;
            case R.id.cb_popMore_MJianHY:
                textViewPS.setText(checkBoxMJianHY.getText().toString());
                changeCheckBoxPoliticalStatus(10);
                break;
            case R.id.cb_popMore_MMMY:
                textViewPS.setText(checkBoxMMHY.getText().toString());
                changeCheckBoxPoliticalStatus(8);
                break;
            case R.id.cb_popMore_NGDDY:
                textViewPS.setText(checkBoxNGDDY.getText().toString());
                changeCheckBoxPoliticalStatus(11);
                break;
            case R.id.cb_popMore_QZ:
                textViewPS.setText(checkBoxQZ.getText().toString());
                changeCheckBoxPoliticalStatus(4);
                break;
            case R.id.cb_popMore_TMMY:
                textViewPS.setText(checkBoxTMMY.getText().toString());
                changeCheckBoxPoliticalStatus(2);
                break;
            case R.id.cb_popMore_WDPRS:
                textViewPS.setText(checkBoxWDPMZRS.getText().toString());
                changeCheckBoxPoliticalStatus(3);
                break;
            case R.id.cb_popMore_ZGDDY:
                textViewPS.setText(checkBoxZGDDY.getText().toString());
                changeCheckBoxPoliticalStatus(12);
                break;
            case R.id.cb_popMore_ZGYBDY:
                textViewPS.setText(checkBoxZGYBDY.getText().toString());
                changeCheckBoxPoliticalStatus(5);
                break;
            case R.id.cb_popMore_allOk:
                textViewJB.setText(checkBoxAllOk.getText().toString());
                changeCheckBoxJobNature(2);
                break;
            case R.id.cb_popMore_collage:
                textViewEB.setText(checkBoxDZ.getText().toString());
                changeCheckBoxStatus(4);
                break;
            case R.id.cb_popMore_divorce:
                textViewMS.setText(checkBoxDivorce.getText().toString());
                changeCheckBoxMatrialStatus(2);
                break;
            case R.id.cb_popMore_doctor:
                textViewEB.setText(checkBoxBS.getText().toString());
                changeCheckBoxStatus(7);
                break;
            case R.id.cb_popMore_fullTime:
                textViewJB.setText(checkBoxFullTime.getText().toString());
                changeCheckBoxJobNature(0);
                break;
            case R.id.cb_popMore_graduateStudent:
                textViewEB.setText(checkBoxYJS.getText().toString());
                changeCheckBoxStatus(6);
                break;
            case R.id.cb_popMore_juniorHighSchool:
                textViewEB.setText(checkBoxJS.getText().toString());
                changeCheckBoxStatus(1);
                break;
            case R.id.cb_popMore_man:
                textViewSex.setText(checkBoxMan.getText().toString());
                changeCheckBoxSex(0);
                break;
            case R.id.cb_popMore_married:
                textViewMS.setText(checkBoxPMarried.getText().toString());
                changeCheckBoxMatrialStatus(1);
                break;
            case R.id.cb_popMore_oneMonths:
                textViewTime.setText(checkBoxOneMonth.getText().toString());
                changeCheckBoxTime(4);
                break;
            case R.id.cb_popMore_oneWeek:
                textViewTime.setText(checkBoxOneWeek.getText().toString());
                changeCheckBoxTime(2);
                break;
            case R.id.cb_popMore_other:
                textViewEB.setText(checkBoxOther.getText().toString());
                changeCheckBoxStatus(10);
                break;
            case R.id.cb_popMore_partTime:
                textViewJB.setText(checkBoxPartTime.getText().toString());
                changeCheckBoxJobNature(1);
                break;
            case R.id.cb_popMore_practice:
                textViewJB.setText(checkBoxPractice.getText().toString());
                changeCheckBoxJobNature(3);
                break;
            case R.id.cb_popMore_primarySchool:
                textViewEB.setText(checkBoxPS.getText().toString());
                changeCheckBoxStatus(0);
                break;
            case R.id.cb_popMore_professionalHighSchool:
                textViewEB.setText(checkBoxZG.getText().toString());
                changeCheckBoxStatus(8);
                break;
            case R.id.cb_popMore_secondary:
                textViewEB.setText(checkBoxZZ.getText().toString());
                changeCheckBoxStatus(3);
                break;
            case R.id.cb_popMore_seniorHighSchool:
                textViewEB.setText(checkBoxSS.getText().toString());
                changeCheckBoxStatus(2);
                break;
            case R.id.cb_popMore_spinsterhood:
                textViewMS.setText(checkBoxSpinsterhood.getText().toString());
                changeCheckBoxMatrialStatus(0);
                break;
            case R.id.cb_popMore_spouse:
                textViewMS.setText(checkBoxSpouse.getText().toString());
                changeCheckBoxMatrialStatus(3);
                break;
            case R.id.cb_popMore_technicianTrainingSchool:
                textViewEB.setText(checkBoxJX.getText().toString());
                changeCheckBoxStatus(9);
                break;
            case R.id.cb_popMore_today:
                textViewTime.setText(checkBoxToday.getText().toString());
                changeCheckBoxTime(0);
                break;
            case R.id.cb_popMore_twoWeeks:
                textViewTime.setText(checkBoxTwoWeek.getText().toString());
                changeCheckBoxTime(3);
                break;
            case R.id.cb_popMore_undergraduate:
                textViewEB.setText(checkBoxBK.getText().toString());
                changeCheckBoxStatus(5);
                break;
            case R.id.cb_popMore_woman:
                textViewSex.setText(checkBoxWoman.getText().toString());
                changeCheckBoxSex(1);
                break;
        }
    }

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Sets the alpha of the whole activity window: 0.9 dims it while a filter popup is open,
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * PopupWindow dismiss监听
     */
    class PopOnDismissListener implements PopupWindow.OnDismissListener {
        /**
         * The tab to uncheck when the popup closes; every construction in this class passes one.
         */
        private CheckBox cb;

        public PopOnDismissListener(CheckBox cb) {
            this.cb = cb;
        }

        public PopOnDismissListener() {
        }

        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            // Unchecking the tab here keeps it in step with the popup however the popup closes,
            // whether by a confirm button, an outside tap or the back key.
            backgroundAlpha(1f);
            cb.setChecked(false);
        }
    }

    /**
     * Maps the update-date codes from initDateUpdated back to their labels; an unknown code gives
     * an empty string.
     */
    public String getGxrq(String flag) {
        String gxrq = "";
        switch (flag) {
            case "10":
                gxrq = "今天";
                break;
            case "20":
                gxrq = "最近三天";
                break;
            case "30":
                gxrq = "最近一周";
                break;
            case "40":
                gxrq = "最近两周";
                break;
            case "50":
                gxrq = "最近个一月";
                break;
        }
        return gxrq;
    }

    /**
     * Returns an empty string for any argument, as do the other getters here that contain only a
     * return of "".
     */
    public String getZwlb(String str) {
        return "";
    }

    public String getZwlbhjlmc(String str) {
        return "";
    }

    public String getHylb(String str) {
        return "";
    }

    /**
     * Turns a region code into its full name for the summary bar. An empty code means 地点不限.
     * Otherwise getDBValue follows parentid links up to the top level and the names are joined
     * from the top down with no separator, so a district code gives its province, city and
     * district names in sequence. A code with no row gives 地点错误.
     */
    public String getGzdq(String flag) {
        String gzdq = "";
        if (TextUtils.isEmpty(flag)) {
            gzdq = "地点不限";
        } else {
            List<String> listValue = null;
            listValue = getDBValue("gyrlzyw_qzzp_d_xzq", flag, true, listValue);
            for (int i = 0; i < listValue.size(); i++) {
                gzdq = gzdq + listValue.get(i);
            }
        }
        return gzdq;
    }

    public String getXl(String flag) {
        return "";
    }

    /**
     * Maps sex codes 1 and 2 back to 男 and 女; any other code gives an empty string.
     */
    public String getXb(String flag) {
        String xb = "";
        switch (flag) {
            case "1":
                xb = "男";
                break;
            case "2":
                xb = "女";
                break;
        }
        return xb;
    }

    public String getNlq(String flag) {
        return "";
    }

    public String getNlz(String flag) {
        return "";
    }

    public String getGzxz(String flag) {
        return "";
    }

    public String getHyzk(String flag) {
        return "";
    }

    public String getZzmm(String flag) {
        return "";
    }

    public String getQbzwlb(String flag) {
        return "";
    }

    /**
     * Label for the upper salary bound: both the open-end code 999999 and an empty code read 不限,
     * and codes not listed give an empty string.
     */
    public String getZwyxz(String flag) {
        String zwyxz = "";
        switch (flag) {
            case "1000":
                zwyxz = "1k";
                break;
            case "3000":
                zwyxz = "3k";
                break;
            case "5000":
                zwyxz = "5k";
                break;
            case "7000":
                zwyxz = "7k";
                break;
            case "9000":
                zwyxz = "9k";
                break;
            case "10000":
                zwyxz = "10k";
                break;
            case "999999":
                zwyxz = "不限";
                break;
            case "":
                zwyxz = "不限";
                break;
        }
        return zwyxz;
    }

    /**
     * Label for the lower salary bound: an empty code reads 0k, while 999999 reads 不限.
     */
    public String getZwyxq(String flag) {
        String zwyxq = "";
        switch (flag) {
            case "1000":
                zwyxq = "1k";
                break;
            case "3000":
                zwyxq = "3k";
                break;
            case "5000":
                zwyxq = "5k";
                break;
            case "7000":
                zwyxq = "7k";
                break;
            case "9000":
                zwyxq = "9k";
                break;
            case "10000":
                zwyxq = "10k";
                break;
            case "999999":
                zwyxq = "不限";
                break;
            case "":
                zwyxq = "0k";
                break;
        }
        return zwyxq;
    }

    /**
     * Joins the lower and upper labels with ~, so codes 5000 and 10000 give 5k~10k and two empty
     * codes give 0k~不限.
     */
    public String getZwyx(String zwyxq, String zwyxz) {
        String zwyx = "";
        if (TextUtils.isEmpty(getZwyxq(zwyxq))) {
            String s = getZwyxq(zwyxq);
        }
        if (TextUtils.isEmpty(getZwyxz(zwyxz))) {
            String s1 = getZwyxz(zwyxz);
        }
        zwyx = getZwyxq(zwyxq) + "~" + getZwyxz(zwyxz);
        return zwyx;
    }

    /**
     * An empty lower experience bound reads 应届, the same as code 0.
     */
    public String getGzjyq(String flag) {
        String gzjyq = "";
        switch (flag) {
            case "1":
                gzjyq = "1年";
                break;
            case "3":
                gzjyq = "3年";
                break;
            case "5":
                gzjyq = "5年";
                break;
            case "8":
                gzjyq = "8年";
                break;
            case "10":
                gzjyq = "10年";
                break;
            case "99":
                gzjyq = "10年+";
                break;
            case "0":
                gzjyq = "应届";
                break;
            case "":
                gzjyq = "应届";
                break;
        }
        return gzjyq;
    }

    /**
     * An empty upper bound reads 10年+, so a range that was never set shows as 应届~10年+.
     */
    public String getGzjyz(String flag) {
        String gzjyz = "";
        switch (flag) {
            case "1":
                gzjyz = "1年";
                break;
            case "3":
                gzjyz = "3年";
                break;
            case "5":
                gzjyz = "5年";
                break;
            case "8":
                gzjyz = "8年";
                break;
            case "10":
                gzjyz = "10年";
                break;
            case "99":
                gzjyz = "10年+";
                break;
            case "0":
                gzjyz = "应届";
                break;
            case "":
                gzjyz = "10年+";
                break;
        }
        return gzjyz;
    }

    /**
     * Joins the two experience labels with ~: codes 1 and 99 give 1年~10年+.
     */
    public String getGzjy(String gzjyq, String gzjyz) {
        String gzjy = "";
        if (TextUtils.isEmpty(getGzjyq(gzjyq))) {
            String s = getGzjyq(gzjyq);
        }
        if (TextUtils.isEmpty(getGzjyz(gzjyz))) {
            String s1 = getGzjyz(gzjyz);
        }
        gzjy = getGzjyq(gzjyq) + "~" + getGzjyz(gzjyz);
        return gzjy;
    }

    /**
     * 按上级代码查询代码表数据
     *
     * @return type 0 查询顶级数据，1 查询parentId的下级数据
     */
    private List<PositionCategoryBean> getList(String tableName, String type, String parentId) {
        // Reads dmid, dmmc and parentid rows from a code table. Type "0" selects top-level rows
        // whose parentid is the empty string, and type "1" selects the children of parentId. Rows
        // keep cursor order except 贵州省, which is put at index 0: rows A, 贵州省, B come back as 贵州省,
        // A, B. When no row matches, the method returns null rather than an empty list.
        String strSQL = "";
        if (type.equalsIgnoreCase("0")) {
            strSQL = "select dmid,dmmc,parentid from " + tableName +
                    " where parentid = " + "''";
        } else if (type.equalsIgnoreCase("1")) {
            strSQL = "select dmid,dmmc,parentid from " + tableName +
                    " where parentid = " + "'" + parentId + "' ";
            Log.i("TAG", "===getList: " + strSQL.toString());
        } else if (type.equalsIgnoreCase("2")) {
        }
        // The cursor and the helper are both closed before returning, so each call opens and
        // closes its own access.
        SqliteCodeTable mDatabaseHelper = SqliteCodeTable.getInstance(mContext);
        Cursor mCursor = mDatabaseHelper.Query(strSQL, null);
        List<PositionCategoryBean> list = null;

        if (mCursor.getCount() > 0) {
            list = new ArrayList<>();
            while (mCursor.moveToNext()) {
                PositionCategoryBean positionCategoryBean = new PositionCategoryBean();
                positionCategoryBean.setDmid(mCursor.getString(mCursor.getColumnIndex("dmid")));
                positionCategoryBean.setDmmc(mCursor.getString(mCursor.getColumnIndex("dmmc")));
                positionCategoryBean.setParentId(mCursor.getString(mCursor.getColumnIndex("parentid")));
                if (positionCategoryBean.getDmmc().equalsIgnoreCase("贵州省"))
                    list.add(0, positionCategoryBean);
                else
                    list.add(positionCategoryBean);
            }
        }
        mCursor.close();
        mDatabaseHelper.close();
        return list;
    }


    /**
     * Looks up the row with the given dmid and puts its dmmc at the front of listValue. With
     * ifRecursive set it repeats for the row's parentid until a row has an empty parentid, so the
     * names end up ordered from the top level down. Callers pass null to start a new list.
     */
    private List<String> getDBValue(String tableName, String dmid, boolean ifRecursive, List<String> listValue) {
        String strSQL = "select * from " + tableName + " where dmid = " + "\"" + dmid + "\"";
        Log.i("TAG", "===getList: " + strSQL.toString());
        SqliteCodeTable mDatabaseHelper = SqliteCodeTable.getInstance(mContext);
        Cursor mCursor = mDatabaseHelper.Query(strSQL, null);
        int count = mCursor.getCount();

        if (listValue == null) {
            listValue = new ArrayList<>();
        }
        if (count > 0) {
            while (mCursor.moveToNext()) {
                // Putting each name at index 0 before recursing places every parent's name ahead
                // of its child's.
                listValue.add(0, mCursor.getString(mCursor.getColumnIndex("dmmc")));
                if (ifRecursive) {
                    String parentId = mCursor.getString(mCursor.getColumnIndex("parentid"));
                    if (!TextUtils.isEmpty(parentId)) {
                        getDBValue(tableName, parentId, true, listValue);
                    }
                }
            }
        }
        mCursor.close();
        mDatabaseHelper.close();
        // In a recursive call the list already holds the child's name, so this placeholder is
        // added only when the very first lookup finds no row.
        if (listValue.size() == 0) {
            listValue.add("地点错误");
        }
        return listValue;
    }

    public interface OnAddressValuesListener {
        void getValue(String Values);
    }

    public void setOnAddressValuesListener(OnAddressValuesListener listener) {
        this.listener = listener;
    }

}
