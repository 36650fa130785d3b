/*
 * Lists resumes delivered to job postings: each row shows a round avatar loaded by Glide, the
 * delivery date, the posting name and the applicant's name, plus a view button that opens
 * ResumeActivity with the resume's ids. Row views are recycled through a ViewHolder kept in the
 * view tag, and getItemView updates the holder's position on every bind because the holder's
 * delete listener is created only once, in its constructor. Deletion goes through a confirm
 * dialog, then netDelJltz, which posts the delivery id through NetZHB and removes the row from the
 * list when the request succeeds.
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
import com.galvefen.moible.gyrc_ee.bean.XczpjlsBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.BaseAdapterHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import org.json.JSONObject;

public class XczpAdapter extends BaseAdapterHelper<XczpjlsBean> {

    public XczpAdapter(Context context, List<XczpjlsBean> data) {
        super(context, data);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, final List<XczpjlsBean> list, LayoutInflater mInflater) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_message_resume, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The holder outlives a single row: a view first built for row 0 and later recycled for
        // row 7 gets position 7 here, so its delete dialog targets the row now shown.
        viewHolder.setPosition(position);
        // The avatar URL joins getSctxlj and getTxfwdmc with a slash, and the placeholder icon
        // shows until the bitmap arrives.
        Glide.with(context)
                .load(list.get(position).getSctxlj() + "/" + list.get(position).getTxfwdmc())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.icon_touxiang) // 占位符
                .into(new BitmapImageViewTarget(viewHolder.mImageViewIcon) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        //创建圆形图片
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),
                                resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.mImageViewIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });
        viewHolder.mTVTime.setText(list.get(position).getTdrq());
        viewHolder.mTVMsgLabel.setText("投递给 '" + list.get(position).getZwmc() + "'的职位");
        viewHolder.mTVMsgContent.setText(list.get(position).getYhxm() + "的简历");
        viewHolder.mTVLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ResumeActivity receives the resume id, the delivery id, jlly and zph_id from the
                // row, with zwlx always sent as an empty string.
                Intent intent = new Intent(context, ResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("grjl_id", list.get(position).getGrjl_id());
                bundle.putString("tdjl_id", list.get(position).getTdjl_id());
                bundle.putString("jlly", list.get(position).getJlly());
                bundle.putString("zwlx", "");
                bundle.putString("zph_id", list.get(position).getZph_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Non-static so its delete listener can reach the adapter's list and call netDelJltz.
     */
    class ViewHolder {
        // 图标
        private ImageView mImageViewIcon;
        // 留言
        private TextView mTVMsgLabel;
        // 留言内容
        private TextView mTVMsgContent;
        // 副标签
        private TextView mTVTime;
        // 查看
        private TextView mTVLook;
        // 删除
        private TextView tv_del;


        private int position;

        public ViewHolder(View itemView) {
            mImageViewIcon = itemView.findViewById(R.id.iv_icon);
            mTVMsgLabel = itemView.findViewById(R.id.tv_title);
            mTVMsgContent = itemView.findViewById(R.id.tv_resume);
            mTVTime = itemView.findViewById(R.id.tv_message_time);
            mTVLook = itemView.findViewById(R.id.tv_look);
            tv_del = itemView.findViewById(R.id.tv_del);
            // The delete button starts hidden; the confirm dialog below can only be opened once
            // the button is visible.
            tv_del.setVisibility(View.GONE);
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("您确定要删除该条消息吗?");
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    //设置点击响应
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the holder's position at click time, which setPosition has
                            // updated on the latest bind.
                            netDelJltz(v, list, position);
                        }
                    });
                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


    public void netDelJltz(View v, final List<XczpjlsBean> list, final int position) {
        // The progress dialog is tied to the clicked view's context and stays up until netEnd
        // dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(v.getContext(), "温馨提示", "正在处理中");
        // The handler is built before the request is sent so NetZHB can deliver the response to
        // these callbacks; error leaves the list unchanged.
        Handler h = NetZHB.NetHandler(v.getContext(), new NetZHB.MyResponse() {
            @Override
            public void error(JSONObject data) {
            }

            @Override
            public void success(JSONObject data) {
                // Removes the row by the index captured when the delete was confirmed, then
                // redraws the list.
                list.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void netEnd(JSONObject data) {
                dialog.dismiss();
            }
        });
        // Only the row's delivery id (tdjl_id) is sent with the request.
        NetZHB.sendPostTdjlSc(NetUtil.getNetUtil(), h, v.getContext(), list.get(position).getTdjl_id());
    }

}
