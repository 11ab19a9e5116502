/*
 * Runs the sponsor observer registration inside repeatOnLifecycle at CREATED. The registration
 * therefore runs again each time the activity re-enters that state.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

object SponsorLaunchBlock {

    suspend operator fun invoke(activity: SpeedTestActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SponsorObserverBlock(activity)
        }
    }
}
