/*
 * Builds the tags-filter dialog in code: a pair of radio buttons for "any" or "all", and one
 * checkbox per tag. Each checkbox writes its state into a private copy of the tags. OK sends that
 * copy and the chosen condition to the target fragment's onActivityResult, under the same keys
 * used for the arguments. Cancel just closes, and the caller's tags stay unchanged.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lannoren.appmakerstorenative.R

/**
 * The tags filter: the user checks tags and chooses whether an item needs all of them or any; OK hands them back.
 */
class InformationDialogTagsFragment : DialogFragment() {

    companion object {
        private const val ARG_TAGS = "arg_array_list_tags"
        private const val ARG_OR = "arg_selected_or_condition"

        fun newInstance(tags: ArrayList<TagInfoHolder>, or: Boolean) = InformationDialogTagsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_TAGS, tags)
                putBoolean(ARG_OR, or)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each holder is copied, so toggling a box never alters the objects in the arguments; a
        // missing list fails at once.
        val tags = ArrayList(requireArguments().getParcelableArrayList<TagInfoHolder>(ARG_TAGS)!!.map { TagInfoHolder(it.name, it.isChecked) })
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val condition = RadioGroup(activity).apply { orientation = RadioGroup.HORIZONTAL }
        val any = RadioButton(activity).apply { id = R.id.rbTagsOr; setText(R.string.information_tags_any) }
        val all = RadioButton(activity).apply { id = R.id.rbTagsAnd; setText(R.string.information_tags_all) }
        condition.addView(any)
        condition.addView(all)
        // ARG_OR true preselects "any"; false preselects "all".
        condition.check(if (requireArguments().getBoolean(ARG_OR)) any.id else all.id)
        layout.addView(condition)
        tags.forEach { tag ->
            layout.addView(CheckBox(activity).apply {
                text = tag.name
                isChecked = tag.isChecked
                // This listener keeps the copy in step with the box, so OK can read the states
                // straight from tags.
                setOnCheckedChangeListener { _, checked -> tag.isChecked = checked }
            })
        }
        return AlertDialog.Builder(requireActivity())
                .setTitle(R.string.information_tags)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val result = Intent()
                            .putExtra(ARG_OR, condition.checkedRadioButtonId == any.id)
                            .putParcelableArrayListExtra(ARG_TAGS, tags)
                    // The result goes straight to the target fragment with its request code and
                    // RESULT_OK; with no target fragment nothing is delivered.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
                }
                .create()
    }
}
