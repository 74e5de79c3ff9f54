/*
 * isJsonObject tests text by trying to parse it and returns false on any JSONException. The opt
 * helpers let MultiAdLoader.parseConfig read a missing key, or a whole missing entry, as defaults.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils {
    static boolean isJsonObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    // a null entry gives the default
    static String optString(JSONObject json, String key, String defaultValue) {
        return json == null ? defaultValue : json.optString(key, defaultValue);
    }

    static int optInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }
}
