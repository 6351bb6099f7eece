// Stand-in for the Hitex RecyclerView library for B4A: only the members this app calls, written from its
// callers. It hands on to androidx RecyclerView with a LinearLayoutManager. Events (lower-cased prefix):
// <lv>_getitemcount() -> int, <lv>_getitemviewtype(int position) -> int (when the sub exists, else 0),
// <lv>_oncreateviewholder(PanelWrapper holder, int viewType), <lv>_onbindviewholder(PanelWrapper holder,
// int position), <lv>_itemclick(PanelWrapper holder, int adapterPosition),
// <lv>_onscrolllistener(int firstVisible, int visibleCount). Positions given to getitemviewtype and
// onbindviewholder are data indexes; item clicks and GetVisibleItemPosition count a header as position 0.
// Each row is a B4A panel (BALayout) whose Width/Height, as set by the app, give the row's size.
package wir.hitex.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Configuration calls only set flags and sizes, and those take effect only when Build runs,
 * because Build creates the RecyclerView, its layout manager and the header and footer panels;
 * Show then attaches the adapter. The adapter asks the app for counts, view types and row contents
 * through events, shifting positions by one when a header exists. Each row panel sits in a Cell,
 * which sizes and places it by its BALayout.LayoutParams.
 */
public class Hitex_LayoutView extends AbsObjectWrapper<RecyclerView> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE, TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private BA ba;
    private String event;
    private boolean horizontal, rtl;
    private int headerHeight, footerHeight;
    private PanelWrapper header, footer;
    private LinearLayoutManager manager;
    private Adapter adapter;

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul);
        horizontal = rtl = false;
        headerHeight = footerHeight = 0;
        header = footer = null;
        return this;
    }

    public Hitex_LayoutView ListView() {
        return this;
    }

    public Hitex_LayoutView Horizontal() {
        horizontal = true;
        return this;
    }

    public Hitex_LayoutView RTL() {
        rtl = true;
        return this;
    }

    public Hitex_LayoutView Header(int height) {
        headerHeight = height;
        return this;
    }

    public Hitex_LayoutView Footer(int height) {
        footerHeight = height;
        return this;
    }

    public void Build() {
        RecyclerView rv = new RecyclerView(ba.context);
        manager = new LinearLayoutManager(ba.context, horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        if (rtl)
            rv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        if (headerHeight > 0)
            header = newPanel();
        if (footerHeight > 0)
            footer = newPanel();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView v, int dx, int dy) {
                int first = manager.findFirstVisibleItemPosition();
                int count = first < 0 ? 0 : manager.findLastVisibleItemPosition() - first + 1;
                ba.raiseEvent(v, event + "_onscrolllistener", first, count);
            }
        });
        adapter = new Adapter();
        setObject(rv);
    }

    public void Show() {
        getObject().setAdapter(adapter);
    }

    public PanelWrapper getHeaderPanel() {
        return header;
    }

    public PanelWrapper getFooterPanel() {
        return footer;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** first: the first (else the last) visible item; completely: only items wholly in view. */
    public int GetVisibleItemPosition(boolean first, boolean completely) {
        if (first)
            return completely ? manager.findFirstCompletelyVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        return completely ? manager.findLastCompletelyVisibleItemPosition() : manager.findLastVisibleItemPosition();
    }

    private PanelWrapper newPanel() {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        return p;
    }

    /** The list's size along one axis: the app's layout value, else the measured one. */
    private int listSize(boolean width) {
        RecyclerView rv = getObject();
        ViewGroup.LayoutParams lp = rv.getLayoutParams();
        int v = lp == null ? -1 : width ? lp.width : lp.height;
        return v >= 0 ? v : width ? rv.getMeasuredWidth() : rv.getMeasuredHeight();
    }

    private int count() {
        Object n = ba.raiseEvent(getObject(), event + "_getitemcount");
        return n == null ? 0 : ((Number) n).intValue();
    }

    private class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;

        Holder(Cell cell, PanelWrapper panel) {
            super(cell);
            this.panel = panel;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        public int getItemCount() {
            return count() + (header != null ? 1 : 0) + (footer != null ? 1 : 0);
        }

        public int getItemViewType(int position) {
            if (header != null && position == 0)
                return TYPE_HEADER;
            if (footer != null && position == getItemCount() - 1)
                return TYPE_FOOTER;
            if (!ba.subExists(event + "_getitemviewtype"))
                return 0;
            Object t = ba.raiseEvent(getObject(), event + "_getitemviewtype", position - (header != null ? 1 : 0));
            return ((Number) t).intValue();
        }

        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Cell cell = new Cell(parent.getContext());
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                PanelWrapper p = viewType == TYPE_HEADER ? header : footer;
                int size = viewType == TYPE_HEADER ? headerHeight : footerHeight;
                View v = p.getObject();
                if (v.getParent() != null)
                    ((ViewGroup) v.getParent()).removeView(v);
                cell.addView(v, horizontal ? new BALayout.LayoutParams(0, 0, size, -1) : new BALayout.LayoutParams(0, 0, -1, size));
                return new Holder(cell, p);
            }
            final PanelWrapper p = newPanel();
            cell.addView(p.getObject(), new BALayout.LayoutParams(0, 0, listSize(true), listSize(false)));
            final Holder h = new Holder(cell, p);
            cell.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(getObject(), event + "_itemclick", p, h.getAdapterPosition());
                }
            });
            ba.raiseEvent(getObject(), event + "_oncreateviewholder", p, viewType);
            return h;
        }

        public void onBindViewHolder(Holder h, int position) {
            int type = h.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER)
                ba.raiseEvent(getObject(), event + "_onbindviewholder", h.panel, position - (header != null ? 1 : 0));
        }
    }

    /** Holds one B4A panel and takes the size and offset of its BALayout.LayoutParams. */
    private static class Cell extends ViewGroup {
        Cell(Context context) {
            super(context);
        }

        protected void onMeasure(int widthSpec, int heightSpec) {
            View c = getChildAt(0);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) c.getLayoutParams();
            int w = lp.width >= 0 ? lp.width : MeasureSpec.getSize(widthSpec);
            int h = lp.height >= 0 ? lp.height : MeasureSpec.getSize(heightSpec);
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(lp.left + w, lp.top + h);
        }

        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View c = getChildAt(0);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }
}
