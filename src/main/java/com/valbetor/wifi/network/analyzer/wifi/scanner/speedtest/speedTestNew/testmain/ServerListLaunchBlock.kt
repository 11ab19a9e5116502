/*
 * Starts server-list collection each time the activity reaches CREATED and cancels it when the
 * lifecycle drops below that. The call suspends until the lifecycle is destroyed.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

object ServerListLaunchBlock {

    suspend operator fun invoke(activity: SpeedTestActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ServerListCollectBlock(activity)
        }
    }
}
