/*
 * Builds a menu that slides in from the right over an activity. It is made of a transparent
 * full-width slide panel holding a gray dialog panel, which carries a row of eleven key buttons
 * above a two-line list, plus a transparent back panel behind it. _initialize lays out the views
 * and animations and leaves the menu hidden. _additem and _clear fill the list, while _show and
 * _hide move both panels and run the in or out translation. A touch-up on the back or dialog panel
 * hides the menu. The out animation's end handler clears the slide panel's visibility, which is
 * what _isvisible reports. A list click is passed to the owner module's <EventName>_Click sub with
 * the row's value.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mslidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Table from sub name to Method, shared by all instances; it is filled once from the first
	 * instance's class by loadHtSubs and reused after that.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once, then runs _class_globals so every field below gets its
	 * object. Until this runs the fields are null, which is why _initialize calls it first. In
	 * shell mode the globals sub is invoked by reflection; otherwise it is raised as the
	 * class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.dortalio.paliplus.mslidemenu");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", mslidemenu.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbackpanel = null;
public Object _mmodule = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _minanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _moutanimation = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbackcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _toptittle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivtoppicture = null;
public anywheresoftware.b4a.objects.LabelWrapper _textlabel = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public int _topvalue = 0;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btkey = null;
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;
/**
 * Adds one row with the title as its first line and an empty second line. The value becomes the
 * row's return value, which _mlistview_itemclick later hands to the owner.
 */
public String _additem(String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,Object _value) throws Exception{
mslidemenu._actionitem _item = null;
_item = new mslidemenu._actionitem();
_item.Initialize();
_item.Text = _title;
_item.Image = _image;
_item.Value = _value;
// Items without an initialized bitmap are added with no image
if (__c.Not(_image.IsInitialized())) { 
_mlistview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(__c.Null),_value);
 }else {
_mlistview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_image.getObject()),_value);
 };
return "";
}
/**
 * Returns the pixel height the label's current text needs once wrapped, as measured by StringUtils
 * against the label's TextView.
 */
