/*
 * Adapts XczpsBean records to item_myzph rows in a ListView, with the same reuse scheme as
 * MyHDAdapter. It inflates only when convertView is null, caches the views in a ViewHolder held in
 * the tag, and rebinds the fields on every call. The view ids match those MyHDAdapter uses, but
 * the bean fields fill them in a different order.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zph.MyXczpBean;

import java.util.List;

public class MyXCZPAdapter extends BaseAdapter {
    private LayoutInflater mInflater ;
    private List<MyXczpBean.ReturnDataBean.XczpsBean> list ;

    public MyXCZPAdapter(List<MyXczpBean.ReturnDataBean.XczpsBean> list, Context context) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return list.size();
    }

    @Override
    public MyXczpBean.ReturnDataBean.XczpsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyXCZPAdapter.ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, so the parent list adds the row; the view lookups below
            // run once per new view.
            convertView = mInflater.inflate(R.layout.item_myzph, parent, false);
            holder = new MyXCZPAdapter.ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.textView_item_hd_sj);
            holder.tv_title = (TextView) convertView.findViewById(R.id.textView_item_hd_bt);
            holder.tv_date = (TextView) convertView.findViewById(R.id.textView_item_hd_rq);
            holder.tv_kind = (TextView) convertView.findViewById(R.id.textView_item_hd_lx);
            holder.tv_state = (TextView) convertView.findViewById(R.id.textView_item_hd_zt);

            convertView.setTag(holder);
        } else {
            holder = (MyXCZPAdapter.ViewHolder) convertView.getTag();
        }
        MyXczpBean.ReturnDataBean.XczpsBean hd = list.get(position);
        // Hidden on every bind, so a reused view never shows it. The other four views get zprq,
        // zwh, zphbt and jzzt in that order, whatever their ids suggest.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_title.setText(hd.getZprq());
        holder.tv_date.setText(hd.getZwh());
        holder.tv_kind.setText(hd.getZphbt());
        holder.tv_state.setText(hd.getJzzt());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_date;
        TextView tv_kind;
        TextView tv_state;
    }
}
