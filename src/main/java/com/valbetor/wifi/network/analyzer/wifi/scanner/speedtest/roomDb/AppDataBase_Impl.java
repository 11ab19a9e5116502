/*
 * Concrete Room database for the single tbl_speed_test table. createOpenDelegate supplies the
 * version 2 schema: it creates the table and a master row holding the identity hash, drops the
 * table when asked, and on open checks the live table against the expected column layout. The DAO
 * is built lazily on the first getSpeedTestDao() call and shares this database. The invalidation
 * tracker watches tbl_speed_test, so flows over it re-run after writes.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb;

import androidx.room.InvalidationTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

import data.SpeedTestDao;

import kotlin.jvm.internal.Reflection;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Built on the first getValue(); later calls return the same SpeedTestTableDaoImpl bound to
     * this database.
     */
    public final Lazy speedTestDao = LazyKt.lazy(() -> AppDataBase_Impl.createSpeedTestDao(this));

    public static final SpeedTestTableDaoImpl createSpeedTestDao(AppDataBase_Impl database) {
        return new SpeedTestTableDaoImpl(database);
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 2. The first string is the identity hash that createAllTables also writes
        // to room_master_table.
        return new RoomOpenDelegate(2, "1778125b28f938bfbbb5d6e04b6deb70", "c7e2f9592ff365f537bc94104d7cc041") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Column order matches the 14 bind positions in the DAO's insert query. Only id
                // and maxSpeed are NOT NULL; every other column accepts null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_speed_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `network` TEXT, `date` TEXT, `download` TEXT, `upload` TEXT, `ping` TEXT, `jitter` TEXT, `loss` TEXT, `downloadData` TEXT, `uploadData` TEXT, `type` TEXT, `singnal` TEXT, `ipAddress` TEXT, `maxSpeed` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single hash row, which is
                // overwritten if creation runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1778125b28f938bfbbb5d6e04b6deb70')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Only tbl_speed_test is dropped; room_master_table stays.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_speed_test`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Each opened connection sets up invalidation tracking, which the DAO's Flow
                // queries need in order to re-run.
                AppDataBase_Impl.initializeConnection(AppDataBase_Impl.this, connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Runs before migrations such as MIGRATION_1_2. This schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Compares the expected table schema with the one found in the database.
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map columns = new LinkedHashMap();
                // The Column arguments are name, type, not-null flag, primary-key position,
                // default value and created-from marker. id has primary-key position 1 and every
                // other column has 0, and only id and maxSpeed are flagged not null, as in CREATE
                // TABLE.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, 1));
                columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                columns.put("download", new TableInfo.Column("download", "TEXT", false, 0, null, 1));
                columns.put("upload", new TableInfo.Column("upload", "TEXT", false, 0, null, 1));
                columns.put("ping", new TableInfo.Column("ping", "TEXT", false, 0, null, 1));
                columns.put("jitter", new TableInfo.Column("jitter", "TEXT", false, 0, null, 1));
                columns.put("loss", new TableInfo.Column("loss", "TEXT", false, 0, null, 1));
                columns.put("downloadData", new TableInfo.Column("downloadData", "TEXT", false, 0, null, 1));
                columns.put("uploadData", new TableInfo.Column("uploadData", "TEXT", false, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                columns.put("singnal", new TableInfo.Column("singnal", "TEXT", false, 0, null, 1));
                columns.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1));
                columns.put("maxSpeed", new TableInfo.Column("maxSpeed", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                TableInfo expected = new TableInfo("tbl_speed_test", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.Companion.read(connection, "tbl_speed_test");
                // Any column difference returns an invalid result whose message prints both
                // layouts. For example, a version 1 table without jitter and loss fails here
                // unless it was migrated first.
                if (!expected.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "tbl_speed_test(com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb.SpeedTestTable).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows of tbl_speed_test. The false flag matches the empty foreign-key set
        // declared in validation.
        performClear(false, "tbl_speed_test");
    }

    @Override
    public List createAutoMigrations(Map autoMigrationSpecs) {
        // No auto migrations are declared.
        return new ArrayList();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map shadowTablesMap = new LinkedHashMap();
        Map viewTables = new LinkedHashMap();
        // No shadow or view tables; only tbl_speed_test is observed for changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tbl_speed_test");
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public Map getRequiredTypeConverterClasses() {
        Map map = new LinkedHashMap();
        // The DAO maps to Companion.getMigrations(), which returns an empty list, so no
        // type-converter classes are required.
        map.put(Reflection.getOrCreateKotlinClass(SpeedTestDao.class), SpeedTestTableDaoImpl.Companion.getMigrations());
        return map;
    }

    @Override
    public SpeedTestDao getSpeedTestDao() {
        return (SpeedTestDao) speedTestDao.getValue();
    }

    public static final void initializeConnection(AppDataBase_Impl database, SQLiteConnection connection) {
        // Called from onOpen for each connection to set up invalidation tracking on it.
        database.internalInitInvalidationTracker(connection);
    }
}
