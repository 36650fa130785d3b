/*
 * Shows a commitment page for the registration identified by the rchd_id extra, with three header
 * texts taken from MyString's static getters. The user must tick a consent checkbox before the
 * submit button sends the booking. submit disables the button and posts the id. When the reply
 * reaches the main-thread Handler, it enables the button again, checks the reply in layers and
 * opens MainActivity on success. The previous-step button reopens BaoMingZphActivity with the same
 * id.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class TJJZZphActivity extends BaseAppCompatActivity {
    private Button bt_submit, bt_syb;
    private CheckBox cb_gou;
    private TextView tv_chxx, tv_zphbt, tv_zphrq, tv_zw;
    private NetUtil nu = NetUtil.getNetUtil();
    private Context mContext = this;
    private String rchd_id;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tjjz);
        rchd_id = getIntent().getStringExtra("rchd_id");
        bt_submit = (Button) findViewById(R.id.bt_submit);
        tv_chxx = (TextView) findViewById(R.id.tv_chxx);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_zphbt = (TextView) findViewById(R.id.tv_zphbt);
        tv_zphbt.setText(MyString.getZphbt());
        tv_zphrq = (TextView) findViewById(R.id.tv_zphrq);
        tv_zphrq.setText(MyString.getZphrq());
        tv_zw = findViewById(R.id.tv_zphzw);
        tv_zw.setText(MyString.getXzbh());
        cb_gou = findViewById(R.id.cb_zph);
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
                Intent intent = new Intent(mContext, BaoMingZphActivity.class);
                intent.putExtra("rchd_id", rchd_id);
                startActivity(intent);

            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box only shows a reminder toast; no request is sent until the user
                // ticks it.
                if (cb_gou.isChecked()) {
                    submit();
                } else {
                    ToastUtils.showToast(mContext,"请仔细阅读本承诺书，同意并遵守以上规定");
                }
            }
        });
    }

    private void submit() {
        // Disabling the button before the request blocks repeat taps while a booking is in flight.
        // The handler enables it again on any reply, whether it succeeds or not.
        bt_submit.setEnabled(false);
        bt_submit.setClickable(false);
        RequestParams rp = new RequestParams(URLConfig.BASE_URL + "zph/zph/ydzwBc");
        // The id received as rchd_id is sent under the key zph_id for this endpoint.
        rp.addBodyParameter("zph_id", rchd_id);
        Handler mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                JSONObject jobj = (JSONObject) msg.obj;
                // The button is enabled again before the reply is parsed, so a failed submission
                // can be retried. If no message ever arrives, the button stays disabled.
                bt_submit.setEnabled(true);
                bt_submit.setClickable(true);
                Log.i("success_result", jobj.toString());
                // Three checks in order: state "success", returnCode "1", then
                // returnData.executeResult "1", which leads to MainActivity. Each failing level
                // shows its own text: the server's message, its returnMsg, or a generic
                // network-error toast.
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
