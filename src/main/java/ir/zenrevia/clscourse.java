/*
 * Shows a list of course records (each a Map in a shared List) as cards in a recycler view, either
 * as a horizontal strip or as a vertical list with an optional header panel. _initialize stores
 * the list, display mode, course type and caller name, then builds the view and adds it to the
 * caller's panel. The view calls back through the "LV" event prefix: it asks for the item count,
 * builds an empty card, fills a card from the Map keys, opens an activity on a tap, and reports
 * scrolling. On scrolling, the caller's page counter is advanced and its Pagination sub is called.
 * The fields set in _initialize are read by these callbacks, so _initialize must run before the
 * view is shown.
 */
package ir.zenrevia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;

public class clscourse extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled by reflection on the first
     * innerInitialize only and then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, then always runs class_globals, which replaces every
     * field below with a fresh object, so each call rebuilds this card list from scratch.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.zenrevia.clscourse");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // on the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.zenrevia.clscourse.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public ir.sylavio.retrofitglide.Amir_Glide _glide = null;
/**
 * Holds the caller's List object itself, not a copy, so rows the caller adds later are picked up
 * because the item count reads its size on each call.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * _intprice and _disprice are scratch values, overwritten by each bind call and only meaningful
 * inside it.
 */
public int _intprice = 0;
public int _disprice = 0;
/**
 * One rich-text builder is reused for every card; each use starts with Initialize, so earlier
 * cards' text is not carried over.
 */
public anywheresoftware.b4a.objects.CSBuilder _csprice = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4j.object.JavaObject _j = null;
/**
 * Either "horizontal" or "vertical"; it picks both the outer layout and the card layout.
 */
public String _showtype = "";
/**
 * When "myCourse", cards show a fixed label instead of a price and a tap opens the play activity
 * instead of the info activity.
 */
public String _coursetype = "";
/**
 * True only in vertical mode with a positive header height; the click handler then shifts
 * positions by one.
 */
public boolean _isheader = false;
/**
 * Selects whose page counters the scroll listener advances: "actCourse", "actTeacherData" or
 * "actMain".
 */
public String _nameact = "";
public b4a.example.dateutils _dateutils = null;
public ir.zenrevia.main _main = null;
public ir.zenrevia.starter _starter = null;
public ir.zenrevia.actlogin _actlogin = null;
public ir.zenrevia.actmain _actmain = null;
public ir.zenrevia.mycodes _mycodes = null;
public ir.zenrevia.actquiz _actquiz = null;
public ir.zenrevia.actteachers _actteachers = null;
public ir.zenrevia.act_notic _act_notic = null;
public ir.zenrevia.firebasemessaging _firebasemessaging = null;
public ir.zenrevia.actbasket _actbasket = null;
public ir.zenrevia.actcourse _actcourse = null;
public ir.zenrevia.actcourseinfo _actcourseinfo = null;
public ir.zenrevia.actcourseplay _actcourseplay = null;
public ir.zenrevia.actdownload _actdownload = null;
public ir.zenrevia.actdownload2 _actdownload2 = null;
public ir.zenrevia.actetebar _actetebar = null;
public ir.zenrevia.actmylp _actmylp = null;
public ir.zenrevia.actmylp2 _actmylp2 = null;
public ir.zenrevia.actonlineclass _actonlineclass = null;
public ir.zenrevia.actprofile _actprofile = null;
public ir.zenrevia.actquizquestion _actquizquestion = null;
public ir.zenrevia.actteacherdata _actteacherdata = null;
public ir.zenrevia.acttransaction _acttransaction = null;
public ir.zenrevia.acttransactiondtail _acttransactiondtail = null;
public ir.zenrevia.actvideos _actvideos = null;
public ir.zenrevia.actwallet _actwallet = null;
public ir.zenrevia.canceldown _canceldown = null;
public ir.zenrevia.srdownload _srdownload = null;
public ir.zenrevia.srtimequiz _srtimequiz = null;
public ir.zenrevia.srupdatewallet _srupdatewallet = null;
/**
 * Runs from innerInitialize, before _initialize copies in its arguments; if the order were
 * reversed, the arguments would be wiped back to these defaults.
 */
