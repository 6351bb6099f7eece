/*
 * Builds the data and row views for an expandable list of courses grouped into numbered steps,
 * using the Amir_RVExpandable adapter. _initialize takes a list of maps, numbers each map with a
 * 1-based intItem and turns it into a "Title" item whose "courses" entries become "Item" children.
 * The adapter then calls back into the _title_ and _item_ methods by those event prefixes: create
 * builds a row's views, bind fills them from the row's map, click and expansion react to the user.
 * Create and bind share one contract: bind finds views by child index, so the order of AddView
 * calls in each create method is what bind and the toggle handler rely on. Every map's status
 * entry picks the active or locked look and behaviour.
 */
package ir.zenrevia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsexpand extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs the BA setup only once per instance, because ba stays set after the first call; the
     * static htSubs sub table is loaded on the first instance and reused by later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.zenrevia.clsexpand");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise through raiseEvent2;
        // either way the field objects below are created before _initialize uses _j and
        // _expandableadapter.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ir.zenrevia.clsexpand.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _context = null;
/**
 * The adapter that owns the item tree built in _initialize.
 */
public com.sylavio.rvplugins.Amir_RVExpandable _expandableadapter = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public ir.sylavio.retrofitglide.Amir_Glide _glide = null;
/**
 * Bound to the current context in _initialize so that _item_onbindviewholder can run the context's
 * limittext method.
 */
public anywheresoftware.b4j.object.JavaObject _j = null;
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

public clsexpand() {
}
    /**
     * Returns SubNotFound for every name after recording the sender, so no sub is dispatched from
     * here.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Creates the wrapper objects the other methods use; it must run before _initialize, which
 * innerInitialize ensures.
 */
public String  _class_globals() throws Exception{
_context = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_expandableadapter = new com.sylavio.rvplugins.Amir_RVExpandable();
_su = new anywheresoftware.b4a.objects.StringUtils();
_glide = new ir.sylavio.retrofitglide.Amir_Glide();
_j = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Expects _data to be a list of maps, one per step; an empty list leaves the loop with limit -1,
 * so it never runs and the adapter starts with no rows.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
com.sylavio.rvplugins.Amir_RVEItem _temp = null;
// Must come first, since the _j and adapter calls below need ba and the objects made in
// _class_globals.
innerInitialize(_ba);
_j.InitializeContext(ba);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_data.getSize()-1);
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
// The map wraps the same java.util.Map held in _data, so the intItem entry added next also appears
// in the caller's data.
_tempmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_tempmap, (java.util.Map)(_data.Get(i))));
 // 1-based step number shown on the title row
_tempmap.Put((Object)("intItem"),(Object)(i+1));
// Passes False, so every step row starts collapsed. Because intItem was just added, the map is
// never empty here and _initializedata always takes its Expandable branch.
_temp = _initializedata(_tempmap,anywheresoftware.b4a.keywords.Common.False);
_list1.Add((Object)(_temp));
 }
};
// The adapter receives the underlying java.util.List of Title items, with their children already
// attached.
_expandableadapter.Initialize((java.util.List)(_list1.getObject()));
return "";
}
/**
 * Returns an Expandable Title item holding one Default Item child per entry of the map's "courses"
 * list; a map with no entries gets a plain Default Title row with no children instead.
 */
public com.sylavio.rvplugins.Amir_RVEItem  _initializedata(anywheresoftware.b4a.objects.collections.Map _temp,boolean _expand) throws Exception{
com.sylavio.rvplugins.Amir_RVEItem _item1 = null;
anywheresoftware.b4a.objects.collections.List _childsarray = null;
anywheresoftware.b4a.objects.collections.List _children = null;
com.sylavio.rvplugins.Amir_RVEItem _item2 = null;
anywheresoftware.b4a.objects.collections.Map _childmap = null;
com.sylavio.rvplugins.Amir_RVEItem _item = null;
if ((_temp.getSize()>0)==anywheresoftware.b4a.keywords.Common.True) { 
_childsarray = new anywheresoftware.b4a.objects.collections.List();
_childsarray.Initialize();
// The "courses" entry must be a list of maps; each element becomes the data object of one child
// row.
_children = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_temp.Get((Object)("courses")))));
{
final int step7 = 1;
final int limit7 = (int) (_children.getSize()-1);
for (int j = (int) (0) ; (step7 > 0 && j <= limit7) || (step7 < 0 && j >= limit7); j = ((int)(0 + j + step7)) ) {
_childmap = new anywheresoftware.b4a.objects.collections.Map();
_childmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_childmap, (java.util.Map)(_children.Get(j))));
_item2 = new com.sylavio.rvplugins.Amir_RVEItem();
// The "Item" prefix routes this child's callbacks to the _item_ methods. Each child is full width
// and 45dip high; the size that shows is set later by _item_oncreateviewholder and
// _item_onbindviewholder.
_item2.Initializer(ba,"Item",(Object)(_childmap.getObject())).Default(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_childsarray.Add((Object)(_item2));
 }
};
 // title row that expands to show its courses
