/*
 * Shows the company's certification status, fetched again from the server each time the screen
 * resumes. The status code "spzt" picks the icon and the message. It also sets what the right
 * action-bar button does: it either opens IdentificationMessageActivity or just shows an "approval
 * in progress" toast. The left button asks for confirmation and then logs out through a GET
 * request. On success, logout finishes the screen, broadcasts MyConstants.EXIT_LOGIN, clears the
 * saved password and auto-login flag, and opens LoginActivity. The flag isFirstCome turns false at
 * the first onStop. From then on, an unrecognised status shows "submitted, awaiting approval"
 * instead of the registration message.
 */
package com.galvefen.moible.gyrc_ee.activity.companymessage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.MyConstants;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.login.LoginActivity;
import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;
import com.galvefen.moible.gyrc_ee.bean.EnterpriseDetailMessageBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 认证
 */
public class CompanyIdentificationActivity extends BaseAppCompatActivity {

    @BindView(R.id.img_check_state)
    ImageView imgCheckState;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.textview_actionbar_title)
    TextView textviewActionbarTitle;
    @BindView(R.id.textview_actionbar_right)
    TextView textviewActionbarRight;
    @BindView(R.id.textview_actionbar_left)
    TextView textviewActionbarLeft;

    /**
     * Every request here goes through netUtil.sendGet, and the handlers below read the response as
     * a JSONObject from msg.obj.
     */
    private NetUtil netUtil = NetUtil.getNetUtil();
    /**
     * Time of the last back press that showed the "press again" toast. It starts at 0, so the
     * first press always gives a difference far above 2000 ms and shows the toast.
     */
    private long mExitTime = 0;
    /**
     * True until the activity is first stopped. It only affects the default status branch of
     * initViewsData.
     */
    private boolean isFirstCome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_identification);
        ButterKnife.bind(this);

        // This first right-button listener always opens the certification form. initViewsData
        // replaces it for statuses "10", "20", "40" and unknown ones, but not for "30".
        textviewActionbarTitle.setText("单位详情");
        textviewActionbarRight.setText("认证");
        textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CompanyIdentificationActivity.this, IdentificationMessageActivity.class));
            }
        });

        textviewActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has no listener, so "取消" only dismisses the dialog. The
                // positive button starts logout.
                new AlertDialog.Builder(CompanyIdentificationActivity.this)
                        .setTitle("提示：")
                        .setMessage("是否退出当前账号")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }

            private void logout() {
                final RequestParams requestParams = new RequestParams("http://" + URLConfig.IP + "/tyzx/logout/qtLogout");
                // The progress dialog is shown before the request is sent. The handler dismisses
                // it on both the success and the failure branch.
                final ProgressDialog dialog = ProgressDialog.show(CompanyIdentificationActivity.this, "温馨提示", "正在加载");
                // The handler is created on the UI thread inside a click callback, so
                // handleMessage runs on the main thread and can touch views and start activities.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        // The top-level "state" only says whether the call itself succeeded. The
                        // logout outcome is in returnData: executeResult "1" means logged out, and
                        // anything else shows returnData.message as a toast.
                        if (jsonObject.optString("state").equalsIgnoreCase("success")) {
                            dialog.dismiss();
                            try {
                                // get throws JSONException when "returnData" is missing. The catch
                                // only prints it, and the dialog has already been dismissed by
                                // then.
                                JSONObject returnData = (JSONObject) jsonObject.get("returnData");
                                String executeResult = returnData.optString("executeResult");
                                String messageBox = returnData.optString("message");
                                if (executeResult.equalsIgnoreCase("1")) {
                                    // After finishing this screen, the app broadcasts EXIT_LOGIN
                                    // and then resets the stored "passWord" to "" and
                                    // "isAutoLogin" to false. Only after that does it open the
                                    // login screen.
                                    finish();
                                    sendBroadcast(new Intent(MyConstants.EXIT_LOGIN));
                                    SpUtils.putString(CompanyIdentificationActivity.this, "passWord", "");
                                    SpUtils.putBoolean(CompanyIdentificationActivity.this, "isAutoLogin", false);
                                    startActivity(new Intent(CompanyIdentificationActivity.this, LoginActivity.class));
                                } else {
                                    Toast.makeText(CompanyIdentificationActivity.this, messageBox, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(CompanyIdentificationActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }
                };
                netUtil.sendGet(handler, requestParams, CompanyIdentificationActivity.this);
            }
        });
    }

    /**
     * Queries the certification state for the company id "dwxx_id" read from SpUtils. Because
     * onResume calls it, the status refreshes each time the user comes back, for example after
     * leaving the certification form.
     */
    private void requestNetData() {
        RequestParams requestParams = new RequestParams(URLConfig.BASE_URL + "dwxx/dwxx/dwrzCx");
        requestParams.addBodyParameter("dwxx_id", SpUtils.getString(this, "dwxx_id"));
        // The callback returns false, so the message is still passed on to the Handler's own
        // handleMessage.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                JSONObject jsonObject = (JSONObject) msg.obj;
                // On returnCode 1, the whole response is mapped by Gson onto
                // EnterpriseDetailMessageBean and rendered.
                if (jsonObject.optInt("returnCode") == 1) {
                    EnterpriseDetailMessageBean enterpriseDetailMessageBean = GsonUtils.fromJson(jsonObject.toString(), EnterpriseDetailMessageBean.class);
                    //解析获取到的数据
                    initViewsData(enterpriseDetailMessageBean);
                }
                // Any code other than 1 and -2 shows the server's returnMsg; for example,
                // returnCode 0 shows a toast. Code -2 is silent, and code 1 has already been
                // rendered above.
                if (jsonObject.optInt("returnCode") != -2 && jsonObject.optInt("returnCode") != 1) {
                    Toast.makeText(CompanyIdentificationActivity.this, jsonObject.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        netUtil.sendGet(handler, requestParams, this);
    }

    /**
     * 解析服务器返回的数据并展示到界面上
     *
     * @param enterpriseDetailMessageBean
     */
    private void initViewsData(EnterpriseDetailMessageBean enterpriseDetailMessageBean) {
        // The status string spzt on the company record drives every branch below, and sprq is the
        // date shown in each message.
        EnterpriseDetailMessageBean.ReturnDataBean.DwxxBean dwxx = enterpriseDetailMessageBean.getReturnData().getDwxx();
        Log.e("aaaaaaaaaaaaaa", dwxx.getSpzt() + "\t" + isFirstCome);
        // "10" and "20" share a case label and are split again inside the case. "30" shows the
        // approval text and the annual-review date nssj, and "40" adds the rejection reason spbz.
        switch (dwxx.getSpzt()) {
            case "10":
            case "20":
                // "10" shows the registration-success text and keeps the form reachable. "20"
                // shows "submitted, awaiting approval" and makes the button only show a toast.
                if (enterpriseDetailMessageBean.getReturnData().getDwxx().getSpzt().equals("10")) {
                    imgCheckState.setImageResource(R.mipmap.sh);
                    tvCheckInfo.setText("恭喜您，" + dwxx.getSprq() + "注册成功，为了您能尽快招聘，请提交单位资料进行认证。");
                    textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(CompanyIdentificationActivity.this, IdentificationMessageActivity.class));
                        }
                    });
                } else {
                    imgCheckState.setImageResource(R.mipmap.sh);
                    tvCheckInfo.setText(dwxx.getSprq() + "已提交认证信息，请等待审批。");
                    textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast(CompanyIdentificationActivity.this, "认证审批中…");
                        }
                    });
                }
                break;
            // This branch does not set a listener, so the right button keeps whichever listener
            // was last set, from onCreate or an earlier response.
            case "30":
                //认证通过
                imgCheckState.setImageResource(R.mipmap.rz);
                tvCheckInfo.setText(dwxx.getSprq() + "审批通过。" + " 年审到期时间：" + dwxx.getNssj());
                break;
            case "40":
                //认证未通过

                imgCheckState.setImageResource(R.mipmap.wtg);
                // A rejected company can reopen the certification form to submit again.
                tvCheckInfo.setText(dwxx.getSprq() + "审批拒绝。 年审到期时间：" + dwxx.getNssj() + "\n拒绝原因：" + dwxx.getSpbz());
                textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CompanyIdentificationActivity.this, IdentificationMessageActivity.class));
                    }
                });
                break;
            // For any other status, isFirstCome decides which text to show. On the first display
            // it is the registration text with the form reachable. After the activity has been
            // stopped once, for example by opening the form and returning, it is the
            // awaiting-approval text with a toast-only button.
            default:
                if (isFirstCome) {
                    imgCheckState.setImageResource(R.mipmap.sh);
                    tvCheckInfo.setText("恭喜您，" + dwxx.getSprq() + "注册成功，为了您能尽快招聘，请提交单位资料进行认证。");
                    textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(CompanyIdentificationActivity.this, IdentificationMessageActivity.class));
                        }
                    });
                } else {
                    imgCheckState.setImageResource(R.mipmap.sh);
                    tvCheckInfo.setText(dwxx.getSprq() + "已提交认证信息，请等待审批。");
                    textviewActionbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast(CompanyIdentificationActivity.this, "认证审批中…");
                        }
                    });
                }
        }
    }

    @Override
    public void onBackPressed() {
        // The double-press rule applies only when SplashActivity.verifyCode is -3. With mExitTime
        // at 10000, a press at 11500 gives 1500 ≤ 2000 and opens MainActivity. A press at 12500
        // gives 2500, which shows the toast again and resets mExitTime. In every other case, back
        // behaves normally.
        if (SplashActivity.verifyCode == -3) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                startActivity(new Intent(CompanyIdentificationActivity.this, MainActivity.class));
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared here rather than in onPause, so only a screen that has been fully hidden counts
        // as a return visit in initViewsData.
        isFirstCome = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestNetData();
    }
}
