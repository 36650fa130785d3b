/*
 * Fills a ListView with the user's message entries, one row per list item. Each row shows a title,
 * a type name, the time after the prefix "留言于" and a marker chosen from getSfck(). Rows are
 * recycled: a ViewHolder is created once per inflated view and kept in the view's tag.
 */
package com.galvefen.moible.gyrc_ee.adapter.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.BBS.MyBBSBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class BBSListAdapter extends BaseAdapter {

    private List<MyBBSBean.ReturnDataBean.LyblbBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    private NetUtil nu = NetUtil.getNetUtil();

    public BBSListAdapter(List<MyBBSBean.ReturnDataBean.LyblbBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyBBSBean.ReturnDataBean.LyblbBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates and looks up child views only when the ListView has no recycled row to offer;
        // the holder is kept in the tag so later calls skip findViewById.
        if (view == null){
            view = mInflater.inflate(R.layout.item_list_bbs,viewGroup,false);
            holder = new ViewHolder();
            holder.tv_bt = view.findViewById(R.id.tv_bbslist_bt);
            holder.tv_lx = view.findViewById(R.id.tv_bbslist_lx);
            holder.tv_sj = view.findViewById(R.id.tv_bbslist_sj);
            holder.iv_hd = view.findViewById(R.id.iv_bbslist_hd);
            holder.iv_xx = view.findViewById(R.id.iv_bbslist_xx);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // Binding runs for new and recycled rows alike, so every field is set on each call to
        // overwrite values left from an earlier row.
        MyBBSBean.ReturnDataBean.LyblbBean lyblbBean = mList.get(i);
        holder.tv_bt.setText(lyblbBean.getLybt());
        holder.tv_lx.setText(lyblbBean.getLylxmc());
        holder.tv_sj.setText("留言于"+lyblbBean.getLysj());
        // Only the value "0" shows iv_hd and the bbs_bb image; any other value, including null,
        // hides iv_hd and shows mxx. Both branches set visibility because a recycled row may carry
        // the other state.
        if ("0".equalsIgnoreCase(lyblbBean.getSfck())){
            holder.iv_hd.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.bbs_bb).into(holder.iv_xx);
        }else {
            holder.iv_hd.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.mxx).into(holder.iv_xx);
        }
        return view;
    }
    private class ViewHolder{
        public TextView tv_bt;
        public TextView tv_sj;
        public TextView tv_lx;
        public ImageView iv_xx;
        public ImageView iv_hd;
    }
}
