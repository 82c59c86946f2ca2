/*
 * Shows a QR code image in a dialog, loaded with Glide from a URL string passed through
 * newInstance. newInstance stores the string in the fragment's arguments under ARG_QR_CODE.
 * onCreateView inflates the layout and keeps its ImageView, and onViewCreated reads the string,
 * starts the progress indicator and begins the load. The Glide listener stops the progress
 * indicator on both success and failure. Create the dialog through newInstance, because
 * onViewCreated requires the arguments to be set.
 */
package com.lannoren.appmakerstorenative.gadgets.employees

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class EmployeesQrcodeDialogFragment : BaseDialogFragment() {
    private var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_gadget_employees_qrcode, container, false)
        imageView = v.findViewById(R.id.imageViewEmployeesQrcode)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments, as happens when newInstance is
        // bypassed.
        val urlImageQrcode = arguments!!.getString(ARG_QR_CODE)

        // Only the Glide listener callbacks below stop the progress indicator, so it starts before
        // the load begins.
        startProgress()
        if (imageView != null) {
            Glide.with(this)
                    .load(urlImageQrcode)
                    .error(R.drawable.ic_no_image)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            stopProgress()
                            // Returning false lets Glide go on to put the drawable into the
                            // ImageView.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?,
                                                  isFirstResource: Boolean): Boolean {
                            stopProgress()
                            // Returning false lets Glide show the error drawable.
                            return false
                        }

                    }).into(imageView!!)
        }
    }

    companion object {
        val ARG_QR_CODE = "arg_qr_code"

        /**
         * Arguments are kept when the system recreates the fragment, which constructor parameters
         * would not be.
         */
        fun newInstance(qrCode: String): EmployeesQrcodeDialogFragment {
            val args = Bundle()
            args.putString(ARG_QR_CODE, qrCode)
            val fragment = EmployeesQrcodeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
