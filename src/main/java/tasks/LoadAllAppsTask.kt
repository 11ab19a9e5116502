package tasks

import ads.getEnableApps
import android.app.Activity
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.BlockDataActivity
import java.util.concurrent.Executors

/**
 * Loads the installed apps with their saved rules (mode 0 all, 1 system, other user apps) off the
 * main thread and hands them to the listener on the main thread.
 */
class LoadAllAppsTask(
    private val activity: Activity,
    private val prefs: AppPreferences,
    private val mode: Int
) {
    @Volatile
    private var listener: BlockDataActivity.AppsLoadListener? = null

    fun setListener(listener: BlockDataActivity.AppsLoadListener?) {
        this.listener = listener
    }

    fun execute() {
        executor.execute {
            val apps = try {
                getEnableApps(activity.applicationContext, prefs, mode)
            } catch (e: Exception) {
                null
            }
            activity.runOnUiThread { listener?.onDataLoaded(apps) }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
