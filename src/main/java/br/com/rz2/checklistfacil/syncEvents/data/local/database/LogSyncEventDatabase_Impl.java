/*
 * Builds the Room database that keeps log sync events in one logsyncevent table. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema, and hands
 * it to the configured SQLite helper factory. The invalidation tracker watches the same table, and
 * clearAllTables empties it. Each SQL statement branches in two: android SQLiteDatabase instances
 * go through SQLiteInstrumentation.execSQL, and any other database gets a direct execSQL with the
 * same text. No auto-migrations or migration specs are declared.
 */
package br.com.rz2.checklistfacil.syncEvents.data.local.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import logsync.LogEventSyncDao;
import logsync.LogEventSyncDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class LogSyncEventDatabase_Impl extends LogSyncEventDatabase {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate callbacks run only when the returned helper opens the database. The first hash
    // string must equal the identity_hash written into room_master_table below, because Room
    // compares the stored value with it on open; changing one without the other makes an existing
    // file fail that check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(186) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // platform databases are routed through New Relic's instrumentation
        boolean isSqliteDatabase =  (Object) _db instanceof SQLiteDatabase;
        // The cast through Object lets instanceof test the interface value against the android
        // class. Every branch below repeats its SQL text on both sides, so a schema edit must
        // change both strings.
        if (!isSqliteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `logsyncevent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `evaluationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `observation` TEXT NOT NULL, `httpStatus` INTEGER, `httpMessage` TEXT, `appVersion` TEXT NOT NULL, `appBuildNumber` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `logsyncevent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `evaluationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `observation` TEXT NOT NULL, `httpStatus` INTEGER, `httpMessage` TEXT, `appVersion` TEXT NOT NULL, `appBuildNumber` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)");
        }
        if (!isSqliteDatabase) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // hash instead of adding a row.
        if (!isSqliteDatabase) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3791ae9986095b70ad46f2e7aca1747b')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3791ae9986095b70ad46f2e7aca1747b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only logsyncevent is dropped, and room_master_table is left in place. IF EXISTS lets
        // this run even when the table is already gone.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `logsyncevent`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `logsyncevent`");
        }
        // Registered callbacks are told of the destructive migration after the drop, in list
        // order. A null list means that none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker setup and the callbacks, so anything they
        // trigger already finds the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed through DBUtil before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the table that the entity expects. Each Column takes a name, an affinity, a
        // not-null flag, a primary-key position, a default value and an origin.
        final HashMap<String, TableInfo.Column> _columnsLogsyncevent = new HashMap<String, TableInfo.Column>(11);
        // Position 1 makes id the only primary-key column, and every other column passes 0.
        _columnsLogsyncevent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("evaluationId", new TableInfo.Column("evaluationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("observation", new TableInfo.Column("observation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // httpStatus and httpMessage are the only nullable columns, which matches the CREATE TABLE
        // text, where they lack NOT NULL.
        _columnsLogsyncevent.put("httpStatus", new TableInfo.Column("httpStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("httpMessage", new TableInfo.Column("httpMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("appBuildNumber", new TableInfo.Column("appBuildNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty, so the live table must have none
        // either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogsyncevent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogsyncevent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogsyncevent = new TableInfo("logsyncevent", _columnsLogsyncevent, _foreignKeysLogsyncevent, _indicesLogsyncevent);
        // TableInfo.read inspects the table as it exists in the opened file, and equals compares
        // it with the expected description.
        final TableInfo _existingLogsyncevent = TableInfo.read(_db, "logsyncevent");
        if (!_infoLogsyncevent.equals(_existingLogsyncevent)) {
          // The failure message names the entity class and prints both descriptions, for example
          // when a column's not-null flag differs.
          return new RoomOpenHelper.ValidationResult(false, "logsyncevent(br.com.rz2.checklistfacil.syncEvents.data.local.entity.LogSyncEventEntity).\n"
                  + " Expected:\n" + _infoLogsyncevent + "\n"
                  + " Found:\n" + _existingLogsyncevent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3791ae9986095b70ad46f2e7aca1747b", "9a91129f603069c37008d92548cd28f0");
    // The helper configuration reuses the context and file name that Room was given, and the
    // configured factory builds the actual helper around the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only
    // logsyncevent produces change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logsyncevent");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the Room configuration allows main-thread queries, before
    // any database access happens.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `logsyncevent`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `logsyncevent`");
      }
      super.setTransactionSuccessful();
    } finally {
      // This runs even if the delete threw. Inside an outer transaction it closes only the nested
      // one, so inTransaction can still be true below.
      super.endTransaction();
      // A full WAL checkpoint moves the cleared pages into the main file before VACUUM. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when inTransaction() is false; VACUUM is not allowed inside a transaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
         _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO interface maps to whatever converter classes LogEventSyncDaoImpl reports.
    _typeConvertersMap.put(LogEventSyncDao.class, LogEventSyncDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call, since there are no auto-migration specs.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // The supplied spec map is ignored, and an empty list means no automatic migrations exist for
    // this database.
    return new ArrayList<>();
  }
}
