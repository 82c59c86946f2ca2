package com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import com.lannoren.appmakerstorenative.AMSApplication

import kotlinx.coroutines.Deferred

import org.jetbrains.anko.runOnUiThread

val maxRespTries = 3

suspend fun <T>Deferred<T>.awaitResp(): T? {
    return try {
        await()
    } catch (e: SocketTimeoutException) {
        showError(e, e.message)
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e, e.message)
        null
    }
}

fun showError(e: Exception, msg: String? = null){
    e.printStackTrace()
    AMSApplication.app.runOnUiThread(SubsApiShowErrorClosure(msg))
}
