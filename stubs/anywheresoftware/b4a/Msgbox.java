// Stand-in for the B4A runtime's Msgbox (the modal and progress dialogs of the current activity): only the members this app calls, written from its callers.
package anywheresoftware.b4a;

import android.app.ProgressDialog;
import android.content.Context;

public class Msgbox {
    /** Set while dialogs are being dismissed because the activity pauses; the activities reset it. */
    public static boolean isDismissing;
    private static ProgressDialog progressDialog;

    /** Closes the dialogs the runtime shows (the progress dialog) when the activity pauses. */
    public static void dismiss(boolean onPause) {
        // The onPause argument is ignored here and only the progress dialog is closed, while the
        // B4A runtime also closes the message boxes it shows.
        isDismissing = true;
        hideProgress();
    }

    public static void showProgress(Context context, CharSequence message, boolean cancelable) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // the window of a finished activity is already gone
            }
            progressDialog = null;
        }
    }
}
