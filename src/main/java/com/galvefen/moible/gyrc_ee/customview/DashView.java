/*
 * Draws a single dashed line that fills the view. The line runs along the vertical centre when the
 * view is taller than wide, and along the horizontal centre otherwise. The stroke width equals the
 * short side, so each dash covers the whole thickness of the view.
 */
package com.galvefen.moible.gyrc_ee.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：高大于宽时画竖线，否则画横线
 */
public class DashView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFCCCCCC);
        mPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 8 pixels long, followed by gaps of 6 pixels, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        // A square view fails this test, takes the else branch and gets a horizontal line.
        if (h > w) {
            mPaint.setStrokeWidth(w);
            mPath.moveTo(w / 2f, 0);
            mPath.lineTo(w / 2f, h);
        } else {
            mPaint.setStrokeWidth(h);
            mPath.moveTo(0, h / 2f);
            mPath.lineTo(w, h / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
