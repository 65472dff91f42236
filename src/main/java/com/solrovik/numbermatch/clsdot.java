/*
 * Represents one numbered dot, drawing its number inside a circular ring on an ImageView. Its
 * state lives in number, marked, selected and invalid, and _initialize stores the view and number
 * and draws them in the normal colour from starter._optionsstore. _setnumber and _setselected
 * redraw through _draw in the normal or active colour. _setinvalid only records the flag, so it
 * takes effect on the next redraw, which then forces red.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsdot extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public ImageViewWrapper dotView = null;
    public int number = 0;
    public boolean marked = false;
    public boolean selected = false;
    public boolean invalid = false;
    public main mainModule = null;
    public starter starterModule = null;
    public options optionsModule = null;
    public stats statsModule = null;
    public highscores highscoresModule = null;
    /**
     * Builds the BA once per instance, loads the shared htSubs on first use, then runs
     * _class_globals to reset dotView and the flags.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.clsdot");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", com.solrovik.numbermatch.clsdot.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
dotView = new ImageViewWrapper();
number = 0;
marked = false;
selected = false;
invalid = false;
return "";
}
public ImageViewWrapper  _getdotview() throws Exception{
return dotView;
}
public boolean  _getmarked() throws Exception{
return marked;
}
public int  _getnumber() throws Exception{
return number;
}
public boolean  _getselected() throws Exception{
return selected;
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _digitview,int _num) throws Exception{
innerInitialize(_ba);
// Resets marked and invalid but leaves selected as _class_globals set it, then draws at once so
// the view shows the number immediately.
number = _num;
dotView = _digitview;
marked = __c.False;
invalid = __c.False;
_draw(_digitview,starter._optionsstore._getnormalcolor(),BA.NumberToString(_num));
return "";
}
// Draws the number centred inside a circular ring; invalid dots are drawn in red.
public String  _draw(anywheresoftware.b4a.objects.ImageViewWrapper _digitview,int _color,String _number) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fnt = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _circle = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _measurecanvas = null;
float _height = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper _dotviewx = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path1 = null;
// The font size of 40 matches the size used to measure the text height, which keeps the vertical
// centring below consistent.
_fnt = B4XViewWrapper.XUI.CreateDefaultBoldFont((float) (40));
_circle = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_measurecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Red replaces whatever colour was passed, including the active colour of a selected dot.
if (invalid) { 
_color = __c.Colors.Red;
 };
_measurecanvas.Initialize((android.view.View)(_digitview.getObject()));
_height = _measurecanvas.MeasureStringHeight(_number,__c.Typeface.DEFAULT_BOLD,(float) (40));
// A transparent background with an 8 dip corner radius replaces any earlier background on the
// view.
_circle.Initialize(__c.Colors.Transparent,__c.DipToCurrent((int) (8)));
_digitview.setBackground((android.graphics.drawable.Drawable)(_circle.getObject()));
_dotviewx = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Wraps the same Android view so a B4XCanvas can draw over its full area.
_dotviewx = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_dotviewx,(android.view.View)(_digitview.getObject())));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize(_dotviewx);
_path1 = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path1.InitializeOval(_cvs.getTargetRect());
// Clips to the oval inside the view's rectangle, so anything drawn outside the circle is cut off.
_cvs.ClipPath(_path1);
// Fills a white disc with a radius of half the width, then draws the coloured ring at the same
// radius with a 5 dip stroke.
_cvs.DrawCircle(_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getCenterY(),(float)(_cvs.getTargetRect().getWidth()/(double)2),__c.Colors.White,__c.True,(float) (__c.DipToCurrent((int) (5))));
_cvs.DrawCircle(_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getCenterY(),(float)(_cvs.getTargetRect().getWidth()/(double)2),_color,__c.False,(float) (__c.DipToCurrent((int) (5))));
// The text is centred horizontally, and its baseline is moved down by half the measured height;
// for example, centre Y 50 and height 30 give a baseline at 65.
_cvs.DrawText(ba,_number,_cvs.getTargetRect().getCenterX(),(float)(_cvs.getTargetRect().getCenterY()+_height/(double)2),_fnt,_color,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_cvs.RemoveClip();
_cvs.Invalidate();
// The bitmap is taken before Release frees the canvas, and the view is then invalidated to show
// it.
_digitview.setBitmap((android.graphics.Bitmap)(_cvs.CreateBitmap().getObject()));
_cvs.Release();
_digitview.Invalidate();
return "";
}
public String  _setinvalid(boolean _invalid) throws Exception{
// Does not redraw; call _setnumber or _setselected afterwards for the red colour to appear.
invalid = _invalid;
return "";
}
public String  _setnumber(int _num) throws Exception{
number = _num;
_draw(dotView,starter._optionsstore._getnormalcolor(),BA.NumberToString(number));
return "";
}
public String  _setselected(boolean _selected) throws Exception{
selected = _selected;
// Selected dots use the active colour and unselected dots the normal one, unless invalid overrides
// both with red.
if (_selected) { 
_draw(dotView,starter._optionsstore._getactivecolor(),BA.NumberToString(number));
 }else {
_draw(dotView,starter._optionsstore._getnormalcolor(),BA.NumberToString(number));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
