/*
 * Lists job fairs for the forward screen as plain BaseAdapter rows. getCount and getItem read
 * straight from the list handed to the constructor. getView inflates the job-fair row layout only
 * when no recycled view is given and caches its views in a ViewHolder tag. Each row shows the
 * fair's name, state text, date, company and job text from a JobFire.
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
import com.galvefen.moible.gyrc_ee.bean.JobFire;

import java.util.List;

/**
 * 名称：人员管理-招聘活动转发
 */

public class JobFireAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes to the caller's list show up once the adapter is
     * notified.
     */
    private List<JobFire> list;
    private LayoutInflater mInflater;

    public JobFireAdapter(List<JobFire> list, Context context) {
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
        // Item ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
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
        final JobFire jobfire = list.get(position);
        // Names longer than 12 characters are cut to their first 11 plus an ellipsis, so a
        // 15-character name shows as 12 characters. A name of exactly 12 is shown whole.
        if(jobfire.getName().length()>12){
            holder.tv_name.setText(jobfire.getName().substring(0,11)+"…");
        }else {
            holder.tv_name.setText(jobfire.getName());
        }
        holder.tv_state.setText(jobfire.getState());
        holder.tv_date.setText(jobfire.getDate());
        holder.tv_company.setText(jobfire.getCompany());
        holder.tv_job.setText(jobfire.getJob());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_name, tv_state, tv_date, tv_company, tv_job;
        ImageView iv_state;
    }

}
