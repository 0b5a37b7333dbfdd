/*
 * Builds and evolves the app's local SQLite schema on top of ORMLite's OrmLiteSqliteOpenHelper.
 * SQLiteOpenHelper calls onCreate when the database file is new and onUpgrade when its stored
 * version is below DATABASE_VERSION. onCreate creates the entity tables with TableUtils, then runs
 * many of the same migration objects that onUpgrade uses. onUpgrade combines column additions,
 * table creations, raw SQL rebuilds and migrations gated on oldVersion. Almost every step catches
 * and logs its own failure, so the long upgrade body can replay steps whose effect is already
 * present. The private helpers build raw DDL from entity simple class names and share the base
 * helper's single connectionSource.
 */
package br.com.rz2.checklistfacil.repository.local;

import com.j256.ormlite.table.TableUtils;

import app.database.migrations.AddModelIdToUnitMigration;
import app.database.migrations.ChartNumberTableMigration;
import app.database.migrations.AddVoiceFillEnabledToChecklistMigration;
import app.database.migrations.ChartGaugeZoneTableMigration;
import app.database.migrations.UpdateRoomIdentityHashMigration;
import app.database.migrations.ContactResponseTableMigration;
import app.database.migrations.AddIdentifierItemIdToChecklistMigration;
import app.database.migrations.ContactTableMigration;
import app.database.migrations.AddUuidToActionsMigration;
import app.database.migrations.GpsMonitoringTableMigration;
import app.database.migrations.AddGenerateActionPlanWhileApplyingToChecklistMigration;
import app.database.migrations.ResponsibleTableMigration;
import app.database.migrations.ActionPlanResponseColumnsMigration;
import app.database.migrations.SyncEventTableMigration;
import app.database.migrations.ChecklistResponseTableMigration;
import app.database.migrations.TensorflowInfoTableMigration;
import app.database.migrations.OrphanActionsCleanupMigration;
import app.database.migrations.UnitFieldTableMigration;
import app.database.migrations.DependencyUniqueIndexMigration;
import app.database.migrations.RecoveryEventTableMigration;
import app.database.migrations.UnitTypeTableMigration;
import app.database.migrations.RecoveryEventObjectTableMigration;
import app.database.migrations.UserResponsibleTableMigration;
import app.database.migrations.PlateLicenseTableMigration;
import app.database.migrations.ChecklistFileTableMigration;
import app.database.migrations.RefundPeriodTableMigration;
import app.database.migrations.SiengeServiceMigration;
import app.database.migrations.ChecklistItemScaleMigration;
import app.database.migrations.ChecklistRemovedMigration;
import app.database.migrations.ChecklistValuesMigration;
import app.database.migrations.ItemAnswerWithAiMigration;
import app.database.migrations.ItemFieldMigration;
import app.database.migrations.ChecklistResponseMigration;
import app.database.migrations.LogEventTableMigration;
import app.database.migrations.ItemFileMigration;
import app.database.migrations.ItemOptionMandatoryMigration;
import app.database.migrations.ItemOptionMigration;
import app.database.migrations.RegionTableMigration;
import app.database.migrations.ItemResponseOptionTableMigration;
import app.database.migrations.CountryTableMigration;
import app.database.migrations.CityTableMigration;
import app.database.migrations.LogErrorTableMigration;
import app.database.migrations.StateTableMigration;
import app.database.migrations.ProductCategoryTableMigration;
import app.database.migrations.ActionsTableMigration;
import app.database.migrations.ProductCustomFieldTableMigration;
import app.database.migrations.MyDashboardItemMigration;
import app.database.migrations.ProductMigration;
import app.database.migrations.MyDashboardMigration;
import app.database.migrations.QrCodeUnitChecklistMigration;
import app.database.migrations.ChecklistMigration;
import app.database.migrations.ItemValidationMigration;
import app.database.migrations.ActionPlanMigration;
import app.database.migrations.ScheduleMigration;
import app.database.migrations.ActionPlanFieldMigration;
import app.database.migrations.ItemMigration;
import app.database.migrations.ActionPlanResponseMigration;
import app.database.migrations.ItemResponseFileMigration;
import app.database.migrations.ActionFileMigration;
import app.database.migrations.LogErrorDeleter;
import app.database.migrations.CategoryResultMigration;
import app.database.migrations.LogEventDeleter;
import app.database.migrations.CategoryTableMigration;
import app.database.migrations.ActionPlanPermissionMigration;
import app.database.migrations.ChartBarLineMigration;
import app.database.migrations.ItemScaleColumnMigration;
import app.database.migrations.ItemResponseOptionMigration;
import app.database.migrations.ScheduleEvaluationUuidMigration;
import app.database.migrations.ChartBarPointMigration;
import app.database.migrations.ChecklistResponseUuidMigration;
import app.database.migrations.ChartComboBarMigration;
import app.database.migrations.UnitTableMigration;
import app.database.migrations.ChartComboMigration;
import app.database.migrations.AddFileSizeToTaskFileMigration;
import app.database.migrations.RebuildChartComboComboTableMigration;
import app.database.migrations.AddHasAttemptsRemainingMigration;
import app.database.migrations.RebuildChartComboLineTableMigration;
import app.database.migrations.AddLastSyncAttemptDateMigration;
import app.database.migrations.RebuildChartDonutPieceTableMigration;
import app.database.migrations.AddHiddenCopyByWorkflowMigration;
import app.database.migrations.RebuildChartDonutTableMigration;
import app.database.migrations.AddAiFeedbackTextMigration;
import app.database.migrations.RebuildChartComboLinePointTableMigration;
import app.database.migrations.UpdateRoomIdentityHashMigration2;
import app.database.migrations.RebuildChartComboBarPointTableMigration;
import app.database.migrations.AddFileSizeToActionFileMigration;
import app.database.migrations.RebuildChartGaugeTableMigration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.InsertCountryBL;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.CategoryResult;
import br.com.rz2.checklistfacil.entity.ChartBar;
import br.com.rz2.checklistfacil.entity.ChartBarLine;
import br.com.rz2.checklistfacil.entity.ChartBarPoint;
import br.com.rz2.checklistfacil.entity.ChartCombo;
import br.com.rz2.checklistfacil.entity.ChartComboBar;
import br.com.rz2.checklistfacil.entity.ChartComboBarPoint;
import br.com.rz2.checklistfacil.entity.ChartComboCombo;
import br.com.rz2.checklistfacil.entity.ChartComboLine;
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint;
import br.com.rz2.checklistfacil.entity.ChartDonut;
import br.com.rz2.checklistfacil.entity.ChartDonutPiece;
import br.com.rz2.checklistfacil.entity.ChartGauge;
import br.com.rz2.checklistfacil.entity.ChartGaugeZone;
import br.com.rz2.checklistfacil.entity.ChartNumber;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistDepartment;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.entity.ChecklistRemoved;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ChecklistValues;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Contact;
import br.com.rz2.checklistfacil.entity.ContactResponse;
import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.entity.Dependency;
import br.com.rz2.checklistfacil.entity.DependencyItem;
import br.com.rz2.checklistfacil.entity.DependencyItemCategory;
import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithAi;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensors;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemField;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.entity.ItemVideo;
import br.com.rz2.checklistfacil.entity.LogError;
import br.com.rz2.checklistfacil.entity.LogEvent;
import br.com.rz2.checklistfacil.entity.MyDashboard;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.NumericIntervalRequiredAddons;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductCategory;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;
import br.com.rz2.checklistfacil.entity.RecoveryEvent;
import br.com.rz2.checklistfacil.entity.RecoveryEventObject;
import br.com.rz2.checklistfacil.entity.RefundPartialResults;
import br.com.rz2.checklistfacil.entity.RefundPeriod;
import br.com.rz2.checklistfacil.entity.RefundPeriodItemOption;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.Schedule;
import br.com.rz2.checklistfacil.entity.SchedulePenality;
import br.com.rz2.checklistfacil.entity.SiengeService;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.entity.SyncEvent;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitChecklist;
import br.com.rz2.checklistfacil.entity.UnitField;
import br.com.rz2.checklistfacil.entity.UnitRegion;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.entity.UserData;
import br.com.rz2.checklistfacil.entity.UserResponsible;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.sql.SQLException;
import java.text.MessageFormat;

import com.j256.ormlite.support.ConnectionSource;

/**
 * The class keeps no state of its own beyond what the ORMLite base class holds. getDao and
 * connectionSource come from OrmLiteSqliteOpenHelper, and every schema change below goes through
 * them or through the raw SQLiteDatabase handed to the lifecycle callbacks. The annotation marks
 * the class for the instrumentation library whose SQLiteInstrumentation.execSQL wrapper the
 * upgrade code uses for raw statements.
 */
