/*
 * B4A runtime replacement (stubs/): the keywords object (B4A's "__c") with the constants and
 * keyword subs that the modules call.
 */
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Bit Bit = new Bit();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    private static final Random random = new Random();

    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK;
        public static final int White = android.graphics.Color.WHITE;
        public static final int Red = android.graphics.Color.RED;
        public static final int Blue = android.graphics.Color.BLUE;
        public static final int Magenta = android.graphics.Color.MAGENTA;
        public static final int Transparent = android.graphics.Color.TRANSPARENT;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return android.graphics.Color.argb(alpha, red, green, blue);
        }
    }

    public static class Bit {
        public static int And(int a, int b) {
            return a & b;
        }

        public static int UnsignedShiftRight(int value, int shift) {
            return value >>> shift;
        }
    }

    public static class Gravity {
        public static final int TOP = android.view.Gravity.TOP;
        public static final int BOTTOM = android.view.Gravity.BOTTOM;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Ceil(double value) {
        return Math.ceil(value);
    }

    /** A random whole number from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** A percentage of the width of the module's activity. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    /** Numbers in B4A's number form, anything else as text. */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored here, so a smart string such as $1.2{x} gets no number
        // formatting, whereas B4A applies that format.
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : BA.ObjectToString(value);
    }

    /** Starts an activity module, given as its class. */
    public static void StartActivity(BA ba, Object activity) {
        // Only a module class works here, whereas B4A's StartActivity also accepts the activity's
        // name as a string.
        ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
    }

    /**
     * Calls the sub "_<sub>" with one argument: on the instance of a class module, or statically
     * on a module given as its class.
     */
    public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) throws Exception {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals("_" + sub.toLowerCase(Locale.ROOT)) && m.getParameterTypes().length == 1)
                return m.invoke(component instanceof Class ? null : component, argument);
        }
        LogImpl("", "Sub " + sub + " not found in " + cls.getName(), 0);
        return "";
    }
}
