package com.lannoren.appmakerstorenative.gadgets.information.dataProvider

import android.text.TextUtils

import com.lannoren.appmakerstorenative.gadgets.information.TagInfoHolder

/**
 * Base implementation of information data provider.
 */
abstract class BaseDataProvider(
    /**
     * Id of current gadget
     */
    val gadgetId: Long,
    /**
     * Callbacks notifying caller about new events like start/stop loading and providing data
     */
    var callbacks: DataProviderCallbacks?,
    /**
     * Should location filter be shown
     */
    val isLocationFilter: Boolean,
    /**
     * Should show more button be visible
     */
    val isShowMore: Boolean) : InfoDataProvider {

    /**
     * Currently selected category Id
     */
    var categoryId: Long = 0
    /**
     * Should OR condition be used for search
     */
    var selectedOrCondition: Boolean = false
    /**
     * All tags of current tag list
     */
    var tagsList: ArrayList<TagInfoHolder>? = null
    /**
     * Current search query
     */
    var filterString: String = ""

    /**
     * Checks if root of categories (top level)
     * @return returns true, if no category is selected
     */
    val isRootLevel: Boolean
        get() = categoryId == 0L

    /**
     * Checks if search query is set
     * @return returns true, if filter string is not empty
     */
    fun hasSearchQuery(): Boolean {
        // TextUtils.isEmpty counts only "" as no query, so a whitespace-only filterString still
        // counts as a search.
        return !TextUtils.isEmpty(filterString)
    }

    /**
     * Gets currently checked tags
     * @return returns list of checked tags or null if there is no tag list
     */
    fun getCheckedTags(): List<String>? {
        // Returns null rather than an empty list when tagsList is null, so callers can tell "no
        // tag list" from "nothing checked".
        return tagsList
                ?.filter { it.isChecked }
                ?.map { it.name }
    }

    /**
     * Checks if there any checked tags for current filter
     * @return returns true, if there at least one checked tag in list
     */
    fun hasCheckedTags(): Boolean {
        // A missing tag list and a list with nothing checked both give false.
        val checkedTags = getCheckedTags() ?: return false
        return !checkedTags.isEmpty()
    }

    /**
     * Disconnects callbacks
     */
    override fun destroy() {
        /*disconnect callbacks, so callee will not get any update*/
        callbacks = null
    }
}
