/*
 * Shows three tabs of candidate lists and lets the user narrow the visible tab either by one of
 * the employer's posted jobs or by a picked date. onCreate reads the tab titles, binds the views,
 * starts an asynchronous GET for the job list, builds the pager adapter and then wires the date
 * picker. Job results collect in mListViewAllJobs, which the popup reads each time the checkbox
 * opens it: with more than one entry it shows a selectable list, otherwise a prompt linking to job
 * creation. Both filters reach the current tab's fragment through the adapter and call its
 * loadNetData after setting that fragment class's static SCREEN_CONDITION.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.AllPositionsAdapter;
import com.galvefen.moible.gyrc_ee.adapter.LiveRecruitmentAdapter;
import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.fragment.HaveBeenGivenOfferFragment;
import com.galvefen.moible.gyrc_ee.fragment.InterestMeFragment;
import com.galvefen.moible.gyrc_ee.fragment.ScanMeFragment;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DensityUtil;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.view.CustomDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FieldJobManagementActivity extends BaseAppCompatActivity {
    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private ImageView mImageViewClose;

    private CheckBox mCheckBox;

    private RelativeLayout toolBar;

    private TextView textView_date;

    private PopupWindow mPopWindow;

    private InterestMeFragment imf;
    private ScanMeFragment smf;
    private HaveBeenGivenOfferFragment haveBeenGivenOfferFragment;

    private Context mContext = this;
    //tab文字
    public String[] mTabsArray = null;
    //viewPager的适配器
    private LiveRecruitmentAdapter mVPAdapter;

    /**
     * Filled only by the network callback, which puts a "全部职位" placeholder first, so a size above
     * 1 means the server returned at least one real job.
     */
    private List<ZwxxsBean> mListViewAllJobs = new ArrayList<ZwxxsBean>();

    private NetUtil nu = NetUtil.getNetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field_job_management);

        // initData must run before initEvent because the adapter takes mTabsArray, and initView
        // must run before initEvent and initDatePicker because they attach listeners to the views
        // it finds; getNetAllJobsInfo returns at once and the list fills later.
        initData();
        initView();
        getNetAllJobsInfo();
        initEvent();
        initDatePicker();
    }

    private CustomDatePicker customDatePicker;
    /**
     * Last picked time as "yyyy-MM-dd HH:mm", starting at now; passed to show() so the picker
     * reopens at the previous choice.
     */
    private String selectTime;
    private void initDatePicker() {
        // The same formatter gives both the first selection and the picker's upper bound, so the
        // range runs from 2010-01-01 00:00 to the moment the picker is built.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        selectTime = sdf.format(new Date());
        //时间选择器
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                Log.e("aaaaaaaaaaaaaaaaaaa","\n=============" + time);
                selectTime = time;
                // The casts rely on the adapter returning InterestMeFragment at index 0,
                // ScanMeFragment at 1 and HaveBeenGivenOfferFragment at 2; any other index only
                // stores the time. The date path sends SCREEN_CONDITION "1" with an empty job name
                // and the time, while the popup path sends "0" with a job name and an empty time,
                // so each filter call replaces the other.
                if (mViewPager.getCurrentItem()==0) {
                    imf = (InterestMeFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                    InterestMeFragment.SCREEN_CONDITION = "1";
                    // Arguments start with "1" and "10", then a per-tab code: "10" here, "20" and
                    // "30" on the other tabs.
                    imf.loadNetData("1","10","10",InterestMeFragment.SCREEN_CONDITION,"",time);
                } else if (mViewPager.getCurrentItem()==1) {
                    smf = (ScanMeFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                    ScanMeFragment.SCREEN_CONDITION="1";
                    smf.loadNetData("1", "10", "20", ScanMeFragment.SCREEN_CONDITION,"",time);
                } else if (mViewPager.getCurrentItem()==2) {

                        haveBeenGivenOfferFragment = (HaveBeenGivenOfferFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                        HaveBeenGivenOfferFragment.SCREEN_CONDITION="1";
                        haveBeenGivenOfferFragment.loadNetData("1", "10", "30", HaveBeenGivenOfferFragment.SCREEN_CONDITION,"",time);
                }
            }
        }, "2010-01-01 00:00", sdf.format(new Date())); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动

        // Set after customDatePicker is created, so a tap always finds a built picker.
        textView_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //日期格式为yyyy-MM-dd HH:mm
                customDatePicker.show(selectTime);
            }
        });
    }



    /**
     * 初始化viewPager并设置适配器事件
     */
    private void initEvent(){
        // Tab titles come from initData; because initView linked the TabLayout with autoRefresh
        // true, setting the adapter here is what makes the tabs appear.
        mVPAdapter = new LiveRecruitmentAdapter(getSupportFragmentManager(), mTabsArray);
        mViewPager.setAdapter(mVPAdapter);

        // Posted so it runs after the tabs are laid out and the tab strip already has its children
        // to resize.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTabLayout, 30,30);
            }
        });



        // Every dismissal, whether from an item tap, an outside tap or the link, runs
        // popOnDismissListener, which unchecks the box again, so the box state follows the popup.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopupWindow();
                } else {
                    mPopWindow.dismiss();
                }
            }
        });
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Widens the close icon's touch area through ExpandUtil with an amount of 100.
        ExpandUtil.expandTouchRegion(mImageViewClose, 100);
    }

    ///显示弹出框
    private void showPopupWindow() {
        //判断职位的数量
        if (mListViewAllJobs.size() > 1) {
            // A new view, adapter and PopupWindow are built on each opening, replacing the
            // previous mPopWindow reference.
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop, null);
            ListView mListView = (ListView) contentView.findViewById(R.id.lv_talents_allPositions);
            AllPositionsAdapter allPositionsAdapter = new AllPositionsAdapter(mContext, mListViewAllJobs);
            mListView.setAdapter(allPositionsAdapter);

            //listView的点击事件
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's getZwmc() is sent with SCREEN_CONDITION "0" and an empty
                    // time; row 0 is the placeholder and is handled like any other row.
                    if (mViewPager.getCurrentItem()==0) {
                        imf = (InterestMeFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                        InterestMeFragment.SCREEN_CONDITION = "0";
                        imf.loadNetData("1","10","10", InterestMeFragment.SCREEN_CONDITION,mListViewAllJobs.get(position).getZwmc(),"");
                    } else if (mViewPager.getCurrentItem()==1) {
                        smf = (ScanMeFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                        ScanMeFragment.SCREEN_CONDITION="0";
                        smf.loadNetData("1", "10", "20", ScanMeFragment.SCREEN_CONDITION,mListViewAllJobs.get(position).getZwmc(),"");
                    } else if (mViewPager.getCurrentItem()==2) {
                        haveBeenGivenOfferFragment = (HaveBeenGivenOfferFragment) mVPAdapter.getCurrentFragment(mViewPager.getCurrentItem());//获取当前Fragment
                        HaveBeenGivenOfferFragment.SCREEN_CONDITION="0";
                        haveBeenGivenOfferFragment.loadNetData("1", "10", "30", HaveBeenGivenOfferFragment.SCREEN_CONDITION,mListViewAllJobs.get(position).getZwmc(),"");
                    }
                    // Dismissing here triggers the dismiss listener, which restores the window
                    // alpha and unchecks the box.
                    mPopWindow.dismiss();
                }
            });
            mPopWindow = new PopupWindow(contentView);
            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Fixed height of 175.4 dp converted to pixels, so a long list scrolls inside the
            // popup instead of growing it.
            mPopWindow.setHeight(DensityUtil.dip2px(mContext, 175.4f));
        } else {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_nojobs, null);
            TextView textView_nojobs = (TextView) contentView.findViewById(R.id.tv_allJobs_tips);
            textView_nojobs.setTextColor(Color.BLACK);
            textView_nojobs.setText("您还没有发布任何职位，点击");
            // The span covers indexes 0 to 4, exactly the four characters of "发布职位", so the whole
            // phrase is the link.
            SpannableString spannableString = new SpannableString("发布职位");

            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.RED);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {

                    Intent intent = new Intent(mContext, com.galvefen.moible.gyrc_ee.activity.NewJobActivity.class);
                    intent.putExtra("from","0");
                    // Dismissed before the new screen starts, so the dimming and the checkbox are
                    // reset first.
                    mPopWindow.dismiss();
                    startActivity(intent);

                }
            };
            spannableString.setSpan(clickableSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The transparent highlight hides the tap flash; LinkMovementMethod routes touches to
            // the ClickableSpan, and without it the link would draw but never fire.
            textView_nojobs.setHighlightColor(Color.TRANSPARENT);
            // The final text is the prompt, then the link, then "去发布吧", in append order.
            textView_nojobs.append(spannableString);
            textView_nojobs.setMovementMethod(LinkMovementMethod.getInstance());
            textView_nojobs.append("去发布吧");
            mPopWindow = new PopupWindow(contentView);
            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Being focusable with a background drawable set lets outside touches and the back key
        // dismiss the popup.
        mPopWindow.setFocusable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOnDismissListener(new popOnDismissListener());
        // Dims the whole activity window to 70% opacity while the popup is shown; the dismiss
        // listener sets it back to 1.0.
        backgroundAlpha(0.7f);
        mPopWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopWindow.showAsDropDown(toolBar);
    }

	/**
	 * Sets the alpha attribute of the activity's own window, so the whole screen fades, not just
	 * one view.
	 */
	public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    //设置弹出框消失时的监听
    class popOnDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
            mCheckBox.setChecked(false);
        }
    }
    /**
     * 加载数据
     */
    private void initData() {
        // The array length sets the number of tabs, but the filter handlers act only on indexes 0
        // to 2.
        mTabsArray = getResources().getStringArray(R.array.tabsArrayFiledJobManagement);
    }

    /**
     * 初始化UI
     */
    private void initView() {
        mImageViewClose = (ImageView) findViewById(R.id.iv_talents_scan);
        mCheckBox = (CheckBox) findViewById(R.id.cb_talents_AllJob);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout.setupWithViewPager(mViewPager, true);
        textView_date = findViewById(R.id.iv_talents_search);
        toolBar = (RelativeLayout) findViewById(R.id.toolBar);
    }

    /**
     * 通过网络获取所有发布的职位信息数据
     */
    private void getNetAllJobsInfo() {
        // GET to BASE_URL plus "rc/rcss/yymsCx"; the reply reaches the handler below.
        RequestParams mParams = new RequestParams(URLConfig.BASE_URL+"rc/rcss/yymsCx");
        // A Handler created without a Looper binds to the calling thread's Looper, here the main
        // thread in onCreate, so the job list is updated on the UI thread; msg.obj is cast to
        // JSONObject.
        Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject mJsonObject = (JSONObject) msg.obj;
                Log.i("1235423",mJsonObject.toString());
                String state = mJsonObject.optString("state");
                // A "state" of success with returnData.executeResult "1" adds the placeholder and
                // then the jobs; success with any other executeResult adds nothing; any other
                // state shows the server's "msg" as a toast.
                if (state.equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = mJsonObject.getJSONObject("returnData");
                        String string = returnData.getString("executeResult");
                        if (string.equalsIgnoreCase("1")) {
                            mListViewAllJobs.add(new ZwxxsBean("全部职位"));
                            // The whole response is parsed again with Gson into DataBean to read
                            // the job list, while the checks above use org.json on the same
                            // object.
                            List<ZwxxsBean> zwxxs = jsonStringConvertToList(mJsonObject.toString()).getReturnData().getZwxxs();
                            mListViewAllJobs.addAll(zwxxs);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, mJsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(mHandler, mParams, mContext);
    }

    //解析json
    public DataBean jsonStringConvertToList(String jsonData) {
        Gson gson = new Gson();
        DataBean mDataBean = gson.fromJson(jsonData, new TypeToken<DataBean>() {
        }.getType());

        return mDataBean;
    }

    /**
     * 通过反射方式修改TabLayout的长度
     *
     * @param tabs TabLayout
     * @param leftDip TabLayout距离左边的大小
     * @param rightDip TabLayout距离右边的大小
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField looks only at fields declared on the exact runtime class, so a
        // TabLayout subclass would not find the field.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private tab strip field by name (material's TabLayout calls it
            // "slidingTabIndicator"), so this only works while the class keeps that name.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px with the system display metrics and truncates the result; for example,
        // 30 dp at density 3.0 gives 90 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        //通过反射拿到mTabStrip，然后设置每个tab的左右margin，即可实现指示器长度的设置
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }
    }

}
