// Stand-in for the JiaoZi video player's MediaPlayer backend: only what this app uses (subclassed by
// actdownload2.MS: the public mediaPlayer and an overridable prepare). prepare plays
// JZMediaManager.dataSource on a new android.media.MediaPlayer; its end is reported to the player.
package cn.jzvd;

import android.media.MediaPlayer;

public class JZMediaSystem implements MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer;

    /** Prepares synchronously (local files) and starts; a source that cannot be played leaves no player. */
    public void prepare() {
        release();
        JZMediaManager m = JZMediaManager.instance();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(m.dataSource);
            if (m.surfaceHolder != null)
                mediaPlayer.setDisplay(m.surfaceHolder);
            // Blocks until ready and drops any failure; JiaoZi prepares asynchronously and reports
            // errors to the player.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onCompletion(MediaPlayer mp) {
        if (JZVideoPlayer.current != null)
            JZVideoPlayer.current.onAutoCompletion();
    }
}
