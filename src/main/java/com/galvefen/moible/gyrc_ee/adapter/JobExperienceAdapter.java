/*
 * Renders the work-experience entries of a resume detail, one GzjyBean per row. getItemView reuses
 * rows through a ViewHolder kept in the view tag. It puts the two time fields, joined by 至, and
 * the position name in their own TextViews. Every other field goes into one multi-line block of
 * text, where empty fields drop out instead of leaving blank lines.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.GzjyBean;
import com.galvefen.moible.gyrc_ee.customview.DashView;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 名称：简历详情--工作经历
 */

public class JobExperienceAdapter extends BaseAdapterHelper<GzjyBean> {

    public JobExperienceAdapter(Context context, List<GzjyBean> mList) {
        super(context, mList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<GzjyBean> mList, LayoutInflater mInflater) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_resumedetail_jobexperience, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTime.setText(mList.get(position).getGzsjks() + "至" + mList.get(position).getGzsjjs());
        holder.mPosition.setText("" + mList.get(position).getZwmc());
        String dwmc;
        String dwxzmc;
        String dwgmmc;
        // Each optional part is either an empty string or its text ending in a newline, which lets
        // the final concatenation skip missing parts without leaving gaps.
        if (!TextUtils.isEmpty(mList.get(position).getDwmc())) {
            dwmc = mList.get(position).getDwmc() + "\n";
        } else {
            dwmc = "";
        }
        // These two fields share one line. Both present gives "A|B" plus a newline, and neither
        // gives nothing. Exactly one gives just that value plus a newline, e.g. only the second
        // set to "B" yields "B\n".
        if (!TextUtils.isEmpty(mList.get(position).getDwxzmc()) && !TextUtils.isEmpty(mList.get(position).getDwgmmc())) {
            dwxzmc = mList.get(position).getDwxzmc() + "|";
            dwgmmc = mList.get(position).getDwgmmc() + "\n";
        }else if(TextUtils.isEmpty(mList.get(position).getDwxzmc()) && TextUtils.isEmpty(mList.get(position).getDwgmmc())){
            dwxzmc="";
            dwgmmc="";
        }else{
            dwxzmc = TextUtils.isEmpty(mList.get(position).getDwxzmc()) ? "" : mList.get(position).getDwxzmc();
            dwgmmc = (TextUtils.isEmpty(mList.get(position).getDwgmmc()) ? "" : mList.get(position).getDwgmmc()) + "\n";
        }
        // The industry and salary lines carry their Chinese labels and are added only when their
        // value is non-empty.
        String szhymc = "";
        if (!TextUtils.isEmpty(mList.get(position).getSzhymc())) {
            szhymc = "所属行业：" + mList.get(position).getSzhymc() + "\n";
        }
        String zwxjsqmc = "";
        if (!TextUtils.isEmpty(mList.get(position).getZwxjsqmc())) {
            zwxjsqmc = "月薪：" + mList.get(position).getZwxjsqmc() + "\n";
        }
        String gzms = TextUtils.isEmpty(mList.get(position).getGzms()) ? "" : mList.get(position).getGzms();
        // The order of the block is fixed: unit name, the combined line, industry, salary, then
        // the description, which ends without a newline.
        holder.mJobExperience.setText(dwmc + dwxzmc+dwgmmc + szhymc + zwxjsqmc + gzms);
        return convertView;
    }

    class ViewHolder {
        TextView mTime;
        TextView mPosition;
        TextView mJobExperience;
        DashView dashView;

        public ViewHolder(View itemView) {
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mPosition = (TextView) itemView.findViewById(R.id.tv_position);
            mJobExperience = (TextView) itemView.findViewById(R.id.tv_jobExperience);
            dashView = (DashView) itemView.findViewById(R.id.dotted_line);
        }
    }
}
