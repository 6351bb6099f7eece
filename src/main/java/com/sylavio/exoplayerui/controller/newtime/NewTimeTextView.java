/*
 * A text view that shows feedback for a gesture: either a time with a signed seek offset beneath
 * it, or an icon next to a volume or brightness number. Each load call sets a flag for the kind of
 * content it just built. onVisibleChanged reads those flags to pick the matching animator and then
 * clears them, so a load call must come before each show or hide for the matching animator to run.
 * When the chosen animator is null, visibility is switched straight between VISIBLE and GONE.
 */
package com.sylavio.exoplayerui.controller.newtime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.sylavio.exoplayerui.R;
import com.sylavio.exoplayerui.animators.BaseAnimators;
import com.sylavio.exoplayerui.animators.SimpleAlphaAnimator;
import com.sylavio.exoplayerui.animators.SimpleNullableAnimator;
import com.sylavio.exoplayerui.helper.Utils;
import com.sylavio.exoplayerui.touch.AXTouchController;

@SuppressWarnings({"FieldCanBeLocal"})
public class NewTimeTextView extends AppCompatTextView implements BaseNewTimeView {

    public NewTimeTextView(Context context) {
        super(context);
        init();
    }

    public NewTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Set by the load methods and cleared after every onVisibleChanged. If more than one is set,
    // volume wins over brightness, and position is the fallback.
    boolean isVolume = false, isBrightness = false, isPosition = false;

    BaseAnimators volumeAnimator = new SimpleAlphaAnimator();
    BaseAnimators brightnessAnimator = new SimpleAlphaAnimator();
    BaseAnimators positionAnimator = new SimpleNullableAnimator();

    public BaseAnimators getBrightnessAnimator() {
        return brightnessAnimator;
    }

    public BaseAnimators getPositionAnimator() {
        return positionAnimator;
    }

    public BaseAnimators getVolumeAnimator() {
        return volumeAnimator;
    }

    public void setBrightnessAnimator(BaseAnimators brightnessAnimator) {
        this.brightnessAnimator = brightnessAnimator;
    }

    public void setPositionAnimator(BaseAnimators positionAnimator) {
        this.positionAnimator = positionAnimator;
    }

    public void setVolumeAnimator(BaseAnimators volumeAnimator) {
        this.volumeAnimator = volumeAnimator;
    }

    private void init() {
        setTextColor(Color.WHITE);
        // Text size is 16dp converted to pixels, so density 2 gives 32px. The offset line and the
        // icons are sized relative to this value.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 16 * getContext().getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        // Draws a black shadow (radius 8, offset 1px) behind the white text.
        getPaint().setShadowLayer(8, 1.0f, 1.0f, Color.BLACK);
    }

    public void onVisibleChanged(boolean visible) {
        // Volume is checked first, then brightness. Otherwise the position animator is used, which
        // is also what happens when no load call came since the last change.
        if (isVolume)
            if (volumeAnimator != null)
                volumeAnimator.apply(this, visible);
            else if (visible)
                setVisibility(VISIBLE);
            else
                setVisibility(GONE);

        else if (isBrightness)
            if (brightnessAnimator != null)
                brightnessAnimator.apply(this, visible);
            else if (visible)
                setVisibility(VISIBLE);
            else
                setVisibility(GONE);

        else {
            if (positionAnimator != null)
                positionAnimator.apply(this, visible);
            else if (visible)
                setVisibility(VISIBLE);
            else
                setVisibility(GONE);
        }
        // Reset so that the next show or hide uses whichever load call comes next.
        isVolume = false;
        isBrightness = false;
        isPosition = false;
    }

    // newTime is a signed offset in milliseconds. It is clamped to Min_Plus_Value..Max_Plus_Value and
    // the sign is written separately. For example, -75000 within range gives "[-01:15]".
    public void loadPosition(CharSequence time, long newTime) {
        isPosition = true;
        String offsetText = "[" +
                (newTime < 0 ? "-" : "+")
                +
                Utils.secondsToDuration(
                        Math.abs(newTime < 0 ? Math.max(newTime, AXTouchController.Min_Plus_Value) : Math.min(newTime, AXTouchController.Max_Plus_Value)))
                +
                "]";

        // The time line is bold at the full text size. The offset line is 14dp smaller, so at
        // density 2 it gets 32px - 28px = 4px.
        SpannableStringBuilder timeText = new SpannableStringBuilder();
        timeText.append(time);
        timeText.setSpan(new StyleSpan(Typeface.BOLD), 0, time.length(), 0);
        timeText.setSpan(new TextSizeSpan(getTextSize()), 0, time.length(), 0);
        SpannableStringBuilder offsetSpan = new SpannableStringBuilder();
        offsetSpan.append(offsetText);
        offsetSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, offsetText.length(), 0);
        offsetSpan.setSpan(new TextSizeSpan(getTextSize() - 14 * getContext().getResources().getDisplayMetrics().density), 0, offsetSpan.length(), 0);
        // concat keeps the spans of both parts, so the two lines keep their different sizes.
        setText(TextUtils.concat(timeText, "\n", offsetSpan));
    }

    public void loadVolume(int vol) {
        isVolume = true;
        // Clears any transformation such as all-caps, so the placeholder text and the spans are
        // shown as built.
        setTransformationMethod(null);
        // "img" is a placeholder replaced by the icon span
        SpannableString string = new SpannableString("img " + vol);
        Drawable d;

        // The up icon is used above a third of MAX_RIGHT_VALUE and the off icon only at exactly 0.
        // Every other value, including a negative one, gets the down icon.
        if (vol > AXTouchController.MAX_RIGHT_VALUE / 3)
            d = ContextCompat.getDrawable(getContext(), R.drawable.volume_up);
        else if (vol == 0)
            d = ContextCompat.getDrawable(getContext(), R.drawable.volume_off);
        else
            d = ContextCompat.getDrawable(getContext(), R.drawable.volume_down);

        // The icon is a square 8dp smaller than the text, so 32px text at density 2 gives 16px.
        int size = (int) (getTextSize() - 8 * getContext().getResources().getDisplayMetrics().density);
        d.setBounds(0, 0, size, size);
        // The image covers indexes 0 to 3 ("img"). The bold, sized number span starts at index 3,
        // so the space before the number is included.
        string.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 3, string.length(), 0);
        string.setSpan(new TextSizeSpan(getTextSize()), 3, string.length(), 0);
        setText(string);
    }

    public void loadBrightness(int bri) {
        isBrightness = true;
        setTransformationMethod(null);
        // "img" is a placeholder replaced by the icon span
        SpannableString string = new SpannableString("img " + bri);
        // Brightness always shows the same icon, whatever the value.
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.brightness_medium);
        int size = (int) (getTextSize() - 8 * getContext().getResources().getDisplayMetrics().density);
        d.setBounds(0, 0, size, size);
        string.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 3, string.length(), 0);
        string.setSpan(new TextSizeSpan(getTextSize()), 3, string.length(), 0);

        setText(string);
    }

    @Override
    public View getView() {
        return this;
    }


    // Sets an absolute pixel size on both the measuring paint and the drawing paint, so line
    // layout and drawing use the same size.
    public static class TextSizeSpan extends MetricAffectingSpan {
        float size;

        public TextSizeSpan(float size) {
            super();
            this.size = size;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            apply(tp);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            apply(p);
        }

        private void apply(Paint paint) {
            paint.setTextSize(size);
        }
    }
}
