/*
 * Stretches webview1 over the whole Width by Height area, anchored at the top-left corner, and
 * sets no other view.
 */
package com.dortalio.paliplus.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout_about{
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("webview1").vw.setTop((int)((0)));
views.get("webview1").vw.setLeft((int)((0)));
views.get("webview1").vw.setWidth((int)((1.0*Width)));
views.get("webview1").vw.setHeight((int)((1.0*Height)));
}}
