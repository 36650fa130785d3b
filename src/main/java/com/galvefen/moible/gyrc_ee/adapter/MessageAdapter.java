/*
 * Backs a list of six fixed message categories: each row takes its label, icon and badge from its
 * position, and its time and message text from the XxlbBaseBean at that index. The base helper
 * hands getItemView the data list and the inflater. A ViewHolder kept in the row view's tag lets
 * reused rows skip the id lookups. Row 0 is the only row whose tips badge is shown.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.XxlbBaseBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

public class MessageAdapter extends BaseAdapterHelper<XxlbBaseBean> {
    public MessageAdapter(Context context, List<XxlbBaseBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<XxlbBaseBean> mDatas, LayoutInflater mInflater) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated with
        // attachToRoot false (the list attaches it) and its lookups are cached in the tag;
        // otherwise the tag already holds the ViewHolder set when that view was first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Position picks a fixed label and icon. The badge is set in every case because a recycled
        // view can carry another row's badge state: a view first used for row 0 (VISIBLE) and
        // reused for row 3 is set to GONE here.
        switch (position) {
            case 0:
                holder.mTVMsgLabel.setText("新简历");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_xjl);
                holder.mTVMsgTips.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.mTVMsgLabel.setText("已查看");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_yck);
                holder.mTVMsgTips.setVisibility(View.GONE);
                break;
            case 2:
                holder.mTVMsgLabel.setText("已购买");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_ygm);
                holder.mTVMsgTips.setVisibility(View.GONE);
                break;
            case 3:
                holder.mTVMsgLabel.setText("已邀约");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_yyy);
                holder.mTVMsgTips.setVisibility(View.GONE);
                break;
            case 4:
                holder.mTVMsgLabel.setText("不合适");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_bhs);
                holder.mTVMsgTips.setVisibility(View.GONE);
                break;
            case 5:
                holder.mTVMsgLabel.setText("已收藏");
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.resume_ysc);
                holder.mTVMsgTips.setVisibility(View.GONE);
                break;
        }
        // Time and message come from the bean at the same index as the row, so mDatas needs an
        // entry for every position shown.
        holder.mTVMsgTime.setText(mDatas.get(position).getTime());
        holder.mTVMsgContent.setText(mDatas.get(position).getMessage());
        return convertView;
    }

    /**
     * Holds the five child views, found once per inflated row.
     */
    class ViewHolder {

        private ImageView mImageViewIcon;
        private TextView mTVMsgLabel;
        private TextView mTVMsgContent;
        private TextView mTVMsgTime;
        private TextView mTVMsgTips;


        public ViewHolder(View convertView) {
            mImageViewIcon = convertView.findViewById(R.id.iv_item_msg_icon);
            mTVMsgLabel = convertView.findViewById(R.id.tv_item_msg_label);
            mTVMsgContent = convertView.findViewById(R.id.tv_item_msg_Content);
            mTVMsgTime = convertView.findViewById(R.id.tv_item_msg_time);
            mTVMsgTips = convertView.findViewById(R.id.tv_item_msg_tips);

        }


    }
}
