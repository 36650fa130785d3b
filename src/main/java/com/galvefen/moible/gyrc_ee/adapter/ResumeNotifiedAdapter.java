/*
 * Lists resume notices (JltzsBean) as item_listview_message_resume rows. Each row has a circular
 * avatar, a date, a position title, the applicant's name, a view link and a delete button. The
 * title wording depends on the hosting context: ResumeInvitedActivity shows it as an invitation,
 * and any other context as a delivery. The view link opens ResumeActivity with the item's ids and
 * position name. Delete asks for confirmation, then netDelJltz posts the request via NetZHB and
 * removes the item only on success. The holder's position field, refreshed on every bind, tells
 * the once-attached delete listener which item the row shows.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.activity.ResumeActivity;
import com.galvefen.moible.gyrc_ee.activity.ResumeInvitedActivity;
import com.galvefen.moible.gyrc_ee.bean.JltzsBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;
import com.galvefen.moible.gyrc_ee.utils.ExpandUtil;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述    消息adapter
 */
public class ResumeNotifiedAdapter extends BaseAdapterHelper<JltzsBean>{

    public ResumeNotifiedAdapter(Context context, List<JltzsBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup group, final List<JltzsBean> list, LayoutInflater inflater) {


        // A null convertView gets a freshly inflated row with a new tagged holder. Otherwise the
        // holder stored on the recycled view is reused.
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_listview_message_resume,group,false);
            viewHolder=new ViewHolder(convertView);//ViewHolder构造的参数是View，所以convertView是View的实例。
            //设置标记
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // This is required on every bind, including recycled rows, because the delete listener set
        // in the holder's constructor reads this field instead of capturing a position.
        viewHolder.setPosition(position);
        final ViewHolder finalViewHolder = viewHolder;
        // Builds the avatar URL from the path field and file name joined by a slash. Only a
        // placeholder image is configured here; the circular shaping happens in setResource.
        Glide.with(context).load(list.get(position).getSctxlj()+"/"+list.get(position).getTxfwdmc())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.icon_touxiang)
                .into(new BitmapImageViewTarget(viewHolder.mImageViewIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Turns the loaded bitmap into a circular drawable and sets it through the
                        // final holder copy the anonymous target captured.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalViewHolder.mImageViewIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
        viewHolder.mTVTime.setText(list.get(position).getTdrq());
        // The instanceof check on the adapter's context picks the wording. In
        // ResumeInvitedActivity the title is 邀约职位 followed by the quoted name. Anywhere else it is
        // 投递给"name"的职位. In both cases the name is passed through getShortString with a limit of
        // 12.
        if (!(context instanceof ResumeInvitedActivity)) {
            viewHolder.mTVMsgLabel.setText("投递给\"" + MyUtils.getShortString(list.get(position).getZwmc(), 12) + "\"的职位");
        } else {
            viewHolder.mTVMsgLabel.setText("邀约职位\"" + MyUtils.getShortString(list.get(position).getZwmc(), 12) + "\"");
        }
        // The applicant name goes through getShortString with a limit of 5, and 的简历 is appended.
        viewHolder.mTVMsgContent.setText(MyUtils.getShortString(list.get(position).getYhxm(), 5) + "的简历");
        // Enlarges the view link's touch region through ExpandUtil, using the value 100.
        ExpandUtil.expandTouchRegion(viewHolder.mTVLook,100);
        // The click listener is replaced on each bind and captures this bind's position, so it
        // opens the item the row currently displays.
        viewHolder.mTVLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ResumeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("grjl_id",list.get(position).getGrjl_id());
                bundle.putString("jlly",list.get(position).getJlly());
                bundle.putString("tdjl_id",list.get(position).getTdjl_id());
                bundle.putString("zwlx","");
                // Unlike the on-screen label, zwmc carries the full position name, not the
                // shortened text.
                bundle.putString("zwmc",list.get(position).getZwmc());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    /**
     * Shows a progress dialog, then posts the delete for the item's tdjl_id. The success callback
     * removes that index from the list and refreshes the adapter. The error callback changes
     * nothing, and netEnd closes the dialog.
     */
    public void netDelJltz(final View v, final List<JltzsBean> list, final int position) {

        final ProgressDialog dialog = ProgressDialog.show(v.getContext(), "温馨提示", "正在处理中");
        Handler handler = NetZHB.NetHandler(v.getContext(), new NetZHB.MyResponse() {
            @Override
            public void success(JSONObject obj) {
                list.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void error(JSONObject job) {

            }

            @Override
            public void netEnd(JSONObject job) {
                dialog.dismiss();
            }
        });
        // The id is read from the item at position before the request is sent, ahead of any
        // removal in the success callback.
        NetZHB.sendPostTdjlSc(NetUtil.getNetUtil(),handler,v.getContext(),list.get(position).getTdjl_id());
    }


    /**
     * Caches one row's views together with the position of the item last bound to it.
     */
    class ViewHolder {

        private ImageView mImageViewIcon;
        private TextView mTVMsgLabel;
        private TextView mTVMsgContent;
        private TextView mTVTime;
        private TextView mTVLook;
        private TextView tv_del;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            mImageViewIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTVMsgLabel = (TextView) view.findViewById(R.id.tv_title);
            mTVMsgContent = (TextView) view.findViewById(R.id.tv_resume);
            mTVTime = (TextView) view.findViewById(R.id.tv_message_time);
            mTVLook = (TextView) view.findViewById(R.id.tv_look);
            tv_del = (TextView) view.findViewById(R.id.tv_del);
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Confirmation dialog built from the clicked view's context. Pressing 确定
                    // passes the adapter's list and the holder's current position to netDelJltz;
                    // 取消 only dismisses.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("您确定要删除该条消息吗?");
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            netDelJltz(v, list, position);
                        }
                    });
                    builder.create().show();
                }
            });
        }

    }
}
