/*
 * Binds each XmjyBean in the list to one item_listview_resumedetail_educationalexperience row and
 * reuses recycled rows through a holder stored in the tag. Each row shows a start–end span, a name
 * and a description taken from the bean.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.XmjyBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

/**
 * 描述    项目经验
 */
public class ProjectExperienceAdapter extends BaseAdapterHelper<XmjyBean>{


    public ProjectExperienceAdapter(Context context, List<XmjyBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup group, List<XmjyBean> list, LayoutInflater inflater) {
        // A null convertView means a fresh row: it is inflated and a new holder is attached to its
        // tag. Otherwise the holder already stored on the recycled view is reused.
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_listview_resumedetail_educationalexperience,group,false);
            viewHolder=new ViewHolder(convertView);//ViewHolder构造的参数是View，所以convertView是View的实例。
            //设置标记
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }

        // Joins the start and end values with 至, so 2018 and 2020 give "2018至2020". Java string
        // concatenation prints "null" for a part that is null.
        viewHolder.mTime.setText(list.get(position).getXmsjks()+"至"+list.get(position).getXmsjjs());
        viewHolder.mSchool.setText(list.get(position).getXmmc());
        viewHolder.mEducationBackgroud.setText(list.get(position).getXmms());

        return convertView;
    }
    /**
     * Holds the three TextViews, found once in the constructor when a row is inflated.
     */
    class ViewHolder {
        TextView mTime;
        TextView mSchool;
        TextView mEducationBackgroud;
        public ViewHolder(View view) {
            mTime= (TextView) view.findViewById(R.id.tv_time);
            mSchool= (TextView) view.findViewById(R.id.tv_position);
            mEducationBackgroud= (TextView) view.findViewById(R.id.tv_jobExperience);
        }

    }
}
