/*
 * A Room database with one users table, holding the schema callbacks and the lazily created
 * data-access object. createOpenHelper hands the configured SQLite open helper factory a
 * RoomOpenHelper, whose delegate creates, drops, validates and opens the schema. The delegate and
 * createInvalidationTracker must name the same users table. clearAllTables empties that table
 * inside a transaction, and userDao hands out one SessionGuard for each database instance.
 */
package galrerio.cloud.app.data.local.db;

import android.content.Context;

import app.auth.session.SessionGuard;
import app.auth.session.SessionHandle;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ChironDatabase_Impl extends ChironDatabase {
    /**
     * Volatile so that the unlocked read in userDao sees a SessionGuard only after another thread
     * has fully built it.
     */
    public volatile SessionHandle userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1. Of the two hashes passed after it, the first
        // matches the one createAllTables inserts, and when an existing file opens, RoomOpenHelper
        // checks the stored hash against them.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns created here must match the expected columns in onValidateSchema below; changing
                // one without the other makes that comparison fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string must equal the first hash passed to RoomOpenHelper after this callback, so
                // both change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0daa1cb66f9a6db65a91bf31bfb13e7a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the users table is dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `users`");
                List<RoomDatabase.Callback> list = ChironDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is only checked for null here; none of its
                        // methods is called.
                        Objects.requireNonNull(ChironDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = ChironDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChironDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker set up before any callback's
                // onOpen runs, so both are in place when the callbacks run.
                ChironDatabase_Impl.this.mDatabase = db;
                ChironDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = ChironDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ChironDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are dropped before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Mirrors the CREATE TABLE statement in createAllTables. If the users table read from db
                // differs, the result is false and the message carries both layouts.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                // In order, the arguments are name, type, not-null, primary key position, default
                // value and created-from. Here id is key column 1, name is not in the key, and
                // neither column is NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, which matches the bare CREATE TABLE
                // statement.
                TableInfo expected = new TableInfo("users", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existing = TableInfo.read(db, "users");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(galrerio.cloud.app.data.local.db.entity.UserEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0daa1cb66f9a6db65a91bf31bfb13e7a", "9a7c35d98f5fc64f510dcfbebddcd329");
        Context context = configuration.context;
        // openHelper is already built when the context is checked. A null context throws
        // IllegalArgumentException, and the open helper factory is never asked to open anything.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // SessionHandle maps to an empty list, meaning the DAO needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(SessionHandle.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The table name must match the table created in createAllTables above.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "users");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this is called on the main thread, before any database work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public SessionHandle userDao() {
        SessionHandle sessionHandle;
        // Fast path: once the DAO is set, it is returned without taking the lock.
        if (this.userDao != null) {
            return this.userDao;
        }
        // The second check under the lock keeps two threads from both creating a SessionGuard; the
        // lock is this database object.
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new SessionGuard(this);
            }
            sessionHandle = this.userDao;
        }
        return sessionHandle;
    }
}
