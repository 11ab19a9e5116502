/*
 * Scans the /24 subnet around a base IPv4 address by pinging every address from .1 to .255 other
 * than the base at the same time, and publishes each host that answers in a StateFlow map keyed by
 * address. startScan clears the map, picks the base address and launches one parent job with a
 * child coroutine per address. Each child calls lookupHost, which pings the address and reads its
 * host name and its hardware address from the kernel ARP table. The scanning flag makes a second
 * start a no-op while a scan runs; stopScan clears the flag and cancels the parent job, and
 * restart calls stopScan before startScan.
 */
package solrelia

import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class HostScanner {
    /**
     * Milliseconds each address gets to answer in isReachable.
     */
    private var timeoutMs = 500
    private var scanning: Boolean = false

    private var scanJob: Job? = null

    /**
     * Each found host replaces the whole map with a new copy, so collectors of cache see every
     * addition as a new value.
     */
    private val mutableCache = MutableStateFlow(emptyMap<String, HostResult>())
    val cache: StateFlow<Map<String, HostResult>> = mutableCache.asStateFlow()

    suspend fun startScan() {
        return withContext(Dispatchers.IO) {
            // A call made while a scan is running returns here and leaves the existing results in
            // place.
            if (scanning) {
                return@withContext
            }
            mutableCache.update { emptyMap() }

            // The setting host.scan.address picks the address whose /24 is scanned; by default it is
            // this device's own address. An empty result means no non-loopback IPv4 address was
            // found, so the cache stays empty.
            val baseAddr = System.getProperty("host.scan.address") ?: lookupLocalIp()
            if (baseAddr.isNullOrEmpty()) {
                return@withContext
            } else {
                try {
                    scanning = true
                    // Subnet prefix including the trailing dot, e.g. "192.168.1."
                    val prefix = baseAddr.substring(0, baseAddr.lastIndexOf(".") + 1)
                    scanJob = launch {
                        val jobs = mutableListOf<Job>()

                        // i runs from 0 to 254, so the addresses tried end in 1 through 255.
                        for (i in 0..254) {
                            ensureActive()
                            val j = launch {
                                val inAddr = "$prefix${i + 1}"
                                if (baseAddr != inAddr) {
                                    val host = lookupHost(inAddr)
                                    // Results that arrive after the scan was cancelled are
                                    // dropped.
                                    if (isActive && host != null) {
                                        // update retries its copy-and-add if another child changed
                                        // the map in between, so hosts found at the same time do
                                        // not overwrite each other.
                                        mutableCache.update {
                                            it.toMutableMap().apply {
                                                this[inAddr] = host
                                            }
                                        }
                                    }
                                }
                            }
                            jobs.add(j)
                        }

                        try {
                            jobs.joinAll()
                        } finally {
                            // A newer scan started by restart keeps its own flag.
                            if (scanJob == coroutineContext[Job]) {
                                scanning = false
                            }
                        }
                    }
                } catch (ex: Exception) {
                    scanning = false
                }
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" when there
     * is none or enumeration throws a SocketException.
     */
    suspend fun lookupLocalIp(): String {
        return withContext(Dispatchers.IO) {
            try {
                val addrs = NetworkInterface.getNetworkInterfaces()
                while (addrs.hasMoreElements()) {
                    val addr = addrs.nextElement()
                    val inAddrs = addr.inetAddresses
                    while (inAddrs.hasMoreElements()) {
                        val inAddr = inAddrs.nextElement()
                        if (!inAddr.isLoopbackAddress && inAddr is Inet4Address) {
                            return@withContext inAddr.hostAddress
                        }
                    }
                }
                return@withContext ""
            } catch (e: SocketException) {
                e.printStackTrace()
                return@withContext ""
            }
        }
    }

    /**
     * Returns null when the address does not answer within timeoutMs; mac stays null when the ARP
     * table has no usable row.
     */
    suspend fun lookupHost(host: String): HostResult? {
        return withContext(Dispatchers.IO) {
            val inAddr = InetAddress.getByName(host)
            if (inAddr.isReachable(timeoutMs)) {
                return@withContext HostResult().apply {
                    ip = host
                    hostName = inAddr.hostName
                    mac = arpMac(host)
                }
            }
            return@withContext null
        }
    }

    /** The hardware address the kernel's ARP table holds for the address, or null. */
    private fun arpMac(ip: String): String? = try {
        // Skips the header row, splits each row on whitespace and matches column 0 against the
        // address, taking column 3 as the hardware address.
        File("/proc/net/arp").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size > 3 && it[0] == ip && it[3] != "00:00:00:00:00:00" }?.get(3)
    } catch (e: Exception) {
        null
    }

    /**
     * Stopping first clears the flag, so startScan does not return early. The old job's finally
     * block then sees a different scanJob and leaves the new flag alone.
     */
    suspend fun restart() {
        stopScan()
        startScan()
    }

    /**
     * Cancelling the parent job also cancels all pending children; hosts already found stay in
     * cache.
     */
    fun stopScan() {
        scanning = false
        scanJob?.cancel()
    }
}
