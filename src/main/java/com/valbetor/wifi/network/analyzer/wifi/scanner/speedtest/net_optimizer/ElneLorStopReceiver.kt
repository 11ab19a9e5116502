package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.net_optimizer

import android.content.Context
import android.content.Intent

/** Receives the Stop action of the optimizer's notification and stops ElneLorService. */
class ElneLorStopReceiver : ElneLorReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_NET_OPTIMIZER_STOP") ElneLorService.stopService(context)
    }
}
