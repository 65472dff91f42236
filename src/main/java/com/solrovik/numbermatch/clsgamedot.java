/*
 * Represents one numbered dot on the game board: it keeps its row, column, number and selection
 * flags, and draws itself as a bitmap in its ImageView. _initialize must run first, because it
 * builds the BA context and stores the view that every later draw uses. Each setter records a flag
 * and, for most values, redraws the dot through _drawdot. The colour for each state is read from
 * starter._optionsstore at draw time, so changing the options affects the next redraw. One static
 * sub table is shared by all instances.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsgamedot extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled by reflection on the first instance only, then reused by every later instance, so the
     * method table is scanned once per class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guards against building a second BA if _initialize is called again on the same object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.clsgamedot");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which resets every field and creates a fresh view
        // wrapper.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clsgamedot.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _row = 0;
public int _column = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _view = null;
public int _value = 0;
public boolean _highlighted = false;
public boolean _marked = false;
public boolean _hinted = false;
public boolean _locked = false;
public boolean _active = false;
public boolean _selected = false;
public int _color = 0;
public int _defaultcolor = 0;
public int _selectedcolor = 0;
public com.solrovik.numbermatch.main _main = null;
public com.solrovik.numbermatch.starter _starter = null;
public com.solrovik.numbermatch.options _options = null;
public com.solrovik.numbermatch.stats _stats = null;
public com.solrovik.numbermatch.highscores _highscores = null;
public String  _class_globals() throws Exception{
_row = 0;
_column = 0;
_view = new anywheresoftware.b4a.objects.ImageViewWrapper();
_value = 0;
_highlighted = false;
_marked = false;
_hinted = false;
_locked = false;
_active = false;
_selected = false;
_color = 0;
_defaultcolor = 0;
_selectedcolor = 0;
return "";
}
public boolean  _getlocked() throws Exception{
return _locked;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public int  _getcolumn() throws Exception{
return _column;
}
public anywheresoftware.b4a.objects.ImageViewWrapper  _getview() throws Exception{
return _view;
}
public int  _getcolor() throws Exception{
return _color;
}
// Splits a colour into its parts; the alpha part is always set to 100.
public int[]  _splitargb(int _argb) throws Exception{
// Example: 0xFF3366CC gives {100, 51, 102, 204}. Masking before the unsigned shift keeps only the
// wanted byte, whatever the sign of the input.
int[] _colors = null;
_colors = new int[(int) (4)];
;
_colors[(int) (0)] = (int) (100);
_colors[(int) (1)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,(int) (0xff0000)),(int) (16));
_colors[(int) (2)] = __c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,(int) (0xff00)),(int) (8));
_colors[(int) (3)] = __c.Bit.And(_argb,(int) (0xff));
return _colors;
}
public boolean  _getmarked() throws Exception{
return _marked;
}
public boolean  _gethinted() throws Exception{
return _hinted;
}
public int  _getdefaultcolor() throws Exception{
return _defaultcolor;
}
public int  _getselectedcolor() throws Exception{
return _selectedcolor;
}
public int  _getrow() throws Exception{
return _row;
}
public boolean  _gethighlighted() throws Exception{
return _highlighted;
}
public int  _getvalue() throws Exception{
return _value;
}
public boolean  _getactive() throws Exception{
return _active;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _nrow,int _ncolumn,int _ndefaultcolor,int _nselectedcolor,anywheresoftware.b4a.objects.ImageViewWrapper _nview) throws Exception{
// Must come before the assignments below, since class_globals, run inside it, would otherwise
// reset row, column and view to their defaults.
innerInitialize(_ba);
_row = _nrow;
_column = _ncolumn;
_view = _nview;
_highlighted = __c.False;
_marked = __c.False;
_hinted = __c.False;
_locked = __c.False;
_selected = __c.False;
_defaultcolor = _ndefaultcolor;
_selectedcolor = _nselectedcolor;
return "";
}
public String  _reset(int _nvalue) throws Exception{
_highlighted = __c.False;
_marked = __c.False;
_hinted = __c.False;
_locked = __c.False;
_active = __c.False;
_selected = __c.False;
_value = _nvalue;
// A reset dot is drawn in the normal colour and re-enabled, whatever state it was in before.
_drawdot(_view,starter._optionsstore._getnormalcolor(),BA.NumberToString(_value));
_view.setEnabled(__c.True);
return "";
}
public String  _setlocked(boolean _nlocked) throws Exception{
_locked = _nlocked;
return "";
}
public String  _setselected(boolean _nselected) throws Exception{
_selected = _nselected;
// Passing false only clears the flag and leaves the current drawing in place. Passing true also
// marks the dot and drops its highlight.
if (_nselected) { 
_drawdot(_view,starter._optionsstore._getactivecolor(),BA.NumberToString(_value));
_highlighted = __c.False;
_marked = __c.True;
 };
return "";
}
public String  _setcolor(int _ncolor) throws Exception{
// The view is repainted before _color is stored, so _color does not change if the draw throws.
_drawdot(_view,_ncolor,BA.NumberToString(_value));
_color = _ncolor;
return "";
}
// Draws the dot as a filled circle with a coloured ring and the number centred in it.
public String  _drawdot(anywheresoftware.b4a.objects.ImageViewWrapper _tview,int _tcolor,String _tnumber) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _tf = null;
float _textheight = 0f;
int _filledcolor = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _measurecanvas = null;
int[] _colors = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _p = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tf = _xui.CreateDefaultBoldFont((float) (40));
_filledcolor = 0;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_measurecanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Black gets a white fill. Any other colour is split and rebuilt with alpha 100, which gives a
// translucent fill of the same hue. For 0xFF3366CC that is ARGB(100, 51, 102, 204).
if (_tcolor==__c.Colors.Black) { 
_filledcolor = __c.Colors.White;
 }else {
_colors = _splitargb(_tcolor);
_filledcolor = _xui.Color_ARGB(_colors[(int) (0)],_colors[(int) (1)],_colors[(int) (2)],_colors[(int) (3)]);
 };
_measurecanvas.Initialize((android.view.View)(_tview.getObject()));
// Measures the label in default bold at size 40, the same size as the B4X font used for drawing,
// so the height matches the drawn text.
_textheight = _measurecanvas.MeasureStringHeight(_tnumber,anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (40));
// A transparent background with 8 dip corners takes the place of any earlier background, so only
// the bitmap shows.
_cd.Initialize(__c.Colors.Transparent,__c.DipToCurrent((int) (8)));
_tview.setBackground(_cd.getObject());
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _tview.getObject()));
_p = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_p.InitializeOval(_c.getTargetRect());
// Clipping to the oval cuts off the outer half of the 5 dip ring, because that ring is stroked on
// the edge of the full radius.
_c.ClipPath(_p);
_c.DrawCircle(_c.getTargetRect().getCenterX(),_c.getTargetRect().getCenterY(),(float) (_c.getTargetRect().getWidth()/(double)2),_filledcolor,__c.True,__c.DipToCurrent((int) (5)));
_c.DrawCircle(_c.getTargetRect().getCenterX(),_c.getTargetRect().getCenterY(),(float) (_c.getTargetRect().getWidth()/(double)2),_tcolor,__c.False,__c.DipToCurrent((int) (5)));
// Placing the baseline half the text height below the centre puts the number in the vertical
// middle of the dot.
_c.DrawText(ba,_tnumber,_c.getTargetRect().getCenterX(),(float) (_c.getTargetRect().getCenterY()+_textheight/(double)2),_tf,_tcolor,(android.graphics.Paint.Align)(BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER")));
_c.RemoveClip();
_c.Invalidate();
// The bitmap has to be taken before Release frees the canvas.
_tview.setBitmap(_c.CreateBitmap().getObject());
_c.Release();
_tview.Invalidate();
_view.setVisible(__c.True);
return "";
}
public String  _setmarked(boolean _nmarked) throws Exception{
_marked = _nmarked;
// Unmarking does not redraw. Marking redraws in the marked colour and removes the highlight.
if (_nmarked) { 
_drawdot(_view,starter._optionsstore._getmarkedcolor(),BA.NumberToString(_value));
_highlighted = __c.False;
 };
return "";
}
public String  _sethinted(boolean _nhinted) throws Exception{
_hinted = _nhinted;
// With the show-hints option off, a hinted dot still looks like a normal dot, but _hinted is still
// stored.
if (_nhinted && starter._optionsstore._getshowhints()) { 
_drawdot(_view,starter._optionsstore._gethintcolor(),BA.NumberToString(_value));
 }else {
_drawdot(_view,starter._optionsstore._getnormalcolor(),BA.NumberToString(_value));
 };
return "";
}
public String  _sethighlighted(boolean _nhighlighted) throws Exception{
_highlighted = _nhighlighted;
if (_nhighlighted) { 
_drawdot(_view,starter._optionsstore._gethighlightcolor(),BA.NumberToString(_value));
 }else {
// Removing a highlight repaints in the hint colour, not the normal colour.
_drawdot(_view,starter._optionsstore._gethintcolor(),BA.NumberToString(_value));
 };
return "";
}
public String  _setvalue(int _nvalue) throws Exception{
_value = _nvalue;
_drawdot(_view,starter._optionsstore._getnormalcolor(),BA.NumberToString(_value));
return "";
}
public String  _setactive(boolean _nactive) throws Exception{
_active = _nactive;
// Like _setselected, this repaints in the active colour only when the flag is turned on.
if (_nactive) { 
_drawdot(_view,starter._optionsstore._getactivecolor(),BA.NumberToString(_value));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
