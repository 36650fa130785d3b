/*
 * Shows ApprchdBean records as image-only rows, loading each picture with Glide into a recycled
 * ImageView. Rows reuse a ViewHolder held in the tag, which holds that single view.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.handsome.HandsomListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private List<HandsomListBean.ReturnDataBean.ApprchdBean> list;
    private LayoutInflater mInflater;
    private Context mContext;

    public NewsAdapter(List<HandsomListBean.ReturnDataBean.ApprchdBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_listview_news, viewGroup, false);
            holder = new ViewHolder();
            holder.iv_bg = view.findViewById(R.id.iv_item_handsome);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HandsomListBean.ReturnDataBean.ApprchdBean hd = list.get(i);
        // The image address is the two strings joined as they are, with no separator added: "a/b/"
        // + "c.jpg" gives "a/b/c.jpg". If loading fails, mipmap mr1 is shown. Glide.with(mContext)
        // ties the request to that context's lifecycle.
        Glide.with(mContext).load(hd.getHdxctsclj() + hd.getHdxctfwdmc()).error(R.mipmap.mr1).into(holder.iv_bg);
        return view;
    }

    private class ViewHolder {
        ImageView iv_bg;
    }
}
