/*
 * Loads a list of news categories from the server and shows one FragmentContent page per category
 * in a ViewPager tied to a custom TabLayout. initdate wires the tabs to the pager and starts the
 * asynchronous category request through initTabs. It then builds the pager adapter over
 * fragmentList and titleList, which the reply handler later clears, refills and signals with
 * notifyDataSetChanged. The title and id lists are written through SaveObjectTool after each
 * successful load and again before the channel popup opens; that popup's finish button reloads the
 * tabs. The selected tab is remembered in SpUtils as a 1-based "tabPosition", and one shared
 * object is handed out by getInstance until onDestroy clears it.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.zx.ChannelAdapter;
import com.galvefen.moible.gyrc_ee.adapter.zx.TabFragmentZiXunAdapter;
import com.galvefen.moible.gyrc_ee.bean.zx.ChannelBean;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsParentListBean;
import com.galvefen.moible.gyrc_ee.fragment.zx.FragmentContent;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DialogHelper;
import com.galvefen.moible.gyrc_ee.utils.SaveObjectTool;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.view.PhotoPopupWindows;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class BottomFragment2_Zx extends Fragment {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.linearlayout_news_search)
    LinearLayout linearlayout_news_search;

    @BindView(R.id.linearlayout_shouye_kefu)
    LinearLayout linearlayout_shouye_kefu;

    @BindView(R.id.tablayout_zixun_main)
    TabLayout tablayout_zixun;

    @BindView(R.id.viewpager_zixun)
    ViewPager viewpager_zixun;

    @BindView(R.id.framelayout_count2)
    FrameLayout fl_msg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.framelayout_zixun_xiaoxi)
    FrameLayout framelayout_zixun_xiaoxi;

    public static final String TAG = "NewsTabLayout";
    private View view;

    private ChannelAdapter mAdapter;
    private List<ChannelBean> mList;
    private RecyclerView mRecyclerView;

    /**
     * Parallel lists: index i of titleList, newsTypeIdList and fatherList all come from the same
     * category entry in one reply.
     */
    private List<String> titleList=new ArrayList<>();
    private List<String> newsTypeIdList=new ArrayList<>();
    /**
     * Replaced on each successful reply; its getFlxbh values give each page its second constructor
     * argument.
     */
    private List<NewsParentListBean.ReturnDataBean.FlxlbBean> fatherList;
    private List<NewsParentListBean> newsParentList = new ArrayList<>();
    private TabFragmentZiXunAdapter tabFragmentZiXunAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Map<String, Fragment> map = new HashMap<>();

    /**
     * Read from SpUtils in initTabs with default 1; addNewTab subtracts 1 to get the 0-based tab
     * index.
     */
    int currentSelectPos = 1;      //用来存储当前被选中的tab位置（从1开始）

    private static BottomFragment2_Zx instance = null;
    /**
     * Returns the cached object, or creates one when it is null; onDestroy resets it to null, so
     * the next call builds a fresh fragment.
     */
    public static BottomFragment2_Zx getInstance(){
        if (instance == null){
            instance = new BottomFragment2_Zx();
        }
        return instance;
    }

    private NetUtil nu = NetUtil.getNetUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom2, container, false);
        // Binding must come first because initdate uses the bound TabLayout and ViewPager.
        ButterKnife.bind(this, view);

        initdate();

        return view;
    }

    //新闻获取资讯
    private void initdate() {

        tablayout_zixun.setupWithViewPager(viewpager_zixun);
        tablayout_zixun.setTabMode(0);

        tablayout_zixun.setTabTextColors(getResources().getColor(R.color.tab_zixun), getResources().getColor(R.color.bgAcademic));
        // initTabs only starts the request, so the adapter created next may already exist when the
        // reply arrives; the handler checks for a null adapter before adding tabs.
        initTabs();

        tabFragmentZiXunAdapter = new TabFragmentZiXunAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewpager_zixun.setAdapter(tabFragmentZiXunAdapter);
        tablayout_zixun.setTabsFromPagerAdapter(tabFragmentZiXunAdapter);
        // Keeps up to 15 pages on each side of the current one alive, so category pages are not
        // destroyed and rebuilt while swiping.
        viewpager_zixun.setOffscreenPageLimit(15);
    }

    /**
     * Does nothing until the TabLayout has been bound; otherwise it selects the first tab and
     * scrolls the strip back to its left edge.
     */
    public void toFirst(){
        if (tablayout_zixun!=null){
            TabLayout.Tab firstTab = tablayout_zixun.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
            tablayout_zixun.scrollTo(0,0);
            tablayout_zixun.smoothScrollTo(0,0);
        }
    }

    private PhotoPopupWindows popMenus2;
    /**
     * On the finish button, all tabs are removed and the categories are requested again.
     * recreateItems receives the lists at once, and the reload's handler refills those same list
     * objects later.
     */
    private View.OnClickListener myMenusOnClick2 = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            popMenus2.dismiss();
            int id = v.getId();
            if(id == R.id.tv_drag_finish){
                tablayout_zixun.removeAllTabs();
                initTabs();
                tabFragmentZiXunAdapter.recreateItems(fragmentList, titleList);
            }
        }
    };

    //获取存储权限后保存栏目数据并弹出栏目菜单
    private void checkPermission() {
        // On grant, the current lists are saved and the channel popup is shown centred on the
        // activity's ll_channel_pop view. popMenus2 is first created there, so myMenusOnClick2 can
        // only fire afterwards. Permanent denial leads to the app-settings dialog.
        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        try {
                            SaveObjectTool.writeObject(titleList, "dataset");
                            SaveObjectTool.writeObject(newsTypeIdList, "newsdataid");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        popMenus2 = new PhotoPopupWindows(getActivity(), myMenusOnClick2);
                        popMenus2.showAtLocation(getActivity().findViewById(R.id.ll_channel_pop),
                                Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the transparent activity that PermissionUtils uses for the request
                        // full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    private void initTabs() {
        currentSelectPos = SpUtils.getInt(getActivity(), "tabPosition", 1);
        toGetNewsListParent("dwapp/zx/xxzx/flxlbCx");
    }

    /**
     * Selects and scrolls to the saved tab, then selects the first tab. It registers a listener
     * that stores the new selection 1-based, e.g. choosing the third tab saves 3.
     */
    private void addNewTab() {
        tablayout_zixun.getTabCount();
        tablayout_zixun.getChildCount();
        tablayout_zixun.getSelectedTabPosition();
        recomputeTlOffset1(currentSelectPos - 1);
        tablayout_zixun.getTabAt(0).select();

        tablayout_zixun.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SpUtils.putInt(getActivity(), "tabPosition", tablayout_zixun.getSelectedTabPosition() + 1);
                System.out.print("tab下标显示:" + tablayout_zixun.getSelectedTabPosition()+"1");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects the tab only if that index exists. It then converts the dp estimate to pixels with
     * the screen density and posts the scroll so it runs after the pending layout pass.
     */
    private void recomputeTlOffset1(int position) {
        if (tablayout_zixun.getTabAt(position) != null) {
            tablayout_zixun.getTabAt(position).select();
        }
        /**
         * 因为数据不固定，这里无法使用2个数都当百分比来Scroll的方式，我们使用根据title的长度来
         */
        //滚动偏移量
        int avgWidth = (int) (getTablayoutOffsetWidth(position) * getActivity().getResources().getDisplayMetrics().density);
        tablayout_zixun.post(new Runnable() {
            @Override
            public void run() {
            tablayout_zixun.smoothScrollTo(avgWidth, 0);
            }
        });
    }

    //按标题字数估算偏移量（dp）
    private int getTablayoutOffsetWidth(int position) {
        String strAll = "";
        for (int i = 0; i < titleList.size() - 1; i++) {
            strAll += titleList.get(i);
        }
        return strAll.length() * 14 + position * 12;
    }

    private void toGetNewsListParent(String url) {
        // The relative path is appended to BASE_IP.
        RequestParams requestParam = new RequestParams(URLConfig.BASE_IP + url);

        Handler handlerSP = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The tab may have been left before the reply: its views need the activity.
                if (getActivity() == null) {
                    return;
                }
                JSONObject result = (JSONObject) msg.obj;
                Log.i("===success_result",result.toString());

                String returnCode = result.optString("state");
                if (returnCode.equalsIgnoreCase("success")){

                    JSONObject returnData = null;
                    try {
                        // getJSONObject throws when returnData is absent, and that is caught below
                        // like the other parse failures.
                        returnData = result.getJSONObject("returnData");

                        String executeResult =returnData.getString("executeResult");

                        if (executeResult.equalsIgnoreCase("1")){
                            // The full reply is deserialized separately with Gson to get the typed
                            // category list.
                            NewsParentListBean bean = new Gson().fromJson(result.toString(), NewsParentListBean.class);
                            fatherList = new ArrayList<>();
                            fatherList = bean.getReturnData().getFlxlb();
                            // The lists are cleared in place so a reload replaces the tabs instead
                            // of appending duplicates, and the adapter keeps the same list
                            // objects.
                            titleList.clear();
                            newsTypeIdList.clear();
                            fragmentList.clear();

                            for (int i = 0; i < fatherList.size(); i++) {
                                // The category titled "猜你喜欢" is renamed before it becomes a tab
                                // title and is saved.
                                if(fatherList.get(i).getFlxmc().equals("猜你喜欢")){
                                    fatherList.get(i).setFlxmc("推荐资讯");
                                }
                                titleList.add(fatherList.get(i).getFlxmc());                                //资讯的栏目名称
                                newsTypeIdList.add(fatherList.get(i).getFlx_id()+"");       //资讯的主目录类别
                                System.out.println("数据是否都为空呢"+fatherList.get(i).getFlxmc()+fatherList.get(i).getFlx_id());
                            }

                            for (int i = 0; i < titleList.size(); i++) {
                                // Relies on titleList and fatherList having the same length, which
                                // the loop above guarantees.
                                FragmentContent fragmentContent = FragmentContent.newInstance(titleList.get(i),fatherList.get(i).getFlxbh());
                                fragmentList.add(fragmentContent);
                            }

                            // getCount is read after the lists are refilled, and each tab is added
                            // unselected so that selection is decided afterwards.
                            if (tabFragmentZiXunAdapter != null) {
                                int count = tabFragmentZiXunAdapter.getCount();
                                for (int i = 0; i < count; i++) {
                                    tablayout_zixun.addTab(tablayout_zixun.newTab().setText(tabFragmentZiXunAdapter.getPageTitle(i)), false);
                                }
                                tabFragmentZiXunAdapter.notifyDataSetChanged();
                            }

                            if (titleList.size() > 0) {
                                tablayout_zixun.getTabAt(0).select();
                            }
                            // The saved-position scroll and the selection listener are set up only
                            // when there are at least two categories.
                            if (titleList.size() > 1) {
                                addNewTab();
                            }

                            // The same keys are written here and in checkPermission, so the stored
                            // lists always hold the most recent load.
                            try {
                                SaveObjectTool.writeObject(titleList, "dataset");
                                SaveObjectTool.writeObject(newsTypeIdList, "newsdataid");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for every "success" state, even when executeResult is not "1" or
                    // parsing failed.
                    toFirst();
                }else {
                    String msgHint = null;
                    try {
                        // A reply without returnMsg throws a JSONException here, so no toast is
                        // shown.
                        msgHint = result.getString("returnMsg");
                        Toast.makeText(getActivity(), msgHint, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };

        nu.sendGet(handlerSP,requestParam,getActivity());
    }


    //对点击事件的重新布局编写
    @OnClick({R.id.linearlayout_news_search,R.id.framelayout_zixun_xiaoxi, R.id.iv_menu,R.id.linearlayout_shouye_kefu})
    public void myOnclick(View view) {
        // Only the menu icon does anything; the other three bound ids fall through to default.
        switch (view.getId()) {
            case R.id.iv_menu://点击弹出栏目控制菜单
                checkPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference so getInstance will not hand out this destroyed fragment.
        if (instance != null){
            instance = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
