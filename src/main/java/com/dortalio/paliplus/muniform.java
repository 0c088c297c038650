/*
 * Keeps static state that any caller shares: a Reflection helper, an SQL connection and cursor, a
 * default typeface with bold and italic variants, and dictionary and search strings and flags.
 * _process_globals must run first, since the helpers below use the objects it creates.
 * _checkdevicetype classifies the screen from its layout values, and _setfont loads the shared
 * typefaces. _setalpha sets a drawable's alpha through reflection, and _wordstolist fills an
 * auto-complete field from the cursor's "words" column.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class muniform {
private static muniform mostCurrent = new muniform();
/**
 * A code module has no instance to return, so every call throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.agraham.reflection.Reflection _callapi = null;
public static anywheresoftware.b4a.sql.SQL _sqlstr = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _sqlcursor = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_bold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_italic = null;
public static boolean _success = false;
public static String _historyword = "";
public static String _historycode = "";
public static String _currenttable = "";
public static String _currentdicname = "";
public static String _currentdicauthor = "";
public static boolean _iscreate = false;
public static anywheresoftware.b4a.objects.collections.List _lstword = null;
public static boolean _copysansan = false;
public static String _getword = "";
public static boolean _searched = false;
public static int _wordoption = 0;
public static int _packagedict = 0;
public static String _packagetable = "";
public static String _packshortname = "";
public static String _packlongname = "";
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;
/**
 * Starts from 7. switchObjectToInt gives the index of the matching scale (2 → 0, 1.5 → 1, 1 → 2),
 * any other scale falls to default and returns 0, and the result stays 7 unless a branch below
 * sets it.
 */
public static int _checkdevicetype(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
int _res = 0;
_lv = Common.GetDeviceLayoutValues(_ba);
_res = 7;
// Classify the device by display scale and width
switch (BA.switchObjectToInt(_lv.Scale,2f,1.5f,1f)) {
case 0: {
_res = 5;
 break; }
case 1: {
if (_lv.Width<=1100) { 
_res = 3;};
 break; }
case 2: {
// Examples: scale 2 gives 5; scale 1.5 with width 800 gives 3, while width 1280 stays 7; scale 1
// with width 1280 gives 10, width 480 gives 3, and width 800 stays 7.
if (_lv.Width>1100) { 
_res = 10;
 }else 
{ if (_lv.Width<600) { 
_res = 3;}};
 break; }
default: {
_res = 0;
 break; }
}
return _res;
}
/**
 * Replaces every static field with a fresh object or an empty value, including the SQL handle,
 * cursor and typefaces held before.
 */
public static String _process_globals() throws Exception{
_callapi = new anywheresoftware.b4a.agraham.reflection.Reflection();
_sqlstr = new anywheresoftware.b4a.sql.SQL();
_sqlcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_default_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_default_font_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_default_font_italic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_success = Common.False;
_historyword = "";
_historycode = "";
_currenttable = "";
_currentdicname = "";
_currentdicauthor = "";
_iscreate = Common.False;
_lstword = new anywheresoftware.b4a.objects.collections.List();
_copysansan = false;
_getword = "";
_searched = Common.False;
_wordoption = 0;
_packagedict = 0;
_packagetable = "";
_packshortname = "";
_packlongname = "";
return "";
}
/**
 * Alpha 180 on Drawable's 0–255 scale leaves the drawable partly transparent. This needs _callapi
 * from _process_globals, and each call overwrites its Target.
 */
public static String _setalpha(anywheresoftware.b4a.BA _ba,Object _drawable) throws Exception{
// Calls setAlpha(180) on the target through reflection
_callapi.Target = _drawable;
_callapi.RunMethod2("setAlpha",BA.NumberToString(180),"java.lang.int");
return "";
}
public static String _setfont(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
// Bold and italic are derived from the newly loaded default font, so the asset has to load first;
// each call replaces all three typefaces.
_default_font.setObject((android.graphics.Typeface)(Common.Typeface.LoadFromAssets(_filename)));
_default_font_bold.setObject((android.graphics.Typeface)(Common.Typeface.CreateNew(_default_font.getObject(),Common.Typeface.STYLE_BOLD)));
_default_font_italic.setObject((android.graphics.Typeface)(Common.Typeface.CreateNew(_default_font.getObject(),Common.Typeface.STYLE_ITALIC)));
return "";
}
/**
 * Runs no query of its own: it reads whatever rows _sqlcursor already holds, so the caller must
 * have filled the cursor with a result that has a "words" column.
 */
public static String _wordstolist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _txtword) throws Exception{
anywheresoftware.b4a.objects.collections.List _alist = null;
int _k = 0;
// Opens tummodic.db in the dictionary path without creating it when it is absent.
_sqlstr.Initialize(mostCurrent._mpathoftummo._pathofdic,"tummodic.db",Common.False);
_alist = new anywheresoftware.b4a.objects.collections.List();
_alist.Initialize();
// Copy the "words" column of every cursor row into the suggestion list
if (_sqlcursor.getRowCount()>0) { 
{
final int limit = _sqlcursor.getRowCount()-1;
for (_k = 0; _k <= limit; _k++) {
_sqlcursor.setPosition(_k);
_alist.Add(_sqlcursor.GetString("words"));
 }
};
 };
// When the cursor has no rows, the field still gets the new empty list.
_txtword.SetItems(_ba.processBA != null ? _ba.processBA : _ba,_alist);
_alist.Clear();
return "";
}
/**
 * Record pairing a word with its code; Initialize sets both to empty strings.
 */
public static class _autocomplete{
public boolean IsInitialized;
public String Word;
public String code;
public void Initialize() {
IsInitialized = true;
Word = "";
code = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
