/*
 * Shows delivered-resume notices as item_listview_message_resume rows. Each row has a circular
 * avatar, a date, a position label, the applicant's name, a view link and a delete button. The
 * view link opens ResumeActivity with the item's ids in a Bundle. Delete asks for confirmation,
 * then netDelJltz posts the request through NetZHB and removes the item only on success. The
 * delete listener is attached once per inflated row and reads the position that getItemView stores
 * in the holder on every bind, so a recycled row deletes the item it currently shows.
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
import com.galvefen.moible.gyrc_ee.bean.SYTdjlBean;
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
public class ResumeNewAdapter extends BaseAdapterHelper<SYTdjlBean.ReturnDataBean.JltzsBean>{

    public ResumeNewAdapter(Context context, List<SYTdjlBean.ReturnDataBean.JltzsBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup group, final List<SYTdjlBean.ReturnDataBean.JltzsBean> list, LayoutInflater inflater) {
        // Standard recycling: a null convertView gets a newly inflated row with a tagged holder,
        // and otherwise the holder is taken back from the tag.
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_listview_message_resume,group,false);
            viewHolder=new ViewHolder(convertView);//ViewHolder构造的参数是View，所以convertView是View的实例。
            //设置标记
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        // This must run on every bind, recycled or not. The holder's delete listener was set only
        // once and relies on this field to know which item to remove.
        viewHolder.setPosition(position);
        // The Glide target below is an anonymous class, and it captures this final copy of the
        // holder.
        final ViewHolder finalViewHolder = viewHolder;
        // The avatar URL is the path field and the file name joined by a slash. icon_touxiang
        // shows while the image loads and again if the load fails.
        Glide.with(context).load(list.get(position).getSctxlj()+"/"+list.get(position).getTxfwdmc())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.icon_touxiang)
                .error(R.mipmap.icon_touxiang)
                .into(new BitmapImageViewTarget(viewHolder.mImageViewIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the decoded bitmap in a circular RoundedBitmapDrawable before
                        // setting it, so avatars appear as circles instead of the plain
                        // centre-cropped square.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalViewHolder.mImageViewIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
        viewHolder.mTVTime.setText(list.get(position).getTdrq());
        // The position name is passed to MyUtils.getShortString with a limit of 12, and the
        // applicant name below with a limit of 5, before they are placed in the label text.
        viewHolder.mTVMsgLabel.setText("投递给\"" + MyUtils.getShortString(list.get(position).getZwmc(), 12) + "\"的职位");
        viewHolder.mTVMsgContent.setText(MyUtils.getShortString(list.get(position).getYhxm(), 5) + "的简历");
        // Enlarges the tappable area of the view link through ExpandUtil, using the value 100.
        ExpandUtil.expandTouchRegion(viewHolder.mTVLook,100);
        // A new listener is set on each bind and captures this bind's position and list, so a
        // recycled row opens the item it now shows.
        viewHolder.mTVLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ResumeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("grjl_id",list.get(position).getGrjl_id());
                bundle.putString("jlly",list.get(position).getJlly());
                bundle.putString("tdjl_id",list.get(position).getTdjl_id());
                // zwlx is sent as an empty string from this adapter.
                bundle.putString("zwlx","");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    /**
     * Shows a progress dialog and posts the delete request for the item's tdjl_id. Only the
     * success callback removes the item at position and calls notifyDataSetChanged. The error
     * callback leaves the list as it is, and netEnd dismisses the dialog.
     */
    public void netDelJltz(final View v, final List<SYTdjlBean.ReturnDataBean.JltzsBean> list, final int position) {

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
        // The tdjl_id is read here, before the request is sent; the success callback removes that
        // index later.
        NetZHB.sendPostTdjlSc(NetUtil.getNetUtil(),handler,v.getContext(),list.get(position).getTdjl_id());
    }


    /**
     * Holds one row's views plus the position last bound to it. The delete listener is attached in
     * the constructor, so each inflated row gets exactly one.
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
                    // The dialog is built from the clicked view's context. Only 确定 calls
                    // netDelJltz with the adapter's list and this holder's current position; 取消
                    // just closes the dialog.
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
