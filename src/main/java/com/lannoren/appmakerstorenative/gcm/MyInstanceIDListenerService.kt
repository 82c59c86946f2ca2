package com.lannoren.appmakerstorenative.gcm

/**
 * Has no base class, so the platform cannot start it as a service.
 */
class MyInstanceIDListenerService {

    // Token refresh is not handled here.
    fun onTokenRefresh() {

    }
}
