/*
 * Static helpers shared by the screens. They build and style labels, edit texts and panels,
 * measure and truncate text, and build CSBuilder texts in the app's fonts. They also show toasts,
 * set window flags, test the network, and convert digits and number formats. The internal file
 * access is the one source of the Authorization header: _setheader copies it onto
 * starter._builder, and _actionfortoken deletes the file before calling _setheader, so the header
 * is removed at once. The window helpers use _ba.activity, so they need an activity's BA.
 */
package ir.zenrevia;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * B4A code module mycodes: the helper subs that every screen calls. Not in the first commit; each
 * sub is written from its callers. Like every code module, all members are static and take the
 * caller's BA first (an activity's, a class's or a receiver's).
 */
public class mycodes {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Creates the label (a new view on every call, so a label can be rebuilt and added again) with the
 * event name: "Back" raises back_click with the label as Sender. With "" the label takes no touches,
 * so a caption lying over a button leaves the click to the button.
 */
public static String  _lblcreate(BA _ba,LabelWrapper _lbl,String _eventname,TypefaceWrapper _tf,int _size,int _color,int _gravity) throws Exception{
// The event name becomes the sub prefix: "Back" routes clicks to back_click.
_lbl.Initialize(_ba,_eventname);
TextView _tv = _lbl.getObject();
_tv.setTypeface(_tf.getObject());
// The size is in sp, so it scales with the user's font setting.
_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,_size);
_tv.setTextColor(_color);
_tv.setGravity(_gravity);
// A null name would throw NullPointerException at this length check; only "" takes this branch.
if (_eventname.length()==0) {
_tv.setClickable(false);
_tv.setLongClickable(false);
}
return "";
}
/**
 * Creates the edit text (a new view on every call) with the event name ("etSearch" raises
 * etsearch_textchanged) and its look: background colour (0 or Transparent: no underline),
 * gravity, text colour, font, size in sp and hint colour.
 */
public static String  _edittextcreate(BA _ba,EditTextWrapper _et,String _eventname,int _bgcolor,int _gravity,int _textcolor,TypefaceWrapper _tf,int _size,int _hintcolor) throws Exception{
_et.Initialize(_ba,_eventname);
EditText _v = _et.getObject();
_v.setBackgroundColor(_bgcolor);
_v.setGravity(_gravity);
_v.setTextColor(_textcolor);
_v.setTypeface(_tf.getObject());
_v.setTextSize(TypedValue.COMPLEX_UNIT_SP,_size);
_v.setHintTextColor(_hintcolor);
return "";
}
public static String  _imgcreate(BA _ba,ImageViewWrapper _img,String _eventname) throws Exception{
_img.Initialize(_ba,_eventname);
return "";
}
/**
 * The pixel width of the label's text in its font and size (with its padding), so a label can be
 * made as wide as its caption.
 */
public static float  _gettextwidth(BA _ba,LabelWrapper _lbl) throws Exception{
TextView _tv = _lbl.getObject();
// measureText gives the width of the whole text on one line without padding, so both paddings are
// added. For example, 120.5 px of text with 8 px of padding on each side gives 136.5.
return _tv.getPaint().measureText(_tv.getText().toString())+_tv.getPaddingLeft()+_tv.getPaddingRight();
}
/**
 * Cuts a title that does not fit its label to one line ending in an ellipsis.
 */
public static String  _truncatelabelcontent(BA _ba,LabelWrapper _lbl) throws Exception{
TextView _tv = _lbl.getObject();
// Both settings are needed: without one line the text would wrap instead of ending in the
// ellipsis.
_tv.setMaxLines(1);
_tv.setEllipsize(TextUtils.TruncateAt.END);
return "";
}
/**
 * Background of the panel: a gradient from the first colour (right) to the second (left) with the
 * 8 corner radii (x and y of top-left, top-right, bottom-right, bottom-left), as the activities'
 * own setPanelRadii draws it.
 */
public static String  _setpanelradii(BA _ba,PanelWrapper _pnl,int _color1,int _color2,float[] _radii) throws Exception{
// RIGHT_LEFT puts _color1 at the right edge and _color2 at the left. Passing the same colour twice
// gives a flat fill with rounded corners.
GradientDrawable _gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,new int[]{_color1,_color2});
_gd.setCornerRadii(_radii);
_pnl.getObject().setBackground(_gd);
return "";
}
/**
 * Text in the app's font with the alignment named ("Right", "Center"), for dialog contents, dialog
 * buttons and progress texts.
 */
