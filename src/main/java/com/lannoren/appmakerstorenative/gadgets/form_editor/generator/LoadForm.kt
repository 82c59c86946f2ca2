/*
 * Builds one load entry inside a generated form: a time, three numeric text fields, three
 * pick-from-list buttons, notes and a picture, all bound to views from the load layout in init.
 * The picture arrives asynchronously: the choose button hands this form to the chooseImage
 * callback, and the result comes back through loadImage. The same widget texts are the form's
 * state: getValueToSave and restoreValue round-trip them as JSON, and fillRequestField turns them
 * into request fields. The placeholders "--:--" and the spinner_choose string mark unset values,
 * and visibility, clearing and submission all check for them.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor.generator

import android.app.TimePickerDialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem
import com.lannoren.appmakerstorenative.data.gadget_item.TitleObject
import com.lannoren.appmakerstorenative.dialog.CustomTimePicker
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.views.createSelectFeature
import com.lannoren.appmakerstorenative.utils.BitmapUtils
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.view.ThemedEditText
import com.expansion.view.Expansion
import org.json.JSONObject
import java.io.File
import java.util.Calendar

/**
 * The chooseImage callback receives this instance so the caller can later pass the chosen file
 * path back through loadImage.
 */
class LoadForm(item: RealmFormEditorItem, context: Context, private val chooseImage: (LoadForm) -> Unit) : ImageBaseForm(item, context) {

    private var tvValueTime: TextView? = null
    private var expandable: Expansion? = null
    private var ivPicture: ImageView? = null

    /**
     * Each text field's text is saved under its own JSON key and sent under a bracketed request
     * key.
     */
    private var m3: ThemedEditText? = null
    private var ton: ThemedEditText? = null
    private var km: ThemedEditText? = null
    private var notes: ThemedEditText? = null

    /**
     * These buttons hold the current selection in their own text; the spinner_choose string means
     * nothing has been chosen yet.
     */
    private var btnSpinnerTime: Button? = null
    private var btnSpinnerLastested: Button? = null
    private var btnSpinnerTippsted: Button? = null
    private var btnSpinnerMasse: Button? = null

    private var btnDelete: Button? = null

    /**
     * An empty path means no picture; fillRequestField then skips the image field.
     */
    private var picturePath: String = ""

    /**
     * Stays null until setLoadControl is called, and isValid treats null as valid.
     */
    private var loadControlForm: LoadControlForm? = null

