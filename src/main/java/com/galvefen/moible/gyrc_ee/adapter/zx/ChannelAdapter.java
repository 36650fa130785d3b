/*
 * RecyclerView adapter over ChannelBean whose order can change. onItemMove reorders the backing
 * list in place and sends a move notification. A click on any item except the first calls it to
 * move that item up one place. onItemMove is public and accepts any pair of positions.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zx.ChannelBean;

import java.util.List;

/**
 * 资讯栏目排序：长按拖动调整位置，点击一项则前移一位
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, so reordering here changes the order the caller sees.
     */
    private List<ChannelBean> list;
    private Context mContext;

    public ChannelAdapter(Context context, List<ChannelBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 把from位置的栏目移到to位置
     */
    public void onItemMove(int from, int to) {
        // Removes, then inserts. For example, [A,B,C,D] with from 1 and to 3 becomes [A,C,D] and
        // then [A,C,D,B], so B ends at index 3. Both indexes must lie in 0..size-1.
        ChannelBean bean = list.remove(from);
        list.add(to, bean);
        // A single move notification animates only this item instead of rebinding the whole list.
        notifyItemMoved(from, to);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are reused and items move.
                // Position 0 and NO_POSITION (-1) both fail the check, so tapping the top item, or
                // tapping during a pending layout, does nothing.
                int position = holder.getAdapterPosition();
                if (position > 0) {
                    onItemMove(position, position - 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_channel_name);
        }
    }
}
