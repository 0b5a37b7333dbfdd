/*
 * Defines the Room database that holds session data: it exposes the DAO accessors, lazily builds
 * one shared instance, and registers 29 schema migrations that step the file from version 1 to
 * version 30. getDatabase builds that instance on its first call, using the array that
 * getMigrations assembles. When Room opens the file, it runs whichever consecutive steps bridge
 * the stored version to the current one. Each step issues ALTER TABLE or CREATE TABLE statements,
 * sent through SQLiteInstrumentation.execSQL or straight to SupportSQLiteDatabase.execSQL
 * depending on the runtime type of the handle. The shared static state is the singleton INSTANCE
 * and a five-thread executor.
 */
package br.com.rz2.checklistfacil.session;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao;
import br.com.rz2.checklistfacil.session.dao.SessionAccessBlockDao;
import br.com.rz2.checklistfacil.session.dao.SessionDao;
import br.com.rz2.checklistfacil.session.dao.SessionDataPaginationDao;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeDao;
import br.com.rz2.checklistfacil.session.dao.SessionSiengeModuleDao;
import br.com.rz2.checklistfacil.session.dao.SessionUserAccessDao;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Abstract because Room generates the concrete subclass that implements the DAO getters and opens
 * the SQLite file; callers obtain it only through getDatabase, never by construction.
 */
public abstract class SessionRoomDatabase extends RoomDatabase {

    /**
     * Each abstract getter is implemented by Room's generated code and returns the DAO bound to
     * this database instance, so every DAO obtained from the singleton shares one connection pool
     * and one schema version.
     */
    public abstract SessionDao sessionDao();

    public abstract ActiveSessionDao activeSessionDao();

    public abstract SessionAccessBlockDao sessionAccessBlockDao();

    public abstract SessionUserAccessDao sessionUserAccessDao();

    public abstract SessionDataPaginationDao sessionDataPaginationDao();

    public abstract SessionSiengeDao sessionSiengeDao();

    public abstract SessionSiengeModuleDao sessionSiengeModuleDao();

    /**
     * Size of the fixed pool below; at most five tasks run at once and further submissions wait in
     * the executor's unbounded queue.
     */
    private static final int NUMBER_OF_THREADS = 5;

    /**
     * Matches the end version of the last registered migration (29 to 30); raising the schema
     * version needs a new migration ending at the new number, added to getMigrations.
     */
    static final int SESSION_DATABASE_VERSION_NUMBER = 30;

    /**
     * Created once when the class initialises and never shut down here; its threads are started by
     * the pool as tasks arrive, so an unused executor costs no threads.
     */
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * volatile so that a thread reading a non-null value in the unsynchronized first check also
     * sees the fully built database, not a partly published object.
     */
    private static volatile SessionRoomDatabase INSTANCE;

