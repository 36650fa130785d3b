/*
 * Lets the user enter a handler's name and phone for the fair whose id arrives as the "rchd_id"
 * Intent extra, and saves them by posting to zph/zph/chxxztBc. onCreate sets the labels from
 * MyString, wires the buttons and calls search(), which prefills both text fields from
 * zph/zph/jbrjbrsjCx. When chxxzt is "1" the button reads "下一步", but at click time it still posts
 * when shzt is empty or "40". Otherwise it opens TJJZZphActivity without posting. Both a
 * successful post and the skip open TJJZZphActivity with the same id.
 */
package com.galvefen.moible.gyrc_ee.activity.handsome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.bean.zph.SearchJbr;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class BaoMingZphActivity extends BaseAppCompatActivity {

    private NetUtil nu = NetUtil.getNetUtil();
    private Context mContext = this;
    private SearchJbr searchbean;
    /**
     * Read once in onCreate; only "1" changes the button label and allows the skip on click.
     */
    private String chxxzt;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.llo_sfcc)
    LinearLayout llo_sfcc;

    @BindView(R.id.bt_submit)
    Button bi_tj;

    @BindView(R.id.tv_zw)
    TextView tv_zw;

    @BindView(R.id.et_lxdh)
    EditText et_lxdh;

    @BindView(R.id.et_lxr)
    EditText et_lxr;

    private Button bt_syb;

    private String rchd_id;

    /**
     * Filled from the search response, and stays "" when the response has no jbrxx.
     */
    private String dd_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_ming_zph);
        ButterKnife.bind(this);


        chxxzt = MyString.getChxxzt();
        // Unlike the label, the click handler below also checks shzt, so a "下一步" button can still
        // post when shzt is empty or "40".
        if (chxxzt.equalsIgnoreCase("1")) {
            bi_tj.setText("下一步");
        }

        // Shows MyString.getXzbh() as read when the screen opens; it is not refreshed later.
        tv_zw.setText(MyString.getXzbh()); //设置当前值

        // The Intent reads rchd_id at click time, so assigning it below still reaches
        // TJJZZphWebActivity.
        bt_syb = (Button) findViewById(R.id.bt_xgzw);
        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,TJJZZphWebActivity.class);
                intent.putExtra("rchd_id",rchd_id);
                startActivity(intent);
            }
        });

        // Must be set before any click, since submit() sends it as zph_id.
        rchd_id = getIntent().getStringExtra("rchd_id");

        ExpandUtil.expandTouchRegion(iv_back, 140);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        bi_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //审核状态为空或为40时重新提交，否则直接进入下一步
                if (chxxzt.equalsIgnoreCase("1")) {
                    String shzt = MyString.getShzt();
                    // The empty test comes first, so equalsIgnoreCase is reached only for a
                    // non-empty shzt.
                    if (TextUtils.isEmpty(shzt) || shzt.equalsIgnoreCase("40")) {
                        submit();
                    } else {
                        Intent intent = new Intent(mContext, TJJZZphActivity.class);
                        intent.putExtra("rchd_id", rchd_id);
                        startActivity(intent);
                    }
                } else {
                    submit();
                }

            }
        });
        search();

    }

    /**
     * Checks name, then phone, then phone length, and stops at the first failure with a toast.
     */
    private void submit() {
        String lxr = et_lxr.getText().toString().trim();
        String lxrsjh = et_lxdh.getText().toString().trim();

        if (TextUtils.isEmpty(lxr)) {
            ToastUtils.showToast(mContext, "请输入经办人");
            return;
        }

        if (TextUtils.isEmpty(lxrsjh)) {
            ToastUtils.showToast(mContext, "请输入经办人电话");
            return;
        }

        // Only the length is checked: a 12-character entry is rejected, and any 11 characters
        // pass.
        if (lxrsjh.length() != 11) {
            ToastUtils.showToast(mContext, "经办人手机格式不正确！");
            return;
        }

        // The fair id travels as zph_id, and the two trimmed fields travel as jbr and jbrsj.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "zph/zph/chxxztBc");

        params.addBodyParameter("zph_id", rchd_id);
        params.addBodyParameter("jbr", lxr);
        params.addBodyParameter("jbrsj", lxrsjh);

        // Same response chain as the other form: success, then returnCode "1", then executeResult
        // "1" navigates, and each failed step shows its own toast.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject res = (JSONObject) msg.obj;
                Log.i("success_result", res.toString());
                if (res.optString("state").equalsIgnoreCase("success")) {  //判断网络请求是否成功
                    if (res.optString("returnCode").equalsIgnoreCase("1")) {
                        try {
                            JSONObject r = res.getJSONObject("returnData");
                            if (r.optString("executeResult").equalsIgnoreCase("1")) {
                                Intent intent = new Intent(mContext, TJJZZphActivity.class);
                                intent.putExtra("rchd_id", rchd_id);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(mContext, r.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, res.optString("returnMsg"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };

        nu.sendPost(handler, params, mContext);
    }


    /**
     * The request carries no parameters, not even rchd_id.
     */
    private void search() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "zph/zph/jbrjbrsjCx");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject res = (JSONObject) msg.obj;
                Log.i("success_result", res.toString());
                if (res.optString("state").equalsIgnoreCase("success")) {  //判断网络请求是否成功

                    Gson gson = new Gson();
                    searchbean = gson.fromJson(res.toString(), SearchJbr.class);
                    SearchJbr.ReturnDataBean returnData = searchbean.getReturnData();
                    SearchJbr.ReturnDataBean.JbrxxBean jbrxx = returnData == null ? null : returnData.getJbrxx();
                    // With no jbrxx, both text fields keep whatever they held before.
                    if (jbrxx != null) {
                        dd_id = jbrxx.getDd_id();
                        et_lxr.setText(jbrxx.getJbr());
                        et_lxdh.setText(jbrxx.getJbrsjh());
                    }

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params, mContext);
    }
}
