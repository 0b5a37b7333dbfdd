/*
 * Defines the Room database behind the session, dashboard-chart and region tables.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates twenty
 * SQLite tables at schema version 4, and passes it to the helper factory from the configuration.
 * Every SQL statement goes through the same two-way branch: New Relic's SQLiteInstrumentation when
 * the handle is a framework SQLiteDatabase, and plain execSQL otherwise. onOpen turns on foreign
 * keys and starts the invalidation tracker, whose table list has to match the tables that are
 * created. clearAllTables empties the tables in one transaction, and each DAO getter builds its
 * implementation once, on first use.
 */
package br.com.rz2.checklistfacil.data_local.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao;
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.regions.RegionDao;
import br.com.rz2.checklistfacil.data_local.db.regions.RegionDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionDao;
import br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.session.SessionModuleDao;
import br.com.rz2.checklistfacil.data_local.db.session.SessionModuleDao_Impl;
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao;
import br.com.rz2.checklistfacil.data_local.db.session_access_block.SessionAccessBlockDao_Impl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that Room instantiates. The New Relic annotation marks it for
 * the agent's instrumentation, and the suppressed warnings cover the raw casts and deprecated Room
 * calls used below.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the SessionModuleDao implementation that sessionModuleDao() returns. It stays null until
  // the first call. It is volatile so a thread that reads it outside the lock sees a fully built
  // object.
  private volatile SessionModuleDao _sessionModuleDao;

  // Cache for activeSessionDao(). It is null until first requested and then holds the single
  // ActiveSessionDao_Impl bound to this database.
  private volatile ActiveSessionDao _activeSessionDao;

  // Cache for sessionAccessBlockDao(). It is filled once under the class-wide lock and read
  // lock-free afterwards.
  private volatile SessionAccessBlockDao _sessionAccessBlockDao;

  // Cache for dashboardDao(). The volatile write inside the synchronized block publishes the new
  // instance to other threads.
  private volatile DashboardDao _dashboardDao;

  // Cache for dashboardItemDao(). It follows the same lazy, write-once rule as the other DAO
  // fields.
  private volatile DashboardItemDao _dashboardItemDao;

  // Cache for chartBarDao(). It is null before the first call and never reset afterwards by this
  // class.
  private volatile ChartBarDao _chartBarDao;

  // Cache for chartBarLineDao(). It is set once by that getter.
  private volatile ChartBarLineDao _chartBarLineDao;

  // Cache for chartBarPointDao(). It is set once by that getter.
  private volatile ChartBarPointDao _chartBarPointDao;

  // Cache for chartDonutDao(). It is set once by that getter.
  private volatile ChartDonutDao _chartDonutDao;

  // Cache for chartDonutPieceDao(). It is set once by that getter.
  private volatile ChartDonutPieceDao _chartDonutPieceDao;

  // Cache for chartGaugeDao(). It is set once by that getter.
  private volatile ChartGaugeDao _chartGaugeDao;

  // Cache for chartGaugeZoneDao(). It is set once by that getter.
  private volatile ChartGaugeZoneDao _chartGaugeZoneDao;

  // Cache for chartNumberDao(). It is set once by that getter.
  private volatile ChartNumberDao _chartNumberDao;

  // Cache for chartComboDao(). It is set once by that getter.
  private volatile ChartComboDao _chartComboDao;

  // Cache for chartComboComboDao(). It is set once by that getter.
  private volatile ChartComboComboDao _chartComboComboDao;

  // Cache for chartComboBarDao(). It is set once by that getter.
  private volatile ChartComboBarDao _chartComboBarDao;

  // Cache for chartComboBarPointDao(). It is set once by that getter.
  private volatile ChartComboBarPointDao _chartComboBarPointDao;

  // Cache for chartComboLineDao(). It is set once by that getter.
  private volatile ChartComboLineDao _chartComboLineDao;

  // Cache for chartComboLinePointDao(). It is set once by that getter.
  private volatile ChartComboLinePointDao _chartComboLinePointDao;

  // Cache for regionDao(), the last of the twenty lazily built DAO instances.
  private volatile RegionDao _regionDao;

  // Called by RoomDatabase during initialisation to get the helper that owns the SQLite file. The
  // anonymous delegate supplies every schema-specific step. The two strings after it are the
  // identity hash and the legacy hash, which RoomOpenHelper compares with the value stored in
  // room_master_table to detect a schema that does not belong to this code.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 4 is the schema version. When the file on disk has a lower version, for example
    // 3, RoomOpenHelper looks for a migration path from 3 to 4. If none is found and destructive
    // fallback is allowed, it calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only on a brand-new or destructively reset database. It creates the twenty tables,
      // the foreign-key indexes and the master table, in that order. Each statement uses IF NOT
      // EXISTS, so rerunning it over existing objects does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLiteDatabase is a final class that does not implement SupportSQLiteDatabase, so the
        // direct instanceof test and cast would not compile. Going through Object makes both
        // legal. When the test is false, the statement runs through the support interface without
        // instrumentation.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The session table has 53 columns, and onValidateSchema expects exactly these. The key
          // is a plain integer id without AUTOINCREMENT. tokenSso is the only NOT NULL column
          // besides id, so an insert without it is rejected by SQLite.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `email` TEXT, `token` TEXT, `satisfactionSurveyMessage` TEXT, `systemColor` TEXT, `error` TEXT, `background` TEXT, `logo` TEXT, `companyName` TEXT, `checklistLogo` TEXT, `urlSsoLogin` TEXT, `checklistSyncDays` TEXT, `urlSSOLogout` TEXT, `hasUnitType` INTEGER, `hasUnitQrCode` INTEGER, `acceptTerms` INTEGER, `gradeIsRounded` INTEGER, `gradeSumsWeights` INTEGER, `hasSSO` INTEGER, `hasRoutes` INTEGER, `hasExtraItemSignature` INTEGER, `usesNameInsteadOfLogo` INTEGER, `hasUnitChecklistQrCode` INTEGER, `hasGps` INTEGER, `isBetaTester` INTEGER, `hasRegion` INTEGER, `hasSchedule` INTEGER, `isAdmin` INTEGER, `searchEvaluationByLicensePlate` INTEGER, `hasLooseActionPlan` INTEGER, `usesOcr` INTEGER, `companyTenant` INTEGER, `hasWorkflow` INTEGER, `viewTerms` INTEGER, `agreeTerms` INTEGER, `hasTemperatureScaleIntegration` INTEGER, `hasGeneratePDF` INTEGER, `hasAnalitycsBi` INTEGER, `isFreeTrial` INTEGER, `isTrialExpired` INTEGER, `isAccountManager` INTEGER, `hasActionPlanUser` INTEGER, `hasDepartment` INTEGER, `hasNumericInterval` INTEGER, `companyId` INTEGER, `satisfactionSurvey` INTEGER, `digitalFenceRadius` INTEGER, `planId` INTEGER, `languageId` INTEGER, `userType` INTEGER, `departments` TEXT, `tokenSso` TEXT NOT NULL, `hasAction` INTEGER, PRIMARY KEY(`id`))");
        } else {
        	// Same DDL as the other branch, routed through SQLiteInstrumentation so the monitoring
        	// agent can record it. Both branches must be kept identical, or the schema will differ
        	// depending on which handle type is passed in.
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `email` TEXT, `token` TEXT, `satisfactionSurveyMessage` TEXT, `systemColor` TEXT, `error` TEXT, `background` TEXT, `logo` TEXT, `companyName` TEXT, `checklistLogo` TEXT, `urlSsoLogin` TEXT, `checklistSyncDays` TEXT, `urlSSOLogout` TEXT, `hasUnitType` INTEGER, `hasUnitQrCode` INTEGER, `acceptTerms` INTEGER, `gradeIsRounded` INTEGER, `gradeSumsWeights` INTEGER, `hasSSO` INTEGER, `hasRoutes` INTEGER, `hasExtraItemSignature` INTEGER, `usesNameInsteadOfLogo` INTEGER, `hasUnitChecklistQrCode` INTEGER, `hasGps` INTEGER, `isBetaTester` INTEGER, `hasRegion` INTEGER, `hasSchedule` INTEGER, `isAdmin` INTEGER, `searchEvaluationByLicensePlate` INTEGER, `hasLooseActionPlan` INTEGER, `usesOcr` INTEGER, `companyTenant` INTEGER, `hasWorkflow` INTEGER, `viewTerms` INTEGER, `agreeTerms` INTEGER, `hasTemperatureScaleIntegration` INTEGER, `hasGeneratePDF` INTEGER, `hasAnalitycsBi` INTEGER, `isFreeTrial` INTEGER, `isTrialExpired` INTEGER, `isAccountManager` INTEGER, `hasActionPlanUser` INTEGER, `hasDepartment` INTEGER, `hasNumericInterval` INTEGER, `companyId` INTEGER, `satisfactionSurvey` INTEGER, `digitalFenceRadius` INTEGER, `planId` INTEGER, `languageId` INTEGER, `userType` INTEGER, `departments` TEXT, `tokenSso` TEXT NOT NULL, `hasAction` INTEGER, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Each active_session row points at a session id. ON DELETE CASCADE removes these rows
          // when their session is deleted, but only on connections where onOpen has switched
          // foreign_keys on.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `active_session` (`id` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `email` TEXT, `loginDate` INTEGER, `logoutDate` INTEGER, `isLogged` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `active_session` (`id` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `email` TEXT, `loginDate` INTEGER, `logoutDate` INTEGER, `isLogged` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // SQLite does not index foreign-key columns by itself. This index speeds the cascade
          // lookup on sessionId, and validation expects it under exactly this name with ascending
          // order.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_active_session_sessionId` ON `active_session` (`sessionId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_active_session_sessionId` ON `active_session` (`sessionId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Rows here are also children of session and are removed along with it by the cascade.
          // start and end are stored as TEXT and weekday as INTEGER; this code adds no format
          // check for them.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_access_block` (`id` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `blocked` INTEGER, `start` TEXT, `end` TEXT, `weekday` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `session_access_block` (`id` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `blocked` INTEGER, `start` TEXT, `end` TEXT, `weekday` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on the foreign-key column, matched by name in onValidateSchema.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_access_block_sessionId` ON `session_access_block` (`sessionId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_session_access_block_sessionId` ON `session_access_block` (`sessionId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // AUTOINCREMENT makes SQLite keep a counter in sqlite_sequence, so an id freed by a
          // deleted dashboard is never handed out again. Plain INTEGER PRIMARY KEY tables such as
          // session can reuse the highest id after it is deleted.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dashboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // dashboardItem keeps its own id without AUTOINCREMENT and cascades from dashboard.
          // Deleting a dashboard therefore removes its items as well.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboardItem` (`id` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `type` INTEGER, `valueType` INTEGER, `name` TEXT, `locked` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboard`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `dashboardItem` (`id` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `type` INTEGER, `valueType` INTEGER, `name` TEXT, `locked` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboard`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on dashboardId, which supports the cascade and is checked by name during
          // validation.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_dashboardItem_dashboardId` ON `dashboardItem` (`dashboardId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_dashboardItem_dashboardId` ON `dashboardItem` (`dashboardId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Root of a three-level chain: chartBar, then chartBarLine, then chartBarPoint. It has
          // no foreign keys of its own.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Child of chartBar through chartBarId. Deleting a chartBar row removes its lines, and
          // through the next table their points, so one delete can reach two levels down.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartBarLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartBarId`) REFERENCES `chartBar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartBarLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartBarId`) REFERENCES `chartBar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartBarId that supports the cascade from chartBar.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartBarLine_chartBarId` ON `chartBarLine` (`chartBarId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartBarLine_chartBarId` ON `chartBarLine` (`chartBarId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The point value is REAL, so fractional bar values are kept. Each point hangs off a
          // chartBarLine row and cascades from it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartBarLineId`) REFERENCES `chartBarLine`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartBarLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartBarLineId`) REFERENCES `chartBarLine`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartBarLineId, expected by name during validation.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartBarPoint_chartBarLineId` ON `chartBarPoint` (`chartBarLineId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartBarPoint_chartBarLineId` ON `chartBarPoint` (`chartBarLineId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Root table for donut charts, with the same title, date and locked columns as the other
          // chart roots, plus a type column.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartDonut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartDonut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Unlike the bar and combo points, a piece value is INTEGER, so SQLite's type affinity
          // converts numeric text to an integer when it can. Pieces cascade from chartDonut.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartDonutPiece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartDonutId` INTEGER NOT NULL, `name` TEXT, `value` INTEGER, FOREIGN KEY(`chartDonutId`) REFERENCES `chartDonut`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartDonutPiece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartDonutId` INTEGER NOT NULL, `name` TEXT, `value` INTEGER, FOREIGN KEY(`chartDonutId`) REFERENCES `chartDonut`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartDonutId that supports the cascade.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartDonutPiece_chartDonutId` ON `chartDonutPiece` (`chartDonutId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartDonutPiece_chartDonutId` ON `chartDonutPiece` (`chartDonutId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // A gauge stores its single value as REAL directly on the root row. Its zones live in
          // chartGaugeZone.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartGauge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `value` REAL, `locked` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartGauge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `value` REAL, `locked` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Each zone has a color and a REAL max and belongs to one gauge through chartGaugeId,
          // with cascade delete.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartGaugeZone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartGaugeId` INTEGER NOT NULL, `color` TEXT, `max` REAL, FOREIGN KEY(`chartGaugeId`) REFERENCES `chartGauge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartGaugeZone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartGaugeId` INTEGER NOT NULL, `color` TEXT, `max` REAL, FOREIGN KEY(`chartGaugeId`) REFERENCES `chartGauge`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartGaugeId, checked by name in validation.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartGaugeZone_chartGaugeId` ON `chartGaugeZone` (`chartGaugeId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartGaugeZone_chartGaugeId` ON `chartGaugeZone` (`chartGaugeId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // chartNumber is the only chart root whose type and valueType are NOT NULL, and it keeps
          // value as TEXT rather than a number. Validation marks both type columns as not-null to
          // match.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `title` TEXT, `date` INTEGER, `icon` TEXT, `value` TEXT, `locked` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `title` TEXT, `date` INTEGER, `icon` TEXT, `value` TEXT, `locked` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Root table for combo charts. The four combo child tables below all carry foreign keys
          // to this table's id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `title` TEXT, `date` INTEGER, `locked` INTEGER)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // chartComboCombo references chartCombo through chartComboId and cascades from it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartComboCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartComboCombo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartComboId that supports the cascade.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboCombo_chartComboId` ON `chartComboCombo` (`chartComboId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartComboCombo_chartComboId` ON `chartComboCombo` (`chartComboId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The column is named chartComboComboId, but its foreign key is declared against
          // chartCombo(id). An insert therefore needs an existing chartCombo id, and the row is
          // removed when that chartCombo row is deleted. The validation entry uses the same
          // target.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartComboBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartComboBar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartComboComboId, as named in validation.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboBar_chartComboComboId` ON `chartComboBar` (`chartComboComboId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartComboBar_chartComboComboId` ON `chartComboBar` (`chartComboComboId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // chartComboBarId is also declared against chartCombo(id). Deleting one chartCombo row
          // cascades directly to every combo child table that references that id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartComboBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboBarId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboBarId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartComboBarPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboBarId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboBarId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartComboBarId that supports the cascade.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboBarPoint_chartComboBarId` ON `chartComboBarPoint` (`chartComboBarId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartComboBarPoint_chartComboBarId` ON `chartComboBarPoint` (`chartComboBarId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Same shape as chartComboBar: the chartComboComboId column refers to chartCombo(id)
          // with cascade delete.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartComboLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartComboLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboComboId` INTEGER NOT NULL, `title` TEXT, FOREIGN KEY(`chartComboComboId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartComboComboId for this table.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboLine_chartComboComboId` ON `chartComboLine` (`chartComboComboId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartComboLine_chartComboComboId` ON `chartComboLine` (`chartComboComboId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // chartComboLineId is likewise bound to chartCombo(id), so a line point needs a
          // chartCombo row with that id to exist when foreign keys are on.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chartComboLinePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboLineId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chartComboLinePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chartComboLineId` INTEGER NOT NULL, `title` TEXT, `value` REAL, FOREIGN KEY(`chartComboLineId`) REFERENCES `chartCombo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Index on chartComboLineId, checked by name.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chartComboLinePoint_chartComboLineId` ON `chartComboLinePoint` (`chartComboLineId`)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_chartComboLinePoint_chartComboLineId` ON `chartComboLinePoint` (`chartComboLineId`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // A standalone table with an auto-incrementing id and a name. Nothing references it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `region` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Bookkeeping table that RoomOpenHelper reads on every open to compare the stored
          // identity hash with the expected one.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE keeps a single row under id 42. The hash written here is the same
          // string passed to RoomOpenHelper, so a freshly created file passes the identity check
          // on its next open.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf0fb4b361cf7d9ebedd9a67087fa0e3')");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf0fb4b361cf7d9ebedd9a67087fa0e3')");
        }
      }

      // Invoked by RoomOpenHelper on destructive migration, just before createAllTables. IF EXISTS
      // lets each drop succeed even when the table is missing. Dropping a table also drops its
      // indexes, so no separate DROP INDEX is needed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Parents such as session are dropped before their child tables. With foreign keys on,
          // SQLite first performs an implicit delete of the parent's rows, which cascades into the
          // children before they are dropped.
          _db.execSQL("DROP TABLE IF EXISTS `session`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `session`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `active_session`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `active_session`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_access_block`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `session_access_block`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dashboard`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dashboard`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `dashboardItem`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `dashboardItem`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartBar`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartBar`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartBarLine`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartBarLine`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartBarPoint`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartBarPoint`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartDonut`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartDonut`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartDonutPiece`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartDonutPiece`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartGauge`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartGauge`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartGaugeZone`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartGaugeZone`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartNumber`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartNumber`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // chartCombo is dropped before its four child tables, which still declare keys against
          // it. They are dropped right afterwards in the same pass.
          _db.execSQL("DROP TABLE IF EXISTS `chartCombo`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartCombo`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartComboCombo`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartComboCombo`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartComboBar`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartComboBar`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartComboBarPoint`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartComboBarPoint`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartComboLine`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartComboLine`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chartComboLinePoint`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chartComboLinePoint`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // region is the last of the twenty tables. room_master_table is left in place, and
          // createAllTables overwrites its row.
          _db.execSQL("DROP TABLE IF EXISTS `region`");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `region`");
        }
        // mCallbacks holds the callbacks registered on the builder and may be null. They are told
        // about the destructive migration only after all tables are gone, so a callback sees an
        // empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database. This delegate adds no work of its own beyond
      // forwarding to the registered callbacks in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any create or migration has finished and validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in RoomDatabase before anything else, so that the invalidation tracker
        // and the callbacks run against the database that is now open.
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. dropFtsSyncTriggers removes Room's FTS content-sync triggers so a
      // migration can alter tables freely. No table here has a shadow-table entry in the tracker,
      // so it has nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after a migration because no FTS triggers or views are defined
      // here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table, reads the real one with TableInfo.read, and
      // compares them. It returns a failure at the first mismatch, in the same table order as
      // createAllTables, and returns success only when all twenty tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 53 equals the number of session columns that follow. A column added to
        // the CREATE statement must also be added here, or validation fails with an Expected/Found
        // message.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(53);
        // The Column arguments are name, declared type, not-null, position in the primary key, and
        // default value. The values true and 1 mark id as the first, and only, primary-key column.
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("satisfactionSurveyMessage", new TableInfo.Column("satisfactionSurveyMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("systemColor", new TableInfo.Column("systemColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("checklistLogo", new TableInfo.Column("checklistLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("urlSsoLogin", new TableInfo.Column("urlSsoLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("checklistSyncDays", new TableInfo.Column("checklistSyncDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("urlSSOLogout", new TableInfo.Column("urlSSOLogout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasUnitType", new TableInfo.Column("hasUnitType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasUnitQrCode", new TableInfo.Column("hasUnitQrCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("acceptTerms", new TableInfo.Column("acceptTerms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("gradeIsRounded", new TableInfo.Column("gradeIsRounded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("gradeSumsWeights", new TableInfo.Column("gradeSumsWeights", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasSSO", new TableInfo.Column("hasSSO", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasRoutes", new TableInfo.Column("hasRoutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasExtraItemSignature", new TableInfo.Column("hasExtraItemSignature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("usesNameInsteadOfLogo", new TableInfo.Column("usesNameInsteadOfLogo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasUnitChecklistQrCode", new TableInfo.Column("hasUnitChecklistQrCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasGps", new TableInfo.Column("hasGps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isBetaTester", new TableInfo.Column("isBetaTester", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasRegion", new TableInfo.Column("hasRegion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasSchedule", new TableInfo.Column("hasSchedule", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("searchEvaluationByLicensePlate", new TableInfo.Column("searchEvaluationByLicensePlate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasLooseActionPlan", new TableInfo.Column("hasLooseActionPlan", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("usesOcr", new TableInfo.Column("usesOcr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("companyTenant", new TableInfo.Column("companyTenant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasWorkflow", new TableInfo.Column("hasWorkflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("viewTerms", new TableInfo.Column("viewTerms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("agreeTerms", new TableInfo.Column("agreeTerms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasTemperatureScaleIntegration", new TableInfo.Column("hasTemperatureScaleIntegration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasGeneratePDF", new TableInfo.Column("hasGeneratePDF", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasAnalitycsBi", new TableInfo.Column("hasAnalitycsBi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isFreeTrial", new TableInfo.Column("isFreeTrial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isTrialExpired", new TableInfo.Column("isTrialExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isAccountManager", new TableInfo.Column("isAccountManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasActionPlanUser", new TableInfo.Column("hasActionPlanUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasDepartment", new TableInfo.Column("hasDepartment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasNumericInterval", new TableInfo.Column("hasNumericInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("satisfactionSurvey", new TableInfo.Column("satisfactionSurvey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("digitalFenceRadius", new TableInfo.Column("digitalFenceRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("planId", new TableInfo.Column("planId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("languageId", new TableInfo.Column("languageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("departments", new TableInfo.Column("departments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tokenSso is not-null (true) and has position 0, meaning it is not part of the key. It
        // mirrors the TEXT NOT NULL column in the CREATE statement.
        _columnsSession.put("tokenSso", new TableInfo.Column("tokenSso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("hasAction", new TableInfo.Column("hasAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The session table has no foreign keys and no indexes, so both expected sets stay empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        // TableInfo equality covers the name, columns, foreign keys and indexes. Any mismatch,
        // such as a column whose nullability differs, makes this branch return.
        if (! _infoSession.equals(_existingSession)) {
          // The message names the table and its entity class, then prints both descriptions, so a
          // failed open shows exactly what differed.
          return new RoomOpenHelper.ValidationResult(false, "session(br.com.rz2.checklistfacil.data_local.db.session.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Six columns are expected; sessionId is required because it is declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsActiveSession = new HashMap<String, TableInfo.Column>(6);
        _columnsActiveSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSession.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSession.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSession.put("loginDate", new TableInfo.Column("loginDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSession.put("logoutDate", new TableInfo.Column("logoutDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveSession.put("isLogged", new TableInfo.Column("isLogged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveSession = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the on-delete action, the on-update
        // action, the child columns and the parent columns. CASCADE and NO ACTION mirror the ON
        // DELETE and ON UPDATE clauses of the CREATE statement.
        _foreignKeysActiveSession.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActiveSession = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, unique (false), the column list, and one sort order
        // per column. The name must match the CREATE INDEX statement exactly.
        _indicesActiveSession.add(new TableInfo.Index("index_active_session_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        // Bundles the expected columns, keys and indexes for comparison with the table on disk.
        final TableInfo _infoActiveSession = new TableInfo("active_session", _columnsActiveSession, _foreignKeysActiveSession, _indicesActiveSession);
        final TableInfo _existingActiveSession = TableInfo.read(_db, "active_session");
        if (! _infoActiveSession.equals(_existingActiveSession)) {
          return new RoomOpenHelper.ValidationResult(false, "active_session(br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionEntity).\n"
                  + " Expected:\n" + _infoActiveSession + "\n"
                  + " Found:\n" + _existingActiveSession);
        }
        // Expected shape of session_access_block, whose six columns include the TEXT start and end
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSessionAccessBlock = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionAccessBlock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAccessBlock.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAccessBlock.put("blocked", new TableInfo.Column("blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAccessBlock.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAccessBlock.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAccessBlock.put("weekday", new TableInfo.Column("weekday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionAccessBlock = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade-from-session key as active_session, pointing at session(id).
        _foreignKeysSessionAccessBlock.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("sessionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSessionAccessBlock = new HashSet<TableInfo.Index>(1);
        // Expected non-unique ascending index on sessionId.
        _indicesSessionAccessBlock.add(new TableInfo.Index("index_session_access_block_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionAccessBlock = new TableInfo("session_access_block", _columnsSessionAccessBlock, _foreignKeysSessionAccessBlock, _indicesSessionAccessBlock);
        final TableInfo _existingSessionAccessBlock = TableInfo.read(_db, "session_access_block");
        if (! _infoSessionAccessBlock.equals(_existingSessionAccessBlock)) {
          // If this is the first table to differ, the message names the entity class for access
          // blocks.
          return new RoomOpenHelper.ValidationResult(false, "session_access_block(br.com.rz2.checklistfacil.data_local.db.session.SessionAccessBlockEntity).\n"
                  + " Expected:\n" + _infoSessionAccessBlock + "\n"
                  + " Found:\n" + _existingSessionAccessBlock);
        }
        // dashboard needs only its auto-incrementing id and date. AUTOINCREMENT itself is not part
        // of the comparison; only the primary-key position 1 is checked.
        final HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboard = new TableInfo("dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard);
        final TableInfo _existingDashboard = TableInfo.read(_db, "dashboard");
        if (! _infoDashboard.equals(_existingDashboard)) {
          return new RoomOpenHelper.ValidationResult(false, "dashboard(br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboard + "\n"
                  + " Found:\n" + _existingDashboard);
        }
        // dashboardItem must have six columns. dashboardId is the not-null foreign-key column.
        final HashMap<String, TableInfo.Column> _columnsDashboardItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDashboardItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardItem.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardItem.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardItem.put("valueType", new TableInfo.Column("valueType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardItem.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardItem = new HashSet<TableInfo.ForeignKey>(1);
        // Parent dashboard, with CASCADE on delete and NO ACTION on update, keyed dashboardId to
        // id.
        _foreignKeysDashboardItem.add(new TableInfo.ForeignKey("dashboard", "CASCADE", "NO ACTION",Arrays.asList("dashboardId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDashboardItem = new HashSet<TableInfo.Index>(1);
        // The index on dashboardId has to exist under exactly this name.
        _indicesDashboardItem.add(new TableInfo.Index("index_dashboardItem_dashboardId", false, Arrays.asList("dashboardId"), Arrays.asList("ASC")));
        final TableInfo _infoDashboardItem = new TableInfo("dashboardItem", _columnsDashboardItem, _foreignKeysDashboardItem, _indicesDashboardItem);
        final TableInfo _existingDashboardItem = TableInfo.read(_db, "dashboardItem");
        if (! _infoDashboardItem.equals(_existingDashboardItem)) {
          return new RoomOpenHelper.ValidationResult(false, "dashboardItem(br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemEntity).\n"
                  + " Expected:\n" + _infoDashboardItem + "\n"
                  + " Found:\n" + _existingDashboardItem);
        }
        // The bar root has four columns and no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsChartBar = new HashMap<String, TableInfo.Column>(4);
        _columnsChartBar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBar.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBar.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBar.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartBar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChartBar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChartBar = new TableInfo("chartBar", _columnsChartBar, _foreignKeysChartBar, _indicesChartBar);
        final TableInfo _existingChartBar = TableInfo.read(_db, "chartBar");
        if (! _infoChartBar.equals(_existingChartBar)) {
          return new RoomOpenHelper.ValidationResult(false, "chartBar(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarEntity).\n"
                  + " Expected:\n" + _infoChartBar + "\n"
                  + " Found:\n" + _existingChartBar);
        }
        // A bar line is its id, a required chartBarId and a title.
        final HashMap<String, TableInfo.Column> _columnsChartBarLine = new HashMap<String, TableInfo.Column>(3);
        _columnsChartBarLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBarLine.put("chartBarId", new TableInfo.Column("chartBarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBarLine.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartBarLine = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade key from chartBarId to chartBar(id), matching the DDL.
        _foreignKeysChartBarLine.add(new TableInfo.ForeignKey("chartBar", "CASCADE", "NO ACTION",Arrays.asList("chartBarId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartBarLine = new HashSet<TableInfo.Index>(1);
        // Expected index on chartBarId.
        _indicesChartBarLine.add(new TableInfo.Index("index_chartBarLine_chartBarId", false, Arrays.asList("chartBarId"), Arrays.asList("ASC")));
        final TableInfo _infoChartBarLine = new TableInfo("chartBarLine", _columnsChartBarLine, _foreignKeysChartBarLine, _indicesChartBarLine);
        final TableInfo _existingChartBarLine = TableInfo.read(_db, "chartBarLine");
        if (! _infoChartBarLine.equals(_existingChartBarLine)) {
          return new RoomOpenHelper.ValidationResult(false, "chartBarLine(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineEntity).\n"
                  + " Expected:\n" + _infoChartBarLine + "\n"
                  + " Found:\n" + _existingChartBarLine);
        }
        // A bar point's value is declared REAL here, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChartBarPoint = new HashMap<String, TableInfo.Column>(4);
        _columnsChartBarPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBarPoint.put("chartBarLineId", new TableInfo.Column("chartBarLineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBarPoint.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartBarPoint.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartBarPoint = new HashSet<TableInfo.ForeignKey>(1);
        // Each point's chartBarLineId must point at chartBarLine(id), with cascade delete.
        _foreignKeysChartBarPoint.add(new TableInfo.ForeignKey("chartBarLine", "CASCADE", "NO ACTION",Arrays.asList("chartBarLineId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartBarPoint = new HashSet<TableInfo.Index>(1);
        // Expected index on chartBarLineId.
        _indicesChartBarPoint.add(new TableInfo.Index("index_chartBarPoint_chartBarLineId", false, Arrays.asList("chartBarLineId"), Arrays.asList("ASC")));
        final TableInfo _infoChartBarPoint = new TableInfo("chartBarPoint", _columnsChartBarPoint, _foreignKeysChartBarPoint, _indicesChartBarPoint);
        final TableInfo _existingChartBarPoint = TableInfo.read(_db, "chartBarPoint");
        if (! _infoChartBarPoint.equals(_existingChartBarPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "chartBarPoint(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointEntity).\n"
                  + " Expected:\n" + _infoChartBarPoint + "\n"
                  + " Found:\n" + _existingChartBarPoint);
        }
        // The donut root has five columns, including the nullable INTEGER type.
        final HashMap<String, TableInfo.Column> _columnsChartDonut = new HashMap<String, TableInfo.Column>(5);
        _columnsChartDonut.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonut.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonut.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonut.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonut.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartDonut = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChartDonut = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChartDonut = new TableInfo("chartDonut", _columnsChartDonut, _foreignKeysChartDonut, _indicesChartDonut);
        final TableInfo _existingChartDonut = TableInfo.read(_db, "chartDonut");
        if (! _infoChartDonut.equals(_existingChartDonut)) {
          return new RoomOpenHelper.ValidationResult(false, "chartDonut(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutEntity).\n"
                  + " Expected:\n" + _infoChartDonut + "\n"
                  + " Found:\n" + _existingChartDonut);
        }
        // A piece value is expected as INTEGER. Changing it to REAL in only one of the two places
        // would fail validation.
        final HashMap<String, TableInfo.Column> _columnsChartDonutPiece = new HashMap<String, TableInfo.Column>(4);
        _columnsChartDonutPiece.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonutPiece.put("chartDonutId", new TableInfo.Column("chartDonutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonutPiece.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartDonutPiece.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartDonutPiece = new HashSet<TableInfo.ForeignKey>(1);
        // Pieces cascade from chartDonut through chartDonutId.
        _foreignKeysChartDonutPiece.add(new TableInfo.ForeignKey("chartDonut", "CASCADE", "NO ACTION",Arrays.asList("chartDonutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartDonutPiece = new HashSet<TableInfo.Index>(1);
        // Expected index on chartDonutId.
        _indicesChartDonutPiece.add(new TableInfo.Index("index_chartDonutPiece_chartDonutId", false, Arrays.asList("chartDonutId"), Arrays.asList("ASC")));
        final TableInfo _infoChartDonutPiece = new TableInfo("chartDonutPiece", _columnsChartDonutPiece, _foreignKeysChartDonutPiece, _indicesChartDonutPiece);
        final TableInfo _existingChartDonutPiece = TableInfo.read(_db, "chartDonutPiece");
        if (! _infoChartDonutPiece.equals(_existingChartDonutPiece)) {
          return new RoomOpenHelper.ValidationResult(false, "chartDonutPiece(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceEntity).\n"
                  + " Expected:\n" + _infoChartDonutPiece + "\n"
                  + " Found:\n" + _existingChartDonutPiece);
        }
        // The gauge root has six columns; value is REAL and nullable.
        final HashMap<String, TableInfo.Column> _columnsChartGauge = new HashMap<String, TableInfo.Column>(6);
        _columnsChartGauge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGauge.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGauge.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGauge.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGauge.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGauge.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartGauge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChartGauge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChartGauge = new TableInfo("chartGauge", _columnsChartGauge, _foreignKeysChartGauge, _indicesChartGauge);
        final TableInfo _existingChartGauge = TableInfo.read(_db, "chartGauge");
        if (! _infoChartGauge.equals(_existingChartGauge)) {
          return new RoomOpenHelper.ValidationResult(false, "chartGauge(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeEntity).\n"
                  + " Expected:\n" + _infoChartGauge + "\n"
                  + " Found:\n" + _existingChartGauge);
        }
        // Each zone's max is REAL and its color is TEXT; chartGaugeId is required.
        final HashMap<String, TableInfo.Column> _columnsChartGaugeZone = new HashMap<String, TableInfo.Column>(4);
        _columnsChartGaugeZone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGaugeZone.put("chartGaugeId", new TableInfo.Column("chartGaugeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGaugeZone.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartGaugeZone.put("max", new TableInfo.Column("max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartGaugeZone = new HashSet<TableInfo.ForeignKey>(1);
        // Zones cascade from chartGauge(id).
        _foreignKeysChartGaugeZone.add(new TableInfo.ForeignKey("chartGauge", "CASCADE", "NO ACTION",Arrays.asList("chartGaugeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartGaugeZone = new HashSet<TableInfo.Index>(1);
        // Expected index on chartGaugeId.
        _indicesChartGaugeZone.add(new TableInfo.Index("index_chartGaugeZone_chartGaugeId", false, Arrays.asList("chartGaugeId"), Arrays.asList("ASC")));
        final TableInfo _infoChartGaugeZone = new TableInfo("chartGaugeZone", _columnsChartGaugeZone, _foreignKeysChartGaugeZone, _indicesChartGaugeZone);
        final TableInfo _existingChartGaugeZone = TableInfo.read(_db, "chartGaugeZone");
        if (! _infoChartGaugeZone.equals(_existingChartGaugeZone)) {
          return new RoomOpenHelper.ValidationResult(false, "chartGaugeZone(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneEntity).\n"
                  + " Expected:\n" + _infoChartGaugeZone + "\n"
                  + " Found:\n" + _existingChartGaugeZone);
        }
        // Eight columns. type and valueType carry not-null true to match their NOT NULL
        // declarations.
        final HashMap<String, TableInfo.Column> _columnsChartNumber = new HashMap<String, TableInfo.Column>(8);
        _columnsChartNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The values true and 0 mean this column is required but is not part of the primary key.
        _columnsChartNumber.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartNumber.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChartNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChartNumber = new TableInfo("chartNumber", _columnsChartNumber, _foreignKeysChartNumber, _indicesChartNumber);
        final TableInfo _existingChartNumber = TableInfo.read(_db, "chartNumber");
        if (! _infoChartNumber.equals(_existingChartNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "chartNumber(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberEntity).\n"
                  + " Expected:\n" + _infoChartNumber + "\n"
                  + " Found:\n" + _existingChartNumber);
        }
        // The combo root matches the donut's column set: id, type, title, date and locked.
        final HashMap<String, TableInfo.Column> _columnsChartCombo = new HashMap<String, TableInfo.Column>(5);
        _columnsChartCombo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartCombo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartCombo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartCombo.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartCombo.put("locked", new TableInfo.Column("locked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartCombo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChartCombo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChartCombo = new TableInfo("chartCombo", _columnsChartCombo, _foreignKeysChartCombo, _indicesChartCombo);
        final TableInfo _existingChartCombo = TableInfo.read(_db, "chartCombo");
        if (! _infoChartCombo.equals(_existingChartCombo)) {
          return new RoomOpenHelper.ValidationResult(false, "chartCombo(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboEntity).\n"
                  + " Expected:\n" + _infoChartCombo + "\n"
                  + " Found:\n" + _existingChartCombo);
        }
        // chartComboCombo expects three columns with a required chartComboId.
        final HashMap<String, TableInfo.Column> _columnsChartComboCombo = new HashMap<String, TableInfo.Column>(3);
        _columnsChartComboCombo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboCombo.put("chartComboId", new TableInfo.Column("chartComboId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboCombo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartComboCombo = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade key to chartCombo(id) through chartComboId.
        _foreignKeysChartComboCombo.add(new TableInfo.ForeignKey("chartCombo", "CASCADE", "NO ACTION",Arrays.asList("chartComboId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartComboCombo = new HashSet<TableInfo.Index>(1);
        _indicesChartComboCombo.add(new TableInfo.Index("index_chartComboCombo_chartComboId", false, Arrays.asList("chartComboId"), Arrays.asList("ASC")));
        final TableInfo _infoChartComboCombo = new TableInfo("chartComboCombo", _columnsChartComboCombo, _foreignKeysChartComboCombo, _indicesChartComboCombo);
        final TableInfo _existingChartComboCombo = TableInfo.read(_db, "chartComboCombo");
        if (! _infoChartComboCombo.equals(_existingChartComboCombo)) {
          return new RoomOpenHelper.ValidationResult(false, "chartComboCombo(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboEntity).\n"
                  + " Expected:\n" + _infoChartComboCombo + "\n"
                  + " Found:\n" + _existingChartComboCombo);
        }
        // Expected columns of chartComboBar; chartComboComboId is required.
        final HashMap<String, TableInfo.Column> _columnsChartComboBar = new HashMap<String, TableInfo.Column>(3);
        _columnsChartComboBar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboBar.put("chartComboComboId", new TableInfo.Column("chartComboComboId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboBar.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartComboBar = new HashSet<TableInfo.ForeignKey>(1);
        // The expected parent is chartCombo rather than chartComboCombo, matching the table's
        // CREATE statement. Both places must be changed together, or opening the database fails
        // validation.
        _foreignKeysChartComboBar.add(new TableInfo.ForeignKey("chartCombo", "CASCADE", "NO ACTION",Arrays.asList("chartComboComboId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartComboBar = new HashSet<TableInfo.Index>(1);
        // Expected index on chartComboComboId for the bar table.
        _indicesChartComboBar.add(new TableInfo.Index("index_chartComboBar_chartComboComboId", false, Arrays.asList("chartComboComboId"), Arrays.asList("ASC")));
        final TableInfo _infoChartComboBar = new TableInfo("chartComboBar", _columnsChartComboBar, _foreignKeysChartComboBar, _indicesChartComboBar);
        final TableInfo _existingChartComboBar = TableInfo.read(_db, "chartComboBar");
        if (! _infoChartComboBar.equals(_existingChartComboBar)) {
          return new RoomOpenHelper.ValidationResult(false, "chartComboBar(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarEntity).\n"
                  + " Expected:\n" + _infoChartComboBar + "\n"
                  + " Found:\n" + _existingChartComboBar);
        }
        // Bar points in a combo chart carry a REAL value.
        final HashMap<String, TableInfo.Column> _columnsChartComboBarPoint = new HashMap<String, TableInfo.Column>(4);
        _columnsChartComboBarPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboBarPoint.put("chartComboBarId", new TableInfo.Column("chartComboBarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboBarPoint.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboBarPoint.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartComboBarPoint = new HashSet<TableInfo.ForeignKey>(1);
        // chartComboBarId is checked against chartCombo(id), as declared in the DDL.
        _foreignKeysChartComboBarPoint.add(new TableInfo.ForeignKey("chartCombo", "CASCADE", "NO ACTION",Arrays.asList("chartComboBarId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartComboBarPoint = new HashSet<TableInfo.Index>(1);
        _indicesChartComboBarPoint.add(new TableInfo.Index("index_chartComboBarPoint_chartComboBarId", false, Arrays.asList("chartComboBarId"), Arrays.asList("ASC")));
        final TableInfo _infoChartComboBarPoint = new TableInfo("chartComboBarPoint", _columnsChartComboBarPoint, _foreignKeysChartComboBarPoint, _indicesChartComboBarPoint);
        final TableInfo _existingChartComboBarPoint = TableInfo.read(_db, "chartComboBarPoint");
        if (! _infoChartComboBarPoint.equals(_existingChartComboBarPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "chartComboBarPoint(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointEntity).\n"
                  + " Expected:\n" + _infoChartComboBarPoint + "\n"
                  + " Found:\n" + _existingChartComboBarPoint);
        }
        // Expected columns of chartComboLine, which has the same layout as chartComboBar.
        final HashMap<String, TableInfo.Column> _columnsChartComboLine = new HashMap<String, TableInfo.Column>(3);
        _columnsChartComboLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboLine.put("chartComboComboId", new TableInfo.Column("chartComboComboId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboLine.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartComboLine = new HashSet<TableInfo.ForeignKey>(1);
        // The key again targets chartCombo(id) through chartComboComboId.
        _foreignKeysChartComboLine.add(new TableInfo.ForeignKey("chartCombo", "CASCADE", "NO ACTION",Arrays.asList("chartComboComboId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartComboLine = new HashSet<TableInfo.Index>(1);
        _indicesChartComboLine.add(new TableInfo.Index("index_chartComboLine_chartComboComboId", false, Arrays.asList("chartComboComboId"), Arrays.asList("ASC")));
        final TableInfo _infoChartComboLine = new TableInfo("chartComboLine", _columnsChartComboLine, _foreignKeysChartComboLine, _indicesChartComboLine);
        final TableInfo _existingChartComboLine = TableInfo.read(_db, "chartComboLine");
        if (! _infoChartComboLine.equals(_existingChartComboLine)) {
          return new RoomOpenHelper.ValidationResult(false, "chartComboLine(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineEntity).\n"
                  + " Expected:\n" + _infoChartComboLine + "\n"
                  + " Found:\n" + _existingChartComboLine);
        }
        // Line points have the same four-column layout as bar points.
        final HashMap<String, TableInfo.Column> _columnsChartComboLinePoint = new HashMap<String, TableInfo.Column>(4);
        _columnsChartComboLinePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboLinePoint.put("chartComboLineId", new TableInfo.Column("chartComboLineId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboLinePoint.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChartComboLinePoint.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChartComboLinePoint = new HashSet<TableInfo.ForeignKey>(1);
        // chartComboLineId is checked against chartCombo(id), consistent with its CREATE
        // statement.
        _foreignKeysChartComboLinePoint.add(new TableInfo.ForeignKey("chartCombo", "CASCADE", "NO ACTION",Arrays.asList("chartComboLineId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChartComboLinePoint = new HashSet<TableInfo.Index>(1);
        _indicesChartComboLinePoint.add(new TableInfo.Index("index_chartComboLinePoint_chartComboLineId", false, Arrays.asList("chartComboLineId"), Arrays.asList("ASC")));
        final TableInfo _infoChartComboLinePoint = new TableInfo("chartComboLinePoint", _columnsChartComboLinePoint, _foreignKeysChartComboLinePoint, _indicesChartComboLinePoint);
        final TableInfo _existingChartComboLinePoint = TableInfo.read(_db, "chartComboLinePoint");
        if (! _infoChartComboLinePoint.equals(_existingChartComboLinePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "chartComboLinePoint(br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointEntity).\n"
                  + " Expected:\n" + _infoChartComboLinePoint + "\n"
                  + " Found:\n" + _existingChartComboLinePoint);
        }
        // region expects only an id primary key and a nullable name, with no keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "region");
        if (! _infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "region(br.com.rz2.checklistfacil.data_local.db.regions.RegionEntity).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Reached only when all twenty tables match. RoomOpenHelper then continues the open and
        // writes the identity hash if needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bf0fb4b361cf7d9ebedd9a67087fa0e3", "eb0d64c58fabb098266776784e56dd4e");
    // configuration.name is the database file name; a null name gives an in-memory database. The
    // callback attaches the delegate above to every create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a custom
    // SupportSQLiteOpenHelper.Factory can replace the framework one. Nothing is opened here; the
    // file opens on the first readable or writable request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes the tracker reports to observers. A table that is missing from
  // this list still works, but changes to it never notify observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. A view would
    // need an entry mapping it to the tables it reads.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session","active_session","session_access_block","dashboard","dashboardItem","chartBar","chartBarLine","chartBarPoint","chartDonut","chartDonutPiece","chartGauge","chartGaugeZone","chartNumber","chartCombo","chartComboCombo","chartComboBar","chartComboBarPoint","chartComboLine","chartComboLinePoint","region");
  }

  // Deletes every row from the twenty tables, but keeps the tables, indexes and master row.
  @Override
  public void clearAllTables() {
    // RoomDatabase throws here if called on the main thread (unless the builder allows main-thread
    // queries), because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase rather than on _db, so that the
      // invalidation tracker is synchronised around it.
      super.beginTransaction();
      // defer_foreign_keys postpones constraint checks to commit time. Rows can then be deleted in
      // any order inside the transaction, and only the end state, with every table empty, is
      // checked. SQLite clears this setting when the transaction ends.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // session is cleared first. On a connection with foreign keys on, this cascades into
        // active_session and session_access_block, and the explicit deletes for those tables that
        // follow still leave them empty.
        _db.execSQL("DELETE FROM `session`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `session`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `active_session`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `active_session`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_access_block`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `session_access_block`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Clearing dashboard before dashboardItem works because the foreign-key check is deferred
        // to commit, when both tables are empty.
        _db.execSQL("DELETE FROM `dashboard`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `dashboard`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `dashboardItem`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `dashboardItem`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartBar`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartBar`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartBarLine`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartBarLine`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartBarPoint`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartBarPoint`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartDonut`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartDonut`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartDonutPiece`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartDonutPiece`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartGauge`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartGauge`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartGaugeZone`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartGaugeZone`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartNumber`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartNumber`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // chartCombo is emptied ahead of its four child tables. The deferred check only sees the
        // final state, where all five are empty.
        _db.execSQL("DELETE FROM `chartCombo`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartCombo`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartComboCombo`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartComboCombo`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartComboBar`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartComboBar`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartComboBarPoint`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartComboBarPoint`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartComboLine`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartComboLine`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chartComboLinePoint`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chartComboLinePoint`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // region has no relations, so deleting its rows depends on nothing else.
        _db.execSQL("DELETE FROM `region`");
      } else {
      	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `region`");
      }
      // Reached only if every delete succeeded. An exception skips this line, so endTransaction
      // rolls back and leaves the data unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran, and releases the
      // lock whether or not an exception was thrown.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called while an outer
      // transaction is still open, the compaction step is skipped, and the cleared rows still
      // commit with that outer transaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Rebuilds the file to release the pages freed by the deletes, so the database file
          // actually shrinks on disk.
          _db.execSQL("VACUUM");
        } else {
        	SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. RoomDatabase
  // uses the map at initialisation to check that every converter a DAO needs was supplied to the
  // builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds one entry per DAO, twenty in total, keyed by the DAO interface class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionModuleDao.class, SessionModuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveSessionDao.class, ActiveSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionAccessBlockDao.class, SessionAccessBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardItemDao.class, DashboardItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartBarDao.class, ChartBarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartBarLineDao.class, ChartBarLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartBarPointDao.class, ChartBarPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartDonutDao.class, ChartDonutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartDonutPieceDao.class, ChartDonutPieceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartGaugeDao.class, ChartGaugeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartGaugeZoneDao.class, ChartGaugeZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartNumberDao.class, ChartNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboDao.class, ChartComboDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboComboDao.class, ChartComboComboDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboBarDao.class, ChartComboBarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboBarPointDao.class, ChartComboBarPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboLineDao.class, ChartComboLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartComboLinePointDao.class, ChartComboLinePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RegionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database defines no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set is returned on each call; nothing is cached.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // With no auto-migrations, any move to version 4 from an older file relies on migrations or
  // destructive fallback configured on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is ignored and an empty list is returned.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy initialisation: the first check reads the volatile field without locking.
  // Only when it is still null does a thread lock on this object and check again, so two racing
  // threads create one instance, not two.
  @Override
  public SessionModuleDao sessionModuleDao() {
    if (_sessionModuleDao != null) {
      return _sessionModuleDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops a thread that waited on the lock from replacing
        // an instance another thread has just created.
        if(_sessionModuleDao == null) {
          // Each DAO implementation receives this database, so all DAOs share its connection,
          // transactions and invalidation tracker.
          _sessionModuleDao = new SessionModuleDao_Impl(this);
        }
        // Returning the field from inside the lock guarantees the caller gets the instance stored
        // by whichever thread won the race.
        return _sessionModuleDao;
      }
    }
  }

  // Same pattern as sessionModuleDao(). Repeated calls return the same ActiveSessionDao_Impl.
  @Override
  public ActiveSessionDao activeSessionDao() {
    if (_activeSessionDao != null) {
      return _activeSessionDao;
    } else {
      // Every DAO getter locks on this same object, so the first calls to two different getters
      // cannot run their initialisation at the same time. After a field is set, the lock is no
      // longer taken.
      synchronized(this) {
        if(_activeSessionDao == null) {
          _activeSessionDao = new ActiveSessionDao_Impl(this);
        }
        return _activeSessionDao;
      }
    }
  }

  // Lazily creates the SessionAccessBlockDao implementation and returns the cached instance on
  // later calls.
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

  // Lazily creates DashboardDao_Impl bound to this database. It takes the lock only while the
  // field is null.
  @Override
  public DashboardDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDao_Impl(this);
        }
        return _dashboardDao;
      }
    }
  }

  // Lazily creates DashboardItemDao_Impl under the shared lock and returns the same object
  // afterwards.
  @Override
  public DashboardItemDao dashboardItemDao() {
    if (_dashboardItemDao != null) {
      return _dashboardItemDao;
    } else {
      synchronized(this) {
        if(_dashboardItemDao == null) {
          _dashboardItemDao = new DashboardItemDao_Impl(this);
        }
        return _dashboardItemDao;
      }
    }
  }

  // Builds ChartBarDao_Impl on the first call only.
  @Override
  public ChartBarDao chartBarDao() {
    if (_chartBarDao != null) {
      return _chartBarDao;
    } else {
      synchronized(this) {
        if(_chartBarDao == null) {
          _chartBarDao = new ChartBarDao_Impl(this);
        }
        return _chartBarDao;
      }
    }
  }

  // Builds ChartBarLineDao_Impl on the first call only.
  @Override
  public ChartBarLineDao chartBarLineDao() {
    if (_chartBarLineDao != null) {
      return _chartBarLineDao;
    } else {
      synchronized(this) {
        if(_chartBarLineDao == null) {
          _chartBarLineDao = new ChartBarLineDao_Impl(this);
        }
        return _chartBarLineDao;
      }
    }
  }

  // Builds ChartBarPointDao_Impl on the first call only.
  @Override
  public ChartBarPointDao chartBarPointDao() {
    if (_chartBarPointDao != null) {
      return _chartBarPointDao;
    } else {
      synchronized(this) {
        if(_chartBarPointDao == null) {
          _chartBarPointDao = new ChartBarPointDao_Impl(this);
        }
        return _chartBarPointDao;
      }
    }
  }

  // Builds ChartDonutDao_Impl on the first call only.
  @Override
  public ChartDonutDao chartDonutDao() {
    if (_chartDonutDao != null) {
      return _chartDonutDao;
    } else {
      synchronized(this) {
        if(_chartDonutDao == null) {
          _chartDonutDao = new ChartDonutDao_Impl(this);
        }
        return _chartDonutDao;
      }
    }
  }

  // Builds ChartDonutPieceDao_Impl on the first call only.
  @Override
  public ChartDonutPieceDao chartDonutPieceDao() {
    if (_chartDonutPieceDao != null) {
      return _chartDonutPieceDao;
    } else {
      synchronized(this) {
        if(_chartDonutPieceDao == null) {
          _chartDonutPieceDao = new ChartDonutPieceDao_Impl(this);
        }
        return _chartDonutPieceDao;
      }
    }
  }

  // Builds ChartGaugeDao_Impl on the first call only.
  @Override
  public ChartGaugeDao chartGaugeDao() {
    if (_chartGaugeDao != null) {
      return _chartGaugeDao;
    } else {
      synchronized(this) {
        if(_chartGaugeDao == null) {
          _chartGaugeDao = new ChartGaugeDao_Impl(this);
        }
        return _chartGaugeDao;
      }
    }
  }

  // Builds ChartGaugeZoneDao_Impl on the first call only.
  @Override
  public ChartGaugeZoneDao chartGaugeZoneDao() {
    if (_chartGaugeZoneDao != null) {
      return _chartGaugeZoneDao;
    } else {
      synchronized(this) {
        if(_chartGaugeZoneDao == null) {
          _chartGaugeZoneDao = new ChartGaugeZoneDao_Impl(this);
        }
        return _chartGaugeZoneDao;
      }
    }
  }

  // Builds ChartNumberDao_Impl on the first call only.
  @Override
  public ChartNumberDao chartNumberDao() {
    if (_chartNumberDao != null) {
      return _chartNumberDao;
    } else {
      synchronized(this) {
        if(_chartNumberDao == null) {
          _chartNumberDao = new ChartNumberDao_Impl(this);
        }
        return _chartNumberDao;
      }
    }
  }

  // Builds ChartComboDao_Impl on the first call only.
  @Override
  public ChartComboDao chartComboDao() {
    if (_chartComboDao != null) {
      return _chartComboDao;
    } else {
      synchronized(this) {
        if(_chartComboDao == null) {
          _chartComboDao = new ChartComboDao_Impl(this);
        }
        return _chartComboDao;
      }
    }
  }

  // Builds ChartComboComboDao_Impl on the first call only.
  @Override
  public ChartComboComboDao chartComboComboDao() {
    if (_chartComboComboDao != null) {
      return _chartComboComboDao;
    } else {
      synchronized(this) {
        if(_chartComboComboDao == null) {
          _chartComboComboDao = new ChartComboComboDao_Impl(this);
        }
        return _chartComboComboDao;
      }
    }
  }

  // Builds ChartComboBarDao_Impl on the first call only.
  @Override
  public ChartComboBarDao chartComboBarDao() {
    if (_chartComboBarDao != null) {
      return _chartComboBarDao;
    } else {
      synchronized(this) {
        if(_chartComboBarDao == null) {
          _chartComboBarDao = new ChartComboBarDao_Impl(this);
        }
        return _chartComboBarDao;
      }
    }
  }

  // Builds ChartComboBarPointDao_Impl on the first call only.
  @Override
  public ChartComboBarPointDao chartComboBarPointDao() {
    if (_chartComboBarPointDao != null) {
      return _chartComboBarPointDao;
    } else {
      synchronized(this) {
        if(_chartComboBarPointDao == null) {
          _chartComboBarPointDao = new ChartComboBarPointDao_Impl(this);
        }
        return _chartComboBarPointDao;
      }
    }
  }

  // Builds ChartComboLineDao_Impl on the first call only.
  @Override
  public ChartComboLineDao chartComboLineDao() {
    if (_chartComboLineDao != null) {
      return _chartComboLineDao;
    } else {
      synchronized(this) {
        if(_chartComboLineDao == null) {
          _chartComboLineDao = new ChartComboLineDao_Impl(this);
        }
        return _chartComboLineDao;
      }
    }
  }

  // Builds ChartComboLinePointDao_Impl on the first call only.
  @Override
  public ChartComboLinePointDao chartComboLinePointDao() {
    if (_chartComboLinePointDao != null) {
      return _chartComboLinePointDao;
    } else {
      synchronized(this) {
        if(_chartComboLinePointDao == null) {
          _chartComboLinePointDao = new ChartComboLinePointDao_Impl(this);
        }
        return _chartComboLinePointDao;
      }
    }
  }

  // The last getter, for regionDao(). It uses the same double-checked pattern, and once set, the
  // field is never cleared by this class.
  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }
}
