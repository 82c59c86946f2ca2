/*
 * Shows a list of RealmGadget entries as RecyclerView rows, each with an icon and a title, and
 * reports a tapped entry through onSubGadgetClick. onCreateViewHolder inflates the row layout into
 * a ViewHolder, and onBindViewHolder sizes each row, loads its icon with Glide and styles the
 * title. The light or dark choice, screen width and default item width are read once when the
 * adapter is built and shared by every bind.
 */
package com.lannoren.appmakerstorenative.adapters

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.GlideApp
import com.bumptech.glide.Glide

class SubGadgetAdapter(val context: Fragment,
                       val gadgets: List<RealmGadget>,
                       val onSubGadgetClick: (RealmGadget) -> Unit)
    : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Captured at construction, so a later change to the setting only shows in a newly built
     * adapter.
     */
    private val isLight = AppContentSettings.getInstance().isLight

    private val mScreenWidth = context.resources.displayMetrics.widthPixels
    private val mDefaultWidth = context.resources.getDimensionPixelSize(R.dimen.width_item_in_horizontal_list_view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_subgadgets_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gadget = gadgets[position]

        with(holder) {
            // Up to three items share the screen width; more items use a fixed width
            itemView.layoutParams = if (itemCount <= 3)
                // Example: on a 1080-pixel-wide screen with 3 items each row gets 360 pixels;
                // integer division drops any remainder.
                RecyclerView.LayoutParams(mScreenWidth / itemCount, RecyclerView.LayoutParams.MATCH_PARENT)
            else
                RecyclerView.LayoutParams(mDefaultWidth, RecyclerView.LayoutParams.MATCH_PARENT)

            val iconUrl = gadget.largeIcon

            // Icons flagged as dynamic SVG go through the generated GlideApp with a parsed Uri,
            // all others through plain Glide with the raw string.
            if (gadget.isIconDynamicSVG)
                GlideApp.with(context).load(Uri.parse(iconUrl)).into(ivIcon)
            else
                Glide.with(context).load(iconUrl).into(ivIcon)

            tvTitle.text = gadget.title
            tvTitle.setTextColor(if (isLight) Color.BLACK else Color.WHITE)
            // The shadow takes the colour opposite to the text, white behind black text in light
            // mode and black behind white text otherwise, so the title stands out on either
            // background.
            tvTitle.setShadowLayer(1f, 1f, 1f,
                    ContextCompat.getColor(context.activity!!, if (isLight) android.R.color.white else android.R.color.black))

            // Set again on every bind so a recycled row reports the gadget at its current
            // position.
            itemView.setOnClickListener { onSubGadgetClick.invoke(gadget) }
        }
    }

    override fun getItemCount(): Int = gadgets.size
}
