/*
 * Same fade logic as the other animators but with a 10 ms default, so show and hide look almost
 * instant; a Boolean in the view's tag records the last requested state so that repeats are
 * skipped.
 */
package com.sylavio.exoplayerui.animators;

import android.animation.ObjectAnimator;
import android.view.View;

public class SimpleNullableAnimator extends BaseAnimators {

    @Override
    public void apply(View in, boolean in_out) {
        // 10 ms is short enough to look like an immediate switch while still notifying the
        // listener.
        apply(in, in_out, 10);
    }

    @Override
    public void apply(View in, boolean in_out, long duration) {
        boolean isvisible = false;
        if (in != null) {
            // Made VISIBLE even for a hide, leaving the view at alpha 0 afterwards.
            in.setVisibility(View.VISIBLE);
            // Without a Boolean tag, the state is assumed opposite to the request, so the first
            // call always runs; e.g. apply(v, false) fades out, and calling it again does nothing.
            if (in.getTag() != null && in.getTag() instanceof Boolean)
                isvisible = (boolean) in.getTag();
            else
                isvisible = in_out == false;

            if (isvisible != in_out) {
                if (in_out) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(in, "alpha", 0, 1);
                    animator.setDuration(duration);
                    if (animationListener != null)
                        animator.addListener(animationListener);
                    animator.start();
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(in, "alpha", 1, 0);
                    animator.setDuration(duration);
                    if (animationListener != null)
                        animator.addListener(animationListener);
                    animator.start();
                }
                // Any previous tag is replaced, so the tag is reserved for this state flag.
                in.setTag(in_out);
            }
        }
    }
}
