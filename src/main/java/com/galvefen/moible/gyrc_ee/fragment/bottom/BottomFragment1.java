/*
 * Runs a home screen with two switchable lists, a banner carousel, a message badge, shortcut tiles
 * and a camera scan whose result opens in H5Activity. onCreateView builds and wires the views in
 * initView, sets up paging in initEvent2 and initEvent, then requests the banner and a link
 * address. onResume refreshes the badge and auto-refreshes the first list. Every request hands a
 * Handler or a NetZHB.MyResponse callback to the network layer, and those callbacks fill the
 * adapters and views. The two lists keep separate paging state, pageNum and isDown for the first
 * and pageNum2 and sxzt for the second, which both the refresh listeners and the response handlers
 * read and write.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.H5Activity;
import com.galvefen.moible.gyrc_ee.activity.MessageActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeActivity;
import com.galvefen.moible.gyrc_ee.activity.SearchPositionActivity;
import com.galvefen.moible.gyrc_ee.activity.WebActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.adapter.SyTdjlAdapter;
import com.galvefen.moible.gyrc_ee.bean.BannerBean;
import com.galvefen.moible.gyrc_ee.bean.DataBean;
import com.galvefen.moible.gyrc_ee.bean.SYTdjlBean;
import com.galvefen.moible.gyrc_ee.bean.RCSS_Bean;
import com.galvefen.moible.gyrc_ee.bean.RclbBean;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DensityUtil;
import com.galvefen.moible.gyrc_ee.utils.RecycleViewDivider;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The fragment is itself the click listener for ll_scan and ll_search, and onClick routes those
 * clicks by view id.
 */
public class BottomFragment1 extends Fragment implements OnClickListener {

    private LinearLayout ll_scan;
    private Context mContext = null;
    private RelativeLayout relativeLayout;
    private ArrayAdapter<String> adapter;
    private static boolean isSelected = false;
    private List<DataBean> mList;

    /**
     * Filled by requestReleasePositions with one entry per parsed position, in the same order as
     * the choice dialog's items, so a dialog index can look up its entry here.
     */
    private List<ZwxxsBean> mListViewXCZP = new ArrayList<ZwxxsBean>();
    private int PageNums = 1;
    private int PageSize = 10;
    private NetUtil nu = NetUtil.getNetUtil();
    /**
     * Both request codes are 1; scan() and onActivityResult use SCANNIN_GREQUEST_CODE, so it must
     * match in both places.
     */
    private int REQUEST_CODE_SCAN = 1;
    private final static int SCANNIN_GREQUEST_CODE = 1;
    private RecommendAdapter recommendAdapter;
    private SmartRefreshLayout refreshLayout, refreshLayout2;
    private RecyclerView rv_home, rv_home2;


    private ImageView mImageViewScan, mImageViewSearch;

    private LinearLayout llo_tjrc, llo_tdjl;
    private LinearLayout llo_sy_tdjl, llo_sy_xczp, llo_sy_xyzp, llo_sy_rchd, llo_sy_rck;

    private static String currentPositionCategory = "";
    private Spinner mspinner;

    private LinearLayout ll_search;
    private TextView tv_search,tv_tjrc,tv_tdjl;
    private ImageView iv_tjrc,iv_tdjl;

    //投递记录
    private LinearLayout llo_sy_tdjl_xlk;
    /**
     * This same list object is handed to mAdapter through setNewData, so the item click at the
     * list position reads the record the adapter is showing.
     */
    private List<SYTdjlBean.ReturnDataBean.JltzsBean> mList2 = new ArrayList<>();
    /**
     * pageSize is sent on load-more, while refreshes pass a literal "10"; pageNum2 is the last
     * page requested for the record list.
     */
    private int pageSize = 10;
    private int pageNum2 = 1;

    //轮播
    private Banner banner = null;
    /**
     * Replaced wholesale by the banner response; the banner click handler indexes into whatever
     * list is current at click time.
     */
    private List<BannerBean.ReturnDataBean.BannersBean> bannersBeanList = new CopyOnWriteArrayList<>();
    /**
     * Page counter and end-of-data flag for the first list; a pull-to-refresh resets both, and
     * load-more reads isDown before it asks for pageNum + 1.
     */
    public int pageNum = 1;
    public boolean isDown = false;

    private TextView tv_sy_tdjlts;

    private ArrayList<RclbBean> rclbBeanArrayList;

