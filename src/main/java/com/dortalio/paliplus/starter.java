/*
 * Keeps no process state; _process_globals only returns an empty string.
 */
package com.dortalio.paliplus;

/**
 * Static code module. main.initializeProcessGlobals calls its _process_globals.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
