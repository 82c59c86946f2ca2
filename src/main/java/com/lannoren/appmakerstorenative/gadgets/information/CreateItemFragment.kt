/*
 * Shows a form for one information item, sends it to the server and stores the server's answer in
 * the gadget's realm. The item passed in sets the mode: a category means a new item is created
 * inside it, and any other item means that item is edited with its fields prefilled. save builds
 * the JSON body and picks the create or update call. It shows progress while the request runs and,
 * on a non-null result with the fragment still added, saves the item locally and leaves the
 * screen.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitRequest
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.view.ActionBarUtils

/**
 * A team member adds an item to a category, or edits an item: title, description and address, saved on the server
 * and in the gadget's content.
 */
class CreateItemFragment : BaseRealmGadgetFragment() {

    companion object {
        private const val ARG_ITEM = "arg_item"

        /**
         * The gadget id is stored under the plain "gadget_id" key next to the parcelled item.
         */
        fun newInstance(gadgetId: Long, item: RealmInformationItem) = CreateItemFragment().apply {
            arguments = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putParcelable(ARG_ITEM, item)
            }
        }
    }

    private lateinit var item: RealmInformationItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gadget_information_create_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        item = requireArguments().getParcelable(ARG_ITEM)!!
        // Fields are prefilled only in edit mode, because a category's own title, description and
        // address are not the new item's.
        if (!item.isCategory) {
            view.findViewById<EditText>(R.id.etTitle).setText(item.title)
            view.findViewById<EditText>(R.id.etDescription).setText(item.description)
            view.findViewById<EditText>(R.id.etAddress).setText(item.address)
        }
        ActionBarUtils.setTitle(activity, getString(if (item.isCategory) R.string.information_add_item else R.string.information_edit_item))
        view.findViewById<View>(R.id.btnSave).setOnClickListener { save(view) }
    }

    private fun save(view: View) {
        val fields = JsonObject().apply {
            addProperty("title", view.findViewById<EditText>(R.id.etTitle).text.toString())
            addProperty("description", view.findViewById<EditText>(R.id.etDescription).text.toString())
            addProperty("address", view.findViewById<EditText>(R.id.etAddress).text.toString())
            // For a new item in category 7 the body is {"information": {"title": ...,
            // "description": ..., "address": ..., "category_id": 7}}; an edit sends the same body
            // without category_id.
            if (item.isCategory) addProperty("category_id", item.id)
        }
        val body = JsonObject().apply { add("information", fields) }
        // The mode and the id are copied to locals before the request starts, so the request reads
        // fixed values.
        val isNew = item.isCategory
        val itemId = item.id
        startProgress()
        spiceManager.execute(object : BaseRetrofitRequest<RealmInformationItem>() {
            override fun loadDataFromNetwork(): RealmInformationItem? =
                    if (isNew) service?.createInformationItem(gadgetId, body) else service?.updateInformationItem(gadgetId, itemId, body)
        }, object : BaseErrorRequestListener<RealmInformationItem>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                // Progress ends on success and on failure alike.
                stopProgress(false)
            }

            override fun onRequestSuccess(result: RealmInformationItem?) {
                super.onRequestSuccess(result)
                // If the server returns no item, or the fragment is no longer attached, nothing is
                // stored and the screen stays as it is.
                if (result == null || !isAdded) return
                // The server's item is tagged with this gadget and its search fields are
                // upper-cased before the write, so the stored copy carries both.
                result.setGadgetId(gadgetId)
                result.updateSearchFieldsToUpperCase()
                realm.executeTransaction { it.insertOrUpdate(result) }
                // The form closes only after the item is stored.
                fragmentManager?.popBackStack()
            }
        })
    }
}
