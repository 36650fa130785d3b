/*
 * Draws a two-thumb range bar from three bitmaps under seven text labels, and lets the user drag
 * either thumb by touch. onMeasure sets the bar width and the thumbs' vertical bounds. onDraw
 * calls drawText to work out the snap positions, then rebuilds the thumb rectangles. onTouchEvent
 * uses those rectangles to pick which thumb a drag moves. On release the dragged thumb snaps to
 * the nearest of seven evenly spaced positions, and the listener receives both thumb x positions
 * and both snapped indices. Touch handling relies on onDraw having run at least once, because the
 * rectangles and snap positions are first set there.
 */
package com.galvefen.moible.gyrc_ee.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.utils.DensityUtil;

/**
 * 自定义图片的范围seekbar
 */
public class DoubleSeekBar2 extends View {

    private int progressLow = 1;//最小X对应的进度
    private int progressHigh = 100;//最大X对应进度
    private int currentX;//最小X位置
    private int currentX2;//最大X位置
    private int thumbTop;//距离顶部距离
    private int preX;//第一次点击位置，判断滑动的是最小的还是最大的
    private int preY;
    private int mScollBarHeight;//进度条高度
    private int mScollBarWidth;//进度条宽度
    private Paint paint;
    private Paint paintText;
    private int currentY;
    /**
     * Fixed at 20 px. Besides the margin and half the thumb width, it is also the left thumb's
     * lowest x and, through titleDistance[0], the first label's snap position.
     */
    private int offset;//左边距，也是滑块的半宽
    private Rect rect1;//最小图标范围
    private Rect rect2;//最大图标范围
    Rect rectBack;
    Rect rectRed;
    private int thunbBootom;//图标底部
    private OnSeekBarChangeListener mBarChangeListener;
    private String[] title = {"1k", "3k", "5k", "7k", "9k", "10k", "10k+"};
    private Bitmap bitmap1, bitmap2, bitmap3;
    private int seekBarTop;//进度条顶部
    private boolean isFirst = true;
    /**
     * Snap x for each label: 20 for index 0 and i * mScollBarWidth / 6 for the rest, filled in by
     * drawText.
     */
    private Float[] titleDistance = new Float[7];
    /**
     * x where each label's text starts, pulled left of its snap x by a fixed dp amount.
     */
    private Float[] titleDistance2 = new Float[7];
    private Canvas canvas;
    private boolean isLeftThumb = false;//点击左边的圆
    private boolean isRightThumb = false;//点击右边的圆
    private boolean isEventUp = false;
    /**
     * Scratch distances from the released left thumb to each snap x, refilled on every release.
     */
    private int[] dValue = new int[7];
    private int[] dValue2 = new int[7];
    private int minValueIndex = 0;//距离标题时左最小的距离对应下标
    private int minValueIndex2 = 6;//距离标题时右最小的距离对应下标

