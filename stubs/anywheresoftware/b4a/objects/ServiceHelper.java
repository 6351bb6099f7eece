// Stand-in for the B4A runtime's ServiceHelper (service plumbing, with the starter hand-off of the activities): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ServiceHelper {
    /**
     * An activity goes on to its layout only after the starter service has run: the first
     * activity's WaitForLayout is kept while the starter is started, and posted when the starter
     * calls runWaitForLayouts after its create and start events.
     */
    public static class StarterHelper {
        private static boolean starterRan;
        private static boolean starting;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        /** True if the starter has run already (the caller then posts waitForLayout itself). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isB4XPages) {
            if (starterRan)
                return true;
            waiting.add(waitForLayout);
            if (!starting) {
                starting = true;
                try {
                    Common.StartService(processBA, "starter");
                } catch (ClassNotFoundException e) {
                    Log.e("B4A", "No starter module.", e);
                    runWaitForLayouts();
                }
            }
            return false;
        }

        /** Called by the starter service once it has run: posts the waiting activities' WaitForLayout. */
        public static void runWaitForLayouts() {
            starterRan = true;
            starting = false;
            for (Runnable r : waiting)
                BA.handler.post(r);
            waiting.clear();
        }
    }
}
