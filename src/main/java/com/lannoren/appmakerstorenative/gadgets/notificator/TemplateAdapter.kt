/*
 * Shows a list of Template entries as swipeable RecyclerView rows and styles each row by its
 * concrete type (TemplateCategory or TemplateItem) and by its `my` flag. The host assigns the
 * callback properties and pushes data through submitList. Each bind connects the row's edit,
 * remove and send views to those callbacks, passing the bound item. Holders are recycled, so every
 * bind resets visibility, typeface, the collapsed detail text and the swipe position rather than
 * relying on state left by an earlier row.
 */
package com.lannoren.appmakerstorenative.gadgets.notificator

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateCategory
import com.lannoren.appmakerstorenative.gadgets.notificator.model.TemplateItem
import com.lannoren.appmakerstorenative.view.SwipeRevealLayout

class TemplateAdapter(val context: Context, var templateList: List<Template> = ArrayList())
    : RecyclerView.Adapter<TemplateAdapter.ViewHolder>() {

    var itemExpandClick: ((item: Template) -> Unit)? = null
    /**
     * The click listeners read these properties only when a click happens, so they can be assigned
     * after binding; a null property makes that click do nothing.
     */
    var itemClickUnit: ((item: Template) -> Unit)? = null
    var editUnit: ((item: Template) -> Unit)? = null
    var removeUnit: ((item: Template) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_gadget_notificator_list_item, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = templateList[position]
        // This stays null for a Template that is neither subtype, and then ivSend keeps the
        // drawable left by whichever row last used this holder.
        var newImg: Drawable? = null
        // Both branches set both views because a recycled holder keeps the visibility from its
        // last item; `my` rows swap the type icon for the remove button.
        if (item.my) {
            holder.ivType.visibility = View.GONE
            holder.btnRemove.visibility = View.VISIBLE
            Log.e("TemplateAdapter", "set btnRemove VISIBLE")
        } else {
            holder.ivType.visibility = View.VISIBLE
            holder.btnRemove.visibility = View.GONE
            Log.e("TemplateAdapter", "set btnRemove GONE")
        }
        if (item is TemplateCategory) {
            holder.tvText.text = item.title
            holder.tvText.setTypeface(null,  Typeface.BOLD);
            holder.tvDate.text = item.description
            newImg = ContextCompat.getDrawable(context, R.drawable.share)
        }
        if (item is TemplateItem) {
            holder.tvText.text = item.name
            // Style 0 undoes the bold a category row may have left on this recycled TextView.
            holder.tvText.setTypeface(null, 0);
            holder.tvDate.text = item.text
            newImg = ContextCompat.getDrawable(context, R.drawable.export)
        }
        if (newImg != null) {
            holder.ivSend.setImageDrawable(newImg)
        }
        holder.btnEdit.setOnClickListener {
            editUnit?.invoke(item)
        }
        holder.btnRemove.setOnClickListener {
            removeUnit?.invoke(item)
        }
        holder.ivSend.setOnClickListener {
            itemClickUnit?.invoke(item)
        }
        // The secondary text starts collapsed on every bind; tapping the container toggles it
        // between GONE and VISIBLE for this holder only.
        holder.tvDate.visibility = View.GONE
        holder.clContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if(holder.tvDate.visibility == View.GONE){
                    holder.tvDate.visibility = View.VISIBLE
                } else {
                    holder.tvDate.visibility = View.GONE
                }
            }
        })
        // Resets the swipe state so a row reused while revealed does not show its buttons for the
        // new item.
        holder.swipeRevealLayout.close(false)
        holder.btnContainer.requestLayout()
        Log.e("TemplateAdapter", item.toString())
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

    /**
     * A null list becomes an empty one; either way the adapter redraws all rows, since no
     * item-level change notices are sent.
     */
    fun submitList(templateList: List<Template>?) {
        if (templateList == null) {
            this.templateList = ArrayList()
            notifyDataSetChanged()
        } else {
            this.templateList = templateList
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up each child view once per holder so that binding does not repeat findViewById.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val ivType: ImageView
        val tvText: TextView
        val tvDate: TextView

        val btnRemove: ImageButton
        val btnEdit: ImageButton

        val clContainer: LinearLayout

        val ivSend: ImageView

        val swipeRevealLayout: SwipeRevealLayout
        val btnContainer: LinearLayout

        init {
            ivType = view.findViewById(R.id.ivType)
            tvText = view.findViewById(R.id.tvText)
            tvDate = view.findViewById(R.id.tvDate)
            clContainer = view.findViewById(R.id.clContainer)
            ivSend = view.findViewById(R.id.ivSend)
            swipeRevealLayout = view.findViewById(R.id.swipeRevealLayout)
            btnContainer = view.findViewById(R.id.btnContainer)

            btnRemove = view.findViewById(R.id.btnRemove)
            btnEdit = view.findViewById(R.id.btnEdit)
        }
    }
}
