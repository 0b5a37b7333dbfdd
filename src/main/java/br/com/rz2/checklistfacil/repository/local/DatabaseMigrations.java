/*
 * Static schema migrations, each taking an open SQLiteDatabase and running fixed SQL through the
 * instrumentation wrapper's execSQL so the statements are traced. The methods keep no state and do
 * not call one another, leaving the choice and order of migrations to the caller. They cover table
 * rebuilds, new tables, data fixes and rewrites of the identity hash kept in Room's metadata
 * table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class DatabaseMigrations {

    /**
     * Rebuilds itemresponse with the copy-and-swap pattern, since SQLite cannot change column
     * constraints in place: create itemresponse_new, copy the rows, drop the old table, rename the
     * new one and recreate the indexes.
     */
    public static void MIGRATION_134(SQLiteDatabase database) {
            String qryCreateNewItemresponseTable =
                            "CREATE TABLE itemresponse_new (\n" +
                            "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "    checklistResponseId INTEGER NOT NULL,\n" +
                            "    date INTEGER,\n" +
                            "    itemId INTEGER NOT NULL,\n" +
                            "    item_id INTEGER DEFAULT NULL,\n" +
                            "    response TEXT,\n" +
                            "    comment TEXT,\n" +
                            "    option INTEGER NOT NULL,\n" +
                            "    optionExtra INTEGER NOT NULL,\n" +
                            "    sync INTEGER NOT NULL DEFAULT 0,\n" +
                            "    resultId INTEGER NOT NULL,\n" +
                            "    checked INTEGER NOT NULL DEFAULT 0,\n" +
                            "    visible INTEGER NOT NULL DEFAULT 0,\n" +
                            "    changedVisibility INTEGER NOT NULL DEFAULT 0,\n" +
                            "    workflowBlock INTEGER NOT NULL DEFAULT 0,\n" +
                            "    gpsForced INTEGER NOT NULL DEFAULT 0,\n" +
                            "    syncedAt INTEGER,\n" +
                            "    updatedAt INTEGER,\n" +
                            "    isValid INTEGER NOT NULL DEFAULT 0,\n" +
                            "    automaticFilled INTEGER NOT NULL DEFAULT 0,\n" +
                            "    hasMathError INTEGER NOT NULL DEFAULT 0,\n" +
                            "    answerWithAiFeedBack INTEGER NOT NULL DEFAULT 0,\n" +
                            "    answerWithAiId TEXT DEFAULT NULL,\n" +
                            "    iaManualCompletion INTEGER NOT NULL DEFAULT 0,\n" +
                            "    classification INTEGER NOT NULL DEFAULT 0,\n" +
                            "    waiting_validation INTEGER NOT NULL DEFAULT 0\n" +
                            ")\n";

            // The new table adds answerWithAiFeedBack, answerWithAiId, iaManualCompletion and
            // waiting_validation, which the copy below leaves out, so existing rows get their
            // defaults of 0, NULL, 0 and 0.
            SQLiteInstrumentation.execSQL(database, qryCreateNewItemresponseTable);

            // INSERT ... SELECT pairs columns by position, so fields and selectFields must list
            // the same number of entries in matching order; both hold 22 here.
            String fields =
                            "    id, date, hasMathError, visible, automaticFilled, resultId, isValid,\n" +
                            "    changedVisibility, classification, optionExtra, sync, itemId,item_id, response,\n" +
                            "    checked, comment, workflowBlock, syncedAt, checklistResponseId,\n" +
                            "    gpsForced, option, updatedAt";
            // the old itemId column fills both itemId and item_id
            String selectFields =
                            "    id, date, hasMathError, visible, automaticFilled, resultId, isValid,\n" +
                            "    changedVisibility, classification, optionExtra, sync, itemId, itemId, response,\n" +
                            "    checked, comment, workflowBlock, syncedAt, checklistResponseId,\n" +
                            "    gpsForced, option, updatedAt";
            String qryInsertItems =
                            "INSERT INTO itemresponse_new (\n" +
                            fields +
                            "\n)\n" +
                            "SELECT\n" +
                            selectFields +
                            "\nFROM itemresponse\n";

            // The copy must run before the DROP below, otherwise the existing answers would be
            // lost.
            SQLiteInstrumentation.execSQL(database, qryInsertItems);

            // Dropping first frees the name itemresponse for the rename; the drop also removes the
            // old table's indexes, which is why they are created again afterwards.
            SQLiteInstrumentation.execSQL(database, "DROP TABLE itemresponse");
            SQLiteInstrumentation.execSQL(database, "ALTER TABLE itemresponse_new RENAME TO itemresponse");

            // Indexes are built after the rename so their definitions point at the final table
            // name itemresponse.
            SQLiteInstrumentation.execSQL(database, "CREATE INDEX idx_itemresponse_id ON itemresponse (id)");
            SQLiteInstrumentation.execSQL(database, "CREATE INDEX idx_itemresponse_option ON itemresponse (option)");
            SQLiteInstrumentation.execSQL(database, "CREATE INDEX idx_checklistResponseID_itemresponse ON itemresponse (checklistResponseId)");
            SQLiteInstrumentation.execSQL(database, "CREATE INDEX idx_teimID_itemresponse ON itemresponse (itemId)");


    }

    public static void MIGRATION_135(SQLiteDatabase database) {

            // IF NOT EXISTS makes a second run a no-op instead of an error; httpStatus and
            // httpMessage are the only nullable columns besides the key.
            String createNewLogSyncTable =  "CREATE TABLE IF NOT EXISTS logsyncevent (\n" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "evaluationId INTEGER NOT NULL,\n" +
                    "timestamp INTEGER NOT NULL,\n" +
                    "dateTime TEXT NOT NULL,\n" +
                    "observation TEXT NOT NULL,\n" +
                    "httpStatus INTEGER,\n" +
                    "httpMessage TEXT,\n" +
                    "appVersion TEXT NOT NULL,\n" +
                    "appBuildNumber INTEGER NOT NULL,\n" +
                    "event TEXT NOT NULL,\n" +
                    "origin TEXT NOT NULL);\n";

            SQLiteInstrumentation.execSQL(database, createNewLogSyncTable);
    }




     public static void MIGRATION_136(SQLiteDatabase database) {

             // Dropping first discards any existing userdata rows, so the table is recreated empty
             // with lastUpdateDate defaulting to 0.
             SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS userdata");
             String createUserDataTable = "CREATE TABLE IF NOT EXISTS userdata (\n" +
                     "id integer primary key autoincrement not null,\n" +
                     "lastUpdateDate long default 0)\n";

            SQLiteInstrumentation.execSQL(database, createUserDataTable);

     }

    public static void MIGRATION_137(SQLiteDatabase database) {
            // Overwrites the schema identity hash that Room keeps in its metadata table, so Room's
            // check on opening the database compares against this fixed value instead of the hash
            // stored for the previous schema.
            String updateStatement = "UPDATE room_master_table SET identity_hash = '6ae570097ac7d293b1adb39529c42196';";
            SQLiteInstrumentation.execSQL(database, updateStatement);
    }

    public static void MIGRATION_138(SQLiteDatabase database) {
            // Fills localOrder for every row from the text column optionOrder; for example '3'
            // becomes 3, and SQLite's CAST turns text without a leading number into 0.
            String updateStatement = "UPDATE actionplanfieldoption SET localOrder = CAST(optionOrder AS INTEGER);";
            SQLiteInstrumentation.execSQL(database, updateStatement);
    }

     public static void MIGRATION_139(SQLiteDatabase database) {

            // Writes another fixed identity hash into Room's metadata table, replacing whatever
            // was stored there before.
            String updateStatement = "UPDATE room_master_table SET identity_hash = '413b22ecab6fbfacf36d1b82117a8905'";
            SQLiteInstrumentation.execSQL(database, updateStatement);

     }


    public static void MIGRATION_146(SQLiteDatabase database) {
            // action is quoted with backticks because ACTION is an SQLite keyword; only rows whose
            // action is exactly 'MQTT' are removed.
            String deleteMQttLogsStatement = "DELETE FROM logevent WHERE `action` = 'MQTT'";
            SQLiteInstrumentation.execSQL(database, deleteMQttLogsStatement);

    }

    public static void MIGRATION_149(SQLiteDatabase database) {

            // Turns on foreign key enforcement for this connection, which SQLite leaves off by
            // default; without it the ON DELETE CASCADE on taskfile would not remove a task's
            // files.
            SQLiteInstrumentation.execSQL(database, "PRAGMA foreign_keys=ON;");

            // task references taskresponsible before that table exists; SQLite accepts this
            // because foreign keys are only checked when rows are written.
            String createTableTask = "    CREATE TABLE IF NOT EXISTS task (\n" +
                    "        id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "        title TEXT NOT NULL,\n" +
                    "        description TEXT NOT NULL,\n" +
                    "        responsibleId INTEGER,\n" +
                    "        itemId INTEGER NOT NULL,\n" +
                    "        categoryId INTEGER NOT NULL,\n" +
                    "        taskResponseId INTEGER,\n" +
                    "        checklistResponseId INTEGER NOT NULL,\n" +
                    "        syncStatus INTEGER NOT NULL,\n" +
                    "        syncedDate INTEGER,\n" +
                    "        deleted INTEGER NOT NULL,\n" +
                    "        deadline INTEGER,\n" +
                    "        deletedDate INTEGER,\n" +
                    "        updatedDate INTEGER,\n" +
                    "        createdDate INTEGER NOT NULL,\n" +
                    "        FOREIGN KEY (responsibleId) REFERENCES taskresponsible(id)\n" +
                    "    );\n";

            String createTableTaskResponsible = "     CREATE TABLE IF NOT EXISTS taskresponsible (\n" +
                    "         id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "         name TEXT NOT NULL,\n" +
                    "         email TEXT NOT NULL\n" +
                    "     );\n";

            String createTableTaskFile = "    CREATE TABLE IF NOT EXISTS taskfile (\n" +
                    "        id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "        taskId INTEGER NOT NULL,\n" +
                    "        storedName TEXT,\n" +
                    "        syncS3 INTEGER NOT NULL DEFAULT 0,\n" +
                    "        deleted INTEGER NOT NULL DEFAULT 0,\n" +
                    "        createdDate INTEGER NOT NULL,\n" +
                    "        deletedDate INTEGER,\n" +
                    "        label TEXT,\n" +
                    "        path TEXT NOT NULL,\n" +
                    "        fileName TEXT NOT NULL,\n" +
                    "        type INTEGER NOT NULL,\n" +
                    "        FOREIGN KEY (taskId) REFERENCES task(id) ON DELETE CASCADE\n" +
                    "    );\n";


            SQLiteInstrumentation.execSQL(database, createTableTask);
            SQLiteInstrumentation.execSQL(database, createTableTaskResponsible);
            SQLiteInstrumentation.execSQL(database, createTableTaskFile);
            // The unique index rejects a second responsible with the same name and email pair.
            SQLiteInstrumentation.execSQL(database,
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_taskresponsible_name_email " +
                            "ON taskresponsible(name, email);");

            // Indexes taskId so that finding a task's files, or cascading their deletion, does not
            // scan the whole taskfile table.
            SQLiteInstrumentation.execSQL(database, "CREATE INDEX index_taskfile_taskId ON taskfile(taskId);");
    }


    public static void MIGRATION_151(SQLiteDatabase database) {

            // id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's
            // rowid and gets a value assigned when an insert leaves it out.
            String createTableProductSelectedItemResponse =  "CREATE TABLE IF NOT EXISTS productselecteditemresponse (\n" +
                    "             id INTEGER PRIMARY KEY NOT NULL,\n" +
                    "             itemResponseId INTEGER NOT NULL,\n" +
                    "             selectedProductId TEXT NOT NULL\n" +
                    "         );\n";

            SQLiteInstrumentation.execSQL(database, createTableProductSelectedItemResponse);
    }

}
