/*
 * Opens a Room database over four tables, responsible, unit, actions and actionfile, and supplies
 * the hooks Room calls while doing so. createOpenHelper builds a RoomOpenHelper at schema version
 * 1 whose delegate creates, drops and checks the tables, while onOpen keeps the open handle and
 * starts the invalidation tracker that createInvalidationTracker sets up over the same four names.
 * Each execSQL call goes through SQLiteInstrumentation when the handle is a platform
 * SQLiteDatabase and straight to the support interface otherwise. clearAllTables empties every
 * table in one transaction, and getRequiredTypeConverters lists the converter factories the
 * database needs.
 */
package br.com.rz2.checklistfacil.new_database;

import app.unit.dao.UnitDao;
import unit.UnitTypeConverters;

import requiredconverters.RequiredConverter;
import requiredconverters.RequiredConverterFactory;

import converters.Converter;
import converters.ConverterFactory;
import converters.SecondConverter;
import converters.SecondConverterFactory;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Room calls this while building the database; the returned helper opens the file on first use,
   * and the RoomOpenHelper callback checks the file's stored version and identity hash before any
   * DAO reads it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the expected schema version at 1; a file at another version goes through
    // migrations or, when destructive fallback is allowed, dropAllTables followed by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a file with no schema yet and after a destructive drop; the column types, NOT NULL
      // flags, defaults and key of each statement must match the TableInfo built in
      // onValidateSchema, or a later validation of the file reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SQLiteDatabase is final, so the check and cast go through Object; only plain SQLiteDatabase instances are instrumented
        if((Object) db instanceof SQLiteDatabase) {
          // Because `id` is declared INTEGER and is the primary key, SQLite makes it an alias of
          // the rowid, so inserting a row with a null id assigns one, for example 8 when the
          // largest id present is 7.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS `responsible` (`has_access_responsible` INTEGER, `name` TEXT, `type` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `responsible` (`has_access_responsible` INTEGER, `name` TEXT, `type` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
        }
        if((Object) db instanceof SQLiteDatabase) {
          // `id` is NOT NULL with no autoincrement, so units keep the ids they are given; typeId,
          // siengeEnterprise and siengePurchaseOrders get 0 when an insert omits them, and that
          // default appears again as the string "0" in validation.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `email` TEXT, `typeId` INTEGER NOT NULL DEFAULT 0, `qrCodeRequired` INTEGER, `qrCode` TEXT, `country_id` INTEGER, `state_id` INTEGER, `city_id` INTEGER, `unitType_id` INTEGER, `checklists` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `number` TEXT, `adjunct` TEXT, `siengeEnterprise` INTEGER NOT NULL DEFAULT 0, `siengePurchaseOrders` INTEGER NOT NULL DEFAULT 0, `unitFieldsJson` TEXT, `unitRegion` TEXT, PRIMARY KEY(`id`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `unit` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `email` TEXT, `typeId` INTEGER NOT NULL DEFAULT 0, `qrCodeRequired` INTEGER, `qrCode` TEXT, `country_id` INTEGER, `state_id` INTEGER, `city_id` INTEGER, `unitType_id` INTEGER, `checklists` TEXT, `latitude` REAL, `longitude` REAL, `zipCode` TEXT, `number` TEXT, `adjunct` TEXT, `siengeEnterprise` INTEGER NOT NULL DEFAULT 0, `siengePurchaseOrders` INTEGER NOT NULL DEFAULT 0, `unitFieldsJson` TEXT, `unitRegion` TEXT, PRIMARY KEY(`id`))");
        }
        if((Object) db instanceof SQLiteDatabase) {
          // AUTOINCREMENT makes SQLite never reuse an id, even after the highest row is deleted:
          // with ids 1 to 5 and row 5 deleted, the next insert still gets 6. Inserting null into
          // title, description, priority, step, syncStatus or deleted fails with a constraint
          // error.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS `actions` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `priority` INTEGER NOT NULL, `responsibleId` INTEGER, `step` INTEGER NOT NULL, `itemId` INTEGER, `areaId` INTEGER, `checklistResponseId` INTEGER, `dueDate` INTEGER, `createdDate` INTEGER, `syncStatus` INTEGER NOT NULL, `syncedDate` INTEGER, `deletedDate` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `actions` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `priority` INTEGER NOT NULL, `responsibleId` INTEGER, `step` INTEGER NOT NULL, `itemId` INTEGER, `areaId` INTEGER, `checklistResponseId` INTEGER, `dueDate` INTEGER, `createdDate` INTEGER, `syncStatus` INTEGER NOT NULL, `syncedDate` INTEGER, `deletedDate` INTEGER, `deleted` INTEGER NOT NULL, `uuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if((Object) db instanceof SQLiteDatabase) {
          // Only missingFile, attached and fileSize reject null here; as in responsible, the
          // INTEGER primary key `id` is a rowid alias and is filled in when inserted as null.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS `actionfile` (`actionId` INTEGER, `name` TEXT, `localFile` TEXT, `label` TEXT, `storedName` TEXT, `syncS3` INTEGER, `deleted` INTEGER, `type` INTEGER, `deletedDate` INTEGER, `missingFile` INTEGER NOT NULL, `createdDate` INTEGER, `attached` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `actionfile` (`actionId` INTEGER, `name` TEXT, `localFile` TEXT, `label` TEXT, `storedName` TEXT, `syncS3` INTEGER, `deleted` INTEGER, `type` INTEGER, `deletedDate` INTEGER, `missingFile` INTEGER NOT NULL, `createdDate` INTEGER, `attached` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))");
        }
        if((Object) db instanceof SQLiteDatabase) {
          // room_master_table carries the identity hash Room reads on every open to spot a schema
          // that changed without a version bump.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if((Object) db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on the fixed id 42 keeps a single row, so re-creating the schema
          // overwrites the stored hash instead of adding another; the value must equal the first
          // hash string passed to RoomOpenHelper below.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0209412fe653c8af53c9194ad9a4572')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0209412fe653c8af53c9194ad9a4572')");
        }
      }

      // Drops the four entity tables but leaves room_master_table, whose row createAllTables then
      // replaces; IF EXISTS lets it run on a file missing some of them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        if((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"DROP TABLE IF EXISTS `responsible`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `responsible`");
        }
        if((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"DROP TABLE IF EXISTS `unit`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `unit`");
        }
        if((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"DROP TABLE IF EXISTS `actions`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `actions`");
        }
        if((Object) db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,"DROP TABLE IF EXISTS `actionfile`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `actionfile`");
        }
        // mCallbacks is null when the builder registered none; otherwise each callback hears of
        // the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a new file; it only forwards to registered callbacks,
      // so any seed rows must come from one of them.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The handle is stored in mDatabase and the tracker initialised before callbacks run, so a
      // callback that queries or writes gets a database whose tracker is already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations change the tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no FTS shadow tables or views are registered for this database, so nothing has
      // to be rebuilt after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table at a time; the first mismatch returns an invalid result whose message
      // shows both shapes, and RoomOpenHelper then refuses the file by throwing.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not part of it, 1 for the first key column) and default value as SQL text; the map
        // capacity is just the column count.
        final HashMap<String, TableInfo.Column> _columnsResponsible = new HashMap<String, TableInfo.Column>(4);
        _columnsResponsible.put("has_access_responsible", new TableInfo.Column("has_access_responsible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsible.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsible.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null is false here to match the nullable `id` in the CREATE statement; changing only
        // one of the two makes validation fail.
        _columnsResponsible.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponsible = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponsible = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponsible = new TableInfo("responsible", _columnsResponsible, _foreignKeysResponsible, _indicesResponsible);
        final TableInfo _existingResponsible = TableInfo.read(db, "responsible");
        // TableInfo equality compares columns, foreign keys and indices; a table missing from the
        // file reads back with no columns and so also fails here.
        if (! _infoResponsible.equals(_existingResponsible)) {
          return new RoomOpenHelper.ValidationResult(false, "responsible(br.com.rz2.checklistfacil.new_database.entity.ResponsibleEntity).\n"
                  + " Expected:\n" + _infoResponsible + "\n"
                  + " Found:\n" + _existingResponsible);
        }
        final HashMap<String, TableInfo.Column> _columnsUnit = new HashMap<String, TableInfo.Column>(21);
        // Not null and key position 1, mirroring `id INTEGER NOT NULL` together with PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnit.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared too, so "0" here and DEFAULT 0 in the CREATE statement must
        // change together; the same holds for siengeEnterprise and siengePurchaseOrders.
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
        if (! _infoUnit.equals(_existingUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "unit(br.com.rz2.checklistfacil.entity.Unit).\n"
                  + " Expected:\n" + _infoUnit + "\n"
                  + " Found:\n" + _existingUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsActions = new HashMap<String, TableInfo.Column>(16);
        _columnsActions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("responsibleId", new TableInfo.Column("responsibleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("checklistResponseId", new TableInfo.Column("checklistResponseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("dueDate", new TableInfo.Column("dueDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("syncedDate", new TableInfo.Column("syncedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("deletedDate", new TableInfo.Column("deletedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Matches `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`; AUTOINCREMENT itself is not
        // part of the column comparison, only the type, not-null flag, key position and default.
        _columnsActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActions = new TableInfo("actions", _columnsActions, _foreignKeysActions, _indicesActions);
        final TableInfo _existingActions = TableInfo.read(db, "actions");
        if (! _infoActions.equals(_existingActions)) {
          return new RoomOpenHelper.ValidationResult(false, "actions(br.com.rz2.checklistfacil.new_database.entity.ActionEntity).\n"
                  + " Expected:\n" + _infoActions + "\n"
                  + " Found:\n" + _existingActions);
        }
        final HashMap<String, TableInfo.Column> _columnsActionfile = new HashMap<String, TableInfo.Column>(14);
        _columnsActionfile.put("actionId", new TableInfo.Column("actionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("storedName", new TableInfo.Column("storedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("syncS3", new TableInfo.Column("syncS3", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("deletedDate", new TableInfo.Column("deletedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // missingFile, attached and fileSize are the only not-null columns of actionfile, matching
        // its CREATE statement.
        _columnsActionfile.put("missingFile", new TableInfo.Column("missingFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("attached", new TableInfo.Column("attached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionfile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable key column at position 1, the same pattern as in responsible.
        _columnsActionfile.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionfile = new TableInfo("actionfile", _columnsActionfile, _foreignKeysActionfile, _indicesActionfile);
        final TableInfo _existingActionfile = TableInfo.read(db, "actionfile");
        if (! _infoActionfile.equals(_existingActionfile)) {
          return new RoomOpenHelper.ValidationResult(false, "actionfile(br.com.rz2.checklistfacil.new_database.entity.ActionFileEntity).\n"
                  + " Expected:\n" + _infoActionfile + "\n"
                  + " Found:\n" + _existingActionfile);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0209412fe653c8af53c9194ad9a4572", "ff1bc3a830fe04d161d9250f54bb9571");
    // configuration.name names the database file; Room passes null for an in-memory database, and
    // the helper then keeps no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite engine behind the helper can
    // be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly these four table names, which must match the CREATE statements;
   * both maps are empty since no FTS shadow tables or views exist here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "responsible","unit","actions","actionfile");
  }

  /**
   * Deletes every row but keeps the tables and the stored identity hash, so the schema stays valid
   * afterwards; it throws when called on the main thread unless the builder allows main-thread
   * queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETE statements share one transaction, so a failure partway leaves all tables
      // as they were; no foreign keys are declared, so their order does not matter.
      super.beginTransaction();
      if((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `responsible`");
      } else {
        _db.execSQL("DELETE FROM `responsible`");
      }
      if((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `unit`");
      } else {
        _db.execSQL("DELETE FROM `unit`");
      }
      if((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `actions`");
      } else {
        _db.execSQL("DELETE FROM `actions`");
      }
      if((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `actionfile`");
      } else {
        _db.execSQL("DELETE FROM `actionfile`");
      }
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even after an exception, then a full WAL checkpoint
      // copies logged pages into the main file so VACUUM can shrink it; the cursor from query is
      // closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call runs nested in
      // an outer one.
      if (!_db.inTransaction()) {
        if((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  /**
   * No auto-migrations exist, so the list is empty and the specs map is not read.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Empty because no auto-migration needs a spec supplied by the builder.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each key class to the list returned by its factory's getRequiredConverters; Room checks
   * these entries against converter instances given to the builder when the database is built.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(RequiredConverter.class, RequiredConverterFactory.getRequiredConverters());
    _typeConvertersMap.put(UnitDao.class, UnitTypeConverters.getRequiredConverters());
    _typeConvertersMap.put(Converter.class, ConverterFactory.getRequiredConverters());
    _typeConvertersMap.put(SecondConverter.class, SecondConverterFactory.getRequiredConverters());
    return _typeConvertersMap;
  }
}
