/*
 * Wraps the Crashlytics crash reporter through JavaObject reflection calls. _initialize creates
 * one Crashlytics kit, builds a Fabric object from the given context with that kit and starts it.
 * _logmessage and _setcustomstring then forward text and key-value pairs to that same instance, so
 * they depend on _initialize having run first.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Created empty by _class_globals and bound to a new Crashlytics object in _initialize; until
     * then it wraps no object.
     */
    public JavaObject _crashlyticsinstance = null;
    public main _main = null;
    public starter _starter = null;
    public options _options = null;
    public stats _stats = null;
    public highscores _highscores = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.solrovik.numbermatch.crashlytics");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the defaults sub is run by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _crashlyticsinstance = new JavaObject();
        return "";
    }

    public String _logmessage(String _msg) throws Exception {
        // Adds the message to the log that Crashlytics sends with crash reports.
        _crashlyticsinstance.RunMethod("log", new Object[]{_msg});
        return "";
    }

    // Creates the Crashlytics kit and starts Fabric with it.
    public String _initialize(BA _ba, JavaObject _context) throws Exception {
        innerInitialize(_ba);
        JavaObject _builder = new JavaObject();
        _crashlyticsinstance.InitializeNewInstance("com.crashlytics.android.Crashlytics", (Object[]) Common.Null);
        JavaObject _kitsarray = new JavaObject();
        // The builder takes an array of Kit, so the single Crashlytics instance is wrapped in a
        // one-element array of that type.
        _kitsarray.InitializeArray("io.fabric.sdk.android.Kit", new Object[]{_crashlyticsinstance.getObject()});
        // Builds Fabric from the context with the Crashlytics kit, then starts it through the
        // static Fabric.with call; log and setString calls go to the same instance passed in here.
        JavaObject _fabric = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _builder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder", new Object[]{_context.getObject()})
                .RunMethodJO("kits", new Object[]{_kitsarray.getObject()}).RunMethod("build", (Object[]) Common.Null));
        new JavaObject().InitializeStatic("io.fabric.sdk.android.Fabric")
                .RunMethod("with", new Object[]{_fabric.getObject()});
        return "";
    }

    public String _setcustomstring(String _key, String _value) throws Exception {
        // Attaches a string key and value to the same Crashlytics instance for later crash
        // reports.
        _crashlyticsinstance.RunMethod("setString", new Object[]{_key, _value});
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports that no sub is handled here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
