/*
 * CheckBox drawn as a switch. The default check drawable and background are removed. It measures
 * to 50x30 dp unless its parent forces a size. onDraw paints a rounded track and a white knob
 * based on isChecked, and CheckBox itself handles toggling. super.onDraw is not called, so any
 * text set on it is not drawn.
 */
package com.galvefen.moible.gyrc_ee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 开关样式的CheckBox：选中时滑块在右、底色为蓝色，未选中时滑块在左、底色为灰色
 */
public class UISwitchButton extends AppCompatCheckBox {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public UISwitchButton(Context context) {
        // Delegates so every constructor path removes the default drawables.
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable((Drawable) null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the dp size when wrapping, respects exact sizes and caps the dp size at
        // an AT_MOST limit; density 2 gives 100x60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height gives fully round ends.
        float r = h / 2f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? 0xFF4BAAEB : 0xFFDDDDDD);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob's centre sits r from the active edge. Its radius r - 2 leaves a 2 px ring of
        // track around it.
        float cx = isChecked() ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, mPaint);
    }
}
