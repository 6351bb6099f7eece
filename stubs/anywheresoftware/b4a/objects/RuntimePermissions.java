// Stand-in for the B4A runtime's RuntimePermissions: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Raises activity_permissionresult(permission, result): at once (posted) when granted, otherwise
     * after the user answers the request, through the activity's onRequestPermissionsResult.
     */
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get().activity;
        if (Check(permission) || a == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, Check(permission)});
            return;
        }
        a.requestPermissions(new String[] {permission}, 1);
    }
}
