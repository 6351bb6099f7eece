// Stand-in for the JiaoZi video player's media manager singleton: only what this app uses (its
// replaceable media backend jzMediaInterface), plus the current source and surface the backend plays to.
package cn.jzvd;

import android.view.SurfaceHolder;

public class JZMediaManager {
    private static final JZMediaManager instance = new JZMediaManager();
    public JZMediaSystem jzMediaInterface = new JZMediaSystem();
    /** The file or URL that the next prepare plays. */
    public String dataSource;
    /** The player's drawing surface, or null while there is none. */
    public SurfaceHolder surfaceHolder;

    public static JZMediaManager instance() {
        return instance;
    }
}