    override fun init(rootView: View) {
        btnSpinnerTime = rootView.findViewById(R.id.btnSpinnerTime)
        tvValueTime = rootView.findViewById(R.id.tvValueTime)
        btnSpinnerTime?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setTime()
            }
        })

        m3 = rootView.findViewById(R.id.et_m3)
        ton = rootView.findViewById(R.id.et_ton)
        km = rootView.findViewById(R.id.et_km)
        notes = rootView.findViewById(R.id.et_notes)

        btnSpinnerLastested = rootView.findViewById(R.id.btnSpinnerLastested)
        btnSpinnerLastested?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The list is read from item when the button is clicked, not when init runs.
                showSpinner(item.lastested, btnSpinnerLastested)
            }
        })

        btnSpinnerTippsted = rootView.findViewById(R.id.btnSpinnerTippsted)
        btnSpinnerTippsted?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showSpinner(item.tippsted, btnSpinnerTippsted)
            }
        })

        btnSpinnerMasse = rootView.findViewById(R.id.btnSpinnerMasse)
        btnSpinnerMasse?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showSpinner(item.masse, btnSpinnerMasse)
            }
        })

        ivPicture = rootView.findViewById(R.id.imageView)

        expandable = rootView.findViewById(R.id.expandable)

        btnDelete = rootView.findViewById(R.id.btnDelete)
        btnDelete?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                clearLoad()
            }
        })

        // Starts hidden; the false branch leaves the time text untouched, so it keeps whatever the
        // layout set.
        setVisibility(false)

        var chooseButton = rootView.findViewById<View>(R.id.button)
        chooseButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                chooseImage(this@LoadForm)
            }
        })
    }

    /**
     * The path is stored before onAnswered fires, so a listener that saves the value right away
     * already sees the new picture.
     */
    override fun loadImage(picturePath: String) {
        this.picturePath = picturePath
        onAnswered?.invoke()

        ivPicture?.let {
            Glider.show(context, File(picturePath), ivPicture)

            // Collapse and re-expand so the container adapts to the new image size
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    collapse()
                }
            }, 50)

            Handler().postDelayed(object : Runnable {
                override fun run() {
                    expand()
                }
            }, 100)
        }

        // Runs whether or not the picture view exists.
        expandable?.invalidate()
    }

    fun isTimeEmpty(): Boolean {
        // A missing view or text gives a null string, and the null-safe equals then returns false,
        // so the time counts as set.
        return tvValueTime?.text?.toString().equals("--:--", true)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_gadget_formeditor_load
    }

    fun collapse() {
        expandable?.collapse()
    }

    fun expand() {
        expandable?.expand()
    }

    fun setLoadControl(loadControlForm: LoadControlForm) {
        this.loadControlForm = loadControlForm
    }

    /**
     * Showing the form fills in the current time only while the placeholder is there, e.g. at 9:05
     * it becomes "09:05"; a time that is already set is kept.
     */
    override fun setVisibility(visibility: Boolean) {
        super.setVisibility(visibility)

        if (visibility) {
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            if (isTimeEmpty()) {
                tvValueTime?.text = getTimeStr(hour, minute)
            }
        }
    }

    private fun showSpinner(array: List<TitleObject>, button: Button?) {
        var items = array.map { it.title }

        // Picking an empty entry puts the placeholder back, so the choice counts as unset again.
        createSelectFeature(items, context.getString(R.string.spinner_choose), true) { item ->
            button?.text = if (item.isNotEmpty()) item else context.getString(R.string.spinner_choose)
        }
    }

    private fun setTime() {
        // The picker opens at 12:00 unless the label holds exactly two colon-separated parts, e.g.
        // "07:30" opens at hour 7, minute 30.
        var h = 12
        var m = 0
        var s = tvValueTime?.text
        var timeToShow = s.toString().split(":")
        if (s.toString() != "--:--" && !timeToShow.isNullOrEmpty() && timeToShow.size == 2) {
            h = timeToShow[0].toInt()
            m = timeToShow[1].toInt()
        }

        CustomTimePicker(this.context, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(tp: TimePicker, i: Int, i1: Int) {
                tvValueTime?.text = getTimeStr(i, i1)
            }
        }, h, m, true).show()
    }

    /**
     * Both parts are padded to two digits, e.g. (7, 5) gives "07:05" and (14, 30) gives "14:30".
     */
    internal fun getTimeStr(hour: Int, minute: Int): String {
        return getFormattedTime(hour) + ":" + getFormattedTime(minute)
    }

    private fun getHour(hour: Int): String {
        // Hours above 12 are shifted down, e.g. 15 gives "03", while 12 and 0 give "12" and "00".
        return getFormattedTime(if (hour > 12) hour - 12 else hour)
    }

    private fun getFormattedTime(time: Int): String {
        return if (time >= 10) time.toString() else "0$time"
    }

    /**
     * Puts back the same placeholder values that isTimeEmpty, restoreValue and fillRequestField
     * check for, then hides and collapses the form.
     */
    private fun clearLoad() {
        tvValueTime?.text = "--:--"
        m3?.setText("")
        ton?.setText("")
        km?.setText("")
        notes?.setText("")

        btnSpinnerLastested?.text = context.getString(R.string.spinner_choose)
        btnSpinnerTippsted?.text = context.getString(R.string.spinner_choose)
        btnSpinnerMasse?.text = context.getString(R.string.spinner_choose)

        picturePath = ""
        Glider.show(context, File(picturePath), ivPicture)

        setVisibility(false)
        collapse()
    }

    override fun restoreValue(value: String) {
        // Expects the JSON written by getValueToSave: getString throws JSONException if any key is
        // missing.
        var answer = JSONObject(value)

        tvValueTime?.text = answer.getString("time")
        // The time is restored first so that showing the form does not overwrite it with the
        // current time.
        setVisibility(!isTimeEmpty())

        m3?.setText(answer.getString("m3"))
        ton?.setText(answer.getString("ton"))
        km?.setText(answer.getString("km"))
        notes?.setText(answer.getString("notes"))

        btnSpinnerLastested?.text = answer.getString("btnSpinnerLastested")
        btnSpinnerTippsted?.text = answer.getString("btnSpinnerTippsted")
        btnSpinnerMasse?.text = answer.getString("btnSpinnerMasse")

        picturePath = answer.getString("picturePath")
        Glider.show(context, File(picturePath), ivPicture)
    }

    override fun isValid(): Boolean {
        // Validation is left entirely to the linked control form.
        return loadControlForm?.isValid() ?: true
    }

    override fun getValueToSave(): String {
        var answer = JSONObject()

        // Placeholder texts are saved as they are, so a restored form shows them again.
        answer.put("time", tvValueTime?.text)
        answer.put("m3", m3?.text)
        answer.put("ton", ton?.text)
        answer.put("km", km?.text)
        answer.put("notes", notes?.text)

        answer.put("btnSpinnerLastested", btnSpinnerLastested?.text)
        answer.put("btnSpinnerTippsted", btnSpinnerTippsted?.text)
        answer.put("btnSpinnerMasse", btnSpinnerMasse?.text)

        answer.put("picturePath", picturePath)

        return answer.toString()
    }

    /**
     * Keys are the given prefix plus a bracketed suffix, e.g. prefix "load" gives "load[km]". Text
     * fields are added only when non-empty, so the "--:--" time placeholder is still sent. Spinner
     * values are left out while they match the placeholder, compared ignoring case.
     */
    override fun fillRequestField(fieldString: String, fields: MutableMap<String, String>) {
        val notSpecified = context.getString(R.string.spinner_choose)

        if (tvValueTime?.text!!.isNotEmpty()) {
            fields.put(fieldString.plus("[klokkeslett]"), tvValueTime?.text.toString())
        }

        if (m3?.text!!.isNotEmpty()) {
            fields.put(fieldString.plus("[m3]"), m3?.text.toString())
        }

        if (ton?.text!!.isNotEmpty()) {
            fields.put(fieldString.plus("[tonn]"), ton?.text.toString())
        }

        if (km?.text!!.isNotEmpty()) {
            fields.put(fieldString.plus("[km]"), km?.text.toString())
        }

        if (!btnSpinnerLastested?.text.toString().equals(notSpecified, true)) {
            fields.put(fieldString.plus("[lastested]"), btnSpinnerLastested?.text.toString())
        }

        if (!btnSpinnerTippsted?.text.toString().equals(notSpecified, true)) {
            fields.put(fieldString.plus("[tippsted]"), btnSpinnerTippsted?.text.toString())
        }

        if (!btnSpinnerMasse?.text.toString().equals(notSpecified, true)) {
            fields.put(fieldString.plus("[masse]"), btnSpinnerMasse?.text.toString())
        }

        if (notes?.text!!.isNotEmpty()) {
            fields.put(fieldString.plus("[merknader]"), notes?.text.toString())
        }

        if (picturePath.isNotEmpty()) {
            // The picture is sent as a Base64 string and left out when the encoding comes back
            // empty.
            var pictureString = BitmapUtils.getImageInBase64FromPath(picturePath)
            if (pictureString.isNotEmpty()) {
                fields.put(fieldString.plus("[bilde]"), pictureString)
            }
        }
    }

    private fun getHalfOfDay(hour: Int): String {
        // Only hours after 12 count as afternoon, e.g. 13 gives "PM" while 12 gives "AM".
        return if (hour > 12) "PM" else "AM"
    }
}
