/*
 * Shows a four-row message list in which each row opens a different screen. onCreate stores the
 * context, and onCreateView inflates the layout, finds the ListView and wires the row clicks.
 * Every onResume then reloads the data: a progress dialog appears and NetUtil.sendGet passes the
 * JSON reply to a main-thread Handler. That handler either rebuilds the list from the reply or
 * shows the server's message. The ListView field is set in onCreateView, which runs before
 * onResume, so it is ready before any reply is handled.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.FieldJobManagementActivity;
import com.galvefen.moible.gyrc_ee.activity.OrderNotifyActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeBoughtActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeNewActivity;
import com.galvefen.moible.gyrc_ee.adapter.MessageAdapterOld;
import com.galvefen.moible.gyrc_ee.bean.MessageListBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 消息界面
 */
public class MessageFragmentOld extends Fragment {

    private Context mContext = null;
    private ListView mListView;
    private MessageAdapterOld mMessageAdapter;
    private Integer[] mTitleIconArray = { R.mipmap.icon_jianli,
            R.mipmap.icon_goumai, R.mipmap.icon_dingdan, R.mipmap.icon_xianchangzhaopin};

    private NetUtil nu = NetUtil.getNetUtil();

    private List<MessageListBean> mList = new ArrayList<>();
    private MessageListBean msgBean;

    /**
     * The stored context is used later for the request, the progress dialog, the toast, the
     * adapter and the Intents built for row taps.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        initView(view);
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because the load runs here rather than in onCreateView, the list refreshes each time the
        // fragment returns to the foreground, for example after coming back from a screen opened
        // by a row.
        initData();
    }

    private void initEvent() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows are matched only by position: 0 opens new resumes, 1 bought resumes, 2
                // order notices and 3 on-site recruitment management; any other position does
                // nothing.
                switch (position){
                    case 0:
                        //根据id获取提示textview
                        TextView tv_item_tips = (TextView) view.findViewById(R.id.tv_item_msg_tips);
                        Intent ntj = new Intent(mContext, ResumeNewActivity.class);
                        startActivity(ntj);
                        // The badge is hidden on the tapped row's view right after launch; the
                        // next onResume reload creates a new adapter that rebinds the rows.
                        tv_item_tips.setVisibility(View.GONE);
                        tv_item_tips.setText("");
                        break;
                    case 1:
                        Intent gmj = new Intent(mContext, ResumeBoughtActivity.class);
                        startActivity(gmj);
                        break;
                    case 2:
                        //派发的订单通知
                        Intent pfdd = new Intent(mContext, OrderNotifyActivity.class);
                        startActivity(pfdd);
                        break;
                    case 3:
                        //我发布的现场招聘
                        Intent wfb = new Intent(mContext, FieldJobManagementActivity.class);
                        startActivity(wfb);
                        break;
                }
            }

        });

    }

    private void initData() {
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "xx/xx/xxlbCx");

        // The dialog is captured by the handler below and dismissed on both branches, so it stays
        // open until a reply reaches the handler.
        ProgressDialog mProgressDialog = ProgressDialog.show(mContext,"温馨提示","正在加载请稍后。。。");
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is cast straight to JSONObject, so the handler depends on NetUtil
                // placing the parsed reply there.
                JSONObject json = (JSONObject) msg.obj;
                Log.i("success_result---", json.toString());
                // Success is decided by the "state" field, compared case-insensitively; a missing
                // field gives an empty string and falls to the error branch, which toasts the
                // "msg" field.
                if (json.optString("state").equalsIgnoreCase("success")) {
                    mProgressDialog.dismiss();
                    // The whole reply becomes one MessageListBean, and that same instance is added
                    // four times. Every row therefore gets the same data, and the row count is
                    // fixed at four whatever the reply contains.
                    msgBean = jsonStringConvertToList(json.toString());
                    mList.clear();
                    for (int i=0;i<4;i++){
                        mList.add(msgBean);
                    }
                    // Each successful load builds a new adapter instead of updating the old one;
                    // clearing mList first keeps the list at exactly four entries across reloads.
                    mMessageAdapter = new MessageAdapterOld(mContext, mList);
                    mListView.setAdapter(mMessageAdapter);
                }else{
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, json.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        };
        nu.sendGet(handler, params,mContext);
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.list_message);

    }

    /**
     * Despite the name, this returns a single MessageListBean that Gson parses from the whole JSON
     * string; the TypeToken resolves to that plain class type.
     */
    public MessageListBean jsonStringConvertToList( String jsonStr) {
        Gson gson = new Gson();
        Type listType = new TypeToken<MessageListBean>() {
        }.getType();
        MessageListBean messageListBean = gson.fromJson(jsonStr,listType);
        return messageListBean;
    }

}
