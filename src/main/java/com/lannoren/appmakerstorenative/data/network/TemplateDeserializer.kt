/*
 * Chooses the concrete Template subtype from the JSON "type" field and delegates to the context,
 * so polymorphic templates deserialize through the registered Gson.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class TemplateDeserializer : JsonDeserializer<Template> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Template? {
        val jsonObject = json.asJsonObject
        // A missing "type" field, or any value other than "item" or "category", yields null
        // instead of throwing.
        val type = jsonObject.get("type")?.asString ?: return null
        return when (type) {
            "item" -> context.deserialize(jsonObject, TemplateItem::class.java)
            "category" -> context.deserialize(jsonObject, TemplateCategory::class.java)
            else -> null
        }
    }
}
