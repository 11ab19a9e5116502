/*
 * Gathers details about the device's current network connection and, on request, fetches text from
 * an IP-check URL. Both suspend entry points run their blocking work on the injected dispatcher.
 * fetchInfo walks every network the connectivity service reports and builds a WifiInfo2 for
 * connected ones; Wi-Fi networks get DHCP and connection details, mobile networks get only the
 * operator name. For the MAC field, getMacAddress uses the connection info first, then the wlan0
 * interface, then the sysfs address file. Failures are swallowed and turn into null or empty
 * fields rather than exceptions.
 */
package app.wifi

import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.util.IpAddressFormatter
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections

/**
 * Collects Wi-Fi and network metadata using Android system services and URLConnection.
 */
class NetworkInfoCollector(
    val coroutineDispatcher: CoroutineDispatcher,
    private val connectivityManager: ConnectivityManager,
    private val tManager: TelephonyManager,
    private val wifiManager: WifiManager
) : WifiGraphCallback {

    /**
     * Returns the trimmed response body, or null on a non-200 status or any exception. The URL
     * comes from the "ipcheck.url" system property, with a built-in default, and the connection is
     * wrapped by Firebase Performance instrumentation.
     */
    override suspend fun fetchGraph(): String? = withContext(coroutineDispatcher) {
        var result: String? = null
        try {
            val urlConnection =
                FirebasePerfUrlConnection.instrument(URL(System.getProperty("ipcheck.url", "https://www.ipcheck.example/ip.php")).openConnection()) as HttpURLConnection
            // Any status other than 200, including redirects, ends here with null and the
            // connection disconnected.
            if (urlConnection.responseCode != 200) {
                urlConnection.disconnect()
                return@withContext null
            }
            urlConnection.inputStream.use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                val builder = StringBuilder()
                reader.forEachLine { line ->
                    builder.append(line)
                    builder.append('\n')
                }
                result = builder.toString().trim()
            }
        } catch (_: Exception) {
        }
        result
    }

    override suspend fun fetchInfo(): WifiInfo2? {
        return withContext(coroutineDispatcher) {
            // Every connected network overwrites the result, so the last one wins
            var result: WifiInfo2? = null
            try {
                // Each network is handled in its own try, so one that throws is skipped without
                // stopping the loop.
                for (info in connectivityManager.allNetworkInfo) {
                    try {
                        if (!info.isConnected) {
                            continue
                        }
                        val gateway: String
                        val ip: String
                        val dns1: String
                        val dns2: String
                        val mask: String
                        var broadcastAddress: InetAddress? = null
                        val ssid: String
                        val frequency: String
                        val linkSpeed: String
                        val mac: String
                        // Stays 1 unless Wi-Fi connection info is available, so non-Wi-Fi results
                        // always carry 1 here rather than a real frequency.
                        var freq = 1
                        if (info.typeName.equals("WIFI", true)) {
                            val connectionInfo = wifiManager.connectionInfo
                            val dhcpInfo = wifiManager.dhcpInfo
                            if (dhcpInfo != null) {
                                gateway = IpAddressFormatter.intToIp(dhcpInfo.gateway)
                                dns1 = IpAddressFormatter.intToIp(dhcpInfo.dns1)
                                dns2 = IpAddressFormatter.intToIp(dhcpInfo.dns2)
                                mask = IpAddressFormatter.longToIp(dhcpInfo.netmask.toLong())
                                try {
                                    // Broadcast address of the subnet
                                    val ipAddress = dhcpInfo.ipAddress
                                    val netmask = dhcpInfo.netmask
                                    val broadcast = ipAddress and netmask or netmask.inv()
                                    val addressBytes = ByteArray(4)
                                    // Writes the lowest-order byte into the first slot, so the
                                    // first octet must sit in the low byte of the int.
                                    for (index in 0..3) {
                                        addressBytes[index] =
                                            ((broadcast shr (index * 8)) and 255).toByte()
                                    }
                                    broadcastAddress = InetAddress.getByAddress(addressBytes)
                                } catch (_: Exception) {
                                }
                            } else {
                                mask = ""
                                gateway = ""
                                dns1 = ""
                                dns2 = ""
                            }
                            if (connectionInfo != null) {
                                freq = connectionInfo.frequency
                                frequency = connectionInfo.frequency.toString()
                                linkSpeed = connectionInfo.linkSpeed.toString()
                                ssid = connectionInfo.ssid
                                ip = IpAddressFormatter.intToIp(connectionInfo.ipAddress)
                                mac = getMacAddress(wifiManager)
                            } else {
                                // The chained assignments leave all five connection fields as
                                // empty strings.
                                mac = ""
                                ip = mac
                                ssid = ip
                                frequency = ssid
                                linkSpeed = frequency
                            }
                        } else {
                            // The type name is compared ignoring case. Networks that are neither
                            // Wi-Fi nor mobile get an empty ssid.
                            ssid = if (info.typeName.equals("MOBILE", true)) {
                                tManager.networkOperatorName
                            } else {
                                ""
                            }
                            mask = ""
                            gateway = ""
                            dns1 = ""
                            dns2 = ""
                            mac = ""
                            ip = ""
                            frequency = ""
                            linkSpeed = ""
                        }
                        // The frequency is passed twice: once as a string that may be empty and
                        // once as the int freq.
                        result = WifiInfo2(
                            frequency,
                            linkSpeed,
                            gateway,
                            mac,
                            dns1,
                            dns2,
                            mask,
                            ip,
                            ssid,
                            freq,
                            broadcastAddress
                        )
                    } catch (_: Exception) {
                    }
                }
            } catch (_: Exception) {
            }
            result
        }
    }

    /**
     * Returns null when there is no wlan0 interface or enumeration throws, and "" when wlan0 has
     * no hardware address. The null case makes getMacAddress fall back to the sysfs file.
     */
    fun getWlanMacFromInterface(): String? {
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress == null) {
                        return ""
                    }
                    val stringBuilder = StringBuilder()
                    for (b in hardwareAddress) {
                        // Java's formatter treats a negative Byte as unsigned, so bytes 0x0A and
                        // -1 give "0A:FF:" before the trailing colon is removed, leaving "0A:FF".
                        stringBuilder.append(String.format("%02X:", b))
                    }
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    return stringBuilder.toString()
                }
            }
            return null
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Turns Wi-Fi on for the read, then sets it back according to whether the state captured
     * beforehand was WIFI_STATE_ENABLED. Any other prior state, including enabling, ends with
     * Wi-Fi set off.
     */
    fun readWlanAddressFile(wifiManager: WifiManager): String {
        val wifiState = wifiManager.wifiState
        wifiManager.isWifiEnabled = true
        try {
            // A missing or unreadable file throws out of this method, and getMacAddress catches
            // it.
            val fileInputStream = FileInputStream(File("/sys/class/net/wlan0/address"))
            val readStreamContents: String = readStreamContents(fileInputStream)
            fileInputStream.close()
            return readStreamContents
        } finally {
            wifiManager.isWifiEnabled = WifiManager.WIFI_STATE_ENABLED == wifiState
        }
    }

    /**
     * A null stream yields the literal "No Contents" instead of throwing.
     */
    fun readStreamContents(inputStream: InputStream?): String {
        if (inputStream == null) {
            return "No Contents"
        }
        val stringWriter = StringWriter()
        val buffer = CharArray(2048)
        try {
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                )
            )
            // Reads 2048-char chunks until read returns -1, then closes the stream and returns
            // everything read, decoded as UTF-8.
            while (true) {
                val read = bufferedReader.read(buffer)
                if (read != -1) {
                    stringWriter.write(buffer, 0, read)
                } else {
                    inputStream.close()
                    return stringWriter.toString()
                }
            }
        } catch (throwable: Throwable) {
            inputStream.close()
            throw throwable
        }
    }

    /**
     * Three outcomes: the connection info's MAC when it is usable, "" when the info or its MAC is
     * null, and the interface or file lookup when the reported MAC equals the fixed
     * "02:00:00:00:00:00" string.
     */
    fun getMacAddress(wifiManager: WifiManager): String {
        val connectionInfo = wifiManager.connectionInfo
        if (connectionInfo != null && "02:00:00:00:00:00" == connectionInfo.macAddress) {
            try {
                val macFromInterface = getWlanMacFromInterface()
                if (macFromInterface != null) {
                    return macFromInterface
                }
                // Runs only when wlan0 was not found or enumeration failed. A "" from an
                // address-less wlan0 is returned directly instead.
                return readWlanAddressFile(wifiManager)
            } catch (_: Exception) {
                // Any failure in the lookups returns the same fixed string that triggered them.
                return "02:00:00:00:00:00"
            }
        } else if (connectionInfo == null || connectionInfo.macAddress == null) {
            return ""
        } else {
            return connectionInfo.macAddress
        }
    }
}
