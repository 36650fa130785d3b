/*
 * Builds the account's personal-center screen. onCreateView inflates the layout and initView looks
 * up every view and wires its click handler; then a profile request and a red-dot request fill the
 * screen. onResume repeats both requests and also checks for a pending booth booking. The profile
 * response is copied into String fields that the click handlers later put into intents, so a tap
 * made before that response arrives sends the initial values. Tapping either red-dot entry posts a
 * clear request before it opens the next screen.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BBS.MyBBSActivity;
import com.galvefen.moible.gyrc_ee.activity.CheckInActivity;
import com.galvefen.moible.gyrc_ee.activity.H5Activity;
import com.galvefen.moible.gyrc_ee.activity.MineQRCodeActivity;
import com.galvefen.moible.gyrc_ee.activity.RecruitmentManagementActivity;
import com.galvefen.moible.gyrc_ee.activity.SettingActivity;
import com.galvefen.moible.gyrc_ee.activity.ZHYEActivity;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseBasicInfo;
import com.galvefen.moible.gyrc_ee.activity.companymessage.EnterpriseDetailMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyHDActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.MyXCZPActivity;
import com.galvefen.moible.gyrc_ee.bean.HongDianBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.OnResultListener;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.DateUtils;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.view.CircleImageView;
import com.galvefen.moible.gyrc_ee.view.CustomerDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 个人中心界面
 */
public class BottomFragment5 extends Fragment {
    /**
     * Keys for the extras passed to CheckInActivity; they are public so that other code can use
     * the same names.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_HEAD = "user_head";
    /**
     * Assigned in onCreate and used for toasts, drawables and Glide inside the async callbacks, so
     * those callbacks depend on onCreate having run.
     */
    private Context mContext = null;