_item1 = new com.sylavio.rvplugins.Amir_RVEItem();
// Full width, 40dip high, opened or closed according to _expand, with _childsarray as the rows
// shown when it opens.
_item1.Initializer(ba,"Title",(Object)(_temp.getObject())).Expandable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_expand,(java.util.List)(_childsarray.getObject()));
// The if (true) form is a plain return; the final return null is never reached from either branch.
if (true) return _item1;
 }else {
_item = new com.sylavio.rvplugins.Amir_RVEItem();
_item.Initializer(ba,"Title",(Object)(_temp.getObject())).Default(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
if (true) return _item;
 };
return null;
}
/**
 * Fills a course row built by _item_oncreateviewholder. The map needs imgLink, title, teacherName
 * and status entries.
 */
public String  _item_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,com.sylavio.rvplugins.Amir_RVEItem _item,int _position,Object _data) throws Exception{
anywheresoftware.b4a.objects.collections.Map _temp = null;
anywheresoftware.b4a.objects.PanelWrapper _itempan = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemdesc = null;
anywheresoftware.b4a.objects.PanelWrapper _select = null;
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_temp, (java.util.Map)(_data)));
_itempan = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the row is the card panel, and the card's children 0 to 3 are the image, title,
// teacher label and overlay, in the order _item_oncreateviewholder added them.
_itempan = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_itempan, (android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject())));
_imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgitem = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_imgitem, (android.widget.ImageView)(_itempan.GetView((int) (0)).getObject())));
_lblitemtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitemtitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblitemtitle, (android.widget.TextView)(_itempan.GetView((int) (1)).getObject())));
_lblitemdesc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitemdesc = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblitemdesc, (android.widget.TextView)(_itempan.GetView((int) (2)).getObject())));
_select = new anywheresoftware.b4a.objects.PanelWrapper();
_select = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_select, (android.view.ViewGroup)(_itempan.GetView((int) (3)).getObject())));
// Loads imgLink into the image view, using starter._pathimg as the thumbnail request,
// centre-cropped, with 12dip corners rounded only on the right, where the image meets the card's
// right edge.
_glide.Load(_temp.Get((Object)("imgLink"))).ThumbnailRequest(_glide.LoadWith().URI(starter._pathimg)).Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),"RIGHT"))).Into(_imgitem.getObject());
_lblitemtitle.setText(BA.ObjectToCharSequence(_temp.Get((Object)("title"))));
_lblitemdesc.setText(BA.ObjectToCharSequence(_temp.Get((Object)("teacherName"))));
// Calls the context's limittext method with the title label and 2, then _mycodes trims the teacher
// label.
_j.RunMethod("limittext",new Object[]{(Object)(_lblitemtitle.getObject()),(Object)(2)});
_mycodes._truncatelabelcontent(ba,_lblitemdesc);
 // the dimming overlay is shown only for inactive courses
if ((_temp.Get((Object)("status"))).equals((Object)(true))) { 
// Both branches set visibility, so a recycled view never keeps the overlay state of the row it
// showed before.
_select.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_select.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// 96dip is the card's 8dip top offset plus its 80dip height plus 8dip below it.
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
return "";
}
/**
 * Builds the course card once per view holder; all content comes later from
 * _item_onbindviewholder.
 */
