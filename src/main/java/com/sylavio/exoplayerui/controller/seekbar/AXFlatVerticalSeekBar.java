/*
 * A hand-drawn vertical level bar: a translucent rounded background, a centred frame, and a fill
 * that rises from the bottom in proportion to progress over max. It consumes touches without
 * acting on them, so its value changes only through setProgress and setMax. Max starts at
 * AXTouchController.MAX_RIGHT_VALUE.
 */
package com.sylavio.exoplayerui.controller.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylavio.exoplayerui.touch.AXTouchController;

public class AXFlatVerticalSeekBar extends View implements AXVerticalSeekBar {

    int progress = 15;
    int color = Color.BLUE;
    float width;
    float space;
    float radius;
    float height;
    int max = AXTouchController.MAX_RIGHT_VALUE;
    int frameWidth = 1;
    int frameColor = Color.LTGRAY;


    public AXFlatVerticalSeekBar(Context context) {
        super(context);
        init();
    }

    public AXFlatVerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AXFlatVerticalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        width = 14 * getContext().getResources().getDisplayMetrics().density;
        space = 2 * getContext().getResources().getDisplayMetrics().density;
        radius = 2 * getContext().getResources().getDisplayMetrics().density;
        // The track is 14dp wide and 124dp tall, with a 2dp gap and a 2dp corner radius.
        height = 124 * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch so it does not reach views underneath. Progress is left unchanged.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float ch = getMeasuredHeight();
        float cw = getMeasuredWidth();

        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.argb(140, 0, 0, 0));
        // Black at alpha 140 of 255 covers the whole view behind the frame.
        canvas.drawRoundRect(new RectF(0, 0, cw, ch), radius, radius, paint2);

        float top = (ch / 2f - height / 2f);
        // The frame is centred. Its right edge, cw - left, mirrors left.
        float left = (cw / 2f - width / 2f);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(frameColor);

        canvas.drawRect(left, top, left + frameWidth, top + height, paint);
        canvas.drawRect(left, top, cw - left, top + frameWidth, paint);
        canvas.drawRect(cw - left - frameWidth, top, cw - left, top + height, paint);
        canvas.drawRect(left, top + height, cw - left, top + height + frameWidth, paint);

        // emptyHeight is the empty part measured from the top. For example, trackHeight 240 with
        // progress 60 of 240 gives 180, so the fill starts 180px down.
        float trackHeight = (height - 2 * (space + frameWidth));
        float emptyHeight = trackHeight - Math.abs(getProgress() * trackHeight / getMax());

        paint.setColor(color);
        // Nothing is filled at progress 0.
        if (getProgress() > 0) {
            canvas.drawRect(left + frameWidth + space, top + frameWidth + space + emptyHeight, cw - left - frameWidth - space, ch - top - frameWidth - space, paint);
        }
    }

    public void setProgress(int p) {
        // Clamps to 0..max, so with max 100 an input of -5 becomes 0. Redraws only when the value
        // changes.
        if (p < 0) p = 0;
        if (p > getMax()) p = getMax();
        if (this.progress != p) {
            this.progress = p;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        // Lowering max pulls progress down with it, keeping progress in range.
        if (progress > max) progress = max;
        invalidate();
    }

    @Override
    public int getPaddingLeft() {
        // Derived from the gap and frame width, the same way as in the horizontal bar.
        return (int) (space + frameWidth);
    }

    @Override
    public int getPaddingRight() {
        return (int) (space + frameWidth);
    }

    public void setPadding(float space) {
        this.space = space;
        invalidate();
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
        invalidate();
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setProgressColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getProgressColor() {
        return color;
    }

    public float getSeekBarWidth() {
        return width;
    }

    public void setSeekBarWidth(float width) {
        this.width = width;
        invalidate();
    }

    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
        invalidate();
    }
}
