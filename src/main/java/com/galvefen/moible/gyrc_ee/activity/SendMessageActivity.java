/*
 * Lets the user write a text message and send it to a phone number passed in the starting intent.
 * On creation it fetches the account's remaining message count (dxts) and points balance (jfzs)
 * from the server. sendMessage checks the input and shows a confirmation naming which of the two
 * will be charged. send posts the number and text and reports the result. Both network replies
 * arrive through Handlers created on the UI thread, so their callbacks update fields and views
 * directly.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.customview.CommonDialogFragment;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 *短信发送页面
 *
 */
public class SendMessageActivity extends BaseAppCompatActivity{
    private Context mContext = this;
    private ImageView mIVBack;
    private TextView mTVSendInfo;
    private EditText mETMsgContent;
    /**
     * Set from the intent in getPreviousActivityData; it becomes null when the extra is absent,
     * and sendMessage refuses to send while it is null or empty.
     */
    private String phoneNumber = "";
    private TextView tv_sum;
    private NetUtil nu = NetUtil.getNetUtil();
    private Button btn_cancel;
    private Button btn_sendInfo;
    /**
     * Remaining message count as a string; it stays "0" until QueryResumeDots succeeds, so a
     * confirmation shown before that reply quotes the points charge.
     */
    private String dxts = "0";
    /**
     * Points balance quoted in the confirmation when no message units are left.
     */
    private String jfzs = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        initView();
        QueryResumeDots();
        getPreviousActivityData();
        initEvent();
    }

    private void initEvent() {
        mTVSendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        mIVBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mETMsgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 128: with 20 characters typed the label reads 还可以输入108字.
                tv_sum.setText("还可以输入" + (128 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_sendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the balance query with no parameters; on failure the server's msg is toasted and dxts
     * and jfzs keep their earlier values.
     */
    private void QueryResumeDots() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/syCx");
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result",obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")){
                    try {
                        JSONObject returnData = obj.getJSONObject("returnData");
                        JSONObject sydwxx = returnData.getJSONObject("sydwxx");
                        // optString returns "" when a key is missing. sendMessage
                        // then treats an empty dxts as no message units left.
                        jfzs = sydwxx.optString("jfzs");
                        dxts = sydwxx.optString("dxts");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(mContext,obj.optString("msg"),Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler,params,mContext);
    }

    private void sendMessage() {
        // The content is checked before the number, so an empty message is reported first.
        if(TextUtils.isEmpty(mETMsgContent.getText().toString())){
            Toast.makeText(mContext,"短信内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(phoneNumber)){
            Toast.makeText(mContext,"手机号码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        String content;
        // A positive dxts selects the charge of one message unit; otherwise the charge shown is 10
        // points. For example, dxts "3" quotes 1 unit with 3 left, while dxts "0" or "" quotes 10
        // points and the jfzs balance.
        if (!TextUtils.isEmpty(dxts) && Integer.parseInt(dxts) > 0){
            content = "发送短信将消耗"+1+"个短信条数\n您剩余的短信条数为 "+dxts;
        } else {
            content = "发送短信将消耗"+10+"个积分点数\n您剩余的点数为 "+jfzs;
        }

        // Nothing is sent until the positive button calls send; the negative button only closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示：")
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void send() {
        // The progress dialog is dismissed at the start of both reply branches, before any JSON is
        // read.
        final ProgressDialog dialog = ProgressDialog.show(mContext,"温馨提示","正在发送中");
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "rc/rcss/fsdxBc");
        params.addBodyParameter("sjh",phoneNumber);
        params.addBodyParameter("dxnr",mETMsgContent.getText().toString());
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                JSONObject obj = (JSONObject) msg.obj;
                Log.i("success_result",obj.toString());
                if (obj.optString("state").equalsIgnoreCase("success")){
                    dialog.dismiss();
                    try {
                        JSONObject returnData = obj.getJSONObject("returnData");
                        // executeResult "1" shows the success dialog. Any other value toasts
                        // returnData's message and keeps the screen open, so the user can edit the
                        // text and retry.
                        if (returnData.getString("executeResult").equalsIgnoreCase("1")){
                            final CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance("1");

                            commonDialogFragment.setResult("").setResultDetails("发送短信成功！").setRightButtonStr("确认");
                            commonDialogFragment.show(getSupportFragmentManager(),"通用");
                            // The right button dismisses the dialog and then closes the screen;
                            // the left button only dismisses it.
                            commonDialogFragment.setOnButtonClickListener(new CommonDialogFragment.OnButtonClickListener() {
                                @Override
                                public void onLeftButtonClick(View view) {
                                    commonDialogFragment.dismiss();
                                }

                                @Override
                                public void onRightButtonClick(View view) {
                                    commonDialogFragment.dismiss();
                                    finish();
                                }
                            });
                        }else {
                            Toast.makeText(mContext,returnData.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    dialog.dismiss();
                    try {
                        // getString throws when msg is absent; in that case no toast appears and
                        // the exception is only printed.
                        Toast.makeText(mContext,obj.getString("msg"),Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        nu.sendPost(handler,params,mContext);
    }

    private void initView() {
        mIVBack = findViewById(R.id.iv_sendMessage_back);
        mTVSendInfo = findViewById(R.id.textView_sendInfo);
        mETMsgContent = findViewById(R.id.et_msgContent);
        // The top-bar send text is hidden here, so btn_sendInfo is the visible send control even
        // though both call sendMessage.
        mTVSendInfo.setVisibility(View.GONE);
        tv_sum = findViewById(R.id.tv_sum);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_sendInfo = findViewById(R.id.btn_sendInfo);
    }

    /***
     * 获取上个Activity传过来的数据
     */
    public void getPreviousActivityData(){
        // getStringExtra returns null when the caller supplied no phoneNumber extra.
        phoneNumber = getIntent().getStringExtra("phoneNumber"); //获取数据
    }
}
