/*
 * Binds SYTdjlBean.ReturnDataBean.JltzsBean items into item_sy_tdjlitem rows through
 * BaseQuickAdapter, filling the name, position and date texts, one combined summary line and an
 * avatar loaded by Glide.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.SYTdjlBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public  class SyTdjlAdapter extends BaseQuickAdapter<SYTdjlBean.ReturnDataBean.JltzsBean, BaseViewHolder> {

    public SyTdjlAdapter(){
        super(R.layout.item_sy_tdjlitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, SYTdjlBean.ReturnDataBean.JltzsBean item) {
        helper.setText(R.id.tv_tdjlitem_xm,item.getYhxm());
        helper.setText(R.id.tv_tdjlitem_zw,item.getZwmc());
        helper.setText(R.id.tv_tdjlitem_rq,item.getTdrq());

        // A getXb of 1 gives 男 and any other value gives 女; two spaces follow either.
        String s1 =  item.getXb().equalsIgnoreCase("1") ? "男" + "  " : "女" + "  " ;
        // Builds the range part. Both values empty gives an empty string, and one empty side
        // becomes 不限: getYxcmc A with an empty getYxdmc gives A—不限.
        String s2 = (TextUtils.isEmpty(item.getYxcmc()) && TextUtils.isEmpty(item.getYxdmc())) ? "" : TextUtils.isEmpty(item.getYxcmc()) ? "不限" + "—" + item.getYxdmc() : TextUtils.isEmpty(item.getYxdmc()) ? item.getYxcmc() + "—" + "不限" : item.getYxcmc() + "—" + item.getYxdmc();

        helper.setText(R.id.tv_tdjlitem_qt,
                s1 +item.getXjzdq()+"  "+
                        item.getGznx()+"年"+"  "+
                        item.getXl()+"  "+
                        s2);
        // The URL joins getSctxlj and getTxfwdmc with no separator; the admin image is shown while
        // loading, on error and when the model is null.
        Glide.with(mContext)
                .load(item.getSctxlj()+item.getTxfwdmc())
                .error(R.mipmap.admin)
                .fallback(R.mipmap.admin)
                .placeholder(R.mipmap.admin)
                .into((ImageView)helper.getView(R.id.iv_tdjlitem_tx));

    }




}
