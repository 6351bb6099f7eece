// Stand-in for the B4A runtime's StringUtils library: only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** Height of the text wrapped in the label's width (its layout width, as the label may not be laid out yet), with padding. */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : tv.getWidth();
        width = Math.max(1, width - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return sl.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
