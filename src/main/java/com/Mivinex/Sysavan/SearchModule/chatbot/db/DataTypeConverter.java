/*
 * Room type converters that store a list of ChatMultiDataModelDetails as one JSON string column
 * and read it back with Gson.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DataTypeConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static List<ChatMultiDataModelDetails> stringToList(String data) {
        // A null column value reads back as an empty immutable list rather than null, so callers
        // can iterate it but not add to it.
        if(data == null) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<ChatMultiDataModelDetails>>(){}.getType();
            return gson.fromJson(data, listType);
        }
    }

    @TypeConverter
    public static String ListToString(List<ChatMultiDataModelDetails> someObjects) {
        return gson.toJson(someObjects);
    }
}
