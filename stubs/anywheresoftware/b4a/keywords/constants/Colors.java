// Stand-in for the B4A runtime's Colors constants: only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = 0xFFFFFFFF;
    public static final int Gray = 0xFF888888;
    public static final int DarkGray = 0xFF444444;
    public static final int LightGray = 0xFFCCCCCC;
    public static final int Transparent = 0;

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }
}
