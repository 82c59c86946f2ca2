package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Settings "texts" of a gadget. Nothing in the app reads its content, so no fields are declared;
 * Gson skips the JSON keys it holds.
 */
public class SettingsTexts extends RealmObject {

    public SettingsTexts() {
    }
}
