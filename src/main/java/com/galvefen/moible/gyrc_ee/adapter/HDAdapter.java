/*
 * Adapter over a list of HDBean for picking an event. Each row shows the event name, and shows the
 * date only when hdrq is not empty. getItem returns the bean and the item id is the position. A
 * holder in the row tag saves lookups when rows are recycled.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zph.HDBean;

import java.util.List;

/**
 * 活动（招聘会）选择列表：每行显示活动名称，有日期时显示日期
 */
public class HDAdapter extends BaseAdapter {
    private List<HDBean> list;
    private LayoutInflater mInflater;
    private Context mContext;

    public HDAdapter(List<HDBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The constructor stores list without a check, so it must not be null; size() is called on
        // it here.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_listview_hd, viewGroup, false);
            holder = new ViewHolder();
            holder.tv_name = view.findViewById(R.id.tv_item_hd_name);
            holder.tv_date = view.findViewById(R.id.tv_item_hd_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HDBean hd = list.get(i);
        holder.tv_name.setText(hd.getHdmc());
        // Visibility is set on both branches because a recycled row keeps its last state. Without
        // VISIBLE here, a row that had no date would keep its date hidden when reused for an event
        // that has one.
        if (TextUtils.isEmpty(hd.getHdrq())) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(hd.getHdrq());
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_name;
        TextView tv_date;
    }
}
