/*
 * Shows a gadget's notificator logs in a paged list. show starts a ThemedActivity with this
 * fragment's class name and a gadget_id argument. onCreate gets the view model from its Factory,
 * observes its log LiveData and creates the adapter, and onViewCreated attaches that adapter to
 * the list. processResults maps each result status to progress display, list updates or an error
 * message.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ThemedActivity
import com.lannoren.appmakerstorenative.base.ViewModelResult
import com.lannoren.appmakerstorenative.base.ViewModelStatus
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.notificator.model.NotificatorLog
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import kotlinx.android.synthetic.main.fragment_gadget_notificator_logs.*

class NotificatorLogsFragment: BaseRealmGadgetFragment() {

    private lateinit var mAdapter: NotificatorLogAdapter
    private lateinit var mViewModel: NotificatorLogViewModel

    companion object {
        fun show(context: Context, gadgetId: Long) {
            val arguments = Bundle().apply {
                putLong("gadget_id", gadgetId)
            }
            // The fragment's class name and arguments are handed to the activity, which is
            // expected to create this fragment from them.
            context.startActivity(ThemedActivity.getStartIntent(context, NotificatorLogsFragment::class.java.name, arguments))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The observer is registered before the adapter exists, but LiveData only delivers once
        // the fragment is started, so mAdapter is set by then.
        initViewModel()
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = NotificatorLogAdapter(requireContext())
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this, NotificatorLogViewModel.Factory(requireActivity().application, gadgetId)).get(NotificatorLogViewModel::class.java)
        // Null results are skipped. Because the fragment itself is the owner, the observer stays
        // registered after the view is destroyed.
        mViewModel.logListLiveData.observe(this, Observer { result -> result?.let { processResults(it) } })
    }

    private fun processResults(result: ViewModelResult<PagedList<NotificatorLog>>) {
        when (result.status) {
            ViewModelStatus.SUCCESS -> {
                stopProgress(false)
                // The PagedList keeps loading later pages as the adapter scrolls, so later pages
                // need no new submit.
                mAdapter.submitList(result.result)
            }

            ViewModelStatus.PROGRESS -> startProgress()

            ViewModelStatus.FAIL -> {
                stopProgress(false)
                result.throwable?.let { showError(it) }
            }

            // Clears any previously shown list, and this is the only status that passes true to
            // stopProgress.
            ViewModelStatus.EMPTY_DATA -> {
                mAdapter.submitList(null)
                stopProgress(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gadget_notificator_logs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActionBarUtils.setTitle(requireActivity(), getString(R.string.notificator_logs_title))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reuses the adapter made in onCreate, so a recreated view shows the items already loaded.
        recyclerView.adapter = mAdapter
    }
}
