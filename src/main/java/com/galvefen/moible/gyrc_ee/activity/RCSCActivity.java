/*
 * Shows the user's saved résumés ("我的收藏") in a list fetched from the server, filtered by a source
 * code that the radio group selects. onCreate sets up the action bar and radio group, creates the
 * shared list, and only then builds the adapter over that list and fires the first request. Every
 * request's Handler clears and refills that same list and then notifies the adapter. Checking a
 * radio button changes JLLY and requests again. Tapping a row opens ResumeActivity with the ids
 * stored in that row's bean.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.RCSCCXAdapter;
import com.galvefen.moible.gyrc_ee.bean.RCSCCXBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RCSCActivity extends BaseAppCompatActivity {

    private ImageView iv_actiongbar;
    //右上角
    private TextView tv_actionbar_right, tv_actionbar_title;

    private ListView lv_rcsc;
    private RCSCCXAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so refilling it in place and calling
     * notifyDataSetChanged is enough to redraw the rows; it is never replaced after onCreate.
     */
    private List<RCSCCXBean> list;
    private NetUtil nu = NetUtil.getNetUtil();
    private RadioGroup radiogroup;
    private RadioButton rb_rcss,rb_xczp,rb_tdjl,rb_rchd;

    /**
     * Current filter, sent as the "jlly" body parameter; it starts at "10", the same value the
     * rb_rcss branch sets, and the four branches set "10", "30", "20" or "40".
     */
    private String JLLY="10";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcsc);
        initactionbar();
        initRadioButton();
        // Must exist before initListView runs, because the adapter is constructed with this
        // reference and the request handler writes into it.
        list = new CopyOnWriteArrayList<>();
        initListView();
    }
    /**
     * 导航栏
     */
    private void initRadioButton() {
        radiogroup = (RadioGroup) findViewById(R.id.rg_zwgl);
        rb_rcss = (RadioButton) findViewById(R.id.rb_rcss);
        rb_xczp = (RadioButton) findViewById(R.id.rb_zwgl_xczp);
        rb_tdjl = (RadioButton) findViewById(R.id.rb_rb_tdjl);
        rb_rchd = (RadioButton) findViewById(R.id.rb_zwgl_rchd);
        // Each branch colours the checked button blue (0xff4BAAEB) and the other three grey
        // (0xff333333), stores its filter code and refetches; an id not in the switch changes
        // nothing.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_rcss:
                        rb_rcss.setTextColor(0xff4BAAEB);
                        rb_xczp.setTextColor(0xff333333);
                        rb_tdjl.setTextColor(0xff333333);
                        rb_rchd.setTextColor(0xff333333);
                        JLLY = "10";
                        requestHttp();
                        break;
                    case R.id.rb_zwgl_xczp:
                        rb_rcss.setTextColor(0xff333333);
                        rb_xczp.setTextColor(0xff4BAAEB);
                        rb_tdjl.setTextColor(0xff333333);
                        rb_rchd.setTextColor(0xff333333);
                        JLLY = "30";
                        requestHttp();
                        break;
                    case R.id.rb_rb_tdjl:
                        rb_rcss.setTextColor(0xff333333);
                        rb_xczp.setTextColor(0xff333333);
                        rb_tdjl.setTextColor(0xff4BAAEB);
                        rb_rchd.setTextColor(0xff333333);
                        JLLY = "20";
                        requestHttp();
                        break;
                    case R.id.rb_zwgl_rchd:
                        rb_rcss.setTextColor(0xff333333);
                        rb_xczp.setTextColor(0xff333333);
                        rb_tdjl.setTextColor(0xff333333);
                        rb_rchd.setTextColor(0xff4BAAEB);
                        JLLY = "40";
                        requestHttp();
                        break;
                }
            }
        });
    }
    private void initListView() {
        lv_rcsc = (ListView) findViewById(R.id.listview_rcsc);
        adapter = new RCSCCXAdapter(list, RCSCActivity.this);
        // The request only starts here; rows appear later when its Handler fills the list, which
        // the adapter already wraps, so calling setAdapter after this line still shows them.
        requestHttp();
        lv_rcsc.setAdapter(adapter);
        lv_rcsc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RCSCActivity.this, ResumeActivity.class);
                // position indexes straight into list because the adapter was built on the same
                // list; "jlly" and "zwlx" are passed as empty strings.
                intent.putExtra("grjl_id", list.get(position).getId());
                intent.putExtra("jlly", "");
                intent.putExtra("zwlx", "");
                intent.putExtra("tdjl_id", list.get(position).getTdjl_id());
                intent.putExtra("dwzw_id", list.get(position).getDwzw_id());
                startActivity(intent);
            }
        });

    }

    private void requestHttp() {
        // One page of up to 1000 records (pageNum 1, pageSize 1000) is requested, so there is no
        // further paging.
        RequestParams params = new RequestParams(URLConfig.BASE_URL + "wd/wd/rcscCx");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("jlly",JLLY);
        // 请求前显示加载框
        final ProgressDialog progressDialog = ProgressDialog.show(RCSCActivity.this,
                "温馨提示", "正在加载");
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is cast to JSONObject, so NetUtil must post the parsed response object
                // in that field.
                JSONObject results1 = (JSONObject) msg.obj;
                Log.i("success_result", results1.toString());
                // Only a "success" state, in any letter case, is parsed; any other state shows the
                // network-error toast. The dialog is dismissed on both branches.
                if (results1.optString("state").equalsIgnoreCase("success")) {
                    progressDialog.dismiss();
                    try {
                        // Clearing first means a new filter replaces the old rows instead of
                        // appending to them. If parsing throws partway through, the rows added so
                        // far stay, and the catch block still notifies the adapter so the view
                        // matches them.
                        list.clear();
                        JSONObject returnData = results1.getJSONObject("returnData");
                        // getJSONObject and getJSONArray throw when the key is missing, which
                        // leads to the catch; each optString below yields "" for an absent field
                        // instead of throwing.
                        JSONArray jsonArray = returnData.getJSONArray("scjls");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            RCSCCXBean bean = new RCSCCXBean();
                            bean.setName(jsonObject.optString("yhxm"));
                            bean.setId(jsonObject.optString("grjl_id"));
                            bean.setTdjl_id(jsonObject.optString("tdjl_id"));
                            bean.setDwzw_id(jsonObject.optString("dwzw_id"));
                            bean.setLaiyuan(jsonObject.optString("jlly"));
                            bean.setAddress(jsonObject.optString("gzdq"));
                            bean.setGender(jsonObject.optString("xb"));
                            bean.setGongziqi(jsonObject.optString("yxc"));
                            bean.setGongzishi(jsonObject.optString("yxd"));
                            bean.setEdu(jsonObject.optString("xl"));
                            bean.setExp(jsonObject.optString("gznx"));
                            bean.setShoucangriqi(jsonObject.optString("scrq"));
                            bean.setZuijinzhiwei(jsonObject.optString("zjgzzw"));
                            bean.setZuijinshijianqi(jsonObject.optString("zjgzsjq"));
                            bean.setZuijinshijianzhi(jsonObject.optString("zjgzsjz"));
                            // The two fields are joined with no separator, e.g. "a/" + "b.jpg"
                            // gives "a/b.jpg", so any slash must already be in one of the values.
                            bean.setTouxiang(jsonObject.optString("sctxlj") + jsonObject.optString("txfwdmc"));
                            list.add(bean);
                        }
                        // An empty result shows "无匹配数据" (no matching data) but still notifies the
                        // adapter, so the previous filter's rows disappear.
                        if (list.size() <= 0) {
                            ToastUtils.showToast(RCSCActivity.this, "无匹配数据");
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(RCSCActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(RCSCActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT)
                            .show();
                    progressDialog.dismiss();
                }
            }
        };
        nu.sendGet(handler, params, RCSCActivity.this);
    }

    private void initactionbar() {
        iv_actiongbar = (ImageView) findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView) findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView) findViewById(R.id.textview_actionbar_title);
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_actionbar_right.setVisibility(View.GONE);
        // Fixed title for this screen, while the right-hand action-bar text is hidden.
        tv_actionbar_title.setText("我的收藏");
    }

}
