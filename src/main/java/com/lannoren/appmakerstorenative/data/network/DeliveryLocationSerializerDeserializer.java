/*
 * Converts a delivery location to and from JSON, writing custom fields as an object keyed by field
 * id but reading them back from an array. Both directions first run a plain Gson over the whole
 * object and then replace only the custom_fields part.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Serializes delivery location {@link com.lannoren.appmakerstorenative.data.entity.DeliveryLocation}
 * according custom fields
 */
public class DeliveryLocationSerializerDeserializer implements JsonSerializer<DeliveryLocation>,
        JsonDeserializer<DeliveryLocation> {

    private static final String CUSTOM_FIELDS = "custom_fields";

    @Override
    public JsonElement serialize(DeliveryLocation deliveryLocation, Type type, JsonSerializationContext jsonSerializationContext) {

        // A fresh Gson has no adapters registered, so this call does not recurse back into this
        // serializer; it also ignores any exclusion settings of the application's Gson.
        Gson gson = new Gson();
        JsonObject deliveryLocationJsonObj = gson.toJsonTree(deliveryLocation, type).getAsJsonObject();

        List<DeliveryCustomField> customFields = deliveryLocation.getCustomFields();
        // With a null list, whatever the plain Gson produced for custom_fields is left in place.
        if (customFields != null) {
            JsonObject customFieldsObj = new JsonObject();
            for (DeliveryCustomField customField : customFields) {
                // Each field becomes one entry: a field with id 5 and value "red" gives
                // "custom_fields": {"5": "red"}; a repeated id keeps only the last value.
                JsonPrimitive jsonPrimitive = new JsonPrimitive(customField.getValue());
                customFieldsObj.add(String.valueOf(customField.getId()), jsonPrimitive);
            }
            deliveryLocationJsonObj.remove(CUSTOM_FIELDS);
            deliveryLocationJsonObj.add(CUSTOM_FIELDS, customFieldsObj);
        }

        return deliveryLocationJsonObj;
    }

    @Override
    public DeliveryLocation deserialize(JsonElement jsonElement, Type type,
                                        JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {


        Gson gson = new Gson();
        DeliveryLocation deliveryLocation = gson.fromJson(jsonElement, type);

        // Unlike the serializer's output, this value must be an array; an object makes
        // getAsJsonArray throw IllegalStateException.
        JsonElement customFieldsElement = jsonElement.getAsJsonObject().get(CUSTOM_FIELDS);
        if (customFieldsElement != null) {
            Type customFieldsListType = new TypeToken<List<DeliveryCustomField>>() {
            }.getType();
            List<DeliveryCustomField> customFields = gson.fromJson(customFieldsElement.getAsJsonArray(),
                    customFieldsListType);
            deliveryLocation.setCustomFields(customFields);
        }

        return deliveryLocation;
    }


}