    private SyTdjlAdapter mAdapter;

    //留言
    private FrameLayout fl_msg;
    private FrameLayout flo_message;//消息按钮
    private TextView tv_msg;//消息提示数字
    MainActivity activity;
    /**
     * Status filter sent as "jlzt" on every record request; the spinner sets it to "" or to one of
     * "10", "20", "30", "40".
     */
    private String sxzt="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used as the Context for every request, dialog, toast and intent
        // below.
        mContext = getContext();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_talents_new, container, false);
        // initView must run first because the later steps register listeners on views it looks up
        // and assigns.
        initView(view);
        initEvent2();
        initEvent();

        // The banner and the link address are fetched once per view creation, not on every resume.
        netBanner();
        getUrl();
        return view;


    }
    //查询消息
    public void getMessage() {
        // Fetches the unread-message count, shows it on tv_msg and hides the badge frame when
        // there is nothing to show.
        RequestParams mRp = new RequestParams(URLConfig.BASE_URL + "dwxxts/dwxxts/dwxxsytxCx");
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                // Only a "success" state updates the badge; any other state leaves it as it was.
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        String xxts = returnData.optString("xxtxs");
                        MyString.setXXTS(xxts);

                        // An empty string or "0" hides fl_msg; for example, "3" shows the frame
                        // with the text 3.
                        if (TextUtils.isEmpty(xxts) || xxts.equalsIgnoreCase("0")) {
                            //消息为空
                            fl_msg.setVisibility(View.GONE);
                        } else {
                            fl_msg.setVisibility(View.VISIBLE);

                            tv_msg.setText(xxts);
                        }
                        // The same count is passed to MyString twice, through setXXTS and through
                        // setMsgNum, for use outside this fragment.
                        MyString.setMsgNum(xxts);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        };
        nu.sendGet(mHandler, mRp, mContext);


    }
    public void getUrl() {
        // Fetches the address opened by the llo_sy_rck tile and stores it in rckUrl. It is called
        // at creation and again whenever that tile is tapped while the address is still empty.
        RequestParams mRp = new RequestParams(URLConfig.BASE_URL + "common/dtlj/dtljCx");
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    Log.e("debug", jsonObject.toString());
                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                        JSONObject dtljs = returnData.getJSONObject("dtljs");
                        // optString yields an empty string when "qjrck" is absent, which keeps the
                        // tile on the refetch path.
                        rckUrl = dtljs.optString("qjrck");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        };
        nu.sendGet(mHandler, mRp, mContext);


    }

    private void netBanner() {
        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            // Parses the whole response with Gson and loads the banner only when returnData exists
            // and executeResult is "1".
            @Override
            public void success(JSONObject jsonObject) {

                BannerBean bannerBean = new Gson().fromJson(jsonObject.toString(), BannerBean.class);
                if (bannerBean.getReturnData() != null) {
                    if (bannerBean.getReturnData().getExecuteResult().equalsIgnoreCase("1")) {
                        //轮播
                        bannersBeanList = bannerBean.getReturnData().getBanners();
                        banner.setImages(bannersBeanList);
                        //desc 图片
                        banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {

                                // The image address is the concatenation of getGgtpsclj() and
                                // getGgtpfwdmc(); the same drawable serves as placeholder, error
                                // and fallback image, so a missing picture still shows something.
                                Glide.with(mContext).load(((BannerBean.ReturnDataBean.BannersBean) path).getGgtpsclj() + ((BannerBean.ReturnDataBean.BannersBean) path).getGgtpfwdmc()).error(R.mipmap.banner_tjrc).fallback(R.mipmap.banner_tjrc).placeholder(R.mipmap.banner_tjrc).into(imageView);

                                //点击事件不要再这个位置
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        });
                        banner.isAutoPlay(true);
                        // Slides advance every 4000 ms.
                        banner.setDelayTime(4000);
                        banner.start();
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The item's ggnrlx picks the destination: "30" opens WebActivity
                                // with getLjbs() as "url", "50" opens NewsDetailActivity with it
                                // as "newsId", and "60" opens HandsomeActivity with it as
                                // "rchd_id"; any other value does nothing.
                                String ggnrlx = bannersBeanList.get(position).getGgnrlx();
                                switch (ggnrlx) {
                                    case "30":
                                        Intent intent = new Intent(mContext, WebActivity.class);
                                        intent.putExtra("url",
                                                bannersBeanList.get(position).getLjbs());
                                        startActivity(intent);
                                        break;
                                    case "50":
                                        Intent intent2 = new Intent(mContext, NewsDetailActivity.class);
                                        intent2.putExtra("newsId",
                                                bannersBeanList.get(position).getLjbs());
                                        startActivity(intent2);
                                        break;
                                    case "60":
                                        Intent intent3 = new Intent(getActivity(), HandsomeActivity.class);
                                        intent3.putExtra("rchd_id",
                                                bannersBeanList.get(position).getLjbs());
                                        startActivity(intent3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            }

            // Gives the banner an empty image list and a loader that draws nothing, then restarts
            // it.
            @Override
            public void netEnd(JSONObject jsonObject) {
                //清空轮播数据
                List<String> list = new ArrayList<>();

                banner.setImages(list);
                //desc 图片
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {

                    }
                });
                banner.isAutoPlay(true);
                banner.setDelayTime(4000);
                banner.start();
            }

            @Override
            public void error(JSONObject jsonObject) {

            }
        });

        NetZHB.sendGetBannerCx(nu, handler, mContext);
    }

    /**
     * Requests one page of the first list; with isRefresh the adapter data is replaced, otherwise
     * the page is appended, and netEnd closes whichever refresh or load-more spinner is open.
     */
    private void netTjrc(final int pageNum, final boolean isRefresh) {


        Handler handler = NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject jsonObject) {
                RCSS_Bean tjrcBean = new Gson().fromJson(jsonObject.toString(), RCSS_Bean.class);

                // The end of data is detected from the start row: with page size 10, startNum 20
                // gives 20/10+1 = 3, so if pageCount is 3 this was the last page. The non-zero
                // checks keep an empty result from setting isDown.
                if(tjrcBean.getPageCount() !=0&&tjrcBean.getRowsCount()!=0&&tjrcBean.getStartNum()/10+1==tjrcBean.getPageCount()){
                    isDown = true;
                }
                // getRclb() goes to the adapter only when executeResult is "1"; otherwise the list
                // is left as it was.
                if ("1".equals(tjrcBean.getReturnData().getExecuteResult())) {
                    if (isRefresh) {
                        recommendAdapter.setNewData(tjrcBean.getReturnData().getRclb());
                    } else {
                        recommendAdapter.addData(tjrcBean.getReturnData().getRclb());
                    }
                }
            }

            @Override
            public void netEnd(JSONObject jsonObject) {
                //刷新
                if (refreshLayout.isLoading()) {
                    // Each finish call is guarded by the matching state check, so only the gesture
                    // that is actually running gets closed.
                    refreshLayout.finishLoadmore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(JSONObject jsonObject) {

            }
        });

        // The page size of 10 here must stay in step with the divisor 10 in the last-page test
        // above.
        NetZHB.sendGetTjrcSolrCx(nu, handler, mContext, pageNum, 10);

    }

    /**
     * Wires pull-to-refresh and load-more for the first list and attaches a touch listener that
     * prints the coordinates of down, move and up events.
     */
    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重置并请求
                isDown = false;

                // Resetting isDown and pageNum before requesting page 1 lets load-more work again
                // after the list has reached its end.
                pageNum = 1;
                netTjrc(1, true);

            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {


            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once the last page has been seen, load-more is closed at once with a toast and
                // no request is sent.
                if (isDown){
                    refreshLayout.finishLoadmore();
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                }else{
                    //请求下一页
                    pageNum ++;
                    // pageNum is raised before the call, so the request asks for the page after
                    // the last one loaded.
                    netTjrc(pageNum,false);
                }
            }
        });



        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("按下");
                        System.out.println(event.getX() + "::" + event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("移动");
                        System.out.println(event.getX() + "::" + event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("抬起");
                        System.out.println(event.getX() + "::" + event.getY());

                        break;
                }
                // Returning true marks every touch event on refreshLayout as consumed by this
                // listener.
                return true;
            }

        });


    }

    /**
     * On each resume the badge count is refetched, and autoRefresh drives the refresh listener set
     * in initEvent, which reloads page 1 of the first list.
     */
    @Override
    public void onResume() {
        super.onResume();


        getMessage();

        // The null check covers a resume that comes before onCreateView has assigned
        // refreshLayout.
        if (refreshLayout != null) {
            //自动刷新
            refreshLayout.autoRefresh();


        }


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Builds the record-list adapter, wires its item click and its refresh and load-more
     * listeners, then loads page 1.
     */
    private void initEvent2() {
        //投递记录列表
        mAdapter = new SyTdjlAdapter();
        rv_home2.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ResumeActivity.class);

                // The record is read from mList2 at the tapped position, which stays valid because
                // mList2 is the adapter's own data list.
                SYTdjlBean.ReturnDataBean.JltzsBean jltzsBean = mList2.get(position);
                intent.putExtra("grjl_id", jltzsBean.getGrjl_id());
                intent.putExtra("tdjl_id", jltzsBean.getTdjl_id());
                intent.putExtra("jlly",  jltzsBean.getJlly());

                // Record taps pass the record's own jlly and its zwmc, while the first list passes
                // jlly "10" and no zwmc; both pass zwlx "01".
                intent.putExtra("zwlx", "01");
                intent.putExtra("zwmc", jltzsBean.getZwmc());
                startActivity(intent);
            }
        });

        // A refresh always requests page 1 with size 10; loadNetData then clears mList2 and resets
        // pageNum2 to 1.
        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重置并请求
                loadNetData("1", "10");


            }
        });

        refreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener() {

            // The pre-increment raises pageNum2 before it is turned into a string, so from page 2
            // the request asks for page 3; loadNetData lowers it again when the page is past the
            // end or the request fails.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //请求下一页
                loadNetData("" + ++pageNum2, "" + pageSize);

            }
        });
        loadNetData("1", "10");

    }

    /**
     * Looks up every view, attaches the click listeners and adapters, then starts both lists by
     * calling initEvent2 and requesting page 1 of the first list.
     */
    private void initView(View rootView) {
        // The cast assumes the host is MainActivity; the tile handlers below call toThree on it.
        activity=(MainActivity)getActivity();
        tv_sy_tdjlts = (TextView) rootView.findViewById(R.id.tv_sy_tdjlts);
        ll_scan = rootView.findViewById(R.id.ll_scan);
        ll_scan.setOnClickListener(this);

        banner = (Banner) rootView.findViewById(R.id.banner);

        ll_search = rootView.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);
        // This listener replaces the fragment-level one set just above, so ll_search clicks open
        // SearchPositionActivity here rather than through onClick.
        ll_search.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchPositionActivity.class);

                startActivity(intent);

            }
        });

        fl_msg = (FrameLayout) rootView.findViewById(R.id.fl_msg);
        tv_msg = (TextView) rootView.findViewById(R.id.tv_msg);
        flo_message = (FrameLayout) rootView.findViewById(R.id.framelayout_shouye_xiaoxi);
        flo_message.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageActivity.class);

                startActivity(intent);

            }


        });

        tv_search = rootView.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchPositionActivity.class);

                startActivity(intent);

            }
        });
        //recyclerview
        rv_home = (RecyclerView) rootView.findViewById(R.id.rv_home);
        rv_home2 = (RecyclerView) rootView.findViewById(R.id.rv_home2);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout2 = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout2);

        //分割线
        rv_home.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,20,0));
        // Both lists get the same vertical divider and a vertical LinearLayoutManager.
        rv_home2.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,20,0));
        rv_home.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_home2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        rclbBeanArrayList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter();
        // The adapter starts on an empty list and is filled later by netTjrc.
        recommendAdapter.replaceData(rclbBeanArrayList);
        rv_home.setAdapter(recommendAdapter);


        llo_tjrc = (LinearLayout) rootView.findViewById(R.id.llo_top_tjrc);
        // The two tab handlers mirror each other: the chosen tab's label and icon turn 0xff5ba1ee
        // and the other's 0xff4d4d4d, the matching refresh layout is shown, and the status filter
        // row llo_sy_tdjl_xlk shows only with the record list.
        llo_tjrc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_tjrc.setTextColor(0xff5ba1ee);
                iv_tjrc.setColorFilter(0xff5ba1ee);
                tv_tdjl.setTextColor(0xff4d4d4d);
                iv_tdjl.setColorFilter(0xff4d4d4d);
                refreshLayout2.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                llo_sy_tdjl_xlk.setVisibility(View.GONE);
            }
        });
        llo_tdjl = (LinearLayout) rootView.findViewById(R.id.llo_top_tdjl);
        llo_tdjl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_tjrc.setTextColor(0xff4d4d4d);
                iv_tjrc.setColorFilter(0xff4d4d4d);
                tv_tdjl.setTextColor(0xff5ba1ee);
                iv_tdjl.setColorFilter(0xff5ba1ee);
                refreshLayout2.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                llo_sy_tdjl_xlk.setVisibility(View.VISIBLE);
            }
        });
        // These tab views are assigned after the tab listeners are set, but before any tap can
        // reach those listeners.
        tv_tdjl = (TextView) rootView.findViewById(R.id.tv_top_tdjl);
        tv_tjrc = (TextView) rootView.findViewById(R.id.tv_top_tjrc);
        iv_tdjl = (ImageView) rootView.findViewById(R.id.iv_top_tdjl);
        iv_tjrc = (ImageView) rootView.findViewById(R.id.iv_top_tjrc);

        llo_sy_tdjl = (LinearLayout) rootView.findViewById(R.id.llo_sy_tdjl);
        llo_sy_xczp = (LinearLayout) rootView.findViewById(R.id.llo_sy_xczp);
        llo_sy_xyzp = (LinearLayout) rootView.findViewById(R.id.llo_sy_xyzp);
        llo_sy_rchd = (LinearLayout) rootView.findViewById(R.id.llo_sy_rchd);
        llo_sy_rck = (LinearLayout) rootView.findViewById(R.id.llo_sy_rck);

        // The three tiles call MainActivity.toThree with 1, 2 and 3.
        llo_sy_xczp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.toThree(1);
            }
        });
        llo_sy_rchd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.toThree(2);
            }
        });
        llo_sy_xyzp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.toThree(3);
            }
        });
        llo_sy_rck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the address has not arrived yet, the tap only asks for it again; a later
                // tap opens H5Activity once getUrl has stored it.
                if (!TextUtils.isEmpty(rckUrl)){
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("url",
                            rckUrl);
                    startActivity(intent);
                }else{
                    getUrl();
                }

            }
        });
        llo_sy_tdjl_xlk = (LinearLayout) rootView.findViewById(R.id.llo_sy_tdjl_xlk);

        llo_sy_tdjl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens TDJLActivity with no extras.
                Intent intent = new Intent(getActivity(), TDJLActivity.class);
                startActivity(intent);

            }
        });
        // The spinner items are matched by their exact text in onItemSelected, so renaming one
        // here also means changing the comparison below.
        String[] positions = {"所有状态", "新简历", "已查看", "已邀约", "不合适"};
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, positions);
        //下拉风格 这里采用android内置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mspinner = (Spinner) rootView.findViewById(R.id.spinner);
        mspinner.setAdapter(adapter);
        mspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String positions;

            // Maps the selected text to sxzt: the first item gives "" and the next four give "10",
            // "20", "30" and "40", then page 1 is reloaded with that filter.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                positions = adapter.getItem(arg2);
                if (positions.equals("所有状态")) {
                    sxzt = "";
                }else if(positions.equals("新简历")){
                    sxzt = "10";
                }else if(positions.equals("已查看")){
                    sxzt = "20";
                }else if(positions.equals("已邀约")){
                    sxzt = "30";
                }else if(positions.equals("不合适")){
                    sxzt = "40";
                }

                // The Spinner fires a selection for its first item once the adapter is set, so
                // this also triggers a page-1 request when the view is first built.
                loadNetData("1","10");
                arg0.setVisibility(View.VISIBLE);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                arg0.setVisibility(View.VISIBLE);
            }
        });

        // Reads the tapped item from the adapter's current data and opens ResumeActivity with jlly
        // "10" and zwlx "01".
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RclbBean rclb = (RclbBean)adapter.getData().get(position);
                Intent intent = new Intent(mContext, ResumeActivity.class);
                intent.putExtra("grjl_id", rclb.getGrjl_id());
                intent.putExtra("tdjl_id", rclb.getTdjl_id());
                intent.putExtra("jlly", "10");
                intent.putExtra("zwlx", "01");
                startActivity(intent);
            }
        });

        initEvent2();
        netTjrc(1, true);
    }

    /**
     * Holds the last rowsCount text shown in the record count label.
     */
    String tdts;

    /**
     * Loads one page of records filtered by sxzt. Page 1 replaces mList2 and later pages append to
     * it; a page past the end or a failed request moves pageNum2 back so the next load-more asks
     * for the right page.
     */
    private void loadNetData(final String pageNum, final String pageSize) {
        RequestParams mRp = new RequestParams(URLConfig.BASE_URL + "xx/xx/jltzCx");
        mRp.addBodyParameter("PageNum", pageNum);
        mRp.addBodyParameter("PageSize", pageSize);
        mRp.addBodyParameter("jlzt",sxzt);

        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("success_result---++", jsonObject.toString());
                // Both spinners are closed before the response is checked, so they close even on
                // failure.
                refreshLayout2.finishRefresh();
                refreshLayout2.finishLoadmore();
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {

                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                         // The count label is filled from rowsCount before executeResult is
                         // checked, so it updates even when no rows come back.
                         tdts = jsonObject.optString("rowsCount");
                        tv_sy_tdjlts.setText( tdts+ "条投递记录");
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {

                            // For example, a request for page "4" when pageCount is 3 sets
                            // pageNum2 to 3, shows a toast and returns without touching the list;
                            // when pageCount is 0, a page-1 request also empties the list on this
                            // path.
                            int pageCount = Integer.parseInt(jsonObject.getString("pageCount"));
                            if (pageCount < Integer.parseInt(pageNum)) {
                                pageNum2 = Integer.parseInt(jsonObject.getString("pageCount"));
                                if (Integer.parseInt(pageNum) == 1) {
                                    mList2.clear();
                                    mAdapter.setNewData(mList2);
                                }
                                Toast.makeText(mContext, "已无更多数据", Toast.LENGTH_SHORT).show();

                                return;
                            }
                            //刷新加载第一页
                            if (Integer.parseInt(pageNum) == 1) {
                                // A page-1 response clears the list and resets pageNum2, so the
                                // following load-more asks for page 2.
                                mList2.clear();
                                pageNum2 = 1;
                            }

                            SYTdjlBean syTdjlBean = new Gson().fromJson(jsonObject.toString(), SYTdjlBean.class);
                            mList2.addAll(syTdjlBean.getReturnData().getJltzs());
                        } else {
                            // Any executeResult other than "1" empties the list.
                            mList2.clear();
                        }
                        // The same mList2 instance is handed back on every call, keeping it as the
                        // adapter's backing list.
                        mAdapter.setNewData(mList2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (Integer.parseInt(pageNum) > 1) {
                    pageNum2 = Integer.parseInt(pageNum) - 1;
                }
            }
        };

        nu.sendGet(mHandler, mRp, mContext);
    }

    /**
     * Filled by getUrl and read by the llo_sy_rck tile.
     */
    private String rckUrl;
    /**
     * Only views registered with this fragment as their listener reach this switch; ll_scan starts
     * the scan flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan:
                scan();
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchPositionActivity.class));
                break;
        }
    }

    /**
     * Without camera permission, this only asks for it and returns; the scanner starts on a later
     * tap once permission is granted.
     */
    private void scan() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, SCANNIN_GREQUEST_CODE);

        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, CaptureActivity.class);
            // The result comes back to onActivityResult with this request code.
            startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
        }
    }


    /**
     * A successful scan opens the text from the "QR_CODE" extra as the "url" of H5Activity; a
     * cancelled scan does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //处理扫描结果
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    String qrcodeStr = data.getStringExtra("QR_CODE");

                    Log.e("aaaaaaaaaaaaaaaaaaaa", "onActivityResult: " + "\n" +
                            qrcodeStr);

                    Intent intent2 = new Intent(getActivity(), H5Activity.class);
                    intent2.putExtra("url",
                            qrcodeStr);
                    startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Index of the position chosen in the choice dialog; it starts at 0 to match the item checked
     * when the dialog opens.
     */
    Integer code = 0;
    /**
     * Expects the text to be a JSON object with "grjl_id" and "ewmlx"; only ewmlx "01" continues
     * to the position request, other values show a toast, and a JSON error is only printed.
     */
    private void getRecruitData(String string2) {
        RequestParams mRp = new RequestParams(URLConfig.BASE_URL + "rc/rcss/zphzwCx");
        try {
            JSONObject jsonObject = new JSONObject(string2);
            final String grjl_id = jsonObject.getString("grjl_id");
            String ewmlx = jsonObject.getString("ewmlx");
            if (ewmlx.equalsIgnoreCase("01")) {
                requestReleasePositions(mRp, grjl_id);
            } else {
                //扫描错误二维码
                ToastUtils.showToast(mContext, "请扫描正确二维码");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 招聘管理-现场招聘
     */
    private void requestReleasePositions(RequestParams mRp, final String finalGrjl_id) {
        // The loading dialog opens before the GET is sent and is dismissed on a non-success state,
        // on the failure branch of executeResult, or just before a successful list is parsed.
        final ProgressDialog dialog = ProgressDialog.show(mContext, "温馨提示",
                "正在加载请稍后。。。");
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jsonObject = (JSONObject) msg.obj;
                Log.i("===success_result", jsonObject.toString());
                if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                    dialog.dismiss();

                    try {
                        JSONObject returnData = jsonObject.getJSONObject("returnData");

                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {

                            // Each element becomes a ZwxxsBean in mListViewXCZP and also a name in
                            // innerItem, so index i refers to the same position in both.
                            JSONArray zwxxs = returnData.optJSONArray("zwxxs");
                            String[] innerItem = new String[zwxxs.length()];

                            for (int i = 0; i < zwxxs.length(); i++) {
                                JSONObject jsonObject1 = zwxxs.getJSONObject(i);

                                ZwxxsBean zwxxs2 = new ZwxxsBean();
                                zwxxs2.setDwxxId(jsonObject1.optString("dwxx_id"));
                                zwxxs2.setDwzwId(jsonObject1.optString("dwzw_id"));
                                zwxxs2.setZwmc(jsonObject1.optString("zwmc"));
                                mListViewXCZP.add(zwxxs2);
                                innerItem[i] = jsonObject1.optString("zwmc");
                            }

                            // With no positions, the handler returns after the loading dialog is
                            // gone and opens no chooser.
                            if (mListViewXCZP == null || mListViewXCZP.size() == 0) {
                                //没有现场招聘职位
                                return;
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择现场招聘职位");

                            // Item 0 is preselected; each tap stores its index in code, which the
                            // confirm button reads.
                            builder.setSingleChoiceItems(innerItem, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    code = which;
                                }
                            });

                            builder.setNegativeButton("取消", null);


                            // Confirming opens a second loading dialog and POSTs a JSON body with
                            // the chosen dwzw_id and the scanned grjl_id.
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    final ProgressDialog loadingDialog = ProgressDialog.show(mContext, "温馨提示",
                                            "正在加载请稍后。。。");
                                    RequestParams mRp = new RequestParams(URLConfig.BASE_URL + "rc/rcss/smBc");
                                    JSONObject paramObject = new JSONObject();
                                    try {
                                        paramObject.put("dwzw_id", mListViewXCZP.get(code).getDwzwId());
                                        paramObject.put("grjl_id", finalGrjl_id);
                                        mRp.setBodyContent(paramObject.toString());
                                        Handler mHandler = new Handler() {
                                            // The loading dialog is dismissed before the response
                                            // is parsed, so it closes even when parsing fails.
                                            @Override
                                            public void handleMessage(Message msg) {
                                                super.handleMessage(msg);
                                                loadingDialog.dismiss();
                                                try {
                                                    JSONObject jsonObject = (JSONObject) msg.obj;
                                                    if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                                                        JSONObject returnData = jsonObject.getJSONObject("returnData");
                                                        // Both executeResult branches show the server's
                                                        // message, so success and failure look the same to
                                                        // the user apart from the text.
                                                        if (returnData.getString("executeResult").equalsIgnoreCase("1")) {
                                                            Toast.makeText(mContext, returnData.getString("message"), Toast.LENGTH_LONG).show();
                                                        } else {
                                                            Toast.makeText(mContext, returnData.getString("message"), Toast.LENGTH_LONG).show();
                                                        }

                                                    } else {
                                                        // On a non-success state "returnMsg" is shown,
                                                        // falling back to "msg", and then to an empty string
                                                        // when both are missing.
                                                        Toast.makeText(mContext, jsonObject.optString("returnMsg", jsonObject.optString("msg")), Toast.LENGTH_LONG).show();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };
                                        nu.sendPost(mHandler, mRp, mContext);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            AlertDialog mDialogCompat = builder.create();
                            mDialogCompat.show();
                            // The size is set after show(); the height is a fixed 400 dp converted
                            // to pixels by DensityUtil.dip2px.
                            mDialogCompat.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext, 400));

                        } else {
                            dialog.dismiss();
                            ToastUtils.showToast(mContext, returnData.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    //网络问题
                    dialog.dismiss();
                }
            }
        };

        // The GET carries only the URL given by the caller; the response is handled by mHandler
        // above.
        nu.sendGet(mHandler, mRp, mContext);
    }

}
