/*
 * Converts a JSON array into a Realm list of RealmString wrappers, one per element in order, so a
 * plain string array can be stored in Realm.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmListStringDeserializer implements JsonDeserializer<RealmList<RealmString>> {

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> realmStringList = new RealmList<>();
        JsonArray jsonArray = json.getAsJsonArray();
        for (JsonElement jsonElement : jsonArray){
            // Primitives are taken as text, so [1, "a"] gives "1" and "a"; an empty array gives an
            // empty list.
            realmStringList.add(new RealmString(jsonElement.getAsString()));
        }
        return realmStringList;
    }
}
