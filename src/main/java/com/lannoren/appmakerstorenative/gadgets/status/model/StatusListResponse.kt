package com.lannoren.appmakerstorenative.gadgets.status.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of status/all_statuses: the statuses a user can choose from.
 */
class StatusListResponse {
    @SerializedName("statuses")
    var statuses: List<Status>? = null
}
