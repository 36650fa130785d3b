/*
 * Backs a list of PositionCategoryBean entries preceded by an extra 不限 row, so adapter position n
 * shows list entry n-1. The row whose position equals pos is drawn in the highlight colour and,
 * when isShowLine is set, shows its line view. Callers move the highlight with
 * isCurrentClickedPositioon and replace or extend the data with reloadData; both refresh the list.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;
import com.galvefen.moible.gyrc_ee.view.a.PositionCategoryBean;

import java.util.List;

public class SearchContent2Adapter extends BaseAdapterHelper<PositionCategoryBean> {
    /**
     * Adapter position of the highlighted row, counting the 不限 row as 0; the initial 100 matches a
     * row only once the list holds at least 100 entries.
     */
    public int pos = 100;
    public boolean isShowLine;

    public SearchContent2Adapter(Context context, List<PositionCategoryBean> list) {
        super(context, list);
    }

    /**
     * 修改element：基类的count(list.size()) --》现在的list.size()+1
     */
    @Override
    public int getCount() {
        // An empty list still yields one row, the 不限 entry; two entries yield three rows.
        return list.size() + 1;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<PositionCategoryBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_searchresult, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //element: 如果position == 0 那么就赋值不限
        if (position == 0) {
            viewHolder.mTvPosition.setText("不限");
        } else {
            viewHolder.mTvPosition.setText(list.get(position - 1).getDmmc());
        }


        if (pos == position) {
            viewHolder.mTvPosition.setTextColor(Color.parseColor("#4BAAEB"));
            // Line visibility is only changed while isShowLine is true; otherwise a row keeps
            // whatever visibility its view already had, including from a previous binding.
            if (isShowLine)
                viewHolder.mLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvPosition.setTextColor(Color.parseColor("#000000"));
            if (isShowLine)
                viewHolder.mLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * @param isClear true 清除前面的数据
     *                false 不清除
     */
    public void reloadData(List<PositionCategoryBean> list, boolean isClear) {
        // With isClear false the new entries are appended after the current ones, so existing rows
        // keep their positions.
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void isCurrentClickedPositioon(int position, boolean isShowLine) {
        pos = position;
        this.isShowLine = isShowLine;
        notifyDataSetChanged();
        Log.i("TAG", "===isCurrentClickedPositioon: " + pos);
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
