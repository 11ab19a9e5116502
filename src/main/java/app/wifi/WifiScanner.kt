/*
 * Scans for nearby Wi-Fi access points and turns each scan-results broadcast into values for three
 * callback flows. One flow carries channel ratings for the connected network, one carries the raw
 * results plus the named networks, and one carries detail models with a count and the strongest
 * level. Each flow registers its own broadcast receiver for the scan-results action, then starts a
 * scan, and unregisters when the collector cancels. Receivers read the WifiManager results only
 * while fine location permission is granted, and push the built value with trySend. Channel
 * ratings start each 2.4 GHz slot at 500, subtract penalties from every access point on that
 * channel and up to two channels either side, then scale the result to 0..100.
 */
package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import app.model.DetailModel
import app.model.LevelRatio
import app.util.IpAddressFormatter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import solrelia.InternetController
import network.NamedNetwork
import java.text.NumberFormat
import java.util.Locale

/**
 * Implements WifiResultCallback; mContext and wifiManager are public so the nested receivers can
 * reach them through their net reference, and one instance can back several flows at once, each
 * with its own receiver.
 */
class WifiScanner(
    // Context used to register receivers and check permissions.
    val mContext: Context,
    // Used to check internet connectivity before building channel info.
    val internetConnection: InternetController,
    // Instance of WifiManager used to access
    // and manage Wi-Fi-related system services.
    val wifiManager: WifiManager
) : WifiResultCallback {
    /*
    * Method to start a Wi-Fi scan.
    * */
    override suspend fun fetchScanResults() {
        // Only starts the scan; its results reach the collectors of whichever flows currently have
        // a receiver registered, and nothing is delivered if none does.
        triggerScan()
    }

    override suspend fun fetchChannels(): Flow<WifiChannel?> = callbackFlow {
        // Broadcast receiver to handle Wi-Fi scan result updates.
        // Listens to system broadcasts when Wi-Fi scan results are available.
        // Once received, it processes the results and sends the updated Wi-Fi data
        // into the flow.
        val receiver = ScanInfoReceiver(net = this@WifiScanner, flow = this)
        /*
       * Registers a broadcast receiver to listen for Wi-Fi scan result updates.
       * This is used to receive notifications when the Wi-Fi scan is complete
       *   and updated results are available for processing.
       * */
        mContext.registerReceiver(
            receiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        // The receiver is registered before the scan starts, so the broadcast for this scan cannot
        // arrive before anything is listening.
        triggerScan()
        // awaitClose keeps the flow open across repeated broadcasts, including those for scans
        // started elsewhere, until the collector cancels.
        awaitClose {
            //When Flow is cancelled
            mContext.unregisterReceiver(receiver)
        }
    }

    /**
     * Emits WifiGraph values, following the same register, scan, wait and unregister order as
     * fetchChannels.
     */
    override suspend fun fetchGraph(): Flow<WifiGraph> = callbackFlow {

        // Broadcast receiver to handle Wi-Fi scan result updates.
        // Listens to system broadcasts when Wi-Fi scan results are available.
        // Once received, it processes the results and sends the updated Wi-Fi data
        // into the flow.
        val receiver = ScanDetailReceiver(net = this@WifiScanner, flow = this)

        /*
       * Registers a broadcast receiver to listen for Wi-Fi scan result updates.
       * This is used to receive notifications when the Wi-Fi scan is complete
       *   and updated results are available for processing.
       * */
        mContext.registerReceiver(
            receiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        triggerScan()
        awaitClose {
            //When Flow is cancelled
            mContext.unregisterReceiver(receiver)
        }
    }

    /**
     * Each emission holds the detail models, the number of results and the strongest level, which
     * is null when the list is empty.
     */
    override suspend fun fetchInfo(): Flow<Triple<List<DetailModel>, Int, Int?>> =
        callbackFlow {
            val receiver = ScanResultReceiver(net = this@WifiScanner, flow = this)
            // Registers a broadcast receiver to listen for Wi-Fi scan result updates.
            mContext.registerReceiver(
                receiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
            triggerScan()
            awaitClose {
                //When Flow is cancelled
                mContext.unregisterReceiver(receiver)
            }
        }

    /**
     * Keeps the four highest scores in descending order by shifting lower slots down. For example,
     * scores 5, 9, 9, 1 followed by zeros give indices 1, 2, 0, 3, returned as channels 2, 3, 1,
     * 4.
     */
    private fun getTopChannels(channelRank: IntArray): List<Int> {
        var firstIndex = 0
        var firstScore = 0

        var secondIndex = 0
        var secondScore = 0

        var thirdIndex = 0
        var thirdScore = 0

        var fourthIndex = 0
        var fourthScore = 0
        for (i in channelRank.indices) {
            val score = channelRank[i]
            // Strict comparisons keep an earlier index ahead on a tie, and only scores above zero
            // take a slot; a slot that is never filled keeps index 0 and so reports channel 1.
            if (firstScore < score) {

                fourthIndex = thirdIndex
                fourthScore = thirdScore

                thirdIndex = secondIndex
                thirdScore = secondScore

                secondIndex = firstIndex
                secondScore = firstScore

                firstIndex = i
                firstScore = score

            } else if (secondScore < score) {
                fourthIndex = thirdIndex
                fourthScore = thirdScore

                thirdIndex = secondIndex
                thirdScore = secondScore

                secondIndex = i
                secondScore = score
            } else if (thirdScore < score) {
                fourthIndex = thirdIndex
                fourthScore = thirdScore

                thirdIndex = i
                thirdScore = score
            } else if (fourthScore < score) {

                fourthIndex = i
                fourthScore = score
            }
        }

        // Indices are 0-based positions in the 13-entry averages, so adding 1 yields channel
        // numbers 1..13.
        return listOf(firstIndex + 1, secondIndex + 1, thirdIndex + 1, fourthIndex + 1)
    }



    // Each access point lowers the score of its channel and the neighbouring channels.
    private fun computeChannelSignal(scan: List<ScanResult>): IntArray {

        // With 17 slots, channel ch owns slot ch+1 while slots ch-1..ch+3 stay in range for
        // channels 1..13. Every slot starts at 500, so an empty scan ends at 100.
        val signal = IntArray(17) { 500 }
        for (i in scan.indices) {
            val ch: Int = IpAddressFormatter.toChannel(scan[i].frequency)
            val lvl: Int = scan[i].level
            // Channels outside 1..13, such as 5 GHz ones, would index past the array and are
            // skipped.
            if (ch < 1 || ch > 13) continue

            // For a level of -60, getSignalScore gives 80, 60 and 40 for offsets 0, 20 and 40. The
            // own slot therefore loses 96, the adjacent slots 84 each, and the slots two away 72
            // each.
            signal[ch + 1] -= (80 + getSignalScore(lvl, 0) * 0.2f).toInt()

            signal[ch] -= (72 + getSignalScore(lvl, 20) * 0.2f).toInt()
            signal[ch - 1] -= (64 +
                getSignalScore(lvl, 40) * 0.2f).toInt()

            signal[ch + 2] -= (72 +
                getSignalScore(lvl, 20) * 0.2f).toInt()
            signal[ch + 3] -= (64 +
                getSignalScore(lvl, 40) * 0.2f).toInt()
        }

        for (i in signal.indices) {
            // Dividing by 5 maps the starting 500 to 100; a crowded channel can fall below zero,
            // which is clamped.
            signal[i] /= 5

            if (signal[i] < 0) {
                signal[i] =
                    0
            }
        }

        return signal
    }

    private fun computeChannelAverages(scan: List<ScanResult>, info: WifiInfo): IntArray {
        val signals = IntArray(17) { 500 }

        // Without a connected BSSID the placeholder is compared instead, so a result is left out
        // only if its BSSID equals that text.
        val bssid = info.bssid ?: "tmp"
        for (i in scan.indices) {
            // the connected access point is left out
            if (scan[i].BSSID == bssid) continue
            val ch: Int = IpAddressFormatter.toChannel(scan[i].frequency)
            val lvl: Int = scan[i].level

            if (ch < 1 || ch > 13) continue

            signals[ch + 1] -= (80 + getSignalScore(lvl, 0) * 0.2f).toInt()

            signals[ch] -= (72 + getSignalScore(lvl, 20) * 0.2f).toInt()
            signals[ch - 1] -= (64 + getSignalScore(lvl, 40) * 0.2f).toInt()

            signals[ch + 2] -= (72 + getSignalScore(lvl, 20) * 0.2f).toInt()
            signals[ch + 3] -= (64 + getSignalScore(lvl, 40) * 0.2f).toInt()
        }

        for (i in signals.indices) {
            signals[i] /= 5

            if (signals[i] < 0) {
                signals[i] = 0
            }
        }

        // Averages each channel's score with its neighbours
        val channelsRating = IntArray(13)
        var j: Int = 0
        var i = 2
        // i runs from 2 to 14, so channelsRating[j] averages slots j..j+4, centred on slot j+2,
        // which is channel j+1's own slot. With no other access points, every entry is 100.
        while (i < signals.size - 2) {
            channelsRating[j] =
                (signals[i - 2] + signals[i - 1] + signals[i] + signals[i + 1] + signals[i + 2]) / 5
            i++
            j++
        }
        return channelsRating
    }

    /**
     * Maps dBm to 0..100. Levels at or above -50 give 100; between -100 and -50 the score falls
     * linearly, so -75 gives 50; -100 and below, and 0, give 0. The offset is then subtracted and
     * the result clamped at 0.
     */
    private fun getSignalScore(dbm: Int, offset: Int): Int {
        var ch: Int = 0
        // ignore only unreliable values
        if ((dbm > -100) && (dbm != 0)) {
            ch = 100
            if (dbm < -50) ch = (100 + dbm) * 2
        }
        return Math.max((ch - offset).toDouble(), 0.0)
            .toInt()
    }

    // Keys: 1 = frequency of the connected AP, 2 = APs on that frequency,
    // 3 = SSID, 4 = 2.4 GHz AP count, 5 = 5 GHz AP count
    private fun buildScanSummary(info: WifiInfo, scanResult: List<ScanResult>): HashMap<Short, String> {
        val results = HashMap<Short, String>()
        val bssid = info.bssid ?: "N/N"
        var selected = 0
        val ch2G = ArrayList<ScanResult>()
        val ch5G = ArrayList<ScanResult>()

        for (i in scanResult.indices) {
            val frequency: Int = scanResult[i].frequency

            // If several results share the connected BSSID, the last one's frequency wins;
            // selected stays 0 when none matches.
            if (bssid == scanResult[i].BSSID) selected = frequency

            // Bounds are in MHz; a result outside both ranges is counted in neither key 4 nor key
            // 5.
            if (2400 <= frequency && frequency < 2501) ch2G.add(
                scanResult[i]
            )
            else if (4900 <= frequency && frequency < 5901) ch5G.add(
                scanResult[i]
            )
        }
        var channelCount = 0

        // The count includes the connected access point itself.
        for (i in scanResult.indices) {
            if (selected == scanResult[i].frequency) channelCount += 1
        }

        results[1.toShort()] =
            selected.toString()
        results[2.toShort()] =
            channelCount.toString()

        // N/N marks a missing BSSID, and buildScanInfo checks for it to skip the connected-channel
        // rating.
        results[3.toShort()] = if (bssid == "N/N") bssid else info.getSSID()
        results[4.toShort()] =
            ch2G.size.toString()
        results[5.toShort()] =
            ch5G.size.toString()

        return results
    }

    /**
     * Tries the default-locale NumberFormat first, so text from String.format with
     * Locale.getDefault(), which may use a comma as the decimal mark, parses back. It then falls
     * back to plain toFloat, and finally to 0.
     */
    fun parseFloatSafe(s: String): Float {
        return try {
            (NumberFormat.getInstance().parse(s)?.toFloat() ?: s.toFloat())
        } catch (e: Exception) {
            try {
                s.toFloat()
            } catch (e: Exception) {
                0F
            }
        }
    }

    fun parseIntSafe(s: String?): Int {
        return try {
            // Null input gives 0; the Number from NumberFormat is truncated by toInt.
            s?.let { NumberFormat.getInstance().parse(it) }?.toInt() ?: s?.toInt() ?: 0
        } catch (e: Exception) {
            try {
                (s?.toInt()) ?: 0
            } catch (e: Exception) {
                0
            }
        }
    }

    private fun mapNamedNetworks(rawNetworks: List<ScanResult>): ArrayList<NamedNetwork> {
        val names = ArrayList<NamedNetwork>()
        var named = ArrayList<ScanResult>()
        var counter = 0
        // Results with an empty SSID are left out; the rest get ids counting from 0 in scan order.
        if (rawNetworks.isNotEmpty()) for (i in rawNetworks.indices) {
            if (rawNetworks[i].SSID.isNotEmpty()) named.add(rawNetworks[i])
        }
        named.forEach {
            // Negating the level turns a dBm value such as -60 into a positive 60.
            names.add(NamedNetwork(counter, it.level * -1, it.SSID))
            counter++
        }

        return names
    }

    private fun buildScanSnapshot(scanResult: List<ScanResult>?): Triple<List<DetailModel>, Int, Int?> {
        var models: ArrayList<DetailModel> = ArrayList<DetailModel>()
        var count = 0
        var tmpLvl: Int? = null

        // A null list yields an empty list, a count of 0 and a null level.
        if (scanResult == null) return Triple(models, count, tmpLvl)
        scanResult.forEach {
            count++
            models.add(DetailModel(it.SSID, it.BSSID, it.capabilities, it.level, it.frequency))

            // tmpLvl keeps the highest level, which is the strongest signal because dBm values
            // closer to zero are stronger; -70 followed by -55 leaves -55.
            if (tmpLvl == null) {
                tmpLvl = it.level
            } else if (it.level > tmpLvl!!) {
                tmpLvl = it.level
            }
        }
        return Triple(models, count, tmpLvl)
    }

    private fun triggerScan() {

        // Results arrive later through the SCAN_RESULTS_AVAILABLE_ACTION broadcast, not from this
        // call.
        wifiManager.startScan()

    }

    private fun buildScanInfo(info: WifiInfo, scanResults: List<ScanResult>?): WifiChannel? {
        // Null is emitted into the flow when the connection check fails or the manager returns no
        // list.
        if (!internetConnection.isConnected()) return null
        if (scanResults == null) return null
        val L = buildScanSummary(info, scanResults)
        val cr = computeChannelSignal(scanResults)
        val gr = computeChannelAverages(scanResults, info)


        var channelRatingsArrayList: ArrayList<LevelRatio> = arrayListOf()
        // Channel i+1 owns slot i+2 in cr. A slot value of 100 becomes 10.00, so ratings run from
        // 0 to 10.
        for (i in 0..12) {

            channelRatingsArrayList.add(
                LevelRatio(
                    i + 1,
                    parseFloatSafe(
                        String.format(
                            Locale.getDefault(),
                            "%.2f",
                            (parseIntSafe(cr[i + 2].toString()) / 100f) * 10
                        )
                    )
                )
            )
        }

        // The best four channels come from the neighbourhood averages, which leave out the
        // connected access point's own signal.
        val bestRatedTopFour = getTopChannels(gr)

        // Rates the connected access point's channel on the same 0..10 scale, read from the
        // averages.
        var maxLvl: Float = (if (L.get(3.toShort()) != "N/N") {
            val channelIndex = IpAddressFormatter.toChannel(
                parseIntSafe(L.get(1.toShort()))
            ) - 1
            // Frequencies outside channels 1..13 give 0.
            if (channelIndex < gr.size && channelIndex >= 0) {
                parseFloatSafe(
                    String.format(
                        Locale.getDefault(),
                        "%.2f",
                        (gr[IpAddressFormatter.toChannel(
                            parseIntSafe(L.get(1.toShort()))
                        ) - 1] / 100f) * 10
                    )
                )

            } else {
                0f
            }
        } else {
            0f
        })

        // Arguments in order: access points on the connected frequency, the SSID or N/N, the top
        // four channels, the per-channel ratings and the connected-channel rating.
        return WifiChannel(
            parseIntSafe(L.get(2.toShort())),
            L.get(3.toShort()),
            bestRatedTopFour,
            channelRatingsArrayList,
            maxLvl
        )
    }


    /**
     * Feeds fetchChannels. Permission is checked again on every broadcast; without fine location
     * nothing is sent, and the flow simply stays silent.
     */
    private class ScanInfoReceiver(
        private val net: WifiScanner,
        private val flow: ProducerScope<WifiChannel?>
    ) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            val isPermissionGranted = ContextCompat.checkSelfPermission(
                net.mContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (isPermissionGranted) {
                // connectionInfo is read when the broadcast arrives, so the rating uses the access
                // point connected at that moment.
                val info: WifiInfo = net.wifiManager.connectionInfo
                val scanResults: List<ScanResult>? = net.wifiManager.scanResults
                // trySend does not suspend inside onReceive; if the send fails, for example after
                // the flow has closed, the value is dropped.
                flow.trySend(net.buildScanInfo(info, scanResults))
            }
        }
    }

    /**
     * Feeds fetchInfo with buildScanSnapshot of the latest results.
     */
    private class ScanResultReceiver(
        private val net: WifiScanner,
        private val flow: ProducerScope<Triple<List<DetailModel>, Int, Int?>>
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isPermissionGranted = ContextCompat.checkSelfPermission(
                net.mContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {

                val scanResult = net.wifiManager.scanResults
                flow.trySend(net.buildScanSnapshot(scanResult))

            }
        }

    }

    /**
     * Feeds fetchGraph; each WifiGraph carries the full result list alongside only the networks
     * that have a name.
     */
    private class ScanDetailReceiver(
        private val net: WifiScanner,
        private val flow: ProducerScope<WifiGraph>
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isPermissionGranted = ContextCompat.checkSelfPermission(
                net.mContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {
                val scanResult = net.wifiManager.scanResults
                val apNames = net.mapNamedNetworks(scanResult)
                flow.trySend(WifiGraph(scanResult, apNames))

            }
        }
    }
}
