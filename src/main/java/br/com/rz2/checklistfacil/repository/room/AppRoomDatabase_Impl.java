/*
 * Sets up the app's local SQLite database through Room. It creates ten tables and their indexes in
 * a new file, and when Room asks, such as after a migration, it checks that the file's tables
 * still match what the entities expect. It also hands out one lazily built DAO for each data area.
 * createOpenHelper attaches a RoomOpenHelper delegate whose callbacks Room drives: table creation
 * for a new file, trigger cleanup before migrations, layout validation, and onOpen on every open,
 * which turns on foreign keys and starts the invalidation tracker. The same ten table names appear
 * in creation, dropping, validation, invalidation tracking and clearAllTables, so a table that is
 * added or renamed must be changed in all five places.
 */
package br.com.rz2.checklistfacil.repository.room;

import dao.CityDao;
import dao.CityDaoImpl;
import dao.CountryDao;
import dao.CountryDaoImpl;
import dao.RegionDao;
import dao.RegionDaoImpl;
import dao.StateDao;
import dao.StateDaoImpl;
import app.unit.dao.UnitDao;
import app.unit.dao.UnitDaoImpl;

import logsync.LogEventSyncDao;
import logsync.LogEventSyncDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.sqlite.SQLiteDatabase;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao;
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao_Impl;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao_Impl;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao_Impl;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database subclass that owns the open helper, the invalidation tracker and ten DAO
 * instances. The New Relic annotation marks the class for that library's instrumentation, and the
 * execSQL branches throughout the class also call into that library.
 */
