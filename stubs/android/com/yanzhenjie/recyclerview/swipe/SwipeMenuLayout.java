// Stand-in for recyclerview-swipe 1.0 (not served): a row laid out as
// [left menu buttons][content][right menu buttons]. There is no swipe gesture, so the buttons are
// always shown (hidden while swiping is disabled); a tap on one tells the list's
// OnSwipeMenuItemClickListener the row's adapter position, the button's index and the side.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuLayout extends LinearLayout implements Closeable {

    private final SwipeMenuRecyclerView recyclerView;
    private final List<View> menuViews = new ArrayList<>();
    private RecyclerView.ViewHolder holder;

    SwipeMenuLayout(Context context, SwipeMenuRecyclerView recyclerView, View contentView,
                    SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        this.recyclerView = recyclerView;
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addMenu(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(contentView, new LayoutParams(0, height, 1f));
        addMenu(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    void setHolder(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    private void addMenu(SwipeMenu menu, final int direction) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            button.setGravity(Gravity.CENTER);
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnSwipeMenuItemClickListener listener = recyclerView.getSwipeMenuItemClickListener();
                    if (listener != null && holder != null) {
                        listener.onItemClick(SwipeMenuLayout.this, holder.getAdapterPosition(), menuPosition, direction);
                    }
                }
            });
            addView(button, new LayoutParams(item.width, item.height));
            menuViews.add(button);
        }
    }

    public void setSwipeEnable(boolean enable) {
        for (View view : menuViews) {
            view.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /** The menus are not slid open here, so there is nothing to close. */
    @Override
    public void smoothCloseMenu() {
    }
}
