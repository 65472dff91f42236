/*
 * Scales every designer control with scaleAll and does nothing else.
 */
package com.solrovik.numbermatch.designerscripts;

public class LS_username{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues scale,
    java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerControls, int maxX, int maxY, float scaleFactor) throws Exception{
// Only 0.3 is set here, so scaleAll runs with that rate rather than with 1.0.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);

anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerControls);
}
}