public String  _class_globals() throws Exception{
_glide = new ir.sylavio.retrofitglide.Amir_Glide();
_list = new anywheresoftware.b4a.objects.collections.List();
_intprice = 0;
_disprice = 0;
_csprice = new anywheresoftware.b4a.objects.CSBuilder();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_j = new anywheresoftware.b4j.object.JavaObject();
_showtype = "";
_coursetype = "";
_isheader = false;
_nameact = "";
return "";
}
/**
 * _top is the y offset inside _root, _headerheight greater than 0 adds a header that holds
 * _pnltop, and _nameact1 names the caller for pagination.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lst,int _top,anywheresoftware.b4a.objects.PanelWrapper _root,String _type,String _coursetype1,int _headerheight,anywheresoftware.b4a.objects.PanelWrapper _pnltop,String _nameact1) throws Exception{
// Must come first, because it resets all fields through class_globals.
innerInitialize(_ba);
_j.InitializeContext(ba);
_list = _lst;
_showtype = _type;
_coursetype = _coursetype1;
_nameact = _nameact1;
if (_showtype.equals("horizontal")) { 
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// The horizontal strip is a fixed 245dip tall and 8dip narrower than root, placed at _top.
_root.AddView((android.view.View)(_lv.getObject()),(int) (0),_top,(int) (_root.getWidth()-Common.DipToCurrent((int) (8))),Common.DipToCurrent((int) (245)));
 }else if(_showtype.equals("vertical")) { 
// Only a positive height adds a header; zero or a negative value gives a plain list.
if (_headerheight>0) { 
_isheader = anywheresoftware.b4a.keywords.Common.True;
_lv.Initializer(ba,"LV").ListView().Header(_headerheight).Build();
// _pnltop fills the header at full root width and exactly the header height.
_lv.getHeaderPanel().AddView((android.view.View)(_pnltop.getObject()),(int) (0),(int) (0),_root.getWidth(),_headerheight);
 }else {
_lv.Initializer(ba,"LV").ListView().Build();
 };
// The list fills from _top to the bottom of root; for a root 800 px tall and _top 120, the list is
// 680 px tall.
_root.AddView((android.view.View)(_lv.getObject()),(int) (0),_top,_root.getWidth(),(int) (_root.getHeight()-_top));
 };
_lv.Show();
return "";
}
/**
 * Counts list rows only; a header is not included in this number.
 */
public int  _lv_getitemcount() throws Exception{
return _list.getSize();
}
public String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _pos) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.IntentWrapper _t = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// with a header panel, position 0 is the header itself
if (_isheader) { 
// With a header, a tap at position 3 reads list index 2.
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get((int) (_pos-1)))));
 }else {
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_pos))));
 };
// The intent gets an empty action and URI; only the component chosen below decides which activity
// opens.
_t = new anywheresoftware.b4a.objects.IntentWrapper();
_t.Initialize("","");
if (_coursetype.equals("myCourse")) { 
_t.SetComponent(B4AApplication.getPackageName()+"/.actcourseplay");
 }else {
_t.SetComponent(B4AApplication.getPackageName()+"/.actcourseinfo");
 };
