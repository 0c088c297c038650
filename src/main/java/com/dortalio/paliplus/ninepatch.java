/*
 * Sets view backgrounds from drawable resources named at run time. Each helper reads
 * BA.packageName by reflection and looks the name up as a static field of the app's R$drawable
 * class to get a resource id. It then loads the drawable through the context's
 * Resources.getDrawable. _setninepatchbutton builds a pressed/normal state list from two names,
 * while _setninepatchdrawable applies a single drawable.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.BA;

public class ninepatch {
private static ninepatch mostCurrent = new ninepatch();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.starter _starter = null;
/**
 * This module has no process globals to set.
 */
public static String _process_globals() throws Exception{
return "";
}
/**
 * _normal and _selected are field names in R$drawable, such as a resource's base name, not file
 * paths.
 */
public static String _setninepatchbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _view,String _normal,String _selected) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection1 = null;
String _packagename = "";
int _normalid = 0;
int _selectedid = 0;
anywheresoftware.b4a.objects.drawable.StateListDrawable _drawstate = null;
_reflection1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Look up the drawable resource ids by name in the app's R class
_packagename = BA.ObjectToString(_reflection1.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_normalid = (int)(BA.ObjectToNumber(_reflection1.GetStaticField(_packagename+".R$drawable",_normal)));
_selectedid = (int)(BA.ObjectToNumber(_reflection1.GetStaticField(_packagename+".R$drawable",_selected)));
// The context comes from the process BA when there is one, and from the given BA otherwise.
_reflection1.Target = _reflection1.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_reflection1.Target = _reflection1.RunMethod("getResources");
// Pressed state shows the selected drawable, all other states the normal one
_drawstate = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_drawstate.Initialize();
// Pressed is added before the catch-all because a StateListDrawable uses the first state that
// matches, and the catch-all matches every state.
_drawstate.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_reflection1.RunMethod2("getDrawable",BA.NumberToString(_selectedid),"java.lang.int")));
_drawstate.AddCatchAllState((android.graphics.drawable.Drawable)(_reflection1.RunMethod2("getDrawable",BA.NumberToString(_normalid),"java.lang.int")));
_view.setBackground((android.graphics.drawable.Drawable)(_drawstate.getObject()));
return "";
}
/**
 * Uses the same id lookup as _setninepatchbutton, but applies one drawable to any view with no
 * state handling.
 */
public static String _setninepatchdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection1 = null;
String _packagename = "";
int _id = 0;
_reflection1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Look up the drawable resource id by name in the app's R class
_packagename = BA.ObjectToString(_reflection1.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id = (int)(BA.ObjectToNumber(_reflection1.GetStaticField(_packagename+".R$drawable",_name)));
_reflection1.Target = _reflection1.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_reflection1.Target = _reflection1.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_reflection1.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
}
