/*
 * B4A runtime replacement (stubs/): the File keyword. Real files under the app's directories,
 * maps kept in java.util.Properties format, and text read and written as UTF-8.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirRootExternal() {
        java.io.File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean Exists(String dir, String name) {
        return new java.io.File(dir, name).exists();
    }

    public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
        Files.copy(new java.io.File(dir1, name1).toPath(), new java.io.File(dir2, name2).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Puts every entry of the Properties file into the map (initializing it if needed) and returns it. */
    @SuppressWarnings("unchecked")
    public static Map ReadMap2(String dir, String name, Map map) throws IOException {
        Properties props = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8)) {
            props.load(reader);
        }
        if (!map.IsInitialized())
            map.Initialize();
        for (String key : props.stringPropertyNames())
            map.getObject().put(key, props.getProperty(key));
        return map;
    }

    /** Writes every entry, key and value as text, in Properties format. */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties props = new Properties();
        for (Object o : map.getObject().entrySet()) {
            java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) o;
            props.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, name)), StandardCharsets.UTF_8)) {
            props.store(writer, null);
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(new FileInputStream(new java.io.File(dir, name)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return out;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end of the stream. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
