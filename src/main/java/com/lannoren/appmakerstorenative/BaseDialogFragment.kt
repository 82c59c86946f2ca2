/*
 * Base dialog fragment that applies a no-title dialog style, turns any failure into a toast
 * message, and shows or hides an optional progress view. The progress view is looked up only once
 * the fragment's view exists, and the host activity must be a BaseAppActivity before spiceManager
 * can be read.
 */
package com.lannoren.appmakerstorenative

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.utils.Toaster

import retrofit.RetrofitError

open class BaseDialogFragment : DialogFragment() {

    private var progressBar: View? = null


    /**
     * Read from the host activity on every access, and throws IllegalStateException if the
     * fragment is not attached or its host is not a BaseAppActivity.
     */
    protected val spiceManager: AppSpiceManager
        get() {
            val parentActivity = activity
            if (parentActivity == null || parentActivity !is BaseAppActivity) {
                throw IllegalStateException("If you call getSpiceManager(), parent activity should extend BaseAppActivity")
            } else {
                return parentActivity.spiceManager
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog_NoTitle)
    }

    /**
     * Network-kind Retrofit errors become the no-connection string, other Retrofit errors become
     * the message parsed from the error body, and any other throwable becomes its localized
     * message. A NullPointerException raised while extracting the message falls back to the
     * localized message, and a null result falls back to the generic request-error string.
     */
    fun showError(throwable: Throwable) {
        throwable.printStackTrace()
        var errorMsg: String?
        try {
            if (throwable is RetrofitError) {
                if (throwable.kind == RetrofitError.Kind.NETWORK) {
                    errorMsg = getString(R.string.error_no_connection)
                } else {
                    errorMsg = ErrorResponse.getFromRetrofitError(throwable).error.message
                }
            } else {
                errorMsg = throwable.localizedMessage
            }
        } catch (e: NullPointerException) {
            errorMsg = throwable.localizedMessage
        }

        if (errorMsg == null) {
            errorMsg = getString(R.string.error_request_error)
        }
        Toaster.showError(activity, errorMsg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(android.R.id.progress)
    }

    /**
     * Does nothing when the layout has no view with android.R.id.progress.
     */
    protected open fun startProgress() {
        if (progressBar != null) {
            progressBar!!.visibility = View.VISIBLE
        }
    }

    protected open fun stopProgress() {
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
    }

}
