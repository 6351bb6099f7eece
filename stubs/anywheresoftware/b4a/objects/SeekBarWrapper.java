// Stand-in for the B4A runtime's SeekBarWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/** A real SeekBar from 0 to 100; each change raises <event>_valuechanged(value, userChanged). */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            SeekBar sb = new SeekBar(ba.context);
            sb.setMax(100);
            setObject(sb);
        }
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    ba.raiseEvent(s, eventName + "_valuechanged", progress, fromUser);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
    }

    public void setValue(int v) {
        getObject().setProgress(v);
    }
}