@Instrumented
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Only the String constructor uses this name, as the suffix of a prefixed file name, so the
     * prefix "archive" yields "archive_checklist.db". The Context constructor takes its name from
     * Constant.databaseName() instead.
     */
    public static final String DATABASE_NAME = "checklist.db";
    //the version of our database
    public static final int DATABASE_VERSION = 186;

    /**
     * Points the helper at a separate file named prefix_checklist.db. For otherDatabase "archive",
     * the super call and openDatabase both resolve to "archive_checklist.db". The super call only
     * records the name and version; the helper opens the file lazily on first use. openDatabase
     * creates the file right away, but a file created that way has user version 0, so
     * SQLiteOpenHelper still runs onCreate on it at the first getWritableDatabase.
     */
    public DatabaseHelper(String otherDatabase) {
        super(MyApplication.getAppContext(), String.format("%s_%s", otherDatabase, DATABASE_NAME), null, DATABASE_VERSION);
        openDatabase(otherDatabase);
        Log.e(DatabaseHelper.class.getSimpleName(), Constant.databaseName());
    }

    /**
     * Resolves the file under the app's database directory with the same prefix_checklist.db
     * naming as the constructor, so both refer to one file. CREATE_IF_NECESSARY creates the file
     * when it is absent. Any exception is only logged; construction goes on, and the base helper
     * tries to open the file again on first use.
     */
    public void openDatabase(String otherDatabase) {
        try {
            SQLiteDatabase.openDatabase(
                    MyApplication.getAppContext().getDatabasePath(String.format("%s_%s", otherDatabase, DATABASE_NAME)).getPath(),
                    null,
                    SQLiteDatabase.CREATE_IF_NECESSARY
            );
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on open database: " + e.getMessage());
        }
    }

    /**
     * Default path. The file name comes from Constant.databaseName(), and that name is logged at
     * error level each time the helper is constructed.
     */
    public DatabaseHelper(Context context) {
        //call the super with the database name and the version
        super(context, Constant.databaseName(), null, DATABASE_VERSION);
        Log.e(DatabaseHelper.class.getSimpleName(), Constant.databaseName());
    }

    /**
     * Runs once for a file whose stored version is 0, inside the transaction SQLiteOpenHelper
     * opens around it. The order is: tables, a first index pass, more tables, the insert step,
     * migration objects, and a final index pass. The outer catch swallows every exception, so the
     * helper commits what succeeded and stamps DATABASE_VERSION even when a step failed. Such a
     * file only reaches onUpgrade after the version is raised again.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // TableUtils.createTable issues CREATE TABLE without IF NOT EXISTS. On a fresh file
            // each call succeeds, but the calls are not wrapped one by one. The first that throws
            // jumps to the outer catch and skips every later table, the index passes, the insert
            // step and all the migrations.
            TableUtils.createTable(connectionSource, State.class);
            TableUtils.createTable(connectionSource, City.class);
            TableUtils.createTable(connectionSource, Country.class);
            TableUtils.createTable(connectionSource, Region.class);
            TableUtils.createTable(connectionSource, UnitType.class);
            TableUtils.createTable(connectionSource, Unit.class);
            TableUtils.createTable(connectionSource, UnitChecklist.class);
            TableUtils.createTable(connectionSource, Checklist.class);
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, Item.class);
            TableUtils.createTable(connectionSource, ChecklistResponse.class);
            TableUtils.createTable(connectionSource, ItemResponse.class);
            TableUtils.createTable(connectionSource, ItemValidation.class);
            TableUtils.createTable(connectionSource, ItemResponseFile.class);
            TableUtils.createTable(connectionSource, ItemFile.class);
            TableUtils.createTable(connectionSource, ItemOption.class);
            TableUtils.createTable(connectionSource, ItemOptionMandatory.class);
            TableUtils.createTable(connectionSource, ItemResponseOption.class);
            TableUtils.createTable(connectionSource, ActionPlan.class);
            TableUtils.createTable(connectionSource, ActionPlanResponse.class);
            TableUtils.createTable(connectionSource, Responsible.class);
            TableUtils.createTable(connectionSource, SignResponse.class);
            TableUtils.createTable(connectionSource, Contact.class);
            TableUtils.createTable(connectionSource, ContactResponse.class);
            TableUtils.createTable(connectionSource, Dependency.class);
            TableUtils.createTable(connectionSource, DependencyItem.class);
            TableUtils.createTable(connectionSource, UnitField.class);
            TableUtils.createTable(connectionSource, ChecklistFile.class);
            TableUtils.createTable(connectionSource, UnitRegion.class);
            TableUtils.createTable(connectionSource, Schedule.class);
            TableUtils.createTable(connectionSource, ChecklistValues.class);
            TableUtils.createTable(connectionSource, ChecklistRemoved.class);
            TableUtils.createTable(connectionSource, ItemField.class);
            TableUtils.createTable(connectionSource, ItemVideo.class);
            TableUtils.createTable(connectionSource, SchedulePenality.class);
            TableUtils.createTable(connectionSource, GpsMonitoring.class);
            TableUtils.createTable(connectionSource, Product.class);
            TableUtils.createTable(connectionSource, ProductCustomField.class);
            TableUtils.createTable(connectionSource, ProductCategory.class);
            TableUtils.createTable(connectionSource, LogError.class);
            TableUtils.createTable(connectionSource, QrcodeUnitChecklist.class);
            TableUtils.createTable(connectionSource, ChecklistDepartment.class);
            TableUtils.createTable(connectionSource, RefundPeriod.class);
            TableUtils.createTable(connectionSource, RefundPartialResults.class);
            TableUtils.createTable(connectionSource, ActionPlanField.class);
            TableUtils.createTable(connectionSource, ActionPlanFieldResponse.class);
            TableUtils.createTable(connectionSource, ActionPlanFieldOption.class);
            TableUtils.createTable(connectionSource, ActionPlanFieldResponseOption.class);
            TableUtils.createTable(connectionSource, LogEvent.class);
            TableUtils.createTable(connectionSource, ChecklistIndexScale.class);
            TableUtils.createTable(connectionSource, ChecklistIndexScaleResponse.class);
            TableUtils.createTable(connectionSource, MyDashboard.class);
            TableUtils.createTable(connectionSource, MyDashboardItem.class);
            TableUtils.createTable(connectionSource, ChartBar.class);
            TableUtils.createTable(connectionSource, ChartBarLine.class);
            TableUtils.createTable(connectionSource, ChartBarPoint.class);
            TableUtils.createTable(connectionSource, ChartDonut.class);
            TableUtils.createTable(connectionSource, ChartDonutPiece.class);
            TableUtils.createTable(connectionSource, ChartGauge.class);
            TableUtils.createTable(connectionSource, ChartGaugeZone.class);
            TableUtils.createTable(connectionSource, ChartNumber.class);
            TableUtils.createTable(connectionSource, ChartCombo.class);
            TableUtils.createTable(connectionSource, ChartComboCombo.class);
            TableUtils.createTable(connectionSource, ChartComboBar.class);
            TableUtils.createTable(connectionSource, ChartComboBarPoint.class);
            TableUtils.createTable(connectionSource, ChartComboLine.class);
            TableUtils.createTable(connectionSource, ChartComboLinePoint.class);
            TableUtils.createTable(connectionSource, PlateLicense.class);
            TableUtils.createTable(connectionSource, TensorFlowInfo.class);
            TableUtils.createTable(connectionSource, RefundPeriodItemOption.class);
            TableUtils.createTable(connectionSource, WorkflowChecklistResponse.class);
            TableUtils.createTable(connectionSource, SyncEvent.class);
            TableUtils.createTable(connectionSource, CategoryResult.class);
            TableUtils.createTable(connectionSource, UserResponsible.class);
            TableUtils.createTable(connectionSource, SiengeService.class);
            TableUtils.createTable(connectionSource, SiengeServiceResponse.class);
            TableUtils.createTable(connectionSource, NumericInterval.class);
            TableUtils.createTable(connectionSource, NumericIntervalRequiredAddons.class);
            TableUtils.createTable(connectionSource, DependencyItemCategory.class);
            TableUtils.createTable(connectionSource, SiengeServiceQuantity.class);
            TableUtils.createTable(connectionSource, RecoveryEventObject.class);
            TableUtils.createTable(connectionSource, RecoveryEvent.class);

            // Every table this pass indexes is created above, including Dependency,
            // DependencyItemCategory and ActionPlanFieldResponseOption, so the call must stay
            // after them. Each index statement catches its own error, so one missing column only
            // prints a stack trace.
            createIndex();

            // These four tables are created after the first index pass. createIndex never indexes
            // them, so their position relative to that pass does not matter.
            TableUtils.createTable(connectionSource, ItemAnswerWithSensors.class);
            TableUtils.createTable(connectionSource, ItemAnswerWithSensorsResponse.class);
            TableUtils.createTable(connectionSource, ActionEntity.class);
            TableUtils.createTable(connectionSource, ActionFile.class);


            // Runs InsertCountryBL against the raw SQLiteDatabase after every table above exists.
            // It has no local try, so an exception here ends onCreate at the outer catch before
            // any migration runs.
            new InsertCountryBL(database).insertValuesForCountriesStatesCities();

            // From here most steps sit in their own try, so a failure is logged and the next step
            // is still attempted. MIGRATION_135 below catches only android.database.SQLException;
            // any other exception type from it escapes to the outer catch and stops the rest of
            // onCreate.
            try {
                DatabaseMigrations.MIGRATION_134(database);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 134: " + e.getMessage());
            }


            try {
                DatabaseMigrations.MIGRATION_135(database);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
                Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 135: " + e.getMessage());
            }

            try {
                DatabaseMigrations.MIGRATION_136(database);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 136: " + e.getMessage());
            }

            // ItemAnswerWithAi is created only after migrations 134 to 136 rather than with the
            // first group of tables. It must exist before the block and answerRevisionRequired
            // columns are added to it further down.
            try {
                TableUtils.createTable(connectionSource, ItemAnswerWithAi.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                DatabaseMigrations.MIGRATION_138(database);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A null default makes MessageFormat print the word null. The statement becomes ALTER
            // TABLE `ItemResponse` ADD COLUMN originalTextAnswerWithAi TEXT DEFAULT null; which
            // SQLite reads as a NULL default.
            try {
                addColumnToTable(ItemResponse.class, "originalTextAnswerWithAi", "TEXT", null);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 144:", e);
            }

            try {
                DatabaseMigrations.MIGRATION_149(database);
            } catch (Exception e) {
                Log.e(DatabaseHelper.class.getName(), e.getMessage(), e);
            }

            // On create, this table is made with TableUtils directly; onUpgrade reaches the same
            // table through the createTable helper.
            try {
                TableUtils.createTable(connectionSource, ProductSelectedItemResponse.class);
            } catch (SQLException e) {
                Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 151: " + e.getMessage());
            }

            // addColumnToTable catches every exception itself. If the ORMLite table already
            // carries the column, SQLite rejects the duplicate and the helper prints it, so the
            // try around each of these calls only logs exceptions thrown outside the helper.
            try {
                addColumnToTable(WorkflowChecklistResponse.class, "uniqueIdentifierItemId", "INTEGER", "0");
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 154:", e);
            }

            try {
                addColumnToTable(ItemAnswerWithAi.class, "block", "BOOLEAN", "0");
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 155:", e);
            }

            // The three-argument overload adds the column with no DEFAULT clause, so it reads NULL
            // until something writes it.
            try {
                addColumnToTable(Checklist.class, "lastUpdateDate", "TEXT");
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 156 at create:", e);
            }

            // These five migrations share one try, so the first one that throws skips the rest of
            // the group. They run after the insert step above has already filled rows.
            try {
                CountryTableMigration.INSTANCE.migrate(database);
                CityTableMigration.INSTANCE.migrate(database);
                StateTableMigration.INSTANCE.migrate(database);
                RegionTableMigration.INSTANCE.migrate(database);
                MyDashboardMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e("Migration 157 failed", e.getMessage(), e);
            }

            try {
                addColumnToTable(ItemAnswerWithAi.class, "answerRevisionRequired", "BOOLEAN", "1");
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 158 at create:", e);
            }

            try {
                addColumnToTable(ItemAnswerWithAi.class, "answerRevisionRequired", "BOOLEAN", "1");
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 159:", e);
            }

            try {
                ActionsTableMigration.INSTANCE.migrate(database);
                MyDashboardMigration.INSTANCE.migrate(database);
                MyDashboardItemMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 159:", e);
            }

            // The five action plan migrations run as one unit, so a throw from
            // ActionPlanResponseMigration also skips the Checklist, ActionPlan, ActionPlanField
            // and ActionFile migrations. onUpgrade runs the same five in another order, starting
            // with ChecklistMigration.
            try {
                ActionPlanResponseMigration.INSTANCE.migrate(database);
                ChecklistMigration.INSTANCE.migrate(database);
                ActionPlanMigration.INSTANCE.migrate(database);
                ActionPlanFieldMigration.INSTANCE.migrate(database);
                ActionFileMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 160:", e);
            }

            // In this group ChartComboMigration runs with the category and chart migrations.
            // onUpgrade runs it together with MyDashboardMigration under the oldVersion < 163
            // gate.
            try {
                CategoryTableMigration.INSTANCE.migrate(database);
                CategoryResultMigration.INSTANCE.migrate(database);
                ChartBarLineMigration.INSTANCE.migrate(database);
                ChartBarPointMigration.INSTANCE.migrate(database);
                ChartComboBarMigration.INSTANCE.migrate(database);
                ChartComboMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 162:", e);
            }

            // The rebuild groups from here follow the order onUpgrade uses for its 164, 165 and
            // 166 gates. Each group has its own catch, so a failed rebuild does not block the next
            // group.
            try {
                RebuildChartComboComboTableMigration.INSTANCE.migrate(database);
                RebuildChartComboLineTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 164:", e);
            }

            try {
                RebuildChartDonutPieceTableMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 165:", e);
            }

            try {
                RebuildChartDonutTableMigration.INSTANCE.migrate(database);
                RebuildChartComboLinePointTableMigration.INSTANCE.migrate(database);
                RebuildChartComboBarPointTableMigration.INSTANCE.migrate(database);
                ChartNumberTableMigration.INSTANCE.migrate(database);
                RebuildChartGaugeTableMigration.INSTANCE.migrate(database);
                ChartGaugeZoneTableMigration.INSTANCE.migrate(database);
                ContactResponseTableMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 166:", e);
            }

            // payloadSyncStatus is added before the migrations in this group, as in the onUpgrade
            // block gated at 167. addColumnToTable never throws, so only a migration failure can
            // skip the rest of this block.
            try {
                addColumnToTable(ChecklistResponse.class, "payloadSyncStatus", "INTEGER", "0");
                ContactTableMigration.INSTANCE.migrate(database);
                GpsMonitoringTableMigration.INSTANCE.migrate(database);
                ResponsibleTableMigration.INSTANCE.migrate(database);
                SyncEventTableMigration.INSTANCE.migrate(database);
                TensorflowInfoTableMigration.INSTANCE.migrate(database);
                UnitFieldTableMigration.INSTANCE.migrate(database);
                UnitTypeTableMigration.INSTANCE.migrate(database);
                RecoveryEventTableMigration.INSTANCE.migrate(database);
                RecoveryEventObjectTableMigration.INSTANCE.migrate(database);
                UserResponsibleTableMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 167:", e);
            }

            try {
                PlateLicenseTableMigration.INSTANCE.migrate(database);
                RefundPeriodTableMigration.INSTANCE.migrate(database);
                SiengeServiceMigration.INSTANCE.migrate(database);
                ChecklistFileTableMigration.INSTANCE.migrate(database);
                ChecklistItemScaleMigration.INSTANCE.migrate(database);
                ChecklistRemovedMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 168:", e);
            }

            // This is the largest group: fourteen migrations share one try. The first failure
            // skips every one after it, down to ProductCustomFieldTableMigration.
            // ItemFieldMigration runs here and not in the next group.
            try {
                ChecklistValuesMigration.INSTANCE.migrate(database);
                ItemAnswerWithAiMigration.INSTANCE.migrate(database);
                ItemFieldMigration.INSTANCE.migrate(database);
                ChecklistResponseMigration.INSTANCE.migrate(database);
                LogEventTableMigration.INSTANCE.migrate(database);
                ItemOptionMigration.INSTANCE.migrate(database);
                ItemOptionMandatoryMigration.INSTANCE.migrate(database);
                ItemFileMigration.INSTANCE.migrate(database);
                ProductMigration.INSTANCE.migrate(database);
                ProductCategoryTableMigration.INSTANCE.migrate(database);
                QrCodeUnitChecklistMigration.INSTANCE.migrate(database);
                ItemResponseOptionTableMigration.INSTANCE.migrate(database);
                LogErrorTableMigration.INSTANCE.migrate(database);
                ProductCustomFieldTableMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 169:", e);
            }

            // onUpgrade's matching block for 170 starts with ItemFieldMigration; on create that
            // migration already ran in the group above, so this block starts with
            // ItemValidationMigration.
            try {
                ItemValidationMigration.INSTANCE.migrate(database);
                ScheduleMigration.INSTANCE.migrate(database);
                ItemMigration.INSTANCE.migrate(database);
                ItemResponseFileMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 170:", e);
            }

            try {
                ActionPlanPermissionMigration migration = ActionPlanPermissionMigration.INSTANCE;
                migration.migrate(database);
                ItemScaleColumnMigration.INSTANCE.migrate(database);
                migration.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 171:", e);
            }

            try {
                ActionPlanPermissionMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 173 (AddActionPlanResponsibleColumns):", e);
            }

            // Each uuid migration has its own try, so one failing does not skip the other.
            // onUpgrade runs both only under oldVersion < 173.
            try {
                ChecklistResponseUuidMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 173 (AddUuidToChecklistResponse):", e);
            }

            try {
                ScheduleEvaluationUuidMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 173 (AddEvaluationUuidToSchedule):", e);
            }

            try {
                AddLastSyncAttemptDateMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 174:", e);
            }

            try {
                AddAiFeedbackTextMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 175:", e);
            }

            // This is the last step guarded by its own try. The calls after it have no local catch
            // but are still inside onCreate's outer try, so a throw from any of them skips the
            // rest of the list and the final index pass.
            try {
                UnitTableMigration.INSTANCE.migrate(database);
            } catch(Exception e){
                Log.e(getClass().getName(), "Failed to run migration:", e);
            }

            // These run in a fixed sequence with no local catch, and the order differs from
            // onUpgrade's. For example, the two UpdateRoomIdentityHash migrations are not called
            // on create, and AddAiFeedbackTextMigration runs after
            // AddHiddenCopyByWorkflowMigration.
            AddFileSizeToTaskFileMigration.INSTANCE.migrate(database);
            AddHasAttemptsRemainingMigration.INSTANCE.migrate(database);
            AddHiddenCopyByWorkflowMigration.INSTANCE.migrate(database);
            AddAiFeedbackTextMigration.INSTANCE.migrate(database);
            AddModelIdToUnitMigration.INSTANCE.migrate(database);
            AddVoiceFillEnabledToChecklistMigration.INSTANCE.migrate(database);
            AddFileSizeToActionFileMigration.INSTANCE.migrate(database);
            AddIdentifierItemIdToChecklistMigration.INSTANCE.migrate(database);
            AddUuidToActionsMigration.INSTANCE.migrate(database);
            AddGenerateActionPlanWhileApplyingToChecklistMigration.INSTANCE.migrate(database);
            ActionPlanResponseColumnsMigration.INSTANCE.migrate(database);
            ChecklistResponseTableMigration.INSTANCE.migrate(database);
            // The orphan cleanup and the dependency unique index migration end both lifecycle
            // paths, after every column and table step.
            OrphanActionsCleanupMigration.INSTANCE.migrate(database);
            DependencyUniqueIndexMigration.INSTANCE.migrate(database);

            // Second index pass. SQLite drops a table's indexes along with the table, so a
            // migration above that rebuilds an indexed table would leave that table without its
            // indexes. Running createIndex again puts the indexes on the final tables, and because
            // it drops each index by name first, the earlier pass does not clash with this one.
            createIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION, inside SQLiteOpenHelper's
     * transaction. Most of the body ignores oldVersion: column additions and table creations run
     * on every upgrade and fail harmlessly once applied. Only the blocks wrapped in oldVersion
     * checks run once. Example with oldVersion 170: the < 170 block and all earlier gates are
     * skipped; the < 171, 172, 173, 174, 178 and 185 blocks run, along with every ungated step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only files older than 170 have their error and event logs cleared, and this runs before
        // any table change. Only android.database.SQLException is caught. Any other exception type
        // leaves onUpgrade, and SQLiteOpenHelper then rolls back the whole upgrade transaction and
        // keeps the old version.
        if (oldVersion < 170) {
            try {
                LogErrorDeleter.INSTANCE.clearLogErrors(database);
                LogEventDeleter.INSTANCE.clearLogEvents(database);
            } catch (android.database.SQLException e) {
                Log.e(DatabaseHelper.class.getSimpleName(), "Falha ao executar migração 171", e);
            }
        }


        // Every addColumnToTable call from here on is unconditional. When the column already
        // exists, SQLite fails with a duplicate-column error, which the helper prints and
        // swallows. Each upgrade therefore replays all of these calls, and only columns that are
        // still absent get added.
        addColumnToTable(ActionPlan.class, "responsibleFill", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "blockTyping", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "whatBlock", "BOOLEAN");
        addColumnToTable(ItemResponseFile.class, "file_missing", "BOOLEAN");
        addColumnToTable(ChecklistResponse.class, "continueOnWeb", "BOOLEAN");
        // TableUtils.createTable throws SQLException when ChecklistRemoved already exists, and the
        // catch turns that into a printed stack trace. This is how every guarded table creation
        // below becomes a no-op on later upgrades.
        try {
            TableUtils.createTable(connectionSource, ChecklistRemoved.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Log.e(DatabaseHelper.class.getSimpleName(), "Version: 4");
        addColumnToTable(ChecklistResponse.class, "uniqueCode", "TEXT");
        addColumnToTable(Checklist.class, "numberSignaturesRequired", "INTEGER");
        addColumnToTable(Checklist.class, "hasPenalty", "BOOLEAN");
        addColumnToTable(Checklist.class, "calcPenalty", "TEXT");
        addColumnToTable(Item.class, "valuePenalty", "DOUBLE");
        // DATE_LONG is not a built-in SQLite type name, but SQLite accepts it. Because the name
        // contains none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, the column gets
        // NUMERIC affinity, the same as the BOOLEAN columns here.
        addColumnToTable(ItemResponseFile.class, "createdDate", "DATE_LONG");
        // ADD COLUMN with a DEFAULT also fills every row already in the table, so on an older file
        // syncS3 reads 0 for existing rows rather than NULL.
        addColumnToTable(ItemResponseFile.class, "syncS3", "BOOLEAN", "0");
        addColumnToTable(ChecklistFile.class, "createdDate", "DATE_LONG");
        addColumnToTable(ItemFile.class, "createdDate", "DATE_LONG");
        addColumnToTable(ChecklistFile.class, "createdDate", "DATE_LONG");
        addColumnToTable(ChecklistFile.class, "realName", "TEXT");
        addColumnToTable(Checklist.class, "isSatisfactionSurvey", "BOOLEAN");
        addColumnToTable(ChecklistResponse.class, "deletedDate", "DATE_LONG");
        addColumnToTable(ChecklistResponse.class, "appVersionStart", "TEXT");
        addColumnToTable(ChecklistResponse.class, "appVersionEnd", "TEXT");
        addColumnToTable(ChecklistResponse.class, "deletedOnWeb", "BOOLEAN");
        addColumnToTable(ChecklistResponse.class, "sendEmail", "BOOLEAN");
        addColumnToTable(Checklist.class, "hasActionPlanGeneral", "BOOLEAN");


        try {
            TableUtils.createTable(connectionSource, ItemField.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        addColumnToTable(Category.class, "isImageType", "BOOLEAN");
        addColumnToTable(Category.class, "image", "TEXT");
        addColumnToTable(Category.class, "imageLocal", "TEXT");

        addColumnToTable(Item.class, "positionX", "DOUBLE");
        addColumnToTable(Item.class, "positionY", "DOUBLE");

        addColumnToTable(Item.class, "scaleOption", "INTEGER");

        addColumnToTable(ActionPlan.class, "whyBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "whereBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "whenBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "whoBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "asBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "howBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "emailBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "responsibleBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "autoFinishBlock", "BOOLEAN");
        addColumnToTable(ActionPlan.class, "obsBlock", "BOOLEAN");

        try {
            TableUtils.createTable(connectionSource, ItemVideo.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, SchedulePenality.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // When hasAlert is new, DEFAULT 0 already fills the old rows. The raw UPDATE and the
        // updateColumn call after it matter only when hasAlert already existed and held NULLs,
        // because then the ALTER fails as a duplicate and leaves those NULLs in place.
        addColumnToTable(Item.class, "hasAlert", "BOOLEAN", "0");
        try {
            // The statement names the table item, while updateColumn below builds `Item`. SQLite
            // compares table names without regard to case, so both reach the same table.
            getDao(Item.class).executeRaw("UPDATE item SET hasAlert = 0 WHERE hasAlert IS NULL;");
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        // Builds UPDATE `Item` SET hasAlert = 0 WHERE hasAlert IS NULL; because the pattern uses
        // argument {1} both in SET and in WHERE.
        updateColumn(Item.class, "hasAlert", "0", "IS NULL");

        try {
            TableUtils.createTable(connectionSource, GpsMonitoring.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(ChecklistResponse.class, "logError", "TEXT");
        addColumnToTable(Checklist.class, "showCategoryScore", "BOOLEAN");

        addColumnToTable(Unit.class, "latitude", "TEXT");
        addColumnToTable(Unit.class, "longitude", "TEXT");

        addColumnToTable(ChecklistResponse.class, "startBattery", "INTEGER");
        addColumnToTable(ChecklistResponse.class, "endBattery", "INTEGER");

        addColumnToTable(Unit.class, "latitude", "TEXT");
        addColumnToTable(Unit.class, "longitude", "TEXT");

        addColumnToTable(Item.class, "hasSignature", "BOOLEAN", "0");

        addColumnToTable(ItemValidation.class, "goodSignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "regularSignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "badSignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "notApplySignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "medalSignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "textSignature", "BOOLEAN", "0");
        addColumnToTable(ItemValidation.class, "extraSignature", "BOOLEAN", "0");

        addColumnToTable(SignResponse.class, "itemId", "INTEGER", "0");

        addColumnToTable(SignResponse.class, "fieldExtra", "TEXT");

        addColumnToTable(Schedule.class, "routeOrder", "INTEGER");
        addColumnToTable(ChecklistResponse.class, "routeOrder", "INTEGER");
        try {
            TableUtils.createTable(connectionSource, Product.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ProductCategory.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(SignResponse.class, "hasSync", "INTEGER");
        addColumnToTable(ChecklistResponse.class, "syncSuccess", "INTEGER");

        addColumnToTable(ActionPlanResponse.class, "hasSync", "INTEGER");
        try {
            TableUtils.createTable(connectionSource, LogError.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        // Defaults go into the SQL unquoted, so strings such as 0 and 1 become numeric literals,
        // and existing checklists read isRefund as 0.
        addColumnToTable(Checklist.class, "isRefund", "BOOLEAN", "0");
        addColumnToTable(Item.class, "refundItemType", "TEXT", "d");
        addColumnToTable(ChecklistResponse.class, "addressStart", "TEXT");
        addColumnToTable(ChecklistResponse.class, "addressEnd", "TEXT");
        addColumnToTable(ChecklistResponse.class, "addressPicture", "TEXT");
        addColumnToTable(SignResponse.class, "hasSyncFile", "BOOLEAN", "0");
        addColumnToTable(SignResponse.class, "syncS3", "BOOLEAN", "0");
        addColumnToTable(SignResponse.class, "file_missing", "BOOLEAN", "0");
        addColumnToTable(SignResponse.class, "size", "INTEGER", "0");
        addColumnToTable(SignResponse.class, "signResponseFileId", "INTEGER", "0");
        // Files at version 29 or older get unsynced item responses marked visible. This is the
        // only step in this stretch that reads oldVersion, so it runs only in the upgrade that
        // starts at 29 or below.
        if (oldVersion <= 29) {
            try {
                getDao(ItemResponse.class).executeRaw("UPDATE itemresponse SET visible = 1 WHERE sync = 0");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        try {
            TableUtils.createTable(connectionSource, QrcodeUnitChecklist.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, ChecklistDepartment.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // RefundPeriod and RefundPartialResults share one try. When RefundPeriod already exists,
        // its createTable throws and RefundPartialResults is not attempted in that pass;
        // createTables further down attempts it again on its own.
        try {
            TableUtils.createTable(connectionSource, RefundPeriod.class);
            TableUtils.createTable(connectionSource, RefundPartialResults.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, ActionPlanField.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ActionPlanFieldResponse.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ActionPlanFieldOption.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ActionPlanFieldResponseOption.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Checklist.class, "showPartialScore", "BOOLEAN", "1");
        addColumnToTable(ActionPlanResponse.class, "uniqueCode", "TEXT");
        addColumnToTable(Checklist.class, "canContinueOnWeb", "BOOLEAN", "1");
        addColumnToTable(Schedule.class, "applyBefore", "BOOLEAN", "0");

        addColumnToTable(Checklist.class, "mailUnscheduledChecklist", "BOOLEAN", "1");

        // Moves rows from productCustomFields into productCustomField in order: create, copy,
        // drop. The copy runs before the drop, so the source rows survive a failed copy. On later
        // upgrades the createTable call throws because productCustomField exists, which skips the
        // copy, the drop and the productCategory update, so this block takes effect at most once.
        try {
            TableUtils.createTable(connectionSource, ProductCustomField.class);

            getDao(ProductCustomField.class).executeRaw("INSERT INTO productCustomField (name, product_id, value) " +
                    "SELECT name, product_id, value " +
                    "FROM productCustomFields;");
            getDao(ProductCustomField.class).executeRaw("DROP TABLE productCustomFields;");
            // Sets every nonzero lastUpdate in productCategory to 0. It runs only in the same pass
            // as a successful create, copy and drop.
            getDao(ProductCategory.class).executeRaw("UPDATE productCategory SET lastUpdate = 0 WHERE lastUpdate <> 0");
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Schedule.class, "note", "TEXT");
        addColumnToTable(Checklist.class, "hasEndComments", "BOOLEAN", "1");
        addColumnToTable(Checklist.class, "hasShareChecklist", "BOOLEAN", "1");
        addColumnToTable(Checklist.class, "hasChecklistFilesUpload", "BOOLEAN", "1");
        addColumnToTable(Checklist.class, "hasChecklistSignatures", "BOOLEAN", "1");
        addColumnToTable(ActionPlanResponse.class, "deleted", "BOOLEAN", "0");
        addColumnToTable(ActionPlanResponse.class, "deletedDate", "DATE_LONG");
        addColumnToTable(ActionPlanResponse.class, "deletedSync", "BOOLEAN", "0");

        addColumnToTable(SignResponse.class, "deleted", "BOOLEAN", "0");
        addColumnToTable(SignResponse.class, "deletedDate", "DATE_LONG");
        addColumnToTable(SignResponse.class, "deletedSync", "BOOLEAN", "0");

        addColumnToTable(ItemResponseFile.class, "deleted", "BOOLEAN", "0");
        addColumnToTable(ItemResponseFile.class, "deletedDate", "DATE_LONG");
        addColumnToTable(ItemResponseFile.class, "deletedSync", "BOOLEAN", "0");

        addColumnToTable(SignResponse.class, "storedName", "TEXT");
        addColumnToTable(ItemResponseFile.class, "storedName", "TEXT");
        addColumnToTable(ItemField.class, "validate", "BOOLEAN", "0");
        addColumnToTable(ActionPlanField.class, "idFieldAdditional", "TEXT");
        addColumnToTable(ActionPlanField.class, "multipleChoice", "TEXT");
        try {
            TableUtils.createTable(connectionSource, LogEvent.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        addColumnToTable(ChecklistResponse.class, "partialResult", "TEXT");
        addColumnToTable(ChecklistResponse.class, "deletedOnApp", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "deletedOnAppDate", "DATE_LONG");
        addColumnToTable(ActionPlanResponse.class, "edited", "BOOLEAN", "1");
        addColumnToTable(ChecklistResponse.class, "startedOnAnotherDevice", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "receivedWebResponse", "BOOLEAN", "0");
        addColumnToTable(Unit.class, "adjunct", "TEXT");
        addColumnToTable(Unit.class, "number", "TEXT");
        addColumnToTable(Unit.class, "zipCode", "TEXT");
        addColumnToTable(ActionPlanResponse.class, "autoFinish", "BOOLEAN", "0");
        addColumnToTable(ActionPlanResponse.class, "unitId", "INTEGER", "0");

        addColumnToTable(Checklist.class, "looseActionPlan", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "loosePaName", "TEXT");

        try {
            TableUtils.createTable(connectionSource, ChecklistIndexScale.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChecklistIndexScaleResponse.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        addColumnToTable(ChecklistResponse.class, "loosePaId", "INTEGER", "0");
        addColumnToTable(ChecklistIndexScale.class, "defaultValue", "INTEGER");

        addColumnToTable(Item.class, "showImagePatternRecognition", "BOOLEAN", "0");
        try {
            TableUtils.createTable(connectionSource, TensorFlowInfo.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(ChecklistResponse.class, "hasFirebaseLog", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "deleteWorkerId", "TEXT");

        addColumnToTable(ActionPlan.class, "autoFinish", "BOOLEAN", "0");

        // The dashboard and chart tables are created in small groups. Within each group, the first
        // table that already exists ends the group; createTables below retries each of these
        // tables on its own.
        try {
            TableUtils.createTable(connectionSource, MyDashboard.class);
            TableUtils.createTable(connectionSource, MyDashboardItem.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChartBar.class);
            TableUtils.createTable(connectionSource, ChartBarLine.class);
            TableUtils.createTable(connectionSource, ChartBarPoint.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChartDonut.class);
            TableUtils.createTable(connectionSource, ChartDonutPiece.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChartGauge.class);
            TableUtils.createTable(connectionSource, ChartGaugeZone.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChartNumber.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, ChartCombo.class);
            TableUtils.createTable(connectionSource, ChartComboCombo.class);
            TableUtils.createTable(connectionSource, ChartComboBar.class);
            TableUtils.createTable(connectionSource, ChartComboBarPoint.class);
            TableUtils.createTable(connectionSource, ChartComboLine.class);
            TableUtils.createTable(connectionSource, ChartComboLinePoint.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // ChartNumber and MyDashboardItem rows that already exist get valueType 1 when the column
        // is added.
        addColumnToTable(ChartNumber.class, "valueType", "INTEGER", "1");
        addColumnToTable(MyDashboardItem.class, "valueType", "INTEGER", "1");
        addColumnToTable(ChecklistResponse.class, "scheduleNote", "TEXT");
        addColumnToTable(Item.class, "localOrder", "TEXT");
        addColumnToTable(ChecklistResponse.class, "fileMissing", "INTEGER", "0");
        // Same pattern as hasAlert: it turns fileMissing NULLs into 0 for rows that ADD COLUMN
        // could not touch because the column was already there.
        try {
            getDao(ChecklistResponse.class).executeRaw("UPDATE checklistResponse SET fileMissing = 0 WHERE fileMissing IS NULL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TableUtils.createTable(connectionSource, PlateLicense.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(ActionPlan.class, "autoCreate", "INTEGER", "0");
        addColumnToTable(ActionPlan.class, "finishAfterAprooval", "INTEGER", "0");

        // No version gate, so every upgrade sets localOrder back to NULL for all items. The
        // ChecklistResponse DAO only supplies the connection; executeRaw runs the statement as
        // written against item.
        try {
            getDao(ChecklistResponse.class).executeRaw("UPDATE item SET localOrder = NULL WHERE localOrder IS NOT NULL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        addColumnToTable(Checklist.class, "blocksStartOutsidePerimeter", "INTEGER", "0");
        addColumnToTable(Checklist.class, "blocksFinishOutsidePerimeter", "INTEGER", "0");
        try {
            TableUtils.createTable(connectionSource, ItemOptionMandatory.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        addColumnToTable(ItemOption.class, "itemOptionMandatoryId", "INTEGER", "0");
        addColumnToTable(ItemResponse.class, "changedVisibility", "BOOLEAN", "0");

        addColumnToTable(Unit.class, "checklists", "TEXT");
        try {
            TableUtils.createTable(connectionSource, RefundPeriodItemOption.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // Attempts every entity table separately through the createTable helper, so a table
        // skipped by an earlier grouped attempt still gets created while existing ones just print
        // an SQLException. This list is the only place in the helper that creates UserData.
        createTables();

        // The default for checkin and checkout is the unquoted number 0. Because the columns are
        // TEXT, SQLite's TEXT affinity stores it in existing rows as the text 0.
        addColumnToTable(br.com.rz2.checklistfacil.entity.GpsMonitoring.class, "checkin", "TEXT", "0");
        addColumnToTable(br.com.rz2.checklistfacil.entity.GpsMonitoring.class, "checkout", "TEXT", "0");

        addColumnToTable(Category.class, "description", "TEXT");

        addColumnToTable(br.com.rz2.checklistfacil.entity.Product.class, "customFieldsJson", "TEXT");

        addColumnToTable(Unit.class, "qrCodeRequired", "BOOLEAN", "0");

        addColumnToTable(Checklist.class, "satisfactionSurveyMessage", "TEXT");
        addColumnToTable(Checklist.class, "satisfactionSurveyImage", "TEXT");
        addColumnToTable(Checklist.class, "satisfactionSurveyImagePath", "TEXT");

        addColumnToTable(br.com.rz2.checklistfacil.entity.GpsMonitoring.class, "evaluationId", "INTEGER", "0");
        addColumnToTable(br.com.rz2.checklistfacil.entity.GpsMonitoring.class, "evaluationFinal", "INTEGER", "0");

        addColumnToTable(Category.class, "hasActionPlanCategory", "BOOLEAN", "0");

        addColumnToTable(ItemResponse.class, "workflowBlock", "BOOLEAN", "0");
        try {
            TableUtils.createTable(connectionSource, WorkflowChecklistResponse.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        addColumnToTable(ChecklistResponse.class, "workflow", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "workflowChecklistResponseId", "INTEGER", "0");
        addColumnToTable(ChecklistResponse.class, "workflowChecklistResponse_id", "INTEGER", "0");
        addColumnToTable(ItemResponseFile.class, "isFromWorkflow", "BOOLEAN", "0");
        addColumnToTable(ItemResponseFile.class, "isWorkflowDeleted", "BOOLEAN", "0");

        addColumnToTable(ChecklistResponse.class, "inSync", "BOOLEAN", "0");

        addColumnToTable(ChecklistResponse.class, "deletedOnAppSync", "BOOLEAN", "0");
        addColumnToTable(ItemResponseFile.class, "isAttached", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "totalItems", "INTEGER", "0");
        addColumnToTable(ChecklistResponse.class, "validatedItems", "INTEGER", "0");

        addColumnToTable(ItemResponse.class, "syncedAt", "DATE_LONG", "0");
        addColumnToTable(ItemResponse.class, "updatedAt", "DATE_LONG", "0");

        try {
            TableUtils.createTable(connectionSource, SyncEvent.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        // valueYes and valueNo get the unquoted defaults 100 and 0, stored as text because of the
        // TEXT type, so existing rows read "100" and "0".
        addColumnToTable(br.com.rz2.checklistfacil.entity.ChecklistValues.class, "valueYes", "TEXT", "100");
        addColumnToTable(br.com.rz2.checklistfacil.entity.ChecklistValues.class, "valueNo", "TEXT", "0");
        addColumnToTable(ChecklistResponse.class, "localPdfFile", "TEXT");

        try {
            TableUtils.createTable(connectionSource, CategoryResult.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Checklist.class, "onlyWorkflow", "BOOLEAN", "0");

        addColumnToTable(ItemResponse.class, "gpsForced", "BOOLEAN", "0");

        addColumnToTable(Item.class, "hasMathOperation", "BOOLEAN", "0");
        addColumnToTable(Item.class, "mathOperationFormula", "TEXT");
        addColumnToTable(ItemResponse.class, "automaticFilled", "BOOLEAN", "0");
        addColumnToTable(ItemResponse.class, "hasMathError", "BOOLEAN", "0");

        addColumnToTable(ItemValidation.class, "item", "INTEGER", "0");
        addColumnToTable(ItemValidation.class, "item_id", "INTEGER", "0");

        try {
            TableUtils.createTable(connectionSource, UserResponsible.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(ActionPlanResponse.class, "userResponsible_id", "INTEGER", "0");
        addColumnToTable(ItemResponse.class, "isValid", "BOOLEAN", "0");

        addColumnToTable(Unit.class, "siengeEnterprise", "BOOLEAN", "0");

        // Checklists that exist when the column is added read type 1.
        addColumnToTable(Checklist.class, "type", "INTEGER", "1");

        try {
            TableUtils.createTable(connectionSource, SiengeService.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, SiengeServiceResponse.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Unit.class, "siengePurchaseOrders", "BOOLEAN", "0");
        addColumnToTable(Checklist.class, "requestPasswordAtCompletion", "BOOLEAN", "0");

        addColumnToTable(Item.class, "mathConsiderZero", "BOOLEAN", "0");

        addColumnToTable(ChecklistResponse.class, "softDeleted", "BOOLEAN", "0");
        addColumnToTable(ChecklistResponse.class, "softDeletedDate", "DATE_LONG");

        try {
            TableUtils.createTable(connectionSource, NumericInterval.class);
            TableUtils.createTable(connectionSource, NumericIntervalRequiredAddons.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, DependencyItemCategory.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Item.class, "countChildren", "INTEGER", "0");
        addColumnToTable(Item.class, "countCategoryChildren", "INTEGER", "0");

        try {
            TableUtils.createTable(connectionSource, SiengeServiceQuantity.class);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }

        addColumnToTable(Item.class, "siengeIntegration", "BOOLEAN", "0");

        addColumnToTable(Category.class, "realParentId", "INTEGER");

        addColumnToTable(Item.class, "countCategoryChildren", "INTEGER", "0");

        addColumnToTable(Checklist.class, "hasAnswerAll", "BOOLEAN", "1");

        addColumnToTable(Checklist.class, "signatureNameTitleRequired", "BOOLEAN", "0");

        // RecoveryEventObject is created before RecoveryEvent, the same order as in onCreate. As
        // in the other grouped creations, the first table that already exists ends the group.
        try {
            TableUtils.createTable(connectionSource, RecoveryEventObject.class);
            TableUtils.createTable(connectionSource, RecoveryEvent.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        // onUpgrade calls the index pass only here. Table rebuilds further down, such as the unit
        // copy or any migration that recreates an indexed table, get no second index pass from
        // this method.
        createIndex();
        addColumnToTable(WorkflowChecklistResponse.class, "stepId", "INTEGER");
        addColumnToTable(WorkflowChecklistResponse.class, "workflowId", "INTEGER");
        addColumnToTable(WorkflowChecklistResponse.class, "firstEvaluationId", "INTEGER");

        addColumnToTable(WorkflowChecklistResponse.class, "shouldDeleteStep", "BOOLEAN", "0");

        addColumnToTable(ActionPlanResponse.class, "priority", "INTEGER", "0");

        addColumnToTable(ActionPlan.class, "priority", "INTEGER", "0");
        addColumnToTable(ActionPlan.class, "priorityShow", "BOOLEAN", "0");
        addColumnToTable(ActionPlan.class, "priorityRequired", "BOOLEAN", "0");
        addColumnToTable(ActionPlan.class, "priorityBlock", "BOOLEAN", "0");

        // Both NumericInterval and ItemResponse rows that already exist get classification 1.
        addColumnToTable(NumericInterval.class, "classification", "BOOLEAN", "1");
        addColumnToTable(ItemResponse.class, "classification", "BOOLEAN", "1");
        addColumnToTable(ChecklistResponse.class, "removedOnWebDate", "DATE_LONG", "0");

        addColumnToTable(Item.class, "showScaleProductAsList", "BOOLEAN", "1");

        addColumnToTable(WorkflowChecklistResponse.class, "shouldDeleteStepErrorMessage", "TEXT");
        addColumnToTable(WorkflowChecklistResponse.class, "shouldDeleteStepErrorDate", "DATE_LONG", "0");

        addColumnToTable(ItemOption.class, "itemOptionMandatoryJson", "TEXT");

        // This try catches any Exception, while the next one catches only SQLException; an
        // existing table is reported as an SQLException in both cases.
        try {
            TableUtils.createTable(connectionSource, ItemAnswerWithSensors.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, ItemAnswerWithSensorsResponse.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        addColumnToTable(Item.class, "itemAnswerWithSensors_id", "INTEGER", "0");

        addColumnToTable(Schedule.class, "status", "INTEGER");
        addColumnToTable(Schedule.class, "uuid", "TEXT");
        addColumnToTable(Schedule.class, "startedByAnotherUserDate", "TEXT");
        addColumnToTable(Schedule.class, "cancellationDate", "TEXT");
        addColumnToTable(Schedule.class, "exclusionDate", "TEXT");
        addColumnToTable(ItemAnswerWithSensorsResponse.class, "manualCompletion", "BOOLEAN", "0");


        addColumnToTable(WorkflowChecklistResponse.class, "copyItemsJson", "TEXT");
        addColumnToTable(WorkflowChecklistResponse.class, "itemsCopyCompleted", "BOOLEAN");

        try {
            TableUtils.createTable(connectionSource, ActionEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        addColumnToTable(Unit.class, "unitFieldsJson", "TEXT");

        addColumnToTable(Item.class, "hasAction", "BOOLEAN");
        addColumnToTable(ItemOptionMandatory.class, "action", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "goodAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "regularAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "badAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "notApplyAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "medalAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "textAction", "BOOLEAN");
        addColumnToTable(ItemValidation.class, "actionRequired", "BOOLEAN");
        addColumnToTable(NumericIntervalRequiredAddons.class, "action", "BOOLEAN");

        // Rebuilds unit so that latitude and longitude become DOUBLE columns. SQLite's ALTER TABLE
        // cannot change a column's type, so the steps are: create unit_temp, copy, drop unit,
        // rename. All four share one try, so the first failing step skips the rest. Dropping unit
        // comes only after the copy statement has returned, which keeps the original rows if the
        // copy throws.
        try {
            if (database == null) {

                database.execSQL("CREATE TABLE `unit_temp` (`address` TEXT , `adjunct` TEXT , `checklists` TEXT , `city_id` INTEGER , `country_id` INTEGER , `email` TEXT , `id` INTEGER , `latitude` DOUBLE , `longitude` DOUBLE , `name` TEXT , `number` TEXT , `qrCode` TEXT , `qrCodeRequired` SMALLINT , `siengeEnterprise` SMALLINT , `siengePurchaseOrders` SMALLINT , `state_id` INTEGER , `typeId` INTEGER , `unitFieldsJson` TEXT , `unitType_id` INTEGER , `zipCode` TEXT , PRIMARY KEY (`id`) );");

            } else {
                // Runs the statement through the instrumentation library's execSQL wrapper rather
                // than calling execSQL on the database directly. Each raw statement in this method
                // follows the same pattern.
                SQLiteInstrumentation.execSQL(database, "CREATE TABLE `unit_temp` (`address` TEXT , `adjunct` TEXT , `checklists` TEXT , `city_id` INTEGER , `country_id` INTEGER , `email` TEXT , `id` INTEGER , `latitude` DOUBLE , `longitude` DOUBLE , `name` TEXT , `number` TEXT , `qrCode` TEXT , `qrCodeRequired` SMALLINT , `siengeEnterprise` SMALLINT , `siengePurchaseOrders` SMALLINT , `state_id` INTEGER , `typeId` INTEGER , `unitFieldsJson` TEXT , `unitType_id` INTEGER , `zipCode` TEXT , PRIMARY KEY (`id`) );");
            }



            if (database == null) {
                database.execSQL("INSERT INTO `unit_temp` (address, adjunct, checklists, city_id, country_id, email, id, "
                        + "CASE WHEN latitude IS NULL OR latitude = '' THEN 0.0 ELSE CAST(latitude AS DOUBLE) END AS latitude, "
                        + "CASE WHEN longitude IS NULL OR longitude = '' THEN 0.0 ELSE CAST(longitude AS DOUBLE) END AS longitude, "
                        + "name, number, qrCode, qrCodeRequired, siengeEnterprise, siengePurchaseOrders, "
                        + "state_id, typeId, unitFieldsJson, unitType_id, zipCode) "
                        + "FROM unit;");

            } else {
                // The CASE expressions turn NULL or empty text coordinates into 0.0 and cast any
                // other value, so '' becomes 0.0 and '-23.5' becomes -23.5.
                SQLiteInstrumentation.execSQL(database, "INSERT INTO `unit_temp` (address, adjunct, checklists, city_id, country_id, email, id, "
                        + "CASE WHEN latitude IS NULL OR latitude = '' THEN 0.0 ELSE CAST(latitude AS DOUBLE) END AS latitude, "
                        + "CASE WHEN longitude IS NULL OR longitude = '' THEN 0.0 ELSE CAST(longitude AS DOUBLE) END AS longitude, "
                        + "name, number, qrCode, qrCodeRequired, siengeEnterprise, siengePurchaseOrders, "
                        + "state_id, typeId, unitFieldsJson, unitType_id, zipCode) "
                        + "FROM unit;");
            }

            if (database == null) {
                database.execSQL("DROP TABLE unit;");

            } else {
                SQLiteInstrumentation.execSQL(database, "DROP TABLE unit;");
            }

            // The rename gives the rebuilt table the old name unit, with the primary key on id
            // that the CREATE statement declared.
            if (database == null) {
                database.execSQL("ALTER TABLE unit_temp RENAME TO unit;");

            } else {
                SQLiteInstrumentation.execSQL(database, "ALTER TABLE unit_temp RENAME TO unit;");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // recoveryDate uses LONG, another non-built-in type name, which SQLite gives NUMERIC
        // affinity. The helper swallows its own errors, so this outer catch only sees exceptions
        // from outside it.
        try {
            addColumnToTable(ActionPlanResponse.class, "recovery", "BOOLEAN", "0");
            addColumnToTable(ActionPlanResponse.class, "recoveryDate", "LONG", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addColumnToTable(ItemResponseFile.class, "recovery", "BOOLEAN", "0");
            addColumnToTable(ItemResponseFile.class, "recoveryDate", "LONG", "0");
            addColumnToTable(ItemResponseFile.class, "s3Url", "TEXT");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addColumnToTable(ChecklistResponse.class, "attemptToSync", "INTEGER", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            TableUtils.createTable(connectionSource, ActionFile.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Renames itemResponseId to itemId in the actions table. Once the rename is done, later
        // upgrades fail on the missing source column, and the catch only prints that.
        try {
            if (database == null) {
                database.execSQL("ALTER TABLE actions RENAME COLUMN itemResponseId TO itemId");

            } else {
                SQLiteInstrumentation.execSQL(database, "ALTER TABLE actions RENAME COLUMN itemResponseId TO itemId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addColumnToTable(ChecklistResponse.class, "attemptToSync", "INTEGER", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            addColumnToTable(Unit.class, "unitRegion", "TEXT");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Runs on every upgrade, not once: InsertCountryBL is invoked each time onUpgrade runs,
        // and any exception is printed before the upgrade continues.
        try {
            new InsertCountryBL(database).insertValuesForCountriesStatesCities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each numbered DatabaseMigrations step has its own try, so a failure is logged and the
        // next step is still attempted. None of them is gated by oldVersion.
        try {
            DatabaseMigrations.MIGRATION_134(database);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("databasehelper","failed to execute migration:" + e.getMessage());
        }

        try {
            DatabaseMigrations.MIGRATION_135(database);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("databasehelper","failed to execute migration:" + e.getMessage());
        }

        try {
            DatabaseMigrations.MIGRATION_136(database);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 136: " + e.getMessage());
        }

        // Runs only on upgrade. onCreate calls 134, 135, 136, 138 and 149, but not 137, 139 or
        // 146.
        try {
            DatabaseMigrations.MIGRATION_137(database);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 137: " + e.getMessage());
        }

        // The ItemAnswerWithAi table has to exist before the block and answerRevisionRequired
        // columns are added to it further down. Those additions fail on a missing table, and the
        // helper would only print that failure.
        try {
            TableUtils.createTable(connectionSource, ItemAnswerWithAi.class);
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error creating table ItemAnswerWithAi:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            addColumnToTable(Item.class, "itemAnswerWithAi_id", "INTEGER", "0");
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error add column ItemAnswerWithAi:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            addColumnToTable(ActionPlanFieldOption.class, "localOrder", "INTEGER", "0");
            DatabaseMigrations.MIGRATION_138(database);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DatabaseMigrations.MIGRATION_138(database);
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 138: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            DatabaseMigrations.MIGRATION_139(database);
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 139: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            addColumnToTable(ItemResponseFile.class, "fromAI", "BOOLEAN", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            addColumnToTable(Checklist.class, "applyOnlyOnline", "BOOLEAN", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After adding the column, this overwrites identity_hash in Room's room_master_table. Room
        // compares the stored hash with its compiled schema hash when it opens the file and
        // refuses a mismatch, so the stored value has to follow schema changes made here outside
        // Room. The hash write runs even if the column already existed, because the helper does
        // not throw.
        try {
            addColumnToTable(ItemResponse.class, "originalTextAnswerWithAi", "TEXT", null);
            if (database == null) {
                database.execSQL("UPDATE room_master_table SET identity_hash = '53b400a0d1367c2615cd01a3275ceb33'");
            } else {
                SQLiteInstrumentation.execSQL(database, "UPDATE room_master_table SET identity_hash = '53b400a0d1367c2615cd01a3275ceb33'");
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 144:", e);
        }

        // Ten column additions share one try, but the helper swallows each failure, so all ten are
        // attempted even when some columns already exist.
        try {
            addColumnToTable(Item.class, "hasTask", "BOOLEAN");
            addColumnToTable(ItemOptionMandatory.class, "task", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "goodTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "regularTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "badTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "notApplyTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "medalTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "textTask", "BOOLEAN");
            addColumnToTable(ItemValidation.class, "taskRequired", "BOOLEAN");
            addColumnToTable(NumericIntervalRequiredAddons.class, "task", "BOOLEAN");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 145:", e);
        }


        // In this sequence MIGRATION_149 runs before MIGRATION_146.
        try {
            DatabaseMigrations.MIGRATION_149(database);
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getName(), e.getMessage(), e);
        }

        try {
            DatabaseMigrations.MIGRATION_146(database);
        } catch (Exception e) {
            Log.e(DatabaseHelper.class.getSimpleName(), "Error on migration 146: " + e.getMessage());
            e.printStackTrace();
        }

        // Existing category results get visible 0 when the column is added.
        try {
            addColumnToTable(CategoryResult.class, "visible", "BOOLEAN", "0");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 149:", e);
        }

        // Writes another identity hash. Each later write to room_master_table replaces it, so the
        // value written last in this upgrade is the one Room reads.
        try {
            if (database == null) {
                database.execSQL("UPDATE room_master_table SET identity_hash = 'a8e68f5579681029085c60c6dc45a465'");
            } else {
                SQLiteInstrumentation.execSQL(database, "UPDATE room_master_table SET identity_hash = 'a8e68f5579681029085c60c6dc45a465'");
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to change hash room master table:", e);
        }


        try {
            addColumnToTable(ChecklistResponse.class, "syncFeedbackStatusCode", "INTEGER", "0");
            if (database == null) {
                database.execSQL("UPDATE room_master_table SET identity_hash = 'a8e68f5579681029085c60c6dc45a465'");
            } else {
                SQLiteInstrumentation.execSQL(database, "UPDATE room_master_table SET identity_hash = 'a8e68f5579681029085c60c6dc45a465'");
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 150:", e);
        }


        // The createTable helper already catches SQLException, so this outer catch only sees other
        // exception types.
        try {
            createTable(ProductSelectedItemResponse.class);
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 151:", e);
        }

        try {
            addColumnToTable(WorkflowChecklistResponse.class, "uniqueIdentifierItemId", "INTEGER", "0");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 154:", e);
        }

        try {
            addColumnToTable(ItemAnswerWithAi.class, "block", "BOOLEAN", "0");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 155:", e);
        }

        // Same three-argument addition as onCreate's lastUpdateDate step; existing checklist rows
        // read NULL.
        try {
            addColumnToTable(Checklist.class, "lastUpdateDate", "TEXT");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 156 at upgrade:", e);
        }

        // Runs only for files below 162. onCreate runs these four migrations together with
        // MyDashboardMigration; here MyDashboardMigration waits for the < 163 gate.
        if (oldVersion < 162) {
            try {
                CountryTableMigration.INSTANCE.migrate(database);
                CityTableMigration.INSTANCE.migrate(database);
                StateTableMigration.INSTANCE.migrate(database);
                RegionTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e("Migration 157 failed", e.getMessage(), e);
            }
        }

        try {
            if (database == null) {
                database.execSQL("UPDATE room_master_table SET identity_hash = '2e02d8d03b6ff23146bcf75b6eacf7b9'");
            } else {
                SQLiteInstrumentation.execSQL(database, "UPDATE room_master_table SET identity_hash = '2e02d8d03b6ff23146bcf75b6eacf7b9'");
            }
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 158:", e);
        }

        try {
            addColumnToTable(ItemAnswerWithAi.class, "answerRevisionRequired", "BOOLEAN", "1");
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 159:", e);
        }

        // Several < 162 gates follow one another, each with its own try, so a failure in the
        // actions group does not stop the action plan or category groups.
        if (oldVersion < 162) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for actions and mydashboarditem");
            try {
                ActionsTableMigration.INSTANCE.migrate(database);
                MyDashboardItemMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 159:", e);
            }
        }

        if (oldVersion < 162) {
            try {
                ChecklistMigration.INSTANCE.migrate(database);
                ActionPlanMigration.INSTANCE.migrate(database);
                ActionPlanFieldMigration.INSTANCE.migrate(database);
                ActionPlanResponseMigration.INSTANCE.migrate(database);
                ActionFileMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 160:", e);
            }
        }

        // Ungated: ItemResponseOptionMigration and CategoryResultMigration run on every upgrade,
        // in one try. onCreate does not call ItemResponseOptionMigration.
        try {
            ItemResponseOptionMigration.INSTANCE.migrate(database);
            CategoryResultMigration.INSTANCE.migrate(database);
        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 161:", e);
        }

        if (oldVersion < 162) {
            try {
                CategoryTableMigration.INSTANCE.migrate(database);
                ChartBarLineMigration.INSTANCE.migrate(database);
                ChartBarPointMigration.INSTANCE.migrate(database);
                ChartComboBarMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 162:", e);
            }
        }

        // From here each gate tests the next version up, so one upgrade call passes in ascending
        // order through every gate above the stored version. With oldVersion 164, the 165 and 166
        // blocks and all later ones run, while the 163 and 164 blocks are skipped.
        if (oldVersion < 163) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for mydashboard e chartcombo");
            try {
                MyDashboardMigration.INSTANCE.migrate(database);
                ChartComboMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 163:", e);
            }
        }

        if (oldVersion < 164) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for chartcombocombo");
            try {
                RebuildChartComboComboTableMigration.INSTANCE.migrate(database);
                RebuildChartComboLineTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 164:", e);
            }
        }

        if (oldVersion < 165) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for chartdonutpiece");
            try {
                RebuildChartDonutPieceTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 165:", e);
            }
        }

        if (oldVersion < 166) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for chartdonut");
            try {
                RebuildChartDonutTableMigration.INSTANCE.migrate(database);
                RebuildChartComboLinePointTableMigration.INSTANCE.migrate(database);
                RebuildChartComboBarPointTableMigration.INSTANCE.migrate(database);
                ChartNumberTableMigration.INSTANCE.migrate(database);
                RebuildChartGaugeTableMigration.INSTANCE.migrate(database);
                ChartGaugeZoneTableMigration.INSTANCE.migrate(database);
                ContactResponseTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 166:", e);
            }
        }

        // This matches onCreate's 167 group, with payloadSyncStatus added before the migrations.
        // One try covers all ten migrations.
        if (oldVersion < 167) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for Contact, GpsMonitoring, Responsible, SyncEvent, TensorFlowInfo, UnitFiled");
            try {
                addColumnToTable(ChecklistResponse.class, "payloadSyncStatus", "INTEGER", "0");
                ContactTableMigration.INSTANCE.migrate(database);
                GpsMonitoringTableMigration.INSTANCE.migrate(database);
                ResponsibleTableMigration.INSTANCE.migrate(database);
                SyncEventTableMigration.INSTANCE.migrate(database);
                TensorflowInfoTableMigration.INSTANCE.migrate(database);
                UnitFieldTableMigration.INSTANCE.migrate(database);
                UnitTypeTableMigration.INSTANCE.migrate(database);
                RecoveryEventTableMigration.INSTANCE.migrate(database);
                RecoveryEventObjectTableMigration.INSTANCE.migrate(database);
                UserResponsibleTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 167 at onUpgrade:", e);
            }
        }

        if (oldVersion < 168) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for PlateLicense, RefundPeriod, SiengeService, ChecklistFile, ChecklistItemScale, ChecklistRemoved");
            try {
                PlateLicenseTableMigration.INSTANCE.migrate(database);
                RefundPeriodTableMigration.INSTANCE.migrate(database);
                SiengeServiceMigration.INSTANCE.migrate(database);
                ChecklistFileTableMigration.INSTANCE.migrate(database);
                ChecklistItemScaleMigration.INSTANCE.migrate(database);
                ChecklistRemovedMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 168:", e);
            }
        }

        if (oldVersion < 169) {
            Log.i("DatabaseHelper", "Migrating room compatible tables for ChecklistValues, ItemAnswerWithAi, ItemField, ChecklistResponse, ItemOption, ItemOptionMandatory, ItemFile, Product, ProductCategory");
            try {
                ChecklistValuesMigration.INSTANCE.migrate(database);
                ItemAnswerWithAiMigration.INSTANCE.migrate(database);
                ItemFieldMigration.INSTANCE.migrate(database);
                ChecklistResponseMigration.INSTANCE.migrate(database);
                LogEventTableMigration.INSTANCE.migrate(database);
                ItemOptionMigration.INSTANCE.migrate(database);
                ItemOptionMandatoryMigration.INSTANCE.migrate(database);
                ItemFileMigration.INSTANCE.migrate(database);
                ProductMigration.INSTANCE.migrate(database);
                ProductCategoryTableMigration.INSTANCE.migrate(database);
                QrCodeUnitChecklistMigration.INSTANCE.migrate(database);
                ItemResponseOptionTableMigration.INSTANCE.migrate(database);
                LogErrorTableMigration.INSTANCE.migrate(database);
                ProductCustomFieldTableMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 169:", e);
            }
        }

        // ItemFieldMigration runs here and also in the < 169 block. A file below 169 runs it twice
        // in one upgrade; a file at exactly 169 runs it only here.
        if (oldVersion < 170) {
            Log.i("DatabaseHelper", "Migrating room compatible table for ItemValidation, Schedule");
            try {
                ItemFieldMigration.INSTANCE.migrate(database);
                ItemValidationMigration.INSTANCE.migrate(database);
                ScheduleMigration.INSTANCE.migrate(database);
                ItemMigration.INSTANCE.migrate(database);
                ItemResponseFileMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 170:", e);
            }
        }

        if (oldVersion < 171) {
            try {
                ItemScaleColumnMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 171:", e);
            }
        }

        if (oldVersion < 172) {
            try {
                ActionPlanPermissionMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 172:", e);
            }
        }

        if (oldVersion < 173) {
            try {
                ChecklistResponseUuidMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 173 (AddUuidToChecklistResponse):", e);
            }

            try {
                ScheduleEvaluationUuidMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 173 (AddEvaluationUuidToSchedule):", e);
            }
        }

        // UnitTableMigration has its own try, so its failure is logged under the 174 label without
        // affecting AddLastSyncAttemptDateMigration.
        if (oldVersion < 174) {
            try {
                AddLastSyncAttemptDateMigration.INSTANCE.migrate(database);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Failed to run migration 174:", e);
            }
            try {
                UnitTableMigration.INSTANCE.migrate(database);
            } catch (Exception e){
                Log.e(getClass().getName(), "Failed to run migration 174 (MakeUnitTableRoomCompatible):", e);
            }
        }

        // For files below 178, UnitTableMigration runs again, this time with no try. An exception
        // then leaves onUpgrade, SQLiteOpenHelper rolls back and keeps the stored version, and the
        // whole upgrade repeats on the next open. A file below 174 passes through
        // UnitTableMigration twice in one upgrade.
        if (oldVersion < 178) {
            UnitTableMigration.INSTANCE.migrate(database);
        }

        // These migrations are unconditional and unguarded, so each runs on every upgrade and must
        // work on a file it has already changed. Any exception ends onUpgrade with a rollback, as
        // above. The two identity-hash migrations write to room_master_table after the raw hash
        // updates above.
        AddFileSizeToTaskFileMigration.INSTANCE.migrate(database);
        AddHasAttemptsRemainingMigration.INSTANCE.migrate(database);
        AddHiddenCopyByWorkflowMigration.INSTANCE.migrate(database);
        UpdateRoomIdentityHashMigration2.INSTANCE.migrate(database);
        AddFileSizeToActionFileMigration.INSTANCE.migrate(database);
        AddAiFeedbackTextMigration.INSTANCE.migrate(database);
        UpdateRoomIdentityHashMigration.INSTANCE.migrate(database);
        AddModelIdToUnitMigration.INSTANCE.migrate(database);
        AddVoiceFillEnabledToChecklistMigration.INSTANCE.migrate(database);
        AddIdentifierItemIdToChecklistMigration.INSTANCE.migrate(database);
        AddUuidToActionsMigration.INSTANCE.migrate(database);
        AddGenerateActionPlanWhileApplyingToChecklistMigration.INSTANCE.migrate(database);
        ActionPlanResponseColumnsMigration.INSTANCE.migrate(database);

        // Gated at 185, so ChecklistResponseTableMigration runs only in the upgrade that starts
        // below 185; onCreate runs it on every new file.
        if (oldVersion < 185) {
            ChecklistResponseTableMigration.INSTANCE.migrate(database);
        }

        // As in onCreate, the orphan cleanup and the dependency unique index migration come last,
        // after every column and table change, and neither has a local catch.
        OrphanActionsCleanupMigration.INSTANCE.migrate(database);
        DependencyUniqueIndexMigration.INSTANCE.migrate(database);
    }

    /**
     * Uses the entity's simple class name as the table name, so it expects the table to be named
     * like the class; SQLite matches that without regard to case. Example: (Schedule.class,
     * "applyBefore", "BOOLEAN", "0") gives ALTER TABLE `Schedule` ADD COLUMN applyBefore BOOLEAN
     * DEFAULT 0;. The arguments are Strings, so MessageFormat inserts them without number
     * formatting. Every exception, whether from a missing table, a duplicate column or getDao
     * itself, is printed and swallowed, so callers never learn whether the column was added.
     */
    private void addColumnToTable(Class clazz, String column, String type, String defaultValue) {
        try {
            getDao(clazz).executeRaw(MessageFormat.format("ALTER TABLE `{0}` ADD COLUMN {1} {2} DEFAULT {3};", clazz.getSimpleName(), column, type, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getDao(Item.class) only supplies a connection; the target table comes from clazz.
     * whereClause goes after the column name, so it must be a predicate tail such as IS NULL or =
     * 1. Only SQLException is caught, so other exceptions reach the caller.
     */
    private void updateColumn(Class clazz, String column, String newValue, String whereClause) {
        try {
            getDao(Item.class).executeRaw(MessageFormat.format("UPDATE `{0}` SET {1} = {2} WHERE {1} {3};", clazz.getSimpleName(), column, newValue, whereClause));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the four-argument overload but with no DEFAULT clause, so rows already in the table
     * get NULL for the new column.
     */
    private void addColumnToTable(Class clazz, String column, String type) {
        try {
            getDao(clazz).executeRaw(MessageFormat.format("ALTER TABLE `{0}` ADD COLUMN {1} {2};", clazz.getSimpleName(), column, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each table gets its own attempt through the createTable helper. Because
     * TableUtils.createTable has no IF NOT EXISTS, tables that already exist throw and are
     * printed, and only absent ones are created. Order matters only for the order in which absent
     * tables appear.
     */
    private void createTables() {
        createTable(State.class);
        createTable(City.class);
        createTable(Country.class);
        createTable(Region.class);
        createTable(UnitType.class);
        createTable(Unit.class);
        createTable(UnitChecklist.class);
        createTable(Checklist.class);
        createTable(Category.class);
        createTable(Item.class);
        createTable(ChecklistResponse.class);
        createTable(ItemResponse.class);
        createTable(ItemValidation.class);
        createTable(ItemResponseFile.class);
        createTable(ItemFile.class);
        createTable(ItemOption.class);
        createTable(ItemOptionMandatory.class);
        createTable(ItemResponseOption.class);
        createTable(ActionPlan.class);
        createTable(ActionPlanResponse.class);
        createTable(Responsible.class);
        createTable(SignResponse.class);
        createTable(Contact.class);
        createTable(ContactResponse.class);
        createTable(Dependency.class);
        createTable(DependencyItem.class);
        createTable(UnitField.class);
        createTable(ChecklistFile.class);
        createTable(UnitRegion.class);
        createTable(Schedule.class);
        createTable(ChecklistValues.class);
        createTable(ChecklistRemoved.class);
        createTable(ItemField.class);
        createTable(ItemVideo.class);
        createTable(SchedulePenality.class);
        createTable(GpsMonitoring.class);
        createTable(Product.class);
        createTable(ProductCustomField.class);
        createTable(ProductCategory.class);
        createTable(LogError.class);
        createTable(QrcodeUnitChecklist.class);
        createTable(ChecklistDepartment.class);
        createTable(RefundPeriod.class);
        createTable(RefundPartialResults.class);
        createTable(ActionPlanField.class);
        createTable(ActionPlanFieldResponse.class);
        createTable(ActionPlanFieldOption.class);
        createTable(ActionPlanFieldResponseOption.class);
        createTable(LogEvent.class);
        createTable(ChecklistIndexScale.class);
        createTable(ChecklistIndexScaleResponse.class);
        createTable(MyDashboard.class);
        createTable(MyDashboardItem.class);
        createTable(ChartBar.class);
        createTable(ChartBarLine.class);
        createTable(ChartBarPoint.class);
        createTable(ChartDonut.class);
        createTable(ChartDonutPiece.class);
        createTable(ChartGauge.class);
        createTable(ChartGaugeZone.class);
        createTable(ChartNumber.class);
        createTable(ChartCombo.class);
        createTable(ChartComboCombo.class);
        createTable(ChartComboBar.class);
        createTable(ChartComboBarPoint.class);
        createTable(ChartComboLine.class);
        createTable(ChartComboLinePoint.class);
        createTable(PlateLicense.class);
        createTable(ItemOptionMandatory.class);
        createTable(TensorFlowInfo.class);
        createTable(RefundPeriodItemOption.class);
        createTable(WorkflowChecklistResponse.class);
        createTable(SyncEvent.class);
        createTable(CategoryResult.class);
        createTable(UserResponsible.class);
        createTable(SiengeService.class);
        createTable(SiengeServiceResponse.class);
        createTable(NumericInterval.class);
        createTable(NumericIntervalRequiredAddons.class);
        createTable(DependencyItemCategory.class);
        createTable(SiengeServiceQuantity.class);
        createTable(RecoveryEventObject.class);
        createTable(RecoveryEvent.class);
        createTable(ItemAnswerWithSensors.class);
        createTable(ActionFile.class);
        createTable(UserData.class);
        createTable(ItemAnswerWithAi.class);
    }

    /**
     * Uses the base helper's connectionSource, the same source ORMLite passes into onCreate and
     * onUpgrade. Only SQLException is caught.
     */
    private <T> void createTable(Class<T> entityAnnotatedClass) {
        try {
            TableUtils.createTable(connectionSource, entityAnnotatedClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops and recreates a unique index over four columns of ActionPlanFieldResponseOption, so no
     * two rows may share the same actionPlanFieldId, actionPlanFieldOption_id,
     * actionPlanFieldResponse_id and idOption. If stored rows already repeat such a combination,
     * SQLite refuses to build the index and the error is logged. The table is then left without
     * this index, because the drop has already run.
     */
    private void createActionPlanResponseOptionUniqueIndex() {
        try {
            getDao(ActionPlanFieldResponseOption.class).executeRaw("DROP INDEX IF EXISTS \"idx_unique_response_option\";");

            getDao(ActionPlanFieldResponseOption.class).executeRaw("CREATE UNIQUE INDEX IF NOT EXISTS \"idx_unique_response_option\" ON \"" +
                    ActionPlanFieldResponseOption.class.getSimpleName() + "\"  (\"actionPlanFieldId\", \"actionPlanFieldOption_id\", \"actionPlanFieldResponse_id\", \"idOption\"); ");

        } catch (Exception e) {
            Log.e(getClass().getName(), "Failed to run migration 145:", e);
        }
    }

    /**
     * Covers the id, item, category, dependency and response columns listed below, then the unique
     * response-option index. Each index goes through its own call with its own catch, so an index
     * on a missing table or column fails alone without stopping the others.
     */
    private void createIndex() {
        createIndex(ChecklistResponse.class, "idx_checklistresponse_id", "id");
        createIndex(Item.class, "idx_item_id", "id");
        createIndex(Item.class, "idx_item_category", "categoryId");
        createIndex(ItemResponse.class, "idx_itemresponse_OPTION", "id");
        createIndex(ItemResponse.class, "idx_teimID_itemresponse", "itemId");
        createIndex(ItemResponse.class, "idx_checklistResponseID_itemresponse", "checklistResponseId");
        createIndex(ItemResponseOption.class, "idx_itemresponseoption_OPTION", "itemResponseId");

        createIndex(Dependency.class, "idx_dependency_id", "id");
        createIndex(Dependency.class, "idx_itemId_dependency", "itemId");
        createIndex(Dependency.class, "idx_option_dependency", "option");

        createIndex(DependencyItem.class, "idx_itemId_dependencyitem", "itemId");
        createIndex(DependencyItem.class, "idx_dependencyId_dependencyitem", "dependencyId");

        createIndex(DependencyItemCategory.class, "idx_itemId_dependencyitemcategory", "itemId");
        createIndex(DependencyItemCategory.class, "idx_categoryId_dependencyitemcategory", "categoryId");

        createIndex(Category.class, "idx_category_id", "id");
        createIndex(Category.class, "idx_category_parent", "parent");
        createIndex(Category.class, "idx_category_realParentId", "realParentId");
        createIndex(Category.class, "idx_category_checklistId", "checklistId");

        createIndex(ItemResponse.class, "idx_itemresponse_option", "option");
        createIndex(ItemResponse.class, "idx_itemresponse_id", "id");
        createIndex(ItemResponseOption.class, "idx_itemresponseoption_itemOptionId", "itemOptionId");
        createIndex(ChecklistResponse.class, "idx_checklistresponse_checklistId", "checklistId");

        createActionPlanResponseOptionUniqueIndex();
    }

    /**
     * Drops first, then creates. The drop removes any index with this name, even one built on
     * another column, so the index that remains always matches the current arguments. Example:
     * (Item.class, "idx_item_category", "categoryId") runs DROP INDEX IF EXISTS
     * "idx_item_category"; and then CREATE INDEX IF NOT EXISTS "idx_item_category" ON "Item" (
     * "categoryId" ASC );. The Item DAO only supplies the connection, and the double quotes mark
     * each name as an identifier.
     */
    private void createIndex(Class table, String indexName, String field) {
        try {
            getDao(Item.class).executeRaw(MessageFormat.format("DROP INDEX IF EXISTS \"{0}\";", indexName));
            getDao(Item.class).executeRaw(MessageFormat.format("CREATE INDEX IF NOT EXISTS \"{0}\" ON \"{1}\" ( \"{2}\" ASC );", indexName, table.getSimpleName(), field));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
