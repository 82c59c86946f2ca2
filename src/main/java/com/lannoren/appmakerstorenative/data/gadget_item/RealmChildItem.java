/*
 * Marks a type that exposes a list of RealmItem subtypes through getItems.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import java.util.List;

public interface RealmChildItem {
    List<? extends RealmItem> getItems();
}
