/*
 * Binds one recommended-candidate record per row of a BaseQuickAdapter list. convert fills the
 * text fields from the record and formats sex, salary and the latest work period. It then uses the
 * purchase and invitation flags to choose the avatar and what goes into ll_resume_collect. A
 * bought record shows the invite layout and the remote photo; bought and invited swaps in the
 * invited layout; any other record leaves the area empty and shows the default avatar.
 */
package com.galvefen.moible.gyrc_ee.fragment.bottom;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.RclbBean;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.http.NetZHB;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendAdapter extends BaseQuickAdapter<RclbBean, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.adapter_item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RclbBean item) {
        helper.setText(R.id.tv_resume_name, item.getXm());//姓名
        helper.setText(R.id.tv_resume_sex,getSex(item.getXb()));//性别
        helper.setText(R.id.tv_resume_address,item.getSzds());//市（自治州）、地区、名称
        helper.setText(R.id.tv_resume_experience,item.getGzjy()+"年");//工作经验_年_1工作经验
        helper.setText(R.id.tv_resume_education,item.getXl());//学历
        helper.setText(R.id.tv_resume_pay,SalaryChanges.salaryConvertUnit(item.getYxc(),item.getYxd()));//月薪（职期望）_差
        helper.setText(R.id.tv_resume_job,item.getZjgzzw());//最近工作岗位
        item.getZjgzsjq();
        item.getZjgzsjz();
        // Work period: an empty start date gives an empty string, a start with no end gives
        // "start至今", and otherwise the text is "start至end". Example: start "2019-03" with an empty
        // end shows "2019-03至今".
        helper.setText(R.id.tv_resume_experience_info, TextUtils.isEmpty(item.getZjgzsjq())?"":
                TextUtils.isEmpty(item.getZjgzsjz())?item.getZjgzsjq()+"至今":
                        item.getZjgzsjq()+"至"+item.getZjgzsjz()); //最近一段工作经历期起 //最近一段工作经历期止
        // The layouts below are inflated fresh on every bind, so recycled rows never try to share
        // one child view between two parents.
        LinearLayout ll_resume_collect = helper.getView(R.id.ll_resume_collect);

        //邀约布局
        LinearLayout select_invite = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.resume_select_invite_bg,null,false);
        //已邀约布局
        LinearLayout invited = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.resume_select_invited_bg,null,false);
        //已购买布局
        LinearLayout buyed = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.resume_select_buy_bg,null,false);

        // Rows are recycled, so the area is cleared first; otherwise a reused row would keep the
        // views added for an earlier record.
        ll_resume_collect.removeAllViews();

        //1代表已购买。0代表未购买
        Log.e(TAG, item.getXm()+"\n"+item.getSfgm());
        // Only the exact value "1" (case-insensitive) counts as bought, and the flag must be
        // non-null because the method is called on it.
        if (item.getSfgm().equalsIgnoreCase("1")){
            ll_resume_collect.addView(select_invite);
            //设置照片
            Glide.with(mContext)
                    .load(item.getSctxlj()+item.getTxfwdmc())
                    .error(R.mipmap.icon_touxiang)   //加载失败时显示图片
                    .fallback(R.mipmap.icon_touxiang) //url为空时显示图片
                    .placeholder(R.mipmap.icon_touxiang)  //占位图图片
                    .into((ImageView) helper.getView(R.id.iv_resume_icon));
        } else {
            // Unbought records always load the default avatar, which also replaces any photo left
            // in a recycled ImageView.
            Glide.with(mContext)
                    .load(R.mipmap.icon_touxiang)
                    .into((ImageView) helper.getView(R.id.iv_resume_icon));
        }
        //1代表已购买。0代表未购买 && 1代表已邀约。0代表未邀约
        if (item.getSfgm().equalsIgnoreCase("1")&&item.getSfyy().equalsIgnoreCase("1")){
            // Bought and invited records already received the invite layout in the branch above,
            // so the area is cleared again before the invited layout is added.
            ll_resume_collect.removeAllViews();
            ll_resume_collect.addView(invited);
        }
    }

    /**
     * 购买简历
     * @param geren_qzx_id 求职信ID
     * @param geren_id     求职人ID
     * @param qzlx         求职订单类型
     * @param orderid      订单ID
     */
    private void netGmjl(String geren_qzx_id, String geren_id, String qzlx, String orderid) {
        NetZHB.sendPostGmjlBc(NetUtil.getNetUtil(),new Handler(),mContext,geren_qzx_id,geren_id,qzlx,orderid);
    }

    /**
     * "1" or "男" gives 男, and "2" or "女" gives 女; any other value, such as "0" or "", falls back
     * to 男. xb must be non-null because equalsIgnoreCase is called on it.
     */
    public String getSex(String xb){
        String sex ="";
        if (xb.equalsIgnoreCase("1")||xb.equalsIgnoreCase("2")){
            if (xb.equalsIgnoreCase("1")){
                sex = "男";
            }else {
                sex = "女";
            }
        }else {
            if (xb.equalsIgnoreCase("男")||xb.equalsIgnoreCase("女")){
                if (xb.equalsIgnoreCase("男")){
                    sex = "男";
                }else {
                    sex = "女";
                }
            }else {
                sex = "男";
            }
        }
        return sex;
    }

}
