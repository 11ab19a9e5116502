package data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One finished speed test, a row of tbl_speed_test (schema version 2). history.HistoryItem and
 * speedtest.HistoryItem name this same class.
 */
@Entity(tableName = "tbl_speed_test")
data class HistoryItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val network: String?,
    val date: String?,
    val download: String?,
    val upload: String?,
    val ping: String?,
    val jitter: String?,
    val loss: String?,
    val downloadData: String?,
    val uploadData: String?,
    val type: String?,
    val singnal: String?,
    val ipAddress: String?,
    val maxSpeed: Int,
) {
    /**
     * The row the speed-test screen saves: the server goes to network, the client address to
     * ipAddress, the gauge reading to maxSpeed. Values without a column are not kept.
     */
    constructor(
        sessionId: String?,
        server: String?,
        download: String?,
        upload: String?,
        ping: String?,
        jitter: String?,
        clientIp: String?,
        totalData: String?,
        isPinned: Boolean?,
        downloadUnit: String?,
        speedUnit: String?,
        downloadTimestamp: String?,
        ServerSpeed: Int,
    ) : this(
        0, server, downloadTimestamp, download, upload, ping, jitter, null,
        totalData, null, null, null, clientIp, ServerSpeed
    )
}
