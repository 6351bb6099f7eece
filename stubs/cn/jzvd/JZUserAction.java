// Stand-in for the JiaoZi video player's user-action listener interface: only what this app uses (it
// listens through a JavaObject proxy and reads the first argument, the action type; 6 = a video ended).
package cn.jzvd;

public interface JZUserAction {
    int ON_AUTO_COMPLETE = 6;

    void onEvent(int type, Object url, int screen, Object... objects);
}
