/*
 * Sizes the transparent overlay layout of AXVideoPlayer for a scale type: SCALE_FIT matches the
 * video's aspect ratio inside the view, SCALE_FULL fills the parent, and any other type, including
 * SCALE_NONE, changes nothing. Without a player nothing happens.
 */
package com.sylavio.exoplayerui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import com.google.android.exoplayer2.SimpleExoPlayer;

@BA.Hide
class AXVideoScale {

    static void setType(int type, int gravity, View view, FrameLayout layout, SimpleExoPlayer player) {
        if (player != null) {
            switch (type) {
                case AXVideoPlayer.SCALE_FIT: {
                    fit(gravity, view, layout, player);
                    break;
                }
                case AXVideoPlayer.SCALE_FULL: {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // A gravity of 0 leaves the default gravity of the new params in place.
                    if (gravity != 0) {
                        lp.gravity = gravity;
                    }
                    layout.setLayoutParams(lp);
                    break;
                }
            }
        }
    }

    static void fit(int gravity, View view, FrameLayout layout, SimpleExoPlayer player) {
        if (player.getVideoFormat() != null) {
            // Example: a 1920x1080 video (ratio 1.78) in a 1000x1000 view (ratio 1.0) is wider, so
            // the layout becomes 1000x562; a 1080x1920 video would get 562x1000.
            float videoRatio = (float) player.getVideoFormat().width / (float) player.getVideoFormat().height;
            float viewRatio = (float) view.getWidth() / (float) view.getHeight();
            // The computed width and height are written into the layout's current params object
            // before fresh FrameLayout params are built from them.
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            if (videoRatio > viewRatio) {
                lp.width = view.getWidth();
                lp.height = (int) (view.getWidth() / videoRatio);
            } else {
                lp.width = (int) (videoRatio * view.getHeight());
                lp.height = view.getHeight();
            }

            FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(lp.width, lp.height);
            if (gravity != 0) {
                rp.gravity = gravity;
            }

            layout.setLayoutParams(rp);
            layout.getParent().requestLayout();
        }
    }
}
