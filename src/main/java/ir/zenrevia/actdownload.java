/*
 * Lists the courses that have offline files. activity_create asks starter's offline database for
 * distinct courseid and course pairs and copies each row into a map in _listdata. With no rows it
 * shows a centred no-result label; otherwise it builds a Hitex_LayoutView under the title bar. The
 * list then calls lv_getitemcount, lv_oncreateviewholder and lv_onbindviewholder to draw rows from
 * _listdata, and lv_itemclick starts actdownload2 with the row's course and courseid. As on the
 * other screens, onCreate waits for a measured layout before the activity BA exists. globals runs
 * before activity_create, so every instance gets a fresh _listdata and _lv.
 */
package ir.zenrevia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * B4A activity module actdownload: not in the first commit. main starts it from the offline dialog.
 * It lists the courses that have downloaded files in starter's offline table tbdata, one row a
 * course with its title; a tap opens actdownload2 with the extras it reads, course and courseid.
 */
public class actdownload extends Activity {
	/**
	 * Set in onCreate and onResume, cleared in onPause only by the same instance. The static subs
	 * reach the list and the views through it.
	 */
	public static actdownload mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// Created once per process; later instances of this screen reuse it along with its
			// loaded subs.
			processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.actdownload");
			processBA.loadHtSubs(this.getClass());
		}
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				afterFirstLayout(this);
			}
		});
	}
	// activity_create places its views by the screen's width, so it runs once the layout has one.
	private void afterFirstLayout(Runnable wait) {
		// Until the first layout pass the width is 0, and the percentage sizes below would come
		// out wrong. The Runnable is therefore posted again every 5 ms.
		if (layout.getWidth() == 0) {
			BA.handler.postDelayed(wait, 5);
			return;
		}
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.actdownload");
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// Must run before activity_create. It gives this instance a new _listdata and _lv; without
		// it both fields would still be null when activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
	public static Class<?> getObject() {
		return actdownload.class;
	}
	public static String  _process_globals() throws Exception{
return "";
}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}
	@Override
	public void onPause() {
		super.onPause();
		if (mostCurrent == this)
			mostCurrent = null;
	}
/**
 * One map per course with the keys courseid and course, in the order the query returned them. The
 * lv_ callbacks index it by row position.
 */
public List _listdata = null;
public Hitex_LayoutView _lv = null;
/**
 * Runs once per instance, before activity_create, so a reopened screen never sees an earlier
 * instance's rows or view.
 */
public static String  _globals() throws Exception{
mostCurrent._listdata = new List();
mostCurrent._lv = new Hitex_LayoutView();
return "";
}
/**
 * The same 56dip title bar as the other lists, then one row per downloaded course, or the
 * no-result label when nothing has been downloaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pnltitle = null;
LabelWrapper _lblclose = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblnofind = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
mostCurrent._activity.setColor(Colors.White);
_pnltitle = new PanelWrapper();
_pnltitle.Initialize(mostCurrent.activityBA,"");
_pnltitle.setColor(Colors.White);
_pnltitle.setElevation((float) (Common.DipToCurrent((int) (4))));
mostCurrent._activity.AddView((View)(_pnltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_lblclose = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblclose,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
_lblclose.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c8))));
_pnltitle.AddView((View)(_lblclose.getObject()),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (56)));
_lbltitle = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",starter._fontm,(int) (16),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
// The words of main's offline button, which opens this screen.
_lbltitle.setText(BA.ObjectToCharSequence("\u0648\u06cc\u062f\u0627\u0646 \u0622\u0641\u0644\u0627\u06cc\u0646"));
_pnltitle.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (56)));
// DISTINCT applies to both columns together. A course with many downloaded files gives one row,
// but one courseid stored under two different titles gives two.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter._sqloffline.ExecQuery("SELECT DISTINCT courseid, course FROM tbdata"));
// Re-initialised here, so the list holds only this query's rows.
mostCurrent._listdata.Initialize();
// The bound is rowCount - 1 inclusive; with 0 rows the body never runs and the list stays empty.
for (_i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
mostCurrent._listdata.Add((Object)(Common.createMap(new Object[] {(Object)("courseid"),(Object)(_c.GetString("courseid")),(Object)("course"),(Object)(_c.GetString("course"))}).getObject()));
}
// Closed only after every row has been copied into maps; nothing later reads the cursor.
_c.Close();
// With an empty result the label is shown and the sub returns before the list is built. _lv is
// then never built or added, so none of the lv_ callbacks run.
if (mostCurrent._listdata.getSize()==0) { 
_lblnofind = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblnofind,"",starter._fontr,(int) (14),starter._primarycolor,Gravity.CENTER);
_lblnofind.setText(BA.ObjectToCharSequence("\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
// 16dip side margins, at y 96dip (40dip under the 56dip bar), 48dip high.
mostCurrent._activity.AddView((View)(_lblnofind.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (96)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (48)));
return "";
 };
// The event prefix LV is what routes the list's callbacks to the lv_ subs of this module.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
// Fills the screen under the bar: it starts at y 56dip and is 100%y - 56dip high.
mostCurrent._activity.AddView((View)(mostCurrent._lv.getObject()),(int) (0),Common.DipToCurrent((int) (56)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56))));
mostCurrent._lv.Show();
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Always the current size of _listdata, so the positions passed to bind and click stay within the
 * list.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._listdata.getSize();
}
// One label a row, 56dip high, for the course's title.
public static String  _lv_oncreateviewholder(PanelWrapper _pnl,int _viewtype) throws Exception{
LabelWrapper _lbl = null;
// The row panel is given the same 56dip height as its label.
_pnl.setHeight(Common.DipToCurrent((int) (56)));
_lbl = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbl,"",starter._fontr,(int) (14),Colors.DarkGray,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
// The label is the row's only view, which is why onbindviewholder finds it with GetView(0).
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (56)));
return "";
}
/**
 * Row panels are reused, so each bind sets the text again from the map at position _i rather than
 * keeping an earlier row's text.
 */
public static String  _lv_onbindviewholder(PanelWrapper _pnl,int _i) throws Exception{
Map _data = null;
_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._listdata.Get(_i));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) _pnl.GetView((int) (0)).getObject())).setText(BA.ObjectToCharSequence(_data.Get((Object)("course"))));
return "";
}
// Opens the downloads player of the tapped course.
public static String  _lv_itemclick(PanelWrapper _pnl,int _i) throws Exception{
Map _data = null;
IntentWrapper _in = null;
_data = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._listdata.Get(_i));
_in = new IntentWrapper();
_in.Initialize("","");
// The short form package/.actdownload2, with the leading dot, is resolved against the app's own
// package.
_in.SetComponent(B4AApplication.getPackageName()+"/.actdownload2");
// Both extras hold the values as the cursor returned them through GetString, so courseid arrives
// as a string.
_in.PutExtra("course",_data.Get((Object)("course")));
_in.PutExtra("courseid",_data.Get((Object)("courseid")));
// Started on processBA because this sub is static. This screen is not finished, so Back returns to
// the list.
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
}
