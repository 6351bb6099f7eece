// Stand-in for the zoomkade PHD_StandardVideoPlayer library (a JiaoZi video player for B4A): only the
// members this app calls, written from its callers. It wraps a cn.jzvd.JZVideoPlayer view; it raises no
// events of its own (the end of a video reaches the app through JZVideoPlayer's JZUserAction listener).
package com.zoomkade.video.player;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import cn.jzvd.JZVideoPlayer;

public class PHD_StandardVideoPlayer extends AbsObjectWrapper<JZVideoPlayer> {
    public static final int SCREEN_LAYOUT_NORMAL = 0;

    public void Initialize(BA ba, String eventName) {
        setObject(new JZVideoPlayer(ba.context));
    }

    public void Load(String dir, String fileName, int screen, String title) {
        getObject().setUp(new File(dir, fileName).getPath(), screen, title);
    }

    public void Play() {
        getObject().startVideo();
    }

    /** Stops and frees whatever video plays; safe before any player exists. */
    public void ReleaseAllVideos() {
        JZVideoPlayer.releaseAllVideos();
    }

    public boolean checkFullScreen() {
        return getObject().isFullScreen();
    }

    public void setToSmallScreen() {
        getObject().exitFullscreen();
    }

    public void startFullscreenOrientation() {
        getObject().startFullscreen();
    }
}