public String  _item_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _root,com.sylavio.rvplugins.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _itempan = null;
float _r = 0f;
float[] _radius = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemdesc = null;
anywheresoftware.b4a.objects.PanelWrapper _select = null;
_itempan = new anywheresoftware.b4a.objects.PanelWrapper();
_itempan.Initialize(ba,"");
_r = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
// Eight values, one x and y radius for each of the four corners, so every corner is rounded by
// 12dip.
_radius = new float[]{_r,_r,_r,_r,_r,_r,_r,_r};
_mycodes._setpanelradii(ba,_itempan,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,_radius);
_itempan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Inset 16dip on both sides, so the width is 100%x minus 32dip. On a 360dip-wide screen the card
// is 328dip wide.
_root.AddView((android.view.View)(_itempan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgitem.Initialize(ba,"");
// The image sits on the right: x = card width minus 140dip with width 140dip. On the 328dip card
// it covers 188 to 328.
_itempan.AddView((android.view.View)(_imgitem.getObject()),_itempan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_lblitemtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblitemtitle,"",starter._fontm,12,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// Starts at 16dip and is card width minus 164dip wide, so it ends 8dip before the image (16 to 180
// on the 328dip card). The teacher label below uses the same span, starting at 56dip.
_itempan.AddView((android.view.View)(_lblitemtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_itempan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (164)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
_lblitemdesc = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblitemdesc,"",starter._fontr,10,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_itempan.AddView((android.view.View)(_lblitemdesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),_itempan.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (164)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
 // semi-transparent overlay covering the whole card
_select = new anywheresoftware.b4a.objects.PanelWrapper();
_select.Initialize(ba,"");
_r = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_radius = new float[]{_r,_r,_r,_r,_r,_r,_r,_r};
// The alpha byte 0x96 is 150 out of 255, so the white overlay lets the card show through partly.
_mycodes._setpanelradii(ba,_select,(int) (0x96ffffff),(int) (0x96ffffff),_radius);
_select.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Added last, so it sits above the image and labels; it is index 3 in _item_onbindviewholder and
// covers the card's full width and height.
_itempan.AddView((android.view.View)(_select.getObject()),(int) (0),(int) (0),_itempan.getWidth(),_itempan.getHeight());
return "";
}
/**
 * Handles a tap on a course row according to the row map's status; the same non-null Boolean rule
 * as in bind applies.
 */
public String  _item_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _root,com.sylavio.rvplugins.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.collections.Map _temp = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _md = null;
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_temp, (java.util.Map)(_data)));
if ((_temp.Get((Object)("status"))).equals((Object)(true))) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
// Targets the actcourseplay activity by a component string built from the package name. The course
// slug is passed along with isPlayCourse set to false.
_in.SetComponent(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+"/.actcourseplay");
_in.PutExtra("slug",_temp.Get((Object)("slug")));
_in.PutExtra("isPlayCourse",(Object)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
 }else {
 // the course is not active: show a notice dialog
_md = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_md.Initialize(ba,"");
_md.TitleColor(starter._colorred);
// The message says the course is not active; it goes through _mycodes._convertenglish and then
// _farsifont with centre alignment.
_md.Content(BA.ObjectToCharSequence(_mycodes._farsifont(ba,_mycodes._convertenglish(ba,"این دوره فعال نیست!"),"Center").getObject()));
// The single button is an acknowledgement; the dialog is built without an event name.
_md.PositiveText(BA.ObjectToCharSequence(_mycodes._farsifont(ba,"متوجه شدم","Center").getObject()));
_md.Show();
};
return "";
}
/**
 * Fills a step row built by _title_oncreateviewholder from the step map's intItem, title and
 * status.
 */
public String  _title_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,com.sylavio.rvplugins.Amir_RVEItem _item,int _position,Object _data) throws Exception{
anywheresoftware.b4a.objects.collections.Map _temp = null;
int _g = 0;
int _b = 0;
anywheresoftware.b4a.objects.PanelWrapper _lblbg = null;
anywheresoftware.b4a.objects.LabelWrapper _lblint = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemtitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
float[] _radius = null;
float _r1 = 0f;
// Stores the adapter position on the row view as its tag.
_itemview.setTag((Object)(_position));
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_temp, (java.util.Map)(_data)));
_lblbg = new anywheresoftware.b4a.objects.PanelWrapper();
// Children 0 to 3 are the background, step label, title and icon, in the order
// _title_oncreateviewholder added them. _title_onexpansiontoggled uses index 3 for the icon in the
// same way.
_lblbg = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblbg, (android.view.ViewGroup)(_itemview.GetView((int) (0)).getObject())));
_lblint = new anywheresoftware.b4a.objects.LabelWrapper();
_lblint = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblint, (android.widget.TextView)(_itemview.GetView((int) (1)).getObject())));
_lblitemtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitemtitle = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lblitemtitle, (android.widget.TextView)(_itemview.GetView((int) (2)).getObject())));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_imgicon, (android.widget.ImageView)(_itemview.GetView((int) (3)).getObject())));
// Example: intItem 3 shows the step prefix followed by 3, passed through _mycodes._convertenglish
// before display.
_lblint.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,"گام "+BA.ObjectToString(_temp.Get((Object)("intItem"))))));
_lblitemtitle.setText(BA.ObjectToCharSequence(_temp.Get((Object)("title"))));
if ((_temp.Get((Object)("status"))).equals((Object)(true))) { 
_b = (int) (0xffdfeef6);
_g = (int) (0xffeef8e8);
_r1 = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_radius = new float[]{_r1,_r1,_r1,_r1,_r1,_r1,_r1,_r1};
_lblint.setTextColor(starter._primarycolor);
_lblitemtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The active background gets two opaque tints and 12dip radii on all corners, and the icon is
// down.png from the assets folder.
_mycodes._setpanelradii(ba,_lblbg,_b,_g,_radius);
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"down.png").getObject()));
 }else {
_lblint.setTextColor((int) (0xff9e9e9e));
_lblitemtitle.setTextColor((int) (0xff9e9e9e));
// The locked background is a flat grey with no radii, both texts turn the same grey, and the icon
// switches to lock.png. Each branch sets the text colours, the background and the icon, so a
// recycled row fully changes state.
_lblbg.setColor((int) (0xffefefef));
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lock.png").getObject()));
 };
