/*
 * Looks up hotspots near a LatLng and returns them as MyWifiPasswordModel items. getWifiPassword
 * sends the coordinates as strings to a callback fetch, parses the returned string with Gson on
 * the IO dispatcher, then maps the result through FariWifiResponse; a failure at any step yields
 * an empty list.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari

import wifisource.InjectableLanguageBaseActivity

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume

class FariWifiPasswordRepoImpl {
    private val wm by lazy {
        InjectableLanguageBaseActivity()
    }

    /**
     * Bridges the callback fetch into a suspend call; failure resumes with an empty string instead
     * of throwing.
     */
    private suspend fun getFariStringResponse(lng: LatLng): String? =
        suspendCancellableCoroutine<String?> { continuation ->
            wm.fetch(
                latitude = lng.latitude.toString(),
                longitude = lng.longitude.toString(),
                onSuccess = {
                    continuation.resume(it)
                },
                onFailure = {
                    continuation.resume("")
                }
            )
        }

    /**
     * Any Gson error is swallowed and returned as null.
     */
    private suspend fun String?.toFariJsonResponse() = withContext(Dispatchers.IO){
        try {
            val json = Gson().fromJson(this@toFariJsonResponse, FariWifiResponse::class.java)
            json
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getWifiPassword(lng: LatLng): List<MyWifiPasswordModel> {
        return try {
             getFariStringResponse(lng).toFariJsonResponse()?.getMyWifiPasswordModel() ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }
}
