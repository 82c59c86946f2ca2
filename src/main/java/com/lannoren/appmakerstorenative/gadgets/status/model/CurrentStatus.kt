package com.lannoren.appmakerstorenative.gadgets.status.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of status/current_status: the user's status, or null when none is set.
 */
class CurrentStatus {
    @SerializedName("current_status")
    val currentStatus: Status? = null
}
