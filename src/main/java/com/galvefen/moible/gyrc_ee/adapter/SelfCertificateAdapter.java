/*
 * Lists the certificate entries of a resume, one GrzsBean per row, writing getHdsj into the
 * tv_time view and getZsmc into the tv_school view. Rows are recycled via a ViewHolder stored as
 * the view's tag, so the lookups run only when a row is first inflated.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.GrzsBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

public class SelfCertificateAdapter extends BaseAdapterHelper<GrzsBean> {
    public SelfCertificateAdapter(Context context, List<GrzsBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<GrzsBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated from
        // item_listview_resumedetail_selfcertifate and given a holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_resumedetail_selfcertifate, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTime.setText(list.get(position).getHdsj());
        viewHolder.mRange.setText(list.get(position).getZsmc());

        return convertView;
    }

    class ViewHolder {
        TextView mTime, mRange;

        public ViewHolder(View convertView) {
            mTime = (TextView) convertView.findViewById(R.id.tv_time);
            mRange = (TextView) convertView.findViewById(R.id.tv_school);
        }
    }
}
