/*
 * Reserves a gap after every RecyclerView item and paints it as a divider. getItemOffsets adds the
 * gap below each item in vertical mode, or to its right otherwise. onDraw then fills that same gap
 * with the paint color for each child that is currently laid out. Both methods use the same
 * thickness, so the painted strip covers exactly the reserved space.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：orientation 为 LinearLayoutManager.VERTICAL/HORIZONTAL，
 * dividerHeight 为像素，dividerColor 为颜色值（0 时只留空白）
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Only LinearLayoutManager.VERTICAL selects the vertical case; any other value is handled as
     * horizontal in both methods.
     */
    private final int mOrientation;
    /**
     * Thickness in pixels, used both as the reserved offset and as the size of the drawn
     * rectangle.
     */
    private final int mDividerHeight;
    private final Paint mPaint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only a bottom offset is set, so the last item also gets a gap after it.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin, which is where the reserved
                // offset begins; for example, bottom 100, margin 8 and height 2 give a strip from
                // 108 to 110.
                int top = child.getBottom() + params.bottomMargin;
                // The strip spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // Same as the vertical case, turned sideways: the strip starts after the right
                // margin and spans the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
