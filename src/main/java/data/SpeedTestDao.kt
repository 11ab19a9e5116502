/*
 * Every call blocks its thread except getAll, a Flow that emits the rows newest id first and emits
 * again whenever the table changes.
 */
package data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Queries of tbl_speed_test; roomDb.SpeedTestTableDaoImpl implements them.
 */
@Dao
interface SpeedTestDao {
    @Insert
    fun insert(speedTestTables: HistoryItem)

    @Query("DELETE FROM tbl_speed_test")
    fun deleteAll()

    @Query("SELECT * FROM tbl_speed_test WHERE id = :id")
    fun getById(id: Int): HistoryItem

    @Query("DELETE FROM tbl_speed_test WHERE id = :id")
    fun deleteById(id: Int)

    @Query("SELECT * FROM tbl_speed_test ORDER BY id DESC")
    fun getAll(): Flow<List<HistoryItem>>

    /**
     * The row with the highest id, or null on an empty table.
     */
    @Query("SELECT * FROM tbl_speed_test ORDER BY id DESC LIMIT 1")
    fun getLatest(): HistoryItem?
}
