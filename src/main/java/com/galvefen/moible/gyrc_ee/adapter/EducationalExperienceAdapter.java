/*
 * Shows education history rows in a resume's details: a date range, the school name, and a line
 * combining degree and major, all read directly from JybjBean. Rows are recycled through a
 * ViewHolder kept in the row tag.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.JybjBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 名称：简历详情--教育背景
 */
public class EducationalExperienceAdapter extends BaseAdapterHelper<JybjBean> {

    public EducationalExperienceAdapter(Context context, List<JybjBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup group, List<JybjBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_resumedetail_educationalexperience, group, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        JybjBean bean = list.get(position);
        // For example, rxsj "2015-09" and bysj "2019-06" display as "2015-09至2019-06".
        viewHolder.mTime.setText(bean.getRxsj() + "至" + bean.getBysj());
        viewHolder.mSchool.setText(bean.getXxmc());
        // 学历和专业：都有时用"|"分隔
        String xl = TextUtils.isEmpty(bean.getXlxwmc()) ? "" : bean.getXlxwmc();
        String zy = TextUtils.isEmpty(bean.getZymcmc()) ? "" : bean.getZymcmc();
        // Worked cases: "本科" and "计算机" give "本科|计算机"; only "本科" gives "本科"; both empty gives an
        // empty line.
        viewHolder.mEducationBackgroud.setText(!xl.isEmpty() && !zy.isEmpty() ? xl + "|" + zy : xl + zy);
        return convertView;
    }

    class ViewHolder {
        TextView mTime;
        TextView mSchool;
        TextView mEducationBackgroud;

        public ViewHolder(View view) {
            // The ids do not match the field names: the school goes into tv_position, and the
            // degree and major go into tv_jobExperience.
            mTime = (TextView) view.findViewById(R.id.tv_time);
            mSchool = (TextView) view.findViewById(R.id.tv_position);
            mEducationBackgroud = (TextView) view.findViewById(R.id.tv_jobExperience);
        }
    }
}
