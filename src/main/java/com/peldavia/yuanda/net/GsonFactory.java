/*
 * Lazily builds one shared Gson with pretty printing, snake_case field names and a Date adapter;
 * JsonUtil uses it only in its two pretty methods, to re-serialize parsed trees.
 */
package com.peldavia.yuanda.net;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class GsonFactory {

    private static Gson gson;

    private GsonFactory() {

    }

    public static Gson getGson() {
        // Created on the first call; later calls return that same instance.
        if (null == gson) {
            gson =     new GsonBuilder ( )
                    .setPrettyPrinting( )
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapter( Date.class, new com.google.gson.internal.bind.DateTypeAdapter())
                    .create( );
        }
        return gson;
    }
}
