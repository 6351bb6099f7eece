/*
 * Callbacks for playback lifecycle, progress and buffering; BasePlayer holds registered instances
 * in a list.
 */
package com.sylavio.exoplayerui;

import anywheresoftware.b4a.BA;

@BA.Hide
public interface VideoListener {

    void onStart();

    void onPause();

    void onStop();

    void onComplete();

    void onPrepared();

    void onUpdateProgress(long percent);

    void onBufferingUpdate(int percent);

}
