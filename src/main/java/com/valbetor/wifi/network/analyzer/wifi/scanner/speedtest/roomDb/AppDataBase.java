/*
 * Declares the Room database for speed-test history. Subclasses supply the SpeedTestDao. The
 * single schema migration, from version 1 to 2, is held in a shared constant that can be reached
 * directly or through the Companion object.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.roomDb;

import data.SpeedTestDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.room.migration.Migration;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    // Adds the jitter and loss columns introduced in schema version 2.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // ADD COLUMN without a default leaves jitter and loss null in every row written before
            // the upgrade.
            db.execSQL("ALTER TABLE tbl_speed_test ADD COLUMN jitter TEXT");
            db.execSQL("ALTER TABLE tbl_speed_test ADD COLUMN loss TEXT");
        }
    };

    public abstract SpeedTestDao getSpeedTestDao();

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the same shared MIGRATION_1_2 instance as getMigration1To2().
         */
        public final Migration getMigration() {
            return getMigration1To2();
        }
    }

    public static final Migration getMigration1To2() {
        return MIGRATION_1_2;
    }
}
