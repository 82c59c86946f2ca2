/*
 * One newsfeed member, parsed by Gson and parcelable for passing between screens, with a following
 * flag for the current user.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A member of the dog_pal newsfeed (all_members, current_user_followers, search_*), with whether the current
 * user follows them. Profile fields are named as in the end user JSON (RealmUser).
 */
@Parcelize
data class NewsfeedMember(
    var id: Long = 0,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    var avatar: String? = null,
    @SerializedName("birthdate") var birthdateStr: String? = null,
    var female: Boolean? = null,
    @SerializedName("country_id") var countryId: Long? = null,
    var city: String? = null,
    @SerializedName("dog_pal_profile") var profileAccess: String? = null,
    @SerializedName("contact_email") var contactEmail: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var following: Boolean = false
) : Parcelable {

    companion object {
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<NewsfeedMember>() {
            // Two members are the same row when their ids match, so toggling following updates
            // that row instead of replacing it.
            override fun areItemsTheSame(oldItem: NewsfeedMember, newItem: NewsfeedMember): Boolean {
                return oldItem.id == newItem.id
            }

            // Uses data class equality over all constructor properties, so a changed following
            // flag counts as changed content and the row is rebound.
            override fun areContentsTheSame(oldItem: NewsfeedMember, newItem: NewsfeedMember): Boolean {
                return oldItem == newItem
            }
        }
    }
}
