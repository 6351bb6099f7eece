/*
 * Base for view show/hide animators: apply(view, true) shows and apply(view, false) hides;
 * subclasses attach the optional shared listener to each animation they start.
 */
package com.sylavio.exoplayerui.animators;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimators {

    /**
     * Null means no listener; a listener set here is attached to later animations, for both
     * directions.
     */
    Animator.AnimatorListener animationListener;

    public abstract void apply(View in, boolean in_out, long duration);

    public abstract void apply(View in, boolean in_out);

    public void setAnimatorListener(Animator.AnimatorListener animationListener) {
        this.animationListener = animationListener;
    }
}
