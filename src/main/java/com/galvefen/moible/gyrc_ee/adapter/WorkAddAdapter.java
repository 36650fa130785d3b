/*
 * Feeds a ListView with MyAddress rows, showing each address and its detailed address next to edit
 * and delete buttons. getView inflates a row once, caches its four TextViews in a ViewHolder
 * stored as the view tag, and reuses them when the list recycles that view. The edit button calls
 * the owning activity's bianjiList and the delete button calls the static
 * WorkAddActivity.deleteList, both with the row position.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.WorkAddActivity;
import com.galvefen.moible.gyrc_ee.bean.MyAddress;

import java.util.List;

public class WorkAddAdapter extends BaseAdapter {

    private List<MyAddress> list;
    private LayoutInflater mInflater;
    private WorkAddActivity context;

    public List<MyAddress> getList() {
        return list;
    }

    /**
     * Only swaps the backing reference; the list shows the new rows after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setList(List<MyAddress> list) {
        this.list = list;
    }

    /**
     * The context is cast to WorkAddActivity, so this adapter can only be built from that
     * activity; any other Context throws ClassCastException here.
     */
    public WorkAddAdapter(List<MyAddress> list, Context context) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.context = (WorkAddActivity) context;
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
        // The position doubles as the row id, so an id belongs to a slot in the list rather than
        // to a particular address.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_workaddress, parent, false);
            holder = new ViewHolder();

            holder.tv_dizhi = convertView.findViewById(R.id.textview_item_workaddress_dizhi);
            holder.tv_xiangxidizhi = convertView.findViewById(R.id.textview_item_workaddress_xiangxidizhi);
            holder.tv_bianji = convertView.findViewById(R.id.textview_item_workaddress_bianji);
            holder.tv_shanchu = convertView.findViewById(R.id.textview_item_workaddress_shanchu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_dizhi.setText(list.get(position).getDiZhi());
        holder.tv_xiangxidizhi.setText(list.get(position).getxXDiZhi());

        // Listeners are set again on every bind rather than in the inflate branch, so a recycled
        // row always reports its current position, not the one it was first built for.
        holder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.bianjiList(position);
            }
        });
        holder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkAddActivity.deleteList(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_dizhi;
        TextView tv_xiangxidizhi;
        TextView tv_bianji;
        TextView tv_shanchu;
    }

}
