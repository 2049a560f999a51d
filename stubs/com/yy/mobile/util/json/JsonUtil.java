// Stand-in for the host app's JSON helper (Gson): objects to JSON text, short results wrapped.
package com.yy.mobile.util.json;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String wrapResult(String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    public static <T> java.util.List<T> parseList(String json, Class<T> type) {
        return GSON.fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, type).getType());
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return parseJson(json, type);
    }

    /** A handler's result (a bean or a boxed value) as JSON text. */
    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
