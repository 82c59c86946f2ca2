/*
 * Shows guest statuses for one event in a RecyclerView. The list has an optional header with event
 * details, one row per guest response, and an optional footer that renders the event description
 * in a web view. The header exists only while eventsItem is set, and the footer only while that
 * item has a non-empty description. Each guest row therefore maps to data index position minus
 * headersCount. Assigning data, eventsItem or peopleCount triggers a full rebind. The refuse
 * button on a row reports that row's response to refusedListener.
 */
package com.lannoren.appmakerstorenative.gadgets.events

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.Glider
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.TagLog
import com.lannoren.appmakerstorenative.view.CustomWebView
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * When mShowAllUsers is true, the refuse button appears only on the current user's own row. When
 * it is false, every eligible row gets one. When mHideAttendButton is true, the header hides the
 * participant count and its label.
 */
class EventsStatusAdapter(private val mContext: Context, private val mShowAllUsers: Boolean, private val mHideAttendButton: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = mContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var data: EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList? = null
        set(data) {
            field = data
            notifyDataSetChanged()
        }

    var eventsItem: RealmEventsItem? = null
        set(eventsItem) {
            field = eventsItem
            notifyDataSetChanged()
        }

    /**
     * Prints the weekday, day, month name and year, then the time on a second line. init may
     * replace the time zone.
     */
    private var mTimeFormat: SimpleDateFormat = SimpleDateFormat("E, d MMMM yyy" + "\n" + "HH:mm", Locale.getDefault())
    var refusedListener: EventsRefusedListener? = null
    var peopleCount = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Applies the time zone from app settings when one is configured. Otherwise the formatter
     * keeps the device default. Any exception is logged, and the formatter stays unchanged.
     */
    init {
        val timezoneStr = AppContentSettings.getInstance().timezone
        if (!TextUtils.isEmpty(timezoneStr)) {
            try {
                val timezone = TimeZone.getTimeZone(timezoneStr)
                mTimeFormat!!.timeZone = timezone
            } catch (e: Exception) {
                TagLog.e(mTimeFormat!!, "Timezone $timezoneStr not correct ${e.message}")
            }
        }
    }

    /**
     * Is 1 only while eventsItem is non-null. Position 0 is then the header.
     */
    private val headersCount: Int
        get() = if (eventsItem == null) {
            0
        } else {
            1
        }

    /**
     * Is 1 only when eventsItem exists and its description is not null or empty. Otherwise the
     * list has no footer.
     */
    private val footersCount: Int
        get() = if (eventsItem?.description.isNullOrEmpty()) {
            0
        } else {
            1
        }

    /**
     * Example: with eventsItem set, a non-empty description and 3 responses, itemCount is 5.
     * Position 0 is the header, positions 1 to 3 are rows, and position 4 is the footer. With no
     * footer, the first check makes every non-header position a row.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position < headersCount) {
            VIEW_TYPE_HEADER
        } else if (footersCount <= 0 || position < itemCount - footersCount) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = mInflater.inflate(R.layout.fragment_gadget_events_status_item, parent, false)
                return ViewHolder(view)
            }
            VIEW_TYPE_HEADER -> {
                val header = mInflater.inflate(R.layout.fragment_gadget_events_detail_list_header, parent, false)
                return HeaderViewHolder(header)
            }
            VIEW_TYPE_FOOTER -> {
                val footer = mInflater.inflate(R.layout.fragment_gadget_events_detail_list_footer, parent, false)
                return FooterViewHolder(footer)
            }
            else -> throw RuntimeException("Unknown type of view holder")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> setItemView(holder as ViewHolder, position)
            VIEW_TYPE_HEADER -> setHeaderView(holder as HeaderViewHolder, position)
            VIEW_TYPE_FOOTER -> setFooterView(holder as FooterViewHolder, position)
        }
    }

    /**
     * Shifts past the header. With a header, position 1 maps to data[0]. Without one, position 1
     * maps to data[1]. Returns null when data is null.
     */
    fun getItem(i: Int): EventsCheckGuestStatusResponse? {
        return data?.get(i - headersCount)
    }

    private fun setItemView(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.tvEmail.text = item.email

        try {
            // Builds a resource name from the events_ string plus the status, then looks up a
            // string resource with that name. If none exists the identifier is 0, and the status
            // view keeps whatever text it already holds.
            val status = mContext.getString(R.string.events_) + item.status
            val stringIdentifier = mContext.resources.getIdentifier(status, STRING, mContext.packageName)
            if (stringIdentifier != 0) {
                holder.tvStatus.setText(stringIdentifier)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        val message = item.message
        if (!TextUtils.isEmpty(message)) {
            holder.tvMessage.visibility = View.VISIBLE
            holder.tvMessage.text = message
        } else {
            holder.tvMessage.visibility = View.GONE
        }

        // When all users are shown, only the row flagged isI can offer a refuse button. Otherwise
        // every row goes through the status check.
        if (mShowAllUsers) {
            if (item.isI) {
                initRefusedButton(holder, item)
            } else {
                holder.btnRefuse.visibility = View.GONE
            }
        } else {
            initRefusedButton(holder, item)
        }

        val photo = item.photo
        val original = photo.original
        // The avatar is shown and loaded only when an original photo URL exists. Otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(original)) {
            holder.ivAvatar.visibility = View.VISIBLE
            mContext.let { Glider.show(it, original, holder.ivAvatar) }
        } else {
            holder.ivAvatar.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // The data rows plus one optional header and one optional footer. With no data and no
        // eventsItem, this is 0.
        return (data?.size ?: 0) + headersCount + footersCount
    }

    /**
     * Statuses refused and can_not_go hide the button. For other statuses, the click handler reads
     * refusedListener when the click happens, so a listener assigned later still receives it.
     */
    private fun initRefusedButton(holder: ViewHolder, item: EventsCheckGuestStatusResponse) {
        if (item.status == "refused" || item.status == "can_not_go") {
            holder.btnRefuse.visibility = View.GONE
        } else {
            holder.btnRefuse.visibility = View.VISIBLE
            holder.btnRefuse.setOnClickListener {
                if (refusedListener != null) {
                    refusedListener!!.refusedAttend(item)
                }
            }
        }
    }

    class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val tvEmail: TextView = convertView.findViewById(R.id.events_email)
        val tvStatus: TextView = convertView.findViewById(R.id.events_status)
        val tvMessage: TextView = convertView.findViewById(R.id.events_message)
        val btnRefuse: Button = convertView.findViewById(R.id.events_button_refuse)
        val ivAvatar: ImageView = convertView.findViewById(R.id.events_avatar)
    }

    /**
     * Bound only at the footer position, which exists only when eventsItem and a non-empty
     * description are present.
     */
    private fun setFooterView(holder: FooterViewHolder, position: Int) {
        val webView = holder.webView
        val description = eventsItem!!.description
        webView.loadData(description)
    }

    class FooterViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val webView: CustomWebView = convertView.findViewById(R.id.description)
    }

    /**
     * Bound only at position 0, which exists only while eventsItem is non-null.
     */
    private fun setHeaderView(holder: HeaderViewHolder, position: Int) {

        holder.tvTitle.text = eventsItem!!.name

        // Joins the message of each non-null group status, one per line. The status block is
        // hidden when the list is empty.
        if (!ListUtils.isEmpty(eventsItem!!.groupStatuses)) {
            holder.llGroupStatuses.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            for (status in eventsItem!!.groupStatuses) {
                if (status != null) stringBuilder.append(status.message).append("\n")
            }
            holder.tvGroupStatusBody.text = stringBuilder
        } else {
            holder.llGroupStatuses.visibility = View.GONE
        }

        if (TextUtils.isEmpty(eventsItem!!.address)) {
            holder.tvAddress.visibility = View.GONE
        } else {
            holder.tvAddress.visibility = View.VISIBLE
            holder.tvAddress.text = eventsItem!!.address
        }

        // Converts startAtMillis to a Date and formats it with mTimeFormat, which uses the
        // configured time zone when one was set.
        holder.tvDate.text = mTimeFormat.format(Date(eventsItem!!.startAtMillis))

        if (TextUtils.isEmpty(eventsItem!!.imageUrl)) {
            holder.tvImage.visibility = View.GONE
        } else {
            holder.tvImage.visibility = View.VISIBLE

            // Loads the image as a bitmap through Glide and applies LogoTransformation before
            // putting it into the header image view.
            Glide.with(mContext)
                    .asBitmap().load(eventsItem!!.imageUrl)
                    .transform(LogoTransformation(mContext))
                    .into(holder.tvImage)

        }

        if (mHideAttendButton) {
            holder.tvParticipantsCount.visibility = View.GONE
            holder.tvParticipantsCountLabel.visibility = View.GONE
        } else {
            holder.tvParticipantsCount.visibility = View.VISIBLE
            holder.tvParticipantsCountLabel.visibility = View.VISIBLE

            holder.tvParticipantsCount.text = peopleCount.toString()
        }
    }

    class HeaderViewHolder(header: View) : RecyclerView.ViewHolder(header) {
        val tvImage: ImageView = header.findViewById(R.id.image)
        val tvTitle: TextView = header.findViewById(R.id.header)
        val tvAddress: TextView = header.findViewById(R.id.address)
        val tvParticipantsCount: TextView = header.findViewById(R.id.participants_count)
        val tvDate: TextView = header.findViewById(R.id.date)
        val tvParticipantsCountLabel: TextView = header.findViewById(R.id.participants_count_label)
        val llGroupStatuses: LinearLayout = header.findViewById(R.id.llGroupStatuses)
        val tvGroupStatusBody: TextView = header.findViewById(R.id.tvStatusBody)
    }

    /**
     * Implemented by the screen that handles a refusal. It receives the response of the row whose
     * button was tapped.
     */
    interface EventsRefusedListener {
        fun refusedAttend(response: EventsCheckGuestStatusResponse)
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_FOOTER = 2
        const val STRING = "string"
    }
}
