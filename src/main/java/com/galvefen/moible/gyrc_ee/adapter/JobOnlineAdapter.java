/*
 * Lists recruitment activities from a parsed server response, reusing the job-fair row layout and
 * view ids. As a plain BaseAdapter it reads count and items from the constructor's list and caches
 * the row's views in a ViewHolder tag. It fills those views from an ApprchdBean, translating the
 * activity's status code into a Chinese label.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandsomListBean;

import java.util.List;

public class JobOnlineAdapter extends BaseAdapter {

    /**
     * Held by reference; the adapter never copies or edits it.
     */
    private List<HandsomListBean.ReturnDataBean.ApprchdBean> list;
    private LayoutInflater mInflater;

    public JobOnlineAdapter(List<HandsomListBean.ReturnDataBean.ApprchdBean> list, Context context) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // This is the same layout and set of ids as the job-fair adapter, so the holder's
            // fields map one-to-one onto that design.
            convertView = mInflater.inflate(R.layout.item_recyclerview_jobfire, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.textview_item_jobfire_zphmc);
            holder.tv_state = (TextView) convertView.findViewById(R.id.textview_item_jobfire_zphzt);
            holder.tv_date = (TextView) convertView.findViewById(R.id.textview_item_jobfire_riqi);
            holder.tv_company = (TextView) convertView.findViewById(R.id.textview_item_jobfire_chqy);
            holder.tv_job = (TextView) convertView.findViewById(R.id.textview_item_jobfire_fbzw);
            holder.iv_state = (ImageView) convertView.findViewById(R.id.imageview_item_jobfire_zphzt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HandsomListBean.ReturnDataBean.ApprchdBean job = list.get(position);
        holder.tv_name.setText(job.getRchdbt());
        // Status codes map as "0" to upcoming, "1" to ended and "2" to in progress. Switching on a
        // String needs getHdzt to be non-null, since a null value throws NullPointerException.
        switch (job.getHdzt()){
            case "0":
                holder.tv_state.setText("即将开始");
                break;
            case "1":
                holder.tv_state.setText("已结束");
                break;
            case "2":
                holder.tv_state.setText("正在进行中");
                break;
        }
        holder.tv_date.setText(job.getRchdrq());
        holder.tv_company.setText(job.getChdws());
        holder.tv_job.setText(job.getFbzws());

        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_state, tv_date, tv_company, tv_job;
        ImageView iv_state;
    }

}
