/*
 * Widens a view's touch area by registering a TouchDelegate on its parent, using the view's hit
 * rectangle grown by the same amount on every side.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.util.List;

/**
 * 扩大控件的点击区域
 */
public class ExpandUtil {

    /**
     * 在父控件上为 view 设置 TouchDelegate，四周各扩大 size 像素（不超出父控件）
     */
    public static void expandTouchRegion(final View view, final int size) {
        final View parent = (View) view.getParent();
        // A view that has no parent yet is left unchanged.
        if (parent == null) return;
        // The work is posted so the rectangle is read after layout; before layout, getHitRect can
        // still report empty bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= size;
                rect.bottom += size;
                rect.left -= size;
                rect.right += size;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    public static void expandAllTouchRegion(List<View> views, int size) {
        for (View view : views) {
            expandTouchRegion(view, size);
        }
    }
}
