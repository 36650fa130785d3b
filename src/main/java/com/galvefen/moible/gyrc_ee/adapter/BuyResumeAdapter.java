/*
 * Lists purchased resumes. Each row loads the avatar through Glide as a circular drawable and
 * shows the purchase date, "职位：" plus the position, and "<name>的简历". The 查看 text opens
 * ResumeActivity with that record's ids. reloadListView replaces or extends the shared list and
 * then refreshes the views.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.ResumeActivity;
import com.galvefen.moible.gyrc_ee.bean.GmjlsBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 已购买的简历列表：头像、购买日期、职位、姓名，点"查看"打开简历详情
 */
public class BuyResumeAdapter extends BaseAdapterHelper<GmjlsBean> {

    public BuyResumeAdapter(Context context, List<GmjlsBean> list) {
        super(context, list);
    }

    /**
     * @param isClear true 清除原有数据，false 追加在后面
     */
    public void reloadListView(List<GmjlsBean> mList, boolean isClear) {
        // mList must not be null, because addAll throws on null. For example, 10 items with
        // isClear false plus 10 new items gives 20 rows; with isClear true, only the 10 new ones
        // remain.
        if (isClear) {
            list.clear();
        }
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, final List<GmjlsBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_message_resume, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalViewHolder = viewHolder;
        // The avatar URL is two bean fields joined with "/". The placeholder stays until loading
        // finishes. Overriding setResource wraps the loaded bitmap as a circular drawable instead
        // of setting it directly.
        Glide.with(context).load(list.get(position).getSctxlj() + "/" + list.get(position).getTxfwdmc()).asBitmap().centerCrop().placeholder(R.mipmap.icon_touxiang).into(new BitmapImageViewTarget(viewHolder.mImageViewIcon) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                finalViewHolder.mImageViewIcon.setImageDrawable(drawable);
            }
        });

        viewHolder.mTVTime.setText(list.get(position).getGmrq());
        viewHolder.mTVMsgLabel.setText("职位：" + list.get(position).getZwmc());
        viewHolder.mTVMsgContent.setText(list.get(position).getYhxm() + "的简历");

        // ExpandUtil is given 100 as the extra touch margin for the small 查看 text.
        ExpandUtil.expandTouchRegion(viewHolder.mTVLook, 100);
        // The listener is set again on every bind. It captures this call's position, so a recycled
        // row opens the record it currently shows.
        viewHolder.mTVLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResumeActivity.class);
                Bundle params = new Bundle();
                params.putString("grjl_id", list.get(position).getGrjl_id());
                params.putString("tdjl_id", list.get(position).getTdjl_id());
                // 购买记录没有简历来源，ResumeActivity按"10"处理
                params.putString("jlly", "");
                // "01" is sent as zwlx for every purchase record, whatever the row.
                params.putString("zwlx", "01");
                intent.putExtras(params);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private ImageView mImageViewIcon;
        private TextView mTVMsgLabel;
        private TextView mTVMsgContent;
        private TextView mTVTime;
        private TextView mTVLook;

        public ViewHolder(View convertView) {
            mImageViewIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            mTVMsgLabel = (TextView) convertView.findViewById(R.id.tv_title);
            mTVMsgContent = (TextView) convertView.findViewById(R.id.tv_resume);
            mTVTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            mTVLook = (TextView) convertView.findViewById(R.id.tv_look);
        }
    }
}
