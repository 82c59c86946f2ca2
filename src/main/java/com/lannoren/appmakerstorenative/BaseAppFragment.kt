/*
 * Base for the app's fragments. After the view is created, it finds a progress view, an empty view
 * and an R.id.container content view, and startProgress and stopProgress switch between them on
 * the UI thread. It borrows the spice manager from a BaseAppActivity host and shows errors as
 * toasts. Rx disposables are cleared when the view is destroyed. The Realm is opened lazily and
 * closed in onDestroy only if it was opened.
 */
package com.lannoren.appmakerstorenative

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.utils.Toaster
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.jetbrains.anko.runOnUiThread
import retrofit.RetrofitError

open class BaseAppFragment : Fragment() {

    private var mEmptyView: View? = null
    private var mMainView: View? = null
    private var mProgress: View? = null
    private val mCompositeDisposable = CompositeDisposable()
    private var realmInitialized = false

    /**
     * Opening on first access sets realmInitialized, so onDestroy never opens an instance just to
     * close it.
     */
    val realm:Realm by lazy {
        realmInitialized = true
        Realm.getDefaultInstance()
    }

    private fun getMSpiceManager():AppSpiceManager{
        (activity as? BaseAppActivity)?.spiceManager?.let {
            return it
        }
        throw IllegalStateException("If you call getSpiceManager(), parent activity should extend BaseAppActivity")
    }

    open val spiceManager: AppSpiceManager
        get() = getMSpiceManager()

    val isLoadingEnabled: Boolean
        get() = mProgress != null && mProgress?.visibility == View.VISIBLE


    protected val supportActivity: AppCompatActivity get() = activity as AppCompatActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgress = view.findViewById(android.R.id.progress)
        // Falls back to a progress view in the activity layout when the fragment's own layout has
        // none.
        if (mProgress == null) {
            mProgress = activity?.findViewById(android.R.id.progress)
        }
        mEmptyView = view.findViewById(android.R.id.empty)
        mMainView = view.findViewById(R.id.container)
    }

    open fun startProgress() {
        // Does nothing while the fragment has no context; any view not found in onViewCreated is
        // skipped.
        context?.runOnUiThread {
            mMainView?.visibility = View.GONE
            mEmptyView?.visibility = View.GONE
            mProgress?.visibility = View.VISIBLE
        }
    }

    open fun stopProgress(isEmptyData: Boolean) {
        context?.runOnUiThread {
            // isEmptyData true shows the empty view in place of the content; false shows the
            // content.
            mMainView?.visibility = if (isEmptyData) View.GONE else View.VISIBLE
            mEmptyView?.visibility = if (isEmptyData) View.VISIBLE else View.GONE
            mProgress?.visibility = View.GONE
        }
    }

    fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        var message: String

        try {
            if (throwable is RetrofitError) {
                // Network failures get the no-connection text; other Retrofit errors use the
                // message parsed from the error response.
                message = if (throwable.kind == RetrofitError.Kind.NETWORK) {
                    getString(R.string.error_no_connection)
                } else {
                    ErrorResponse.getFromRetrofitError(throwable).error.message
                }
            } else {
                message = throwable.localizedMessage ?: throwable.toString()
            }
        } catch (e: NullPointerException) {
            message = throwable.localizedMessage ?: throwable.toString()
        }

        Toaster.showError(activity, message)
    }

    protected fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but keeps the composite usable for a view recreated
        // from the back stack.
        mCompositeDisposable.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        if(realmInitialized){
            realm.close()
        }
        super.onDestroy()
    }
}
