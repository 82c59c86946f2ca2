/*
 * Handles a form field answered with an image file: the button passes this form to chooseImage and
 * then calls startActivity, and a path later given to loadImage is stored, shown and reported
 * through onAnswered. restoreValue brings back a saved path without calling onAnswered. For a
 * request, the file is decoded and sent as Base64 JPEG text.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.log
import java.io.ByteArrayOutputStream
import java.io.File

class SignatureForm(item: RealmFormEditorItem, context: Context, private val chooseImage: (SignatureForm) -> Unit, private val startActivity: () -> Unit) : BaseForm(item, context) {
    private var picturePath: String? = null
    private var ivPicture: ImageView? = null
    private var tvError: TextView? = null

    override fun init(rootView: View) {
        tvError = rootView.findViewById(R.id.tvError)
        ivPicture = rootView.findViewById(R.id.imageView)
        rootView.findViewById<Button>(R.id.button).apply {
            text = this@SignatureForm.context.getString(R.string.set_signature)
            setOnClickListener {
                chooseImage(this@SignatureForm)
                startActivity()
            }
        }
    }

    override fun restoreValue(value: String) {
        // The path is kept even when the file is missing, so isValid can still pass.
        picturePath = value
        val file = File(value)
        if (file.exists()) {
            Glider.show(context, file, ivPicture)
        } else {
            Log.e(context.packageName, "Keep image file not find!")
        }
    }

    fun loadImage(picturePath: String) {
        this.picturePath = picturePath
        onAnswered?.invoke()
        // Display is skipped if init has not yet bound the ImageView, but the path is kept.
        ivPicture?.let { Glider.show(context, File(picturePath), it) }
    }

    override fun isValid(): Boolean {
        val valid = !picturePath.isNullOrEmpty()
        if (valid) {
            tvError?.visibility = View.GONE
        } else {
            tvError?.apply {
                visibility = View.VISIBLE
                setText(R.string.form_validations_signature)
            }
        }
        log("FORM: ${item.title} ... VALID: $valid")
        // For a hidden field the error text may still show, yet the field passes.
        return valid || !isShow
    }

    override fun getValueToSave(): String? {
        return picturePath
    }

    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        // No field is added when no path is set or the file cannot be decoded.
        val valueToSave = getValueToSave() ?: return
        val bmOptions = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        val bitmap = BitmapFactory.decodeFile(valueToSave, bmOptions) ?: return
        val stream = ByteArrayOutputStream()
        // JPEG at quality 90 drops any transparency, and Base64.DEFAULT puts line breaks into the
        // text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        fields[fieldString] = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_gadget_formeditor_image
}
