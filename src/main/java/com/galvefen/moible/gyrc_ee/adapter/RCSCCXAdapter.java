/*
 * A plain BaseAdapter that shows RCSCCXBean entries, one item_recyclerview_talents2 row each. The
 * avatar is loaded with Glide, and the pay text comes from SalaryChanges. The list given to the
 * constructor is kept by reference and read on every getCount, getItem and getView call. getView
 * builds or reuses a row through a tagged ViewHolder and then fills every field from the bean.
 * getSex and an inline start/end rule turn raw fields into display text.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.RCSCCXBean;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.galvefen.moible.gyrc_ee.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 描述    人才收藏adapter
 */
public class RCSCCXAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<RCSCCXBean> list;
    private Context mContext;
    public RCSCCXAdapter(List<RCSCCXBean> list, Context context){
        this.list = list;
        // The inflater is created once from the constructor's context and reused for every row.
        this.mInflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an item's id changes when earlier items are removed from the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Child views are looked up only when a row is first inflated. Recycled rows get the same
        // holder back from the tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_recyclerview_talents2, parent, false);
            holder = new ViewHolder();
            holder.iv_touxiang=(CircleImageView) convertView.findViewById(R.id.iv_item_talents_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_talents_name);
            holder.tv_gender = (TextView) convertView.findViewById(R.id.tv_item_talents_sex);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_item_talents_location);
            holder.tv_exp = (TextView) convertView.findViewById(R.id.tv_item_talents_workExperience);
            holder.tv_edu = (TextView) convertView.findViewById(R.id.tv_item_talents_educationBackground);
            holder.tv_gongzi = (TextView) convertView.findViewById(R.id.tv_item_talents_pay);
            holder.tv_zuijinzhiwei = (TextView) convertView.findViewById(R.id.tv_item_talents_position);
            holder.tv_zuijinshijian = (TextView) convertView.findViewById(R.id.tv_item_talents_yearsOfWorking);
            holder.tv_shoucangriqi=(TextView)convertView.findViewById(R.id.tv_item_rcsc_scrq);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        RCSCCXBean info=list.get(position);
        holder.tv_name.setText(info.getName());
        // Each bind starts a new Glide load into the row's ImageView. icon_touxiang is shown if
        // the avatar fails to load.
        Glide.with(mContext).load(info.getTouxiang())
                .error(R.mipmap.icon_touxiang)
                .into(holder.iv_touxiang);
        holder.tv_gender.setText(getSex(info.getGender()));
        holder.tv_address.setText(info.getAddress());
        // Appends 年 to the experience value, so 3 is shown as 3年.
        holder.tv_exp.setText(info.getExp()+"年");
        holder.tv_edu.setText(info.getEdu());
        holder.tv_shoucangriqi.setText(info.getShoucangriqi());
        String gongziqi = info.getGongziqi();
        String gongzishi=info.getGongzishi();
        // The salary floor and ceiling are passed as raw strings to
        // SalaryChanges.salaryConvertUnit, which returns the text shown for pay.
        holder.tv_gongzi.setText(SalaryChanges.salaryConvertUnit(gongziqi,gongzishi));
        holder.tv_zuijinzhiwei.setText(info.getZuijinzhiwei());
        String zuijinshijianqi = info.getZuijinshijianqi();
        String zuijinshijianzhi = info.getZuijinshijianzhi();
        // Builds the recent-period text. An empty start gives an empty string whatever the end is.
        // A start with no end gives start+至今, for example 2019至今. A start and an end give
        // start+至+end, so 2019 and 2021 give 2019至2021.
        String time="";
        if (TextUtils.isEmpty(zuijinshijianqi)){
            time="";
        }else{
            if (TextUtils.isEmpty(zuijinshijianzhi)){
                time=zuijinshijianqi+"至今";
            }else {
                time=zuijinshijianqi+"至"+zuijinshijianzhi;
            }
        }
        holder.tv_zuijinshijian.setText(time);

        return convertView;
    }
    /**
     * Per-row view holder, filled once in getView when the row is inflated.
     */
    private class ViewHolder {
        ImageView iv_touxiang;
        TextView tv_name;
        TextView tv_gender;
        TextView tv_address;
        TextView tv_exp;
        TextView tv_edu;
        TextView tv_gongzi;
        TextView tv_zuijinzhiwei;
        TextView tv_zuijinshijian;
        TextView iv_goumai;
        TextView tv_shoucangriqi;
    }
    /**
     * Maps a code or word to 男 or 女. "1" or 男 gives 男, and "2" or 女 gives 女. Any other value, such
     * as "3", matches neither branch and keeps the default 男.
     */
    public String getSex(String string){
        String sex = "男";
        if (string.equalsIgnoreCase("1") || string.equalsIgnoreCase("2")) {
            if (string.equalsIgnoreCase("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
        }else{
            if (string.equalsIgnoreCase("男") || string.equalsIgnoreCase("女")){
                if(string.equalsIgnoreCase("男")){
                    sex="男";
                }else{
                    sex="女";
                }
            }
        }
        return sex;
    }
}
