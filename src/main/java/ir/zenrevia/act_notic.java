/*
 * Displays one stored push message full screen. onCreate sets up a bare BALayout, then keeps
 * polling the main handler until that layout has a width; only then does it create the activity BA
 * and raise activity_create through processBA. _activity_create reads the map kept in the internal
 * file datanot. It builds a white 56dip title bar holding a back icon and the title, and places
 * the subtitle below it. Tapping the icon raises back_click, which closes the screen. Every static
 * sub reaches the views through mostCurrent.
 */
package ir.zenrevia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * B4A activity module act_notic: not in the first commit. The notification that firebasemessaging
 * shows opens it; it shows the push that firebasemessaging kept in the internal file datanot, its
 * title in the top bar and its subtitle below.
 */
public class act_notic extends Activity {
	/**
	 * The instance in front, or the one being created; the static subs reach activityBA and
	 * _activity only through it. It is null between an onPause and the next onResume or onCreate.
	 */
	public static act_notic mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static and outlives each activity instance. It is therefore created, and
		// its subs loaded, only for the first instance in the process; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.zenrevia", "ir.zenrevia.act_notic");
			processBA.loadHtSubs(this.getClass());
		}
		// Must come before setContentView, because Android refuses a window feature requested
		// after content is set.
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
		// A width of 0 means no layout pass has run yet. The same Runnable is posted again every 5
		// ms until the layout has a width.
		if (layout.getWidth() == 0) {
			BA.handler.postDelayed(wait, 5);
			return;
		}
		activityBA = new BA(this, layout, processBA, "ir.zenrevia", "ir.zenrevia.act_notic");
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// The last argument becomes activity_create's _firsttime, which is always true here.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
	public static Class<?> getObject() {
		return act_notic.class;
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
		// Only the instance being paused clears the reference. If a newer instance has already
		// resumed, the old one's onPause leaves it in place.
		if (mostCurrent == this)
			mostCurrent = null;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
Map _data = null;
PanelWrapper _pnltitle = null;
LabelWrapper _lblclose = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblsubtitle = null;
// The status bar takes the primary colour, the same colour used for the bar's icon and title.
mycodes._setstatusbarcolor(mostCurrent.activityBA,starter._primarycolor);
mostCurrent._activity.setColor(Colors.White);
// The last push that arrived: firebasemessaging writes its data there before it notifies.
_data = anywheresoftware.b4a.objects.streams.File.ReadMap(Common.File.getDirInternal(),"datanot");
_pnltitle = new PanelWrapper();
_pnltitle.Initialize(mostCurrent.activityBA,"");
_pnltitle.setColor(Colors.White);
_pnltitle.setElevation((float) (Common.DipToCurrent((int) (4))));
// The title bar spans 100% of the width and is 56dip high. On a 1080 px screen at density 3 that
// is 1080 by 168 px.
mostCurrent._activity.AddView((View)(_pnltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_lblclose = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblclose,"Back",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
_lblclose.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5c8))));
// The back icon sits near the right edge: x = bar width - 56dip, 40dip wide, which leaves 16dip
// free to its right. At 1080 px and density 3, x = 912 and the width is 120 px.
_pnltitle.AddView((View)(_lblclose.getObject()),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (56))),(int) (0),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (56)));
_lbltitle = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lbltitle,"",starter._fontm,(int) (16),starter._primarycolor,Gravity.CENTER_VERTICAL + Gravity.RIGHT);
_lbltitle.setText(BA.ObjectToCharSequence(_data.Get((Object)("title"))));
// The title width is bar width - 72dip: a 16dip left margin plus the 56dip kept for the icon. At
// 1080 px and density 3 that is 864 px, running from x 48 to 912, where the icon begins.
_pnltitle.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnltitle.getWidth()-Common.DipToCurrent((int) (72))),Common.DipToCurrent((int) (56)));
_lblsubtitle = new LabelWrapper();
mycodes._lblcreate(mostCurrent.activityBA,_lblsubtitle,"",starter._fontr,(int) (14),Colors.DarkGray,Gravity.TOP + Gravity.RIGHT);
_lblsubtitle.setText(BA.ObjectToCharSequence(_data.Get((Object)("subtitle"))));
// The subtitle starts at 72dip, 16dip under the bar, with 16dip margins on both sides. Its height
// is 100%y - 88dip, so its bottom ends 16dip above the screen's bottom.
mostCurrent._activity.AddView((View)(_lblsubtitle.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (72)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (88))));
return "";
}
/**
 * Raised by the back icon, whose event name is Back.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