public int _calctextheight(anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
return _stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()));
}
public String _class_globals() throws Exception{
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_meventname = "";
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_minanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_moutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_panelbackcolor = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_toptittle = new anywheresoftware.b4a.objects.LabelWrapper();
_ivtoppicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
_textlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_topvalue = 0;
_shadowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Allocates twelve button wrappers; each still has to be Initialized and added to a parent before
// use.
_btkey = new anywheresoftware.b4a.objects.ButtonWrapper[12];
{
int count = _btkey.length;
for (int index = 0;index < count;index++) {
_btkey[index] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
return "";
}
public String _clear() throws Exception{
_mlistview.Clear();
return "";
}
public String _dialogpanel_touch(int _action,float _x,float _y) throws Exception{
if (_action==android.view.MotionEvent.ACTION_UP) { 
_hide();
 };
return "";
}
/**
 * Does nothing when the menu is already hidden. The slide panel stays visible until the out
 * animation ends and _out_animationend clears it.
 */
public String _hide() throws Exception{
if (_isvisible()) { 
// Move both panels off screen to the right before the out animation
_mbackpanel.setLeft(__c.PerXToCurrent(100,ba)+_mbackpanel.getLeft());
_mslidepanel.setLeft(__c.PerXToCurrent(100,ba)+_mslidepanel.getWidth());
_moutanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
/**
 * The module and event name are kept to raise <EventName>_Click later, and the panels are attached
 * to the given activity.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
int _maxrow = 0;
double _maxline = 0;
int _maxwithlabel = 0;
int _keysize = 0;
int _kl = 0;
int _i = 0;
_mmodule = _module;
_meventname = _eventname;
_mslidepanel.Initialize(ba,"mSlidePanel");
_mslidepanel.setColor(__c.Colors.Transparent);
_maxline = (__c.PerXToCurrent(1100,ba)+__c.PerYToCurrent(100,ba))/(double)(__c.DipToCurrent(320)+__c.DipToCurrent(420))-1;
_maxwithlabel = 1+_maxrow*(int) (_maxline);
// The key size in pixels is the screen width divided by 10dip, truncated; a 720 px wide screen at
// scale 2 gives 720 / 20 = 36.
_keysize = (int) (__c.PerXToCurrent(100,ba)/(double)__c.DipToCurrent(10));
_dialogpanel.Initialize(ba,"DialogPanel");
_dialogpanel.setColor(__c.Colors.LightGray);
// Left offset of the next key button
_kl = __c.DipToCurrent(5);
{
// Buttons 1 to 11 form one row 5dip from the top, each a keysize square. All of them use the btKey
// event prefix, so they share one handler.
for (_i = 1; _i <= 11; _i++) {
_btkey[_i].Initialize(ba,"btKey");
_dialogpanel.AddView((android.view.View)(_btkey[_i].getObject()),_kl+__c.DipToCurrent(5),__c.DipToCurrent(5),_keysize,_keysize);
// Left offset for the next button. With 36 px keys, button 1 sits at 5dip + 5dip and button 2 at
// 36 px + 10dip, right after it.
_kl = _kl+_keysize;
 }
};
// The slide-in moves from an offset of twice the screen width back to 0 over 200 ms, and raises no
// named event.
_minanimation.InitializeTranslate(ba,"",__c.PerXToCurrent(100,ba)+__c.PerXToCurrent(100,ba),0,__c.PerXToCurrent(100,ba)-__c.PerXToCurrent(100,ba),0);
_minanimation.setDuration(200);
// The "Out" event name ties the end of this 200 ms slide to _out_animationend, which then hides
// the slide panel.
_moutanimation.InitializeTranslate(ba,"Out",__c.PerXToCurrent(100,ba)-__c.PerXToCurrent(100,ba),0,__c.PerXToCurrent(100,ba)+__c.PerXToCurrent(100,ba),0);
_moutanimation.setDuration(200);
// The slide panel's top is at 60%y and its height is 100%y minus 5dip, so only its top 40%y, where
// the dialog panel sits, is on screen.
_parent.AddView((android.view.View)(_mslidepanel.getObject()),__c.PerXToCurrent(100,ba)-__c.PerXToCurrent(100,ba),__c.PerYToCurrent(60,ba),__c.PerXToCurrent(100,ba),__c.PerYToCurrent(100,ba)-__c.DipToCurrent(5));
_mbackpanel.Initialize(ba,"mBackPanel");
_mbackpanel.setColor(__c.Colors.Transparent);
// The back panel covers a full screen but starts at -100%x, off screen to the left, until _show
// moves it to 0. Touches above the slide panel then reach it and hide the menu.
_parent.AddView((android.view.View)(_mbackpanel.getObject()),-__c.PerXToCurrent(100,ba),0,__c.PerXToCurrent(100,ba),__c.PerYToCurrent(100,ba));
_mslidepanel.AddView((android.view.View)(_dialogpanel.getObject()),0,0,__c.PerXToCurrent(100,ba),__c.PerYToCurrent(40,ba));
// The item list fills the dialog panel below the key row.
_mlistview.Initialize(ba,"mListView");
// With 36 px keys at scale 2, the list starts at 36 + 20 = 56 px and takes the rest of the 40%y
// dialog height.
_dialogpanel.AddView((android.view.View)(_mlistview.getObject()),0,_keysize+__c.DipToCurrent(10),__c.PerXToCurrent(100,ba),__c.PerYToCurrent(40,ba)-(_keysize+__c.DipToCurrent(10)));
// The menu starts hidden; _show is the only shown code that makes it visible.
_mslidepanel.setVisible(__c.False);
return "";
}
public boolean _isvisible() throws Exception{
return _mslidepanel.getVisible();
}
public String _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
if (_action==android.view.MotionEvent.ACTION_UP) { 
_hide();
 };
return "";
}
/**
 * For example, with event name "Menu", clicking a row added with value 3 calls Menu_Click(3) on
 * the owner module.
 */
public String _mlistview_itemclick(int _position,Object _value) throws Exception{
String _eventsubname = "";
// Forward the click to the owner's <EventName>_Click sub, if present
_eventsubname = _meventname+"_Click";
if (__c.SubExists(ba,_mmodule,_eventsubname)) { 
__c.CallSubNew2(ba,_mmodule,_eventsubname,_value);
 };
return "";
}
public String _out_animationend() throws Exception{
_mslidepanel.setVisible(__c.False);
return "";
}
/**
 * The back panel is brought to front first and the slide panel after it, so the dialog lies above
 * the back panel. The panel is made visible before the animation starts so the slide-in can be
 * seen.
 */
public String _show() throws Exception{
if (_isvisible()==__c.False) { 
_mbackpanel.BringToFront();
_mslidepanel.BringToFront();
_mbackpanel.setLeft((int) ((__c.PerXToCurrent(100,ba)-_mbackpanel.getWidth())/(double)2));
// For full-width panels of width W, (W - W) / 2 puts each at left 0.
_mslidepanel.setLeft((int) ((__c.PerXToCurrent(100,ba)-_mslidepanel.getWidth())/(double)2));
_mslidepanel.setVisible(__c.True);
_minanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
/**
 * Stores the sender in BA.senderHolder and reports SubNotFound for every name.
 */
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Menu entry record with title text, bitmap and value; Initialize sets IsInitialized and gives
 * each field an empty default.
 */
public static class _actionitem{
public boolean IsInitialized;
public String Text;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
