/*
 * Lets the user fill in a form for the activity whose id arrives as the "rchd_id" Intent extra,
 * and saves it by posting to rchd/rchd/chxxBc. The form has a yes/no radio group (sfcc), a count
 * group for 1 or 2 (ccrs), a contact name and an 11-character phone number. onCreate reads flags
 * from MyString, wires the listeners and then calls search(), which loads any saved record and
 * prefills the form. The radio listeners keep the sfcc and ccrs strings matched to the checked
 * buttons, including the checks that search() makes. When chxxzt is "1" and shzt is neither empty
 * nor "40", the submit button skips the post and opens TJJZActivity directly.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.bean.handsome.BaoMingSearchBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class BaoMingActivity extends BaseAppCompatActivity {

    /**
     * Both requests go through this shared helper, each with a Handler that gets the response
     * JSONObject as Message.obj.
     */
    private NetUtil nu = NetUtil.getNetUtil();
    private Context mContext = this;
    private BaoMingSearchBean searchbean;
    /**
     * Read once from MyString in onCreate; only the value "1" turns on the path where the submit
     * button may skip the post.
     */
    private String chxxzt;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.llo_ccrs)
    LinearLayout llo_ccrs;

    @BindView(R.id.llo_sfcc)
    LinearLayout llo_sfcc;

    @BindView(R.id.radiogroup_basicinfo_sfcc)
    RadioGroup rg_sfcc;

    @BindView(R.id.radiogroup_basicinfo_ccrs)
    RadioGroup rg_ccrs;

    @BindView(R.id.bt_submit)
    Button bi_tj;

    @BindView(R.id.et_lxdh)
    EditText et_lxdh;

    @BindView(R.id.et_lxr)
    EditText et_lxr;

    private Button bt_syb;

    /**
     * Replaced by MyString.getSfcc() in onCreate; any value other than "1" hides both choice rows
     * near the end of onCreate.
     */
    private String sfxssfcc = "1";
    /**
     * Defaults sent by submit() if the user never touches the radio groups and search() finds no
     * saved sfcc.
     */
    private String sfcc = "0";
    private String ccrs = "1";
    /**
     * Comes from the launching Intent; both requests and every screen opened from here carry it.
     */
    private String rchd_id;
    /**
     * Stays "" until search() returns a record, so a submit made before that response arrives
     * posts an empty hdbm_id.
     */
    private String hdbm_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_ming);
        ButterKnife.bind(this);

        sfxssfcc = MyString.getSfcc();
        chxxzt = MyString.getChxxzt();
        // getChxxzt() must not return null here, because equalsIgnoreCase is called on it.
        if (chxxzt.equalsIgnoreCase("1")) {
            //审核状态不为空且不为40时，按钮只跳转到下一步
            String shzt = MyString.getShzt();
            if (!shzt.equalsIgnoreCase("40") && !TextUtils.isEmpty(shzt)) {
                bi_tj.setText("下一步");
            }
        }

        // The Intent reads rchd_id at click time, so assigning it a few lines below still reaches
        // TJJZWebActivity.
        bt_syb = (Button) findViewById(R.id.bt_xgzw);
        bt_syb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,TJJZWebActivity.class);
                intent.putExtra("rchd_id",rchd_id);
                startActivity(intent);
            }
        });

        // This must run before search(), which posts rchd_id.
        rchd_id = getIntent().getStringExtra("rchd_id");

        ExpandUtil.expandTouchRegion(iv_back,140);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Picking "no" clears ccrs to "" and hides the count row. Picking "yes" again restores
        // ccrs from the count button that is currently checked.
        rg_sfcc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton_basicinfo_s:
                        sfcc = "1";
                        // Example: if the "2" button is still checked from earlier, ccrs becomes
                        // "2"; if nothing is checked (id -1), it falls back to "1".
                        ccrs = rg_ccrs.getCheckedRadioButtonId() == R.id.radiobutton_basicinfo2 ? "2" : "1";
                        llo_ccrs.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobutton_basicinfo_f:
                        sfcc = "0";
                        ccrs = "";
                        llo_ccrs.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Only updates ccrs; the rg_ccrs.check calls made in search() also pass through here.
        rg_ccrs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton_basicinfo1:
                        ccrs = "1";
                        break;
                    case R.id.radiobutton_basicinfo2:
                        ccrs = "2";
                        break;
                    default:
                        break;
                }
            }
        });

        bi_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //审核状态为空或为40时重新提交，否则直接进入下一步
                if (chxxzt.equalsIgnoreCase("1")) {
                    String shzt = MyString.getShzt();
                    if (shzt.equalsIgnoreCase("40") || TextUtils.isEmpty(shzt)) {
                        submit();
                    } else {
                        Intent intent = new Intent(mContext, TJJZActivity.class);
                        intent.putExtra("rchd_id", rchd_id);
                        startActivity(intent);
                    }
                } else {
                    // Any chxxzt other than "1" always posts.
                    submit();
                }
            }
        });

        // This comes after the listeners are set; it hides both rows and forces sfcc to "0" but
        // leaves ccrs at its current value.
        if (!sfxssfcc.equalsIgnoreCase("1")) {
            llo_ccrs.setVisibility(View.GONE);
            llo_sfcc.setVisibility(View.GONE);
            sfcc = "0";
        }

        // Called last so the radio listeners already exist; the checks it makes on the response
        // then update sfcc and ccrs through them.
        search();

    }

    /**
     * Checks name, then phone, then phone length, and stops at the first failure with a toast. The
     * length test only requires exactly 11 characters, so a 10-character entry is rejected and no
     * digit check is made.
     */
    private void submit() {
        String lxr = et_lxr.getText().toString().trim();
        String lxrsjh = et_lxdh.getText().toString().trim();

        if (TextUtils.isEmpty(lxr)) {
            ToastUtils.showToast(mContext, "请输入参会联系人");
            return;
        }

        if (TextUtils.isEmpty(lxrsjh)) {
            ToastUtils.showToast(mContext, "请输入参会联系人电话");
            return;
        }

        if (lxrsjh.length() != 11) {
            ToastUtils.showToast(mContext, "参会联系人手机格式不正确！");
            return;
        }

        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/chxxBc");

        params.addBodyParameter("rchd_id", rchd_id);
        params.addBodyParameter("hdbm_id", hdbm_id);
        params.addBodyParameter("sfcc", sfcc);
        params.addBodyParameter("ccrs", ccrs);
        params.addBodyParameter("lxr", lxr);
        params.addBodyParameter("lxrsjh", lxrsjh);

        // Response chain: state "success", then returnCode "1", then returnData.executeResult "1"
        // opens TJJZActivity. A failed executeResult shows its message, another returnCode shows
        // returnMsg, and any other state shows the network-error toast.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject res = (JSONObject) msg.obj;
                Log.i("success_result", res.toString());
                if (res.optString("state").equalsIgnoreCase("success")) {  //判断网络请求是否成功
                    if (res.optString("returnCode").equalsIgnoreCase("1")) {
                        try {
                            // getJSONObject throws if returnData is absent; the catch only prints
                            // the trace, so nothing is shown to the user.
                            JSONObject r = res.getJSONObject("returnData");
                            if (r.optString("executeResult").equalsIgnoreCase("1")) {
                                Intent intent = new Intent(mContext, TJJZActivity.class);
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
     * Fetches the saved record for rchd_id with a fixed first page of 10 rows, and fills the form
     * from returnData.chxx.
     */
    private void search() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rchd/rchd/chxxCx");

        params.addBodyParameter("rchd_id", rchd_id);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "10");

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject res = (JSONObject) msg.obj;
                Log.i("success_result", res.toString());
                if (res.optString("state").equalsIgnoreCase("success")) {  //判断网络请求是否成功

                    Gson gson = new Gson();
                    searchbean = gson.fromJson(res.toString(), BaoMingSearchBean.class);
                    BaoMingSearchBean.ReturnDataBean returnData = searchbean.getReturnData();
                    // If either returnData or chxx is missing, the form keeps its defaults and
                    // hdbm_id stays "".
                    BaoMingSearchBean.ReturnDataBean.ChxxBean bb = returnData == null ? null : returnData.getChxx();
                    if (bb == null) {
                        return;
                    }
                    if(!TextUtils.isEmpty(bb.getSfcc())){
                        if (bb.getSfcc().equalsIgnoreCase("1")) {
                            // Checking "yes" first sets ccrs from whatever count button is checked
                            // at that moment; the rg_ccrs.check below then corrects ccrs through
                            // its listener.
                            rg_sfcc.check(R.id.radiobutton_basicinfo_s);
                            // When sfcc is "1", ccrs must be non-null; any value other than "1"
                            // selects the "2" button.
                            if (bb.getCcrs().equalsIgnoreCase("1")) {
                                rg_ccrs.check(R.id.radiobutton_basicinfo1);
                            } else {
                                rg_ccrs.check(R.id.radiobutton_basicinfo2);
                            }
                        } else {
                            rg_sfcc.check(R.id.radiobutton_basicinfo_f);
                        }
                    }

                    et_lxr.setText(bb.getLxr());
                    et_lxdh.setText(bb.getLxrsjh());
                    // Kept so that the next submit() sends the saved record's id back.
                    hdbm_id = bb.getHdbm_id();

                } else {
                    Toast.makeText(mContext, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params, mContext);
    }
}
