/*
 * Retrofit interface that fetches a user's timeline by screen name from the Twitter REST endpoint,
 * together with its base URL.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse

import retrofit.http.GET
import retrofit.http.Query

interface TwitterApi {

    @GET("/1.1/statuses/user_timeline.json")
    fun getTwitterItemResponseList(@Query("screen_name") userName: String): TwitterResponse.TwitterResponseList

    companion object {
        const val BASE_URL = "https://api.twitter.com"
    }
}
