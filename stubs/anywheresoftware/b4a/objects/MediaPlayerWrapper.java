// Stand-in for the B4A runtime's MediaPlayerWrapper (over android.media.MediaPlayer): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A real MediaPlayer; the end of playback raises <event>_complete. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(final BA ba, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul) + "_complete";
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(m -> ba.raiseEvent(MediaPlayerWrapper.this, ev));
        setObject(mp);
    }

    /** Loads dir/fileName and prepares it, ready to Play. */
    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        // The folder is used only as a plain path here, so File.DirAssets is not handled in this
        // stub, unlike B4A, whose Load also plays asset files.
        mp.setDataSource(new java.io.File(dir, fileName).getPath());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        if (getObject().isPlaying())
            getObject().pause();
    }

    /** Stops playback; Load must run before the next Play. */
    public void Stop() {
        getObject().stop();
    }

    public void Release() {
        getObject().release();
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public void setPosition(int ms) {
        getObject().seekTo(ms);
    }

    public int getDuration() {
        return getObject().getDuration();
    }
}
