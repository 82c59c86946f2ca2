package com.lannoren.appmakerstorenative.gadgets.notificator.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An entry of the notificator's message_categories list: a [TemplateCategory] or a [TemplateItem],
 * told apart by the JSON "type" ("category" / "item", see data.network.TemplateDeserializer).
 */
abstract class Template : Parcelable {
    var id: Long = 0

    /** made by the user (can be edited and removed), not by the app's owner */
    @SerializedName(value = "my", alternate = ["is_my"])
    var my: Boolean = false

    override fun describeContents(): Int {
        return 0
    }
}
