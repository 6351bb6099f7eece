/*
 * Abstract FrameLayout that wraps a SimpleExoPlayer and provides the controls shared by players:
 * play/pause toggle, mute, volume, brightness, speed and state queries. Subclasses supply the
 * player through the abstract start(). isReady() only checks that the player is non-null, and
 * until then most queries return 0 or false and most setters do nothing. Controllers and video and
 * preview listeners are kept in lists; the view is itself a PreviewListener and relays each event
 * to every registered preview listener. Volume and brightness setters post their work to a
 * Handler, and volume goes to the player or to the device music stream depending on volumeType.
 */
package com.sylavio.exoplayerui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.controller.BaseController;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.util.ArrayList;
import java.util.List;

@BA.Hide
public abstract class BasePlayer extends FrameLayout implements com.sylavio.exoplayerui.Player, PreviewListener {

    /**
     * Public so subclasses and controllers can reach them; player is set in start(), exoPlayerView in onCreate().
     */
    public SimpleExoPlayer player;
    public SimpleExoPlayerView exoPlayerView;
    /**
     * Kept in the order they were added; duplicates are allowed, and remove() drops only the first
     * match.
     */
    List<VideoListener> videoListeners = new ArrayList<>();
    /**
     * Returned directly by getMediaControllers, so changes a caller makes to that list change this
     * one.
     */
    List<BaseController> controllers = new ArrayList<>();

    // Volume is applied either to the device music stream or to the player only
    public static int VOLUME_TYPE_MEDIA = 1;
    public static int VOLUME_TYPE_DEVICE = 0;
    /**
     * Until setVolumeType(VOLUME_TYPE_MEDIA) is called, setVolume and getVolume act on the device
     * music stream.
     */
    int volumeType = VOLUME_TYPE_DEVICE;

