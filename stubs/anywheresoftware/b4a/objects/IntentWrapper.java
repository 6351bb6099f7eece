// Stand-in for the B4A runtime's IntentWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** An empty action or uri is left unset. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent();
        if (action != null && action.length() > 0)
            i.setAction(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** "package/.class" or "package/full.class.name". */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String)
            i.putExtra(name, (String) value);
        else if (value instanceof Boolean)
            i.putExtra(name, (Boolean) value);
        else if (value instanceof Integer)
            i.putExtra(name, (Integer) value);
        else if (value instanceof Long)
            i.putExtra(name, (Long) value);
        else if (value instanceof Double)
            i.putExtra(name, (Double) value);
        else if (value instanceof Float)
            i.putExtra(name, (Float) value);
        else if (value instanceof java.io.Serializable)
            i.putExtra(name, (java.io.Serializable) value);
        else
            i.putExtra(name, value == null ? null : String.valueOf(value));
    }

    /** The extra's value, or null when there is none. */
    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }

    /** The data URI as a string, or null. */
    public String GetData() {
        return getObject().getDataString();
    }
}
