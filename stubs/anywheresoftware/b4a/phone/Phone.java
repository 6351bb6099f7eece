// Stand-in for the B4A runtime's Phone library (device facts and keeping the screen on): only the members this app calls, written from its callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /** Keeps the screen of the module's current activity on while it shows. */
    public static class PhoneWakeState {
        /**
         * brightScreen is ignored here, while B4A's KeepAlive uses it to choose between keeping
         * the screen bright or dimmed.
         */
        public void KeepAlive(BA ba, boolean brightScreen) {
            Activity a = ba.activity;
            if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
                a = ba.sharedProcessBA.activityBA.get().activity;
            if (a != null)
                a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
