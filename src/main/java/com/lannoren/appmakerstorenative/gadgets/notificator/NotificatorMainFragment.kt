/*
 * Shows the notification templates and template categories of one gadget, either at the root level
 * or inside one category that was opened through show(). onCreate reads the launch arguments.
 * onViewCreated then creates the shared view model, observes its list and removal LiveData, and
 * connects the adapter and views. Results flow through processResults and processRemovalResults
 * into the adapter. onResume, onActivityResult and successful removals all clear the list and ask
 * the view model to reload categoryId and isMyCategory. Adapter callbacks delete items, open edit
 * dialogs, open the send screen, or open a nested category in a new activity that hosts this same
 * fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import kotlin.concurrent.thread

class NotificatorMainFragment : BaseRealmGadgetFragment() {
    companion object {
        const val ARG_DATA = "ARG_DATA"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val IS_MY = "IS_MY"

        /**
         * Opens a category by starting a ThemedActivity that hosts this fragment class, named by
         * its class name. The category is passed as Gson JSON, together with its id, its my flag
         * and the gadget id, under the keys that onCreate reads back.
         */
        fun show(context: Context, gadgetId: Long, templateCategory: TemplateCategory) {
            val bundle = Bundle()
            val templateJson = Gson().toJson(templateCategory)
            Log.e("NotificatorMainFragment", "templateJson = $templateJson")
            with(bundle) {
                putLong("gadget_id", gadgetId)
                putLong(CATEGORY_ID, templateCategory.id)
                putString(ARG_DATA, templateJson)
                putBoolean(IS_MY, templateCategory.my)
            }
            context.startActivity(ThemedActivity.getStartIntent(context, NotificatorMainFragment::class.java.name, bundle))
        }
    }

    private lateinit var mViewModel: NotificatorViewModel
    private lateinit var mAdapter: TemplateAdapter
    /**
     * JSON of the opened category, taken from ARG_DATA. It is empty at the root level, and
     * onViewCreated branches on that.
     */
    private lateinit var data: String
    /**
     * Stays 0 when no CATEGORY_ID argument was given, because getLong returns 0 for a missing key.
     * That 0 is what the root level passes to reloads and dialogs.
     */
    private var categoryId: Long = 0
    /**
     * When this is false, the create-category button is hidden in onViewCreated.
     */
    private var isMyCategory = true

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("NotificatorMain", "onCreate")
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing ARG_DATA become an empty string, which selects the
        // root-level setup in onViewCreated.
        data = arguments?.getString(ARG_DATA) ?: ""
        categoryId = arguments?.getLong(CATEGORY_ID) ?: 0
        isMyCategory = arguments?.getBoolean(IS_MY, true) ?: true
        Log.e("NotificatorMain", "data = $data")
        Log.e("NotificatorMain", "categoryId = $categoryId")
        Log.e("NotificatorMain", "isMy = ${arguments?.getBoolean(IS_MY, true)}")
        Log.e("NotificatorMain", "isMy = $isMyCategory")
        // Starts a background thread that runs a closure given this fragment. The call returns at
        // once, so the setup that follows does not wait for it.
        thread(block = NotificatorMainFragmentOnCreateClosure(this))
    }

    private fun initAdapter() {
        Log.e("NotificatorMain", "initAdapter")
        mAdapter = TemplateAdapter(requireContext())
        initAdapterEvent()
    }

    private fun initAdapterEvent() {
        // Deletion goes through the view model. The result comes back through the removal LiveData
        // observed in onViewCreated.
        mAdapter.removeUnit = {
                item: Template ->
            mViewModel.removeTemplate(item)
        }
        // Editing opens the category dialog or the template dialog, depending on the item's
        // runtime type.
        mAdapter.editUnit = {
                item: Template ->
            when (item) {
                is TemplateCategory -> openAddCategoryFragment(item)
                is TemplateItem -> openAddTemplateFragment(item)
            }
        }
        mAdapter.itemClickUnit = {
                item: Template ->
            showNextFragment(item)
        }
        mAdapter.itemExpandClick = NotificatorMainFragmentInitAdapterEventClosure4
    }

    private fun initViewModel() {
        Log.e("NotificatorMain", "initViewModel")
        // The view model is scoped to the activity and keyed by this gadget, so every fragment in
        // the same activity gets the same instance.
        mViewModel = ViewModelProviders.of(requireActivity(),
                NotificatorViewModel.Factory(requireActivity().application, gadgetId))
                .get(NotificatorViewModel::class.java)
    }

    /**
     * Used for an opened category. The list is fetched for the given id and ownership flag, not
     * for the root.
     */
    private fun subscribeToGetTemplateListLiveDataById(id: Long, isMy: Boolean) {
        mViewModel.getTemplateListLiveDataById(id, isMy)
                .observe(this, Observer {
                    it?.also { processResults(it) }
                })
    }

    private fun subscribeToGetTemplateListLiveData() {
        mViewModel.getTemplateListLiveData()
                .observe(this, Observer {
                    it?.also { processResults(it) }
                })
    }

    /**
     * Template removals and category removals both go to processRemovalResults, so either one
     * triggers the same reload.
     */
    private fun subscribeToGetRemoveTemplateLiveData() {
        mViewModel.removeTemplateLiveData
                .observe(this, Observer { result: ViewModelResult<Boolean>? ->
                    result?.also { processRemovalResults(it) }
                })
    }

    private fun subscribeToGetRemoveTemplateCategoryLiveData() {
        mViewModel.removeTemplateCategoryLiveData
                .observe(this, Observer { result: ViewModelResult<Boolean>? ->
                    result?.also { processRemovalResults(it) }
                })
    }

    /**
     * On success the list is cleared and reloaded. Progress is not stopped here, because the
     * reload's own results reach processResults, which stops it.
     */
    private fun processRemovalResults(it: ViewModelResult<Boolean>) {
        when (it.status) {
            ViewModelStatus.SUCCESS -> {
                mAdapter.submitList(null)
                mViewModel.reloadTemplates(categoryId, isMyCategory)
            }
            ViewModelStatus.PROGRESS -> startProgress()
            ViewModelStatus.FAIL -> {
                stopProgress(false)
                it.throwable?.also { showError(it) }
            }
            else -> {
            }
        }
    }

    /**
     * A SUCCESS result must carry a list, and a null result throws. EMPTY_DATA clears the adapter
     * and is the only branch that calls stopProgress(true). Statuses not listed are ignored.
     */
    private fun processResults(it: ViewModelResult<List<Template>>) {
        when (it.status) {
            ViewModelStatus.SUCCESS -> {
                stopProgress(false)
                Log.e("NotificatorMain", "processResults SUCCESS")
                val list = it.result ?: throw NullPointerException()
                mAdapter.templateList = list
                mAdapter.notifyDataSetChanged()
            }
            ViewModelStatus.PROGRESS -> startProgress()
            ViewModelStatus.FAIL -> {
                stopProgress(false)
                it.throwable?.also { showError(it) }
            }
            ViewModelStatus.EMPTY_DATA -> {
                mAdapter.submitList(null)
                stopProgress(true)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("NotificatorMain", "onCreateView")
        return inflater.inflate(R.layout.fragment_gadget_notificator_main, container, false)
    }

    /**
     * Both branches set up the view model and its observers before initAdapter. The root branch
     * also sets the empty-list text, the root subgadgets and the default title. The category
     * branch instead takes its action bar title from the category that the view model parses out
     * of the JSON.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e("NotificatorMain", "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        startProgress()
        if (data.isEmpty()) {
            initViewModel()
            subscribeToGetTemplateListLiveData()
            subscribeToGetRemoveTemplateLiveData()
            subscribeToGetRemoveTemplateCategoryLiveData()
            initAdapter()
            initViews()
        } else {
            initViewModel()
            subscribeToGetTemplateListLiveDataById(categoryId, isMyCategory)
            subscribeToGetRemoveTemplateLiveData()
            subscribeToGetRemoveTemplateCategoryLiveData()
            val templateCategory = mViewModel.getTemplateCategory(data)
            ActionBarUtils.setTitle(activity as Activity, templateCategory.title)
            initAdapter()
            initRecyclerView()
            initFabButtons()
        }
        // Categories that are not the user's own cannot get new subcategories, so the
        // create-category button is hidden whichever branch ran.
        if (!isMyCategory)
            view.findViewById<View>(com.lanunggastudio.appPERHATIKL.R.id.fabCreateCategory).visibility = View.GONE
    }

    /**
     * Runs after onViewCreated, so mAdapter and mViewModel are already set. Every resume,
     * including the first display, clears the list and reloads it.
     */
    override fun onResume() {
        super.onResume()
        Log.e("NotificatorMain", "onResume")
        startProgress()
        mAdapter.submitList(null)
        mViewModel.reloadTemplates(categoryId, isMyCategory)
    }

    private fun initViews() {
        Log.e("NotificatorMain", "initViews")
        requireView().findViewById<TextView>(android.R.id.empty).text = getString(R.string.notificator_gadget_empty_templates_text)

        initRootSubgadgets()
        setDefaultTitle()
        initRecyclerView()
        initFabButtons()
        Log.e("NotificatorMain", "initViews finish")

    }

    private fun initFabButtons() {
        requireView().findViewById<FloatingActionButton>(R.id.fabCreateCategory).setOnClickListener { openAddCategoryFragment() }
        requireView().findViewById<FloatingActionButton>(R.id.fabCreateTemplate).setOnClickListener { openAddTemplateFragment() }
    }

    private fun initRecyclerView() {
        Log.e("NotificatorMain", "initRecyclerView")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * Only RESULT_OK is handled. Code 1 carries a TemplateItem under "arg_template". If its id is
     * TemplateItem.TEMPORARY_ID, it is sent right away and not saved, so no reload happens. Any
     * other id reloads the list. Code 2 always reloads. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                1 -> {
                    Log.e("NotificatorMain", "onActivityResult")
                    data?.getParcelableExtra<TemplateItem>("arg_template")?.also {
                        if (it.id == TemplateItem.TEMPORARY_ID)
                            sendTemplate(it)
                        else {
                            Log.e("NotificatorMain", "reloadTemplates1")
                            mAdapter.submitList(null)
                            mViewModel.reloadTemplates(categoryId, isMyCategory)
                        }
                    }
                }
                2 -> {
                    Log.e("NotificatorMain", "reloadTemplates2")
                    mAdapter.submitList(null)
                    mViewModel.reloadTemplates(categoryId, isMyCategory)
                }
            }
    }

    private fun sendTemplate(template: TemplateItem) {
        NotificatorSendTemplateFragment.show(requireContext(), gadgetId, template)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.notificator_main_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_logs -> {
                NotificatorLogsFragment.show(requireContext(), gadgetId)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * When an existing template is passed, copy is that same object, so its categoryId,
     * isMyCategory and url are changed in place before the dialog opens. A null or empty url falls
     * back to the current user's refLink, or to an empty string if there is no user.
     */
    private fun openAddTemplateFragment(template: TemplateItem? = null) {
        val copy = template ?: TemplateItem()
        copy.categoryId = categoryId
        copy.isMyCategory = isMyCategory
        if (template?.url == null || template.url.isEmpty())
            copy.url = RealmUser.getUser()?.refLink ?: ""
        else copy.url = template.url
        // The dialog gets this fragment as its target, and its results come back through
        // onActivityResult. fragmentManager!! throws if the fragment is not attached.
        NotificatorTemplateDialogFragment.show(this, fragmentManager!!, gadgetId, copy)
    }

    /**
     * A new category is created under the current categoryId, which is 0 at the root level.
     */
    private fun openAddCategoryFragment() = NotificatorCategoryDialogFragment.show(this, fragmentManager!!, gadgetId, categoryId)

    private fun openAddCategoryFragment(templateCategory: TemplateCategory) = NotificatorCategoryDialogFragment.show(this, fragmentManager!!, gadgetId, categoryId, templateCategory)

    /**
     * A Template is handled by at most one of these checks. Subtypes other than TemplateCategory
     * and TemplateItem do nothing.
     */
    private fun showNextFragment(template: Template) {
        if (template is TemplateCategory)
            showCategoryFragment(template)
        if (template is TemplateItem)
            showTemplateFragment(template)
    }

    private fun showTemplateFragment(template: TemplateItem) {
        NotificatorSendTemplateFragment.show(requireContext(), gadgetId, template)
    }

    /**
     * A category with an empty title is not opened. For example, a title of "" leaves the click
     * with no effect.
     */
    private fun showCategoryFragment(template: TemplateCategory) {
        if (getTitleFromTemplate(template).isNotEmpty())
            show(requireContext(), gadgetId, template)
    }

    /**
     * Categories use title and items use name. Any other subtype yields "".
     */
    private fun getTitleFromTemplate(template: Template) = when (template) {
        is TemplateCategory -> template.title
        is TemplateItem -> template.name
        else -> ""
    }
}
