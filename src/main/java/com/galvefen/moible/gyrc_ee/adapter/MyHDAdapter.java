/*
 * Adapts a list of HdCxBean records to item_myactivity rows for a ListView. getView inflates a row
 * only when no view is offered for reuse and keeps the row's text views in a ViewHolder held in
 * the tag. It then copies the title, date, type name and state name from the record at that
 * position.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyHd;

import java.util.List;

public class MyHDAdapter extends BaseAdapter {
    private LayoutInflater mInflater ;
    private List<MyHd.ReturnDataBean.HdCxBean> list ;

    public MyHDAdapter(List<MyHd.ReturnDataBean.HdCxBean> list, Context context) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return list.size();
    }

    @Override
    public MyHd.ReturnDataBean.HdCxBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, so the ListView adds the row; the five lookups run once
            // per inflated view.
            convertView = mInflater.inflate(R.layout.item_myactivity, parent,
                    false);
            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.textView_item_hd_sj);
            holder.tv_title = (TextView) convertView.findViewById(R.id.textView_item_hd_bt);
            holder.tv_date = (TextView) convertView.findViewById(R.id.textView_item_hd_rq);
            holder.tv_kind = (TextView) convertView.findViewById(R.id.textView_item_hd_lx);
            holder.tv_state = (TextView) convertView.findViewById(R.id.textView_item_hd_zt);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyHd.ReturnDataBean.HdCxBean hd=  list.get(position);
        // The time view is hidden on every bind, not only at inflation, so each row shows just the
        // other four fields.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_title.setText(hd.getRchdbt());
        holder.tv_date.setText(hd.getRchdrq());
        holder.tv_kind.setText(hd.getHdlxmc());
        holder.tv_state.setText(hd.getShztmc());
        return convertView;
    }

    /**
     * Plain holder for the views found at inflation.
     */
    private class ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_date;
        TextView tv_kind;
        TextView tv_state;
    }
}