// The course is identified to the next activity only by its "slug" value; isPlayCourse is false on
// both paths.
_t.PutExtra("slug",_map1.Get((Object)("slug")));
_t.PutExtra("isPlayCourse",(Object)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_t.getObject()));
return "";
}
/**
 * Uses the position directly as a list index, with no header shift. The child indexes below follow
 * the AddView order in the create callback: card 0, then image 0, title 1, teacher 2 and price 4.
 * Index 3 is the separator and is skipped, so reordering those AddView calls breaks this lookup.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.PanelWrapper _r1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _txttitle = null;
anywheresoftware.b4a.objects.LabelWrapper _txtteacher = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(_position))));
_r1 = new anywheresoftware.b4a.objects.PanelWrapper();
_r1 = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject())));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_r1.GetView((int) (0)).getObject())));
_txttitle = new anywheresoftware.b4a.objects.LabelWrapper();
_txttitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_r1.GetView((int) (1)).getObject())));
_txtteacher = new anywheresoftware.b4a.objects.LabelWrapper();
_txtteacher = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_r1.GetView((int) (2)).getObject())));
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprice = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_r1.GetView((int) (4)).getObject())));
// Clears the image tag before a new load into a recycled view.
_img.setTag(anywheresoftware.b4a.keywords.Common.Null);
_txttitle.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,BA.ObjectToString(_map1.Get((Object)("title"))))));
_txtteacher.setText(BA.ObjectToCharSequence(_map1.Get((Object)("teacherName"))));
_j.RunMethod("limittext",new Object[]{(Object)(_txtteacher.getObject()),(Object)(1)});
if (_coursetype.equals("myCourse")) { 
_lblprice.setText(BA.ObjectToCharSequence("مشاهده دوره"));
 }else {
// With orgPrice 0 the card shows the fixed free-course text, and discountPrice is not read.
_intprice = (int) (BA.ObjectToNumber(_map1.Get((Object)("orgPrice"))));
if (_intprice==0) { 
_lblprice.setText(BA.ObjectToCharSequence("دوره رایگان"));
 }else {
_disprice = (int) (BA.ObjectToNumber(_map1.Get((Object)("discountPrice"))));
// Equal prices, for example 50000 and 50000, show a single price formatted by _commanumbersplit
// and _convertenglish, followed by typePrice.
if (_intprice==_disprice) { 
_lblprice.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_mycodes._commanumbersplit(ba,BA.NumberToString(_intprice)))+" "+BA.ObjectToString(_map1.Get((Object)("typePrice")))));
 }else {
// original price struck through, followed by the discounted price
if (_disprice==0) { 
// A discount price of 0 shows the original price with typePrice, struck through in dark red at
// size 11, then a fixed text at size 12. The three Pops close Size, Color and Strikethrough, in
// reverse of the order they were opened, so the trailing text is not struck.
_csprice.Initialize().Strikethrough().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (169),(int) (0),(int) (0))).Size((int) (11)).Append(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_mycodes._commanumbersplit(ba,BA.NumberToString(_intprice))+" "+BA.ObjectToString(_map1.Get((Object)("typePrice")))))).Pop().Pop().Pop().Size((int) (12)).Append(BA.ObjectToCharSequence("  رایگان")).PopAll();
 }else {
// For example 50000 and 30000: the struck original has no typePrice, and the discounted price at
// size 13 carries typePrice after four spaces of padding.
_csprice.Initialize().Strikethrough().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (169),(int) (0),(int) (0))).Size((int) (11)).Append(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_mycodes._commanumbersplit(ba,BA.NumberToString(_intprice))))).Pop().Pop().Pop().Size((int) (13)).Append(BA.ObjectToCharSequence("    "+_mycodes._convertenglish(ba,_mycodes._commanumbersplit(ba,BA.NumberToString(_disprice)))+" "+BA.ObjectToString(_map1.Get((Object)("typePrice"))))).PopAll();
 };
_lblprice.setText(BA.ObjectToCharSequence(_csprice.getObject()));
 };
 };
 };
if (_showtype.equals("horizontal")) { 
// Horizontal cards round only the two top image corners by 12 dip, matching an image that spans
// the card's full width.
_glide.Load(_map1.Get((Object)("imgLink"))).ThumbnailRequest(_glide.LoadWith().URI(_starter._pathimg)).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),"TOP"))).Into(_img.getObject());
_j.RunMethod("limittext",new Object[]{(Object)(_txttitle.getObject()),(Object)(2)});
// A holder is 275 dip tall for a 230 dip card. Widths are 196 = 8 + 180 + 8 for normal cards and
// 204 = 16 + 180 + 8 for the last one, with the card shifted to x 16.
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (275)));
// the last card gets extra margin
if (_position==_list.getSize()-1) { 
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (204)));
_r1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
 }else {
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (196)));
_r1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
 };
 }else {
// Vertical cards round only the top-right image corner, because the image sits in the card's right
// half.
_glide.Load(_map1.Get((Object)("imgLink"))).ThumbnailRequest(_glide.LoadWith().URI(_starter._pathimg)).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),"TOP_RIGHT"))).Into(_img.getObject());
_j.RunMethod("limittext",new Object[]{(Object)(_txttitle.getObject()),(Object)(3)});
// The holder is the card height plus 24 dip, or plus 32 dip for the last row, giving a larger gap
// after it.
if (_position==_list.getSize()-1) { 
_holder.setHeight((int) (_r1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
 }else {
_holder.setHeight((int) (_r1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
 };
 };
return "";
}
/**
 * Builds one empty card in a fixed child order that the bind callback depends on: image, title,
 * teacher, separator, price.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _root,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblteacher = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlseparator = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprice = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// All eight radius values are 12 dip, an x and y radius for each of the four corners, so the card
// is rounded on every side.
_mycodes._setpanelradii(ba,_p,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)))});
_p.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lbltitle,"",_starter._fontm,(int) (12),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblteacher = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblteacher,"",_starter._fontr,(int) (11),anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_pnlseparator = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlseparator.Initialize(ba,"");
_pnlseparator.setColor((int) (0xffeeeeee));
_lblprice = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblprice,"",_starter._fontm,(int) (13),_starter._primarycolor,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
if (_showtype.equals("horizontal")) { 
// Horizontal stack in dip: image 0 to 100, title at 108 (48 tall), teacher at 160 (26 tall),
// separator at 190 and price at 191 (36 tall). The price ends at 227, inside the card's 230.
_root.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)));
_p.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),_p.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_p.AddView((android.view.View)(_lblteacher.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_lbltitle.getTop()+_lbltitle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_p.AddView((android.view.View)(_pnlseparator.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_lblteacher.getTop()+_lblteacher.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_p.AddView((android.view.View)(_lblprice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_pnlseparator.getTop()+_pnlseparator.getHeight()),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
 }else if(_showtype.equals("vertical")) { 
// card height follows the image aspect ratio on the half-width image
_root.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) ((_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)))/(double)2/1.7+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
// With root 360 wide, the card is 328 wide. Card height is 164/1.7+40, which truncates to 136. The
// image is 164 wide by 164/1.77, about 92, placed at x 164.
_p.AddView((android.view.View)(_img.getObject()),(int) (_p.getWidth()/(double)2),(int) (0),(int) (_p.getWidth()/(double)2),(int) (_p.getWidth()/(double)2/1.77));
// The title fills the left half beside the image, 8 less than the image height.
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_p.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_img.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// Below the image, the teacher sits in the right half and the price (added next) in the left half,
// each 40 tall. Their bottom edge, 92 + 40 = 132, fits inside 136.
_p.AddView((android.view.View)(_lblteacher.getObject()),(int) (_p.getWidth()/(double)2),(int) (_img.getTop()+_img.getHeight()),(int) (_p.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The separator spans the full card width at the image's bottom edge, between the upper and lower
// bands.
_p.AddView((android.view.View)(_pnlseparator.getObject()),(int) (0),(int) (_img.getTop()+_img.getHeight()),_p.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_p.AddView((android.view.View)(_lblprice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_img.getTop()+_img.getHeight()),(int) (_p.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
return "";
}
/**
 * Does nothing in horizontal mode or for any other caller name. The caller's end-of-page flag
 * stops further page requests.
 */
