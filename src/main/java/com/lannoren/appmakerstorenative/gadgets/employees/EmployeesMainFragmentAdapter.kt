/*
 * Shows a list of RealmEmployeesItem entries, each in a row inflated from
 * fragment_gadget_employees_item. onCreateViewHolder inflates a row and keeps its four views in a
 * ViewHolder, and onBindViewHolder fills those views from getItem(position) with the photo, name,
 * position and owner label. A tap on a row goes to onItemClickListener along with the row's
 * current adapter position and the bound item. The photo view is hidden when the item has no large
 * photo URL.
 */
package com.lannoren.appmakerstorenative.gadgets.employees

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem
import com.lannoren.appmakerstorenative.utils.Glider

class EmployeesMainFragmentAdapter(context: Context) : BaseRealmAdapter<RealmEmployeesItem>(context) {
    /**
     * Looks the row's views up once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView
        val tvTitle: TextView
        val tvEmployeePosition: TextView
        val textViewIsOwner: TextView

        init {
            imageView = view.findViewById(R.id.imageViewEmployeesMainFragmentItem)
            tvTitle = view.findViewById(R.id.textViewTitleEmployeesMainFragmentItem)
            tvEmployeePosition = view.findViewById(R.id.textViewEmployeesPositionEmployeesMainFragmentItem)
            textViewIsOwner = view.findViewById(R.id.textViewIsOwnerEmployeesMainFragmentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_gadget_employees_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder,
                                  position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        val holder = genericHolder as ViewHolder
        val item = getItem(position)
        // The listener is read when the tap happens, so one set after binding still fires.
        // getAdapterPosition is also read at that moment, not taken from the bind-time position,
        // so the position stays right after inserts or removals.
        holder.itemView.setOnClickListener { if (onItemClickListener != null) onItemClickListener!!.onItemClick(genericHolder.getAdapterPosition(),
                item) }

        // A missing photo and a photo without a large URL both give a null or empty url, and
        // either one hides the image.
        val url = if (item.photo == null) null else item.photo.large

        if (!TextUtils.isEmpty(url)) {
            holder.imageView.visibility = View.VISIBLE
            Glider.show(context, url, holder.imageView)
        } else {
            holder.imageView.visibility = View.GONE
        }

        holder.tvTitle.text = item.name
        holder.tvEmployeePosition.text = item.employeePosition
        if (item.isOwner) {
            holder.textViewIsOwner.setText(R.string.owner)
        } else {
            // Cleared on purpose, because a recycled row may still show the owner label from an
            // earlier item.
            holder.textViewIsOwner.text = null
        }
    }
}
