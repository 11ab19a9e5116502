package helpers

import ads.RemoteConfigLoader
import ads.TaskCallback

interface FetchListener {
    fun onFetchComplete()
}

/** The splash's name for RemoteConfigLoader: fetch() loads, the listener hears when it is done. */
class FireBaseFetch(private val loader: RemoteConfigLoader) {
    fun setListener(listener: FetchListener?) {
        loader.setCallback(listener?.let { TaskCallback { it.onFetchComplete() } })
    }

    fun fetch() = loader.load()
}
