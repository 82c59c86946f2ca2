/*
 * Shows a dialog for creating or editing a notification template and returns the finished item to
 * the fragment that opened it. It reads its arguments first, then builds a view model keyed by the
 * gadget id. The form is filled from the passed template, while the checkbox state and attached
 * file path come from a locally stored record with the same template id, if one exists. "Send"
 * returns a temporary item at once, while "Save" goes through the view model and returns its
 * result through processResults. The mutable templateItem is shared by file selection, the save
 * logic and the category picker.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.notificator.model.RealmTemplateItem
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.utils.PermissionUtils
import com.lannoren.appmakerstorenative.utils.RealPathUtil

import java.io.File

import kotlinx.android.synthetic.main.fragment_gadget_notificator_template_dialog.view.*

import org.jetbrains.anko.dip

class NotificatorTemplateDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Used both for setTargetFragment and as the request code that submitResult passes to the
         * target's onActivityResult.
         */
        const val REQUEST_CODE = 1

        /**
         * Key for the result extra. Input templates use the separate TEMPLATE key.
         */
        const val ARG_TEMPLATE = "arg_template"
        const val IS_SHOW_BUTTON_SAVE = "is_show_button_save"
        const val TEMPLATE = "TEMPLATE"

        /**
         * When templateItem is null, no TEMPLATE argument is stored, so extractArgs starts from a
         * fresh TemplateItem. isShowButtonSave controls whether the save and category buttons are
         * made visible.
         */
        fun show(context: Fragment, fm: FragmentManager, gadgetId: Long, templateItem: TemplateItem? = null, isShowButtonSave:Boolean = true) {
            val fragment = NotificatorTemplateDialogFragment()
            val bundle = Bundle().apply {
                putLong("gadget_id", gadgetId)
                putBoolean(IS_SHOW_BUTTON_SAVE, isShowButtonSave)

                templateItem?.let {
                    putParcelable(TEMPLATE, it)
                }
            }
            fragment.arguments = bundle
            // submitResult hands its result only to targetFragment through a null-safe call, so a
            // dialog opened without a target dismisses without reporting anything.
            fragment.setTargetFragment(context, REQUEST_CODE)
            fragment.show(fm, "")
        }
    }

    internal lateinit var mViewModel: NotificatorViewModel
    private var mGadgetId: Long = 0
    /**
     * Replaced in extractArgs, then mutated by setFile, the file-clear handler, the stored-record
     * lookup and the save path for existing items.
     */
    internal var templateItem = TemplateItem()
    private var isShowButtonSave = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // extractArgs must run first because the view-model factory reads mGadgetId.
        extractArgs()
        initViewModel()
    }

    private fun extractArgs() {
        // The non-null assertion throws if the fragment was created without arguments, which show
        // always supplies.
        mGadgetId = arguments!!.getLong("gadget_id")
        templateItem = arguments?.getParcelable(TEMPLATE)?: TemplateItem()
        isShowButtonSave = arguments?.getBoolean(IS_SHOW_BUTTON_SAVE)?: true
    }

    private fun initViewModel() {
        val factory = NotificatorViewModel.Factory(requireActivity().application, mGadgetId)
        mViewModel = ViewModelProviders.of(this, factory).get(NotificatorViewModel::class.java)
        // Bound to this fragment's lifecycle. Null emissions are ignored and every other result
        // goes to processResults.
        mViewModel.createTemplateLiveData.observe(this, Observer {
            it?.let { processResults(it) }
        })
        mViewModel.fetchTemplates()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_notificator_template_dialog, container, false)
    }

    /**
     * The URL field is written only for a non-empty url, so an empty one keeps the layout's
     * initial text.
     */
    private fun initFields(templateItem: TemplateItem) {
        requireView().etTitle.setText(templateItem.name)
        requireView().etMessage.setText(templateItem.text)

        if (templateItem.url.isNotEmpty()) {
            requireView().etUrl.setText(templateItem.url)
        }
    }

    /**
     * The stored path must be absolute. Clearing sets filePath to "", and the later isNotEmpty
     * checks treat that as "no file".
     */
    private fun setFile(file: File) {
        templateItem.filePath = file.absolutePath

        requireView().btnUpload.visibility = View.GONE
        requireView().btn_file_result.visibility = View.VISIBLE
        requireView().btnFile.text = file.name
        requireView().btnFileClear.setOnClickListener {
            templateItem.filePath = ""

            requireView().btnUpload.visibility = View.VISIBLE
            requireView().btn_file_result.visibility = View.GONE
        }
    }

    private fun showDialogChooseFile() {
        checkPermissionsAndShowDialog()
    }

    /**
     * Only the picker request 1000 with RESULT_OK is handled, so a cancelled pick changes nothing.
     * If the URI cannot be turned into a path, the exception is only logged and templateItem keeps
     * its previous file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("asd", "onActivityResult")
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val selectedImageUri = data?.data
            val selectedImagePath: String

            try {
                selectedImagePath = RealPathUtil.getRealPath(activity, selectedImageUri)
                Log.e("path", "path " + selectedImagePath)

                setFile(File(selectedImagePath))
            } catch (e: Exception) {
                Log.e("path", "error", e)
            }

        }
    }

    /**
     * With read permission, opens the system content picker for any MIME type under request code
     * 1000, which onActivityResult handles. Without it, only a permission request with code 0 is
     * made.
     */
    private fun checkPermissionsAndShowDialog() {
        if (PermissionUtils.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val intent = Intent()
            intent.type = "*/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 1000)
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title is required for sending. Saving validates both title and message.
        requireView().etTitle.addValidator(METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))

        // The Realm is closed by use after the lookup. Example: a template with id 5 and a stored
        // record whose filePath is "/x.pdf" shows that file and the stored checkbox state, even if
        // the passed item had an empty path.
        RealmUtils.getUserRealm().use {realm ->
            realm.where(RealmTemplateItem::class.java).equalTo("templateId", templateItem.id).findFirst()?.let {
                Log.e("templateItem", it.toString())
                requireView().checkBoxReferral.isChecked = it.isChecked
                templateItem.filePath = it.filePath
                if (templateItem.filePath.isNotEmpty()) {
                    setFile(File(templateItem.filePath))
                }
            } ?: run {
                requireView().checkBoxReferral.isChecked = templateItem.isChecked
                if (templateItem.filePath.isNotEmpty()) {
                    setFile(File(templateItem.filePath))
                }
            }
        }

        // Runs after the file restore, which fills the file row, not the text fields.
        initFields(templateItem)
        // Visibility is only ever switched on here, so with the flag false these buttons keep
        // whatever visibility the layout gives them.
        if (isShowButtonSave) {
            requireView().btnChooseCategory.visibility = View.VISIBLE
            requireView().btnSave.visibility = View.VISIBLE
        }

        requireView().btnChooseCategory.setOnClickListener {
            showCategoryList()
        }

        requireView().btnUpload.setOnClickListener {
            showDialogChooseFile()
        }

        // Builds a new item marked TEMPORARY_ID and returns it directly, without the view model.
        // The URL is kept only while the referral checkbox is ticked.
        requireView().btnSend.setOnClickListener {
            if (requireView().etTitle.validate()) {
                val item = TemplateItem()
                item.id = TemplateItem.TEMPORARY_ID
                item.name = requireView().etTitle.text.toString()
                item.text = requireView().etMessage.text.toString()
                item.filePath = templateItem.filePath
                item.isChecked = requireView().checkBoxReferral.isChecked
                if (requireView().checkBoxReferral.isChecked) {
                    item.url = requireView().etUrl.text.toString()
                } else {
                    item.url = ""
                }
                submitResult(item)
            }
        }

        // Cases: an own template with a temporary id is created; an own template with a real id is
        // updated in place, recorded locally and edited; any other template is created as a new
        // item. The category id is passed only when it is not TEMPORARY_ID.
        requireView().btnSave.setOnClickListener {
            if (requireView().etTitle.validate() && requireView().etMessage.validate()) {
                val url = requireView().etUrl.text.toString()

                if (templateItem.my) {
                    if (templateItem.id == TemplateItem.TEMPORARY_ID) {
                        if (templateItem.categoryId != TemplateItem.TEMPORARY_ID) {
                            mViewModel.createTemplateItem(getRealmTemplateItem(), requireView().etTitle.text.toString(), requireView().etMessage.text.toString(), url, templateItem.isMyCategory, templateItem.categoryId)
                        } else {
                            mViewModel.createTemplateItem(getRealmTemplateItem(), requireView().etTitle.text.toString(), requireView().etMessage.text.toString(), url, templateItem.isMyCategory)
                        }
                    } else {
                        templateItem.name = requireView().etTitle.text.toString()
                        templateItem.text = requireView().etMessage.text.toString()
                        templateItem.categoryId = templateItem.categoryId
                        templateItem.url = url
                        templateItem.isMyCategory = templateItem.isMyCategory
                        // Stores the file path and checkbox state locally, keyed by template id,
                        // so the lookup in onViewCreated can restore them the next time this
                        // template is opened.
                        saveTemplateInDb()

                        mViewModel.editTemplate(templateItem)
                    }
                } else {
                    if (templateItem.categoryId != TemplateItem.TEMPORARY_ID) {
                        mViewModel.createTemplateItem(getRealmTemplateItem(), requireView().etTitle.text.toString(), requireView().etMessage.text.toString(), url, templateItem.isMyCategory, templateItem.categoryId)
                    } else {
                        mViewModel.createTemplateItem(getRealmTemplateItem(), requireView().etTitle.text.toString(), requireView().etMessage.text.toString(), url, templateItem.isMyCategory)
                    }
                }
            }
        }

        requireView().btnCancel.setOnClickListener {
            KeyboardUtil.hide(requireView().etTitle)
            dismiss()
        }
    }

    private fun saveTemplateInDb() {
        Log.e("saveTemplateInDb", "saveTemplateInDb")
        mViewModel.saveRealmTemplateItemInDB(getRealmTemplateItem())
    }

    /**
     * Snapshots id, ownership, file path and the current checkbox state. For an item being
     * created, templateId is still TEMPORARY_ID at this point.
     */
    private fun getRealmTemplateItem(): RealmTemplateItem {
        Log.e("saveTemplateInDb", "saveTemplateInDb")
        val realmTemplateItem = RealmTemplateItem()
        realmTemplateItem.templateId = templateItem.id
        realmTemplateItem.my = templateItem.my
        realmTemplateItem.filePath = templateItem.filePath
        realmTemplateItem.isChecked = requireView().checkBoxReferral.isChecked
        return realmTemplateItem
    }

    /**
     * PROGRESS disables Send and SUCCESS re-enables it before returning the non-null result. FAIL
     * shows the throwable only when one is present, and EMPTY_DATA just stops progress.
     */
    private fun processResults(result: ViewModelResult<TemplateItem>) {
        when (result.status) {
            ViewModelStatus.PROGRESS -> startProgress()
            ViewModelStatus.SUCCESS -> {
                stopProgress()
                submitResult(result.result!!)
            }
            ViewModelStatus.FAIL -> {
                result.throwable?.let { showError(it) }
            }
            ViewModelStatus.EMPTY_DATA -> {
                stopProgress()
            }
        }
    }

    override fun startProgress() {
        super.startProgress()
        requireView().btnSend.isEnabled = false
    }

    override fun stopProgress() {
        super.stopProgress()
        requireView().btnSend.isEnabled = true
    }

    /**
     * Applies the checkbox rule to the URL again, so items from the view model get the same
     * treatment as those from Send. The result is delivered by calling the target's
     * onActivityResult directly, then the dialog closes.
     */
    private fun submitResult(template: TemplateItem) {
        KeyboardUtil.hide(requireView().etTitle)
        if (requireView().checkBoxReferral.isChecked) {
            template.url = requireView().etUrl.text.toString()
        } else {
            template.url = ""
        }
        val intent = Intent().apply {
            putExtra(ARG_TEMPLATE, template as Parcelable)
        }
        this@NotificatorTemplateDialogFragment.targetFragment?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
        dismiss()
    }

    /**
     * Returns quietly when the fragment is detached. The unshown dialog, the context and this
     * fragment are handed to the callback passed to getAllTemplates.
     */
    private fun showCategoryList() {
        val context = this@NotificatorTemplateDialogFragment.context ?: return
        val dialog = AlertDialog.Builder(context).create()
        mViewModel.getAllTemplates(NotificatorTemplateDialogFragmentShowCategoryListInlinedLetLambda1(context, dialog, this))
    }

    /**
     * Wraps a ListView in a vertical layout with 8dp padding on every side. The adapter gets the
     * categories derived from list and a marker built from templateItem's categoryId and
     * isMyCategory. Item clicks reach onSelectedUnit through the listener class.
     */
    internal fun getCategoryView(list: List<Template>, context: Context, onSelectedUnit: (templateCategory:TemplateCategory) -> Unit): View {
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = context.dip(8)
            setPadding(padding, padding, padding, padding)
        }
        val listView = ListView(context)
        val listCategory = mViewModel.getListCategory(list)
        val templateCategory = TemplateCategory()
        templateCategory.id = templateItem.categoryId
        templateCategory.my = templateItem.isMyCategory

        val categorySpinnerAdapter = CategorySpinnerAdapter(context, listCategory ,templateCategory)
        listView.adapter = categorySpinnerAdapter
        linearLayout.addView(listView)
        listView.onItemClickListener = NotificatorTemplateDialogFragmentGetCategoryViewClosure(onSelectedUnit)
        return linearLayout
    }
}
