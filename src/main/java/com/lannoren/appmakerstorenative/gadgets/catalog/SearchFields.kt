package com.lannoren.appmakerstorenative.gadgets.catalog

/**
 * The catalog search chosen in the filters: one entry per chosen option text of a search field.
 */
class SearchFields(val searchFields: List<SearchField> = emptyList()) {
    class SearchField(val id: Long, val text: String)
}