public static CSBuilder  _farsifont(BA _ba,String _text,String _align) throws Exception{
CSBuilder _cs = new CSBuilder();
// The name is upper-cased with BA.cul and prefixed, so "Center" becomes ALIGN_CENTER. PopAll
// closes the typeface and alignment spans so they cover the whole appended text.
_cs.Initialize().Typeface(starter._fontr.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_"+_align.toUpperCase(BA.cul))).Append(BA.ObjectToCharSequence(_text)).PopAll();
return _cs;
}
/**
 * A menu item text in the app's font, right aligned; the selected item (the current speed) is shown
 * in the primary colour, the others in dark gray.
 */
public static CSBuilder  _farsifontback(BA _ba,String _text,boolean _selected) throws Exception{
CSBuilder _cs = new CSBuilder();
// A selected item gets the bold font and the primary colour; any other gets the regular font and
// dark gray. Both are right aligned.
_cs.Initialize().Typeface((_selected ? starter._fontb : starter._fontr).getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_RIGHT")).Color(_selected ? starter._primarycolor : Common.Colors.DarkGray).Append(BA.ObjectToCharSequence(_text)).PopAll();
return _cs;
}
/**
 * Shows the message as a toast. Every caller passes the kind 2 (errors and confirmations alike);
 * it is shown long enough to be read.
 */
public static String  _toastcreate(BA _ba,ActivityWrapper _act,int _kind,String _text) throws Exception{
// Uses the BA's context, so a service or class BA can show it as well.
Toast.makeText(_ba.context,_text,Toast.LENGTH_LONG).show();
return "";
}
public static String  _setstatusbarcolor(BA _ba,int _color) throws Exception{
// The status bar colour is drawn only when the window draws the system bar backgrounds, hence the
// flag comes first. This needs API 21 or later and a BA that has an activity.
_ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
_ba.activity.getWindow().setStatusBarColor(_color);
return "";
}
/**
 * No screenshots or screen recording of the current activity (the offline player's files).
 */
public static String  _dontscreen(BA _ba) throws Exception{
// Using the flag as its own mask sets FLAG_SECURE and leaves the window's other flags unchanged.
_ba.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
return "";
}
/**
 * True when the device has a connected network.
 */
public static boolean  _checkconnection(BA _ba) throws Exception{
ConnectivityManager _cm = (ConnectivityManager) _ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
// With no network at all this returns null, which the next line treats as offline. A network that
// is only connecting also counts as offline.
NetworkInfo _ni = _cm.getActiveNetworkInfo();
return _ni!=null && _ni.isConnected();
}
/**
 * A colour of the server's config ("#0072BC" or "#AARRGGBB") as an ARGB int.
 */
public static int  _parsecolor(BA _ba,String _color) throws Exception{
// trim drops surrounding spaces. A colour that parseColor does not know, or a value without the #,
// makes it throw IllegalArgumentException.
return android.graphics.Color.parseColor(_color.trim());
}
/**
 * For display: the English digits of the text become Persian digits (0 -> U+06F0 ... 9 -> U+06F9);
 * other characters stay as they are.
 */
public static String  _convertenglish(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
char _c = _sb.charAt(_i);
// Each digit is offset from U+06F0: '7' - '0' = 7, so '7' becomes U+06F7. Letters and spaces are
// left as they are.
if (_c>='0' && _c<='9') _sb.setCharAt(_i,(char) ('\u06F0'+(_c-'0')));
}
return _sb.toString();
}
/**
 * Before sending: Persian (U+06F0..) and Arabic-Indic (U+0660..) digits typed by the user become
 * English digits.
 */
public static String  _getenglishdigit(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder(_text);
for (int _i = 0; _i < _sb.length(); _i++) {
char _c = _sb.charAt(_i);
// Both ranges are mapped by offset: U+06F5 - U+06F0 = 5 gives '5', and U+0663 gives '3'. ASCII
// digits pass through unchanged.
if (_c>='\u06F0' && _c<='\u06F9') _sb.setCharAt(_i,(char) ('0'+(_c-'\u06F0')));
else if (_c>='\u0660' && _c<='\u0669') _sb.setCharAt(_i,(char) ('0'+(_c-'\u0660')));
}
return _sb.toString();
}
/**
 * Thousands separators in a number: "200000" -> "200,000", "-1500" -> "-1,500"; a decimal part
 * stays as it is.
 */
public static String  _commanumbersplit(BA _ba,String _number) throws Exception{
// A leading minus sign is kept out of the grouping: no comma is inserted at or before _start.
int _start = _number.startsWith("-") ? 1 : 0;
// Only the integer part is grouped. _end is the dot's index, or the length when there is no dot;
// for "1234.5" it is 4, which gives "1,234.5".
int _end = _number.indexOf('.');
if (_end<0) _end = _number.length();
StringBuilder _sb = new StringBuilder(_number);
// Inserting from the right keeps the earlier indexes valid. For "-1500": _start is 1 and _end is
// 5, so i = 2 gives "-1,500", and the next i = -1 ends the loop. For "200000": i = 3 gives
// "200,000", and i = 0 is not greater than 0, so no leading comma is added.
for (int _i = _end-3; _i > _start; _i -= 3) _sb.insert(_i,',');
return _sb.toString();
}
/**
 * After a change of the internal file "access" (it holds "Bearer <token>"): every later request of
 * starter._builder carries it as the Authorization header, or none when the file is gone.
 */
public static String  _setheader(BA _ba) throws Exception{
// The file is read on every call, so a token another screen has written is picked up the next time
// this runs.
if (File.Exists(File.getDirInternal(),"access")) {
starter._builder.AddHeader("Authorization",File.ReadString(File.getDirInternal(),"access"));
}else {
starter._builder.RemoveHeader("Authorization");
}
return "";
}
/**
 * The server refused the token (TOKEN_ERROR) and the user pressed exit: the stored token is dropped,
 * the login screen starts and the current screen closes (its callers do not finish themselves).
 */
public static String  _actionfortoken(BA _ba) throws Exception{
// The file is deleted first so that the following _setheader takes the else branch and removes the
// header.
File.Delete(File.getDirInternal(),"access");
_setheader(_ba);
Common.StartActivity(_ba,(Object)(actlogin.getObject()));
// A service or class BA has no activity; in that case only the login screen is started.
if (_ba.activity!=null) _ba.activity.finish();
return "";
}
}
