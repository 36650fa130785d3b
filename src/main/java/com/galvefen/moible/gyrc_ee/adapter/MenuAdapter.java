/*
 * Binds job-posting rows for a swipe-menu RecyclerView. onCreateContentView inflates the row
 * content, the SwipeMenuAdapter base passes the real content view to onCompatCreateViewHolder, and
 * onBindViewHolder fills the holder from a ZWGLBean. Click handling flows from
 * setOnItemClickListener into each holder at bind time, and the holder reports the adapter
 * position of the clicked row.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.DateUtils;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 名称：菜单
 */

public class MenuAdapter extends SwipeMenuAdapter<MenuAdapter.DefaultViewHolder> {
    /**
     * Held by reference; the adapter reads it on each bind and count.
     */
    private List<ZWGLBean> list;
    private OnItemClickListener mOnItemClickListener;

    public MenuAdapter(List<ZWGLBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_zwgl, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The listener is copied into the holder on every bind, so a listener set after rows exist
        // reaches them as they are rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.tv_name.setText(MyUtils.getShortString(list.get(position).getName(), 8));
        holder.tv_wages.setText(list.get(position).getWages());
        holder.tv_address.setText(list.get(position).getAddress());
        // Empty or "0" experience shows as unlimited. Any other value gets a year suffix, e.g. "3"
        // becomes "3年".
        if(TextUtils.isEmpty(list.get(position).getExp())||list.get(position).getExp().equalsIgnoreCase("0")){
            holder.tv_exp.setText("不限");
        }else {
            holder.tv_exp.setText(list.get(position).getExp() + "年");
        }
        holder.tv_edu.setText(list.get(position).getEdu());
        // For status "40" or "20" the row shows the creation time, parsed by DateUtils and
        // reformatted to its yyyy-MM-dd date part. Other statuses show the raw time field.
        if(list.get(position).getZwzt().equalsIgnoreCase("40")||list.get(position).getZwzt().equalsIgnoreCase("20")){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String cjsj = simpleDateFormat.format(DateUtils.strToDateLongN(list.get(position).getCjsj()));
            holder.tv_zwsj.setText(""+cjsj);
        }else{
            holder.tv_zwsj.setText(""+list.get(position).getZwsj());
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name, tv_wages, tv_address, tv_exp, tv_edu, tv_zwsj;
        private OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_name = (TextView) itemView.findViewById(R.id.textview_item_zwgl_zwmc);
            tv_wages = (TextView) itemView.findViewById(R.id.textview_item_zwgl_gz);
            tv_address = (TextView) itemView.findViewById(R.id.textview_item_zwgl_gzdz);
            tv_exp = (TextView) itemView.findViewById(R.id.textview_item_zwgl_gzjy);
            tv_edu = (TextView) itemView.findViewById(R.id.textview_item_zwgl_xl);
            tv_zwsj = (TextView) itemView.findViewById(R.id.textview_item_zwgl_zwsj);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener is set; otherwise the holder's current adapter
            // position is passed on.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
