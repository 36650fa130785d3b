/*
 * Turns a list of news entries into RecyclerView rows, each showing a title, a pin badge,
 * publisher and time, view and comment counts, and cover images loaded with Glide.
 * onCreateViewHolder inflates a row and caches its views in ViewHolder. It also attaches click and
 * long-click handlers that read the holder's position when the user taps. onBindViewHolder fills
 * that holder for one entry and picks a single cover or a row of three from the number of covers.
 * The adapter keeps the caller's list itself, so changes to that list appear only after the
 * adapter is notified.
 */
package com.galvefen.moible.gyrc_ee.adapter.zx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.zx.NewsListBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 资讯列表：标题、置顶标记、发布人和时间、浏览数和评论数；一两张封面图显示在右侧，三张及以上显示为一排
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy, and getItemCount and binding read it directly; a null
     * list makes getItemCount throw.
     */
    private List<NewsListBean.ReturnDataBean.ZxsBean> list;
    private Context mContext;
    /**
     * This listener is optional. While it is null, clicks do nothing, and because the handlers
     * read it at click time it can be set after rows exist.
     */
    private OnItemClickListener mOnItemClickListener;

    public NewsListAdapter(List<NewsListBean.ReturnDataBean.ZxsBean> list, Context context) {
        this.list = list;
        this.mContext = context;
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
        // Passing attachToRoot false lets RecyclerView add the row itself while the row still gets
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_news, parent, false);
        // The holder is final so the anonymous handlers below can capture it.
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time instead of being captured here, because
                    // one holder is reused for many rows. It can be NO_POSITION (-1) while a row
                    // is being removed, and the listener receives that value as it is.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so a plain
                // click does not follow it.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsListBean.ReturnDataBean.ZxsBean bean = list.get(position);
        holder.tv_title.setText(bean.getBt());
        // Only the exact string "1" shows the badge. Null or any other value sets GONE, which also
        // removes the badge's space.
        holder.tv_top.setVisibility("1".equals(bean.getApp_sfzd()) ? View.VISIBLE : View.GONE);
        // Publisher and time are joined with two spaces; a null field is printed as the text
        // "null".
        holder.tv_info.setText(bean.getFbr() + "  " + bean.getFbsj());
        // For example, a view count of 12 and a comment count of 3 give "12浏览  3评论".
        holder.tv_count.setText(bean.getDjs() + "浏览  " + bean.getPls() + "评论");

        List<NewsListBean.ReturnDataBean.ZxsBean.FmtpBean> fmtp = bean.getFmtp();
        // A null cover list counts as zero, so no image is loaded and both image areas are hidden.
        int size = fmtp == null ? 0 : fmtp.size();
        // Both visibilities are set on every bind because a recycled holder keeps the previous
        // row's state. For example, 0 covers hide both areas, 2 covers show the single view with
        // the first cover, and 5 covers show the row with the first three.
        holder.iv_image.setVisibility(size > 0 && size < 3 ? View.VISIBLE : View.GONE);
        holder.ll_images.setVisibility(size >= 3 ? View.VISIBLE : View.GONE);
        if (size > 0 && size < 3) {
            loadImage(fmtp.get(0), holder.iv_image);
        } else if (size >= 3) {
            // Exactly three covers are loaded, one for each slot in iv_images; any covers beyond
            // the third are ignored.
            for (int i = 0; i < 3; i++) {
                loadImage(fmtp.get(i), holder.iv_images[i]);
            }
        }
    }

    private void loadImage(NewsListBean.ReturnDataBean.ZxsBean.FmtpBean fmtpBean, ImageView imageView) {
        // The address is the path field followed directly by the file-name field, so any separator
        // must already be part of the path value. If loading fails, mr1 is shown instead. The
        // request is tied to the adapter's context rather than the row's.
        Glide.with(mContext).load(fmtpBean.getFmtplj() + fmtpBean.getFmtpfwdmc()).error(R.mipmap.mr1).into(imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_top;
        TextView tv_info;
        TextView tv_count;
        ImageView iv_image;
        View ll_images;
        /**
         * This array always has three slots, filled in the constructor in order from image1 to
         * image3.
         */
        ImageView[] iv_images = new ImageView[3];

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_item_news_title);
            tv_top = view.findViewById(R.id.tv_item_news_top);
            tv_info = view.findViewById(R.id.tv_item_news_info);
            tv_count = view.findViewById(R.id.tv_item_news_count);
            iv_image = view.findViewById(R.id.iv_item_news_image);
            ll_images = view.findViewById(R.id.ll_item_news_images);
            iv_images[0] = view.findViewById(R.id.iv_item_news_image1);
            iv_images[1] = view.findViewById(R.id.iv_item_news_image2);
            iv_images[2] = view.findViewById(R.id.iv_item_news_image3);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