// 72dip is the 16dip top offset plus the background's 56dip height.
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
return "";
}
public String  _title_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _root,com.sylavio.rvplugins.Amir_RVEItem _item,Object _data) throws Exception{
return "";
}
/**
 * Adds all four views straight onto the row root, so their indices 0 to 3 match the lookups in
 * _title_onbindviewholder and _title_onexpansiontoggled.
 */
public String  _title_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _root,com.sylavio.rvplugins.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lblbg = null;
anywheresoftware.b4a.objects.LabelWrapper _lblint = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitemtitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
_lblbg = new anywheresoftware.b4a.objects.PanelWrapper();
_lblbg.Initialize(ba,"");
// The background spans 100%x minus 32dip, inset 16dip on each side; the labels and icon below are
// placed over it using the same 16dip top.
_root.AddView((android.view.View)(_lblbg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lblint = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblint,"",starter._fontm,16,starter._primarycolor,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The 64dip step label starts at 100%x minus 84dip, so it ends 20dip from the right, 4dip inside
// the background's right edge.
_root.AddView((android.view.View)(_lblint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lblitemtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._lblcreate(ba,_lblitemtitle,"",starter._fontm,14,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The title runs from 48dip and is 100%x minus 136dip wide, so it ends at 100%x minus 88dip, 4dip
// before the step label. This leaves room for the icon on the left.
_root.AddView((android.view.View)(_lblitemtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (136)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon.Initialize(ba,"");
_imgicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The 26dip icon starts at y 31dip, so its centre at 44dip matches the centre of the 56dip
// background that starts at 16dip.
_root.AddView((android.view.View)(_imgicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (31)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
return "";
}
/**
 * Runs only for active steps. Locked rows get no arrow animation; their icon stays the lock image.
 */
public String  _title_onexpansiontoggled(anywheresoftware.b4a.objects.PanelWrapper _itemview,com.sylavio.rvplugins.Amir_RVEItem _item,boolean _expanded,Object _data) throws Exception{
anywheresoftware.b4a.objects.collections.Map _temp = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_temp = new anywheresoftware.b4a.objects.collections.Map();
_temp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_temp, (java.util.Map)(_data)));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_imgicon, (android.widget.ImageView)(_itemview.GetView((int) (3)).getObject())));
if ((_temp.Get((Object)("status"))).equals((Object)(true))) { 
 // the arrow animation is run by a method on the current context
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Passes the new expanded state and the icon view at child index 3, so the animation direction
// follows the toggle.
_jo.RunMethod("StartArrowAnimation",new Object[]{(Object)(_expanded),(Object)(_imgicon.getObject())});
 };
return "";
}
}
