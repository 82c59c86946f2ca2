/*
 * Contract for objects that supply a title for list rows.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

public interface RealmListItem {

    public String getListTitle();

}
