// Stand-in for the B4A runtime's CSBuilder (rich text builder): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Builds a real Spannable. Each style call opens a span at the current end; Pop closes the latest
 * open one over the text appended since, PopAll closes them all.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<>(); // {span, start}

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text == null ? "" : text);
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[] {span, getObject().length()});
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder Typeface(Typeface tf) {
        return push(new TypefaceSpan(tf));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Strikethrough() {
        return push(new StrikethroughSpan());
    }

    public CSBuilder Alignment(Layout.Alignment alignment) {
        return push(new AlignmentSpan.Standard(alignment));
    }

    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        int start = (Integer) o[1], end = getObject().length();
        if (end > start)
            getObject().setSpan(o[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }
}
