/*
 * A hand-drawn horizontal seek bar: a frame outline with a buffer fill and a progress fill inside
 * it. Touches are turned into a progress value between 0 and max and reported to the listener with
 * fromUser true. setProgress(long) sets a value from code without that flag and redraws.
 * mIsDragging links the touch cases: onStartTrackingTouch sets it and onStopTrackingTouch clears
 * it, and each also calls the listener. Left and right padding come from the frame and gap widths,
 * so the touch mapping matches the drawn track.
 */
package com.sylavio.exoplayerui.controller.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class AXFlatSeekBar extends View implements AXSeekBar {

    /**
     * Added to the touch-derived progress only when the touch lands inside the track.
     */
    float mTouchProgressOffset;
    private int mScaledTouchSlop;
    private float mTouchDownX;
    private boolean mIsDragging;
    long progress = 0;
    int bufferProgress = 0;
    boolean bufferVisible = true;
    /**
     * When true, the buffer fill is hidden once the buffer reaches 100.
     */
    boolean hideBufferProgressInMax = true;

    int color = Color.BLUE, bufferColor = Color.LTGRAY;
    float height;
    float space;
    OnSeekBarChangeListener onSeekBarChangeListener;
    /**
     * Progress runs from 0 to max. Buffer progress always uses a 0 to 100 scale, whatever max is.
     */
    int max = 100;
    float frameWidth = 1;
    int frameColor = Color.LTGRAY;


    public AXFlatSeekBar(Context context) {
        super(context);
        init();
    }

    public AXFlatSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AXFlatSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The track is 14dp tall. space is the 2dp gap between the frame and the fills.
        height = 14 * getContext().getResources().getDisplayMetrics().density;
        space = 2 * getContext().getResources().getDisplayMetrics().density;
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the event is not consumed. setIsShowing toggles this state.
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A down while already dragging only records x. Otherwise tracking starts at
                    // once: progress jumps to the touched point and the parent is told not to
                    // intercept.
                    if (mIsDragging) {
                        mTouchDownX = event.getX();
                    } else {
                        setPressed(true);
                        onStartTrackingTouch();
                        trackTouchEvent(event);
                        attemptClaimDrag();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mIsDragging) {
                        trackTouchEvent(event);
                    } else {
                        final float x = event.getX();
                        // A move outside a drag starts one only after the finger has travelled
                        // more than the touch slop from mTouchDownX.
                        if (Math.abs(x - mTouchDownX) > mScaledTouchSlop) {
                            setPressed(true);
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    if (mIsDragging) {
                        trackTouchEvent(event);
                        onStopTrackingTouch();
                        setPressed(false);
                    } else {
                        // An up without a drag, such as a tap, still sends start, one progress
                        // update and stop, so the listener sees a complete seek.
                        onStartTrackingTouch();
                        trackTouchEvent(event);
                        onStopTrackingTouch();
                    }
                    invalidate();
                    break;
                // Cancel ends a drag without a final progress update.
                case MotionEvent.ACTION_CANCEL:
                    if (mIsDragging) {
                        onStopTrackingTouch();
                        setPressed(false);
                    }
                    invalidate();
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            // Keeps parent views from taking over the gesture while the bar is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Maps x to progress. With width 300 and padding 5 on each side, available is 290. x = 150
     * gives scale (150 - 5) / 290 = 0.5, which is 50 of max 100. A touch left of the padding gives
     * 0 and one right of it gives max.
     */
    private void trackTouchEvent(MotionEvent event) {
        final int width = getWidth();
        final int available = width - getPaddingLeft() - getPaddingRight();
        final int x = (int) event.getX();
        float scale;
        float progress = 0;
        if (x < getPaddingLeft()) {
            scale = 0.0f;
        } else if (x > width - getPaddingRight()) {
            scale = 1.0f;
        } else {
            scale = (float) (x - getPaddingLeft()) / (float) available;
            progress = mTouchProgressOffset;
        }
        // The int cast truncates. fromUser true means setProgress does not invalidate, so the
        // move, up and cancel cases invalidate afterwards.
        setProgress((int) (progress + scale * getMax()), true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float ch = getMeasuredHeight();
        float cw = getMeasuredWidth();

        float top = (ch / 2f - height / 2f);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(frameColor);

        // Four rectangles, each frameWidth thick, form the left, top, right and bottom edges.
        canvas.drawRect(0, top, frameWidth, top + height, paint);
        canvas.drawRect(0, top, cw, top + frameWidth, paint);
        canvas.drawRect(cw - frameWidth, top, cw, top + height, paint);
        canvas.drawRect(0, top + height, cw, top + height + frameWidth, paint);

        // The fill widths are scaled from w. With cw 200, frameWidth 1 and space 4, w is 195, so
        // progress 50 of 100 gives 97.5 and buffer 40 gives 78. Each fill runs from frameWidth +
        // space to its width.
        float w = (cw - frameWidth - space);
        float progressW = Math.abs(getProgress() * w / getMax());
        float bufferW = Math.abs(w * getBufferProgress() / 100f);

        // The buffer is drawn before the progress, so the progress fill paints over it where the
        // two overlap.
        if (bufferVisible && (!hideBufferProgressInMax || getBufferProgress() != 100)) {
            paint.setColor(bufferColor);
            if (getBufferProgress() > 0) {
                canvas.drawRect(frameWidth + space, top + frameWidth + space, bufferW, top + height - space, paint);
            }
        }

        paint.setColor(color);
        if (getProgress() > 0) {
            canvas.drawRect(frameWidth + space, top + frameWidth + space, progressW, top + height - space, paint);
        }
    }

    /**
     * Clamps to 0..max, so with max 100 an input of 150 becomes 100. The listener is called only
     * when the value actually changes.
     */
    void setProgress(long progress, boolean fromUser) {
        if (progress < 0) progress = 0;
        if (progress > getMax()) progress = getMax();
        if (this.progress != progress) {
            this.progress = progress;
            if (onSeekBarChangeListener != null)
                onSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
        if (!fromUser)
            invalidate();
    }

    @Override
    public void setProgress(long p) {
        setProgress(p, false);
    }

    public long getProgress() {
        return progress;
    }

    @Override
    public int getBufferProgress() {
        return bufferProgress;
    }

    @Override
    public void setBufferProgress(int p) {
        // Not clamped to 0..100. A redraw happens only when the buffer is visible.
        if (bufferProgress != p) {
            this.bufferProgress = p;
            if (bufferVisible)
                invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Neither clamps the current progress nor redraws.
        this.max = max;
    }

    @Override
    public int getPaddingLeft() {
        // The value is truncated to int: space 4.5 with frameWidth 1 gives 5. trackTouchEvent uses
        // it to find the track's edges.
        return (int) (space + frameWidth);
    }

    @Override
    public int getPaddingRight() {
        return (int) (space + frameWidth);
    }

    /**
     * Sets the gap between frame and fill, not the View's padding. It is an overload beside
     * View.setPadding(int, int, int, int).
     */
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

    public boolean isDragging() {
        return mIsDragging;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setIsShowing(boolean visible) {
        // Only enables or disables the bar. onTouchEvent checks this state.
        setEnabled(visible);
    }

    public void setProgressColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getProgressColor() {
        return color;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public float getSeekBarHeight() {
        return height;
    }

    public void setSeekBarHeight(float height) {
        this.height = height;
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
