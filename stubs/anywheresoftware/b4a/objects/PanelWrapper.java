// Stand-in for the B4A runtime's PanelWrapper: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel is a BALayout whose children are placed absolutely. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /** Adds the view at the given place and size (pixels; width/height may be -1 fill or -2 wrap). */
    public void AddView(View view, int left, int top, int width, int height) {
        // A view that already has a parent is detached first in this stub, unlike B4A, where
        // adding it throws.
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
