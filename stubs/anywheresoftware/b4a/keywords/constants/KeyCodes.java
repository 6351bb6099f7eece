// Stand-in for the B4A runtime's KeyCodes constants (android.view.KeyEvent codes): only the members this app calls, written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
