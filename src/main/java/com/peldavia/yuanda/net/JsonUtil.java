/*
 * Static JSON helpers: the parse and serialize methods share one plain Gson with default field
 * naming, while the two pretty methods parse text into a tree and write it out again with the
 * pretty-printing Gson from GsonFactory.
 */
package com.peldavia.yuanda.net;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonIOException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonUtil {

    private static Gson getGson() {
        return GsonHolder.gson;
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * Maps JSON keys onto fields by their declared names, since this Gson has no naming policy,
     * unlike GsonFactory's snake_case one.
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) throws JsonIOException,
            JsonSyntaxException {
        return getGson().fromJson(json, clazz);
    }

    public static <T> T fromJsonType(String json, Type type)
    {
        return getGson().fromJson(json, type);
    }

    public static <T> T fromJsonReader(JsonReader reader,
                                            Type type) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader, type);
    }

    public static <T> T fromJsonStream(Reader json,
                                            final Class<T> clazz) throws JsonSyntaxException,
            JsonIOException {
        return getGson().fromJson(json, clazz);
    }

    public static <T> T fromJsonStreamType(Reader json,
                                           final Type type) throws JsonIOException,
            JsonSyntaxException {
        return getGson().fromJson(json, type);
    }

    public static String toJsonType(Object object, Type type) {
        return getGson().toJson(object, type);
    }

    /**
     * On a parse failure the input comes back unchanged rather than as an error.
     */
    public static String prettyJson(String unformatJson) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement tree = parser.parse(unformatJson);
            return GsonFactory.getGson().toJson(tree);
        } catch (Exception e) {
            return unformatJson;
        }
    }

    /**
     * On failure this returns the exception message rather than JSON, unlike prettyJson.
     */
    public static String toPrettyJson(Object obj) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement tree = parser.parse(JsonUtil.toJson(obj));
            return GsonFactory.getGson().toJson(tree);
        } catch (Exception e) {
            return e.getMessage();
        }

    }

    /**
     * Holder class: the Gson is created when getGson first touches this class, and the JVM's class
     * initialization makes that happen once.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