    /**
     * currentX2 is not set here, so it stays 0 until setCurrentX2 or setProgressHigh gives it a
     * value. A value of 1000 makes the next measure put the right thumb at the bar's end.
     */
    public DoubleSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Equals offset, so snapping the left thumb to index 0 puts it at its lowest allowed x.
        titleDistance[0] = 20f;//设置第一个标题对应距离
        titleDistance2[0] = 0f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paintText.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);
        paintText.setColor(Color.BLACK);
        paint.setStrokeWidth(40);
        paintText.setStrokeWidth(20);
        paintText.setTextSize(DensityUtil.sp2px(getContext(), 15));
        paint.setAntiAlias(true);//防止边缘锯齿,抗锯齿
        paintText.setAntiAlias(true);
        bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.back);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.blue);
        bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tuodong);
        seekBarTop = DensityUtil.dip2px(getContext(), 35);
        offset = 20;
        setCurrentX(offset);//默认进度
    }

    /**
     * Runs before drawing, so mScollBarWidth and the thumb bounds are ready for onDraw and
     * onTouchEvent. A measured width of 1000 px gives a bar width of 980, which is also the
     * furthest x the right thumb can reach.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);

        offset = 20;
        mScollBarWidth = measuredWidth - offset;
        mScollBarHeight = DensityUtil.dip2px(getContext(), 6);
        currentX = getCurrentX();
        // 1000 is treated as a request to place the right thumb at the bar's right end. Any other
        // value is kept as a pixel x.
        if (getCurrentX2() == 1000) {
            currentX2 = measuredWidth - offset;
        } else {
            currentX2 = getCurrentX2();
        }
        thumbTop = DensityUtil.dip2px(getContext(), 32);
        thunbBootom = DensityUtil.dip2px(getContext(), 70);
        // progressLow and progressHigh start at 1 and 100 and keep their values across measure passes.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Uses the spec size for every mode, so under wrap_content the view takes the whole width its
     * parent allows.
     */
    private int measureWidth(int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        return specSize;

    }

    /**
     * Exact heights are honoured. AT_MOST and UNSPECIFIED both give a fixed 100 px, which does not
     * scale with density.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = 100;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = 100;
        }
        return result;


    }

    /**
     * Down only records preX. Each move re-picks the thumb from preX and the rectangles of the
     * last draw. The thumb flags are set only on move, so a tap with no move runs the up branch
     * for the thumb dragged last, or for neither before any drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isEventUp = false;
                preX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                isEventUp = false;
                //按下位置离左滑块更近
                if (Math.abs(preX - rect1.left) < Math.abs(preX - rect2.left)) {
                    // The test compares left edges. Both thumb rectangles are 2 * offset wide.
                    isLeftThumb = true;
                    isRightThumb = false;
                    //不超出最小位置
                    if (x < offset) {
                        currentX = offset;
                    } else {
                        //如果和最大的距离大于选择的范围
                        if (currentX2 - currentX > titleDistance[1] / 2) {
                            // The gap is checked before moving. Once the thumbs are within half a
                            // label interval the thumb stops following the finger until release
                            // returns it to its last snapped spot.
                            currentX = x;
                        }
                    }
                    // Example: mScollBarWidth 980 and currentX 510 give (510 - 20) * 100 / 980 =
                    // 50 in integer division.
                    progressLow = (currentX - offset) * 100 / mScollBarWidth;
                } else if (Math.abs(preX - rect1.right) > Math.abs(preX - rect2.right)) {
                    // Reached only when the left test fails. If this test fails too, no thumb
                    // moves for this event.
                    isRightThumb = true;
                    isLeftThumb = false;
                    if (x > mScollBarWidth) {
                        currentX2 = mScollBarWidth;
                    } else {
                        if (currentX2 - currentX > titleDistance[1] / 2) {
                            currentX2 = x;
                        }
                    }
                    // offset is not subtracted here. For example, currentX2 980 on a 980 bar gives
                    // 100.
                    progressHigh = currentX2 * 100 / mScollBarWidth;
                }


                // Redraws only while the thumbs stay more than half an interval apart.
                if (currentX2 - currentX > titleDistance[1] / 2) {
                    invalidate();
                }


                break;
            case MotionEvent.ACTION_UP:
                isEventUp = true;
                Log.i("TAG", "===onTouchEvent: currentX:" + currentX);
                Log.i("TAG", "===onTouchEvent: currentX2:" + currentX2);
                if (isLeftThumb) {//左滑块
                    //滑动距离大于一个间隔的一半才可进行标题选择
                    if (currentX2 - currentX > titleDistance[1] / 2) {
                        //计算距离差值,当前点距离左边标题距离-和右边的距离，绝对值最小的为需要的值
                        for (int i = 0; i < titleDistance.length; i++) {
                            Log.i("TAG", "===onTouchEvent: " + (currentX - titleDistance[i]));
                            // Example: a 600 bar has snap x values 20, 100, 200, 300, 400, 500,
                            // 600. currentX 260 gives distances 240, 160, 60, 40, 140, 240, 340,
                            // so index 3 wins and the thumb jumps to 300.
                            dValue[i] = Math.abs(Math.round(currentX - titleDistance[i]));
                        }

                        minValueIndex = getMinIndex(dValue);

                        Log.i("TAG", "===onTouchEvent: " + minValueIndex);
                        // Index 0 maps to offset, which matches titleDistance[0] while offset
                        // stays 20.
                        if (minValueIndex == 0) {
                            currentX = offset;
                        } else {
                            currentX = Math.round(titleDistance[minValueIndex]);
                        }

                        progressLow = (currentX - offset) * 100 / mScollBarWidth;
                        // The listener is called with no null check, so setOnSeekBarChangeListener
                        // must run before the first release that snaps a thumb.
                        mBarChangeListener.onProgressChanged(this, currentX, currentX2, minValueIndex, minValueIndex2);
                        invalidate();
                    } else {
                        //滑动距离不够，返回最初位置
                        Log.i("TAG", "===onTouchEvent: sadfsdf");
                        // Puts the thumb back on the label it last snapped to, and does not call
                        // the listener.
                        currentX = Math.round(titleDistance[minValueIndex]);
                        invalidate();
                    }
                } else if (isRightThumb) {//右滑块
                    if (currentX2 - currentX > titleDistance[1] / 2) {
                        //计算距离差值
                        for (int i = 0; i < titleDistance.length; i++) {
                            dValue2[i] = Math.abs(Math.round(currentX2 - titleDistance[i]));
                        }

                        minValueIndex2 = getMinIndex(dValue2);
                        // Index 6 resolves to mScollBarWidth itself, the bar's right end.
                        currentX2 = Math.round(titleDistance[minValueIndex2]);
                        // Example: snapping to index 3 of a 600 bar gives 300 * 100 / 600 = 50.
                        progressHigh = currentX2 * 100 / mScollBarWidth;
                        mBarChangeListener.onProgressChanged(this, currentX, currentX2, minValueIndex, minValueIndex2);
                        invalidate();
                    } else {
                        //滑动距离不够，返回最初位置
                        currentX2 = Math.round(titleDistance[minValueIndex2]);

                        invalidate();
                    }
                }
                break;
        }

        // Consuming every event keeps the move and up events that follow a down coming to this
        // view.
        return true;
    }

    //    获取数组中最小的下标
    private int getMinIndex(int[] array) {

        // Replaces the minimum only on a strictly smaller value, so ties return the lower index
        // and a thumb exactly between two labels snaps left.
        int min = array[0];
        int minIndex = 0;

        for (int i = 0; i < array.length; i++) {

            if (array[i] < min) {
                min = array[i];
                minIndex = i;
            }
        }

        return minIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Must come first, because it fills titleDistance, which the touch code reads.
        drawText(canvas);
        //灰色进度条
        rectBack = new Rect(offset + getPaddingLeft(), seekBarTop, mScollBarWidth - getPaddingRight(), mScollBarHeight + seekBarTop);
        // A null source rect scales the whole bitmap into the destination.
        canvas.drawBitmap(bitmap1, null, rectBack, paint);
        //蓝色进度条
        rectRed = new Rect(currentX + getPaddingLeft(), seekBarTop, currentX2 - getPaddingRight(), mScollBarHeight + seekBarTop);
        canvas.drawBitmap(bitmap2, null, rectRed, paint);
        //小滑块
        rect1 = new Rect(currentX - offset + getPaddingLeft(), thumbTop, currentX + offset + getPaddingLeft(), thunbBootom);
        // rect1 and rect2 are kept in fields because onTouchEvent measures the press against their
        // edges. Each is centred on its thumb x and shifted by padding.
        canvas.drawBitmap(bitmap3, null, rect1, paint);
        //大滑块
        rect2 = new Rect(currentX2 - offset - getPaddingRight(), thumbTop, currentX2 + offset - getPaddingRight(), thunbBootom);
        canvas.drawBitmap(bitmap3, null, rect2, paint);
    }


    /**
     * isFirst is not changed in this class, so this runs on every draw, and the labels are drawn
     * with their baseline at a fixed 40 px. The arrays hold seven entries and the spacing divides
     * by six, so title must keep exactly seven labels.
     */
    private void drawText(Canvas canvas) {
        if (isFirst) {
            //计算标题对应的距离
            for (int i = 1; i < title.length; i++) {

                // Example: on a 600 bar, titleDistance[2] = 200.
                titleDistance[i] = (float) (mScollBarWidth / 6d) * i;
                if (i == title.length - 1) {
                    // The last label sits at the bar's right end and is pulled 25 dp left, rather
                    // than 5 dp.
                    titleDistance2[i] = (float) (mScollBarWidth / 6d) * i - DensityUtil.dip2px(getContext(), 25);
                } else {
                    titleDistance2[i] = (float) (mScollBarWidth / 6d) * i - DensityUtil.dip2px(getContext(), 5);
                }

            }
            for (int i = 0; i < title.length; i++) {
                canvas.drawText(title[i], titleDistance2[i], 40, paintText);
            }
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mBar) {
        this.mBarChangeListener = mBar;
    }

    public int getCurrentX() {
        return currentX;
    }

    /**
     * Only stores the value, which is used at the next measure.
     */
    public void setCurrentX(int currentX) {
        this.currentX = currentX;
    }

    public int getCurrentX2() {
        return currentX2;
    }

    public void setCurrentX2(int currentX2) {
        this.currentX2 = currentX2;
    }

    public String[] getTitle() {
        return title;
    }

    public void setTitle(String[] title) {
        this.title = title;
    }


    public int getProgressLow() {
        return progressLow;
    }

    /**
     * The same number is also passed to setCurrentX, where it is used as a pixel x, not a percent.
     */
    public void setProgressLow(int progressLow) {
        this.progressLow = progressLow;
        setCurrentX(progressLow);
    }

    public int getProgressHigh() {
        return progressHigh;
    }

    /**
     * The same number becomes currentX2. Passing 1000 sends the right thumb to the bar's end at
     * the next measure.
     */
    public void setProgressHigh(int progressHigh) {
        this.progressHigh = progressHigh;
        setCurrentX2(progressHigh);
    }

    public interface OnSeekBarChangeListener {

        /**
         * p and p2 are the snapped pixel x of each thumb; mMin and mMax are the snapped label
         * indices, from 0 to 6.
         */
        void onProgressChanged(DoubleSeekBar2 seekbar, int p, int p2, int mMin, int mMax);

        void onProgressBefore();

        void onProgressAfter();
    }
}
