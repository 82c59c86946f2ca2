/*
 * Keeps one pending item id per category id to auto-scroll to, shared across the whole process.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.activity

object AutoScrollPositionsHolder {

    private val autoScrollPositions = LinkedHashMap<Long?, Long?>()

    fun getIdForCategory(categoryId: Long?): Long? {
        val itemId = autoScrollPositions[categoryId]
        // Reading clears the entry, so a second call for the same category returns null.
        autoScrollPositions[categoryId] = null
        return itemId
    }

    fun addCategoryId(categoryId: Long?, positionId: Long?) {
        autoScrollPositions[categoryId] = positionId
    }
}
