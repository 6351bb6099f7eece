// Stand-in for the JiaoZi video player view: only what this app uses (the process-wide user-action
// listener) and what PHD_StandardVideoPlayer hands on to. A FrameLayout holding the SurfaceView the video
// is drawn on; playback goes through JZMediaManager.instance().jzMediaInterface, and the end of a video
// calls the listener with JZUserAction.ON_AUTO_COMPLETE.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class JZVideoPlayer extends FrameLayout {
    static JZUserAction jzUserAction;
    static JZVideoPlayer current;
    private String url;
    private int screen;
    private boolean fullScreen;
    private int savedOrientation;

    public static void setJzUserAction(JZUserAction action) {
        jzUserAction = action;
    }

    public JZVideoPlayer(Context context) {
        super(context);
        // The video is drawn on a SurfaceView here; JiaoZi draws on a TextureView that it resizes
        // to the video's aspect ratio.
        SurfaceView surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                JZMediaManager m = JZMediaManager.instance();
                m.surfaceHolder = holder;
                if (current == JZVideoPlayer.this && m.jzMediaInterface.mediaPlayer != null)
                    m.jzMediaInterface.mediaPlayer.setDisplay(holder);
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                JZMediaManager m = JZMediaManager.instance();
                if (m.surfaceHolder == holder) {
                    m.surfaceHolder = null;
                    if (m.jzMediaInterface.mediaPlayer != null)
                        m.jzMediaInterface.mediaPlayer.setDisplay(null);
                }
            }
        });
    }

    public void setUp(String url, int screen, String title) {
        this.url = url;
        this.screen = screen;
    }

    public void startVideo() {
        releaseAllVideos();
        current = this;
        JZMediaManager.instance().dataSource = url;
        JZMediaManager.instance().jzMediaInterface.prepare();
    }

    public static void releaseAllVideos() {
        JZMediaManager.instance().jzMediaInterface.release();
        current = null;
    }

    void onAutoCompletion() {
        if (jzUserAction != null)
            jzUserAction.onEvent(JZUserAction.ON_AUTO_COMPLETE, url, screen);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Full screen here means the activity turned to landscape; small screen turns it back. */
    public void startFullscreen() {
        // JiaoZi's full screen instead moves playback into a new player laid over the whole
        // window.
        Activity a = (Activity) getContext();
        if (!fullScreen)
            savedOrientation = a.getRequestedOrientation();
        a.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        fullScreen = true;
    }

    public void exitFullscreen() {
        if (fullScreen)
            ((Activity) getContext()).setRequestedOrientation(savedOrientation);
        fullScreen = false;
    }
}
