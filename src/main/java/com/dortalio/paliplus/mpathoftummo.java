/*
 * Builds the three install folder paths for the dictionary, its css and its images under the
 * internal cache directory. It keeps them in static fields that clsfindwords and minstall read.
 * _process_globals blanks them and _initialize fills them, so readers see empty strings until
 * _initialize has run.
 */
package com.dortalio.paliplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class mpathoftummo {
    private static mpathoftummo mostCurrent = new mpathoftummo();
public static String _pathofdic = "";
public static String _pathofstyle = "";
public static String _pathofimg = "";
public Common __c = null;
public com.dortalio.paliplus.main _main = null;
public com.dortalio.paliplus.minstall _minstall = null;
public com.dortalio.paliplus.act_install _act_install = null;
public com.dortalio.paliplus.muniform _muniform = null;
public com.dortalio.paliplus.act_about _act_about = null;
public com.dortalio.paliplus.ninepatch _ninepatch = null;
public com.dortalio.paliplus.starter _starter = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _initialize(BA _ba) throws Exception{
_pathofdic = _pathofdic1(_ba);
_pathofstyle = _pathofstyle1(_ba);
_pathofimg = _pathofimg1(_ba);
return "";
}
public static String  _pathofdic1(BA _ba) throws Exception{
String _path = "";
// Both branches give the same cache path, so the result does not depend on whether external
// storage is writable.
if (File.getExternalWritable()) { 
_path = File.getDirInternalCache()+"/tudienpali/dic";
 }else {
_path = File.getDirInternalCache()+"/tudienpali/dic";
 }
return _path;
}
/**
 * The img and css folders sit inside dic, so a cache directory <cache> gives
 * <cache>/tudienpali/dic/img here and <cache>/tudienpali/dic/css from _pathofstyle1.
 */
public static String  _pathofimg1(BA _ba) throws Exception{
String _path = "";
if (File.getExternalWritable()) { 
_path = File.getDirInternalCache()+"/tudienpali/dic/img";
 }else {
_path = File.getDirInternalCache()+"/tudienpali/dic/img";
 }
return _path;
}
public static String  _pathofstyle1(BA _ba) throws Exception{
String _path = "";
if (File.getExternalWritable()) { 
_path = File.getDirInternalCache()+"/tudienpali/dic/css";
 }else {
_path = File.getDirInternalCache()+"/tudienpali/dic/css";
 }
return _path;
}
public static String  _process_globals() throws Exception{
_pathofdic = "";
_pathofstyle = "";
_pathofimg = "";
return "";
}
}
