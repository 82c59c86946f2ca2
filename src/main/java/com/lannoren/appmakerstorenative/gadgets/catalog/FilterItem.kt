package com.lannoren.appmakerstorenative.gadgets.catalog

/**
 * One option of a search field, as the filter screen lists it.
 */
class FilterItem(val id: Long, val text: String) {
    var isSelected = false
}
