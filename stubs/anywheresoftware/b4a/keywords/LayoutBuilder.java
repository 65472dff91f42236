/*
 * B4A runtime replacement (stubs/): loads a layout. A layout is the text asset "<name>.bal", one
 * view a line ("name,type,parent,left,top,width,height,text", sizes in dip, '#' lines skipped);
 * each view is created, added, bound to the module's "_<name>" field, and then the layout's
 * designer script LS_<name> is run, which may call setScaleRate/scaleAll.
 */
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    /** The size of the parent of the layout being loaded, for scaleAll. */
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every control by 1 + rate * (how much bigger the screen is than 320x430 dip). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> controls) {
        double delta = (layoutWidth + layoutHeight) / ((320 + 430) * (double) Common.Density) - 1;
        double factor = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor c : controls.values()) {
            ViewWrapper<?> vw = c.vw;
            vw.setLeft((int) (vw.getLeft() * factor));
            vw.setTop((int) (vw.getTop() * factor));
            vw.setWidth((int) (vw.getWidth() * factor));
            vw.setHeight((int) (vw.getHeight() * factor));
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        LinkedHashMap<String, ViewWrapperAndAnchor> designerControls = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        Class<?> module = Class.forName(ba.className);
        // Reads the layout as comma-separated text lines, whereas B4A's designer saves .bal files
        // in a binary form that this code would not read.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(name + ".bal"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.split(",", 8);
                if (f.length < 7)
                    throw new IllegalArgumentException("Bad line in " + name + ".bal: " + line);
                String viewName = f[0].trim();
                String key = viewName.toLowerCase(Locale.ROOT);
                Class<?> wrapperClass = Class.forName("anywheresoftware.b4a.objects." + f[1].trim() + "Wrapper");
                ViewWrapper<?> vw = (ViewWrapper<?>) wrapperClass.getDeclaredConstructor().newInstance();
                vw.Initialize(ba, viewName);
                if (f.length > 7 && !f[7].isEmpty() && vw instanceof TextViewWrapper)
                    ((TextViewWrapper<?>) vw).setText(f[7]);
                ViewGroup target = parent;
                String parentName = f[2].trim().toLowerCase(Locale.ROOT);
                if (!parentName.isEmpty()) {
                    ViewWrapperAndAnchor p = designerControls.get(parentName);
                    if (p == null || !(p.vw instanceof PanelWrapper))
                        throw new IllegalArgumentException("No panel " + f[2] + " before " + viewName + " in " + name + ".bal");
                    target = (ViewGroup) p.vw.getObject();
                }
                target.addView((View) vw.getObject(), new BALayout.LayoutParams(dip(f[3]), dip(f[4]), dip(f[5]), dip(f[6])));
                bind(module, ba, key, vw);
                designerControls.put(key, new ViewWrapperAndAnchor(vw));
            }
        }
        int maxX = parent.getWidth(), maxY = parent.getHeight();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        if (maxX == 0 && lp instanceof BALayout.LayoutParams && lp.width > 0 && lp.height > 0) {
            maxX = lp.width;
            maxY = lp.height;
        }
        if (maxX == 0 || maxY == 0) {
            // Not laid out yet and no size known: the screen is the best guess.
            DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
            maxX = maxX == 0 ? dm.widthPixels : maxX;
            maxY = maxY == 0 ? dm.heightPixels : maxY;
        }
        layoutWidth = maxX;
        layoutHeight = maxY;
        LayoutValues values = new LayoutValues();
        values.Scale = Common.Density;
        values.Width = maxX;
        values.Height = maxY;
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(Locale.ROOT));
        } catch (ClassNotFoundException e) {
            return;
        }
        Method general = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                int.class, int.class, float.class);
        try {
            general.invoke(null, ba, parent, values, new HashMap<Object, Object>(), designerControls, maxX, maxY, Common.Density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }

    private static int dip(String value) {
        return (int) (Double.parseDouble(value.trim()) * Common.Density);
    }

    /** Sets the module's field "_<name>" to the view, converted to the field's wrapper type if needed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Class<?> module, BA ba, String key, ViewWrapper<?> vw) throws Exception {
        Field field;
        try {
            field = module.getField("_" + key);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object value = vw;
        if (!field.getType().isAssignableFrom(vw.getClass())) {
            if (!AbsObjectWrapper.class.isAssignableFrom(field.getType()))
                return;
            value = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance(), vw.getObject());
        }
        if (Modifier.isStatic(field.getModifiers()))
            field.set(null, value);
        else if (ba.getTarget() != null)
            field.set(ba.getTarget(), value);
    }
}
