/*
 * Shows a checklist of one search filter's select options and reports the checked ones back when
 * the fragment is destroyed. newInstance puts the gadget id, filter id and current value into the
 * arguments. onCreateView finds that filter in realmGadget's fanaSearchFields, builds FilterItems
 * from its options and pre-checks those named in the comma-separated value. The adapter's callback
 * toggles isSelected on the shared listFilterItems, and onDestroy joins the checked texts and
 * passes them with filterId to resultCallback.
 */
package com.lannoren.appmakerstorenative.gadgets.catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import io.realm.RealmList
import kotlinx.android.synthetic.main.fragment_recycler_view.*

class SelectFilterFragment(private val resultCallback : ((String, Long) -> Unit)? = null) : BaseRealmGadgetFragment() {
    private val TAG = "SelectFilterFragment"
    private var toolBarTitle = "Title"
    // Stays -1 if there are no arguments, and onDestroy still passes this value to the callback.
    private var filterId: Long = -1
    private var listFilterItems: List<FilterItem> = ArrayList()

    companion object {
        const val FILTER_ID = "selectedFilterId"
        const val FILTER_VALUE = "selectedFilterValue"

        // The callback is a constructor parameter, not a bundle entry, so a fragment rebuilt by
        // the framework through the no-argument constructor has a null callback and reports
        // nothing.
        fun newInstance(gadgetId: Long, filterId: Long, value: String?, resultCallback: (String, Long) -> Unit) =
                SelectFilterFragment(resultCallback).apply {
                    arguments = Bundle().apply {
                        putLong("gadget_id", gadgetId)
                        putLong(FILTER_ID, filterId)
                        putString(FILTER_VALUE, value)
                    }
                }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //Initialize arguments and get data from Realm
        arguments?.let {
            filterId = it.getLong(FILTER_ID)
            // If no field has this id, the list stays empty and the toolbar keeps the default
            // "Title".
            getSelectedFilter(it.getLong(FILTER_ID))?.let { item ->
                listFilterItems = getListFilterItems(item.selectOptions)
                toolBarTitle = item.title
            }
            // Selections must be applied after listFilterItems is built, or there is nothing for
            // them to match against.
            it.getString(FILTER_VALUE)?.let { value ->
                if (value.isNotEmpty())
                    setSelections(value, listFilterItems)
            }
        }
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the same FilterItem instances, so its check changes are what
        // getSelectedItemsInString reads later.
        val adapter = SelectFilterAdapter(listFilterItems) { item, isChecked -> some(item, isChecked)}
        rvFiltersList.adapter = adapter
        rvFiltersList.layoutManager = LinearLayoutManager(activity)
    }

    private fun some(item:FilterItem, isChecked: Boolean) {
        item.isSelected = isChecked
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, toolBarTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy")
        getSelectedItems()
        // Runs on every destroy, even if nothing changed; with no checked items the callback
        // receives an empty string.
        resultCallback?.invoke(getSelectedItemsInString(), filterId)
    }

    private fun getSelectedFilter(selectedFilterId: Long): RealmFormEditorItem? {
        realmGadget?.let {
            Log.e(TAG, "list ${it.fanaSearchFields.size}")

            // Returns the first field whose id matches; later duplicates are ignored.
            it.fanaSearchFields.forEach { item ->
                Log.e(TAG, item.title)
                if (item.id == selectedFilterId)
                    return item
            }
        }
        return null
    }

    private fun getListFilterItems(list: RealmList<FormEditorSelectOption>): List<FilterItem> {
        val items = ArrayList<FilterItem>()
        list.forEach { option ->
            items.add(FilterItem(option.id, option.title))
        }

        return items
    }


    // For example, "Red, blue" splits into "Red" and " blue", and after trimming and ignoring case
    // these match items "red" and "Blue". This only sets flags to true and never clears them.
    private fun setSelections(value: String, list: List<FilterItem>) {
        val arr = value.split(",")
        Log.e(TAG, "arr size ${arr.size}")

        arr.forEach { val1 ->
            list.forEach { item ->
                if (val1.trim().equals(item.text.trim(), ignoreCase = true)) {
                    Log.e(TAG, "setSelections ${item.text}")
                    item.isSelected = true
                }
            }
        }
    }

    private fun getSelectedItems(): List<FilterItem> {
        Log.e(TAG, "getSelectedItems")
        return listFilterItems.filter { it.isSelected }
    }

    // For checked items A, B and C this builds "A, B, C", with no separator after the last one.
    // setSelections trims each piece, so this string round-trips.
    private fun getSelectedItemsInString(): String {
        Log.e(TAG, "getSelectedItemsInString")
        val selectedItems = getSelectedItems()
        val builder = StringBuilder()
        selectedItems.forEachIndexed { index, filterItem ->
            if (index == selectedItems.size - 1)
                builder.append(filterItem.text)
            else
                builder.append("${filterItem.text}, ")
        }
        return builder.toString()
    }
}
