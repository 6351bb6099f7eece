// Stand-in for the B4A runtime's JSONParser (over org.json): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Parses JSON text. Objects become java.util.Map (key order kept), arrays java.util.List, JSON null
 * becomes null; numbers and booleans stay as org.json reads them (Integer, Long, Double, Boolean).
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    /** The next value, which must be an object. */
    public Map NextObject() throws JSONException {
        Object o = tokener.nextValue();
        if (!(o instanceof JSONObject))
            throw new JSONException("JSON object expected");
        Map m = new Map();
        m.setObject(toMap((JSONObject) o));
        return m;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject jo) throws JSONException {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
        Iterator<String> keys = jo.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            m.put(k, convert(jo.get(k)));
        }
        return m;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject)
            return toMap((JSONObject) o);
        if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            ArrayList<Object> l = new ArrayList<>(a.length());
            for (int i = 0; i < a.length(); i++)
                l.add(convert(a.get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
