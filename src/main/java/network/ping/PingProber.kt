package network.ping

import model.PingResult
import android.content.Context
import app.vpn.pingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.max
import kotlin.math.min

/**
 * Pings each "hostname,IP" entry of R.array.hosts in array order. Each reply can shorten the
 * deadline used for every later host.
 */
class PingProber(
    private val context: Context,
) {
    /**
     * @property results A mutable list that stores the results of the ping operations for each host.
     * Each element in the list is an instance of the [PingResult] class, which contains
     * the hostname, IP address, and either the ping time in milliseconds or a status message.
     */
    val results = mutableListOf<PingResult>()

    /**
     * An array to store host information.
     * Each element in the array is a String in the format "hostname,IP".
     * This array is initialized with the values from a string array resource.
     */
    val hosts = context.resources.getStringArray(R.array.hosts)

    /**
     * Converts a ping time in milliseconds to seconds, using a specified seconds value as the upper bound.
     *
     * The conversion is performed as follows:
     *   - Divides `avgInMs` by 1000.
     *   - Truncates the result to an integer.
     *   - Adds 1.
     *   - Clamps the resulting value to be within the range [1, `seconds`].
     *
     * @param avgInMs The ping time in milliseconds (as a Float).
     * @param seconds The maximum number of seconds to return.
     * @return The calculated value in seconds, between 1 and `seconds` (inclusive).
     */
    private fun toClampedSeconds(avgInMs: Float, seconds: Int) = clamp((avgInMs / 1_000).toInt() + 1, 1, seconds)

    /**
     * Clamps a value between a minimum and maximum value.
     *
     * @param value The value to be clamped.
     * @param min The minimum allowed value.
     * @param max The maximum allowed value.
     * @return The clamped value.
     */
    private fun clamp(
        value: Int,
        min: Int,
        max: Int,
    ) = max(min.toDouble(), min(value.toDouble(), max.toDouble())).toInt()

    /**
     * Calculates the average ping time (in milliseconds) from a string representing ping results.
     *
     * This function parses the output of a ping command, extracting the "time=" values. Lines whose
     * value cannot be parsed are skipped.
     *
     * @param pings An array of strings, where each string represents a line of output from a ping command.  It's assumed
     *   that ping results are on lines 1 and 2 (line 0 is the header).
     * @return The average ping time in milliseconds (Float).  Returns 0.0f if no valid ping times are found.
     */
    private fun averagePingMs(pings: Array<String>): Float {
        var avgInMs = 0f
        var count = 0
        // Lines 1 and 2 hold the replies to the two echo requests
        val pingIndex = 1
        // This reads indices 1 and 2 outside the try, so output shorter than three lines throws
        // here. probeHosts then records the host as incorrect data.
        for (i in pingIndex until pingIndex + 2) {
            if (pings[i].contains("time=")) {
                try {
                    // For a reply ending "ttl=57 time=12.3 ms", splitting on "time=" leaves "12.3
                    // ms" at index 1. Splitting that on spaces yields "12.3".
                    val split = pings[i].split("time=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val speedArray = split[1].split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val speed = speedArray[0]
                    avgInMs += speed.toFloat()
                    count++
                } catch (e: Exception) {
                    // Skip lines whose time value cannot be parsed
                }
            }
        }
        // Only lines that parsed are averaged. With none, 0 is returned rather than 0/0, which
        // would be NaN.
        if (count > 0) avgInMs /= count
        return avgInMs
    }

    /**
     * Pings the specified host and returns the output lines.
     *
     * @param host The host to ping.
     * @param seconds The deadline of the ping command in seconds.
     * @return An array of strings representing the ping output, or null if an error occurs.
     */
    private fun runPing(
        host: String,
        seconds: Int,
    ): Array<String>? {
        val stdout = StringBuilder()
        var pid: Process? = null
        var input: BufferedReader? = null
        // Any failure to start the process or read its output yields null.
        return try {
            // Execute the ping command
            pid = Runtime.getRuntime().exec("ping -i 0.2 -c 2 -w $seconds $host")
            input = BufferedReader(InputStreamReader(pid.inputStream))
            val buffer = CharArray(4096)
            var readBytes: Int

            // Read the output of the ping command
            while (input.read(buffer).also { readBytes = it } > 0) {
                stdout.appendRange(buffer, 0, readBytes)
            }
            input.close()

            // Split the output into lines and return it
            val result = stdout.toString()
            // Trailing empty lines are dropped, so a final newline does not add an empty last
            // element.
            result.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } catch (e: Exception) {
            // Handle any exceptions that occur
            null
        } finally {
            runCatching { input?.close() }
            pid?.destroy()
        }
    }

    /**
     * Probes the hosts for ping responsiveness.
     *
     * This function iterates through a list of hosts, pings each one, and calculates the
     * average ping time.  It emits [PingEvent] updates to keep a caller informed of progress,
     * including setting the ping results for UI display.
     *
     * @return A [Flow] of [PingEvent] objects, representing the progress and results of the pinging process.
     */
    @Suppress("ThrowsCount")
    suspend fun probeHosts(): Flow<PingEvent> =
        flow {
            // Finished ends any earlier scan: PingViewModel shows this one as Scanning or Loading.
            emit(PingEvent.Finished)
            results.clear()

            // After each reply the deadline becomes clamp(avgMs / 1000 + 1, 1, timeout). An
            // average of 12.3 ms gives 1, so it never grows back. An average of 0, when no time
            // parsed, also gives 1.
            var timeout = 5 // start ping timeout window, will be recalculated

            // Progress is index / size * 100. The 4th of 10 hosts reports 30 both before and after
            // its ping, and 100 is never emitted.
            hosts.forEachIndexed { index, _ ->
                var isErrorOccurred = false
                try {
                    // Emit a progress update (as a percentage of completed hosts)
                    emit(PingEvent.ProgressUpdate(((index / hosts.size.toDouble()) * 100).toInt()))

                    // Get the IP address from the "hosts" array entry.
                    val IP = hosts[index].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                    // Ping the host
                    val pings = runPing(IP, timeout)
                    pings?.map { it }
                    // Null comes only from an exception in runPing. A host that gives no reply
                    // still produces output lines here.
                    if (pings != null) {
                        val avgInMs = averagePingMs(pings)

                        val pingResult = PingResult(
                            hosts[index].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                            IP,
                            avgInMs.toString(),
                        )
                        pingState.value =
                            pingState.value.toMutableList().apply {
                                add(pingResult)
                            }

                        // Store the ping result.
                        results.add(element = pingResult)

                        // Narrow the timeout window for the next host.
                        timeout = toClampedSeconds(avgInMs, timeout)
                    } else {
                        // Host is not reachable.
                        results.add(element = PingResult(hosts[index].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                            IP, context.getString(R.string.ping_host_does_not_respond)))
                    }
                } catch (e: Exception) {
                    isErrorOccurred = true
                }
                // Reached for any exception in the try, such as an entry without a comma or ping
                // output that is too short.
                if (isErrorOccurred) {
                    // Incorrect data, send error to results
                    results.add(element = PingResult(hosts[index].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0],
                        hosts[index].split(",".toRegex()).dropLastWhile { it.isEmpty() }.getOrElse(1) { "" }, context.getString(R.string.ping_host_incorrect_data)))

                    // continue list processing
                }

                // Emit a progress update.
                emit(PingEvent.ProgressUpdate(((index / hosts.size.toDouble()) * 100).toInt()))
            }
            // The emitted object is the same list.
            emit(PingEvent.ResultsUpdate(results))
        }.flowOn(Dispatchers.IO)
}
