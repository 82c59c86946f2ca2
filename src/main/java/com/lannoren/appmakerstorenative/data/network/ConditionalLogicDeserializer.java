/*
 * Turns a JSON object whose keys are numeric ids into a container holding one form-editor rule per
 * key, each rule taking its id from its key.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class ConditionalLogicDeserializer implements JsonDeserializer<ConditionalLogicContainer> {

    @Override
    public ConditionalLogicContainer deserialize(JsonElement json, Type typeOfT,
                                                 JsonDeserializationContext context) throws JsonParseException {

        // Requires an object; an empty one yields a container with an empty list.
        JsonObject jsonObject = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> conditionals = jsonObject.entrySet();

        RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList = new RealmList<>();
        for (Map.Entry<String, JsonElement> conditional : conditionals) {
            // Uses the context, so any adapters registered on the calling Gson also apply to each
            // rule's body.
            ConditionalLogicFormEditor conditionalPrice = context.deserialize(conditional.getValue(),
                    ConditionalLogicFormEditor.class);
            // The key becomes the id: for {"12": {...}} the rule gets id 12; a non-numeric key
            // makes Long.valueOf throw NumberFormatException, aborting the whole parse.
            conditionalPrice.setId(Long.valueOf(conditional.getKey()));
            conditionalLogicFormEditorArrayList.add(conditionalPrice);
        }

        ConditionalLogicContainer conditionalLogicContainer = new ConditionalLogicContainer();
        conditionalLogicContainer.setConditionalLogicFormEditorArrayList(conditionalLogicFormEditorArrayList);

        return conditionalLogicContainer;
    }
}
