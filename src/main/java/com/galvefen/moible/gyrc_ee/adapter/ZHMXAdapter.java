/*
 * Shows an account detail list of point changes, grouped by date. For each row getView shows the
 * date header only when the date differs from the previous row's, then maps the change-type text
 * to a sign and colour for the point amount. Rows are recycled through a ViewHolder kept in the
 * view tag, so every visible field is set again on each bind.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.ZHMXBean;

import java.util.List;

public class ZHMXAdapter extends BaseAdapter {

    private List<ZHMXBean> list;
    private LayoutInflater mInflater;
    private Context context;

    public ZHMXAdapter(List<ZHMXBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recyclerview_jhmx, parent, false);
            holder = new ViewHolder();
            holder.tv_riqi = convertView.findViewById(R.id.textview_item_zhmx_riqi);
            holder.tv_shijian = convertView.findViewById(R.id.textview_item_zhmx_shijian);
            holder.tv_bianhuadianshu = convertView.findViewById(R.id.textview_item_zhmx_qianshu);
            holder.tv_biangengleixing = convertView.findViewById(R.id.textview_item_zhmx_chongzhixiaofei);
            holder.linearlayout_riqi = convertView.findViewById(R.id.linearlayout_item_zhmx_riqi);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZHMXBean bean = list.get(position);
        boolean isDifferentDate = false;
        // Only the immediately previous row is compared, so same-date rows must be adjacent for
        // the grouping to work; for dates A, A, B the headers show on rows 0 and 2 only, and the
        // first row always shows its header.
        if (position > 0) {
            ZHMXBean previousBean = list.get(position - 1);
            if (!bean.getRiQi().equals(previousBean.getRiQi())) {
                isDifferentDate = true;
            }
        } else {
            isDifferentDate = true;
        }

        // Visibility is set in both branches because a recycled view may still carry the header
        // state of the row it last showed.
        if (isDifferentDate) {
            holder.linearlayout_riqi.setVisibility(View.VISIBLE);
        } else {
            holder.linearlayout_riqi.setVisibility(View.GONE);
        }

        holder.tv_riqi.setText(bean.getRiQi());
        holder.tv_shijian.setText(bean.getShiJian());
        String bianGengLeiXing = bean.getBianGengLeiXing();
        holder.tv_biangengleixing.setText(bianGengLeiXing);
        // These locals are final with constant values, which makes them compile-time constants
        // usable as case labels in the switch below.
        final int reLeiXing = 0;
        final int zjLeiXing = 1;
        final int jsLeiXing = 2;
        final int xfLeiXing = 3;
        int leixing = -1;
        // The type text is matched exactly; any text other than the four known types leaves
        // leixing at -1.
        switch (bianGengLeiXing) {
            case "充值":
                leixing = reLeiXing;
                break;
            case "增加":
                leixing = zjLeiXing;
                break;
            case "减少":
                leixing = jsLeiXing;
                break;
            case "消费":
                leixing = xfLeiXing;
                break;
        }
        switch (leixing) {
            // 充值 and 增加 add points, shown with a plus sign in red; a change of 5 displays as "+5".
            case reLeiXing:
            case zjLeiXing:
                holder.tv_bianhuadianshu.setText("+" + bean.getDianShuBianHua());
                holder.tv_bianhuadianshu.setTextColor(Color.rgb(242, 33, 6));
                break;
            case jsLeiXing:
            case xfLeiXing:
                holder.tv_bianhuadianshu.setText("-" + bean.getDianShuBianHua());
                holder.tv_bianhuadianshu.setTextColor(Color.rgb(75, 198, 21));
                break;
            // Unknown types fall back to the same minus sign and green colour as 减少 and 消费.
            default:
                holder.tv_bianhuadianshu.setText("-" + bean.getDianShuBianHua());
                holder.tv_bianhuadianshu.setTextColor(Color.rgb(75, 198, 21));
        }

        return convertView;
    }

    private class ViewHolder {
        LinearLayout linearlayout_riqi;
        TextView tv_riqi;
        TextView tv_shijian;
        TextView tv_bianhuadianshu;
        TextView tv_biangengleixing;
    }

}
