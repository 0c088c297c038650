/*
 * Scales every view, then centres pnlabout in the Width by Height area using the panel's size
 * after scaling.
 */
package com.dortalio.paliplus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_about{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The panel width is halved with integer division and the result is truncated, so Width 801 and
// panel width 301 give 400.5 - 150 = 250.5, a left of 250.
views.get("pnlabout").vw.setLeft((int)((0.5*Width) - (views.get("pnlabout").vw.getWidth() / 2)));
views.get("pnlabout").vw.setTop((int)((0.5*Height) - (views.get("pnlabout").vw.getHeight() / 2)));
}}
