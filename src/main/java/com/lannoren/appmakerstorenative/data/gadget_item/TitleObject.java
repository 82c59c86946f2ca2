/*
 * Realm object that stores one title string and exposes it only for reading.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;

public class TitleObject extends RealmObject {

    private String title;

    public String getTitle() {
        return title;
    }
}
