/*
 * Implements the session database on Room. The delegate built in createOpenHelper creates, drops,
 * opens and validates seven tables: session, five child tables that reference it, and
 * session_sienge_module, which references session_sienge. The other overrides supply the
 * invalidation tracker, whole-database clearing, type-converter and auto-migration metadata, and
 * DAOs that are built lazily. Every SQL statement goes to SupportSQLiteDatabase.execSQL, or, when
 * the handle is a plain SQLiteDatabase, to New Relic's SQLiteInstrumentation.execSQL with the same
 * text. Room decides when the delegate hooks run, and each DAO accessor hands out one shared
 * instance per database object.
 */
package br.com.rz2.checklistfacil.session;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionAccessBlockDao;
import br.com.rz2.checklistfacil.session.dao.SessionAccessBlockDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionDao;
import br.com.rz2.checklistfacil.session.dao.SessionDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionDataPaginationDao;
import br.com.rz2.checklistfacil.session.dao.SessionDataPaginationDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeDao;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeModuleDao;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeModuleDao_Impl;
import br.com.rz2.checklistfacil.session.dao.SessionUserAccessDao;
import br.com.rz2.checklistfacil.session.dao.SessionUserAccessDao_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class SessionRoomDatabase_Impl extends SessionRoomDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its accessor at the bottom of the
   * class. Because the field is volatile, the accessor's unlocked first read sees either null or a
   * fully built instance.
   */
  private volatile ActiveSessionDao _activeSessionDao;

  /**
   * Backs sessionDao() and follows the same lazy, set-once rule as the other DAO fields.
   */
  private volatile SessionDao _sessionDao;

  private volatile SessionAccessBlockDao _sessionAccessBlockDao;

  private volatile SessionUserAccessDao _sessionUserAccessDao;

  private volatile SessionDataPaginationDao _sessionDataPaginationDao;

  /**
   * Backs sessionSiengeDao(). Like the others, it stays null until that accessor is first called.
   */
  private volatile SessionSiengeDao _sessionSiengeDao;

  private volatile SessionSiengeModuleDao _sessionSiengeModuleDao;

  /**
   * Room calls this while the database is being built. It wraps the schema delegate below in a
   * RoomOpenHelper and hands that, as the open callback, to whatever SupportSQLiteOpenHelper the
   * configured factory produces. The returned helper is the one clearAllTables later reaches
   * through getOpenHelper().
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The integer given to Delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file, to choose between creating, migrating or simply opening. The
    // first string passed after the delegate is the same text that createAllTables writes into
    // room_master_table. Keep the two identical, or an existing file will not match on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(30) {
      // Runs only on a new file, or after dropAllTables during a destructive rebuild. Every
      // statement uses IF NOT EXISTS, so running it twice does not fail. SQLite accepts a
      // REFERENCES clause to a table that does not exist yet, which is why active_session can be
      // created before session.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object makes the instanceof check compile even though SupportSQLiteDatabase is
        // not declared as a SQLiteDatabase subtype. Only real SQLiteDatabase instances take the
        // instrumented branch; every other implementation calls execSQL directly. Both branches
        // run the same SQL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Each row points at a session id. ON DELETE CASCADE removes the row when its session is
          // deleted, but only while foreign keys are enforced, which onOpen turns on.
          // AUTOINCREMENT stops SQLite from reusing an id, even after the highest row is deleted.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `email` TEXT, `loginDate` INTEGER, `logoutDate` INTEGER, `isLogged` INTEGER NOT NULL, `lastDataUpdate` INTEGER, `lastUpdateAppVersion` TEXT, `lastUpdateOsVersion` TEXT, `lastLoginAppVersion` TEXT, `lastLoginOsVersion` TEXT, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `active_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `email` TEXT, `loginDate` INTEGER, `logoutDate` INTEGER, `isLogged` INTEGER NOT NULL, `lastDataUpdate` INTEGER, `lastUpdateAppVersion` TEXT, `lastUpdateOsVersion` TEXT, `lastLoginAppVersion` TEXT, `lastLoginOsVersion` TEXT, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Indexes the child key so that cascades and lookups by sessionId avoid a full scan.
          // onValidateSchema expects exactly this name, a non-unique index and ascending order.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_active_session_sessionId` ON `active_session` (`sessionId`)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE INDEX IF NOT EXISTS `index_active_session_sessionId` ON `active_session` (`sessionId`)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The parent table. Its id is an INTEGER PRIMARY KEY without AUTOINCREMENT, yes/no flags
          // are INTEGER NOT NULL, and optional values are nullable INTEGER or TEXT. The name, type
          // and nullability of every column must match _columnsSession in onValidateSchema, or
          // each open fails validation.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `email` TEXT, `token` TEXT, `name` TEXT, `segmentId` INTEGER NOT NULL, `hasUnitType` INTEGER NOT NULL, `hasUnitQrCode` INTEGER NOT NULL, `companyId` INTEGER, `satisfactionSurvey` INTEGER, `satisfactionSurveyMessage` TEXT, `acceptTerms` INTEGER NOT NULL, `gradeIsRounded` INTEGER NOT NULL, `gradeSumsWeights` INTEGER NOT NULL, `hasRoutes` INTEGER NOT NULL, `systemColor` TEXT, `digitalFenceRadius` INTEGER, `hasExtraItemSignature` INTEGER NOT NULL, `labelExtraItemSignature` TEXT, `hasSSO` INTEGER NOT NULL, `error` TEXT, `background` TEXT, `logo` TEXT, `companyName` TEXT, `usesNameInsteadOfLogo` INTEGER NOT NULL, `checklistLogo` TEXT, `hasUnitChecklistQrCode` INTEGER NOT NULL, `hasGps` INTEGER NOT NULL, `isBetaTester` INTEGER NOT NULL, `hasRegion` INTEGER NOT NULL, `hasSchedule` INTEGER NOT NULL, `planId` INTEGER, `isAdmin` INTEGER NOT NULL, `languageId` INTEGER, `userType` INTEGER, `departments` TEXT, `searchEvaluationByLicensePlate` INTEGER NOT NULL, `hasLooseActionPlan` INTEGER NOT NULL, `urlSsoLogin` TEXT, `checklistSyncDays` TEXT, `urlSSOLogout` TEXT, `tokenSso` TEXT, `usesOcr` INTEGER NOT NULL, `companyTenant` INTEGER NOT NULL, `hasWorkflow` INTEGER NOT NULL, `viewTerms` INTEGER NOT NULL, `agreeTerms` INTEGER NOT NULL, `requireDataUpdateBeforeApplying` INTEGER NOT NULL, `hasTemperatureScaleIntegration` INTEGER NOT NULL, `hasGeneratePDF` INTEGER NOT NULL, `hasAnalitycsBi` INTEGER NOT NULL, `isFreeTrial` INTEGER NOT NULL, `isTrialExpired` INTEGER NOT NULL, `isAccountManager` INTEGER NOT NULL, `hasActionPlanUser` INTEGER NOT NULL, `hasActionPlan` INTEGER NOT NULL, `avatarUrl` TEXT, `hasDepartment` INTEGER NOT NULL, `hasNumericInterval` INTEGER NOT NULL, `hasReprovedEvaluationsTab` INTEGER NOT NULL, `hasListOnlyUsersOnPA` INTEGER NOT NULL, `removeHelpCenter` INTEGER NOT NULL, `hasIotSensors` INTEGER NOT NULL, `sessionAccessBlocks` TEXT, `hasAction` INTEGER, `hasCalmeVex` INTEGER NOT NULL, `hasContinuedOnWeb` INTEGER NOT NULL, `canApproveOrDisapproveChecklist` INTEGER NOT NULL, `hasRunRunIt` INTEGER NOT NULL, `config` TEXT, `tenantsUrls` TEXT, `userTypeHash` TEXT, `upgradePlanUrl` TEXT, `upgradePlanButtonType` TEXT, `expirationTrialDate` TEXT, PRIMARY KEY(`id`))");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `email` TEXT, `token` TEXT, `name` TEXT, `segmentId` INTEGER NOT NULL, `hasUnitType` INTEGER NOT NULL, `hasUnitQrCode` INTEGER NOT NULL, `companyId` INTEGER, `satisfactionSurvey` INTEGER, `satisfactionSurveyMessage` TEXT, `acceptTerms` INTEGER NOT NULL, `gradeIsRounded` INTEGER NOT NULL, `gradeSumsWeights` INTEGER NOT NULL, `hasRoutes` INTEGER NOT NULL, `systemColor` TEXT, `digitalFenceRadius` INTEGER, `hasExtraItemSignature` INTEGER NOT NULL, `labelExtraItemSignature` TEXT, `hasSSO` INTEGER NOT NULL, `error` TEXT, `background` TEXT, `logo` TEXT, `companyName` TEXT, `usesNameInsteadOfLogo` INTEGER NOT NULL, `checklistLogo` TEXT, `hasUnitChecklistQrCode` INTEGER NOT NULL, `hasGps` INTEGER NOT NULL, `isBetaTester` INTEGER NOT NULL, `hasRegion` INTEGER NOT NULL, `hasSchedule` INTEGER NOT NULL, `planId` INTEGER, `isAdmin` INTEGER NOT NULL, `languageId` INTEGER, `userType` INTEGER, `departments` TEXT, `searchEvaluationByLicensePlate` INTEGER NOT NULL, `hasLooseActionPlan` INTEGER NOT NULL, `urlSsoLogin` TEXT, `checklistSyncDays` TEXT, `urlSSOLogout` TEXT, `tokenSso` TEXT, `usesOcr` INTEGER NOT NULL, `companyTenant` INTEGER NOT NULL, `hasWorkflow` INTEGER NOT NULL, `viewTerms` INTEGER NOT NULL, `agreeTerms` INTEGER NOT NULL, `requireDataUpdateBeforeApplying` INTEGER NOT NULL, `hasTemperatureScaleIntegration` INTEGER NOT NULL, `hasGeneratePDF` INTEGER NOT NULL, `hasAnalitycsBi` INTEGER NOT NULL, `isFreeTrial` INTEGER NOT NULL, `isTrialExpired` INTEGER NOT NULL, `isAccountManager` INTEGER NOT NULL, `hasActionPlanUser` INTEGER NOT NULL, `hasActionPlan` INTEGER NOT NULL, `avatarUrl` TEXT, `hasDepartment` INTEGER NOT NULL, `hasNumericInterval` INTEGER NOT NULL, `hasReprovedEvaluationsTab` INTEGER NOT NULL, `hasListOnlyUsersOnPA` INTEGER NOT NULL, `removeHelpCenter` INTEGER NOT NULL, `hasIotSensors` INTEGER NOT NULL, `sessionAccessBlocks` TEXT, `hasAction` INTEGER, `hasCalmeVex` INTEGER NOT NULL, `hasContinuedOnWeb` INTEGER NOT NULL, `canApproveOrDisapproveChecklist` INTEGER NOT NULL, `hasRunRunIt` INTEGER NOT NULL, `config` TEXT, `tenantsUrls` TEXT, `userTypeHash` TEXT, `upgradePlanUrl` TEXT, `upgradePlanButtonType` TEXT, `expirationTrialDate` TEXT, PRIMARY KEY(`id`))");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Makes email unique across session rows. SQLite treats NULLs as distinct, so several
          // rows with a null email are allowed. A second row with the same non-null email hits the
          // constraint and is handled by whatever conflict rule that insert uses.
          _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_email` ON `session` (`email`)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_email` ON `session` (`email`)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Backticks let `start` and `end` be used as column names even though END is an SQL
          // keyword. Only blocked and sessionId are required; start, end and weekday may be null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_access_block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `start` TEXT, `end` TEXT, `weekday` INTEGER, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session_access_block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `start` TEXT, `end` TEXT, `weekday` INTEGER, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_access_block_sessionId` ON `session_access_block` (`sessionId`)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE INDEX IF NOT EXISTS `index_session_access_block_sessionId` ON `session_access_block` (`sessionId`)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // All nine permission columns after sessionId are INTEGER NOT NULL with no default, so
          // every insert must supply a value for each of them.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_user_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `seeActionPlans` INTEGER NOT NULL, `addSolutions` INTEGER NOT NULL, `approveRejectSolutions` INTEGER NOT NULL, `finalizeActionPlans` INTEGER NOT NULL, `approveActionPlansCompletedResponsible` INTEGER NOT NULL, `fillActionsPlansAsResponsible` INTEGER NOT NULL, `extendActionPlansLimit` INTEGER NOT NULL, `canApplyWithoutCheckin` INTEGER NOT NULL, `canCancelActionPlans` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session_user_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `seeActionPlans` INTEGER NOT NULL, `addSolutions` INTEGER NOT NULL, `approveRejectSolutions` INTEGER NOT NULL, `finalizeActionPlans` INTEGER NOT NULL, `approveActionPlansCompletedResponsible` INTEGER NOT NULL, `fillActionsPlansAsResponsible` INTEGER NOT NULL, `extendActionPlansLimit` INTEGER NOT NULL, `canApplyWithoutCheckin` INTEGER NOT NULL, `canCancelActionPlans` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_user_access_sessionId` ON `session_user_access` (`sessionId`)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE INDEX IF NOT EXISTS `index_session_user_access_sessionId` ON `session_user_access` (`sessionId`)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The seven per-category columns, checklist through units, are nullable INTEGERs, so a
          // row can hold values for some categories and NULL for the rest.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_data_pagination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `checklist` INTEGER, `actionPlanItem` INTEGER, `actionPlanCategory` INTEGER, `actionPlanGeneral` INTEGER, `product` INTEGER, `refund` INTEGER, `units` INTEGER, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session_data_pagination` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `checklist` INTEGER, `actionPlanItem` INTEGER, `actionPlanCategory` INTEGER, `actionPlanGeneral` INTEGER, `product` INTEGER, `refund` INTEGER, `units` INTEGER, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_data_pagination_sessionId` ON `session_data_pagination` (`sessionId`)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE INDEX IF NOT EXISTS `index_session_data_pagination_sessionId` ON `session_data_pagination` (`sessionId`)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Unlike the other children of session, this table has no index on sessionId, which
          // matches the empty _indicesSessionSienge expected in onValidateSchema.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_sienge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session_sienge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // This table references session_sienge, not session. Deleting a session cascades to its
          // session_sienge rows, which in turn cascade to their modules, giving a two-step chain.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_sienge_module` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionSiengeId` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, FOREIGN KEY(`sessionSiengeId`) REFERENCES `session_sienge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS `session_sienge_module` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionSiengeId` INTEGER NOT NULL, `name` TEXT, `enabled` INTEGER NOT NULL, FOREIGN KEY(`sessionSiengeId`) REFERENCES `session_sienge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // A single-row bookkeeping table that Room reads to check that the file's schema
          // identity matches this class.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE overwrites any previous identity row, so a rebuild after
          // dropAllTables leaves exactly one current hash in place.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c12e0f355100e5bea0de41a4d78a570')");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c12e0f355100e5bea0de41a4d78a570')");
        };
      }

      // Used for destructive rebuilds. It drops the seven entity tables but leaves
      // room_master_table, whose row the next createAllTables overwrites. Then it notifies every
      // registered callback through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS means a table that is already gone, for example after an earlier partial drop,
        // is skipped without error, so the order of the drops does not matter.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_session`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `active_session`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_access_block`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session_access_block`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_user_access`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session_user_access`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_data_pagination`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session_data_pagination`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_sienge`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session_sienge`");
        };
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_sienge_module`");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DROP TABLE IF EXISTS `session_sienge_module`");
        };
        // mCallbacks is copied to a local once and then iterated. The null check covers a
        // configuration that registered no callback list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It only forwards the event,
      // so a callback that seeds data here starts from empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs every time a connection is opened, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "PRAGMA foreign_keys = ON");
        };
        // Prepares the tracker from createInvalidationTracker on this connection, so that writes
        // to the seven listed tables can later be reported to observers.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes the FTS sync triggers that Room maintains. None of the
      // tables created above is a virtual FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty, because there are no FTS triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order. For each one it builds the expected TableInfo from
      // columns, foreign keys and indices, reads the live one with TableInfo.read, and returns a
      // failed result on the first difference; later tables are then not examined. The result is
      // valid, with a null message, only when all seven compare equal.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the declared type, the not-null flag, the position in the
        // primary key (0 means not part of it), the default value and a source code. For id,
        // "INTEGER", true, 1 means not null and first primary-key column, matching PRIMARY KEY
        // AUTOINCREMENT NOT NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsActiveSession = new HashMap<String, TableInfo.Column>(11);
        _columnsActiveSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActiveSession.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        // The not-null flag is false because the DDL declares email as plain TEXT. Setting it to
        // true here without changing the CREATE statement would make validation fail.
        _columnsActiveSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsActiveSession.put("loginDate", new TableInfo.Column("loginDate", "INTEGER", false, 0, null, 1));
        _columnsActiveSession.put("logoutDate", new TableInfo.Column("logoutDate", "INTEGER", false, 0, null, 1));
        _columnsActiveSession.put("isLogged", new TableInfo.Column("isLogged", "INTEGER", true, 0, null, 1));
        _columnsActiveSession.put("lastDataUpdate", new TableInfo.Column("lastDataUpdate", "INTEGER", false, 0, null, 1));
        _columnsActiveSession.put("lastUpdateAppVersion", new TableInfo.Column("lastUpdateAppVersion", "TEXT", false, 0, null, 1));
        _columnsActiveSession.put("lastUpdateOsVersion", new TableInfo.Column("lastUpdateOsVersion", "TEXT", false, 0, null, 1));
        _columnsActiveSession.put("lastLoginAppVersion", new TableInfo.Column("lastLoginAppVersion", "TEXT", false, 0, null, 1));
        _columnsActiveSession.put("lastLoginOsVersion", new TableInfo.Column("lastLoginOsVersion", "TEXT", false, 0, null, 1));
        // An initial capacity of 1 matches the single REFERENCES clause in the active_session DDL.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveSession = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. CASCADE comes before NO ACTION to mirror ON
        // DELETE CASCADE and ON UPDATE NO ACTION, so swapping the two would fail validation.
        _foreignKeysActiveSession.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActiveSession = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag, the columns and one sort order per
        // column, so one column takes a one-element "ASC" list.
        _indicesActiveSession.add(new TableInfo.Index("index_active_session_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoActiveSession = new TableInfo("active_session", _columnsActiveSession, _foreignKeysActiveSession, _indicesActiveSession);
        // Reads the live table's columns, foreign keys and indices from the open file. If the
        // table is missing, the result has none of the expected columns, so the comparison below
        // fails.
        final TableInfo _existingActiveSession = TableInfo.read(_db, "active_session");
        if (!_infoActiveSession.equals(_existingActiveSession)) {
          // The message names the table and its entity class, then prints the expected and found
          // TableInfo, so the column, key or index that differs can be read from the error text.
          return new RoomOpenHelper.ValidationResult(false, "active_session(br.com.rz2.checklistfacil.session.model.ActiveSession).\n"
                  + " Expected:\n" + _infoActiveSession + "\n"
                  + " Found:\n" + _existingActiveSession);
        }
        // The capacity of 74 matches the number of column entries put below for session.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(74);
        // The primary key position is 1, the same as in the AUTOINCREMENT tables; the Column
        // description does not record AUTOINCREMENT, so only the key position and nullability are
        // compared.
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsSession.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsSession.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSession.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasUnitType", new TableInfo.Column("hasUnitType", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasUnitQrCode", new TableInfo.Column("hasUnitQrCode", "INTEGER", true, 0, null, 1));
        _columnsSession.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
        _columnsSession.put("satisfactionSurvey", new TableInfo.Column("satisfactionSurvey", "INTEGER", false, 0, null, 1));
        _columnsSession.put("satisfactionSurveyMessage", new TableInfo.Column("satisfactionSurveyMessage", "TEXT", false, 0, null, 1));
        _columnsSession.put("acceptTerms", new TableInfo.Column("acceptTerms", "INTEGER", true, 0, null, 1));
        _columnsSession.put("gradeIsRounded", new TableInfo.Column("gradeIsRounded", "INTEGER", true, 0, null, 1));
        _columnsSession.put("gradeSumsWeights", new TableInfo.Column("gradeSumsWeights", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasRoutes", new TableInfo.Column("hasRoutes", "INTEGER", true, 0, null, 1));
        _columnsSession.put("systemColor", new TableInfo.Column("systemColor", "TEXT", false, 0, null, 1));
        _columnsSession.put("digitalFenceRadius", new TableInfo.Column("digitalFenceRadius", "INTEGER", false, 0, null, 1));
        _columnsSession.put("hasExtraItemSignature", new TableInfo.Column("hasExtraItemSignature", "INTEGER", true, 0, null, 1));
        _columnsSession.put("labelExtraItemSignature", new TableInfo.Column("labelExtraItemSignature", "TEXT", false, 0, null, 1));
        _columnsSession.put("hasSSO", new TableInfo.Column("hasSSO", "INTEGER", true, 0, null, 1));
        _columnsSession.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        _columnsSession.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsSession.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        _columnsSession.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsSession.put("usesNameInsteadOfLogo", new TableInfo.Column("usesNameInsteadOfLogo", "INTEGER", true, 0, null, 1));
        _columnsSession.put("checklistLogo", new TableInfo.Column("checklistLogo", "TEXT", false, 0, null, 1));
        _columnsSession.put("hasUnitChecklistQrCode", new TableInfo.Column("hasUnitChecklistQrCode", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasGps", new TableInfo.Column("hasGps", "INTEGER", true, 0, null, 1));
        _columnsSession.put("isBetaTester", new TableInfo.Column("isBetaTester", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasRegion", new TableInfo.Column("hasRegion", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasSchedule", new TableInfo.Column("hasSchedule", "INTEGER", true, 0, null, 1));
        _columnsSession.put("planId", new TableInfo.Column("planId", "INTEGER", false, 0, null, 1));
        _columnsSession.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsSession.put("languageId", new TableInfo.Column("languageId", "INTEGER", false, 0, null, 1));
        _columnsSession.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, 1));
        _columnsSession.put("departments", new TableInfo.Column("departments", "TEXT", false, 0, null, 1));
        _columnsSession.put("searchEvaluationByLicensePlate", new TableInfo.Column("searchEvaluationByLicensePlate", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasLooseActionPlan", new TableInfo.Column("hasLooseActionPlan", "INTEGER", true, 0, null, 1));
        _columnsSession.put("urlSsoLogin", new TableInfo.Column("urlSsoLogin", "TEXT", false, 0, null, 1));
        _columnsSession.put("checklistSyncDays", new TableInfo.Column("checklistSyncDays", "TEXT", false, 0, null, 1));
        _columnsSession.put("urlSSOLogout", new TableInfo.Column("urlSSOLogout", "TEXT", false, 0, null, 1));
        _columnsSession.put("tokenSso", new TableInfo.Column("tokenSso", "TEXT", false, 0, null, 1));
        _columnsSession.put("usesOcr", new TableInfo.Column("usesOcr", "INTEGER", true, 0, null, 1));
        _columnsSession.put("companyTenant", new TableInfo.Column("companyTenant", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasWorkflow", new TableInfo.Column("hasWorkflow", "INTEGER", true, 0, null, 1));
        _columnsSession.put("viewTerms", new TableInfo.Column("viewTerms", "INTEGER", true, 0, null, 1));
        _columnsSession.put("agreeTerms", new TableInfo.Column("agreeTerms", "INTEGER", true, 0, null, 1));
        _columnsSession.put("requireDataUpdateBeforeApplying", new TableInfo.Column("requireDataUpdateBeforeApplying", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasTemperatureScaleIntegration", new TableInfo.Column("hasTemperatureScaleIntegration", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasGeneratePDF", new TableInfo.Column("hasGeneratePDF", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasAnalitycsBi", new TableInfo.Column("hasAnalitycsBi", "INTEGER", true, 0, null, 1));
        _columnsSession.put("isFreeTrial", new TableInfo.Column("isFreeTrial", "INTEGER", true, 0, null, 1));
        _columnsSession.put("isTrialExpired", new TableInfo.Column("isTrialExpired", "INTEGER", true, 0, null, 1));
        _columnsSession.put("isAccountManager", new TableInfo.Column("isAccountManager", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasActionPlanUser", new TableInfo.Column("hasActionPlanUser", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasActionPlan", new TableInfo.Column("hasActionPlan", "INTEGER", true, 0, null, 1));
        _columnsSession.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsSession.put("hasDepartment", new TableInfo.Column("hasDepartment", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasNumericInterval", new TableInfo.Column("hasNumericInterval", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasReprovedEvaluationsTab", new TableInfo.Column("hasReprovedEvaluationsTab", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasListOnlyUsersOnPA", new TableInfo.Column("hasListOnlyUsersOnPA", "INTEGER", true, 0, null, 1));
        _columnsSession.put("removeHelpCenter", new TableInfo.Column("removeHelpCenter", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasIotSensors", new TableInfo.Column("hasIotSensors", "INTEGER", true, 0, null, 1));
        _columnsSession.put("sessionAccessBlocks", new TableInfo.Column("sessionAccessBlocks", "TEXT", false, 0, null, 1));
        // hasAction is the only has-prefixed column whose not-null flag is false, matching the
        // nullable INTEGER in the DDL. Every other has- column is NOT NULL.
        _columnsSession.put("hasAction", new TableInfo.Column("hasAction", "INTEGER", false, 0, null, 1));
        _columnsSession.put("hasCalmeVex", new TableInfo.Column("hasCalmeVex", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasContinuedOnWeb", new TableInfo.Column("hasContinuedOnWeb", "INTEGER", true, 0, null, 1));
        _columnsSession.put("canApproveOrDisapproveChecklist", new TableInfo.Column("canApproveOrDisapproveChecklist", "INTEGER", true, 0, null, 1));
        _columnsSession.put("hasRunRunIt", new TableInfo.Column("hasRunRunIt", "INTEGER", true, 0, null, 1));
        _columnsSession.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
        _columnsSession.put("tenantsUrls", new TableInfo.Column("tenantsUrls", "TEXT", false, 0, null, 1));
        _columnsSession.put("userTypeHash", new TableInfo.Column("userTypeHash", "TEXT", false, 0, null, 1));
        _columnsSession.put("upgradePlanUrl", new TableInfo.Column("upgradePlanUrl", "TEXT", false, 0, null, 1));
        _columnsSession.put("upgradePlanButtonType", new TableInfo.Column("upgradePlanButtonType", "TEXT", false, 0, null, 1));
        _columnsSession.put("expirationTrialDate", new TableInfo.Column("expirationTrialDate", "TEXT", false, 0, null, 1));
        // session is the root of the schema and declares no foreign keys, so the expected set is
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        // The true unique flag corresponds to CREATE UNIQUE INDEX in the DDL. A non-unique index
        // of the same name would compare unequal.
        _indicesSession.add(new TableInfo.Index("index_session_email", true, Arrays.asList("email"), Arrays.asList("ASC")));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(br.com.rz2.checklistfacil.session.model.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Six columns: id, sessionId, blocked, and the nullable start, end and weekday.
        final HashMap<String, TableInfo.Column> _columnsSessionAccessBlock = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionAccessBlock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionAccessBlock.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsSessionAccessBlock.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, 1));
        _columnsSessionAccessBlock.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        // The key is the bare name end; the backticks used in the DDL are not part of the stored
        // column name.
        _columnsSessionAccessBlock.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, 1));
        _columnsSessionAccessBlock.put("weekday", new TableInfo.Column("weekday", "INTEGER", false, 0, null, 1));
        // Same delete-cascade link to session as active_session, so access blocks disappear
        // together with their session.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionAccessBlock = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionAccessBlock.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionAccessBlock = new HashSet<TableInfo.Index>(1);
        _indicesSessionAccessBlock.add(new TableInfo.Index("index_session_access_block_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionAccessBlock = new TableInfo("session_access_block", _columnsSessionAccessBlock, _foreignKeysSessionAccessBlock, _indicesSessionAccessBlock);
        final TableInfo _existingSessionAccessBlock = TableInfo.read(_db, "session_access_block");
        if (!_infoSessionAccessBlock.equals(_existingSessionAccessBlock)) {
          return new RoomOpenHelper.ValidationResult(false, "session_access_block(br.com.rz2.checklistfacil.session.model.SessionAccessBlock).\n"
                  + " Expected:\n" + _infoSessionAccessBlock + "\n"
                  + " Found:\n" + _existingSessionAccessBlock);
        }
        // Eleven columns: id, sessionId and the nine required permission flags, all with the
        // not-null flag true.
        final HashMap<String, TableInfo.Column> _columnsSessionUserAccess = new HashMap<String, TableInfo.Column>(11);
        _columnsSessionUserAccess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionUserAccess.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("seeActionPlans", new TableInfo.Column("seeActionPlans", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("addSolutions", new TableInfo.Column("addSolutions", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("approveRejectSolutions", new TableInfo.Column("approveRejectSolutions", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("finalizeActionPlans", new TableInfo.Column("finalizeActionPlans", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("approveActionPlansCompletedResponsible", new TableInfo.Column("approveActionPlansCompletedResponsible", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("fillActionsPlansAsResponsible", new TableInfo.Column("fillActionsPlansAsResponsible", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("extendActionPlansLimit", new TableInfo.Column("extendActionPlansLimit", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("canApplyWithoutCheckin", new TableInfo.Column("canApplyWithoutCheckin", "INTEGER", true, 0, null, 1));
        _columnsSessionUserAccess.put("canCancelActionPlans", new TableInfo.Column("canCancelActionPlans", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionUserAccess = new HashSet<TableInfo.ForeignKey>(1);
        // Ties each permission row to its session with the same cascade rule as the other
        // children.
        _foreignKeysSessionUserAccess.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionUserAccess = new HashSet<TableInfo.Index>(1);
        _indicesSessionUserAccess.add(new TableInfo.Index("index_session_user_access_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionUserAccess = new TableInfo("session_user_access", _columnsSessionUserAccess, _foreignKeysSessionUserAccess, _indicesSessionUserAccess);
        final TableInfo _existingSessionUserAccess = TableInfo.read(_db, "session_user_access");
        if (!_infoSessionUserAccess.equals(_existingSessionUserAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "session_user_access(br.com.rz2.checklistfacil.session.model.SessionUserAccess).\n"
                  + " Expected:\n" + _infoSessionUserAccess + "\n"
                  + " Found:\n" + _existingSessionUserAccess);
        }
        // Nine columns: id, sessionId and the seven nullable per-category values.
        final HashMap<String, TableInfo.Column> _columnsSessionDataPagination = new HashMap<String, TableInfo.Column>(9);
        _columnsSessionDataPagination.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionDataPagination.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsSessionDataPagination.put("checklist", new TableInfo.Column("checklist", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("actionPlanItem", new TableInfo.Column("actionPlanItem", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("actionPlanCategory", new TableInfo.Column("actionPlanCategory", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("actionPlanGeneral", new TableInfo.Column("actionPlanGeneral", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("product", new TableInfo.Column("product", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("refund", new TableInfo.Column("refund", "INTEGER", false, 0, null, 1));
        _columnsSessionDataPagination.put("units", new TableInfo.Column("units", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDataPagination = new HashSet<TableInfo.ForeignKey>(1);
        // Pagination rows are removed when their session row is deleted, through this cascading
        // key.
        _foreignKeysSessionDataPagination.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionDataPagination = new HashSet<TableInfo.Index>(1);
        _indicesSessionDataPagination.add(new TableInfo.Index("index_session_data_pagination_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionDataPagination = new TableInfo("session_data_pagination", _columnsSessionDataPagination, _foreignKeysSessionDataPagination, _indicesSessionDataPagination);
        final TableInfo _existingSessionDataPagination = TableInfo.read(_db, "session_data_pagination");
        if (!_infoSessionDataPagination.equals(_existingSessionDataPagination)) {
          return new RoomOpenHelper.ValidationResult(false, "session_data_pagination(br.com.rz2.checklistfacil.session.model.SessionDataPagination).\n"
                  + " Expected:\n" + _infoSessionDataPagination + "\n"
                  + " Found:\n" + _existingSessionDataPagination);
        }
        // Three columns: id, sessionId and the required enabled flag.
        final HashMap<String, TableInfo.Column> _columnsSessionSienge = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionSienge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionSienge.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1));
        _columnsSessionSienge.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSienge = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSessionSienge.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"),Arrays.asList("id")));
        // Zero indices are expected. Adding a sessionId index to the CREATE statement without
        // listing it here would fail validation on every open.
        final HashSet<TableInfo.Index> _indicesSessionSienge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionSienge = new TableInfo("session_sienge", _columnsSessionSienge, _foreignKeysSessionSienge, _indicesSessionSienge);
        final TableInfo _existingSessionSienge = TableInfo.read(_db, "session_sienge");
        if (!_infoSessionSienge.equals(_existingSessionSienge)) {
          return new RoomOpenHelper.ValidationResult(false, "session_sienge(br.com.rz2.checklistfacil.session.model.SessionSienge).\n"
                  + " Expected:\n" + _infoSessionSienge + "\n"
                  + " Found:\n" + _existingSessionSienge);
        }
        // Four columns; name is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSessionSiengeModule = new HashMap<String, TableInfo.Column>(4);
        _columnsSessionSiengeModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSessionSiengeModule.put("sessionSiengeId", new TableInfo.Column("sessionSiengeId", "INTEGER", true, 0, null, 1));
        _columnsSessionSiengeModule.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSessionSiengeModule.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionSiengeModule = new HashSet<TableInfo.ForeignKey>(1);
        // The only expected foreign key that points at session_sienge instead of session, through
        // sessionSiengeId.
        _foreignKeysSessionSiengeModule.add(new TableInfo.ForeignKey("session_sienge", "CASCADE", "NO ACTION",Arrays.asList("sessionSiengeId"),Arrays.asList("id")));
        // Like its parent table, it expects no index on its foreign key column.
        final HashSet<TableInfo.Index> _indicesSessionSiengeModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionSiengeModule = new TableInfo("session_sienge_module", _columnsSessionSiengeModule, _foreignKeysSessionSiengeModule, _indicesSessionSiengeModule);
        final TableInfo _existingSessionSiengeModule = TableInfo.read(_db, "session_sienge_module");
        if (!_infoSessionSiengeModule.equals(_existingSessionSiengeModule)) {
          return new RoomOpenHelper.ValidationResult(false, "session_sienge_module(br.com.rz2.checklistfacil.session.model.SessionSiengeModule).\n"
                  + " Expected:\n" + _infoSessionSiengeModule + "\n"
                  + " Found:\n" + _existingSessionSiengeModule);
        }
        // Reached only when all seven tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4c12e0f355100e5bea0de41a4d78a570", "19909b36ef579de909137ec9af331f2a");
    // The database file name and the open callback come from the configuration passed in. The
    // factory decides which SupportSQLiteOpenHelper implementation is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the seven tables whose changes the tracker watches. Both maps are empty because the
   * schema has no FTS shadow tables and no views. A table later added to the schema but not to
   * this list would not be tracked.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_session","session","session_access_block","session_user_access","session_data_pagination","session_sienge","session_sienge_module");
  }

  /**
   * Removes every row from all seven tables in one transaction and keeps the tables themselves.
   * assertNotMainThread throws if this is called on the main thread, unless main-thread queries
   * were allowed in the configuration.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable handle comes from the helper that createOpenHelper built.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own transaction methods rather than the raw handle's, so Room's
      // bookkeeping, including the invalidation tracker, follows the transaction.
      super.beginTransaction();
      // Plain SQLiteDatabase instances go through New Relic's instrumented execSQL.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Postpones foreign key checks until commit, so the order of the DELETEs below cannot trip
        // a constraint. By commit every table is empty and nothing is left to violate. SQLite
        // clears this setting at the end of the transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "PRAGMA defer_foreign_keys = TRUE");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // While foreign keys are on, deleting from session also cascades into its child tables.
        // Some of the later DELETEs may then find nothing left, which is harmless.
        _db.execSQL("DELETE FROM `active_session`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `active_session`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_access_block`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session_access_block`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_user_access`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session_user_access`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_data_pagination`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session_data_pagination`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_sienge`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session_sienge`");
      };
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Its rows may already be gone through the cascade from session_sienge. The explicit
        // DELETE clears any that remain.
        _db.execSQL("DELETE FROM `session_sienge_module`");
      }else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "DELETE FROM `session_sienge_module`");
      };
      // Reached only if all DELETEs succeeded. An exception skips it, endTransaction then rolls
      // back, and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the body succeeded or threw, committing or rolling back the transaction
      // opened above.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already held an outer transaction, endTransaction closes only the nested one
      // and inTransaction stays true. VACUUM cannot run inside a transaction, so it is skipped in
      // that case.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Rebuilds the file so the pages freed by the DELETEs are given back.
          _db.execSQL("VACUUM");
        }else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)(_db), "VACUUM");
        };
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that the database configuration supplies them. The map holds seven entries, one per DAO
   * accessor.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActiveSessionDao.class, ActiveSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionAccessBlockDao.class, SessionAccessBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDataPaginationDao.class, SessionDataPaginationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionUserAccessDao.class, SessionUserAccessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionSiengeDao.class, SessionSiengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionSiengeModuleDao.class, SessionSiengeModuleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns a new empty set: the schema declares no AutoMigrationSpec classes.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns a new empty list and never reads the specs map, so this class contributes no automatic
   * migrations between schema versions.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. The volatile read returns quickly once the DAO exists, and the
   * locked path builds it at most once.
   */
  @Override
  public ActiveSessionDao activeSessionDao() {
    // Fast path without the lock, valid because the field is volatile and is never reset to null.
    if (_activeSessionDao != null) {
      return _activeSessionDao;
    } else {
      // Locks on the database object itself, which the other six accessors also use. The second
      // null check catches a DAO created by another thread between the first check and taking the
      // lock; without it, two instances could be built.
      synchronized(this) {
        if(_activeSessionDao == null) {
          _activeSessionDao = new ActiveSessionDao_Impl(this);
        }
        return _activeSessionDao;
      }
    }
  }

  /**
   * Same pattern as activeSessionDao. SessionDao_Impl is created against this database on the
   * first call and reused afterwards.
   */
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Same lazy pattern. The shared instance is built with this database as its argument.
   */
  @Override
  public SessionAccessBlockDao sessionAccessBlockDao() {
    if (_sessionAccessBlockDao != null) {
      return _sessionAccessBlockDao;
    } else {
      synchronized(this) {
        if(_sessionAccessBlockDao == null) {
          _sessionAccessBlockDao = new SessionAccessBlockDao_Impl(this);
        }
        return _sessionAccessBlockDao;
      }
    }
  }

  /**
   * Returns the single SessionUserAccessDao_Impl for this database, creating it under the shared
   * lock on first use.
   */
  @Override
  public SessionUserAccessDao sessionUserAccessDao() {
    if (_sessionUserAccessDao != null) {
      return _sessionUserAccessDao;
    } else {
      synchronized(this) {
        if(_sessionUserAccessDao == null) {
          _sessionUserAccessDao = new SessionUserAccessDao_Impl(this);
        }
        return _sessionUserAccessDao;
      }
    }
  }

  /**
   * Same double-checked creation, for the pagination DAO.
   */
  @Override
  public SessionDataPaginationDao sessionDataPaginationDao() {
    if (_sessionDataPaginationDao != null) {
      return _sessionDataPaginationDao;
    } else {
      synchronized(this) {
        if(_sessionDataPaginationDao == null) {
          _sessionDataPaginationDao = new SessionDataPaginationDao_Impl(this);
        }
        return _sessionDataPaginationDao;
      }
    }
  }

  /**
   * Builds SessionSiengeDao_Impl once, under the lock on this database, and returns the cached
   * instance afterwards.
   */
  @Override
  public SessionSiengeDao sessionSiengeDao() {
    if (_sessionSiengeDao != null) {
      return _sessionSiengeDao;
    } else {
      synchronized(this) {
        if(_sessionSiengeDao == null) {
          _sessionSiengeDao = new SessionSiengeDao_Impl(this);
        }
        return _sessionSiengeDao;
      }
    }
  }

  /**
   * The last of the seven accessors, with the same lazy, set-once rule. The instance is built
   * against this database on first call.
   */
  @Override
  public SessionSiengeModuleDao sessionSiengeModuleDao() {
    if (_sessionSiengeModuleDao != null) {
      return _sessionSiengeModuleDao;
    } else {
      synchronized(this) {
        if(_sessionSiengeModuleDao == null) {
          _sessionSiengeModuleDao = new SessionSiengeModuleDao_Impl(this);
        }
        return _sessionSiengeModuleDao;
      }
    }
  }
}
