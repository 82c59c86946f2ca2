/*
 * Shows a dialog where the user enters a template category's title and description. On save it
 * either creates a category through NotificatorViewModel or edits an existing own one, then hands
 * the resulting TemplateCategory back to the fragment that opened it. show() packs the gadget id,
 * the category id and an optional template into the arguments. onCreate reads them before building
 * the view model, because the view model's factory needs the gadget id. Results from
 * createTemplateCategoryLiveData then drive progress, errors and the final hand-back.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.METMassValidator
import com.lannoren.appmakerstorenative.view.ThemedButton
import com.lannoren.appmakerstorenative.view.ThemedEditText

class NotificatorCategoryDialogFragment : BaseDialogFragment() {

    private var mGadgetId: Long = 0L
    private var categoryId: Long = 0L
    private lateinit var mViewModel: NotificatorViewModel
    private var templateCategory = TemplateCategory()

    companion object {
        private const val GADGET_ID = "gadget_id"
        const val CATEGORY_ID = "category_id"
        const val TEMPLATE = "TEMPLATE"
        const val REQUEST_CODE = 2
        const val ARG_TEMPLATE = "arg_template"

        // The caller becomes the target fragment with REQUEST_CODE so submitResult can call it
        // back. A null templateCategory is left out of the arguments, and extractArgs then falls
        // back to a fresh TemplateCategory.
        fun show(context: Fragment, fm: FragmentManager, gadgetId: Long, categoryId: Long, templateCategory: TemplateCategory? = null) {
            val f = NotificatorCategoryDialogFragment()
            val args = Bundle().apply {
                putLong(GADGET_ID, gadgetId)
                putLong(CATEGORY_ID, categoryId)
                templateCategory?.let {
                    putParcelable(TEMPLATE, templateCategory)
                }
            }
            f.arguments = args
            f.setTargetFragment(context, REQUEST_CODE)
            f.show(fm, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractArgs()
        initViewModel()
    }

    /**
     * Keys missing from the arguments fall back to 0 for the ids and to a new TemplateCategory for
     * the template, so every later branch in the save handler has a value to test.
     */
    private fun extractArgs() {
        requireArguments().apply {
            mGadgetId = getLong(GADGET_ID)
            categoryId = arguments?.getLong(CATEGORY_ID) ?: 0L
            templateCategory = arguments?.getParcelable(TEMPLATE) ?: TemplateCategory()
        }
    }

    /**
     * The view model is scoped to this dialog, and the observer is tied to the dialog's lifecycle.
     * Null emissions are skipped, and each non-null result goes to processResults.
     */
    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(
                this,
                NotificatorViewModel.Factory(requireActivity().application, mGadgetId))
                .get(NotificatorViewModel::class.java)

        mViewModel.createTemplateCategoryLiveData.observe(this, Observer {
            it?.let {
                processResults(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_notificator_category_dialog, container, false)
    }

    private fun initFields(templateCategory: TemplateCategory) {
        requireView().findViewById<ThemedEditText>(R.id.etTitleText).setText(templateCategory.title)
        requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).setText(templateCategory.description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtil.show(requireView().findViewById(R.id.etTitleText))

        requireView().findViewById<ThemedEditText>(R.id.etTitleText)
                .addValidator(METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))
        requireView().findViewById<ThemedEditText>(R.id.etDescriptionText)
                .addValidator(METMassValidator.EmptyValidator(getString(R.string.formvalidations_empty)))

        // The fields are filled from the passed template, or from a fresh TemplateCategory when
        // none was given.
        initFields(templateCategory)

        // Only `my` with a nonzero id edits in place; every other case calls createCategory.
        // categoryId is passed only when it is nonzero. For example, with my = false and
        // categoryId = 5 the call is createCategory(title, description, 5); with categoryId = 0 it
        // is createCategory(title, description).
        requireView().findViewById<ThemedButton>(R.id.btnSave).setOnClickListener {
            if (requireView().findViewById<ThemedEditText>(R.id.etTitleText).validate()) {
                if (templateCategory.my) {
                    // Only an own category with id 0 is created anew; any other id is edited in place
                    if (templateCategory.id == 0L) {
                        if (categoryId == 0L) {
                            mViewModel.createCategory(
                                    requireView().findViewById<ThemedEditText>(R.id.etTitleText).text.toString(),
                                    requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).text.toString()
                            )
                        } else {
                            mViewModel.createCategory(
                                    requireView().findViewById<ThemedEditText>(R.id.etTitleText).text.toString(),
                                    requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).text.toString(),
                                    categoryId
                            )
                        }
                    } else {
                        // The held templateCategory object itself is changed before editTemplate,
                        // so it keeps the typed title and description even if the edit fails.
                        templateCategory.title = requireView().findViewById<ThemedEditText>(R.id.etTitleText).text.toString()
                        templateCategory.description = requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).text.toString()
                        mViewModel.editTemplate(templateCategory)
                    }
                } else {
                    if (categoryId == 0L) {
                        mViewModel.createCategory(
                                requireView().findViewById<ThemedEditText>(R.id.etTitleText).text.toString(),
                                requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).text.toString())
                    } else {
                        mViewModel.createCategory(
                                requireView().findViewById<ThemedEditText>(R.id.etTitleText).text.toString(),
                                requireView().findViewById<ThemedEditText>(R.id.etDescriptionText).text.toString(),
                                categoryId)
                    }
                }

            }
        }

        requireView().findViewById<ThemedButton>(R.id.btnCancel).setOnClickListener {
            KeyboardUtil.hide(requireView().findViewById(R.id.etTitleText))
            dismiss()
        }
    }

    /**
     * SUCCESS re-enables Save and returns the result, PROGRESS disables Save, and EMPTY_DATA only
     * re-enables it. FAIL shows the error only when a throwable is present.
     */
    private fun processResults(it: ViewModelResult<TemplateCategory>) {
        when (it.status) {
            ViewModelStatus.SUCCESS -> {
                stopProgress()
                submitResult(it.result as TemplateCategory)
            }
            ViewModelStatus.PROGRESS -> startProgress()
            ViewModelStatus.FAIL -> it.throwable?.let { showError(it) }
            ViewModelStatus.EMPTY_DATA -> {
                stopProgress()
            }
        }
    }

    /**
     * Save stays disabled while a request runs, so repeated taps don't send more requests. Both
     * overrides need the view to exist, because requireView throws otherwise.
     */
    override fun startProgress() {
        super.startProgress()
        requireView().findViewById<ThemedButton>(R.id.btnSave).isEnabled = false
    }

    override fun stopProgress() {
        super.stopProgress()
        requireView().findViewById<ThemedButton>(R.id.btnSave).isEnabled = true
    }

    /**
     * The keyboard is hidden and the template is packed under ARG_TEMPLATE. The target's
     * onActivityResult is then called directly with RESULT_OK. With no target fragment, nothing is
     * delivered, but the dialog is still dismissed.
     */
    private fun submitResult(template: TemplateCategory) {
        Log.e("CategoryDialog", "submitResult " + template)
        KeyboardUtil.hide(requireView().findViewById(R.id.etTitleText))
        val intent = Intent().apply {
            putExtra(ARG_TEMPLATE, template)
        }
        targetFragment?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
        dismiss()
    }
}
