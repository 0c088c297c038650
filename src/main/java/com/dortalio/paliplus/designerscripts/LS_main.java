/*
 * Lays out the main screen: a top bar of scaled height holds a keyboard image on the left, a menu
 * image on the right and a search panel centred between them. Below the bar sits a content panel
 * that a web view fills. Each size is read back from views set earlier, so moving a line can make
 * it read a width or height not yet assigned. A key missing from views makes get return null, and
 * the following .vw then throws.
 */
package com.dortalio.paliplus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnltop").vw.setWidth((int)((1.0*Width)));
views.get("pnltop").vw.setHeight((int)((55.0*Scale)));
views.get("pnltop").vw.setLeft((int)((0)));
views.get("pnltop").vw.setTop((int)((0)));
views.get("imgkeyboard").vw.setWidth((int)((45.0*Scale)));
views.get("imgkeyboard").vw.setHeight((int)((45.0*Scale)));
views.get("imgkeyboard").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("imgkeyboard").vw.getHeight()))/2.0)));
views.get("imgkeyboard").vw.setLeft((int)((2.0*Scale)));
// The menu width is set here, before its height and position, because the search panel width two
// lines below subtracts it.
views.get("imgmenu").vw.setWidth((int)((45.0*Scale)));
views.get("pnlsearch").vw.setHeight((int)((45.0*Scale)));
// With Width 720 and Scale 2, the width is 720 - (90 + 90) - 20 = 520, and the next line places
// its left at (720 - 520) / 2 = 100.
views.get("pnlsearch").vw.setWidth((int)((((views.get("pnltop").vw.getWidth()-(views.get("imgkeyboard").vw.getWidth()+views.get("imgmenu").vw.getWidth()))-(10.0*Scale)))));
views.get("pnlsearch").vw.setLeft((int)((((views.get("pnltop").vw.getWidth()-views.get("pnlsearch").vw.getWidth()))/2.0)));
views.get("pnlsearch").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("pnlsearch").vw.getHeight()))/2.0)));
views.get("imgmenu").vw.setHeight((int)((45.0*Scale)));
views.get("imgmenu").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("imgmenu").vw.getHeight()))/2.0)));
// The menu is right-aligned with a scaled margin of 5: 720 - 90 - 10 = 620 in the same example.
views.get("imgmenu").vw.setLeft((int)(((1.0*Width-views.get("imgmenu").vw.getWidth())-(5.0*Scale))));
views.get("imgsearchl").vw.setLeft((int)((0)));
views.get("imgsearchl").vw.setTop((int)((0)));
views.get("imgsearchl").vw.setWidth((int)((40.0*Scale)));
// Both side images take the full height of pnlsearch, which must already be set at this point.
views.get("imgsearchl").vw.setHeight((int)((views.get("pnlsearch").vw.getHeight())));
views.get("imgsearchr").vw.setTop((int)((0)));
views.get("imgsearchr").vw.setWidth((int)((40.0*Scale)));
views.get("imgsearchr").vw.setHeight((int)((views.get("pnlsearch").vw.getHeight())));
// The image sits flush with the right end of pnlsearch's width: 520 - 80 = 440 in the example.
views.get("imgsearchr").vw.setLeft((int)(((views.get("pnlsearch").vw.getWidth())-(views.get("imgsearchr").vw.getWidth()))));
views.get("pnlcontent").vw.setWidth((int)((1.0*Width)));
// The content panel takes the height left under the bar: Height 1280 with a 110 bar gives 1170.
views.get("pnlcontent").vw.setHeight((int)((1.0*Height-views.get("pnltop").vw.getHeight())));
views.get("pnlcontent").vw.setLeft((int)((0)));
views.get("pnlcontent").vw.setHeight((int)((1.0*Height-views.get("pnltop").vw.getHeight())));
views.get("pnlcontent").vw.setTop((int)((views.get("pnltop").vw.getHeight())));
// The web view copies the size just given to pnlcontent and starts at its origin.
views.get("webcontent").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
views.get("webcontent").vw.setHeight((int)((views.get("pnlcontent").vw.getHeight())));
views.get("webcontent").vw.setLeft((int)((0)));
views.get("webcontent").vw.setTop((int)((0)));
}}
