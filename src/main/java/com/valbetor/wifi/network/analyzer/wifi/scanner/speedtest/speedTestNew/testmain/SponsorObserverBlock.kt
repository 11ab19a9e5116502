/*
 * Observes the selected server with the activity as lifecycle owner. For each non-null server, it
 * shows the sponsor as text and stores the url as the activity's server url.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

object SponsorObserverBlock {

    operator fun invoke(activity: SpeedTestActivity) {
        activity.serverViewModel.selectedServer.observe(activity){ server ->
            server?.let {
                activity.binding.sponsorText.text =  String.format("%s", it.sponsor.toString())
                activity.serverUrl = it.url.toString()
            }
        }
    }
}