    /**
     * Returns the process-wide database, building it on the first call; the application context
     * from MyApplication.getAppContext() is used so the instance does not hold on to any
     * shorter-lived context.
     */
    public static SessionRoomDatabase getDatabase() {
        // Fast path: once INSTANCE is set, callers return without taking the class lock.
        if (INSTANCE == null) {
            synchronized (SessionRoomDatabase.class) {
                // Second check under the lock: two threads can both pass the first check, and only
                // the one that enters first should build, otherwise two Room instances would open
                // the same file.
                if (INSTANCE == null) {
                    // build() sets up the instance, but Room opens the file and runs pending
                    // migrations on first actual access. allowMainThreadQueries turns off Room's
                    // check that otherwise throws when a query runs on the main thread. Because
                    // fallbackToDestructiveMigration is not set, an upgrade with no migration path
                    // throws instead of wiping data.
                    INSTANCE =
                            Room.databaseBuilder(
                                    MyApplication.getAppContext(),
                                    SessionRoomDatabase.class,
                                    "session_database"
                            )
                            .addMigrations(SessionRoomDatabase.getMigrations())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        // Either the instance built just now or the one built by an earlier caller; both paths
        // return the same object.
        return INSTANCE;
    }

    /**
     * Collects every Migration object into the array passed to addMigrations. Room matches steps
     * by their start and end versions, so a device whose stored version is 27 runs 27 to 28, then
     * 28 to 29, then 29 to 30 when opened at version 30.
     */
    private static Migration[] getMigrations() {
        // A list is used only so steps can be appended one per line; it is converted to an array
        // at the end.
        List<Migration> migrationsList = new ArrayList<>();

        // Every step from 1 up to 29 must be present: a device stuck at version n needs a
        // migration starting at n, or the open fails.
        migrationsList.add(MIGRATION_1_2);
        migrationsList.add(MIGRATION_2_3);

        migrationsList.add(MIGRATION_3_4);
        migrationsList.add(MIGRATION_4_5);
        migrationsList.add(MIGRATION_5_6);
        migrationsList.add(MIGRATION_6_7);
        migrationsList.add(MIGRATION_7_8);
        migrationsList.add(MIGRATION_8_9);
        migrationsList.add(MIGRATION_9_10);
        migrationsList.add(MIGRATION_10_11);
        migrationsList.add(MIGRATION_11_12);
        migrationsList.add(MIGRATION_12_13);
        migrationsList.add(MIGRATION_13_14);
        migrationsList.add(MIGRATION_14_15);
        migrationsList.add(MIGRATION_15_16);
        migrationsList.add(MIGRATION_16_17);
        migrationsList.add(MIGRATION_17_18);

        migrationsList.add(MIGRATION_18_19);
        migrationsList.add(MIGRATION_19_20);
        migrationsList.add(MIGRATION_20_21);
        migrationsList.add(MIGRATION_21_22);
        migrationsList.add(MIGRATION_22_23);
        migrationsList.add(MIGRATION_23_24);
        migrationsList.add(MIGRATION_24_25);
        migrationsList.add(MIGRATION_25_26);
        migrationsList.add(MIGRATION_26_27);
        migrationsList.add(MIGRATION_27_28);
        migrationsList.add(MIGRATION_28_29);

        // The newest step; a later schema change adds its migration after this line.
        migrationsList.add(MIGRATION_29_30);

        // A zero-length array lets toArray allocate an array of the right size and element type.
        return migrationsList.toArray(new Migration[0]);
    }

    /**
     * Step 1 to 2: adds the usesOcr flag to the session table.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only allows NOT NULL on an added column when a non-null default is given, so
            // DEFAULT 0 is required here; every existing session row reads 0 afterwards.
            String addUsesOcrColumnQuery = "ALTER TABLE session " +
                    "ADD COLUMN usesOcr INTEGER DEFAULT 0 NOT NULL";
            // SupportSQLiteDatabase and SQLiteDatabase are unrelated types, so the Java language
            // rejects a direct instanceof between them; widening to Object first makes the test
            // legal. The same pattern repeats before every statement below.
            if ((Object) database instanceof SQLiteDatabase) {
                // When the handle is a framework SQLiteDatabase, the statement goes through
                // SQLiteInstrumentation, which takes that type and executes the SQL on it.
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addUsesOcrColumnQuery
                );
            } else {
                // Usual path for Room's support handle: the statement runs directly, and a failure
                // throws out of migrate, so the upgrade does not complete.
                database.execSQL(addUsesOcrColumnQuery);
            }
        }
    };

    /**
     * Step 2 to 3: adds the requireDataUpdateBeforeApplying flag, again NOT NULL with default 0.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addRequireDataUpdateBeforeApplying =
                    "ALTER TABLE session " +
                    "ADD COLUMN requireDataUpdateBeforeApplying " +
                    "INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addRequireDataUpdateBeforeApplying
                );
            } else {
                database.execSQL(addRequireDataUpdateBeforeApplying);
            }
        }
    };

    /**
     * Step 3 to 4: adds the hasTemperatureScaleIntegration flag to session.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addHasTemperatureScaleIntegration =
                    "ALTER TABLE session " +
                "ADD COLUMN hasTemperatureScaleIntegration " +
                    "INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addHasTemperatureScaleIntegration
                );
            } else {
                database.execSQL(addHasTemperatureScaleIntegration);
            }
        }
    };

    /**
     * Step 4 to 5: adds an integer column to session.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column created is companyTenant, whatever the local variable is called; existing
            // rows get 0.
            String addCompanyTentant = "ALTER TABLE session " +
                                "ADD COLUMN companyTenant INTEGER " +
                                "DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addCompanyTentant
                );
            } else {
                database.execSQL(addCompanyTentant);
            }
        }
    };

    /**
     * Step 5 to 6: adds the hasWorkflow flag to session.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addHasWorkflow = "ALTER TABLE session " +
                    "ADD COLUMN hasWorkflow INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addHasWorkflow
                );
            } else {
                database.execSQL(addHasWorkflow);
            }
        }
    };

    /**
     * Step 6 to 7: adds two flags, viewTerms and agreeTerms, as two separate ALTER statements,
     * because SQLite's ALTER TABLE adds one column per statement.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addViewTerms = "ALTER TABLE session " +
                    "ADD COLUMN viewTerms INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addViewTerms
                );
            } else {
                database.execSQL(addViewTerms);
            }

            // Runs only after viewTerms succeeded; an exception from either statement leaves
            // migrate without catching it.
            String addAgreeTerms = "ALTER TABLE session " +
                    "ADD COLUMN agreeTerms INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addAgreeTerms
                );
            } else {
                database.execSQL(addAgreeTerms);
            }
        }
    };

    /**
     * Step 7 to 8: adds the hasGeneratePDF flag to session.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addHasGeneratePDF = "ALTER TABLE session " +
                    "ADD COLUMN hasGeneratePDF INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addHasGeneratePDF
                );
            } else {
                database.execSQL(addHasGeneratePDF);
            }
        }
    };

    /**
     * Step 8 to 9: adds one flag column to session.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column is created as hasAnalitycsBi, spelled exactly so; any query or entity
            // field must use that spelling to match.
            String addHasAnalitycs = "ALTER TABLE session " +
                    "ADD COLUMN hasAnalitycsBi INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addHasAnalitycs
                );
            } else {
                database.execSQL(addHasAnalitycs);
            }
        }
    };

    /**
     * Step 9 to 10: adds three flags to session, one ALTER statement each, in the order
     * isFreeTrial, isTrialExpired, isAccountManager.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addIsFreeTrial = "ALTER TABLE session " +
                    "ADD COLUMN isFreeTrial INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addIsFreeTrial
                );
            } else {
                database.execSQL(addIsFreeTrial);
            }

            // Second column of this step; it runs only if the first ALTER did not throw.
            String addIsTrialExpired = "ALTER TABLE session " +
                    "ADD COLUMN isTrialExpired INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addIsTrialExpired
                );
            } else {
                database.execSQL(addIsTrialExpired);
            }

            // Third column; the local variable is named after the column and holds the full ALTER
            // statement.
            String isAccountManager = "ALTER TABLE session " +
                    "ADD COLUMN isAccountManager INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        isAccountManager
                );
            } else {
                database.execSQL(isAccountManager);
            }
        }
    };

    /**
     * Step 10 to 11: adds the hasActionPlanUser and hasDepartment flags to session.
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String addHasActionPlanUser = "ALTER TABLE session " +
                    "ADD COLUMN hasActionPlanUser INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        addHasActionPlanUser
                );
            } else {
                database.execSQL(addHasActionPlanUser);
            }

            // Same NOT NULL DEFAULT 0 form as the first statement, so existing rows read 0 for
            // both new flags.
            String hasDepartment = "ALTER TABLE session " +
                    "ADD COLUMN hasDepartment INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasDepartment
                );
            } else {
                database.execSQL(hasDepartment);
            }
        }
    };

    /**
     * Step 11 to 12: creates two new tables rather than adding columns. session_sienge hangs off
     * session, and session_sienge_module hangs off session_sienge, each linked by a foreign key.
     */
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // create Session_Sienge table
            String createTableSessionSienge = "CREATE TABLE IF NOT EXISTS session_sienge " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "sessionId INTEGER NOT NULL, " +
                    "enabled INTEGER NOT NULL, " +
                    "FOREIGN KEY(`sessionId`) " +
                    "REFERENCES `session`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE) ";
            // IF NOT EXISTS makes this statement a no-op when the table is already there, but an
            // existing table keeps its old shape even if it differs from the definition above.
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        createTableSessionSienge
                );
            } else {
                database.execSQL(createTableSessionSienge);
            }

            // create Session_Sienge_Module table
            String createTableSessionSiengeModule =
                    "CREATE TABLE IF NOT EXISTS session_sienge_module " +
                    "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "sessionSiengeId INTEGER NOT NULL, " +
                    "name TEXT, " +
                    "enabled INTEGER NOT NULL, " +
                    "FOREIGN KEY(`sessionSiengeId`) " +
                    "REFERENCES `session_sienge`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE) ";
            // With foreign-key enforcement on, deleting a session row cascades to its
            // session_sienge rows and from there to their module rows; updates to parent ids are
            // not propagated (NO ACTION).
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        createTableSessionSiengeModule
                );
            } else {
                database.execSQL(createTableSessionSiengeModule);
            }
        }
    };

    /**
     * Step 12 to 13: adds the hasNumericInterval flag to session.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasNumericInterval = "ALTER TABLE session " +
                    "ADD COLUMN hasNumericInterval INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasNumericInterval
                );
            } else {
                database.execSQL(hasNumericInterval);
            }
        }
    };

    /**
     * Step 13 to 14: adds the hasReprovedEvaluationsTab flag to session.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasReprovedEvaluationsTab = "ALTER TABLE session " +
                    "ADD COLUMN hasReprovedEvaluationsTab INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasReprovedEvaluationsTab
                );
            } else {
                database.execSQL(hasReprovedEvaluationsTab);
            }
        }
    };

    /**
     * Step 14 to 15: adds the hasListOnlyUsersOnPA flag to session.
     */
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasListOnlyUsersOnPA = "ALTER TABLE session " +
                    "ADD COLUMN hasListOnlyUsersOnPA INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasListOnlyUsersOnPA
                );
            } else {
                database.execSQL(hasListOnlyUsersOnPA);
            }
        }
    };

    /**
     * Step 15 to 16: despite the statement's name, this only adds a column; nothing is dropped
     * from the schema.
     */
    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the removeHelpCenter integer column, NOT NULL with default 0.
            String removeHelpCenter = "ALTER TABLE session " +
                    "ADD COLUMN removeHelpCenter INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        removeHelpCenter
                );
            } else {
                database.execSQL(removeHelpCenter);
            }
        }
    };

    /**
     * Step 16 to 17: the first step that alters active_session instead of session, adding five
     * columns one statement at a time.
     */
    private static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Plain INTEGER with no default and no NOT NULL, so existing active_session rows hold
            // NULL in lastDataUpdate until written.
            String lastDataUpdateDate = "ALTER TABLE active_session " +
                    "ADD COLUMN lastDataUpdate INTEGER";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        lastDataUpdateDate
                );
            } else {
                database.execSQL(lastDataUpdateDate);
            }

            // TEXT columns with no default: existing rows read NULL. This one and the next three
            // follow that rule.
            String lastUpdateAppVersion = "ALTER TABLE active_session " +
                    "ADD COLUMN lastUpdateAppVersion TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        lastUpdateAppVersion
                );
            } else {
                database.execSQL(lastUpdateAppVersion);
            }

            // Third of the five additions; if it throws, the first two columns are not kept
            // either, since the upgrade then fails as a whole.
            String lastUpdateOsVersion = "ALTER TABLE active_session " +
                    "ADD COLUMN lastUpdateOsVersion TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        lastUpdateOsVersion
                );
            } else {
                database.execSQL(lastUpdateOsVersion);
            }

            // Fourth active_session column.
            String lastLoginAppVersion = "ALTER TABLE active_session " +
                    "ADD COLUMN lastLoginAppVersion TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        lastLoginAppVersion
                );
            } else {
                database.execSQL(lastLoginAppVersion);
            }

            // Last column of this step; after it the stored schema reports version 17.
            String lastLoginOsVersion = "ALTER TABLE active_session " +
                    "ADD COLUMN lastLoginOsVersion TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        lastLoginOsVersion
                );
            } else {
                database.execSQL(lastLoginOsVersion);
            }
        }
    };

    /**
     * Step 17 to 18: adds the hasActionPlan flag to session, separate from the hasActionPlanUser
     * column added in step 10 to 11.
     */
    private static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasActionPlan = "ALTER TABLE session " +
                    "ADD COLUMN hasActionPlan INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasActionPlan
                );
            } else {
                database.execSQL(hasActionPlan);
            }
        }
    };

    /**
     * Step 18 to 19: adds the hasIotSensors flag to session.
     */
    private static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasIotSensors = "ALTER TABLE session " +
                    "ADD COLUMN hasIotSensors INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasIotSensors
                );
            } else {
                database.execSQL(hasIotSensors);
            }
        }
    };

    /**
     * Step 19 to 20: adds avatarUrl to session.
     */
    private static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No default, so sessions stored before this step have a NULL avatarUrl.
            String avatarUrl = "ALTER TABLE session " +
                    "ADD COLUMN avatarUrl TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        avatarUrl
                );
            } else {
                database.execSQL(avatarUrl);
            }
        }
    };

    /**
     * Step 20 to 21: adds segmentId to session as a NOT NULL integer defaulting to 0.
     */
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String segmentId = "ALTER TABLE session " +
                    "ADD COLUMN segmentId INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        segmentId
                );
            } else {
                database.execSQL(segmentId);
            }
        }
    };

    /**
     * Step 21 to 22: adds hasAction to session.
     */
    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike most flags here, no NOT NULL: existing rows get 0 from the default, but the
            // column accepts NULL on later writes.
            String hasAction = "ALTER TABLE session " +
                    "ADD COLUMN hasAction INTEGER DEFAULT 0";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasAction
                );
            } else {
                database.execSQL(hasAction);
            }
        }
    };

    /**
     * Step 22 to 23: adds three nullable TEXT columns to session: upgradePlanUrl,
     * upgradePlanButtonType and expirationTrialDate.
     */
    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String upgradePlanUrl = "ALTER TABLE session " +
                    "ADD COLUMN upgradePlanUrl TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        upgradePlanUrl
                );
            } else {
                database.execSQL(upgradePlanUrl);
            }

            String upgradePlanButtonType = "ALTER TABLE session " +
                    "ADD COLUMN upgradePlanButtonType TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        upgradePlanButtonType
                );
            } else {
                database.execSQL(upgradePlanButtonType);
            }

            // expirationTrialDate is stored as TEXT, so any date it holds is kept in whatever
            // string form the writer uses; existing rows start as NULL.
            String expirationTrialDate = "ALTER TABLE session " +
                    "ADD COLUMN expirationTrialDate TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        expirationTrialDate
                );
            } else {
                database.execSQL(expirationTrialDate);
            }
        }
    };

    /**
     * Step 23 to 24: adds two flags inside a try block, so an SQLException from either statement
     * is swallowed and the version still advances.
     */
    private static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Because both statements share one try, a failure on the first skips the second: if
            // the first column already exists, hasContinuedOnWeb is never added by this step.
            try {
                // The column created is hasCalmeVex, whatever the local variable is called.
                String hasStartedOnWeb = "ALTER TABLE session " +
                        "ADD COLUMN hasCalmeVex INTEGER DEFAULT 0 NOT NULL";
                if ((Object) database instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(
                            (SQLiteDatabase) (Object) database,
                            hasStartedOnWeb
                    );
                } else {
                    database.execSQL(hasStartedOnWeb);
                }

                // Only reached when the first ALTER succeeded.
                String hasContinuedOnWeb = "ALTER TABLE session " +
                        "ADD COLUMN hasContinuedOnWeb INTEGER DEFAULT 0 NOT NULL";
                if ((Object) database instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(
                            (SQLiteDatabase) (Object) database,
                            hasContinuedOnWeb
                    );
                } else {
                    database.execSQL(hasContinuedOnWeb);
                }
            } catch (SQLException e) {
                // safe migrate
            }
        }
    };

    /**
     * Step 24 to 25: adds canApproveOrDisapproveChecklist to session, NOT NULL with default 0.
     */
    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String canApproveOrDisapproveChecklist = "ALTER TABLE session " +
                    "ADD COLUMN canApproveOrDisapproveChecklist " +
                    "INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        canApproveOrDisapproveChecklist
                );
            } else {
                database.execSQL(canApproveOrDisapproveChecklist);
            }
        }
    };

    /**
     * Step 25 to 26: adds the hasRunRunIt flag to session.
     */
    private static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String hasRunRunIt = "ALTER TABLE session " +
                    "ADD COLUMN hasRunRunIt INTEGER DEFAULT 0 NOT NULL";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        hasRunRunIt
                );
            } else {
                database.execSQL(hasRunRunIt);
            }
        }
    };

    /**
     * Step 26 to 27: adds config to session as nullable TEXT.
     */
    private static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sessionConfig = "ALTER TABLE session " +
                    "ADD COLUMN config TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        sessionConfig
                );
            } else {
                database.execSQL(sessionConfig);
            }
        }
    };

    /**
     * Step 27 to 28: repeats the ALTER that adds config, wrapped in a try block.
     */
    private static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // On a database that ran 26 to 27, config already exists, so SQLite rejects the ALTER
            // with a duplicate-column error. The catch absorbs it and the version still moves to
            // 28; where config is missing, it is added here.
            try {
                String sessionConfig = "ALTER TABLE session ADD COLUMN config TEXT";
                if ((Object) database instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(
                            (SQLiteDatabase) (Object) database,
                            sessionConfig
                    );
                } else {
                    database.execSQL(sessionConfig);
                }
            } catch (SQLException e) {
                // safe migrate
            }
        }
    };

    /**
     * Step 28 to 29: adds tenantsUrls to session; the local variable reuses the name sessionConfig
     * but holds this new statement.
     */
    private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sessionConfig = "ALTER TABLE session " +
                    "ADD COLUMN tenantsUrls TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        sessionConfig
                );
            } else {
                database.execSQL(sessionConfig);
            }
        }
    };

    /**
     * Step 29 to 30, the current version: adds userTypeHash to session as nullable TEXT, so
     * sessions stored before the upgrade read NULL until rewritten.
     */
    private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sessionConfig = "ALTER TABLE session " +
                    "ADD COLUMN userTypeHash TEXT";
            if ((Object) database instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(
                        (SQLiteDatabase) (Object) database,
                        sessionConfig
                );
            } else {
                database.execSQL(sessionConfig);
            }
        }
    };
}
