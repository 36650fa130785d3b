/*
 * Shows job templates in a swipe-menu RecyclerView, with an "add" entry in front of them. Position
 * 0 shows the add layout with swiping turned off; position n shows template n-1 with swiping on.
 * Each holder holds both layouts and switches their visibility during binding, since one holder
 * can be reused for either kind of row. Item clicks report the adapter position, so callers treat
 * 0 as "add" and subtract one for a template.
 */
package com.galvefen.moible.gyrc_ee.adapter.job;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.job.ZWMBCXBean;
import com.galvefen.moible.gyrc_ee.listener.OnItemClickListener;
import com.galvefen.moible.gyrc_ee.utils.MyUtils;
import com.galvefen.moible.gyrc_ee.utils.SalaryChanges;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

public class MenuJobTempleteAddAdapter extends SwipeMenuAdapter<MenuJobTempleteAddAdapter.DefaultViewHolder> {

    /**
     * Templates to display; row n reads index n-1 because of the leading add row.
     */
    private List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> list;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MenuJobTempleteAddAdapter(List<ZWMBCXBean.ReturnDataBean.ZwmbsBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add entry: 2 templates give 3 rows, and a null list gives only the
        // add row.
        return list!=null?list.size()+1:1;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates the row content; the instanceof checks in onBindViewHolder allow for the item
        // view being wrapped in a SwipeMenuLayout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_job_template_add, parent, false);
        return view;
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View view, int viewType) {
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The add row turns off swiping, so no menu can be pulled out for it.
        if (holder.itemView instanceof SwipeMenuLayout && position==0) {
            ((SwipeMenuLayout) holder.itemView).setSwipeEnable(false);
            holder.linearLayout_add.setVisibility(View.VISIBLE);
            holder.linearLayout_item.setVisibility(View.GONE);
        }else{
            // Swiping and both visibilities are set again here because this holder may last have
            // shown the add row.
            if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).setSwipeEnable(true);
            holder.linearLayout_add.setVisibility(View.GONE);
            holder.linearLayout_item.setVisibility(View.VISIBLE);
            // Offset by the add row: position 1 reads template 0.
            holder.tv_name.setText(MyUtils.getShortString(list.get(position-1).getZwmc(),8));
            holder.tv_wages.setText(SalaryChanges.salaryConvertUnit(list.get(position-1).getYxfwq(), list.get(position-1).getYxfwz()));
            holder.tv_address.setText(list.get(position-1).getGzddq());
            holder.tv_exp.setText(list.get(position-1).getGznx()+"年");
            holder.tv_edu.setText(list.get(position-1).getXl());
            holder.tv_zwsj.setText(list.get(position-1).getCjsj()+"");
            // The time is set but kept hidden.
            holder.tv_zwsj.setVisibility(View.GONE);//职务时间不显示
        }
        // Passes the current listener to the holder on every bind, for both the add row and
        // template rows.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * One holder type serves both kinds of row; binding decides which of its two layouts is
     * visible.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout linearLayout_item,linearLayout_add;
        private TextView tv_name,tv_wages,tv_address,tv_exp,tv_edu,tv_zwsj;
        private OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            linearLayout_item = itemView.findViewById(R.id.linearLayout_item);
            tv_name = itemView.findViewById(R.id.textview_item_zwgl_zwmc);
            tv_wages = itemView.findViewById(R.id.textview_item_zwgl_gz);
            tv_address = itemView.findViewById(R.id.textview_item_zwgl_gzdz);
            tv_exp = itemView.findViewById(R.id.textview_item_zwgl_gzjy);
            tv_edu = itemView.findViewById(R.id.textview_item_zwgl_xl);
            tv_zwsj = itemView.findViewById(R.id.textview_item_zwgl_zwsj);
            linearLayout_add = itemView.findViewById(R.id.linearLayout_add);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener has been passed in during binding.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
