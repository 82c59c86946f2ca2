/*
 * Matches JSON that nests one follow record under a single key.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal.model

import com.google.gson.annotations.SerializedName

data class NewsfeedFollowingWrapper(
    @SerializedName("dog_pal_follower") var follower: NewsfeedFollowing
)
