/*
 * Feeds a RecyclerView of talent summaries from RclbBean items: each row shows name, sex,
 * location, experience, education, salary, latest position and its period, plus a circular avatar.
 * Whether getSfgm and getSfyy equal 1 or 0 decides the avatar source, the status label's text and
 * colours, and which of three inflated layouts fills ll_resume_collect. Row taps are reported with
 * their adapter position to the OnItemClickListener given to setOnItemClickListener. reloadList
 * replaces or extends the data and refreshes.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.RclbBean;
import com.galvefen.moible.gyrc_ee.utils.RecyclerViewAdapterHelper;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class TalentsAdapter extends RecyclerViewAdapterHelper<RclbBean> {
    /**
     * Receives row taps. Every row's click handler calls it without a check, so it has to be set
     * before the user taps a row.
     */
    public OnItemClickListener listener;

    public TalentsAdapter(Context mContext, List<RclbBean> mList, RecyclerView recyclerView) {
        super(mContext, mList, recyclerView);
        Log.i("TAG", "====TalentsAdapter: " + mList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recyclerview_talents, parent, false);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CollectViewHolder holder = (CollectViewHolder) viewHolder;
        // Only the first row shows the view with id view.
        if(position == 0){
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns the values into text, so a null field shows as
        // null.
        holder.mTextViewName.setText(""+list.get(position).getXm());
        holder.mTextViewSex.setText(""+getSex(list.get(position).getXb()));
        holder.mTextViewAddress.setText(""+list.get(position).getSzds());
        holder.mTextViewExperience.setText(list.get(position).getGzjy() + "年");
        holder.mTextViewEducation.setText(""+list.get(position).getXl());
        // The salary text comes from SalaryChanges, which is given the two values getYxc and
        // getYxd.
        holder.mTextViewSalary.setText(SalaryChanges.salaryConvertUnit(list.get(position).getYxc(), list.get(position).getYxd()));

        holder.mTextViewPosition.setText(list.get(position).getZjgzzw());

        // The period is shown only when both ends are present; with start A and end B it reads
        // A至B. Otherwise the text is cleared, so a recycled row does not keep an old period.
        if(TextUtils.isEmpty(list.get(position).getZjgzsjq())||TextUtils.isEmpty(list.get(position).getZjgzsjz()) ){

            holder.mTextViewTime.setText("");
        }else{

            holder.mTextViewTime.setText(list.get(position).getZjgzsjq() + "至" + list.get(position).getZjgzsjz());
        }



        //element: 设置头像
        if (list.get(position).getSfgm().equalsIgnoreCase("0")) {
            // This branch runs when getSfgm is 0 and shows the bundled icon_touxiang instead of
            // the remote picture; both branches wrap the bitmap in a circular drawable.
            Glide.with(mContext).load(R.mipmap.icon_touxiang).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.mImageViewIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    drawable.setCircular(true);   //设置圆形
                    holder.mImageViewIcon.setImageDrawable(drawable);
                }
            });
        } else {
            Glide.with(mContext).load(list.get(position).getSctxlj() + "/" + list.get(position).getTxfwdmc()).asBitmap().centerCrop().placeholder(R.mipmap.icon_touxiang).into(new BitmapImageViewTarget(holder.mImageViewIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    drawable.setCircular(true);   //设置圆形
                    holder.mImageViewIcon.setImageDrawable(drawable);
                }
            });
        }
        // The status label is hidden on each bind; the branches below still set its text and
        // colours.
        holder.mButtonStatus.setVisibility(View.GONE);
        // The checks run in order: a getSfyy of 1 wins regardless of getSfgm, then a getSfgm of 0
        // is tested, and everything else falls to the last branch.
        if (list.get(position).getSfyy().equalsIgnoreCase("1")) {//已约

            holder.mButtonStatus.setText("已邀约");
            holder.mButtonStatus.setBackgroundColor(Color.parseColor("#FC9461"));
            holder.mButtonStatus.setTextColor(Color.WHITE);
        } else if (list.get(position).getSfgm().equalsIgnoreCase("0")) {//未购买

            holder.mButtonStatus.setText("购买");
            holder.mButtonStatus.setBackgroundColor(Color.parseColor("#4BAAEB"));
            holder.mButtonStatus.setTextColor(Color.WHITE);
        } else {//已购买未约

            holder.mButtonStatus.setText("邀约");
            holder.mButtonStatus.setBackgroundResource(R.drawable.bg_button_status);
            holder.mButtonStatus.setTextColor(Color.parseColor("#FC9461"));

        }
        // Three fresh layouts are inflated on every bind, and exactly one of them ends up in
        // ll_resume_collect.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.resume_select_invite_bg, null, false);
        LinearLayout layout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.resume_select_invited_bg, null, false);
        LinearLayout layout2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.resume_select_buy_bg, null, false);
        // Clearing first keeps a recycled row from accumulating layouts. Traced: getSfgm 1 with
        // getSfyy 1 leaves the invited layout, getSfgm 1 alone leaves the invite layout, and any
        // other getSfgm leaves the buy layout, even when getSfyy is 1.
        holder.ll_resume_collect.removeAllViews();
        if (list.get(position).getSfgm().equalsIgnoreCase("1")) {
            holder.ll_resume_collect.addView(layout);
        } else
            holder.ll_resume_collect.addView(layout2);
        if (list.get(position).getSfgm().equalsIgnoreCase("1") && list.get(position).getSfyy().equalsIgnoreCase("1")) {
            holder.ll_resume_collect.removeAllViews();
            holder.ll_resume_collect.addView(layout1);
        }

    }

    /**
     * element: 设置性别
     */
    public String getSex(String sex) {
        // Accepts codes 1 and 2 or the characters 男 and 女. Inputs 2 and 女 give 女; every other
        // input, including unknown codes, gives 男.
        if (sex.equalsIgnoreCase("1") || sex.equalsIgnoreCase("2")) {
            if (sex.equalsIgnoreCase("1"))
                return "男";
            else
                return "女";

        } else if (sex.equalsIgnoreCase("男") || sex.equalsIgnoreCase("女")) {
            if (sex.equalsIgnoreCase("男"))
                return "男";
            else
                return "女";

        } else
            return "男";

    }

    /**
     * Caches the row's views and installs the row click handler once, when the holder is created.
     */
    class CollectViewHolder extends RecyclerView.ViewHolder {
        TextView mTextViewName, mTextViewSex, mTextViewAddress, mTextViewExperience, mTextViewEducation, mTextViewSalary,
                mTextViewPosition, mTextViewTime, mButtonStatus;
        ImageView mImageViewIcon;
        LinearLayout ll_resume_collect;
        View view;

        public CollectViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            ll_resume_collect = (LinearLayout) itemView.findViewById(R.id.ll_resume_collect);
            mImageViewIcon = (ImageView) itemView.findViewById(R.id.iv_item_talents_head);
            mTextViewName = (TextView) itemView.findViewById(R.id.tv_item_talents_name);
            mTextViewSex = (TextView) itemView.findViewById(R.id.tv_item_talents_sex);
            mTextViewAddress = (TextView) itemView.findViewById(R.id.tv_item_talents_location);
            mTextViewExperience = (TextView) itemView.findViewById(R.id.tv_item_talents_workExperience);
            mTextViewEducation = (TextView) itemView.findViewById(R.id.tv_item_talents_educationBackground);
            mTextViewSalary = (TextView) itemView.findViewById(R.id.tv_item_talents_pay);
            mTextViewPosition = (TextView) itemView.findViewById(R.id.tv_item_talents_position);
            mTextViewTime = (TextView) itemView.findViewById(R.id.tv_item_talents_yearsOfWorking);
            mButtonStatus = (TextView) itemView.findViewById(R.id.tv_item_talents_status);

            //element: 点击recyclerview的item事件(重要)
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is looked up at click time from the adapter's recyclerView, so
                    // it reflects the row's current place rather than the one it had when it was
                    // bound.
                    int position = recyclerView.getChildAdapterPosition(v);
                    listener.clickItem(v, position);
                }
            });
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A single callback that receives the tapped item view and its adapter position.
     */
    public interface OnItemClickListener {
        void clickItem(View view, int position);
    }

    /**
     * With isClear false the new items are appended. Each name in the resulting list is logged
     * before the refresh.
     */
    public void reloadList(List<RclbBean> mlist, boolean isClear) {

        if (isClear)
            list.clear();
        list.addAll(mlist);

        for (int i = 0; i < list.size(); i++) {
            Log.i("TAG", "===reloadList:   " + list.get(i).getXm());
        }
        notifyDataSetChanged();
    }
}
