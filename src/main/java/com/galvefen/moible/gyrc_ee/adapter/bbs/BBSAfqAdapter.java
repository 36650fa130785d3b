/*
 * Drives a ListView showing one message thread, using a list of replies plus header strings passed
 * to the constructor. When isDown is true, row 0 is a header built from those strings and every
 * later row is shifted one place back into mList; when false, rows map straight to list entries.
 * getCount, getItem, getItemId and getView all check isDown the same way, so changeList must
 * update the list and the flag together. Each reply row picks one of two layouts from the length
 * of getLyhfr(). getView inflates a new row on every call and never reuses the passed view.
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
import com.galvefen.moible.gyrc_ee.bean.BBS.BBSAFQBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class BBSAfqAdapter extends BaseAdapter {

    /**
     * Reply entries; when the header row is shown, row position p reads index p-1.
     */
    private List<BBSAFQBean.ReturnDataBean.LybhflbBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * These five strings fill only the header row; they are set once in the constructor, and
     * changeList does not update them.
     */
    private String sj;
    private String bt;
    private String nr;
    private String lx;
    private String txurl;
    /**
     * Whether a header row comes before the replies; it sets the index offset used by all four
     * adapter methods.
     */
    private boolean isDown;
    public BBSAfqAdapter(List<BBSAFQBean.ReturnDataBean.LybhflbBean> mList, Context mContext,String txurl,String sj,String bt,String nr,String lx,boolean isDown) {
        this.mList = mList;
        this.mContext = mContext;
        this.sj =sj;
        this.bt = bt;
        this.nr = nr;
        this.lx = lx;
        this.isDown = isDown;
        this.txurl = txurl;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps in a new reply list and header flag, then asks the ListView to query count and rows
     * again; the header strings keep their constructor values.
     */
    public void changeList(List<BBSAFQBean.ReturnDataBean.LybhflbBean> mList, boolean isDown){
        this.mList= mList;
        this.isDown = isDown;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The header adds one row, so 3 replies give 4 rows when isDown is true and 3 when it is
        // false.
        if (isDown){
            return mList.size()+1;
        }else {
            return mList.size();
        }

    }

    @Override
    public BBSAFQBean.ReturnDataBean.LybhflbBean getItem(int i) {
        // Row positions are shifted past the header: row 1 returns list entry 0.
        if (isDown){
            return mList.get(i-1);
        }else {
            return mList.get(i);
        }

    }

    @Override
    public long getItemId(int i) {
        // Uses the same shift as getItem, so with the header shown row 0 gets id -1 and row 1 gets
        // id 0.
        if (isDown){
            return i-1;
        }else {
            return i;
        }

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (isDown){
            // Header row: filled from the constructor strings, not from mList.
            if (i==0){//留言
                View view1 = mInflater.inflate(R.layout.item_bbsafq_0,viewGroup,false);
                ViewHolder0 viewHolder = new ViewHolder0();
                viewHolder.tv_bt = view1.findViewById(R.id.tv_bbs0_bt);
                viewHolder.tv_lx = view1.findViewById(R.id.tv_bbs0_lx);
                viewHolder.tv_sj = view1.findViewById(R.id.tv_bbs0_sj);
                viewHolder.tv_nr = view1.findViewById(R.id.tv_bbs0_nr);
                viewHolder.iv_tx = view1.findViewById(R.id.iv_bbs0_tx);
                viewHolder.tv_bt.setText(bt);
                viewHolder.tv_lx.setText(lx);
                viewHolder.tv_sj.setText(sj);
                viewHolder.tv_nr.setText(nr);
                // Glide loads the avatar from txurl and shows the admin mipmap if the load fails.
                Glide.with(mContext).load(txurl).error(R.mipmap.admin).into(viewHolder.iv_tx);
                return view1;
            }else {
                // Subtracts one because the header takes row 0, so row 1 shows mList entry 0.
                BBSAFQBean.ReturnDataBean.LybhflbBean lybhflbBean = mList.get(i-1);
                // A getLyhfr() of exactly 20 characters selects layout 1, whose avatar URL joins
                // getGrsctxlj() and getGrtxfwdmc(); any other length selects layout 2 with the
                // launcher icon.
                if (lybhflbBean.getLyhfr().length() == 20){
                    View view1 = mInflater.inflate(R.layout.item_bbsafq_1,viewGroup,false);
                    ViewHolder1 viewHolder = new ViewHolder1();
                    viewHolder.tv_sj = view1.findViewById(R.id.tv_bbs1_sj);
                    viewHolder.tv_nr = view1.findViewById(R.id.tv_bbs1_nr);
                    viewHolder.iv_tx = view1.findViewById(R.id.iv_bbs1_tx);
                    Glide.with(mContext).load(lybhflbBean.getGrsctxlj()+lybhflbBean.getGrtxfwdmc()).error(R.mipmap.admin).into(viewHolder.iv_tx);
                    viewHolder.tv_sj.setText(lybhflbBean.getLyhfsj());
                    viewHolder.tv_nr.setText(lybhflbBean.getLyhfnr());
                    return  view1;
                }else {
                    View view1 = mInflater.inflate(R.layout.item_bbsafq_2,viewGroup,false);
                    ViewHolder2 viewHolder = new ViewHolder2();
                    viewHolder.tv_sj = view1.findViewById(R.id.tv_bbs2_sj);
                    viewHolder.tv_nr = view1.findViewById(R.id.tv_bbs2_nr);
                    viewHolder.iv_tx = view1.findViewById(R.id.iv_bbs2_tx);
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into(viewHolder.iv_tx);
                    viewHolder.tv_sj.setText(lybhflbBean.getLyhfsj());
                    viewHolder.tv_nr.setText(lybhflbBean.getLyhfnr());
                    return  view1;
                }
            }

        }else {
            // With no header, row i reads entry i directly; the layout choice below is the same as
            // in the header branch.
            BBSAFQBean.ReturnDataBean.LybhflbBean lybhflbBean = mList.get(i);
            if (lybhflbBean.getLyhfr().length() == 20){
                View view1 = mInflater.inflate(R.layout.item_bbsafq_1,viewGroup,false);
                ViewHolder1 viewHolder = new ViewHolder1();
                viewHolder.tv_sj = view1.findViewById(R.id.tv_bbs1_sj);
                viewHolder.tv_nr = view1.findViewById(R.id.tv_bbs1_nr);
                viewHolder.iv_tx = view1.findViewById(R.id.iv_bbs1_tx);
                Glide.with(mContext).load(lybhflbBean.getGrsctxlj()+lybhflbBean.getGrtxfwdmc()).error(R.mipmap.admin).into(viewHolder.iv_tx);
                viewHolder.tv_sj.setText(lybhflbBean.getLyhfsj());
                viewHolder.tv_nr.setText(lybhflbBean.getLyhfnr());
                return  view1;
            }else {
                View view1 = mInflater.inflate(R.layout.item_bbsafq_2,viewGroup,false);
                ViewHolder2 viewHolder = new ViewHolder2();
                viewHolder.tv_sj = view1.findViewById(R.id.tv_bbs2_sj);
                viewHolder.tv_nr = view1.findViewById(R.id.tv_bbs2_nr);
                viewHolder.iv_tx = view1.findViewById(R.id.iv_bbs2_tx);
                Glide.with(mContext).load(R.mipmap.ic_launcher).into(viewHolder.iv_tx);
                viewHolder.tv_sj.setText(lybhflbBean.getLyhfsj());
                viewHolder.tv_nr.setText(lybhflbBean.getLyhfnr());
                return  view1;
            }
        }



    }



    /**
     * The holders only group the lookups for the row being built; none is stored with setTag.
     */
    private class ViewHolder0{
        public TextView tv_bt;
        public TextView tv_lx;
        public TextView tv_sj;
        public TextView tv_nr;
        public ImageView iv_tx;
    }

    private class ViewHolder1{

        public TextView tv_sj;
        public TextView tv_nr;
        public ImageView iv_tx;
    }

    private class ViewHolder2{

        public TextView tv_sj;
        public TextView tv_nr;
        public ImageView iv_tx;
    }
}
