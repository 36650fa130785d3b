/*
 * Shows job postings in a RecyclerView, binding each ZWGLBean's name, wages, address, required
 * experience and education to one row. onCreateViewHolder inflates the row and looks up its text
 * views once, and onBindViewHolder then only sets text from the list entry at that position.
 */
package com.galvefen.moible.gyrc_ee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.ZWGLBean;

import java.util.List;

public class ZWGLRecyclerviewAdapter extends RecyclerView.Adapter<ZWGLRecyclerviewAdapter.ViewHolder> {

    private List<ZWGLBean> list;
    private Context context;

    public ZWGLRecyclerviewAdapter(List<ZWGLBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params while RecyclerView itself adds the view.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_zwgl, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_wages.setText(list.get(position).getWages());
        holder.tv_address.setText(list.get(position).getAddress());
        // An experience that is null or empty displays 不限 instead of a blank field.
        if (TextUtils.isEmpty(list.get(position).getExp())) {
            holder.tv_exp.setText("不限");
        } else {
            holder.tv_exp.setText(list.get(position).getExp());
        }
        holder.tv_edu.setText(list.get(position).getEdu());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_wages;
        private TextView tv_address;
        private TextView tv_exp;
        private TextView tv_edu;
        private TextView tv_zwsj;

        /**
         * Private, yet the outer adapter can still call it because Java lets an enclosing class
         * reach its nested class's private members.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.textview_item_zwgl_zwmc);
            tv_wages = itemView.findViewById(R.id.textview_item_zwgl_gz);
            tv_address = itemView.findViewById(R.id.textview_item_zwgl_gzdz);
            tv_exp = itemView.findViewById(R.id.textview_item_zwgl_gzjy);
            tv_edu = itemView.findViewById(R.id.textview_item_zwgl_xl);
            tv_zwsj = itemView.findViewById(R.id.textview_item_zwgl_zwsj);

        }
    }


}
