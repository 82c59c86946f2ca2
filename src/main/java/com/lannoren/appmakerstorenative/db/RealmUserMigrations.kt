/*
 * Upgrades the user Realm schema step by step, with each block keyed to an old version, so an
 * older file passes through every later step in order. Nothing runs when the realm is null, and
 * the log records both versions before any change.
 */
package com.lannoren.appmakerstorenative.db

import android.util.Log

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class RealmUserMigrations : RealmMigration {

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        Log.d(LOG_TAG, "Migrating from " + oldVersion + " to " + newVersion)
        // The steps add up: from version 2 all three blocks run, from version 3 the last two run,
        // and from version 4 or 5 only the template step runs.
        if (oldVersion < 3 && realm != null) {
            realm.schema?.get("RealmUser")
                ?.addField("profileAccess", String::class.java)
        }
        if (oldVersion < 4 && realm != null) {
            realm.schema?.get("RealmUser")
                ?.addField("refLink", String::class.java)
        }
        if (oldVersion < 6 && realm != null) {
            var templateItemSchema = realm.schema.get("RealmTemplateItem")
            // The template table may be missing or already present; both paths end with templateId
            // marked required.
            if (templateItemSchema == null) {
                templateItemSchema = realm.schema.create("RealmTemplateItem")
                templateItemSchema
                    .addField("templateId", Long::class.javaObjectType, FieldAttribute.PRIMARY_KEY)
                    .setRequired("templateId", true)
                    .addField("isChecked", Boolean::class.javaPrimitiveType)
                    .addField("isMy", Boolean::class.javaPrimitiveType)
                    .addField("filePath", String::class.java)
            } else {
                templateItemSchema.setRequired("templateId", true)
            }
        }
    }

    /**
     * Every instance equals every other, and hashCode returns one constant so that it stays
     * consistent with this equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is RealmUserMigrations
    }

    override fun hashCode(): Int {
        return 33
    }

    companion object {
        private val LOG_TAG = "RealmUserMigrations"
    }
}