    /**
     * Every request in this class is issued through this field.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private ImageView iv_setting, hd_lyb, hd_dwrz;
    private ImageView imageview_touxiang;
    private TextView tv_name, tv_company, tv_dianshu;
    private LinearLayout linearlayout_zpgl, linearlayout_hdzp, linearlayout_xczp, linearlayout_lyb, linearlayout_xyzp,
            llo_zhye, llo_wdewm, llo_dwxxxg, llo_dwxxrz, llo_qiandao;
    private TextView tv_qiandao;
    private ImageView iv_qiandao, iv_zuanjifen;

    /**
     * These initial values are what ZHYEActivity receives if the balance entry is tapped before
     * the profile response arrives.
     */
    private String dianshu = "0", dxts = "0", zpds = "0";
    //    我的二维码
    private String qrCode = "", company, imgurl;
    private String name;
    private String zhiwei, dwxxId, phone, address = "";
    private String jldss = "";
    private String dxtss = "";
    /**
     * Raw sfqd value from the profile response; only "1", in any letter case, counts as already
     * signed in.
     */
    private String isQiandao = "";//签到

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //内容概要 ：初始化工作
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(contentView);
        // Both requests write into views, so they must be made after initView has assigned them.
        requestHttp();
        requestHttpHD();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running these again on every resume refreshes the screen after returning from other
        // activities; the booking check runs only here.
        requestHttp();
        requestHttpHD();
        requestTodoEvent();
    }

    private void requestTodoEvent() {
        String url = URLConfig.BASE_URL + "wd/wd/wdzphwwcdd";
        RequestParams params = new RequestParams(url);
        // The callback reads result without a null check.
        nu.doGet(params, getActivity(), new OnResultListener<String, JSONObject>() {
            @Override
            public void onResultCallback(int code, String message, JSONObject result) {

                Log.i("success_result", result.toString());
                // Any state other than success, compared without regard to case, shows the generic
                // network-error toast instead.
                if (result.optString("state").equalsIgnoreCase("success")) {
                    try {
                        // get throws JSONException when returnData is absent, and the catch below
                        // only logs it.
                        JSONObject returnData = (JSONObject) result.get("returnData");
                        if (returnData != null && returnData.length() > 0) {
                            // Only element 0 of this array is examined; any later entries are
                            // ignored.
                            JSONArray wdzphwwc = returnData.optJSONArray("wdzphwwcdd");
                            if (wdzphwwc != null && wdzphwwc.length() > 0) {
                                JSONObject jsonObject = (JSONObject) wdzphwwc.get(0);
                                if (jsonObject != null && jsonObject.length() > 0) {
                                    String zwh = jsonObject.optString("zwh");
                                    String sxsj = jsonObject.optString("sxsj");
                                    String zph_id = jsonObject.optString("zph_id");
                                    Date date = DateUtils.coverStrToDate(sxsj);
                                    // DateUtils computes minute from now to the sxsj expiry; when
                                    // minute is zero or negative, the booking is treated as
                                    // expired and no dialog appears.
                                    long minute = DateUtils.getMinute(new Date(), date);
                                    if (!TextUtils.isEmpty(zwh) && minute > 0) {
                                        // The font tags make the booth number and the remaining
                                        // minutes render in red once the text passes through
                                        // Html.fromHtml.
                                        String type = "您有未完成展位预定（展位号 <font color=\"#ff0000\">" + zwh + "</font>）, " +
                                                "订单于<font color=\"#ff0000\">" + minute + "</font>分钟后失效";
                                        final CustomerDialog customDialog = new CustomerDialog(getContext(), R.style.customDialog, R.layout.dialog_tip);
                                        customDialog.show();
                                        DisplayMetrics dm = new DisplayMetrics();
                                        dm = getResources().getDisplayMetrics();
//        参数设置
                                        int width = dm.widthPixels;
                                        Window window = customDialog.getWindow();
                                        // The width is four fifths of the screen in whole pixels,
                                        // for example 1080 * 4 / 5 = 864; the height is a fixed
                                        // 600 px.
                                        window.setLayout(width * 4 / 5, 600);
                                        TextView tv_content = (TextView) customDialog.findViewById(R.id.tv_version_content);
                                        tv_content.setText(Html.fromHtml(type));
                                        View pay = customDialog.findViewById(R.id.btn_right);
                                        pay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // zph_id comes from the first pending entry, and
                                                // MyString.setZphFrom runs before startActivity, so
                                                // the value is in place when the activity opens.
                                                Intent intent = new Intent(getActivity(), ZhaoPinHuiActivity.class);
                                                intent.putExtra("zph_id", zph_id);
                                                MyString.setZphFrom("notmy");
                                                startActivity(intent);
                                                customDialog.dismiss();
                                            }
                                        });

                                        // The left button only dismisses the dialog; because the
                                        // check runs on every resume, the dialog can show again
                                        // while minute stays positive.
                                        View close = customDialog.findViewById(R.id.btn_left);
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                customDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 获取个人信息
     */
    private void requestHttp() {
        // Loads the profile and sign-in state into the fields and views.
        String url = URLConfig.BASE_URL + "wd/wd/syCx";
        RequestParams params = new RequestParams(url);

        // The Handler expects msg.obj to hold the response as a JSONObject.
        @SuppressLint("HandlerLeak")
        Handler handler = new android.os.Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {
                    try {
                        JSONObject returnData = (JSONObject) result.get("returnData");
                        // A missing returnData or sydwxx throws JSONException, which is logged,
                        // and the fields keep their earlier values.
                        JSONObject sydwxx = (JSONObject) returnData.get("sydwxx");

                        // optString returns an empty string for missing keys, so after a
                        // successful response these fields hold "" rather than null.
                        name = sydwxx.optString("lxr");
                        tv_name.setText(name);
                        company = sydwxx.optString("dwmc");
                        tv_company.setText(company);
                        // dianshu is both shown on screen and passed as zhye; jldss and dxtss are
                        // kept only for the ZHYEActivity extras.
                        dianshu = sydwxx.optString("jfzs");
                        jldss = sydwxx.optString("jlds");
                        dxtss = sydwxx.optString("dxts");
                        tv_dianshu.setText(dianshu);
                        // The dxts field is filled from xyfs, while the dxts key goes into dxtss;
                        // both are sent to ZHYEActivity under their field names.
                        dxts = sydwxx.optString("xyfs");
                        zhiwei = sydwxx.optString("fbzwsl");
                        phone = sydwxx.optString("sjh");
//                        地址
                        address = sydwxx.optString("szdqq");
                        // phone, address and qrCode feed the extras for SettingActivity and
                        // MineQRCodeActivity.
                        qrCode = sydwxx.optString("ewm");

//                        签到
                        isQiandao = returnData.optString("sfqd");
                        // "1" selects the signed-in look and hides iv_zuanjifen; any other value,
                        // including an empty one, selects the unsigned look and shows it.
                        if (isQiandao.equalsIgnoreCase("1")) {

                            iv_zuanjifen.setVisibility(View.GONE);

                            iv_qiandao.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wyqd));
                            llo_qiandao.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yi_qiandao));
                            tv_qiandao.setText("已签到");
                        } else {
                            iv_zuanjifen.setVisibility(View.VISIBLE);
                            iv_qiandao.setImageDrawable(mContext.getResources().getDrawable(R.drawable.wqd));
                            llo_qiandao.setBackground(mContext.getResources().getDrawable(R.drawable.bg_wei_qiandao));
                            tv_qiandao.setText("未签到");
                        }

//                        头像
                        imgurl = sydwxx.optString("lxrtxsclj") + sydwxx.optString("lxrtxfwdmc");
                        Log.e("TAG", "handleMessage: " + imgurl);
                        // If the load fails, Glide shows icon_touxiang instead.
                        Glide.with(mContext)
                                .load(imgurl)
                                .error(R.mipmap.icon_touxiang)
                                .into(imageview_touxiang);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // The same Handler pattern is used for every request in this class, and each handleMessage
        // casts msg.obj without a null check.
        nu.sendGet(handler, params, getActivity());

    }

    /**
     * 获取红点提示
     */
    private void requestHttpHD() {
        // Fetches the two flags that decide whether the red dots are shown.
        String url = URLConfig.BASE_URL + "xx/xx/DwxxsyCx";
        RequestParams params = new RequestParams(url);
        @SuppressLint("HandlerLeak")
        Handler handler = new android.os.Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                if (result.optString("state").equalsIgnoreCase("success")) {
                    // Gson maps the whole response into HongDianBean, and the getter chain that
                    // follows assumes that returnData and xxtx are both present.
                    HongDianBean hongDianBean = new Gson().fromJson(result.toString(), HongDianBean.class);

                    String lybts = hongDianBean.getReturnData().getXxtx().getLybts();
                    String dwrzts = hongDianBean.getReturnData().getXxtx().getDwrzts();
                    // A dot is shown only when its flag equals "1"; null, empty or "0" hides it,
                    // so lybts = "0" gives GONE.
                    if (!TextUtils.isEmpty(lybts) && lybts.equalsIgnoreCase("1")) {
                        hd_lyb.setVisibility(View.VISIBLE);
                    } else {
                        hd_lyb.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dwrzts) && dwrzts.equalsIgnoreCase("1")) {
                        hd_dwrz.setVisibility(View.VISIBLE);
                    } else {
                        hd_dwrz.setVisibility(View.GONE);
                    }


                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        };
        nu.sendGet(handler, params, getActivity());

    }


    /**
     * Looks up the views and attaches click handlers; it must run before any request, because the
     * response callbacks write into these views.
     */
    private void initView(View contentView) {

        hd_lyb = contentView.findViewById(R.id.iv_hongdian_lyb);
        hd_dwrz = contentView.findViewById(R.id.iv_hongdian_dwxxrz);
        linearlayout_hdzp = (LinearLayout) contentView.findViewById(R.id.linearlayout_hdzp);
        linearlayout_hdzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyHDActivity.class);
                // hdlx tells apart the two entries that open MyHDActivity: "10" here and "40" for
                // linearlayout_xyzp.
                intent.putExtra("hdlx", "10");
                startActivity(intent);
            }
        });
        linearlayout_xczp = (LinearLayout) contentView.findViewById(R.id.linearlayout_xczp);
        linearlayout_xczp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyXCZPActivity.class);
                startActivity(intent);

            }
        });
        linearlayout_lyb = (LinearLayout) contentView.findViewById(R.id.linearlayout_lyb);
        linearlayout_lyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear request is sent without waiting for a reply; the dot is not hidden
                // here and changes only when requestHttpHD runs again, for example in onResume.
                QuHDLyb();
                Intent intent = new Intent(mContext, MyBBSActivity.class);
                startActivity(intent);
            }
        });
        linearlayout_xyzp = (LinearLayout) contentView.findViewById(R.id.linearlayout_xyzp);
        linearlayout_xyzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyHDActivity.class);
                intent.putExtra("hdlx", "40");
                startActivity(intent);

            }
        });
        linearlayout_zpgl = (LinearLayout) contentView.findViewById(R.id.linearlayout_zpgl);
        linearlayout_zpgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RecruitmentManagementActivity.class);
                startActivity(intent);
            }
        });
        llo_zhye = (LinearLayout) contentView.findViewById(R.id.linearlayout_zhye);
        llo_zhye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ZHYEActivity.class);
                // The extras are read when the entry is tapped, so they carry whatever the latest
                // profile response stored.
                intent.putExtra("zhye", dianshu);
                intent.putExtra("dxts", dxts);
