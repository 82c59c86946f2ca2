/*
 * Builds error details from a JSON object by letting a plain Gson fill the ordinary fields, then
 * collecting every top-level array value into errorsMap under its key.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates instance of {@link ErrorResponse.Details} class from json response.
 * Populates field {@link ErrorResponse.Details#errorsMap} with errors which
 * are located in response like <b>"some_key": [errors value]</b>, where errors value is
 * an array of errors.
 */
public class ErrorDetailsDeserializer implements JsonDeserializer<ErrorResponse.Details> {

    @Override
    public ErrorResponse.Details deserialize(JsonElement json, Type typeOfT,
                                             JsonDeserializationContext context) throws JsonParseException {

        // A new Gson avoids re-entering this deserializer.
        Gson gson = new Gson();
        ErrorResponse.Details details = gson.fromJson(json, typeOfT);

        // Only arrays count: {"email": ["is invalid"], "code": 3} puts just "email" -> ["is
        // invalid"] into the map; non-array values are skipped.
        Set<Map.Entry<String, JsonElement>> keyValueElemList = json.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> keyValueElem : keyValueElemList) {
            String key = keyValueElem.getKey();
            JsonElement valueElem = keyValueElem.getValue();
            if (valueElem.isJsonArray()) {
                Type listOfErrors = new TypeToken<List<String>>() {
                }.getType();
                // Numeric array items are read as their text.
                List<String> errors = gson.fromJson(valueElem.getAsJsonArray(), listOfErrors);
                // Created lazily, so errorsMap stays null when the response holds no array
                // entries; readers must check for null.
                if (details.errorsMap == null) {
                    details.errorsMap = new HashMap<>();
                }
                details.errorsMap.put(key, errors);
            }
        }

        return details;
    }


}
