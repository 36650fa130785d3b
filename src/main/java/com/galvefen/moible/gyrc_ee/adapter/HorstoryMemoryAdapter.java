/*
 * Shows a list of past search entries, one line of text per Info record. getItemView inflates the
 * row layout once, keeps its TextView in a ViewHolder stored as the view's tag, and on later calls
 * reuses that holder so only the text is reset.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.db.Info;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 名称：历史搜索列表
 */

public class HorstoryMemoryAdapter extends BaseAdapterHelper<Info> {

    public HorstoryMemoryAdapter(Context context, List<Info> mList) {
        super(context, mList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<Info> mList, LayoutInflater mInflater) {
        HorstoryMemoryAdapter.ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and a
        // new holder attached to it; otherwise the holder stored in the tag is read back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_horstory_memory, parent,false);
            holder = new HorstoryMemoryAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HorstoryMemoryAdapter.ViewHolder) convertView.getTag();
        }
        holder.mTvPosition.setText(mList.get(position).getHorMemory());
        return convertView;
    }

    class ViewHolder {
        TextView mTvPosition;

        public ViewHolder(View itemView) {
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_item_position);
        }
    }
}
