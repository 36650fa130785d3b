/*
 * Builds the rows of a code-table list, each showing its entry's dmmc, and highlights the chosen
 * row. isCurrentClickedPositioon stores that row's index in pos and whether it shows its line in
 * isShowLine, then asks the list to redraw. On the redraw, getItemView compares each row with pos
 * and sets that row's colour and line.
 */
package com.galvefen.moible.gyrc_ee.view.a;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 地址/代码表的一级列表，点击的一行高亮显示
 */
public class MyListViewAdapter extends BaseAdapterHelper<PositionCategoryBean> {
    /**
     * 当前点击的行，-1表示未点击
     */
    public int pos = -1;
    /**
     * Applies only to the row at pos; every other row always hides its line.
     */
    public boolean isShowLine;

    public MyListViewAdapter(Context context, List<PositionCategoryBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<PositionCategoryBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // Rows are recycled: a view is inflated, and its ViewHolder kept in the tag, only when
        // there is no view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_searchresult, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTvPosition.setText(list.get(position).getDmmc());
        // When pos is -1, no row index matches, so every row is drawn plain.
        if (pos == position) {
            viewHolder.mTvPosition.setTextColor(Color.parseColor("#4BAAEB"));
            viewHolder.mLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        } else {
            // Colour and line are both reset here because a reused view may still carry the
            // highlight of the row it showed before.
            viewHolder.mTvPosition.setTextColor(Color.parseColor("#000000"));
            viewHolder.mLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 记录点击的行并刷新列表
     */
    public void isCurrentClickedPositioon(int position, boolean isShowLine) {
        pos = position;
        this.isShowLine = isShowLine;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView mTvPosition;
        View mLine;

        public ViewHolder(View convertView) {
            mTvPosition = (TextView) convertView.findViewById(R.id.tv_item_position);
            mLine = convertView.findViewById(R.id.view);
        }
    }
}
