/*
 * Sets up the dictionary files under the internal cache directory: it creates a folder tree,
 * copies the bundled assets into it and unzips the two dictionary archives. _copydatatosd runs
 * this behind a progress dialog and calls _installfile. _installfile first sets mpathoftummo's
 * paths and then copies only when external storage reports writable. _checkfolder tells callers
 * whether the tudienpali folder exists. _process_globals must create _myzip before _installfile
 * unzips.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.AB.ABZipUnzip.ABZipUnzip;

public class minstall {
    /**
     * Single instance through which the static methods reach the muniform and mpathoftummo fields.
     */
    private static minstall mostCurrent = new minstall();
public Common __c = null;
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.mpathoftummo _mpathoftummo = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;
public static ABZipUnzip  _myzip = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _checkfolder(BA _ba) throws Exception{
// Returns True only when external storage is readable and the tudienpali folder exists in the
// internal cache; if either check fails it returns False.
if (File.getExternalReadable() && File.IsDirectory(File.getDirInternalCache(),"tudienpali")) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * _copysansan is False while copying and True only after _installfile has copied the data, which
 * it does only when external storage is writable. An exception in between leaves it False.
 */
public static String  _copydatatosd(BA _ba) throws Exception{
mostCurrent._muniform._copysansan = Common.False;
if (File.getExternalWritable()) { 
Common.ProgressDialogShow(_ba,BA.ObjectToCharSequence("Please wait while Tummo copy file..."));
// Creates the folders parent first, one level per call: tudienpali, then dic, then css and img
// inside dic. These match the paths that mpathoftummo builds.
File.MakeDir(File.getDirInternalCache(),"tudienpali");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic/css");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic/img");
_installfile(_ba);
Common.ProgressDialogHide();
mostCurrent._muniform._copysansan = Common.True;
 }else {
// When storage is not writable, the folders are still created, but _installfile copies nothing and
// _copysansan stays False.
Common.ProgressDialogShow(_ba,BA.ObjectToCharSequence("Please wait while Tummo copy file..."));
File.MakeDir(File.getDirInternalCache(),"tudienpali");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic/css");
File.MakeDir(File.getDirInternalCache(),"tudienpali/dic/img");
_installfile(_ba);
Common.ProgressDialogHide();
 }
return "";
}
public static String  _installfile(BA _ba) throws Exception{
// Sets the paths here, so the copies below have targets even if nothing initialized mpathoftummo
// earlier.
mostCurrent._mpathoftummo._initialize(_ba);
if (File.getExternalWritable()) { 
// The asset named 104.txt.txt is saved under the name 104.txt.
File.Copy(File.getDirAssets(),"104.txt.txt",mostCurrent._mpathoftummo._pathofdic,"104.txt");
File.Copy(File.getDirAssets(),"keywords.html",mostCurrent._mpathoftummo._pathofdic,"keywords.html");
File.Copy(File.getDirAssets(),"tummodic.zip",mostCurrent._mpathoftummo._pathofdic,"tummodic.zip");
File.Copy(File.getDirAssets(),"Files.zip",mostCurrent._mpathoftummo._pathofdic,"Files.zip");
File.Copy(File.getDirAssets(),"styles.css",mostCurrent._mpathoftummo._pathofstyle,"styles.css");
File.Copy(File.getDirAssets(),"about.css",mostCurrent._mpathoftummo._pathofstyle,"about.css");
File.Copy(File.getDirAssets(),"about.html",mostCurrent._mpathoftummo._pathofdic,"about.html");
File.Copy(File.getDirAssets(),"bullet_ul.png",mostCurrent._mpathoftummo._pathofimg,"bullet_ul.png");
File.Copy(File.getDirAssets(),"bullet_ol.png",mostCurrent._mpathoftummo._pathofimg,"bullet_ol.png");
File.Copy(File.getDirAssets(),"bullet_li.png",mostCurrent._mpathoftummo._pathofimg,"bullet_li.png");
File.Copy(File.getDirAssets(),"dic_name.png",mostCurrent._mpathoftummo._pathofimg,"dic_name.png");
// Unpack the dictionary archives into the dictionary folder
_myzip.ABUnzip(mostCurrent._mpathoftummo._pathofdic+"/tummodic.zip",mostCurrent._mpathoftummo._pathofdic);
// Both archives are read from _pathofdic, so the File.Copy calls above must run before these
// unzips.
_myzip.ABUnzip(mostCurrent._mpathoftummo._pathofdic+"/Files.zip",mostCurrent._mpathoftummo._pathofdic);
 }
return "";
}
public static String  _process_globals() throws Exception{
_myzip = new ABZipUnzip();
return "";
}
}
