/*
 * Lays out a help screen as a top bar of scaled height above a content panel that fills the rest
 * of Height. Each size is read back from views set earlier, so the order matters. The bar comes
 * first. The back and menu images are then centred vertically in it, the title fits between them,
 * and the content panel and its scroll view come last.
 */
package com.dortalio.paliplus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout_help{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pnltop").vw.setWidth((int)((1.0*Width)));
views.get("pnltop").vw.setHeight((int)((55.0*Scale)));
views.get("pnltop").vw.setLeft((int)((0)));
views.get("pnltop").vw.setTop((int)((0)));
views.get("imgback").vw.setLeft((int)((5.0*Scale)));
views.get("imgback").vw.setWidth((int)((55.0*Scale)));
views.get("imgback").vw.setHeight((int)((40.0*Scale)));
// The image is centred vertically in the bar: with Scale 2 the bar is 110 high and the image 80,
// so top is (110 - 80) / 2 = 15.
views.get("imgback").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("imgback").vw.getHeight()))/2.0)));
views.get("imgmenu").vw.setWidth((int)((35.0*Scale)));
views.get("imgmenu").vw.setHeight((int)((40.0*Scale)));
views.get("imgmenu").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("imgmenu").vw.getHeight()))/2.0)));
views.get("imgmenu").vw.setLeft((int)(((1.0*Width-views.get("imgmenu").vw.getWidth())-(10.0*Scale))));
views.get("lbltittle").vw.setHeight((int)((45.0*Scale)));
views.get("lbltittle").vw.setLeft((int)(((views.get("imgback").vw.getWidth())+(5.0*Scale))));
// The title takes the width the two images leave, less a 15 margin: Width 720 and Scale 2 give 720
// - 70 - 110 - 30 = 510.
views.get("lbltittle").vw.setWidth((int)((((views.get("pnltop").vw.getWidth()-views.get("imgmenu").vw.getWidth())-views.get("imgback").vw.getWidth())-(15.0*Scale))));
views.get("lbltittle").vw.setTop((int)((((views.get("pnltop").vw.getHeight()-views.get("lbltittle").vw.getHeight()))/2.0)));
views.get("pnlcontent").vw.setWidth((int)((1.0*Width)));
views.get("pnlcontent").vw.setHeight((int)((1.0*Height-views.get("pnltop").vw.getHeight())));
views.get("pnlcontent").vw.setLeft((int)((0)));
views.get("pnlcontent").vw.setTop((int)((views.get("pnltop").vw.getHeight())));
views.get("scrollcontent").vw.setWidth((int)((views.get("pnlcontent").vw.getWidth())));
// The height is a fixed scaled value, not derived from Height, so it can differ from the height of
// pnlcontent.
views.get("scrollcontent").vw.setHeight((int)((500.0*Scale)));
views.get("scrollcontent").vw.setLeft((int)((0)));
views.get("scrollcontent").vw.setTop((int)((0)));
}}
