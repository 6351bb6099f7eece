package com.sylavio.exoplayerui;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import com.sylavio.exoplayerui.controller.BaseController;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

@BA.Hide
public class AXVideoPlayer  extends BasePlayer implements Runnable {

    /**
     * With SCALE_NONE, prepareScale leaves the layout's current params untouched.
     */
    public static final int SCALE_FIT = 0, SCALE_FULL = 1, SCALE_NONE = -1;

    //transparent layer above the video view, sized to the video by prepareScale
    FrameLayout layout;

    boolean prepared = false;
    int scale = SCALE_NONE, videoGravity = Gravity.CENTER;

    public boolean controllerVisible = false;

    //shows when loading source
    View loadingView = null;

    /** The duration to show the controller after touch, and it's visible.
     * if this duration is 0 or less than 0, controller always will be visible.
     * @see AXVideoPlayer#setControllerVisible
     */
    public long controllerVisibleDuration = 3000L;

    /**
     * Hides only when ready, visible and playing, so a paused video keeps its controller on
     * screen.
     */
    Runnable hideController = new Runnable() {
        @Override
        public void run() {
            if(isReady()) {
                if (controllerVisible) {
                    if (isPlaying()) {
                        for (BaseController controller : controllers)
                            controller.hide();
                        controllerVisible = false;
                    }
                }
            }
        }
    };

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
        }
    };

    /**
     * Set when playback is started, so the next player state change is skipped.
     * @see AXVideoPlayer#prepareMediaPlayer
     */
    boolean justPlayed = false;

    /** The listener that prepareMediaPlayer attached last. */
    Player.EventListener eventListener = null;

    /**
     * The Delay Millis between each update progress of playing.
     * The default value is 1000 (1 second).
     * @see VideoListener#onUpdateProgress
     */
    public long updateProgressDelayMillis = 1000L;

    /**
     * this value is false by default. if it's true, the controller only visible
     * when user taps the video and small button will show method 'onLookClick()'.
     * if it's false the controller will visible/invisible when user taps the video.
     * <p/>
     * This option affects to method 'toggleControllerVisible'.
     * @see BaseController#onLookClick
     */
    boolean controllerLook = false;

    public AXVideoPlayer(@NonNull Context context) {
        super(context);
        onCreate();
    }

    public AXVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public AXVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    @Override
    public void onCreate() {
        // The built-in controls are turned off, and layout is added after the video view, so it is
        // the later child and sits above it.
        exoPlayerView = new SimpleExoPlayerView(getContext());
        addView(exoPlayerView);
        exoPlayerView.setUseController(false);
        layout = new FrameLayout(getContext());
        addView(layout);
        layout.setBackgroundColor(Color.TRANSPARENT);
        // If player is still null here, no listener is added; start() adds it later through
        // prepare().
        prepareMediaPlayer();
    }

    @Override
    public ViewGroup getView() {
        return layout;
    }

    @Override
    public void start(SimpleExoPlayer exoPlayer) {
        // prepare() removes the listener that an earlier call attached before it attaches one.
        player = exoPlayer;
        exoPlayerView.setPlayer(player);
        prepare();
    }

    @Override
    public void prepareMediaPlayer() {
        try {
            if (player != null) {
                // Reset so the next STATE_READY runs the preparation branch exactly once.
                prepared = false;
                if (eventListener != null) player.removeListener(eventListener);
                player.addListener(eventListener = new Player.EventListener() {
                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // play() sets justPlayed, so the state change its own setPlayWhenReady
                        // causes is consumed here, whatever state it reports.
                        if (justPlayed) {
                            justPlayed = false;
                        } else {
                            // On end, playWhenReady is cleared so the player does not resume, and
                            // the progress loop is stopped.
                            if(playbackState == Player.STATE_ENDED){
                                player.setPlayWhenReady(false);
                                for (VideoListener listener : videoListeners)
                                    listener.onComplete();
                                removeCallbacks(AXVideoPlayer.this);
                            }
                            else if (playbackState == Player.STATE_READY && !prepared) {
                                // play() runs while prepared is still false, so its onStart
                                // reaches listeners before onPrepared. prepareScale needs the
                                // video format, which is known once ready.
                                hideLoading(); play(); prepareScale(); prepared = true;
                                for (VideoListener listener : videoListeners)
                                    listener.onPrepared();
                            }
                        }
                    }

                    @Override
                    public void onPositionDiscontinuity(int i) {

                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object o, int i) {

                    }

                    @Override
                    public void onRepeatModeChanged(int i) {

                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException e) {
                        // isLoading() turns true again, and the next STATE_READY re-runs the
                        // preparation branch.
                        prepared = false;
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean b) {

                    }

                    @Override
                    public void onSeekProcessed() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepare() {
        try {
            showLoading();
            prepareMediaPlayer();
        } catch (Exception ignored) {

        }
    }

    /**
     * Applied now only once prepared; otherwise it is applied on STATE_READY.
     */
    public void setScaleType(int scaleType) {
        scale = scaleType;
        if (prepared)
            prepareScale();
    }

    public void setVideoGravity(int gravity) {
        videoGravity = gravity;
        if (prepared)
            prepareScale();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes SCALE_FIT with the new view size.
        requestScale(w, h);
    }

    @Override
    public void prepareScale() {
        if (scale != SCALE_NONE)
            AXVideoScale.setType(scale, videoGravity, this, layout, player);
    }

    public void requestScale() {
        // Controllers get -1, -1 instead of a measured size.
        requestScale(-1, -1);
    }

    void requestScale(int w, int h) {
        prepareScale();
        for (BaseController controller : controllers)
            controller.onSizeChanged(w, h);
    }

    public void setVideoLayoutParams(ViewGroup.LayoutParams params) {
        // Switching to SCALE_NONE keeps prepareScale from overwriting these params.
        scale = SCALE_NONE;
        layout.setLayoutParams(params);
    }

    public int getVideoGravity() {
        return videoGravity;
    }

    public int getScaleType() {
        return scale;
    }

    @Override
    public void play() {
        play(true);
    }

    @Override
    public void play(boolean notify) {
        // justPlayed is set only when starting from neither playing nor ended, so the listener
        // skips the state change this call triggers.
        if(!isPlaying()){
            if(!hasEnded())
                justPlayed = true;
        }
        if(isReady())
            player.setPlayWhenReady(true);
        if(isReady()){
            // From the ended state, playback restarts from position 0; onStart is notified below,
            // not by the seek.
            if(player.getPlaybackState() == Player.STATE_ENDED)
                setCurrentPosition(0, false);
        }
        // Starts the progress loop in run(); it reposts itself only while playWhenReady is true.
        post(AXVideoPlayer.this);
        if(notify && isReady())
            for (VideoListener listener : videoListeners)
                listener.onStart();
        // The auto-hide timer starts only if the controller is visible and the duration is
        // positive.
        if(controllerVisible) {
            if(controllerVisibleDuration > 0) {
                postDelayed(hideController, controllerVisibleDuration);
            }
        }
    }

    @Override
    public void pause() {
        pause(true);
    }

    @Override
    public void pause(boolean notify) {
        // The pending hide is cancelled so the controller stays visible while paused.
        removeCallbacks(hideController);
        // Read before playWhenReady is cleared, so onPause fires only if playback was running.
        boolean pausing = isPlaying();
        if(isReady())
            player.setPlayWhenReady(false);
        removeCallbacks(this);
        if(pausing) {
            if (notify) {
                for (VideoListener listener : videoListeners)
                    listener.onPause();
            }
        }
    }

    @Override
    public void release() {
        // prepared is cleared first so isLoading() is true. player is nulled and onStop fires even
        // if stopping or releasing throws.
        prepared = false;
        try {
            removeCallbacks(hideController);
            removeCallbacks(this);
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (Exception ignored) {
        }
        player = null;
        for (VideoListener listener : videoListeners)
            listener.onStop();
    }

    @Override
    public boolean isLoading() {
        return !prepared;
    }

    @Override
    public void run() {
        // The loop ends once the player is not ready or playWhenReady is false; pause, release and
        // completion also remove it.
        if(isReady()){
            if(player.getPlayWhenReady()){
                update();
                // Any other pending turn is removed first, so the posts of play and seeks make
                // one loop, not another each.
                removeCallbacks(this);
                postDelayed(this, updateProgressDelayMillis);
            }
        }
    }

    private void update(){
        if(isReady()) {
            // Percent played, truncated: 30000 of 120000 ms gives 25.
            long progress = player.getCurrentPosition() * 100 / player.getDuration();
            for (VideoListener listener : videoListeners) {
                listener.onUpdateProgress(progress);
            }
        }
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(View view) {
        // The old view is removed first; passing null removes it without a replacement.
        if (loadingView != null)
            removeView(loadingView);
        loadingView = view;
        if (view != null) {
            // Views without params get WRAP_CONTENT, centered.
            if (loadingView.getLayoutParams() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                loadingView.setLayoutParams(params);
            }
            addView(view, loadingView.getLayoutParams());

            // The new view takes the current loading state at once.
            if (isLoading())
                showLoading();
            else
                hideLoading();
        }
    }

    public void showLoading() {
        if (loadingView != null)
            loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null)
            loadingView.setVisibility(GONE);
    }

    public void setControllerVisible(boolean visible,long duration) {
        // Cancelled first so an older timer cannot hide the controller just shown.
        removeCallbacks(hideController);
        controllerVisible = visible;
        for (BaseController controller : controllers) {
            if (visible)
                controller.show();
            else
                controller.hide();
        }
        if(isPlaying()) {
            if (controllerVisible) {
                if(duration > 0)
                    postDelayed(hideController, duration);
            }
        }
    }

    @Override
    public boolean isControllerVisible() {
        return controllerVisible;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    /** this value is false by default. if it's true, the controller only visible
     * when user taps the video and small button will show method 'onLookClick()'.
     * if it's false the controller will visible/invisible.
     * <p/>
     * This option affects to method 'toggleControllerVisible'.
     * @see BaseController#onLookClick
     * @see AXVideoPlayer#toggleControllerVisible
     */
    public void setControllerLookEnabled(boolean controllerLookEnabled) {
        this.controllerLook = controllerLookEnabled;
    }

    /** this value is false by default.
     * @see AXVideoPlayer#setControllerLookEnabled
     */
    public boolean isControllerLooked() {
        return controllerLook;
    }

    /** toggle the visible of controller when user taps the video.
     */
    @Override
    public void toggleControllerVisible() {
        // In look mode taps go to onLookClick, and controllerVisible is left unchanged.
        if(controllerLook){
            for (BaseController controller : controllers)
                controller.onLookClick();
        }else{
            removeCallbacks(hideController);
            for (BaseController controller : controllers) {
                controller.toggle();
            }
            // Stays in step with the controllers only while toggle() flips each one.
            controllerVisible = !controllerVisible;
            if(isPlaying()) {
                if (controllerVisible) {
                    if(controllerVisibleDuration > 0)
                        postDelayed(hideController, controllerVisibleDuration);
                }
            }
        }
    }

    /** Causes the Player to update its playback position to the given value in milliseconds.
     * This effectively seeks to the given time in the current window.
     * <p/>
     * if position is less than 0, player will reset to 0.
     * @param position The seek position in the current window.
     */
    @Override
    public void setCurrentPosition(long position) {
        setCurrentPosition(position,true);
    }

    /** Causes the Player to update its playback position to the given value in milliseconds.
     * This effectively seeks to the given time in the current window.
     * <p/>
     * if position is less than 0, player will reset to 0.
     * @param position The seek position in the current window.
     * @param notify will call onStart if playback has ended and the player should play when ready,
     *               and updates the progress.
     */
    @Override
    public void setCurrentPosition(long position,boolean notify) {
        // Seeks only once prepared; earlier calls skip the seek but still notify and restart the
        // loop. Negative positions become 0.
        if(isReady() && !isLoading()) {
            if (position < 0) { position = 0; }
            player.seekTo(position);
        }
        if(isReady()) {
            if(notify && player.getPlaybackState() == Player.STATE_ENDED && player.getPlayWhenReady()){
                for (VideoListener listener : videoListeners)
                    listener.onStart();
            }
        }
        post(AXVideoPlayer.this);
        if (notify)
            update();
    }

    /**
     * if it's true, shows the controller sticky; if it's false and controllerVisibleDuration
     * is greater than 0, hides the controller automatically after that duration.
     * @see AXVideoPlayer#controllerVisibleDuration
     */
    public void alwaysShowController(boolean show) {
        removeCallbacks(hideController);
        // Only shows if hidden; with the pending hide cancelled it stays up until hidden
        // elsewhere. false does not hide, it only restarts the timer.
        if(show){
            if(!isControllerVisible()) {
                for (BaseController controller : controllers)
                    controller.toggle();
                controllerVisible = !controllerVisible;
            }
        }else{
            if(isPlaying()) {
                if (controllerVisible) {
                    if(controllerVisibleDuration > 0)
                        postDelayed(hideController, controllerVisibleDuration);
                }
            }
        }
    }
}
