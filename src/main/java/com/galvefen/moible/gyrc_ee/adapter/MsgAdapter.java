/*
 * Binds a RecyclerView of pushed messages, each showing time, title and body, and turns a tap into
 * navigation chosen by the message's type code xxlx, with cs carrying the target id. Tapping the
 * row opens a screen for codes 10 to 70. Types 60 and 70 also show a separate detail area, which
 * opens the same screen only when cs is non-empty. Click listeners are rebuilt on every bind and
 * read the list through the position captured at bind time.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.BBS.AFQActivity;
import com.galvefen.moible.gyrc_ee.activity.JobDetailActivity;
import com.galvefen.moible.gyrc_ee.activity.ZhaoPinHuiActivity;
import com.galvefen.moible.gyrc_ee.activity.companymessage.IdentificationMessageActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.bean.MyMsgBean;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    public List<MyMsgBean.ReturnDataBean.ResultBean> list;
    private int checknum;
    private Context mContext;

    public MsgAdapter(List<MyMsgBean.ReturnDataBean.ResultBean> list, Context context, int checknum) {
        this.list = list;
        this.mContext = context;
        this.checknum = checknum;
    }

    /**
     * The list must be non-null; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position is written at the end of onBindViewHolder, but the click listeners below do not
     * read it; they use the captured bind position instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView tv_time;
        public TextView tv_title;
        public TextView tv_nr;
        public ConstraintLayout cl_xq;
        public LinearLayout cl_msg;
        public int position;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            tv_time = view.findViewById(R.id.textView_msg_sj);
            tv_title = view.findViewById(R.id.textView_msg_title);
            tv_nr = view.findViewById(R.id.textView_msg_neirong);
            cl_xq = view.findViewById(R.id.constraintLayout_msg_xq);
            cl_msg = view.findViewById(R.id.cl_msg);
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

    @Override
    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        return new MsgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgAdapter.ViewHolder holder, final int position) {
        holder.tv_time.setText(list.get(position).getXxtssj());
        holder.tv_title.setText(list.get(position).getBt());
        holder.tv_nr.setText(list.get(position).getTsxx());
        // The ifs have no else, but the codes are distinct strings, so at most one branch runs. An
        // unknown code opens nothing. getXxlx must be non-null because equalsIgnoreCase is called
        // on it. Unlike the detail area, these branches pass cs without checking it.
        holder.cl_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getXxlx().equalsIgnoreCase("70")) {
                    Intent intent = new Intent(mContext, AFQActivity.class);
                    intent.putExtra("ly_id", list.get(position).getCs());
                    intent.putExtra("ly_bt", list.get(position).getBt());
                    mContext.startActivity(intent);
                }
                if (list.get(position).getXxlx().equalsIgnoreCase("60")) {
                    //资讯详情
                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                    intent.putExtra("newsId", list.get(position).getCs());
                    mContext.startActivity(intent);
                }
                if (list.get(position).getXxlx().equalsIgnoreCase("50")) {
                    //认证
                    Intent intent = new Intent(mContext, IdentificationMessageActivity.class);
                    mContext.startActivity(intent);
                }
                if (list.get(position).getXxlx().equalsIgnoreCase("40")) {
                    //40	职位详情
                    Intent intent = new Intent(mContext, JobDetailActivity.class);
                    intent.putExtra("id", list.get(position).getCs());
                    mContext.startActivity(intent);
                }
                if (list.get(position).getXxlx().equalsIgnoreCase("30")) {
                    //30	招聘会详情
                    Intent intent = new Intent(mContext, ZhaoPinHuiActivity.class);
                    intent.putExtra("zph_id", list.get(position).getCs());
                    // Only this branch stores a source marker through MyString, and it does so
                    // before startActivity, so the marker is already set when the screen opens.
                    MyString.setZphFrom("notmy");
                    mContext.startActivity(intent);
                }
                // Codes 20 and 10 open the same screen with the same rchd_id extra.
                if (list.get(position).getXxlx().equalsIgnoreCase("20")) {
                    Intent intent = new Intent(mContext, HandsomeActivity.class);
                    intent.putExtra("rchd_id", list.get(position).getCs());
                    mContext.startActivity(intent);
                }
                if (list.get(position).getXxlx().equalsIgnoreCase("10")) {
                    Intent intent = new Intent(mContext, HandsomeActivity.class);
                    intent.putExtra("rchd_id", list.get(position).getCs());
                    mContext.startActivity(intent);
                }
            }
        });
        // The detail area shows only for codes 60 and 70. Its taps are guarded by
        // TextUtils.isEmpty, so a null or empty cs opens nothing.
        if (list.get(position).getXxlx().equalsIgnoreCase("60")) {
            holder.cl_xq.setVisibility(View.VISIBLE);
            holder.cl_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getCs())) {
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("newsId", list.get(position).getCs());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (list.get(position).getXxlx().equalsIgnoreCase("70")) {
            holder.cl_xq.setVisibility(View.VISIBLE);
            holder.cl_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(list.get(position).getCs())) {
                        Intent intent = new Intent(mContext, AFQActivity.class);
                        intent.putExtra("ly_id", list.get(position).getCs());
                        intent.putExtra("ly_bt", list.get(position).getBt());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // GONE is set explicitly because a holder recycled from a 60 or 70 row would otherwise
            // keep its detail area visible.
            holder.cl_xq.setVisibility(View.GONE);
        }
        holder.setPosition(position);
    }

}
