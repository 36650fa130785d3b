/*
 * Lays out and draws a TextView's text as one character per row, top to bottom, centred
 * horizontally. onMeasure sizes the view from the widest character and one line height per
 * character. onDraw steps the baseline down by that same line height, so the two methods must stay
 * consistent.
 */
package com.galvefen.moible.gyrc_ee.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 竖排文字：每个字一行，从上往下排列
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lineHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // ascent is negative, so this difference is the full height of a line in the current font.
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text = getText().toString();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            charWidth = Math.max(charWidth, getPaint().measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        // For example, 4 characters with a line height of 20 give 80 plus vertical padding. Empty
        // text gives only padding, or the suggested minimum if that is larger.
        int height = (int) Math.ceil(lineHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Subtracting the negative ascent moves the first baseline down, so the tops of the glyphs
        // start at the top padding.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            y += lineHeight();
        }
    }
}
