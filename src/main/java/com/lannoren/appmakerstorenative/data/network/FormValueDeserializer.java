/*
 * Reads a form value whose value key may be a string, an object or an array, storing it in the one
 * matching field beside the normal Gson mapping.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.entity.program.Value;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * {@link FormValue#value} can be {@link String}, {@link Value} or array of {@link Value}
 */
public class FormValueDeserializer implements JsonDeserializer<FormValue> {

    @Override
    public FormValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Plain Gson, so this deserializer is not called again recursively.
        Gson gson = new Gson();

        FormValue formValue = gson.fromJson(json, typeOfT);

        JsonElement valueElement = json.getAsJsonObject().get("value");
        // A missing key or a JSON null matches no branch, leaving all three fields as the plain
        // Gson left them.
        if(valueElement!=null){
            if (valueElement.isJsonArray()) {
                Type listType = new TypeToken<List<Value>>() {}.getType();
                formValue.valueList = gson.fromJson(valueElement.getAsJsonArray(), listType);
            } else if(valueElement.isJsonObject()) {
                formValue.valueObject = gson.fromJson(valueElement, Value.class);
            } else if(valueElement.isJsonPrimitive()){
                // Numbers and booleans land here too, as text: 3 becomes "3".
                formValue.valueString = valueElement.getAsString();
            }
        }

        return formValue;

    }
}
