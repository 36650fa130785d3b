/*
 * Shows the final step of a registration: a notes text chosen by the review status, a button back
 * to the previous step, and a submit button that posts the registration. The status and the note
 * texts come from MyString's static getters. rchd_id arrives in the launching intent and is sent
 * with the request. The isOnline extra picks which earlier screen the previous-step button opens.
 * The server reply comes back to a Handler created in submit.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class TJJZActivity extends BaseAppCompatActivity {
    private Button bt_submit, bt_syb;
    private TextView tv_chxx;
    /**
     * Read once when the instance is constructed, before onCreate, so the switch below sees
     * MyString's status as it was at that moment.
     */
    private String shzt = MyString.getShzt();
    private NetUtil nu = NetUtil.getNetUtil();
    private Context mContext = this;
    private String rchd_id;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjjz_zph);
        // Null when the extra is absent; it is forwarded unchanged to the other screens and into
        // the request body.
        rchd_id = getIntent().getStringExtra("rchd_id");
        bt_submit = (Button) findViewById(R.id.bt_submit);
        tv_chxx = findViewById(R.id.tv_chxx);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_syb = (Button) findViewById(R.id.bt_xgzw);
        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag defaults to false, so a launch without it goes to BaoMingActivity.
                // Online registrations return to the web preview with isOnline set again, so that
                // screen can route back here.
                if (getIntent().getBooleanExtra("isOnline", false)) {
                    Intent intent = new Intent(mContext, TJJZWebActivity.class);
                    intent.putExtra("rchd_id", rchd_id);
                    intent.putExtra("isOnline", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BaoMingActivity.class);
                    intent.putExtra("rchd_id", rchd_id);
                    startActivity(intent);
                }

            }
        });

        // Only the four listed values change the text; any other value keeps the layout's own
        // text. For example "30" shows the approval prefix followed by MyString.getChxz() parsed
        // as HTML, while "40" appends the rejection reason as plain text.
        switch (shzt) {
            case "":
                tv_chxx.setText("1.审核通过后，单位基本资料，招聘职位将不可更改！\n\n2.申请后，乘车方式不能更改\n\n3.审核通过后，如当天未能到场参会，将影响单位信誉值，请慎重！");
                break;
            case "20":
                tv_chxx.setText("已成功提交报名，请耐心等待审核！");
                break;
            case "30":
                String approvalHtml = "您的报名已审核通过，以下是参会须知：" + MyString.getChxz();
                tv_chxx.setText(Html.fromHtml(approvalHtml));
                break;
            case "40":
                tv_chxx.setText("您的报名未通过，以下是未通过原因：" + MyString.getWtgyy());
                break;
        }

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/rchdBmNew");
        rp.addBodyParameter("rchd_id", rchd_id);
        // The no-argument Handler binds to the looper of the thread calling submit, which here is
        // the main thread via the click listener, so handleMessage may update views and show
        // toasts.
        Handler mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                Log.i("success_result", jobj.toString());
                // The reply is checked in three layers: state "success", then returnCode "1", then
                // returnData.executeResult "1". optString gives an empty string for a missing key,
                // so an absent field falls to a failure branch instead of throwing. Example:
                // {state:success, returnCode:1, returnData:{executeResult:1, message:m}} toasts m
                // and opens MainActivity.
                if (jobj.optString("state").equalsIgnoreCase("success")) {
                    if (jobj.optString("returnCode").equalsIgnoreCase("1")) {

                        try {
                            JSONObject jsondata = jobj.getJSONObject("returnData");
                            if (jsondata.optString("executeResult").equalsIgnoreCase("1")) {
                                ToastUtils.showToast(mContext,jsondata.optString("message"));
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(mContext,jsondata.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, jobj.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            ;
        };
        nu.sendPost(mHandler, rp, mContext);
    }
}
