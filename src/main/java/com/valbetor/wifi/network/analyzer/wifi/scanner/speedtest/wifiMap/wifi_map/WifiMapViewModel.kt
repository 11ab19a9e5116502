/*
 * Loads Wi-Fi password entries near a location, either from entries cached in preferences or from
 * two remote sources queried in parallel, and reports progress and results through one state flow.
 * loadPasswords and refreshPasswords both refuse to start while a load is running or while a
 * non-empty result is shown; otherwise they set Loading and try the cache first. Each source's
 * result is merged into preferences through mergeWifiPasswords and into the state. When the
 * parallel sources return nothing, a third API source is queried at selectedLatLng, so that must
 * be set beforehand. All work runs on the internal scope, so the suspend functions return before
 * any loading finishes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map

import android.content.Context
import app.prefs.AppPreferences
import com.google.android.gms.maps.model.LatLng
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.api.ApiWifiPasswordRepoImpl
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.fari.FariWifiPasswordRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pelnolor.WifiApiClient
import java.util.concurrent.atomic.AtomicInteger

class WifiMapViewModel(
    private val apiWifiPasswordRepoImpl: ApiWifiPasswordRepoImpl,
    private val fariWifiPasswordRepoImpl: FariWifiPasswordRepoImpl,
    private val pelnoLorApiWifiPasswordRepoImpl: WifiApiClient,
    private val prefHelper: AppPreferences,
    private val context: Context

) {


    private val _state = MutableStateFlow<NetworkResponse<List<WifiPassword>>>(NetworkResponse.Idle())
    val state: StateFlow<NetworkResponse<List<WifiPassword>>> = _state.asStateFlow()
    /**
     * The API fallback reads this instead of the latLng passed to loadPasswords or
     * refreshPasswords; while it is null, loadFromApi and the retry in mergeResults do nothing.
     */
    var selectedLatLng: LatLng? = null
    /**
     * Holds the cached entries read at the start of each load, and every merge into preferences
     * passes them as the existing list.
     */
    private var passwords = listOf<WifiPassword>()

    /**
     * The first empty-result retry in mergeResults sets this, so a second empty pass reports an
     * error instead of retrying again.
     */
    private var hasRetried = false

    /**
     * SupervisorJob keeps a failure in one source's coroutine from cancelling the other
     * coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Marks that at least one mergeResults call has run for the current refresh; an empty merge
     * triggers the fallback or an error only once this is true.
     */
    private var isFinished = false


    fun loadFromApi() {

        selectedLatLng?.let {

            scope.launch {

                val result = apiWifiPasswordRepoImpl.getWifiPassword(it)

                prefHelper.mergeWifiPasswords(passwords, result)
                // Replaces the state with the API result instead of adding to it, so any entries
                // shown before are dropped.
                _state.update { NetworkResponse.Success(result) }

            }
        }
    }

    suspend fun loadPasswords(latLng: LatLng) {

        scope.launch {


            if (_state.value is NetworkResponse.Loading) return@launch


            val current = _state.value
            // A Success holding an empty or null list passes this guard, so a search that found
            // nothing can run again.
            if (current is NetworkResponse.Success && !current.data.isNullOrEmpty()) return@launch


            _state.update {
                NetworkResponse.Loading()
            }


            // The network is skipped whenever preferences hold any entries.
            passwords = prefHelper.loadWifiResponse()
            if (passwords.isNotEmpty()) {
                _state.update { NetworkResponse.Success(passwords) }
                return@launch
            }


            // number of sources that have delivered; once both are done and nothing was found, fall back to the API
            val c = AtomicInteger(0)


            // Both sources start at once, and their results are applied in whichever order they
            // finish.
            val fariDeferred = async { fariWifiPasswordRepoImpl.getWifiPassword(latLng) }
            val wifiDeferred = async { pelnoLorApiWifiPasswordRepoImpl.fetchWifiRecords(latLng) }

            launch {

                val fariResult = fariDeferred.await()

                prefHelper.mergeWifiPasswords(passwords, fariResult)
                _state.update {
                    // Appends to what the state already holds and drops later entries with the
                    // same latitude and longitude, keeping the first one seen.
                    NetworkResponse.Success((it.data.orEmpty() + fariResult).distinctBy { p -> p.latLng.latitude to p.latLng.longitude })
                }

                val done = c.incrementAndGet()
                when {
                    // c reaches 2 only in whichever source finishes second. State then holds both
                    // sources' results, so the API fallback runs when neither source found
                    // anything.
                    done > 1 -> {
                        val stateValue = state.value.data
                        if (stateValue.isNullOrEmpty()) {
                            loadFromApi()

                        }
                    }
                }
            }

            launch {


                val wifiResult = wifiDeferred.await()
                prefHelper.mergeWifiPasswords(passwords, wifiResult)
                _state.update {
                    NetworkResponse.Success((it.data.orEmpty() + wifiResult).distinctBy { p -> p.latLng.latitude to p.latLng.longitude })
                }
                val done = c.incrementAndGet()

                when {
                    done > 1 -> {
                        val stateValue = state.value.data
                        if (stateValue.isNullOrEmpty()) {
                            loadFromApi()

                        }
                    }
                }


            }

        }
    }

    suspend fun refreshPasswords(latLng: LatLng, callNow: Boolean) {


        scope.launch {

            if (_state.value is NetworkResponse.Loading) return@launch

            val current = _state.value
            if (current is NetworkResponse.Success && !current.data.isNullOrEmpty()) return@launch
            _state.update {
                NetworkResponse.Loading()
            }

            passwords = prefHelper.loadWifiResponse()
            // callNow bypasses the cache, but the guards above still block a refresh while a
            // non-empty result is shown.
            if (passwords.isNotEmpty() && !callNow) {
                _state.update { NetworkResponse.Success(passwords) }
                return@launch
            }

            isFinished = false
            hasRetried = false
            // Both sources and the API retry share this accumulator, and mergeResults synchronizes
            // on it before each change.
            val either = arrayListOf<WifiPassword>()



            launch {
                val fariResult = fariWifiPasswordRepoImpl.getWifiPassword(latLng)

                mergeResults(either, fariResult)

            }
            launch {
              val wifiResult = pelnoLorApiWifiPasswordRepoImpl.fetchWifiRecords(latLng)
                mergeResults(either, wifiResult)
            }

        }
    }

    private suspend fun mergeResults(
        either: ArrayList<WifiPassword>,
        result: List<WifiPassword>
    ) {
        // Adds under the lock and takes a copy, so each call sees every result added so far.
        val merged = synchronized(either) {
            either.addAll(result)
            either.toList()
        }

        // Example: if both sources return nothing, the first call finds isFinished false,
        // publishes an empty Success and sets the flag; the second call finds it true, sets
        // hasRetried and queries the API; an empty API reply then ends in Error.
        if (merged.isEmpty() && isFinished) {
            if (passwords.isEmpty()) {
                if (hasRetried) {
                    _state.update {
                        NetworkResponse.Error(context.getString(R.string.unknown_error))
                    }
                    isFinished = true

                    return
                }
                hasRetried = true
                scope.launch {

                    selectedLatLng?.let {
                        val result = apiWifiPasswordRepoImpl.getWifiPassword(it)
                        mergeResults(either, result)
                    }


                }

                isFinished = true


                return
            }

            // Cached entries reach this point only when callNow skipped them, and an empty network
            // result then falls back to showing them.
            _state.update {
                NetworkResponse.Success(passwords)
            }
            isFinished = true
            return
        }
        prefHelper.mergeWifiPasswords(passwords, merged)

        _state.update {
            NetworkResponse.Success(merged)
        }
        isFinished = true


    }

}
