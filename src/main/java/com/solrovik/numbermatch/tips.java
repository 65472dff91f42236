/*
 * Shows a dimmed full-screen overlay with a centered Got It button and optional text above and
 * below it, and removes the overlay when the button is clicked. _initialize first runs
 * innerInitialize, whose class_globals call creates the wrappers that _initialize then configures.
 * It places the button, measures each non-empty label with _measurelabel and positions it against
 * the button. The overlay is attached to the given layout last.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tips
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {
    /**
     * Shared by all instances: the sub table is loaded by reflection on the first initialization
     * and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.tips");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which creates fresh wrappers before _initialize
        // configures them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.solrovik.numbermatch.tips.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gotitbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _toplabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _bottomlabel = null;
public com.solrovik.numbermatch.main _mainmodule = null;
public com.solrovik.numbermatch.starter _startermodule = null;
public com.solrovik.numbermatch.options _optionspage = null;
public com.solrovik.numbermatch.stats _statspage = null;
public com.solrovik.numbermatch.highscores _highscorespage = null;
/**
 * Creates the four wrappers uninitialized; a label stays uninitialized when its text is empty.
 */
public String  _class_globals() throws Exception{
_gotitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_toplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_bottomlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Both texts must be non-null, because equals is called on them. The button is added first because
 * the label tops are computed from it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _layoutpanel,String _overlay_top_text,String _overlay_bottom_text) throws Exception{
innerInitialize(_ba);
_overlaypanel.Initialize(ba,"mPanel");
// Alpha 188 of 255 gives a black backdrop through which the layout stays partly visible.
_overlaypanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (188),(int) (0),(int) (0),(int) (0)));
_gotitbutton.Initialize(ba,"mButton");
_gotitbutton.setText(BA.ObjectToCharSequence("Got It"));
_gotitbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_gotitbutton.setTextSize((float) (24));
_gotitbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (93),(int) (93),(int) (93)));
// The 150 by 60 dip button is centered by subtracting half its size, 75 and 30 dip, from the
// screen midpoints.
_overlaypanel.AddView((android.view.View)(_gotitbutton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
if ((_overlay_top_text).equals("") == false) { 
_toplabel.Initialize(ba,"");
_toplabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_toplabel.setTextSize((float) (24));
_toplabel.setText(BA.ObjectToCharSequence(_overlay_top_text));
int[] _textsize = _measurelabel(_toplabel,_layoutpanel);
// placed above the button
_overlaypanel.AddView((android.view.View)(_toplabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_gotitbutton.getTop()-(_textsize[(int) (1)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))),_textsize[(int) (0)],_textsize[(int) (1)]);
// Bottom gravity keeps the text on the edge nearest the button, which is 40 dip below.
_toplabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
 };
if ((_overlay_bottom_text).equals("") == false) { 
_bottomlabel.Initialize(ba,"");
_bottomlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bottomlabel.setTextSize((float) (24));
_bottomlabel.setText(BA.ObjectToCharSequence(_overlay_bottom_text));
int[] _textsize = _measurelabel(_bottomlabel,_layoutpanel);
// placed below the button
_overlaypanel.AddView((android.view.View)(_bottomlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_gotitbutton.getTop()+_gotitbutton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_textsize[(int) (0)],_textsize[(int) (1)]);
_bottomlabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
 };
// Added last, so it already holds its children; it spans 100% of width and height.
_layoutpanel.AddView((android.view.View)(_overlaypanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
return "";
}
/**
 * Returns {width, height} in pixels: the screen width minus 20 dip, and 35 dip for each estimated
 * line plus one spare line.
 */
public int[]  _measurelabel(anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
double _max_lines = 0;
int _the_at = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(_act.getObject()));
// wrapped lines at the available width, plus one for each explicit line break
_max_lines = anywheresoftware.b4a.keywords.Common.Ceil(_cvs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize())/(double)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// For example, text 1500 px wide with 1060 px available gives ceil(1.41) = 2 lines; one line break
// makes 3, so the height is 4 times 35 dip.
_the_at = _lbl.getText().indexOf("\n",(int) (0));
while (_the_at!=-1) {
_the_at = _lbl.getText().indexOf("\n",(int) (_the_at+1));
_max_lines = _max_lines+1;
 }
;
// returns {width, height}
return new int[]{(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) ((_max_lines+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)))};
}
/**
 * Handles the mButton click event by detaching the overlay, with its children, from the layout.
 */
public String  _mbutton_click() throws Exception{
_overlaypanel.RemoveView();
return "";
}
/**
 * Handles the mPanel click event and takes no action.
 */
public String  _mpanel_click() throws Exception{
return "";
}
}
