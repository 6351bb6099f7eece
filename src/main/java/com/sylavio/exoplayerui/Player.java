package com.sylavio.exoplayerui;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * Operations a player view offers. BasePlayer implements the readiness, position, duration and
 * playing queries and leaves the rest to subclasses.
 */
@BA.Hide
public interface Player {

    /**
     * Returns true if the exoplayer is ready
     * (exoplayer is not null)
     */
    boolean isReady();

    boolean isLoading();

    boolean isControllerVisible();

    /**
     * For starting play the video
     */
    void play();

    /**
     * For starting play the video
     */
    void play(boolean notify);

    /**
     * For pause the video
     */
    void pause();

    /**
     * For pause the video
     */
    void pause(boolean notify);

    /**
     * Releasing the player
     */
    void release();

    void prepareMediaPlayer();

    boolean isPlaying();

    long getCurrentPosition();

    /**
     * mSec is a position in milliseconds, the same unit getCurrentPosition returns.
     */
    void setCurrentPosition(long mSec);

    void setCurrentPosition(long mSec, boolean notify);

    long getDuration();

    void prepareScale();

    void onCreate();

    /**
     * Toggle the controller visible
     */
    void toggleControllerVisible();

    /**
     * Returns the layout of the player
     */
    ViewGroup getView();
}
