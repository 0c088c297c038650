/*
 * Looks up words in a SQLite dictionary database and writes the matches as HTML files that other
 * modules read from disk. _initialize must run first: through innerInitialize it runs
 * class_globals, then it opens tummodic.db in mpathoftummo._pathofdic and loads the stylesheet
 * into the HTML header slots, so mpathoftummo._initialize must already have set its paths. Every
 * query method reuses the single _sqlcursor field, so each call replaces the result set of the one
 * before. _searchword and _wordtoday write keywords.html and today.html and return True only when
 * rows were found.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class clsfindwords extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, loaded once from the first instance's class and then handed to every later
     * BA through its constructor.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA wrapper only when ba is still null, so calling it again keeps the same ba. It
     * then runs class_globals, by reflection in shell mode and otherwise as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.dortalio.paliplus.clsfindwords");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsfindwords.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public SQL _sqlstr = null;
public SQL.CursorWrapper _sqlcursor = null;
public int _length = 0;
public String _nameofdict = "";
public String _historytable = "";
public String[] _strhtml = null;
public String[] _strhtml1 = null;
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;
/**
 * Lowercases the word and inserts the (word, tablename) pair only when history_dic has no row with
 * that exact pair, so adding "Dhamma" after "dhamma" for the same table adds nothing. The INSERT
 * gives two values without column names, so history_dic needs exactly those two columns in that
 * order.
 */
public String  _addhistory(String _word,String _tablename) throws Exception{
String _query = "";
_word = _word.toLowerCase();
_query = "SELECT * FROM history_dic "+"WHERE word = ? "+"AND tablename = ?";
_sqlcursor.setObject(_sqlstr.ExecQuery2(_query, new String[]{_word,_tablename}));
if (_sqlcursor.getRowCount()==0) { 
_sqlstr.ExecNonQuery2("INSERT INTO history_dic VALUES(?,?)",Common.ArrayToList(new String[]{_word,_tablename}));
 }
return "";
}
public String  _class_globals() throws Exception{
// Creates fresh wrappers that are not yet opened; _sqlstr can run queries only after _initialize
// opens the database file.
_sqlstr = new SQL();
_sqlcursor = new SQL.CursorWrapper();
_length = 0;
_nameofdict = "";
_historytable = "";
_strhtml = new String[3];
Arrays.fill(_strhtml,"");
_strhtml1 = new String[3];
Arrays.fill(_strhtml1,"");
return "";
}
// Fills muniform._lstword with all words; the returned list stays empty.
public List  _getautocomplete() throws Exception{
List _lstword = null;
_lstword = new List();
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT word FROM tu_vung"));
// Holds the last row index, not the count: 5 rows give 4, and an empty table gives -1, which
// leaves muniform._lstword untouched.
_length = _sqlcursor.getRowCount()-1;
if (_sqlcursor.getRowCount()>0) { 
// Calling Initialize and then Clear replaces words from an earlier call instead of appending to
// them.
_muniform._lstword.Initialize();
_muniform._lstword.Clear();
final int limit = _length;
for (int i = 0; i <= limit; i++) {
_sqlcursor.setPosition(i);
_muniform._lstword.Add(_sqlcursor.GetString("word"));
 }
 }
return _lstword;
}
/**
 * The index is zero-based. An empty table or any caught exception returns "". As a side effect,
 * _historytable is set to the row's tablename.
 */
