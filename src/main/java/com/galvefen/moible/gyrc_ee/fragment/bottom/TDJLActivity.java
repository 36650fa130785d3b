/*
 * Lists six resume-message categories; each row shows the latest entry's time and a short summary
 * and opens its own list screen when tapped. onCreate sets the layout and wires the back icon and
 * row clicks. Every onResume resets the list to six blank placeholder rows, attaches a new adapter
 * and requests the summary through NetZHB. The success callback overwrites rows by fixed index and
 * refreshes the adapter. Those indices must match the click switch: 0 new, 1 viewed, 2 bought, 3
 * invited, 4 unsuitable, 5 favorited. getChineseAsCodeId separately looks up a job category name
 * in the local code table.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BaseAppCompatActivity;
import com.galvefen.moible.gyrc_ee.activity.RCSCActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeBoughtActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeInappropriateActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeInvitedActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeLookedActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeNewActivity;
import com.galvefen.moible.gyrc_ee.adapter.MessageAdapter;
import com.galvefen.moible.gyrc_ee.bean.MessageListBean;
import com.galvefen.moible.gyrc_ee.bean.XxlbBaseBean;
import com.galvefen.moible.gyrc_ee.bean.XxlbListBean;
import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.DateUtils;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TDJLActivity extends BaseAppCompatActivity {
    private Context mContext = null;
    private ListView mListView;
    private MessageAdapter mMessageAdapter;

    private NetUtil nu = NetUtil.getNetUtil();

    private List<MessageListBean> mList = new ArrayList<>();
    private List<String> mList2 = new ArrayList<>();
    private MessageListBean msgBean;

    private List<XxlbBaseBean> xxlbBaseBeanList = new ArrayList<>();
    private ImageView iv_talents_scan;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        // The context comes from MobSDK rather than this activity; it is passed to the adapter,
        // the request and the Intents built for row taps.
        mContext = MobSDK.getContext();
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Six placeholders are added before the request so the rows appear at once and the indices
        // written by set() in the callback exist; with fewer entries, set(5, ...) would throw
        // IndexOutOfBoundsException.
        xxlbBaseBeanList.clear();
        for (int i=0;i<6;i++){
            xxlbBaseBeanList.add(new XxlbBaseBean("",""));
        }
        mMessageAdapter = new MessageAdapter(mContext, xxlbBaseBeanList);
        mListView.setAdapter(mMessageAdapter);
        netXxlb();
    }

    private void netXxlb() {
        Handler handler= NetZHB.NetHandler(mContext, new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject json) {
                // The reply is parsed as a whole; if returnData is null the placeholders stay, but
                // the adapter is still notified below.
                XxlbListBean xxlbListBean = new Gson().fromJson(json.toString(), XxlbListBean.class);
                if (xxlbListBean.getReturnData()!=null){
                    //执行结果为"1"时更新列表
                    if (xxlbListBean.getReturnData().getExecuteResult().equalsIgnoreCase("1")){
                        XxlbListBean.ReturnDataBean.XxlbBean xxlb = xxlbListBean.getReturnData().getXxlb();
                        xxlbBaseBeanList.set(0, new XxlbBaseBean(formatTime(xxlb.getXjl().getTdrq()),initMsg(xxlb.getXjl().getZwmc(),xxlb.getXjl().getYhxm())));//新简历
                        xxlbBaseBeanList.set(1, new XxlbBaseBean(formatTime(xxlb.getYck().getTdrq()),initMsg(xxlb.getYck().getZwmc(),xxlb.getYck().getYhxm())));//已查看的简历
                        // Writes are not in index order but match the click switch: invited at 3,
                        // bought at 2, favorited at 5 and unsuitable at 4. Each row uses its own
                        // date field: tdrq for most rows, gmrq for bought and scrq for favorited.
                        // The bought row also takes its title from qwzw instead of zwmc.
                        xxlbBaseBeanList.set(3, new XxlbBaseBean(formatTime(xxlb.getYyy().getTdrq()),initMsg(xxlb.getYyy().getZwmc(),xxlb.getYyy().getYhxm())));//已邀约的简历
                        xxlbBaseBeanList.set(2, new XxlbBaseBean(formatTime(xxlb.getGmjl().getGmrq()),initMsg(xxlb.getGmjl().getQwzw(),xxlb.getGmjl().getYhxm())));//已购买的简历
                        xxlbBaseBeanList.set(5, new XxlbBaseBean(formatTime(xxlb.getYsc().getScrq()),initMsg(xxlb.getYsc().getZwmc(),xxlb.getYsc().getYhxm())));//已收藏的简历
                        xxlbBaseBeanList.set(4, new XxlbBaseBean(formatTime(xxlb.getBhs().getTdrq()),initMsg(xxlb.getBhs().getZwmc(),xxlb.getBhs().getYhxm())));//不合适的简历
                    }
                }
                mMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(JSONObject json) {

            }

            @Override
            public void netEnd(JSONObject json) {

            }

        });
        NetZHB.sendGetXxlbCx(nu,handler,mContext,1,10);

    }

    /**
     * Null or empty input gives "". Otherwise the string is parsed by DateUtils.strToDateLongN and
     * reformatted as yyyy-MM-dd HH:mm:ss. Any exception is printed and also yields "", so a bad
     * date blanks the time instead of stopping the update.
     */
    private String formatTime(String tdrq) {
        if (TextUtils.isEmpty(tdrq)){
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.format(DateUtils.strToDateLongN(tdrq));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * If both values are empty the row reads "暂无消息". Otherwise the title goes through
     * MyUtils.getShortString with limit 12 and the name with limit 5, and the row text is
     * "【title】name".
     */
    private String initMsg(String zwmc,String yhxm){
        if (TextUtils.isEmpty(zwmc) && TextUtils.isEmpty(yhxm)){
            return "暂无消息";
        }else {
            String name = MyUtils.getShortString(zwmc, 12);
            String name2 = MyUtils.getShortString(yhxm, 5);
            return "【"+name+"】"+name2;
        }
    }

    private void initEvent() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These positions must match the indices written in netXxlb; row 0 also hides its
                // tip badge after launching.
                switch (position){
                    case 0:
                        //新简历
                        //根据id获取提示textview
                        TextView tv_item_tips = (TextView) view.findViewById(R.id.tv_item_msg_tips);
                        Intent ntj = new Intent(mContext, ResumeNewActivity.class);
                        startActivity(ntj);
                        tv_item_tips.setVisibility(View.GONE);
                        tv_item_tips.setText("");
                        break;
                    case 1:
                        //已查看的简历
                        Intent yckzp = new Intent(mContext, ResumeLookedActivity.class);
                        startActivity(yckzp);
                        break;
                    case 2:
                        //已购买的简历
                        Intent gmj = new Intent(mContext, ResumeBoughtActivity.class);
                        startActivity(gmj);
                        break;
                    case 3:
                        //已邀约的简历
                        Intent yyzp = new Intent(mContext, ResumeInvitedActivity.class);
                        startActivity(yyzp);
                        break;
                    case 4:
                        //不合适的简历
                        Intent yyzp2 = new Intent(mContext, ResumeInappropriateActivity.class);
                        startActivity(yyzp2);
                        break;
                    case 5:
                        //已收藏的简历
                        Intent yscts = new Intent(mContext, RCSCActivity.class);
                        startActivity(yscts);
                        break;
                }
            }

        });

    }

    /**
     * Returns "" if either argument is null. Otherwise it loads every dmid/dmmc pair from the job
     * category table into a map and looks up the trimmed dmid, so " 101 " is looked up as "101".
     * An id that is not in the table returns null rather than "". The table is read again in full
     * on every call.
     */
    public static String getChineseAsCodeId(Context context,String zdmc_en,String dmid) {
        if (zdmc_en!=null && dmid!=null){
            String dmmc=null;
            Map<String, String> wjcfdwMap = new LinkedHashMap<>();
            SqliteCodeTable instance = SqliteCodeTable.getInstance(context);
            //查询职位类别代码表
            Cursor query = instance.Query("SELECT " +
                    "gyrlzyw_qzzp_d_zwlb.dmid, " +
                    "gyrlzyw_qzzp_d_zwlb.dmmc " +
                    "FROM " +
                    "gyrlzyw_qzzp_d_zwlb ", null);
            if (query.getCount() > 0) {
                wjcfdwMap = new LinkedHashMap<>();
                while (query.moveToNext()){
                    String dmId=query.getString(0);
                    String name=query.getString(1);
                    wjcfdwMap.put(dmId,name);
                }
            }
            // The cursor and the table helper are closed before the lookup, because the map
            // already holds every pair needed.
            query.close();
            instance.close();
            dmmc= wjcfdwMap.get(dmid.trim());
            return dmmc;
        }else{
            return "";
        }
    }

    private void initView() {

        mListView = (ListView) findViewById(R.id.list_message);

        iv_talents_scan = (ImageView) findViewById(R.id.iv_talents_scan);
        // The back icon only finishes this activity.
        iv_talents_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Despite the name, returns a single MessageListBean that Gson parses from the whole JSON
     * string.
     */
    public MessageListBean jsonStringConvertToList( String jsonStr) {
        Gson gson = new Gson();
        Type listType = new TypeToken<MessageListBean>() {
        }.getType();
        MessageListBean messageListBean = gson.fromJson(jsonStr,listType);
        return messageListBean;
    }

}
