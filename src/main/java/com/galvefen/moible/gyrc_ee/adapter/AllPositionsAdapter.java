/*
 * Fills a list with posted positions, showing one ZwxxsBean per row with only its name.
 * getItemView receives the list and the inflater from BaseAdapterHelper, and rows are recycled
 * through a ViewHolder kept in the row tag.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.ZwxxsBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 已发布职位的下拉列表，每行显示职位名称
 */
public class AllPositionsAdapter extends BaseAdapterHelper<ZwxxsBean> {

    public AllPositionsAdapter(Context context, List<ZwxxsBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<ZwxxsBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view to reuse. The holder goes into the
        // tag so that reuse can skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_allpositions, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call because a recycled row still shows the previous item's
        // name.
        viewHolder.mTvName.setText(list.get(position).getZwmc());
        return convertView;
    }

    class ViewHolder {
        TextView mTvName;

        public ViewHolder(View convertView) {
            mTvName = (TextView) convertView.findViewById(R.id.tv_item_allpositions);
        }
    }
}
