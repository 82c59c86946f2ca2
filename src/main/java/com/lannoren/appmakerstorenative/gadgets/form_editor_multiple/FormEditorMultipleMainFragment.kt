/*
 * Lets a user keep several saved drafts of one gadget's form, each stored in Realm as a
 * FormEditorInstanceStateItem and identified by its creation time in milliseconds. The form views
 * are rebuilt from the gadget's editor items, and each run of consecutive load forms is closed by
 * a LoadControlForm. On submit, mandatory fields are validated, visible fields are sent and the
 * current draft is deleted. After a successful send, a fresh draft is created and the screen is
 * rebuilt. The options menu opens dialogs, posted to the UI thread, to add, choose or remove
 * drafts; drafts are listed and found again by their formatted creation time.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor_multiple

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.ScrollView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.FormEditorCreateResult
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorInstanceStateItem
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorMainFragment
import com.lannoren.appmakerstorenative.gadgets.form_editor.ShowVideoAndWrongAnswerController
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.CustomerProjectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.DateSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.ImageSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.InputForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.LoadControlForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.LoadForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.LocationSelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.MultiselectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SelectForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.ShiftForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SignatureForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.StopWatchForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.SupplierForm
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.TimeRegistration
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.view.ThemedCheckBox
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.runOnUiThread

class FormEditorMultipleMainFragment: FormEditorMainFragment() {

    /**
     * Holds the LoadForms of the run now being built. The list is copied into a LoadControlForm
     * and cleared when a non-load form ends the run.
     */
    private val mLoadFormItems = mutableListOf<LoadForm>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The copy checkbox is shown only when the user is authorized and the string check passes;
        // otherwise it is GONE.
        requireView().findViewById<ThemedCheckBox>(R.id.chbSendCopy).visibility = if(UserToken.isAuthorized() && !"com.example.formapp".contains("appSampleClient")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Removes every stored state item whose create time equals the resumed instance's.
     * sendDataRequest calls this right after handing off the request.
     */
    fun deleteFormEditorInstanceStateItem() {
        realm.executeTransaction {
            it.where(FormEditorInstanceStateItem::class.java)
                .equalTo("create", resumedFormEditorInstance?.create).findAll().deleteAllFromRealm()
        }
    }

     /**
      * Builds one label per stored draft from its create time. The labels resolve only to the
      * second, so two drafts made in the same second get the same label.
      */
     fun getListDatesCreateFormEditorInstance(): List<String> {
        val formatter = SimpleDateFormat("HH:mm:ss, dd MMMM yyyy", Locale.getDefault())

        return getFormEditorInstanceStateItem().map {
            formatter.format(Date(it.create))
        }
    }

     /**
      * Reverses the labels from getListDatesCreateFormEditorInstance, so the pattern and locale
      * must stay the same in both. The match ignores case and returns the first draft whose label
      * matches; with equal labels, later drafts can't be reached.
      */
     fun getFormEditorInstanceStateItemByDate(chosen: String): FormEditorInstanceStateItem? {
        val formatter = SimpleDateFormat("HH:mm:ss, dd MMMM yyyy", Locale.getDefault())

        getFormEditorInstanceStateItem().forEach { realmItem ->
            if(chosen.equals(formatter.format(Date(realmItem.create)), true)) {
                return realmItem
            }
        }

        return null
    }


    /**
     * The current time becomes the draft's key for labels and deletion. The new item is made the
     * resumed instance before it is written through the transaction closure.
     */
    private fun createFormEditorInstanceStateItem() {
        val editorInstanceStateItem = FormEditorInstanceStateItem()
        editorInstanceStateItem.create = System.currentTimeMillis()
        editorInstanceStateItem.appUid = "YOUR_APP_UID"
        editorInstanceStateItem.gadgetId = gadgetId
        editorInstanceStateItem.ownerEmail = RealmUser.getUser()?.email
        resumedFormEditorInstance = editorInstanceStateItem
        realm.executeTransaction(FormEditorMultipleMainFragmentCreateFormEditorInstanceStateItemClosure(editorInstanceStateItem))
    }

     /**
      * Order matters: the draft must exist so the `!!` below holds. The forms are then built,
      * their initial field list is copied into the draft, and the draft is stored with
      * insertOrUpdate.
      */
     fun createNewForm() {
        createFormEditorInstanceStateItem()
        generateFormViews()
        resumedFormEditorInstance?.setFieldItemList(getListFieldItem())
        realm.executeTransaction {
            it.insertOrUpdate(resumedFormEditorInstance!!)
        }
    }

    /**
     * Rebuilds every form view from the gadget's editor items, wraps load forms with
     * LoadControlForms, then restores values and reapplies conditional logic.
     */
    override fun generateFormViews() {
        super.destroyFormsInternally()

        // If the fragment has no activity, nothing is rebuilt and the old forms stay destroyed.
        activity?.let { activity ->
            mFormItems.clear()
            mLoadFormItems.clear()

            // An element type not matched below yields null, and that item is skipped without a
            // view.
            getFormEditorItems().forEach { realmItem ->
                val form: BaseForm? = when (realmItem.elementType) {
                    "input", "textarea" -> {
                        InputForm(realmItem, activity, false)
                    }
                    "predefined" -> {
                        InputForm(realmItem, activity, true)
                    }
                    "select" -> {
                        SelectForm(realmItem, activity) {
                            initItemsConditionalLogic()
                        }
                    }
                    "multiselect" -> {
                        MultiselectForm(realmItem, activity) {
                            initItemsConditionalLogic()
                        }
                    }
                    "image" -> {
                        ImageSelectForm(realmItem, activity) {
                            imageForm = it
                            mChooseImageHelper?.selectImage()
                        }
                    }
                    "signature" -> {
                        val form = SignatureForm(realmItem, activity, { mSignatureForm = it }, { startSignatureActivity() })
                        form
                    }
                    "dateselect" -> {
                        DateSelectForm(realmItem, activity)
                    }
                    "shift" -> {
                        ShiftForm(realmItem, activity)
                    }
                    "stopwatch" -> {
                        StopWatchForm(realmItem, activity)
                    }
                    "location" -> {
                        LocationSelectForm(realmItem, activity) { form, cb ->
                            setCurrentLocation(form, cb)
                        }
                    }
                    "logistic_supplier" -> {
                        SupplierForm(realmItem, activity)
                    }
                    "logistic_customer" -> {
                        CustomerProjectForm(realmItem, activity)
                    }
                    "timeregistration" -> {
                        TimeRegistration(realmItem, activity)
                    }
                    "load" -> {
                        // Besides joining mFormItems, each load form joins the current run in
                        // mLoadFormItems.
                        LoadForm(realmItem, activity) {
                            imageForm = it
                            mChooseImageHelper?.selectImage()
                        }.apply {
                            mLoadFormItems.add(this)
                        }
                    }
                    else -> {
                        null
                    }
                }

                // A run of load forms is closed by a LoadControlForm before the next other form
                if (form != null && mFormItems.size > 0 && mFormItems[mFormItems.size - 1] is LoadForm && form !is LoadForm) {
                    Log.e("getFormEditorItems", "add LoadControlForm1")
                    // toList copies the run, so the clear on the next line doesn't empty the
                    // control's list. For example, types load, load, input give Load, Load,
                    // LoadControl(2 loads), Input.
                    val loadControlForm = LoadControlForm(RealmFormEditorItem(), activity, mLoadFormItems.toList())
                    mLoadFormItems.clear()
                    mFormItems.add(loadControlForm)
                    loadControlForm.createView(requireView().findViewById(R.id.llGadget))
                }
                if (form != null) {
                    mFormItems.add(form)
                    form.createView(requireView().findViewById(R.id.llGadget))
                }
            }

            // Closes a run that ends the list. For example, input, load give Input, Load,
            // LoadControl(1 load). mLoadFormItems is not cleared here; the next rebuild clears it
            // at the start.
            if (mFormItems.size > 0 && mFormItems[mFormItems.size - 1] is LoadForm) {
                Log.e("getFormEditorItems", "add LoadControlForm2")
                val loadControlForm = LoadControlForm(RealmFormEditorItem(), activity, mLoadFormItems.toList())
                mFormItems.add(loadControlForm)
                loadControlForm.createView(requireView().findViewById(R.id.llGadget))
            }

            super.addViewsToContainer()

            // Values are restored and conditional logic is applied only once all forms exist,
            // because select and multiselect changes run that logic again.
            restoreItemValues()
            initItemsConditionalLogic()

            // The controller gets the final list, control forms included.
            videoAnswersController = ShowVideoAndWrongAnswerController(mFormItems)
        }
    }

    override fun sendDataRequest() {
        // With no connection, the method returns and nothing is validated or sent.
        if (!CheckInternetConnection.isConnected(activity)) {
            return
        }

        // Only an item that is mandatory and invalid blocks sending; invalid optional items are
        // sent anyway.
        val indexInvalidItem = mFormItems.indexOfFirst { form -> form.item.isMandatory && !form.isValid() }

        if (indexInvalidItem != -1) {
            showErrorAlert()
        } else {
            val fields = mutableMapOf<String, String>()

            // Forms hidden by conditional logic are left out. Each visible form fills its own
            // entries under a key like field[<item id>].
            mFormItems.filter{it.isShow}.forEach { formItem ->
                formItem.fillRequestField("field[${formItem.item.id}]", fields)
            }

            if(UserToken.isAuthorized() && requireView().findViewById<ThemedCheckBox>(R.id.chbSendCopy).isChecked){
                // The authorization check is repeated here, so a checked box can't add the flag
                // for a signed-out user.
                fields["send_copy_to_user"] = "true"
            }

            KeyboardUtil.hide(view)

            sendRequest(fields)
            // The draft is deleted as soon as the request is dispatched, before the result is
            // known, so a failed send still loses it.
            deleteFormEditorInstanceStateItem()
        }
    }

     fun scrollToTop() {
        val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
        scrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Runs the create request asynchronously with progress shown. Only on success does it reset
     * the screen to a new draft.
     */
    private fun sendRequest(fields: Map<String, String>) {
        startProgress()
        spiceManager.execute(FormEditorCreateResult(gadgetId, fields), object : BaseErrorRequestListener<Void>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                stopProgress(false)
                if (success) {
                    saveKeepAfterSubmit()
                    createNewForm()
                    scrollToTop()
                    // The fields are refilled from the field list that createNewForm just stored
                    // in the new draft.
                    this@FormEditorMultipleMainFragment.restore(resumedFormEditorInstance!!.fieldItemList)
                    // Rebuilds the menu so the choice item's visibility follows the new draft
                    // count.
                    activity.invalidateOptionsMenu()
                    showSuccessAlert()
                }
            }
        })
    }

    /**
     * Add is always visible. Choice appears only when more than one draft is stored, since
     * switching needs another draft.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.multi_choice_form_menu, menu)
        val newMenu: MenuItem = menu.findItem(R.id.menu_item_add)
        val choiceMenu: MenuItem = menu.findItem(R.id.menu_item_choice)
        val list = getFormEditorInstanceStateItem()

        if (list.isNotEmpty() && list.size > 1) {
            newMenu.isVisible = true
            choiceMenu.isVisible = true
        } else {
            newMenu.isVisible = true
            choiceMenu.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add -> {
                openDialogCreateNewForm()
                return true
            }
            R.id.menu_item_choice -> {
                openDialogChooser()
                return true
            }
            R.id.menu_item_remove -> {
                openDialogDeleteForm()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }


    /**
     * Each dialog is a closure given this fragment and posted to the UI thread; nothing happens
     * while the fragment has no context.
     */
    private fun openDialogDeleteForm() {
        context?.runOnUiThread(FormEditorMultipleMainFragmentOpenDialogDeleteFormClosure(this))
    }

     fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE blocks touches on the whole window until hideProgress clears it, so
        // every showProgress needs a matching hideProgress.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

     fun hideProgress() {
        // The progress bar becomes INVISIBLE and not GONE, so it keeps its layout space.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openDialogChooser() {
        context?.runOnUiThread(FormEditorMultipleMainFragmentOpenDialogChooserClosure(this))
    }

    private fun openDialogCreateNewForm() {
        context?.runOnUiThread(FormEditorMultipleMainFragmentOpenDialogCreateNewFormClosure(this))
    }

}
