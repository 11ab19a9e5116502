/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created through it live in
 * that store and follow the activity's lifetime.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// ---------------------------------------------------------------------------
// ViewModelLazy plumbing  (one getter per lambda position)
// ---------------------------------------------------------------------------
class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
