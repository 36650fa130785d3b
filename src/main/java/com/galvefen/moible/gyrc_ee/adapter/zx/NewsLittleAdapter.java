/*
 * Shows category names as a list in which the item whose index equals selectPosition is drawn in
 * blue and marked selected, and every other item is drawn in grey. The selection is stored only as
 * an index. Nothing in the adapter changes that index on click, so the highlight moves only when
 * the outside listener updates it and the rows are bound again.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsLittleListBean;

import java.util.List;

/**
 * 资讯小类（横向滑动），选中的一项高亮
 */
public class NewsLittleAdapter extends RecyclerView.Adapter<NewsLittleAdapter.ViewHolder> {

    private List<NewsLittleListBean.ReturnDataBean.ZlxlbBean> list;
    private Context mContext;
    /**
     * The value -1 means nothing is selected, because no row has that index. Since it is an index,
     * the highlight lands on a different item if the list is reordered.
     */
    private int selectPosition = -1;
    private OnItemClickListener mOnItemClickListener;

    public NewsLittleAdapter(List<NewsLittleListBean.ReturnDataBean.ZlxlbBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * 设置选中项，调用方随后刷新列表
     */
    public void setSelectPosition(int selectPosition) {
        // Rows already on screen keep their old colours until they are bound again.
        this.selectPosition = selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_news_little, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time and can be NO_POSITION (-1) while a row
                    // is being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getZlxmc());
        // Both branches set the colour and the selected state, because a recycled holder may still
        // carry the previous row's highlight.
        if (position == selectPosition) {
            holder.tv_name.setTextColor(Color.parseColor("#4BAAEB"));
            holder.tv_name.setSelected(true);
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
            holder.tv_name.setSelected(false);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_item_news_little);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