    public BasePlayer(@NonNull Context context) {
        super(context);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declares the player of this class
     *
     * @param simpleExoPlayer your mediaPlayer
     */
    public abstract void start(SimpleExoPlayer simpleExoPlayer);

    /**
     * For toggle Play/Pause
     */
    public void toggle() {
        // When the player is not ready, play() is called anyway, and the subclass decides what
        // that does.
        if (isReady() && isPlaying())
            pause();
        else
            play();
    }

    /**
     * Player-side volume from 0 to 1, set by muteSound, unmuteSound or a media-type setVolume;
     * getVolume reads it only in media mode.
     */
    float volume = 1f;

    /**
     * For mute sound
     */
    public void muteSound() {
        // Before the player is ready, the call is ignored and the stored volume stays as it was.
        if (isReady()) {
            volume = 0f;
            player.setVolume(0f);
        }
    }

    /**
     * For unmute sound
     */
    public void unmuteSound() {
        if (isReady()) {
            volume = 1f;
            player.setVolume(1f);
        }
    }

    /**
     * For set volume
     */
    public void setVolume(final int vol, final int maxVolume) {
        // new Handler() needs a Looper on the calling thread, normally the main thread; the change
        // runs later, so an immediate getVolume may still return the old value.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (volumeType == VOLUME_TYPE_MEDIA) {
                    if (isReady()) {
                        // Example: vol 5 and maxVolume 10 give player volume 0.5.
                        player.setVolume(vol / (float) maxVolume);
                        volume = vol / (float) maxVolume;
                    }
                } else {
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    // Multiplying before dividing keeps small ratios from truncating to 0; e.g.
                    // stream max 15, vol 5, maxVolume 10 gives 75 / 10 = 7.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * vol) / maxVolume, 0);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return player != null;
    }

    public boolean hasEnded() {
        // Also requires playWhenReady, so media that ended while paused reports false.
        return isReady() && player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED && player.getPlayWhenReady();
    }

    @Override
    public long getCurrentPosition() {
        return !isReady() ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return !isReady() ? 0 : player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Buffering, idle or paused states all report false.
        return isReady() && player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY && player.getPlayWhenReady();
    }

    public List<BaseController> getMediaControllers() {
        return controllers;
    }

    /**
     * For add a video listener
     */
    public void addVideoListener(VideoListener videoListener) {
        videoListeners.add(videoListener);
    }

    /**
     * For add a controller
     *
     * @param controller an instance of a {@link BaseController}
     */
    public void addMediaController(BaseController controller) {
        // A null controller is ignored; adding the same controller twice stores it twice and
        // attaches it twice.
        if (controller != null) {
            controllers.add(controller);
            controller.onAttachVideoPlayer(this);
            // Brings the new controller in line with the current controller visibility.
            if (isControllerVisible())
                controller.show();
            else
                controller.hide();
        }
    }

    /**
     * For remove a video listener
     */
    public void removeVideoListener(VideoListener videoListener) {
        videoListeners.remove(videoListener);
    }

    /**
     * For remove a controller
     */
    public void removeMediaController(BaseController controller) {
        // Only removes the controller from the list; the controller itself gets no call.
        controllers.remove(controller);
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    List<PreviewListener> previewListeners = new ArrayList<>();

    public void addPreviewListener(PreviewListener previewListener) {
        previewListeners.add(previewListener);
    }

    public void removePreviewListener(PreviewListener previewListener) {
        previewListeners.remove(previewListener);
    }

    @Override
    public void onPreviewNewPosition(Direction direction, long position, int offset) {
        // Events go out in registration order; a listener must not add or remove preview listeners
        // inside a callback, or the ArrayList iterator throws ConcurrentModificationException.
        for (PreviewListener previewListener : previewListeners)
            previewListener.onPreviewNewPosition(direction, position, offset);
    }

    @Override
    public void onPreviewVisibleChanged(Direction direction, boolean visible, int max) {
        for (PreviewListener previewListener : previewListeners)
            previewListener.onPreviewVisibleChanged(direction, visible, max);
    }

    @Override
    public void onValueChanged(Direction direction, CharSequence value, long duration) {
        for (PreviewListener previewListener : previewListeners)
            previewListener.onValueChanged(direction, value, duration);
    }

    @Override
    public void onVolumeChanged(Direction direction, int volume) {
        for (PreviewListener previewListener : previewListeners)
            previewListener.onVolumeChanged(direction, volume);
    }

    @Override
    public void onBrightnessChanged(Direction direction, int brightness) {
        for (PreviewListener previewListener : previewListeners)
            previewListener.onBrightnessChanged(direction, brightness);
    }

    /**
     * Chooses which volume setVolume and getVolume work on
     *
     * @param type default is {@link #VOLUME_TYPE_DEVICE}
     */
    public void setVolumeType(int type) {
        // No check is made: any value other than VOLUME_TYPE_MEDIA behaves as device mode.
        this.volumeType = type;
    }

    public int getVolume(int maxVolume) {
        int currentVolume;
        if (volumeType == VOLUME_TYPE_MEDIA)
            currentVolume = (int) (volume * maxVolume);
        else {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Integer division truncates, so a round trip can drop: setVolume(5, 10) sets stream 7
            // of 15, and this returns 70 / 15 = 4.
            currentVolume = (streamVolume * maxVolume) / streamMaxVolume;
        }
        return currentVolume;
    }

    /* Set the brightness */
    public void setBrightness(final int value, final int maxBrightness) {
        // The view's context must be an Activity. The override applies only to this window; e.g.
        // value 128 and max 255 give about 0.502. FLAG_FORCE_NOT_FULLSCREEN is added each time.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                float brightness = value * 1.0f / maxBrightness;
                WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                lp.screenBrightness = brightness;
                ((Activity) getContext()).getWindow().setAttributes(lp);
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
        });
    }

    /* Get the brightness */
    public int getBrightness(int maxBrightness) {
        // If no override has been set, screenBrightness is BRIGHTNESS_OVERRIDE_NONE (-1), so the
        // result is -maxBrightness.
        float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        Log.d("brightness", "" + brightness);
        return (int) (brightness * maxBrightness);
    }

    public void setSpeed(float speed) {
        // Ignored before the player is ready; 1f is normal speed.
        if (isReady()) {
            PlaybackParameters playbackParameter = new PlaybackParameters(speed);
            player.setPlaybackParameters(playbackParameter);
        }
    }

    public boolean isBetterToBeLandscape() {
        // A 1920x1080 video gives true and 1080x1920 gives false; no format or a zero dimension
        // gives false.
        return isReady() && player.getVideoFormat() != null && player.getVideoFormat().width > 0 && player.getVideoFormat().height > 0 && player.getVideoFormat().width > player.getVideoFormat().height;
    }
}
