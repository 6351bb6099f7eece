// Stand-in for the B4A runtime's EditTextWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** A real EditText; each change of its text raises <event>_textchanged(old, new). */
public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() == 0)
            return;
        final EditText et = getObject();
        if (ba.subExists(eventName + "_textchanged"))
            et.addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
                }
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
