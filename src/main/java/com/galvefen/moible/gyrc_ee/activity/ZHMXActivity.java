/*
 * Lists the account detail entries. onCreate creates the list, binds a ZHMXAdapter to it, sends
 * one request to the zhmxCx endpoint and then sets up the actionbar. The Handler passed to
 * NetUtil.sendGet receives the reply as a JSONObject, rebuilds the shared list from the zhmx array
 * and tells the adapter to redraw. The list and the adapter are the state that onCreate and that
 * handler share.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.ZHMXAdapter;
import com.galvefen.moible.gyrc_ee.bean.ZHMXBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.URLConfig;
import com.galvefen.moible.gyrc_ee.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class ZHMXActivity extends BaseAppCompatActivity {

    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;

    private ListView listview;

    /**
     * Created once in onCreate and handed to the adapter; the handler clears and refills this same
     * instance rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<ZHMXBean> list;
    private ZHMXAdapter adapter;

    private NetUtil nu = NetUtil.getNetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhmx);

        list = new CopyOnWriteArrayList<>();

        initListview();
        initactionbar();

    }
    private void initListview(){
        //初始化listview控件
        listview = (ListView)findViewById(R.id.listview_zhmx);
        // The request is sent before the adapter field is assigned on the next line; the handler
        // reads adapter only when it handles a reply message.
        initList();
        adapter = new ZHMXAdapter(list,this);
        listview.setAdapter(adapter);
    }

    private void initList(){

        //2.主机地址（IP/协议名称）
        RequestParams params = new RequestParams(URLConfig.BASE_URL+"wd/wd/zhmxCx");
        //3.添加参数
        params.addBodyParameter("pageNum","1");
        // Asks for page 1 with a page size of 10000, so a single reply carries up to 10000 entries
        // and no paging is done here.
        params.addBodyParameter("pageSize","10000");

        final ProgressDialog dialog = ProgressDialog.show(this, "温馨提示", "正在加载");

        //设置回调handler方法
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                org.json.JSONObject result = (org.json.JSONObject) msg.obj;
                Log.i("success_result", result.toString());
                String status = result.optString("state");
                //判断是否执行成功
                if (status.equalsIgnoreCase("success")) {
                    //成功则取消等待框并且更新表格控件
                    dialog.dismiss();
                    try {
                        //根据returnData节点名取出其对象
                        org.json.JSONObject returnData = (org.json.JSONObject) result.get("returnData");
                        //取出数组对象
                        JSONArray jsonArray = returnData.getJSONArray("zhmx");
                        // Clearing first keeps a second reply from appending duplicates to the
                        // earlier rows.
                        list.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            org.json.JSONObject jsonchild = (org.json.JSONObject) jsonArray.get(i);
                            ZHMXBean bean = new ZHMXBean();
                            // Each entry maps bglx, bgz, cjrq, jlsj and bghz onto the bean;
                            // optString gives an empty string for any missing key.
                            bean.setBianGengLeiXing(jsonchild.optString("bglx"));
                            bean.setDianShuBianHua(jsonchild.optString("bgz"));
                            bean.setRiQi(jsonchild.optString("cjrq"));
                            bean.setShiJian(jsonchild.optString("jlsj"));
                            bean.setYuE(jsonchild.optString("bghz"));
                            list.add(bean);
                        }

                        // An empty zhmx array leaves the list empty, which shows the no-data
                        // toast; notifyDataSetChanged still runs, so any old rows are cleared.
                        if (list.size()<=0){
                            ToastUtils.showToast(ZHMXActivity.this,"暂无数据");
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(ZHMXActivity.this, "网络异常请稍后重试", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

            }
        };
        nu.sendGet(handler, params, this);

    }
    //初始化actionbar
    private void initactionbar(){
        iv_actiongbar = (ImageView)findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView)findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView)findViewById(R.id.textview_actionbar_title);

        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZHMXActivity.this.finish();
            }
        });

        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("账户明细");
    }
}
