// Stand-in for the AmberHome MaterialDialogs library's dialog object (B4A wrapper): only the members this
// app calls, written from its callers. It wraps an android.app.AlertDialog.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE";
    public static final String ACTION_NEGATIVE = "NEGATIVE";
    public static final String ACTION_NEUTRAL = "NEUTRAL";

    public void Dismiss() {
        getObject().dismiss();
    }
}
