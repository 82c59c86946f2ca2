package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.realm.Country
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Gson deserializer for [Country].
 * The id is read as a long; the phone code may come as a single value or as an array.
 */
class CountryDeserializer : JsonDeserializer<Country> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Country? {
        json ?: return null
        //Convert the deserialized data to a JsonObject to read the country fields
        val jsonObject = json.asJsonObject
        // Only absent keys are caught here. An explicit JSON null comes back as JsonNull and
        // reaches asString.
        if (jsonObject.get("name") == null || jsonObject.get("id") == null) {
            return null
        }
        val name = jsonObject.get("name").asString
        // A missing or null iso2 is stored as an empty string.
        val iso2 = jsonObject.get("iso2")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val id = jsonObject.get("id").asLong
        var phoneCode: String? = null
        // A phone_code of ["7","8"] gives "7". An empty array or a missing value leaves phoneCode
        // null.
        jsonObject.get("phone_code")?.takeIf { !it.isJsonNull }?.let { element ->
            if (element.isJsonArray) {
                val elements = element.asJsonArray
                if (elements.size() > 0) {
                    val phoneCodeElement = elements.get(0)
                    phoneCode = phoneCodeElement.asString
                }
            } else {
                phoneCode = element.asString
            }
        }

        return Country(id).also {
            it.name = name
            it.phoneCode = phoneCode
            it.iso2 = iso2
        }
    }
}
