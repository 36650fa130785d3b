/*
 * Daily check-in screen. It shows the name and avatar passed in as extras, then getState reads
 * today's check-in flag and the points total from syCx. The button calls checkIn, which posts to
 * qdBc. On success it calls getState again, so the points and the button come from the server and
 * are not updated locally. showState is the only place that sets the button's text and enabled
 * state.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.fragment.bottom.BottomFragment5;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 每日签到：显示今天是否已签到和积分，未签到时可签到一次
 */
public class CheckInActivity extends BaseAppCompatActivity {

    private Context mContext = this;
    private NetUtil nu = NetUtil.getNetUtil();
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right, tv_actionbar_title;
    private ImageView iv_head;
    private TextView tv_name, tv_jf;
    private Button bt_qd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        initactionbar();
        iv_head = findViewById(R.id.imageview_checkin_head);
        tv_name = findViewById(R.id.textview_checkin_name);
        tv_jf = findViewById(R.id.textview_checkin_jf);
        bt_qd = findViewById(R.id.button_checkin);
        // Name and avatar come from extras keyed by BottomFragment5 constants. An empty or missing
        // avatar URL skips image loading, and the layout's own image stays.
        tv_name.setText(getIntent().getStringExtra(BottomFragment5.USER_NAME));
        String head = getIntent().getStringExtra(BottomFragment5.USER_HEAD);
        if (!TextUtils.isEmpty(head)) {
            NetUtil.setNetCircleImage(iv_head, head, true);
        }
        bt_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIn();
            }
        });
        // The button keeps its layout text and enabled state until this first response reaches
        // showState.
        getState();
    }

    /**
     * 签到状态和积分（与"我的"页面同一接口）
     */
    private void getState() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/syCx");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                if (result.optString("state").equalsIgnoreCase("success")) {
                    JSONObject returnData = result.optJSONObject("returnData");
                    // A success without returnData leaves the points text and the button
                    // unchanged.
                    if (returnData == null) {
                        return;
                    }
                    JSONObject sydwxx = returnData.optJSONObject("sydwxx");
                    if (sydwxx != null) {
                        // Shows the label followed by jfzs as returned, e.g. jfzs "120" gives
                        // "当前积分：120". A missing sydwxx keeps the previous text.
                        tv_jf.setText("当前积分：" + sydwxx.optString("jfzs"));
                    }
                    // Only sfqd "1" (compared case-insensitively) counts as checked in. Any other
                    // value, including a missing field, enables the button.
                    showState(returnData.optString("sfqd").equalsIgnoreCase("1"));
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params, mContext);
    }

    private void checkIn() {
        // Sent as a POST with no body parameters.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/qdBc");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject result = (JSONObject) msg.obj;
                if (result.optString("state").equalsIgnoreCase("success")) {
                    JSONObject returnData = result.optJSONObject("returnData");
                    // The same success rule as getState's callers use elsewhere: state success and
                    // executeResult "1". Otherwise the toast shows returnData.message, or
                    // returnMsg when returnData is missing.
                    if (returnData != null && returnData.optString("executeResult").equalsIgnoreCase("1")) {
                        ToastUtils.showToast(mContext, "签到成功");
                        // Re-reading the state from the server disables the button once sfqd comes
                        // back as "1" and refreshes the points.
                        getState();
                    } else {
                        ToastUtils.showToast(mContext, returnData == null ? result.optString("returnMsg") : returnData.optString("message"));
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendPost(handler, params, mContext);
    }

    /**
     * true shows 今日已签到 and disables the button so it cannot be pressed again. false restores 签到
     * and re-enables it.
     */
    private void showState(boolean isQiandao) {
        if (isQiandao) {
            bt_qd.setText("今日已签到");
            bt_qd.setEnabled(false);
        } else {
            bt_qd.setText("签到");
            bt_qd.setEnabled(true);
        }
    }

    private void initactionbar() {
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);
        tv_actionbar_title.setText("每日签到");
        // This screen has no right-side action, so that slot is hidden.
        tv_actionbar_right.setVisibility(View.GONE);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
