/*
 * Converts a JSON array of numbers into a Realm list of RealmLong wrappers, one per element in the
 * same order; for example, [3, 7] gives two wrappers holding 3 and 7.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmListLongDeserializer implements JsonDeserializer<RealmList<RealmLong>> {

    @Override
    public RealmList<RealmLong> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmLong> realmLongList = new RealmList<>();
        // Non-array input throws IllegalStateException; an empty array yields an empty list.
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray){
            realmLongList.add(new RealmLong(jsonElement.getAsLong()));
        }
        return realmLongList;
    }
}
