// Stand-in for recyclerview-swipe 1.0 (not served): when the list has a menu creator, each row's
// content is wrapped in a SwipeMenuLayout that shows the row's menus beside it; the holder gets
// the wrapper as its item view.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (!(parent instanceof SwipeMenuRecyclerView)
                || ((SwipeMenuRecyclerView) parent).getSwipeMenuCreator() == null) {
            return onCompatCreateViewHolder(contentView, viewType);
        }
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        recyclerView.getSwipeMenuCreator().onCreateMenu(leftMenu, rightMenu, viewType);
        SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), recyclerView, contentView, leftMenu, rightMenu);
        VH holder = onCompatCreateViewHolder(layout, viewType);
        layout.setHolder(holder);
        return holder;
    }
}
