// Stand-in for the AmberHome MaterialDialogs library's builder (B4A wrapper): only the members this app
// calls, written from its callers. It builds an android.app.AlertDialog; a button press closes the dialog
// and raises <event>_buttonpressed(MaterialDialogWrapper dialog, String action) with an ACTION_* value.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
    public static final String ACTION_POSITIVE = MaterialDialogWrapper.ACTION_POSITIVE;
    public static final String ACTION_NEGATIVE = MaterialDialogWrapper.ACTION_NEGATIVE;
    public static final String ACTION_NEUTRAL = MaterialDialogWrapper.ACTION_NEUTRAL;

    private BA ba;
    private String eventName;
    private boolean cancelable;
    private CharSequence content, positiveText, negativeText, neutralText;
    private Integer positiveColor, neutralColor;

    /** Starts a new dialog: everything set for an earlier one is cleared. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        cancelable = true;
        content = positiveText = negativeText = neutralText = null;
        positiveColor = neutralColor = null;
    }

    public void Cancelable(boolean value) {
        cancelable = value;
    }

    public void Content(CharSequence text) {
        content = text;
    }

    public void PositiveText(CharSequence text) {
        positiveText = text;
    }

    public void NegativeText(CharSequence text) {
        negativeText = text;
    }

    public void NeutralText(CharSequence text) {
        neutralText = text;
    }

    public void PositiveColor(int color) {
        positiveColor = color;
    }

    public void NeutralColor(int color) {
        neutralColor = color;
    }

    public MaterialDialogWrapper Show() {
        final MaterialDialogWrapper dialog = new MaterialDialogWrapper();
        // A plain platform AlertDialog stands in for the material-styled dialog that the library
        // builds.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setCancelable(cancelable);
        if (content != null)
            b.setMessage(content);
        if (positiveText != null)
            b.setPositiveButton(positiveText, listener(dialog, ACTION_POSITIVE));
        if (negativeText != null)
            b.setNegativeButton(negativeText, listener(dialog, ACTION_NEGATIVE));
        if (neutralText != null)
            b.setNeutralButton(neutralText, listener(dialog, ACTION_NEUTRAL));
        AlertDialog d = b.create();
        dialog.setObject(d);
        d.show();
        if (positiveColor != null && positiveText != null)
            d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveColor);
        if (neutralColor != null && neutralText != null)
            d.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(neutralColor);
        return dialog;
    }

    private DialogInterface.OnClickListener listener(final MaterialDialogWrapper dialog, final String action) {
        final BA ba = this.ba;
        final String event = eventName + "_buttonpressed";
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                if (event.length() > "_buttonpressed".length())
                    ba.raiseEvent(dialog.getObject(), event, dialog, action);
            }
        };
    }
}
