// Stand-in for recyclerview-swipe 1.0 (not served): a RecyclerView that holds the menu creator and
// the menu click listener used by SwipeMenuAdapter's rows.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int RIGHT_DIRECTION = -1;
    static final int LEFT_DIRECTION = 1;

    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Every row's menus are always shown here (see SwipeMenuLayout), so there is nothing to open. */
    public void openRightMenu(int position) {
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return menuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return menuItemClickListener;
    }
}
