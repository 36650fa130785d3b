/*
 * Shows resume-submission notices in a list: each row holds a circular avatar fetched by Glide,
 * the submission date, a label naming the position applied for and a line naming the applicant.
 * Rows are recycled through a ViewHolder kept in the view's tag. Tapping a row's look button opens
 * ResumeActivity with ids taken from the tapped JltzsBean.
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
import com.galvefen.moible.gyrc_ee.bean.JltzsBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class ResumeNotifiedAdapterOld extends BaseAdapterHelper<JltzsBean> {
    public ResumeNotifiedAdapterOld(Context context, List<JltzsBean> list) {
        super(context, list);
    }

    /**
     * The base helper calls this for each row. It reuses convertView when one is given, otherwise
     * inflates item_listview_message_resume and attaches a new holder, then binds the item at
     * position.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, final List<JltzsBean> list, LayoutInflater inflater) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview_message_resume, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalViewHolder = viewHolder;

        // Loads the image at getSctxlj, a slash, then getTxfwdmc, centre-cropped, with
        // icon_touxiang shown meanwhile; setResource replaces the plain bitmap display with a
        // circular RoundedBitmapDrawable.
        Glide.with(context).load(list.get(position).getSctxlj() + "/" + list.get(position).getTxfwdmc()).asBitmap().centerCrop().placeholder(R.mipmap.icon_touxiang).into(new BitmapImageViewTarget(viewHolder.mImageViewIcon) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                finalViewHolder.mImageViewIcon.setImageDrawable(drawable);
            }
        });

        viewHolder.mTVTime.setText(list.get(position).getTdrq());
        // For a getZwmc of X this reads 投递给 'X'的职位.
        viewHolder.mTVMsgLabel.setText("投递给 " + "'" + list.get(position).getZwmc() + "'" + "的职位");
        viewHolder.mTVMsgContent.setText(list.get(position).getYhxm() + "的简历");

        // Widens the tap area of the look button through ExpandUtil with an amount of 100.
        ExpandUtil.expandTouchRegion(viewHolder.mTVLook, 100);

        viewHolder.mTVLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list when the click happens, so the extras reflect the
                // list content at that moment; zwlx is always sent as 01.
                Intent intent = new Intent(context, ResumeActivity.class);
                Bundle params = new Bundle();
                params.putString("grjl_id",list.get(position).getGrjl_id());
                params.putString("jlly",list.get(position).getJlly());
                params.putString("tdjl_id",list.get(position).getTdjl_id());
                params.putString("zwlx","01");
                intent.putExtras(params);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Built once per inflated row, so the five findViewById lookups are not repeated when the row
     * is reused.
     */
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