public String  _lv_onscrolllistener(int _firstitem,int _visibleitemcount) throws Exception{
// request the next page once the last item becomes visible
if (_showtype.equals("vertical")) { 
if (_nameact.equals("actCourse")) { 
if (_list.getSize()>0) { 
// The counter is raised before Pagination is called, so the called sub already sees the next page
// number. The search counter and the normal counter are kept apart, so each keeps its own page.
if (_lv.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==_list.getSize()-1 && anywheresoftware.b4a.keywords.Common.False==_actcourse._isendpage) { 
if (_actcourse._isinsearch==anywheresoftware.b4a.keywords.Common.False) { 
_actcourse._intpageitem = (int) (_actcourse._intpageitem+1);
 }else {
_actcourse._intpageitemsearch = (int) (_actcourse._intpageitemsearch+1);
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_actcourse.getObject()),"Pagination");
 };
 };
 }else if(_nameact.equals("actTeacherData")) { 
// This branch has no empty-list check and compares the visible position with the list size itself
// rather than size minus one.
if (_lv.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==_list.getSize() && anywheresoftware.b4a.keywords.Common.False==_actteacherdata._isendpage) { 
_actteacherdata._intpageitem = (int) (_actteacherdata._intpageitem+1);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_actteacherdata.getObject()),"Pagination");
 };
 }else if(_nameact.equals("actMain")) { 
if (_list.getSize()>0) { 
if (_lv.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==_list.getSize()-1 && anywheresoftware.b4a.keywords.Common.False==_actmain._isendpage) { 
_actmain._intpageitem = (int) (_actmain._intpageitem+1);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_actmain.getObject()),"Pagination");
 };
 };
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