@Instrumented
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter. volatile makes an
   * instance written inside the synchronized block visible to threads that read the field without
   * taking the lock.
   */
  private volatile ItemResponseDao _itemResponseDao;

  private volatile LogEventSyncDao _logEventSyncDao;

  private volatile CityDao _cityDao;

  private volatile CountryDao _countryDao;

  private volatile TaskDao _taskDao;

  private volatile StateDao _stateDao;

  private volatile TaskResponsibleDao _taskResponsibleDao;

  private volatile TaskFileDao _taskFileDao;

  private volatile RegionDao _regionDao;

  private volatile UnitDao _unitDao;

  /**
   * Called by Room when the database is set up. It returns the helper through which connections
   * are opened, with this class's delegate installed as the callback so Room can create, migrate,
   * validate and open the schema.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built with 186 as the schema version that Room compares with the version
    // stored in the file. The two strings passed after the delegate are the hashes RoomOpenHelper
    // accepts for the value stored in room_master_table. The first must equal the hash that
    // createAllTables inserts, so the two must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(186) {
      // Runs for a file that has no schema yet. Every statement uses IF NOT EXISTS, so a table or
      // index that is already present is left as it is instead of raising an error. The identity
      // row is written only after all tables and indexes exist.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        
        // Every statement goes through this same test. If the handle is not an
        // android.database.sqlite.SQLiteDatabase, execSQL is called on it directly; otherwise it
        // is cast and passed to New Relic's SQLiteInstrumentation.execSQL. Both arms carry the
        // identical SQL string, so an edit must be made in both. Widening db to Object lets the
        // type test be written between the support interface and the framework class.
        if (!((Object) db instanceof SQLiteDatabase)) {
          // itemresponse uses an AUTOINCREMENT id, so SQLite does not reuse the ids of deleted
          // rows. Its NOT NULL DEFAULT columns, such as sync defaulting to 0 and
          // hasAttemptsRemaining defaulting to 1, let inserts that omit them still succeed.
          // onValidateSchema checks each of these defaults again, column by column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `itemresponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklistResponseId` INTEGER NOT NULL, `date` INTEGER, `itemId` INTEGER NOT NULL, `item_id` INTEGER, `response` TEXT, `comment` TEXT, `option` INTEGER NOT NULL, `optionExtra` INTEGER NOT NULL, `sync` INTEGER NOT NULL DEFAULT 0, `resultId` INTEGER NOT NULL, `checked` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 0, `changedVisibility` INTEGER NOT NULL DEFAULT 0, `workflowBlock` INTEGER NOT NULL DEFAULT 0, `gpsForced` INTEGER NOT NULL DEFAULT 0, `syncedAt` INTEGER, `updatedAt` INTEGER, `isValid` INTEGER NOT NULL DEFAULT 0, `automaticFilled` INTEGER NOT NULL DEFAULT 0, `hasMathError` INTEGER NOT NULL DEFAULT 0, `iaManualCompletion` INTEGER NOT NULL DEFAULT 0, `answerWithAiId` TEXT, `answerWithAiFeedBack` INTEGER NOT NULL DEFAULT 0, `classification` INTEGER NOT NULL DEFAULT 0, `waiting_validation` INTEGER NOT NULL DEFAULT 0, `originalTextAnswerWithAi` TEXT, `hasAttemptsRemaining` INTEGER NOT NULL DEFAULT 1, `hiddenCopyByWorkflow` INTEGER NOT NULL DEFAULT 0, `aiFeedbackText` TEXT)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `itemresponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checklistResponseId` INTEGER NOT NULL, `date` INTEGER, `itemId` INTEGER NOT NULL, `item_id` INTEGER, `response` TEXT, `comment` TEXT, `option` INTEGER NOT NULL, `optionExtra` INTEGER NOT NULL, `sync` INTEGER NOT NULL DEFAULT 0, `resultId` INTEGER NOT NULL, `checked` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 0, `changedVisibility` INTEGER NOT NULL DEFAULT 0, `workflowBlock` INTEGER NOT NULL DEFAULT 0, `gpsForced` INTEGER NOT NULL DEFAULT 0, `syncedAt` INTEGER, `updatedAt` INTEGER, `isValid` INTEGER NOT NULL DEFAULT 0, `automaticFilled` INTEGER NOT NULL DEFAULT 0, `hasMathError` INTEGER NOT NULL DEFAULT 0, `iaManualCompletion` INTEGER NOT NULL DEFAULT 0, `answerWithAiId` TEXT, `answerWithAiFeedBack` INTEGER NOT NULL DEFAULT 0, `classification` INTEGER NOT NULL DEFAULT 0, `waiting_validation` INTEGER NOT NULL DEFAULT 0, `originalTextAnswerWithAi` TEXT, `hasAttemptsRemaining` INTEGER NOT NULL DEFAULT 1, `hiddenCopyByWorkflow` INTEGER NOT NULL DEFAULT 0, `aiFeedbackText` TEXT)");
        }
        
        // The four itemresponse indexes follow. Their columns, sort order and uniqueness are
        // compared in onValidateSchema, so a change here must be mirrored there or validation
        // reports a mismatch.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `idx_teimID_itemresponse` ON `itemresponse` (`itemId`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `idx_teimID_itemresponse` ON `itemresponse` (`itemId`)");
        }
        
        // Lets queries that filter itemresponse by checklistResponseId use an index instead of
        // scanning the whole table.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `idx_checklistResponseID_itemresponse` ON `itemresponse` (`checklistResponseId`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `idx_checklistResponseID_itemresponse` ON `itemresponse` (`checklistResponseId`)");
        }
        
        // Index on the option column. Like the other itemresponse indexes it is non-unique, so
        // many rows may share a value.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `idx_itemresponse_option` ON `itemresponse` (`option`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `idx_itemresponse_option` ON `itemresponse` (`option`)");
        }
        
        // The fourth itemresponse index. onValidateSchema expects exactly these four, so leaving
        // any one out makes the index sets differ and validation fail.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `idx_itemresponse_id` ON `itemresponse` (`id`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `idx_itemresponse_id` ON `itemresponse` (`id`)");
        }
        
        // In logsyncevent only httpStatus and httpMessage may hold null. Inserting null into any
        // other column fails with a NOT NULL constraint error.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `logsyncevent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `evaluationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `observation` TEXT NOT NULL, `httpStatus` INTEGER, `httpMessage` TEXT, `appVersion` TEXT NOT NULL, `appBuildNumber` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `logsyncevent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `evaluationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `observation` TEXT NOT NULL, `httpStatus` INTEGER, `httpMessage` TEXT, `appVersion` TEXT NOT NULL, `appBuildNumber` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)");
        }
        
        // city, country, region, state and unit use a plain INTEGER primary key without
        // AUTOINCREMENT, so each row keeps whatever id the caller supplies. stateId is an ordinary
        // column with no foreign key, so the database does not check that the referenced state row
        // exists.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        }
        
        // Every country column except id accepts null. The three name columns, timezone and
        // separator are plain TEXT with no default.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `nameBr` TEXT, `nameEs` TEXT, `nameEn` TEXT, `timezone` TEXT, `separator` TEXT, PRIMARY KEY(`id`))");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `nameBr` TEXT, `nameEs` TEXT, `nameEn` TEXT, `timezone` TEXT, `separator` TEXT, PRIMARY KEY(`id`))");
        }
        
        // region holds only id and name, and name gets the index created next.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        }
        
        // A non-unique index, so two regions may share a name. onValidateSchema expects it as
        // index_region_name over one ascending column.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_name` ON `region` (`name`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_region_name` ON `region` (`name`)");
        }
        
        // task's responsibleId references taskresponsible even though that table is created
        // further down. SQLite accepts a foreign key to a table that does not exist yet and
        // enforces it only on later writes, while foreign keys are on (set in onOpen).
        // responsibleId may be null, and a null child key passes the check, so a task can exist
        // without a taskresponsible row.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `responsibleId` INTEGER, `itemId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `checklistResponseId` INTEGER NOT NULL, `taskResponseId` INTEGER, `syncStatus` INTEGER NOT NULL, `syncedDate` INTEGER, `deleted` INTEGER NOT NULL, `deadline` INTEGER, `deletedDate` INTEGER, `updatedDate` INTEGER, `createdDate` INTEGER NOT NULL, FOREIGN KEY(`responsibleId`) REFERENCES `taskresponsible`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `responsibleId` INTEGER, `itemId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `checklistResponseId` INTEGER NOT NULL, `taskResponseId` INTEGER, `syncStatus` INTEGER NOT NULL, `syncedDate` INTEGER, `deleted` INTEGER NOT NULL, `deadline` INTEGER, `deletedDate` INTEGER, `updatedDate` INTEGER, `createdDate` INTEGER NOT NULL, FOREIGN KEY(`responsibleId`) REFERENCES `taskresponsible`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        }
        
        // state carries its own timezone column alongside the one in country. countryId is not
        // declared as a foreign key, so it is not checked against country.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `uf` TEXT, `name` TEXT, `timezone` TEXT, PRIMARY KEY(`id`))");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER NOT NULL, `countryId` INTEGER NOT NULL, `uf` TEXT, `name` TEXT, `timezone` TEXT, PRIMARY KEY(`id`))");
        }
        
        // taskresponsible requires both name and email. Its id is AUTOINCREMENT like task, so new
        // rows get fresh ids.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `taskresponsible` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `taskresponsible` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL)");
        }
        
        // Unique across the pair (name, email). A row that repeats an existing row's name and
        // email violates this index, while rows that share only one of the two values are allowed.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_taskresponsible_name_email` ON `taskresponsible` (`name`, `email`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_taskresponsible_name_email` ON `taskresponsible` (`name`, `email`)");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `taskfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `storedName` TEXT, `syncS3` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `deletedDate` INTEGER, `label` TEXT, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, FOREIGN KEY(`taskId`) REFERENCES `task`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `taskfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `storedName` TEXT, `syncS3` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `deletedDate` INTEGER, `label` TEXT, `path` TEXT NOT NULL, `fileName` TEXT NOT NULL, `type` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, FOREIGN KEY(`taskId`) REFERENCES `task`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        
        // Index on taskfile.taskId. Besides speeding lookups by task, it lets the cascade find a
        // deleted task's files without scanning taskfile.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_taskfile_taskId` ON `taskfile` (`taskId`)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_taskfile_taskId` ON `taskfile` (`taskId`)");
        }
        
        // unit stores country_id, state_id, city_id and unitType_id as nullable integers with no
        // foreign keys, and checklists and unitFieldsJson as TEXT. latitude and longitude are
        // REAL, the only floating-point columns in this schema.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `email` TEXT, `typeId` INTEGER NOT NULL DEFAULT 0, `qrCodeRequired` INTEGER, `qrCode` TEXT, `country_id` INTEGER, `state_id` INTEGER, `city_id` INTEGER, `unitType_id` INTEGER, `checklists` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `number` TEXT, `adjunct` TEXT, `siengeEnterprise` INTEGER NOT NULL DEFAULT 0, `siengePurchaseOrders` INTEGER NOT NULL DEFAULT 0, `unitFieldsJson` TEXT, `unitRegion` TEXT, PRIMARY KEY(`id`))");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `email` TEXT, `typeId` INTEGER NOT NULL DEFAULT 0, `qrCodeRequired` INTEGER, `qrCode` TEXT, `country_id` INTEGER, `state_id` INTEGER, `city_id` INTEGER, `unitType_id` INTEGER, `checklists` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `number` TEXT, `adjunct` TEXT, `siengeEnterprise` INTEGER NOT NULL DEFAULT 0, `siengePurchaseOrders` INTEGER NOT NULL DEFAULT 0, `unitFieldsJson` TEXT, `unitRegion` TEXT, PRIMARY KEY(`id`))");
        }
        
        // room_master_table holds Room's own bookkeeping in one row under a fixed id. It is not an
        // entity, so dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables
        // all leave it alone.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        
        // INSERT OR REPLACE keeps a single row under the fixed key and overwrites any older hash.
        // On later opens RoomOpenHelper reads this value and compares it with the hashes given to
        // its constructor, so this string must equal the first of them.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1304e28a5d5bbc8bc4a9dc368b68f54e')");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1304e28a5d5bbc8bc4a9dc368b68f54e')");
        }
        
      }

      // Runs when Room falls back to a destructive migration. It drops every entity table, then
      // notifies each registered callback through onDestructiveMigration, after which Room
      // rebuilds the schema with createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        
        // DROP TABLE IF EXISTS makes each step harmless when the table is already gone, so a file
        // that lacks some of these tables can still be wiped.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `itemresponse`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `itemresponse`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `logsyncevent`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `logsyncevent`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `city`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `city`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `country`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `country`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `region`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `region`");
        }
        
        // task is dropped before taskresponsible, whose ids task rows reference, and before
        // taskfile, whose rows reference task.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `task`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `task`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `state`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `state`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `taskresponsible`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `taskresponsible`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `taskfile`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `taskfile`");
        }
        
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `unit`");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `unit`");
        }
        
        // mCallbacks holds the callbacks the database was built with and is null when none were
        // given. The index loop visits them in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once the tables of a new file exist. Room needs nothing more here, so it only passes
      // the handle on to each registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and identity check have finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open handle in the base class's mDatabase field before anything below can
        // call back into the database.
        mDatabase = db;
        
        // SQLite starts each connection with foreign-key enforcement off, so this must run on
        // every open. Without it, the taskfile cascade and the task-to-taskresponsible check would
        // not apply.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "PRAGMA foreign_keys = ON");
        }
        
        // Starts the tracker for the ten tables listed in createInvalidationTracker. It runs
        // before the user callbacks, so writes those callbacks make are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes any full-text-search sync triggers Room has left in the file before migrations
      // change tables. The empty shadow-table map in createInvalidationTracker shows that no
      // full-text tables are declared here.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, because no full-text tables or views are
      // declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time in creation order. For each, it builds the expected
      // TableInfo, reads the real layout with TableInfo.read and compares the two. At the first
      // difference it returns a failed result naming the table, the entity class and both layouts,
      // and RoomOpenHelper turns that failure into an exception so the database does not open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column is (name, type, notNull, primary-key position, default, origin). id has
        // primary-key position 1 and every other column 0. sync is notNull with default "0", which
        // matches `sync INTEGER NOT NULL DEFAULT 0` in createAllTables. The map is sized for the
        // 30 columns listed.
        final HashMap<String, TableInfo.Column> _columnsItemresponse = new HashMap<String, TableInfo.Column>(30);
        _columnsItemresponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("checklistResponseId", new TableInfo.Column("checklistResponseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("option", new TableInfo.Column("option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("optionExtra", new TableInfo.Column("optionExtra", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("resultId", new TableInfo.Column("resultId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("changedVisibility", new TableInfo.Column("changedVisibility", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("workflowBlock", new TableInfo.Column("workflowBlock", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("gpsForced", new TableInfo.Column("gpsForced", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("automaticFilled", new TableInfo.Column("automaticFilled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("hasMathError", new TableInfo.Column("hasMathError", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("iaManualCompletion", new TableInfo.Column("iaManualCompletion", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("answerWithAiId", new TableInfo.Column("answerWithAiId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("answerWithAiFeedBack", new TableInfo.Column("answerWithAiFeedBack", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("classification", new TableInfo.Column("classification", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("waiting_validation", new TableInfo.Column("waiting_validation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("originalTextAnswerWithAi", new TableInfo.Column("originalTextAnswerWithAi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hasAttemptsRemaining is the only itemresponse column whose expected default is "1". It
        // has to agree with the DEFAULT 1 clause in the CREATE statement for validation to pass.
        _columnsItemresponse.put("hasAttemptsRemaining", new TableInfo.Column("hasAttemptsRemaining", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("hiddenCopyByWorkflow", new TableInfo.Column("hiddenCopyByWorkflow", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsItemresponse.put("aiFeedbackText", new TableInfo.Column("aiFeedbackText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // itemresponse declares no foreign keys, so the expected set is empty. A foreign key added
        // to the table's SQL alone would make the sets differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemresponse = new HashSet<TableInfo.ForeignKey>(0);
        // Expected indexes, each given as (name, unique, columns, orders). All four are
        // non-unique, single-column and ascending.
        final HashSet<TableInfo.Index> _indicesItemresponse = new HashSet<TableInfo.Index>(4);
        _indicesItemresponse.add(new TableInfo.Index("idx_teimID_itemresponse", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        _indicesItemresponse.add(new TableInfo.Index("idx_checklistResponseID_itemresponse", false, Arrays.asList("checklistResponseId"), Arrays.asList("ASC")));
        _indicesItemresponse.add(new TableInfo.Index("idx_itemresponse_option", false, Arrays.asList("option"), Arrays.asList("ASC")));
        _indicesItemresponse.add(new TableInfo.Index("idx_itemresponse_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoItemresponse = new TableInfo("itemresponse", _columnsItemresponse, _foreignKeysItemresponse, _indicesItemresponse);
        // TableInfo.read queries the open file for this table's columns, foreign keys and indexes.
        // If the table is missing, the result has no columns and the comparison fails.
        final TableInfo _existingItemresponse = TableInfo.read(db, "itemresponse");
        if (!_infoItemresponse.equals(_existingItemresponse)) {
          // The message gives the table and the entity class it should match, then prints the
          // expected and found layouts side by side. That is where to look when a migration leaves
          // a column, default or index different.
          return new RoomOpenHelper.ValidationResult(false, "itemresponse(br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity).\n"
                  + " Expected:\n" + _infoItemresponse + "\n"
                  + " Found:\n" + _existingItemresponse);
        }
        // Eleven expected columns. Only httpStatus and httpMessage have notNull false, mirroring
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLogsyncevent = new HashMap<String, TableInfo.Column>(11);
        _columnsLogsyncevent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("evaluationId", new TableInfo.Column("evaluationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("observation", new TableInfo.Column("observation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("httpStatus", new TableInfo.Column("httpStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("httpMessage", new TableInfo.Column("httpMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("appBuildNumber", new TableInfo.Column("appBuildNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogsyncevent.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogsyncevent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogsyncevent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogsyncevent = new TableInfo("logsyncevent", _columnsLogsyncevent, _foreignKeysLogsyncevent, _indicesLogsyncevent);
        final TableInfo _existingLogsyncevent = TableInfo.read(db, "logsyncevent");
        if (!_infoLogsyncevent.equals(_existingLogsyncevent)) {
          return new RoomOpenHelper.ValidationResult(false, "logsyncevent(br.com.rz2.checklistfacil.syncEvents.data.local.entity.LogSyncEventEntity).\n"
                  + " Expected:\n" + _infoLogsyncevent + "\n"
                  + " Found:\n" + _existingLogsyncevent);
        }
        // city expects three columns and no foreign keys or indexes. stateId is notNull but is not
        // a key.
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
        _columnsCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("city", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(db, "city");
        if (!_infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "city(br.com.rz2.checklistfacil.entity.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        // Every country column except id is expected to be nullable TEXT with no default.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(6);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("nameBr", new TableInfo.Column("nameBr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("nameEs", new TableInfo.Column("nameEs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("separator", new TableInfo.Column("separator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(db, "country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(br.com.rz2.checklistfacil.entity.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // The single expected index has unique set to false, so a file where index_region_name had
        // been made UNIQUE would fail validation.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(1);
        _indicesRegion.add(new TableInfo.Index("index_region_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(db, "region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "region(br.com.rz2.checklistfacil.entity.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Fifteen expected columns. responsibleId is nullable, matching the optional link to
        // taskresponsible.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(15);
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("responsibleId", new TableInfo.Column("responsibleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("checklistResponseId", new TableInfo.Column("checklistResponseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("taskResponseId", new TableInfo.Column("taskResponseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("syncedDate", new TableInfo.Column("syncedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("deadline", new TableInfo.Column("deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("deletedDate", new TableInfo.Column("deletedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are (referenced table, onDelete, onUpdate, local columns,
        // referenced columns). Here responsibleId points at taskresponsible.id with NO ACTION for
        // both rules.
        _foreignKeysTask.add(new TableInfo.ForeignKey("taskresponsible", "NO ACTION", "NO ACTION", Arrays.asList("responsibleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // state expects five columns and no keys or indexes beyond its primary key.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(5);
        _columnsState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("uf", new TableInfo.Column("uf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoState = new TableInfo("state", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(db, "state");
        if (!_infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "state(br.com.rz2.checklistfacil.entity.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Three expected columns, all notNull, with the autoincrement id at primary-key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsTaskresponsible = new HashMap<String, TableInfo.Column>(3);
        _columnsTaskresponsible.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskresponsible.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskresponsible.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskresponsible = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskresponsible = new HashSet<TableInfo.Index>(1);
        // The one unique index in the schema: unique is true, and it covers name then email, both
        // ascending. Column order is part of the comparison, so a file indexed as (email, name)
        // would not match.
        _indicesTaskresponsible.add(new TableInfo.Index("index_taskresponsible_name_email", true, Arrays.asList("name", "email"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTaskresponsible = new TableInfo("taskresponsible", _columnsTaskresponsible, _foreignKeysTaskresponsible, _indicesTaskresponsible);
        final TableInfo _existingTaskresponsible = TableInfo.read(db, "taskresponsible");
        if (!_infoTaskresponsible.equals(_existingTaskresponsible)) {
          return new RoomOpenHelper.ValidationResult(false, "taskresponsible(br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity).\n"
                  + " Expected:\n" + _infoTaskresponsible + "\n"
                  + " Found:\n" + _existingTaskresponsible);
        }
        // Twelve expected columns. storedName, deletedDate and label are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsTaskfile = new HashMap<String, TableInfo.Column>(12);
        _columnsTaskfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("storedName", new TableInfo.Column("storedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("syncS3", new TableInfo.Column("syncS3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("deletedDate", new TableInfo.Column("deletedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskfile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskfile = new HashSet<TableInfo.ForeignKey>(1);
        // Traced against the CREATE statement: onDelete is CASCADE and onUpdate is NO ACTION. This
        // matches ON UPDATE NO ACTION ON DELETE CASCADE even though the SQL lists the update rule
        // first.
        _foreignKeysTaskfile.add(new TableInfo.ForeignKey("task", "CASCADE", "NO ACTION", Arrays.asList("taskId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTaskfile = new HashSet<TableInfo.Index>(1);
        _indicesTaskfile.add(new TableInfo.Index("index_taskfile_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskfile = new TableInfo("taskfile", _columnsTaskfile, _foreignKeysTaskfile, _indicesTaskfile);
        final TableInfo _existingTaskfile = TableInfo.read(db, "taskfile");
        if (!_infoTaskfile.equals(_existingTaskfile)) {
          return new RoomOpenHelper.ValidationResult(false, "taskfile(br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity).\n"
                  + " Expected:\n" + _infoTaskfile + "\n"
                  + " Found:\n" + _existingTaskfile);
        }
        // Twenty-one expected columns. typeId and the two NOT NULL integer columns after adjunct
        // carry a default of "0", and every other non-key column is nullable.
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(21);
        _columnsUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("qrCodeRequired", new TableInfo.Column("qrCodeRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("state_id", new TableInfo.Column("state_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("unitType_id", new TableInfo.Column("unitType_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("checklists", new TableInfo.Column("checklists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("adjunct", new TableInfo.Column("adjunct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("siengeEnterprise", new TableInfo.Column("siengeEnterprise", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("siengePurchaseOrders", new TableInfo.Column("siengePurchaseOrders", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("unitFieldsJson", new TableInfo.Column("unitFieldsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("unitRegion", new TableInfo.Column("unitRegion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnit = new TableInfo("unit", _columnsUnit, _foreignKeysUnit, _indicesUnit);
        final TableInfo _existingUnit = TableInfo.read(db, "unit");
        if (!_infoUnit.equals(_existingUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "unit(br.com.rz2.checklistfacil.entity.Unit).\n"
                  + " Expected:\n" + _infoUnit + "\n"
                  + " Found:\n" + _existingUnit);
        }
        // Reached only when all ten tables matched, so no message is attached.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1304e28a5d5bbc8bc4a9dc368b68f54e", "9df6a64da733729636e8bd7dd44695b0");
    // The helper configuration takes the context and file name from Room's configuration and
    // installs the RoomOpenHelper as its callback. Under the support helper's rules, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqOpenHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration chooses which SQLite implementation backs the helper.
    // This method only returns the helper; the schema callbacks run once a connection is
    // requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqOpenHelperConfig);
    return _helper;
  }

  /**
   * Tracks changes to the ten entity tables so that observers of a table hear about writes to it.
   * Both maps are empty because there are no full-text shadow tables or database views. The names
   * passed must match the created table names exactly, or writes to a table would go unreported.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "itemresponse","logsyncevent","city","country","region","task","state","taskresponsible","taskfile","unit");
  }

  /**
   * Deletes every row from all ten tables in one transaction and then compacts the file.
   * room_master_table is not touched, so the stored identity hash still matches on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries,
    // because deleting every row and vacuuming can take a long time.
    super.assertNotMainThread();
    // The writable handle is needed for the deletes, the checkpoint and the VACUUM. Getting it
    // opens the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share this transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      
      // Defers foreign-key checks until commit, so the order of the deletes does not matter as
      // long as every table ends up empty.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `itemresponse`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `itemresponse`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `logsyncevent`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `logsyncevent`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `city`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `city`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `country`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `country`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `region`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `region`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Deleting task also removes its taskfile rows through the cascade while foreign keys are
        // on. The later DELETE on taskfile therefore has fewer rows, or none, left to remove.
        _db.execSQL("DELETE FROM `task`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `task`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `state`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `state`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `taskresponsible`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `taskresponsible`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `taskfile`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `taskfile`");
      }
      
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `unit`");
      } else {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "DELETE FROM `unit`");
      }
      // Marks the transaction for commit. If any DELETE throws, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and the VACUUM also run after
      // a rollback.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while a caller still holds
      // an outer one. When it does run, it rebuilds the file so the space freed by the deleted
      // rows is returned.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs, with one
   * entry for each of the ten DAOs. Room checks this map against the converters supplied when the
   * database is built.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemResponseDao.class, ItemResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogEventSyncDao.class, LogEventSyncDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskResponsibleDao.class, TaskResponsibleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskFileDao.class, TaskFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnitDao.class, UnitDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No AutoMigrationSpec classes are required, so the returned set is always empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns a new empty list for any input map. No automatic migrations come from this class, so a
   * version change needs migrations supplied to Room's builder or a destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns at once when the field is already set.
   * Otherwise the method takes the lock on this database and checks the field again, so two
   * threads racing here build only one ItemResponseDao_Impl and both receive it.
   */
  @Override
  public ItemResponseDao itemResponseDao() {
    if (_itemResponseDao != null) {
      return _itemResponseDao;
    } else {
      // Locks on the database object itself, the same monitor every other getter uses, so creating
      // one DAO briefly blocks the first creation of the others.
      synchronized(this) {
        if(_itemResponseDao == null) {
          // The implementation receives this database instance as its constructor argument.
          _itemResponseDao = new ItemResponseDao_Impl(this);
        }
        return _itemResponseDao;
      }
    }
  }

  /**
   * Same once-only creation as itemResponseDao(). After the first call, every caller shares the
   * one LogEventSyncDaoImpl.
   */
  @Override
  public LogEventSyncDao logEventSyncDao() {
    if (_logEventSyncDao != null) {
      return _logEventSyncDao;
    } else {
      synchronized(this) {
        if(_logEventSyncDao == null) {
          _logEventSyncDao = new LogEventSyncDaoImpl(this);
        }
        return _logEventSyncDao;
      }
    }
  }

  /**
   * Returns the single CityDaoImpl for this database, creating it under the lock on first use.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * Lazily built CountryDaoImpl. The null check inside the lock covers a second thread that waited
   * while the first one created it.
   */
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * TaskDao_Impl is created once. Returning the field inside the synchronized block guarantees
   * that a thread which waited sees the instance the first thread stored.
   */
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  /**
   * StateDaoImpl follows the same pattern: a fast unlocked read, then a locked check and create.
   */
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDaoImpl(this);
        }
        return _stateDao;
      }
    }
  }

  /**
   * Returns the one TaskResponsibleDao_Impl for this database and builds it only if the field is
   * still null after taking the lock.
   */
  @Override
  public TaskResponsibleDao taskResponsibleDao() {
    if (_taskResponsibleDao != null) {
      return _taskResponsibleDao;
    } else {
      synchronized(this) {
        if(_taskResponsibleDao == null) {
          _taskResponsibleDao = new TaskResponsibleDao_Impl(this);
        }
        return _taskResponsibleDao;
      }
    }
  }

  /**
   * Lazily creates and caches TaskFileDao_Impl using the same double check as the other getters.
   */
  @Override
  public TaskFileDao taskFileDao() {
    if (_taskFileDao != null) {
      return _taskFileDao;
    } else {
      synchronized(this) {
        if(_taskFileDao == null) {
          _taskFileDao = new TaskFileDao_Impl(this);
        }
        return _taskFileDao;
      }
    }
  }

  /**
   * RegionDaoImpl is built on first request and reused for the lifetime of this database object.
   */
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDaoImpl(this);
        }
        return _regionDao;
      }
    }
  }

  /**
   * Last of the ten getters. UnitDaoImpl is created under the shared lock at most once, and every
   * later call returns the cached field.
   */
  @Override
  public UnitDao unitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDaoImpl(this);
        }
        return _unitDao;
      }
    }
  }
}
