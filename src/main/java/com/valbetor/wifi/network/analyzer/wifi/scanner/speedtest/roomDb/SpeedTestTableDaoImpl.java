/*
 * Data access for tbl_speed_test rows mapped to HistoryItem. Writes and single-row reads go
 * through DBUtil.performBlocking on the shared database. getAll instead returns a Flow from
 * FlowUtil.createFlow, which re-runs its query whenever tbl_speed_test changes. Each public method
 * delegates to a static helper that prepares a statement, binds arguments, steps it and closes it
 * in a finally block. The three read helpers share one mapping: column indices are resolved by
 * name once, nullable text columns are read behind an isNull check, and the two integer columns
 * are narrowed to int.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.coroutines.FlowUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import data.SpeedTestDao;
import data.HistoryItem;

import kotlinx.coroutines.flow.Flow;

public final class SpeedTestTableDaoImpl implements SpeedTestDao {
    /**
     * Holds getMigrations(), which AppDataBase_Impl uses as this DAO's required type-converter
     * list.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared Room database through which every query and write runs.
     */
    public final RoomDatabase database;
    /**
     * Created once per DAO and reused by every insert().
     */
    public final EntityInsertAdapter insertionAdapter;

    public SpeedTestTableDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new SpeedTestTableInsertAdapter();
    }

    /**
     * Turns one HistoryItem into an INSERT statement. createQuery gives SQL with 14 placeholders,
     * and bind fills them in the same column order.
     */
    public static final class SpeedTestTableInsertAdapter extends EntityInsertAdapter {
        @Override
        public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT assigns the next id.
            // For example, an item with id 0, inserted after ids 1 to 5 were ever used, gets id 6.
            // A nonzero id is stored as given, and OR ABORT makes a duplicate id fail with a
            // constraint error instead of replacing the existing row.
            return "INSERT OR ABORT INTO `tbl_speed_test` (`id`,`network`,`date`,`download`,`upload`,`ping`,`jitter`,`loss`,`downloadData`,`uploadData`,`type`,`singnal`,`ipAddress`,`maxSpeed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SQLiteStatement statement, Object entity) {
            // Bridge from the untyped adapter API. An entity that is not a HistoryItem throws
            // ClassCastException here.
            bind(statement, (HistoryItem) entity);
        }

        public void bind(SQLiteStatement statement, HistoryItem entity) {
            // Position 1 is the value nullif checks, so an id of 0 here produces a new row.
            statement.bindLong(1, entity.getId());

            // Positions 2 to 13 are nullable text. A null getter value binds SQL NULL; any other
            // value binds as text.
            String network = entity.getNetwork();
            if (network == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, network);
            }

            String date = entity.getDate();
            if (date == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, date);
            }

            String download = entity.getDownload();
            if (download == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, download);
            }

            String upload = entity.getUpload();
            if (upload == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, upload);
            }

            String ping = entity.getPing();
            if (ping == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, ping);
            }

            // Jitter and loss take positions 7 and 8, the columns added by MIGRATION_1_2.
            String jitter = entity.getJitter();
            if (jitter == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, jitter);
            }

            String loss = entity.getLoss();
            if (loss == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, loss);
            }

            String downloadData = entity.getDownloadData();
            if (downloadData == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, downloadData);
            }

            String uploadData = entity.getUploadData();
            if (uploadData == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, uploadData);
            }

            String type = entity.getType();
            if (type == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, type);
            }

            String signal = entity.getSingnal();
            if (signal == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, signal);
            }

            String ip = entity.getIpAddress();
            if (ip == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, ip);
            }

            // maxSpeed is NOT NULL in the table, so it always binds as a number and never as null.
            statement.bindLong(14, entity.getMaxSpeed());
        }
    }

    @Override
    public void insert(HistoryItem item) {
        // Read-write and inside a transaction. It blocks the calling thread until the insert
        // finishes.
        DBUtil.performBlocking(this.database, false, true, connection -> insertEntity(this, item, connection));
    }

    @Override
    public void deleteAll() {
        // Same write mode as insert. It removes every row but leaves the AUTOINCREMENT counter as
        // it was, so later new ids continue above the highest id ever used.
        DBUtil.performBlocking(this.database, false, true, connection -> executeSql("DELETE FROM tbl_speed_test", connection));
    }

    @Override
    public HistoryItem getById(int id) {
        // Read-only and outside a transaction. It throws IllegalStateException from queryById when
        // no row has this id, so callers must pass an existing id.
        return DBUtil.performBlocking(this.database, true, false, connection ->
                queryById("SELECT * FROM tbl_speed_test WHERE id = ?", id, connection));
    }

    @Override
    public void deleteById(int id) {
        // Deleting an id that does not exist changes nothing and does not throw.
        DBUtil.performBlocking(this.database, false, true, connection ->
                executeDeleteById("DELETE FROM tbl_speed_test WHERE id = ?", id, connection));
    }

    @Override
    public Flow getAll() {
        // Does not block. The Flow runs the query when collected and again each time
        // tbl_speed_test is invalidated, emitting newest-first lists. false means no transaction
        // wraps each run.
        return FlowUtil.createFlow(this.database, false, new String[]{"tbl_speed_test"}, connection ->
                queryAllList("SELECT * FROM tbl_speed_test ORDER BY id DESC", connection));
    }

    @Override
    public HistoryItem getLatest() {
        // Returns null instead of throwing when the table is empty, unlike getById.
        return DBUtil.performBlocking(this.database, true, false, connection ->
                queryLatestOrNull("SELECT * FROM tbl_speed_test ORDER BY id DESC LIMIT 1", connection));
    }

    public static final Unit executeSql(String sql, SQLiteConnection connection) {
        // Runs one statement with no arguments. A single step() executes the DELETE, and Unit is
        // returned so the helper can serve as the block's result.
        SQLiteStatement statement = connection.prepare(sql);

        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Releases the statement whether step() succeeds or throws.
            statement.close();
        }
    }

    public static final Unit executeDeleteById(String sql, int id, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        // Widened to long for bindLong; every int value fits unchanged.
        long itemId = id;

        try {
            statement.bindLong(1, itemId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static final HistoryItem queryLatestOrNull(String sql, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);

        try {
            // Indices are looked up by name before stepping, so they stay valid for every row
            // whatever column order SELECT * yields. A column missing from the result throws here,
            // before any row is read.
            int historyId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int networkLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "network");
            int dateLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int downloadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download");
            int uploadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upload");
            int pingInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ping");
            int jitterInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jitter");
            int lossInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loss");
            int downloadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadData");
            int uploadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadData");
            int typeLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int signalData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "singnal");
            int ipAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ipAddress");
            int speedValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxSpeed");
            // Stays null when the query yields no row, which is the empty-table result.
            HistoryItem historyItem = null;

            // With ORDER BY id DESC LIMIT 1, this single step reads the row with the highest id,
            // if there is one.
            if (statement.step()) {
                // The long is narrowed to int and keeps its low 32 bits, so an id of 4294967297
                // would come back as 1. Ids within int range are unchanged.
                int historyIdValue = (int) statement.getLong(historyId);
                String networkLabelValue;
                // Each text column checks isNull first, so SQL NULL becomes a null field.
                if (statement.isNull(networkLabel)) {
                    networkLabelValue = null;
                } else {
                    networkLabelValue = statement.getText(networkLabel);
                }

                String dateLabelValue;
                if (statement.isNull(dateLabel)) {
                    dateLabelValue = null;
                } else {
                    dateLabelValue = statement.getText(dateLabel);
                }

                String downloadInfoValue;
                if (statement.isNull(downloadInfo)) {
                    downloadInfoValue = null;
                } else {
                    downloadInfoValue = statement.getText(downloadInfo);
                }

                String uploadInfoValue;
                if (statement.isNull(uploadInfo)) {
                    uploadInfoValue = null;
                } else {
                    uploadInfoValue = statement.getText(uploadInfo);
                }

                String pingInfoValue;
                if (statement.isNull(pingInfo)) {
                    pingInfoValue = null;
                } else {
                    pingInfoValue = statement.getText(pingInfo);
                }

                String jitterInfoValue;
                if (statement.isNull(jitterInfo)) {
                    jitterInfoValue = null;
                } else {
                    jitterInfoValue = statement.getText(jitterInfo);
                }

                String lossInfoValue;
                if (statement.isNull(lossInfo)) {
                    lossInfoValue = null;
                } else {
                    lossInfoValue = statement.getText(lossInfo);
                }

                String downloadDataValue;
                if (statement.isNull(downloadData)) {
                    downloadDataValue = null;
                } else {
                    downloadDataValue = statement.getText(downloadData);
                }

                String uploadDataValue;
                if (statement.isNull(uploadData)) {
                    uploadDataValue = null;
                } else {
                    uploadDataValue = statement.getText(uploadData);
                }

                String typeLabelValue;
                if (statement.isNull(typeLabel)) {
                    typeLabelValue = null;
                } else {
                    typeLabelValue = statement.getText(typeLabel);
                }

                String signalDataValue;
                if (statement.isNull(signalData)) {
                    signalDataValue = null;
                } else {
                    signalDataValue = statement.getText(signalData);
                }

                String ipAddressValue;
                if (statement.isNull(ipAddress)) {
                    ipAddressValue = null;
                } else {
                    ipAddressValue = statement.getText(ipAddress);
                }

                // Narrowed like id. The column is NOT NULL, so no null check is made.
                int speedValueNumber = (int) statement.getLong(speedValue);
                // Arguments follow table column order: id, then the twelve text columns, then
                // maxSpeed.
                historyItem = new HistoryItem(
                        historyIdValue,
                        networkLabelValue,
                        dateLabelValue,
                        downloadInfoValue,
                        uploadInfoValue,
                        pingInfoValue,
                        jitterInfoValue,
                        lossInfoValue,
                        downloadDataValue,
                        uploadDataValue,
                        typeLabelValue,
                        signalDataValue,
                        ipAddressValue,
                        speedValueNumber);
            }

            return historyItem;
        } finally {
            // Closed on every path, including when an index lookup or a read throws.
            statement.close();
        }
    }

    public static final HistoryItem queryById(String sql, int id, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        long itemId = id;

        try {
            // The id fills the single placeholder.
            statement.bindLong(1, itemId);
            int historyId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int networkLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "network");
            int dateLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int downloadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download");
            int uploadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upload");
            int pingInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ping");
            int jitterInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jitter");
            int lossInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loss");
            int downloadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadData");
            int uploadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadData");
            int typeLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int signalData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "singnal");
            int ipAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ipAddress");
            int speedValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxSpeed");

            // Unlike queryLatestOrNull, an empty result is an error here. The method never returns
            // null, so a missing id surfaces as IllegalStateException from getById.
            if (!statement.step()) {
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb.SpeedTestTable>.");
            }

            // Only the first row is read. id is the primary key, so at most one row can match.
            int historyIdValue = (int) statement.getLong(historyId);
            String networkLabelValue;
            if (statement.isNull(networkLabel)) {
                networkLabelValue = null;
            } else {
                networkLabelValue = statement.getText(networkLabel);
            }

            String dateLabelValue;
            if (statement.isNull(dateLabel)) {
                dateLabelValue = null;
            } else {
                dateLabelValue = statement.getText(dateLabel);
            }

            String downloadInfoValue;
            if (statement.isNull(downloadInfo)) {
                downloadInfoValue = null;
            } else {
                downloadInfoValue = statement.getText(downloadInfo);
            }

            String uploadInfoValue;
            if (statement.isNull(uploadInfo)) {
                uploadInfoValue = null;
            } else {
                uploadInfoValue = statement.getText(uploadInfo);
            }

            String pingInfoValue;
            if (statement.isNull(pingInfo)) {
                pingInfoValue = null;
            } else {
                pingInfoValue = statement.getText(pingInfo);
            }

            String jitterInfoValue;
            if (statement.isNull(jitterInfo)) {
                jitterInfoValue = null;
            } else {
                jitterInfoValue = statement.getText(jitterInfo);
            }

            String lossInfoValue;
            if (statement.isNull(lossInfo)) {
                lossInfoValue = null;
            } else {
                lossInfoValue = statement.getText(lossInfo);
            }

            String downloadDataValue;
            if (statement.isNull(downloadData)) {
                downloadDataValue = null;
            } else {
                downloadDataValue = statement.getText(downloadData);
            }

            String uploadDataValue;
            if (statement.isNull(uploadData)) {
                uploadDataValue = null;
            } else {
                uploadDataValue = statement.getText(uploadData);
            }

            String typeLabelValue;
            if (statement.isNull(typeLabel)) {
                typeLabelValue = null;
            } else {
                typeLabelValue = statement.getText(typeLabel);
            }

            String signalDataValue;
            if (statement.isNull(signalData)) {
                signalDataValue = null;
            } else {
                signalDataValue = statement.getText(signalData);
            }

            String ipAddressValue;
            if (statement.isNull(ipAddress)) {
                ipAddressValue = null;
            } else {
                ipAddressValue = statement.getText(ipAddress);
            }

            // Same int narrowing as id; maxSpeed needs no isNull check because the column is NOT
            // NULL.
            int speedValueNumber = (int) statement.getLong(speedValue);
            // Same argument order as in queryLatestOrNull, so both readers build identical
            // HistoryItem values from the same row.
            return new HistoryItem(
                    historyIdValue,
                    networkLabelValue,
                    dateLabelValue,
                    downloadInfoValue,
                    uploadInfoValue,
                    pingInfoValue,
                    jitterInfoValue,
                    lossInfoValue,
                    downloadDataValue,
                    uploadDataValue,
                    typeLabelValue,
                    signalDataValue,
                    ipAddressValue,
                    speedValueNumber);
        } finally {
            // Runs after the result is built or an exception is thrown, so the statement is never
            // left open.
            statement.close();
        }
    }

    public static final Unit insertEntity(SpeedTestTableDaoImpl dao, HistoryItem entity, SQLiteConnection connection) {
        // Binds and executes one insert through the shared adapter on the connection supplied by
        // performBlocking. Unit is returned only so the method can serve as the block's result.
        dao.insertionAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }

    public static final List queryAllList(String sql, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);

        try {
            // Same by-name index lookup as the single-row readers, done once and reused for every
            // row in the loop.
            int historyId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int networkLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "network");
            int dateLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int downloadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "download");
            int uploadInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upload");
            int pingInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ping");
            int jitterInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jitter");
            int lossInfo = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loss");
            int downloadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadData");
            int uploadData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadData");
            int typeLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int signalData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "singnal");
            int ipAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ipAddress");
            int speedValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxSpeed");
            // Filled in query order, newest id first. It stays empty when the table has no rows.
            List destination = new ArrayList();

            // step() returns false after the last row, which ends the loop. For example, rows with
            // ids 1, 2 and 3 are added as 3, 2, 1.
            while (statement.step()) {
                int historyIdValue = (int) statement.getLong(historyId);
                String networkLabelValue;
                if (statement.isNull(networkLabel)) {
                    networkLabelValue = null;
                } else {
                    networkLabelValue = statement.getText(networkLabel);
                }

                String dateLabelValue;
                if (statement.isNull(dateLabel)) {
                    dateLabelValue = null;
                } else {
                    dateLabelValue = statement.getText(dateLabel);
                }

                String downloadInfoValue;
                if (statement.isNull(downloadInfo)) {
                    downloadInfoValue = null;
                } else {
                    downloadInfoValue = statement.getText(downloadInfo);
                }

                String uploadInfoValue;
                if (statement.isNull(uploadInfo)) {
                    uploadInfoValue = null;
                } else {
                    uploadInfoValue = statement.getText(uploadInfo);
                }

                String pingInfoValue;
                if (statement.isNull(pingInfo)) {
                    pingInfoValue = null;
                } else {
                    pingInfoValue = statement.getText(pingInfo);
                }

                String jitterInfoValue;
                if (statement.isNull(jitterInfo)) {
                    jitterInfoValue = null;
                } else {
                    jitterInfoValue = statement.getText(jitterInfo);
                }

                String lossInfoValue;
                if (statement.isNull(lossInfo)) {
                    lossInfoValue = null;
                } else {
                    lossInfoValue = statement.getText(lossInfo);
                }

                String downloadDataValue;
                if (statement.isNull(downloadData)) {
                    downloadDataValue = null;
                } else {
                    downloadDataValue = statement.getText(downloadData);
                }

                String uploadDataValue;
                if (statement.isNull(uploadData)) {
                    uploadDataValue = null;
                } else {
                    uploadDataValue = statement.getText(uploadData);
                }

                String typeLabelValue;
                if (statement.isNull(typeLabel)) {
                    typeLabelValue = null;
                } else {
                    typeLabelValue = statement.getText(typeLabel);
                }

                String signalDataValue;
                if (statement.isNull(signalData)) {
                    signalDataValue = null;
                } else {
                    signalDataValue = statement.getText(signalData);
                }

                String ipAddressValue;
                if (statement.isNull(ipAddress)) {
                    ipAddressValue = null;
                } else {
                    ipAddressValue = statement.getText(ipAddress);
                }

                int speedValueNumber = (int) statement.getLong(speedValue);
                // A new HistoryItem is built for each row, from values read before the next step()
                // moves to the following row.
                destination.add(new HistoryItem(
                        historyIdValue,
                        networkLabelValue,
                        dateLabelValue,
                        downloadInfoValue,
                        uploadInfoValue,
                        pingInfoValue,
                        jitterInfoValue,
                        lossInfoValue,
                        downloadDataValue,
                        uploadDataValue,
                        typeLabelValue,
                        signalDataValue,
                        ipAddressValue,
                        speedValueNumber));
            }

            // Returned after all rows are read; this is the list the Flow from getAll emits.
            return destination;
        } finally {
            // Closed even if reading a row throws partway through, in which case the partly filled
            // list is discarded.
            statement.close();
        }
    }

    /**
     * Exposes only getMigrations(). The DefaultConstructorMarker overload just calls the
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final List getMigrations() {
            // Always an empty list, so the DAO declares no type converters.
            return CollectionsKt.emptyList();
        }
    }
}