public String  _gethistory(int _index) throws Exception{
String _word = "";
try {
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM history_dic"));
if (_sqlcursor.getRowCount()>0) { 
_sqlcursor.setPosition(_index);
_word = _sqlcursor.GetString("word");
_historytable = _sqlcursor.GetString("tablename");
return _word;
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
return "";
}
/**
 * Counts rows by running a full SELECT and reading the cursor's row count, so valid _gethistory
 * indexes run from 0 to this value minus one.
 */
public int  _gethistorylength() throws Exception{
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM history_dic"));
return _sqlcursor.getRowCount();
}
/**
 * Maps each history word to its tablename. An empty history_dic returns null rather than an empty
 * Map, so callers must check for null.
 */
public Map  _gethistorytable() throws Exception{
Map _tables = null;
int _i = 0;
_tables = new Map();
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM history_dic"));
if (_sqlcursor.getRowCount()>0) { 
_tables.Initialize();
final int limit = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_sqlcursor.setPosition(_i);
// If several rows share the same word, the later row's tablename overwrites the earlier one in the
// Map.
_tables.Put(_sqlcursor.GetString("word"),_sqlcursor.GetString("tablename"));
 }
 }else {
_tables = null;
 }
return _tables;
}
/**
 * Returns the "words" column of row _index. The table name goes straight into the SQL text, and an
 * unknown table or an index out of range is caught and returns "".
 */
public String  _getitem(String _table,int _index) throws Exception{
try {
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM "+_table));
if (_sqlcursor.getRowCount()>0) { 
_sqlcursor.setPosition(_index);
return _sqlcursor.GetString("words");
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
return "";
}
/**
 * Unlike _getitem, this has no catch, so a query on an unknown table throws to the caller.
 */
public int  _gettablelength(String _table) throws Exception{
_sqlcursor.setObject(_sqlstr.ExecQuery("SELECT * FROM "+_table));
return _sqlcursor.getRowCount();
}
/**
 * Order matters here: innerInitialize must create the SQL object and the arrays before they are
 * used below. If mpathoftummo._initialize has not run, the paths are still the empty strings set
 * by its _process_globals.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_sqlstr.Initialize(_mpathoftummo._pathofdic,"tummodic.db",Common.False);
// Slot 1 holds the stylesheet text and slot 2 the closing tags, in both arrays: _strhtml for
// keywords.html and _strhtml1 for today.html. Slot 0 is left as set by class_globals.
_strhtml[1] = Common.File.ReadString(_mpathoftummo._pathofstyle,"styles.css");
_strhtml[2] = "</body></html>";
_strhtml1[1] = _strhtml[1];
_strhtml1[2] = _strhtml[2];
return "";
}
public boolean  _searchword(String _word,String _mdic) throws Exception{
File.TextWriterWrapper _textwriter = null;
String _query = "";
int _i = 0;
String _word1 = "";
String _mean = "";
String _dic = "";
try {
_textwriter = new File.TextWriterWrapper();
// Runs a full-text MATCH on word1 and keeps only rows whose dic equals muniform._packlongname.
_query = "SELECT * FROM IndexSearch "+"WHERE word1 MATCH ? "+"AND dic = ?";
_sqlcursor.setObject(_sqlstr.ExecQuery2(_query, new String[]{_word,_muniform._packlongname}));
if (_sqlcursor.getRowCount()>0) { 
// OpenOutput with append False truncates keywords.html, so each search with results replaces the
// previous page. A search with no rows leaves the old file as it was.
_textwriter.Initialize(Common.File.OpenOutput(_mpathoftummo._pathofdic,"keywords.html",Common.False).getObject());
_textwriter.WriteLine(_strhtml[1]);
final int limit = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_sqlcursor.setPosition(_i);
_word1 = _sqlcursor.GetString("word1");
_mean = _sqlcursor.GetString("mean");
_dic = _sqlcursor.GetString("dic");
if ((_dic).equals(_muniform._packlongname)) { 
_mean = _mean.replace("</br>","<p></p>");
// Each matching row is written as a dictionary-name div, a headword div and then the meaning's
// HTML.
_textwriter.WriteLine("<div id='dict' class='dict'>"+_dic+"</div>");
_textwriter.WriteLine("<div id='words' class='words'>"+_word1+"</div>");
_textwriter.WriteLine(_mean);
 }
 }
_textwriter.WriteLine(_strhtml[2]);
_textwriter.Close();
return Common.True;
 }else {
return Common.False;
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
			// Releases the file handle when the failure came after keywords.html was opened.
			if (_textwriter.IsInitialized()) { 
			_textwriter.Close();
			 };
 }
return Common.False;
}
/**
 * Each matching row becomes an h1 headword, a bold transcription span and a paragraph of content,
 * between the stylesheet and the closing tags. Unlike _searchword, exceptions here go to the
 * caller.
 */
public boolean  _wordtoday(String _word) throws Exception{
File.TextWriterWrapper _textwriter = null;
int _i = 0;
String _headword = "";
String _transcription = "";
String _content = "";
_textwriter = new File.TextWriterWrapper();
// Set before the query, so _nameofdict is updated even when no rows match.
_nameofdict = _muniform._currentdicname;
// Matches with LIKE on the lowercased word, so a "%" or "_" typed by the user acts as a wildcard.
_sqlcursor.setObject(_sqlstr.ExecQuery2("SELECT * FROM tudien_pali WHERE pali_latin LIKE ?", new String[]{_word.toLowerCase()}));
if (_sqlcursor.getRowCount()>0) { 
_textwriter.Initialize(Common.File.OpenOutput(_mpathoftummo._pathofdic,"today.html",Common.False).getObject());
_textwriter.WriteLine(_strhtml1[1]);
final int limit = _sqlcursor.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_sqlcursor.setPosition(_i);
_headword = _sqlcursor.GetString("words");
_transcription = _sqlcursor.GetString("transcription");
_content = _sqlcursor.GetString("content");
_textwriter.WriteLine("<h1>"+_headword+"</h1>");
_textwriter.WriteLine("<author class='author'><span><span class='g2l419hsb' id='g2l419hsb_5' style='font-weight: bold; height: 16px;'>"+_transcription+"</span></span></author>");
// Only CRLF pairs become </br>; a lone LF in the content is written unchanged.
_textwriter.WriteLine("<p>"+_content.replace(Common.CRLF,"</br>")+"</p>");
 }
_textwriter.WriteLine(_strhtml1[2]);
_textwriter.Close();
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Stores the sender for the framework and then reports SubNotFound for every method name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
