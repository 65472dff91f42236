/*
 * Scales every designer control with scaleAll; no view gets its own size or position afterwards.
 */
package com.solrovik.numbermatch.designerscripts;

public class LS_stats{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues scale,
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerControls, int maxX, int maxY, float scaleFactor) throws Exception{
// Only the second rate, 1.0, is in effect for scaleAll.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(1.0);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerControls);
}
}