//               简历点数
                intent.putExtra("jldss", jldss);
                intent.putExtra("dxtss", dxtss);
                intent.putExtra("gongsi", company);
                startActivity(intent);
            }
        });
        iv_setting = (ImageView) contentView.findViewById(R.id.imageview_mine_shezhi);
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // phone is null until the first successful profile response.
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        ExpandUtil.expandTouchRegion(iv_setting, 50);
        imageview_touxiang = (CircleImageView) contentView.findViewById(R.id.imageview_mine_touxiang);
        tv_name = (TextView) contentView.findViewById(R.id.textview_mine_name);
        tv_company = (TextView) contentView.findViewById(R.id.textview_mine_company);
        tv_dianshu = (TextView) contentView.findViewById(R.id.textview_mine_right_zhye);
        llo_wdewm = (LinearLayout) contentView.findViewById(R.id.linearlayout_wdewm);
        llo_wdewm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineQRCodeActivity.class);
                intent.putExtra("company", company);
                intent.putExtra("address", address);
                // company is null until the first successful profile response; address and qrCode
                // start empty.
                intent.putExtra("qrcode", qrCode);
                startActivity(intent);
            }
        });
        llo_dwxxxg = (LinearLayout) contentView.findViewById(R.id.linearlayout_dwxxxg);
        llo_dwxxxg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EnterpriseBasicInfo.class);
                startActivity(intent);
            }
        });
        llo_dwxxrz = (LinearLayout) contentView.findViewById(R.id.linearlayout_dwxxrz);
        llo_dwxxrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same pattern as the message-board entry, clearing the dwrzts
                // flag before it opens the enterprise details.
                QuHDDwrz();
                Intent intent = new Intent(getActivity(), EnterpriseDetailMessageActivity.class);
                startActivity(intent);
            }
        });
        llo_qiandao = contentView.findViewById(R.id.llo_qiandao);
        llo_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckInActivity.class);
                // The name is taken from the TextView rather than the name field;
                // TextUtils.isEmpty treats null as empty, so the head extra is left out until
                // imgurl holds text.
                intent.putExtra(USER_NAME, tv_name.getText().toString());
                if (!TextUtils.isEmpty(imgurl)) {
                    intent.putExtra(USER_HEAD, imgurl);
                }
                startActivity(intent);
            }
        });

        tv_qiandao = contentView.findViewById(R.id.tv_qiandao);
        iv_qiandao = contentView.findViewById(R.id.iv_qiandao);
        iv_zuanjifen = contentView.findViewById(R.id.iv_zjf);

        // my_job is looked up only to attach this handler, which opens H5Activity with a fixed
        // page address under the url key.
        contentView.findViewById(R.id.my_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, H5Activity.class);
                String url="https://portal.example/zpdt/dwappqd/#/pages/add-info";
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

    }


    // 删除提示
    private void QuHDLyb() {
        // Posts tszd = lybts, the same flag name that requestHttpHD reads for the message-board
        // dot.
        String url = URLConfig.BASE_URL + "xx/xx/qxtsSc";
        RequestParams params = new RequestParams(url);
        params.addParameter("tszd", "lybts");
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jo = (JSONObject) msg.obj;
                Log.i("success_result", jo.toString());
            }
        };
        // The reply is only logged; nothing is checked, and the views are not updated.
        nu.sendPost(handler, params, getActivity());

    }

    /**
     * Same as QuHDLyb, but tszd names dwrzts, the flag behind hd_dwrz.
     */
    private void QuHDDwrz() {
        String url = URLConfig.BASE_URL + "xx/xx/qxtsSc";
        RequestParams params = new RequestParams(url);
        params.addParameter("tszd", "dwrzts");
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject jo = (JSONObject) msg.obj;
                Log.i("success_result", jo.toString());
            }
        };
        // As in QuHDLyb, the reply is only logged, and hd_dwrz is refreshed only by a later
        // requestHttpHD call.
        nu.sendPost(handler, params, getActivity());

    }


}//end Class
