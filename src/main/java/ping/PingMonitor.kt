package ping

import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * PingMonitor calls the system ping command from a coroutine in the IO context.
 * It reports the parts of the ping output it is interested in to a listener.
 */
class PingMonitor private constructor(builder: Builder) {
    private var count: Int = 4
    private var host: String = ""
    var listener: Listener? = null
    private var lastTime: Double = 0.0
    private val times: MutableList<Int> = ArrayList()
    private var rttSummary: Double = 0.0
    private var loss: String = "-"

    interface Listener {
        fun onStart()
        fun onRttSummary(time: Double)
        fun onLoss(lossPercent: String)
        fun onJitter(time: Int)
        fun onReply(time: Double)
        fun onError (error: String)
    }

    init {
        host = builder.url
        count = builder.count
        listener = builder.listener
    }

    class Builder(url: String) {
        var count: Int = 4
        var listener: Listener? = null
        val url = url

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun build(): PingMonitor {
            return PingMonitor(this)
        }
    }

    fun startPing() {
        //This coroutine will execute in the IO context
        CoroutineScope (Dispatchers.IO + PingErrorHandler(this)).launch {

            val pb = ProcessBuilder("ping","-c","$count",host)
            listener?.onStart()
            times.clear()

            // Error output is merged into stdout so this same loop reads it too.
            pb.redirectErrorStream(true)

            val p = pb.start()
            val reader = BufferedReader(InputStreamReader(p.inputStream))

            try {
                //Read the process output
                //This line is constant and signifies the summary line
                val summaryLine = "rtt "

                while (true) {
                    val line = reader.readLine() ?: break

                    if (line.contains("icmp_seq") && line.contains("time=")) {
                        val res = line.split(" ".toRegex()).toTypedArray()
                        // Takes the second-to-last token, so "icmp_seq=1 ttl=57 time=12.3 ms" gives
                        // 12.3 once "time=" is stripped.
                        lastTime = res[line.split(" ".toRegex()).toTypedArray().size - 2].replace("time=", "").toDouble()
                        listener?.onReply(lastTime)
                        // Each time is truncated to whole milliseconds, so jitter is computed in whole
                        // milliseconds.
                        times.add(lastTime.toInt())
                    }
                    if (line.startsWith(summaryLine)) {
                        val summary = line.split("/".toRegex()).toTypedArray()
                        // For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms", splitting on "/" puts
                        // the average 12.3 at index 4.
                        rttSummary = summary[4].toDouble()
                        listener?.onRttSummary(rttSummary)
                        // The rtt line is the last line ping prints, so the loss line has already been
                        // handled before this break.
                        break
                    }
                    //The contract to reach this code is that the lines contain those two substrings. Which is also mandatory
                    //for the parse to work correctly.
                    if (line.contains("packets transmitted") && line.contains("packet loss")) {
                        val regex = "(\\d+)% packet loss".toRegex()
                        regex.find(line)?.groups?.let { groups ->
                            if (groups.size > 1) {
                                // If the pattern does not match, loss keeps its previous value,
                                // initially "-".
                                groups[1]?.value?.let { loss = it }
                            }
                        }
                        listener?.onLoss(loss)
                    }
                }
                //Wait for the process to finish; the reader is closed below
                p.waitFor()
            } finally {
                reader.close()
                p.destroy()
            }

            val jitter = computeJitter(times)
            listener?.onJitter(jitter)
        }
    }

    /**
     * Returns the average absolute difference between consecutive times.
     */
    private fun computeJitter(times: MutableList<Int>): Int {
        val pX = mutableListOf<Int>()
        for (i in times.indices) {
            if (i < times.size - 1)
                // For times [10, 14, 11] the differences are 4 and 3.
                pX.add(abs(times[0 + i] - times[1 + i]))
        }
        var sum = 0
        for (i in pX) {
            sum += i
        }
        // Integer division, so a sum of 7 over 2 differences gives 3.
        return if (pX.isEmpty()) 0 else sum / pX.size
    }

    companion object
}
