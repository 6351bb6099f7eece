// Stand-in for the B4A runtime's ViewWrapper (base of all view wrappers): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Wraps a real Android view placed absolutely in a BALayout; the position lives in its BALayout.LayoutParams. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the view; a named view raises <event>_click / _longclick when the module has such a sub. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view (unless keepOldObject) and then call this. */
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (eventName.length() == 0)
            return;
        T v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(view -> ba.raiseEvent(view, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(view -> {
                ba.raiseEvent(view, eventName + "_longclick");
                return true;
            });
    }

    // ---- position and size: read from and written to the BALayout.LayoutParams ----

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? -2 : p.width, p == null ? -2 : p.height);
        getObject().setLayoutParams(n);
        return n;
    }

    private BALayout.LayoutParams current() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : null;
    }

    public int getLeft() {
        BALayout.LayoutParams p = current();
        return p != null ? p.left : getObject().getLeft();
    }

    public int getTop() {
        BALayout.LayoutParams p = current();
        return p != null ? p.top : getObject().getTop();
    }

    public int getWidth() {
        BALayout.LayoutParams p = current();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    public int getHeight() {
        BALayout.LayoutParams p = current();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = params();
        p.left = left;
        getObject().setLayoutParams(p);
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = params();
        p.top = top;
        getObject().setLayoutParams(p);
    }

    public void setWidth(int width) {
        BALayout.LayoutParams p = params();
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public void setHeight(int height) {
        BALayout.LayoutParams p = params();
        p.height = height;
        getObject().setLayoutParams(p);
    }

    /** Moves the view to its new place at once (the getters give the new values right away). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration is ignored in this stub, unlike B4A, which animates the move and resize
        // over that many milliseconds.
        BALayout.LayoutParams p = params();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    // ---- other properties ----

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows with a fade-in of the given length; hiding takes effect at once. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        View v = getObject();
        v.animate().cancel();
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setAlpha(0f);
                v.setVisibility(View.VISIBLE);
            }
            v.animate().alpha(1f).setDuration(duration).start();
        } else {
            // Hiding skips the fade in this stub, unlike B4A, which also fades the view out over
            // the duration.
            v.setVisibility(View.GONE);
            v.setAlpha(1f);
        }
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /** Replaces the background with a plain colour. */
    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void setElevation(float e) {
        getObject().setElevation(e);
    }

    /** Common text members of labels and edit texts. */
    public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
        public void setText(CharSequence text) {
            getObject().setText(text);
        }

        public String getText() {
            return getObject().getText().toString();
        }

        public void setSingleLine(boolean single) {
            getObject().setSingleLine(single);
        }
    }
}
