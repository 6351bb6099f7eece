// Stand-in for the B4A runtime's IME (soft keyboard) library: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
    private String event;

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get().activity;
        if (a == null)
            return;
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** The keyboard's action key raises <event>_handleaction; a True result keeps the key consumed. */
    public void AddHandleActionEvent(final EditText editText, final BA ba) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent e) {
                Object r = ba.raiseEvent(editText, event + "_handleaction");
                return Boolean.TRUE.equals(r);
            }
        });
    }
}
