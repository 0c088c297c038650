/*
 * Makes panel1 fill the whole Width by Height area from the top-left corner. No other view is
 * touched, and no scaling is applied here.
 */
package com.dortalio.paliplus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout_wellcome{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft((int)((0)));
views.get("panel1").vw.setTop((int)((0)));
views.get("panel1").vw.setHeight((int)((1.0*Height)));
views.get("panel1").vw.setWidth((int)((1.0*Width)));
}}
