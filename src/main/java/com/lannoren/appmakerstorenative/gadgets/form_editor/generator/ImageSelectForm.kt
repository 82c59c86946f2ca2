/*
 * Shows an image chosen for a form field as a preview and turns its location into a request value.
 * Clicking the button hands this form to the chooseImage callback. loadImage records a picked path
 * and reports the answer, while restoreValue fills the path from a saved value and loads it from
 * disk or, failing that, from an http(s) URL. The stored picturePath then drives both isValid and
 * fillRequestField, which sends URLs unchanged and local files as Base64.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.utils.BitmapUtils
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.log
import java.io.File

/**
 * Form field that lets the user choose an image and shows a preview of it
 */
class ImageSelectForm(item: RealmFormEditorItem,
                      context: Context,
                      private val chooseImage: (ImageSelectForm) -> Unit) : ImageBaseForm(item, context) {

    private var ivPicture: ImageView? = null
    /**
     * Null until restoreValue or loadImage sets it; isValid treats null or empty as unanswered.
     */
    private var picturePath: String? = null
    private var tvError: TextView? = null
    override fun init(rootView: View) {
        tvError = rootView.findViewById(R.id.tvError)
        ivPicture = rootView.findViewById(R.id.imageView)
        val buttonTakePicture = rootView.findViewById<View>(R.id.button)
        buttonTakePicture.setOnClickListener { chooseImage(this@ImageSelectForm) }
    }

    /**
     * The path is kept before any loading, so a value that is neither an existing file nor a URL
     * still counts as answered.
     */
    override fun restoreValue(value: String) {
        picturePath = value
        val imgFile = File(value)
        if (imgFile.exists())
            Glider.show(context, imgFile, ivPicture)
        else {
            Log.e(context.packageName, "Keep image file not find!")
            // A missing file is retried as a network image only when the value contains an http or
            // https scheme.
            if (value.isUrl()) {
                Log.e(context.packageName, "try loadImage from network $value")
                loadImageFromNetwork(value)
            }
        }
    }

    private fun String?.isUrl(): Boolean {
        return !isNullOrEmpty() && (contains("https://", true)
                || contains("http://", true))
    }

    private fun loadImageFromNetwork(pictureUrl: String) {
        Glider.show(context, pictureUrl, ivPicture)
    }

    override fun loadImage(picturePath: String) {
        this.picturePath = picturePath
        // Unlike restoreValue, this path fires onAnswered, and it draws only once init has bound
        // the image view.
        onAnswered?.invoke()
        ivPicture?.let { Glider.show(context, File(picturePath), it) }
    }

    /**
     * The error label follows the path even for a hidden form; only the returned result is forced
     * to true there.
     */
    override fun isValid(): Boolean {
        val valid = !picturePath.isNullOrEmpty()
        if (valid)
            tvError?.visibility = View.GONE
        else {
            tvError?.visibility = View.VISIBLE
            tvError?.setText(R.string.formvalidations_empty)
        }

        log("FORM: ${item.title} ... VALID: $valid")
        //return form to valid state when it isn't visible
        return valid || !isShow
    }

    override fun getValueToSave(): String? = picturePath

    /**
     * A null path, or a local file whose Base64 encoding comes back empty, leaves fields
     * untouched, so no entry is sent instead of an empty one.
     */
    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val valueToSave = getValueToSave()
        if (valueToSave != null) {
            if (valueToSave.isUrl())
                fields[fieldString] = valueToSave
            else {
                val image = BitmapUtils.getImageInBase64FromPath(valueToSave)
                if (image.isNotEmpty())
                    fields[fieldString] = image
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_gadget_formeditor_image
}
