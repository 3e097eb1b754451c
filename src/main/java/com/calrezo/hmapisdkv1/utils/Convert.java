/*
 * Serialises and parses JSON through one shared Gson instance, which Gson allows to be used from
 * many threads at once.
 */
package com.calrezo.hmapisdkv1.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/** JSON to and from the SDK's beans, with one Gson. */
public class Convert {
    /**
     * Default settings: output is compact and fields holding null are left out.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    /** The compact JSON of a bean or map, as the models strip it out of their own JSON. */
    public static String getJSONStr(Object src) {
        // Gives the same output as toJson, with null fields omitted.
        return GSON.toJson(src);
    }
}
