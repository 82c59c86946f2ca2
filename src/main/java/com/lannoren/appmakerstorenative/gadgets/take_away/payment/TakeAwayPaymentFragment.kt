package com.lannoren.appmakerstorenative.gadgets.take_away.payment

import com.google.gson.annotations.SerializedName
import com.lannoren.appmakerstorenative.BaseAppFragment

class TakeAwayPaymentFragment : BaseAppFragment() {

    class MidtransResponse(
        val token: String?,
        @SerializedName("client_key") val clientKey: String?
    )

    class VippsResponse
}
