/*
 * Implements the Room database holding queued jobs in one `jobs` table keyed by id, queue and
 * userId. createOpenHelper gives Room a version-2 delegate that creates, drops, validates and
 * opens the schema, and writes an identity hash that Room compares with the one passed to
 * RoomOpenHelper. Each SQL statement goes through the SQLiteInstrumentation wrapper when the
 * handle is a framework SQLiteDatabase and through plain execSQL otherwise. The invalidation
 * tracker watches only `jobs`, clearAllTables empties it, and getJobDao lazily builds one shared
 * JobDao2.
 */
package br.com.rz2.checklistfacil.queue.infra;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import dao.JobDao;

import jobs.JobDao2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
@Instrumented
public final class QueueDatabase_Impl extends QueueDatabase {
  // Volatile so that the double-checked creation in getJobDao hands other threads a fully built
  // DAO.
  private volatile JobDao _jobDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version Room compares with the file's version to decide between
    // creating, migrating or opening as is.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          // The composite key lets one id appear in different queues or for different users; only
          // a repeat of all three values conflicts.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `jobs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `queue` TEXT NOT NULL, `identifier` TEXT NOT NULL, `data` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `queue`, `userId`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `queue` TEXT NOT NULL, `identifier` TEXT NOT NULL, `data` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `queue`, `userId`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Both indices lead with queue, so queries filtering on queue can use either one, adding
          // identifier here and createdAt in the next.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE INDEX IF NOT EXISTS `index_jobs_queue_identifier_userId` ON `jobs` (`queue`, `identifier`, `userId`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_queue_identifier_userId` ON `jobs` (`queue`, `identifier`, `userId`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE INDEX IF NOT EXISTS `index_jobs_queue_createdAt_userId` ON `jobs` (`queue`, `createdAt`, `userId`)");
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_queue_createdAt_userId` ON `jobs` (`queue`, `createdAt`, `userId`)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The stored hash must equal the identity hash passed to RoomOpenHelper below; on open,
          // Room rejects a file whose stored hash differs.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7fe74174c1633bedf2e322b636e305d')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7fe74174c1633bedf2e322b636e305d')");
        }
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `jobs`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        }
        // After the drop, registered callbacks are told about the destructive migration so they
        // can react to the lost rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Runs before any migration; onPostMigrate has nothing to do afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null, primary-key position, default and origin;
        // positions 1, 2 and 3 give id, queue, userId in PRIMARY KEY order, and 0 marks a column
        // outside the key.
        _columnsJobs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJobs.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, 1));
        _columnsJobs.put("queue", new TableInfo.Column("queue", "TEXT", true, 2, null, 1));
        _columnsJobs.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsJobs.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsJobs.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJobs = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(2);
        _indicesJobs.add(new TableInfo.Index("index_jobs_queue_identifier_userId", false, Arrays.asList("queue", "identifier", "userId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesJobs.add(new TableInfo.Index("index_jobs_queue_createdAt_userId", false, Arrays.asList("queue", "createdAt", "userId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        // The expected table is compared with the table read from the open database; any column,
        // index or key difference fails validation, and the message lists both forms.
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        if (!_infoJobs.equals(_existingJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "jobs(br.com.rz2.checklistfacil.queue.data.datasource.entity.JobEntity).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e7fe74174c1633bedf2e322b636e305d", "1a6d6febaecdc3d6352e8785cf45ed8c");
    // The configured factory builds the helper, so the database name and factory come from the
    // builder's configuration and this class supplies only the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `jobs` is tracked, with no shadow tables or views, so observers hear of changes to that
    // one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jobs");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `jobs`");
      } else {
        _db.execSQL("DELETE FROM `jobs`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally even if the delete failed; VACUUM is skipped
      // while an outer transaction is still open, because SQLite does not allow VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares the type converters that JobDao needs as the list JobDao2.emptyList() returns; Room
    // checks these against the converters supplied when the database is built.
    _typeConvertersMap.put(JobDao.class, JobDao2.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so schema version changes depend on
    // migrations registered elsewhere or on destructive fallback.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public JobDao getJobDao() {
    // The unlocked check serves calls after creation; the second check inside the lock keeps
    // concurrent first calls from creating two instances.
    if (_jobDao != null) {
      return _jobDao;
    } else {
      synchronized(this) {
        if(_jobDao == null) {
          _jobDao = new JobDao2(this);
        }
        return _jobDao;
      }
    }
  }
}
