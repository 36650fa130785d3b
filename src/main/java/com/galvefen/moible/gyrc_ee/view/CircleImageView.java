/*
 * Image view that clips its drawing to a circle centred in the view, with a radius of half the
 * shorter side. Inside that clip, AppCompatImageView draws the drawable as usual.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：按控件大小裁成圆形后绘制，任何Drawable（含Glide的渐变）都可显示
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * One path is reused for every frame and is reset before it is rebuilt.
     */
    private Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPath.reset();
        // For example, a 100x60 view gives centre (50,30) and radius 30, so the sides outside that
        // circle are cut off.
        mPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // Saving and restoring the canvas stops the clip from affecting anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
