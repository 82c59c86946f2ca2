/*
 * Finds a Realm model class by reflection from a gadget key, using a name built inside this
 * package.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

import android.util.Log

import com.lannoren.appmakerstorenative.utils.WordUtils

import io.realm.RealmObject

object ItemClassGenerator {

    private val PACKAGE_NAME = ItemClassGenerator::class.java.`package`.name

    fun <T : RealmObject> getRealmItemClassForGadgetKey(key: String): Class<T>? {
        // The name is this package plus "Realm", the capitalized key and "Item".
        val className = PACKAGE_NAME + ".Realm" + WordUtils.capitalizeGadgetKey(key) + "Item"

        return try {
            // The cast is unchecked, and the class is never verified to extend T.
            @Suppress("UNCHECKED_CAST")
            Class.forName(className) as Class<T>
        } catch (e: ClassNotFoundException) {
            // A missing class is an expected case. It logs a warning and returns null.
            Log.w(
                "ItemClassGenerator",
                "Add $className implementation to project if you need it"
            )
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
