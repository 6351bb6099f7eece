/*
 * Exposes an AXVideoPlayer view to BA code by forwarding each call to the view held by the
 * wrapper. Initialize must run first, because it creates the view and every other method reaches
 * it through getObject(). Playback, volume, brightness, controller visibility, loading view and
 * scaling calls pass their arguments through unchanged. getPlayer and getExoPlayerView instead
 * read the view's public player and exoPlayerView fields directly. EnableTouchController and
 * getUtils build new helper objects on each call.
 */
package com.sylavio.exoplayerui.wrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.sylavio.exoplayerui.AXVideoPlayer;
import com.sylavio.exoplayerui.controller.BaseController;
import com.sylavio.exoplayerui.touch.AXTouchController;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

@BA.Author(value = "DemoAuthor")
@BA.ShortName("Demo_VideoPlayerUi")
@BA.Version(1.0F)
@BA.ActivityObject
public class AXVideoPlayerWrapper extends ViewWrapper<AXVideoPlayer> {

    /**
     * These are plain int codes offered to callers; SetVolumeType and setScaleType forward
     * whatever int they receive without comparing it to these values.
     */
    public static final int VOLUME_TYPE_DEVICE = 0;
    public static final int VOLUME_TYPE_MEDIA = 1;
    public static final int SCALE_NONE = -1;
    public static final int SCALE_FIT = 0;
    public static final int SCALE_FULL = 1;

    /**
     * The view is built on ba.activity rather than ba.context, which matches the ActivityObject
     * annotation on the class.
     */
    public void Initialize(BA ba) {
        setObject(new AXVideoPlayer(ba.activity));
    }

    /**
     * The caller creates the SimpleExoPlayer and hands it in; this wrapper never builds a player
     * itself.
     */
    public void Start(SimpleExoPlayer player){
        getObject().start(player);
    }

    public void play() {
        getObject().play();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Toggle() {
        getObject().toggle();
    }

    public void MuteSound() {
        getObject().muteSound();
    }

    public void UnmuteSound() {
        getObject().unmuteSound();
    }

    public void Release() {
        getObject().release();
    }

    /**
     * value and maxVolume are forwarded as given, and GetVolume likewise takes its own maxVolume
     * argument on each call.
     */
    public void SetVolume(int value, int maxVolume) {
        getObject().setVolume(value, maxVolume);
    }

    public void SetVolumeType(int volumeType) {
        getObject().setVolumeType(volumeType);
    }

    public int GetVolume(int maxVolume) {
        return getObject().getVolume(maxVolume);
    }

    public void SetBrightness(int value, int maxBrightness) {
        getObject().setBrightness(value, maxBrightness);
    }

    public int GetBrightness(int maxBrightness) {
        return getObject().getBrightness(maxBrightness);
    }

    public boolean getIsBetterToBeLandscape() {
        return getObject().isBetterToBeLandscape();
    }

    public boolean getIsReady() {
        return getObject().isReady();
    }

    public long getDuration() {
        return getObject().getDuration();
    }

    public long getCurrentPosition() {
        return getObject().getCurrentPosition();
    }

    public void setCurrentPosition(long pos) {
        getObject().setCurrentPosition(pos);
    }

    public boolean getIsPlaying() {
        return getObject().isPlaying();
    }

    public void AddMediaController(BaseController controller) {
        getObject().addMediaController(controller);
    }

    public void RemoveMediaController(BaseController controller) {
        getObject().removeMediaController(controller);
    }

    public boolean getIsControllerVisible() {
        return getObject().isControllerVisible();
    }

    public void SetControllerVisible(boolean visible, long duration) {
        getObject().setControllerVisible(visible, duration);
    }

    public void ToggleControllerVisible() {
        getObject().toggleControllerVisible();
    }

    public View getLoadingView() {
        return getObject().getLoadingView();
    }

    public void setLoadingView(View loadingView) {
        getObject().setLoadingView(loadingView);
    }

    public void ShowLoading() {
        getObject().showLoading();
    }

    public void HideLoading() {
        getObject().hideLoading();
    }

    public int getVideoGravity() {
        return getObject().getVideoGravity();
    }

    public int getScaleType() {
        return getObject().getScaleType();
    }

    public void setVideoGravity(int gravity) {
        getObject().setVideoGravity(gravity);
    }

    public void setScaleType(int type) {
        getObject().setScaleType(type);
    }

    public void setSpeed(float speed) {
        getObject().setSpeed(speed);
    }

    /**
     * Reads the view's public player field directly, so it returns whatever that field holds at
     * the moment of the call.
     */
    public SimpleExoPlayer getPlayer() {
        return getObject().player;
    }

    public SimpleExoPlayerView getExoPlayerView() {
        return getObject().exoPlayerView;
    }

    /**
     * Each call constructs a fresh AXTouchController around the current view and keeps no
     * reference to it, so calling twice yields two separate controllers.
     */
    public AXTouchController EnableTouchController() {
        return new AXTouchController(getObject());
    }

    /**
     * Returns a new VPUtils each time; that class has no fields of its own and its properties read
     * and write static Utils fields, so every instance sees the same values.
     */
    public VPUtils getUtils() {
        return new VPUtils();
    }
}
