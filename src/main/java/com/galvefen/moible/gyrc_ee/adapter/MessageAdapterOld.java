/*
 * Fills a four-row message list in which every row reads from the first MessageListBean. Each
 * position picks one nested section of that bean's return data and shows the section's date and
 * text under a fixed label and icon. Rows are recycled through a ViewHolder kept in the view tag.
 * Only the first row sets its badge and content from a count string; rows 1 to 3 always hide the
 * badge.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.MessageListBean;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;

import java.util.List;

public class MessageAdapterOld extends BaseAdapterHelper<MessageListBean> {
    public MessageAdapterOld(Context context, List<MessageListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<MessageListBean> mDatas, LayoutInflater mInflater) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Every case reads mDatas.get(0) rather than mDatas.get(position). The list therefore
        // needs at least one element, and the nested section read for each row must be non-null.
        // Elements after the first are not read here.
        switch (position) {
            case 0:
                holder.mTVMsgLabel.setText("简历通知");
                holder.mTVMsgTime.setText(mDatas.get(0).getReturnData().getXxlb().getJltz().getTdrq());
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.icon_jianli);
                // A count string of "0" (compared ignoring case) hides the badge with INVISIBLE,
                // which keeps its space, and shows a fixed placeholder. Any other value shows the
                // badge and builds the text as "[" + zwmc + "]" + yhxm + a fixed suffix; for
                // example, zwmc "A" and yhxm "B" give "[A]B" followed by the suffix.
                if (mDatas.get(0).getReturnData().getXxlb().getJltzts().equalsIgnoreCase("0")) {
                    holder.mTVMsgTips.setVisibility(View.INVISIBLE);
                    holder.mTVMsgContent.setText("暂无");
                } else {
                    holder.mTVMsgTips.setVisibility(View.VISIBLE);
                    holder.mTVMsgContent.setText("[" + mDatas.get(0).getReturnData().getXxlb().getJltz().getZwmc() + "]"+ mDatas.get(0).getReturnData().getXxlb().getJltz().getYhxm()+"的简历");
                }
                break;
            case 1:
                holder.mTVMsgLabel.setText("购买简历");
                holder.mTVMsgTime.setText(mDatas.get(0).getReturnData().getXxlb().getGmjl().getGmrq());
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.icon_goumai);
                // Rows 1 to 3 use GONE, which removes the badge's space, so a view recycled from
                // row 0 drops its badge.
                holder.mTVMsgTips.setVisibility(View.GONE);
                holder.mTVMsgContent.setText(mDatas.get(0).getReturnData().getXxlb().getGmjl().getYhxm());
                break;
            case 2:
                holder.mTVMsgLabel.setText("订单通知");
                holder.mTVMsgTime.setText(mDatas.get(0).getReturnData().getXxlb().getDdtz().getDdrq());
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.icon_dingdan);
                holder.mTVMsgTips.setVisibility(View.GONE);
                holder.mTVMsgContent.setText(mDatas.get(0).getReturnData().getXxlb().getDdtz().getDdqd());
                break;
            case 3:
                holder.mTVMsgLabel.setText("现场招聘简历管理");
                holder.mTVMsgTime.setText(mDatas.get(0).getReturnData().getXxlb().getXczpjlgl().getTdrq());
                holder.mImageViewIcon.setBackgroundResource(R.mipmap.icon_xianchangzhaopin);
                holder.mTVMsgTips.setVisibility(View.GONE);
                // Uses the same bracketed format as row 0's non-zero case, but reads the xczpjlgl
                // section.
                holder.mTVMsgContent.setText("[" + mDatas.get(0).getReturnData().getXxlb().getXczpjlgl().getZwmc() + "]"+ mDatas.get(0).getReturnData().getXxlb().getXczpjlgl().getYhxm()+"的简历");
                break;
        }
        return convertView;
    }

    /**
     * Caches the five child views of item_listview_message, the same layout and ids that
     * MessageAdapter uses.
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
