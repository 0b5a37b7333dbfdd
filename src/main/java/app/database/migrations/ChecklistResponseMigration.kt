/*
 * Rebuilds the checklistresponse table in SQLite so that its flag, counter and reference columns
 * become INTEGER NOT NULL, while date, location and text columns stay nullable. migrate runs a
 * fixed sequence on the database handle it is given. It creates checklistresponse_new and copies
 * every row from the old table, replacing NULLs in the NOT NULL columns with 0. It then logs
 * summary counts taken from the old table, drops the old table, renames the new one into its place
 * and creates two indexes. Nothing is kept between calls; all work goes through the db argument.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Stateless singleton holding only migrate. Before it runs, the old checklistresponse table must
 * exist and no table named checklistresponse_new may exist yet. The CREATE TABLE has no IF NOT
 * EXISTS, so a second run against a database that still holds checklistresponse_new throws before
 * any data is touched.
 */
@Instrumented
object ChecklistResponseMigration {
    /**
     * The steps must keep this order: the copy reads checklistresponse, so it has to run before
     * the DROP, and the RENAME needs that name to be free. In the INSERT, the column list and the
     * SELECT list are matched by position, not by name, so a new column must go at the same place
     * in both lists and in CREATE TABLE. In each paired id column, one side falls back to the
     * other: checklistId NULL with checklist_id 42 gives 42 in both, checklistId 7 with
     * checklist_id NULL gives 7 in both, and both NULL give 0 in both.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1) Criar nova tabela com os campos Int
        if (db == null) db.execSQL("""CREATE TABLE checklistresponse_new (
    id INTEGER PRIMARY KEY NOT NULL,
    startDate INTEGER,
    endDate INTEGER,
    startScheduleDate INTEGER,
    endScheduleDate INTEGER,
    syncDate INTEGER,
    deletedDate INTEGER,
    deletedOnAppDate INTEGER,
    softDeletedDate INTEGER,
    removedOnWebDate INTEGER,
    checklistId INTEGER NOT NULL,
    checklist_id INTEGER,
    workflowChecklistResponseId INTEGER NOT NULL,
    workflowChecklistResponse_id INTEGER,
    unityId INTEGER NOT NULL,
    evaluationId INTEGER NOT NULL,
    schedule INTEGER NOT NULL,
    sync INTEGER NOT NULL,
    syncFail INTEGER NOT NULL,
    completed INTEGER NOT NULL,
    continueOnWeb INTEGER NOT NULL,
    deletedOnWeb INTEGER NOT NULL,
    sendEmail INTEGER NOT NULL,
    syncFeedbackStatusCode INTEGER NOT NULL,
    startBattery INTEGER NOT NULL,
    endBattery INTEGER NOT NULL,
    routeOrder INTEGER NOT NULL,
    syncSuccess INTEGER NOT NULL,
    deletedOnApp INTEGER NOT NULL,
    startedOnAnotherDevice INTEGER NOT NULL,
    receivedWebResponse INTEGER NOT NULL,
    workflow INTEGER NOT NULL,
    inSync INTEGER NOT NULL,
    loosePaId INTEGER NOT NULL,
    hasFirebaseLog INTEGER NOT NULL,
    fileMissing INTEGER NOT NULL,
    deletedOnAppSync INTEGER NOT NULL,
    totalItems INTEGER NOT NULL,
    validatedItems INTEGER NOT NULL,
    softDeleted INTEGER NOT NULL,
    attemptToSync INTEGER NOT NULL,
    payloadSyncStatus INTEGER NOT NULL,
    locationLatitudeStart TEXT,
    locationLatitudeEnd TEXT,
    locationLongitudeStart TEXT,
    locationLongitudeEnd TEXT,
    locationLatitudePicture TEXT,
    locationLongitudePicture TEXT,
    comment TEXT,
    uniqueCode TEXT,
    appVersionStart TEXT,
    appVersionEnd TEXT,
    logError TEXT,
    addressStart TEXT,
    addressEnd TEXT,
    addressPicture TEXT,
    partialResult TEXT,
    loosePaName TEXT,
    deleteWorkerId TEXT,
    scheduleNote TEXT,
    localPdfFile TEXT
)""".trimIndent()) else SQLiteInstrumentation.execSQL(
            db,
            """CREATE TABLE checklistresponse_new (
    id INTEGER PRIMARY KEY NOT NULL,
    startDate INTEGER,
    endDate INTEGER,
    startScheduleDate INTEGER,
    endScheduleDate INTEGER,
    syncDate INTEGER,
    deletedDate INTEGER,
    deletedOnAppDate INTEGER,
    softDeletedDate INTEGER,
    removedOnWebDate INTEGER,
    checklistId INTEGER NOT NULL,
    checklist_id INTEGER,
    workflowChecklistResponseId INTEGER NOT NULL,
    workflowChecklistResponse_id INTEGER,
    unityId INTEGER NOT NULL,
    evaluationId INTEGER NOT NULL,
    schedule INTEGER NOT NULL,
    sync INTEGER NOT NULL,
    syncFail INTEGER NOT NULL,
    completed INTEGER NOT NULL,
    continueOnWeb INTEGER NOT NULL,
    deletedOnWeb INTEGER NOT NULL,
    sendEmail INTEGER NOT NULL,
    syncFeedbackStatusCode INTEGER NOT NULL,
    startBattery INTEGER NOT NULL,
    endBattery INTEGER NOT NULL,
    routeOrder INTEGER NOT NULL,
    syncSuccess INTEGER NOT NULL,
    deletedOnApp INTEGER NOT NULL,
    startedOnAnotherDevice INTEGER NOT NULL,
    receivedWebResponse INTEGER NOT NULL,
    workflow INTEGER NOT NULL,
    inSync INTEGER NOT NULL,
    loosePaId INTEGER NOT NULL,
    hasFirebaseLog INTEGER NOT NULL,
    fileMissing INTEGER NOT NULL,
    deletedOnAppSync INTEGER NOT NULL,
    totalItems INTEGER NOT NULL,
    validatedItems INTEGER NOT NULL,
    softDeleted INTEGER NOT NULL,
    attemptToSync INTEGER NOT NULL,
    payloadSyncStatus INTEGER NOT NULL,
    locationLatitudeStart TEXT,
    locationLatitudeEnd TEXT,
    locationLongitudeStart TEXT,
    locationLongitudeEnd TEXT,
    locationLatitudePicture TEXT,
    locationLongitudePicture TEXT,
    comment TEXT,
    uniqueCode TEXT,
    appVersionStart TEXT,
    appVersionEnd TEXT,
    logError TEXT,
    addressStart TEXT,
    addressEnd TEXT,
    addressPicture TEXT,
    partialResult TEXT,
    loosePaName TEXT,
    deleteWorkerId TEXT,
    scheduleNote TEXT,
    localPdfFile TEXT
)""".trimIndent()
        )

        // 2) Copiar dados antigos, trocando nulos por 0
        if (db == null) db.execSQL(
            """INSERT INTO checklistresponse_new (
    id,
    startDate, endDate, startScheduleDate, endScheduleDate, syncDate,
    deletedDate, deletedOnAppDate, softDeletedDate, removedOnWebDate,
    checklistId, checklist_id,
    workflowChecklistResponseId, workflowChecklistResponse_id,
    unityId, evaluationId, schedule,
    sync, syncFail, completed, continueOnWeb, deletedOnWeb, sendEmail,
    syncFeedbackStatusCode, startBattery, endBattery, routeOrder, syncSuccess,
    deletedOnApp, startedOnAnotherDevice, receivedWebResponse, workflow, inSync,
    loosePaId, hasFirebaseLog, fileMissing, deletedOnAppSync, totalItems, validatedItems,
    softDeleted, attemptToSync, payloadSyncStatus,
    locationLatitudeStart, locationLatitudeEnd, locationLongitudeStart, locationLongitudeEnd,
    locationLatitudePicture, locationLongitudePicture, comment, uniqueCode,
    appVersionStart, appVersionEnd, logError, addressStart, addressEnd, addressPicture,
    partialResult, loosePaName, deleteWorkerId, scheduleNote, localPdfFile
)
SELECT
    id,
    startDate, endDate, startScheduleDate, endScheduleDate, syncDate,
    deletedDate, deletedOnAppDate, softDeletedDate, removedOnWebDate,
    COALESCE(checklistId, checklist_id, 0) AS checklistId,
    COALESCE(checklist_id, checklistId, 0) AS checklist_id,
    COALESCE(workflowChecklistResponseId, workflowChecklistResponse_id, 0) AS workflowChecklistResponseId,
    COALESCE(workflowChecklistResponse_id, workflowChecklistResponseId, 0) AS workflowChecklistResponse_id,
    COALESCE(unityId, 0),
    COALESCE(evaluationId, 0),
    COALESCE(schedule, 0),
    COALESCE(sync, 0),
    COALESCE(syncFail, 0),
    COALESCE(completed, 0),
    COALESCE(continueOnWeb, 0),
    COALESCE(deletedOnWeb, 0),
    COALESCE(sendEmail, 0),
    COALESCE(syncFeedbackStatusCode, 0),
    COALESCE(startBattery, 0),
    COALESCE(endBattery, 0),
    COALESCE(routeOrder, 0),
    COALESCE(syncSuccess, 0),
    COALESCE(deletedOnApp, 0),
    COALESCE(startedOnAnotherDevice, 0),
    COALESCE(receivedWebResponse, 0),
    COALESCE(workflow, 0),
    COALESCE(inSync, 0),
    COALESCE(loosePaId, 0),
    COALESCE(hasFirebaseLog, 0),
    COALESCE(fileMissing, 0),
    COALESCE(deletedOnAppSync, 0),
    COALESCE(totalItems, 0),
    COALESCE(validatedItems, 0),
    COALESCE(softDeleted, 0),
    COALESCE(attemptToSync, 0),
    COALESCE(payloadSyncStatus, 0),
    locationLatitudeStart,
    locationLatitudeEnd,
    locationLongitudeStart,
    locationLongitudeEnd,
    locationLatitudePicture,
    locationLongitudePicture,
    comment,
    uniqueCode,
    appVersionStart,
    appVersionEnd,
    logError,
    addressStart,
    addressEnd,
    addressPicture,
    partialResult,
    loosePaName,
    deleteWorkerId,
    scheduleNote,
    localPdfFile
FROM checklistresponse""".trimIndent()
        ) else SQLiteInstrumentation.execSQL(
            db,
            """INSERT INTO checklistresponse_new (
    id,
    startDate, endDate, startScheduleDate, endScheduleDate, syncDate,
    deletedDate, deletedOnAppDate, softDeletedDate, removedOnWebDate,
    checklistId, checklist_id,
    workflowChecklistResponseId, workflowChecklistResponse_id,
    unityId, evaluationId, schedule,
    sync, syncFail, completed, continueOnWeb, deletedOnWeb, sendEmail,
    syncFeedbackStatusCode, startBattery, endBattery, routeOrder, syncSuccess,
    deletedOnApp, startedOnAnotherDevice, receivedWebResponse, workflow, inSync,
    loosePaId, hasFirebaseLog, fileMissing, deletedOnAppSync, totalItems, validatedItems,
    softDeleted, attemptToSync, payloadSyncStatus,
    locationLatitudeStart, locationLatitudeEnd, locationLongitudeStart, locationLongitudeEnd,
    locationLatitudePicture, locationLongitudePicture, comment, uniqueCode,
    appVersionStart, appVersionEnd, logError, addressStart, addressEnd, addressPicture,
    partialResult, loosePaName, deleteWorkerId, scheduleNote, localPdfFile
)
SELECT
    id,
    startDate, endDate, startScheduleDate, endScheduleDate, syncDate,
    deletedDate, deletedOnAppDate, softDeletedDate, removedOnWebDate,
    COALESCE(checklistId, checklist_id, 0) AS checklistId,
    COALESCE(checklist_id, checklistId, 0) AS checklist_id,
    COALESCE(workflowChecklistResponseId, workflowChecklistResponse_id, 0) AS workflowChecklistResponseId,
    COALESCE(workflowChecklistResponse_id, workflowChecklistResponseId, 0) AS workflowChecklistResponse_id,
    COALESCE(unityId, 0),
    COALESCE(evaluationId, 0),
    COALESCE(schedule, 0),
    COALESCE(sync, 0),
    COALESCE(syncFail, 0),
    COALESCE(completed, 0),
    COALESCE(continueOnWeb, 0),
    COALESCE(deletedOnWeb, 0),
    COALESCE(sendEmail, 0),
    COALESCE(syncFeedbackStatusCode, 0),
    COALESCE(startBattery, 0),
    COALESCE(endBattery, 0),
    COALESCE(routeOrder, 0),
    COALESCE(syncSuccess, 0),
    COALESCE(deletedOnApp, 0),
    COALESCE(startedOnAnotherDevice, 0),
    COALESCE(receivedWebResponse, 0),
    COALESCE(workflow, 0),
    COALESCE(inSync, 0),
    COALESCE(loosePaId, 0),
    COALESCE(hasFirebaseLog, 0),
    COALESCE(fileMissing, 0),
    COALESCE(deletedOnAppSync, 0),
    COALESCE(totalItems, 0),
    COALESCE(validatedItems, 0),
    COALESCE(softDeleted, 0),
    COALESCE(attemptToSync, 0),
    COALESCE(payloadSyncStatus, 0),
    locationLatitudeStart,
    locationLatitudeEnd,
    locationLongitudeStart,
    locationLongitudeEnd,
    locationLatitudePicture,
    locationLongitudePicture,
    comment,
    uniqueCode,
    appVersionStart,
    appVersionEnd,
    logError,
    addressStart,
    addressEnd,
    addressPicture,
    partialResult,
    loosePaName,
    deleteWorkerId,
    scheduleNote,
    localPdfFile
FROM checklistresponse""".trimIndent()
        )

        // Log pós-migração
        val cursor =
            if (db == null) {
                // Counts rows in the old checklistresponse table, which still exists here because
                // the DROP comes later, so the figures describe the data being migrated. A row
                // whose schedule is NULL fails schedule = 1 and is never counted in agendados.
                db.rawQuery(
                    "SELECT COUNT(*) as total, " +
                        "SUM(CASE WHEN schedule = 1 AND startDate IS NULL THEN 1 ELSE 0 END) as agendados, " +
                        "SUM(CASE WHEN startDate IS NOT NULL THEN 1 ELSE 0 END) as iniciados " +
                        "FROM checklistresponse",
                    null
                )
            } else {
                // The SQL has no ? placeholders, so selection arguments are passed as null.
                SQLiteInstrumentation.rawQuery(
                    db,
                    "SELECT COUNT(*) as total, " +
                        "SUM(CASE WHEN schedule = 1 AND startDate IS NULL THEN 1 ELSE 0 END) as agendados, " +
                        "SUM(CASE WHEN startDate IS NOT NULL THEN 1 ELSE 0 END) as iniciados " +
                        "FROM checklistresponse",
                    null
                )
            }
        // use closes the cursor when the block ends, even if getInt or the log call throws, so no
        // open cursor on the old table remains when the DROP below runs.
        cursor.use {
            // An aggregate query with no GROUP BY always yields exactly one row, so moveToFirst
            // succeeds even on an empty table; there COUNT(*) is 0 and both SUM columns are NULL.
            if (it.moveToFirst()) {
                // Column indexes follow the SELECT order: 0 total, 1 agendados, 2 iniciados. For
                // example, rows (schedule 1, startDate NULL), (schedule 0, startDate set) and
                // (schedule 1, startDate set) give total 3, agendados 1 and iniciados 2.
                val total = it.getInt(0)
                val agendados = it.getInt(1)
                val iniciados = it.getInt(2)
                // Writes a debug-level message under the tag ChecklistResponse_MIG; it only
                // reports the counts and changes no data.
                android.util.Log.d(
                    "ChecklistResponse_MIG",
                    "Pós-migração: Total=$total, Agendados (schedule=1 AND startDate IS NULL)=$agendados, Iniciados (startDate NOT NULL)=$iniciados"
                )
            }
        }

        // 3) Remover tabela antiga e renomear nova
        if (db == null) db.execSQL("DROP TABLE checklistresponse") else SQLiteInstrumentation.execSQL(
            db,
            "DROP TABLE checklistresponse"
        )

        // The rename can only succeed once the DROP has freed the name checklistresponse. In
        // SQLite, dropping a table also drops its indexes, which is why both indexes are created
        // again afterwards and why their names are free. Neither CREATE INDEX uses IF NOT EXISTS,
        // so an index of the same name that is still present makes it throw. Creating them after
        // the rename ties them to the final table name.
        if (db == null) db.execSQL("ALTER TABLE checklistresponse_new RENAME TO checklistresponse") else SQLiteInstrumentation.execSQL(
            db,
            "ALTER TABLE checklistresponse_new RENAME TO checklistresponse"
        )

        // Recria o índice
        if (db == null) db.execSQL("create index idx_checklistresponse_checklistId on checklistresponse (checklistId)") else SQLiteInstrumentation.execSQL(
            db,
            "create index idx_checklistresponse_checklistId on checklistresponse (checklistId)"
        )

        // Cria índice para consultas por id
        if (db == null) db.execSQL("create index idx_checklistresponse_id on checklistresponse (id)") else SQLiteInstrumentation.execSQL(
            db,
            "create index idx_checklistresponse_id on checklistresponse (id)"
        )
    }
}
