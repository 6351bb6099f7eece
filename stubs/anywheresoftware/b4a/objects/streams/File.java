// Stand-in for the B4A runtime's File (streams library): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;

/** Files are named by a folder and a file name; the folder DirAssets reads the app's assets. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    /** The app's folder on the external storage. */
    public static String getDirDefaultExternal() {
        java.io.File f = BA.applicationContext.getExternalFilesDir(null);
        f.mkdirs();
        return f.toString();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                OpenInput(dir, fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            w.write(text);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0)
                out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Writes the map as a properties text file (key=value lines, keys and values as strings). */
    public static void WriteMap(String dir, String fileName, anywheresoftware.b4a.objects.collections.Map map) throws IOException {
        Properties p = new Properties();
        for (Object e : map.getObject().entrySet()) {
            java.util.Map.Entry<?, ?> en = (java.util.Map.Entry<?, ?>) e;
            p.setProperty(String.valueOf(en.getKey()), String.valueOf(en.getValue()));
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    /** Reads a map that WriteMap wrote; its keys and values are strings. */
    public static anywheresoftware.b4a.objects.collections.Map ReadMap(String dir, String fileName) throws IOException {
        Properties p = new Properties();
        try (InputStream in = OpenInput(dir, fileName)) {
            p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (String k : p.stringPropertyNames())
            m.Put(k, p.getProperty(k));
        return m;
    }
}
