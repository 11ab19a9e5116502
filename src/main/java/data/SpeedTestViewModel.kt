package data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The speed-test history: saves finished runs and reads or deletes them, off the main thread and
 * one at a time in call order, so a read made after an insert sees that row.
 */
class SpeedTestViewModel(private val dao: SpeedTestDao) : ViewModel() {
    private companion object {
        val database = Dispatchers.IO.limitedParallelism(1)
    }

    fun insert(item: HistoryItem) = viewModelScope.launch(database) {
        dao.insert(item)
    }

    suspend fun getHistoryItem(id: Int): HistoryItem? = withContext(database) {
        dao.getById(id)
    }

    suspend fun getLatestHistoryItem(): HistoryItem? = withContext(database) {
        dao.getLatest()
    }

    fun deleteHistoryItem(id: Int) = viewModelScope.launch(database) {
        dao.deleteById(id)
    }
}
