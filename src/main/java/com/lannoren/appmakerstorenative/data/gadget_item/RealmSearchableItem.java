/*
 * Declares an upper-casing hook for search fields, with a null-passing helper.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

public interface RealmSearchableItem {
    void updateSearchFieldsToUpperCase();

    static String getInUpperCase(String val) {
        return val != null ? val.toUpperCase() : null;
    }
}
