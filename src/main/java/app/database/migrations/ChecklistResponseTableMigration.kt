/*
 * Rebuilds the checklistresponse table so its counter, flag and id integer columns become NOT
 * NULL, copying every existing row across. migrate runs a fixed sequence: create
 * checklistresponse_new, copy the rows with NULLs in those columns turned into 0, drop the old
 * table, rename the new one into its place, then add indexes. The order matters, since the copy
 * reads the old table before it is dropped and the rename needs the old name to be free. The
 * method opens no transaction of its own, so whether a failure part way through leaves both tables
 * behind depends on the caller.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration para recriar a tabela checklistresponse.
 * Torna colunas INTEGER NOT NULL (valores nulos migrados como 0 via COALESCE),
 * mantém PK id e cria índices explícitos.
 */
@Instrumented
object ChecklistResponseTableMigration {
    /**
     * Precondition: checklistresponse exists with every column named in the SELECT, and
     * checklistresponse_new does not exist; otherwise the CREATE or the INSERT throws.
     */
    fun migrate(db: SQLiteDatabase) {
        // These NOT NULL columns have no DEFAULT, so after the migration every insert into
        // checklistresponse must give each of them a value, while checklist_id,
        // workflowChecklistResponse_id, the dates and the TEXT columns stay nullable.
        db.execSQL(
            """
            CREATE TABLE checklistresponse_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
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
                localPdfFile TEXT,
                uuid TEXT,
                lastSyncAttemptDate INTEGER
            )
            """.trimIndent()
        )
        // The column list and the SELECT list are matched by position, so a new column must go in
        // the same place in the CREATE, in this list and in the SELECT. For example, an old row
        // with checklistId NULL, sync 1 and checklist_id NULL arrives with checklistId 0, sync 1
        // and checklist_id NULL. id is copied explicitly, so existing ids are kept and rows in
        // actions or syncevent that hold a checklistResponseId still point at the same response.
        db.execSQL(
            """
            INSERT INTO checklistresponse_new (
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
                partialResult, loosePaName, deleteWorkerId, scheduleNote, localPdfFile,
                uuid, lastSyncAttemptDate
            )
            SELECT
                id,
                startDate, endDate, startScheduleDate, endScheduleDate, syncDate,
                deletedDate, deletedOnAppDate, softDeletedDate, removedOnWebDate,
                COALESCE(checklistId, 0),
                checklist_id,
                COALESCE(workflowChecklistResponseId, 0),
                workflowChecklistResponse_id,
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
                localPdfFile,
                uuid,
                lastSyncAttemptDate
            FROM checklistresponse
            """.trimIndent()
        )
        // Dropping the old table also drops every index on it, which is why the indexes are
        // created again at the end.
        db.execSQL("DROP TABLE checklistresponse")
        // The rename can only run after the drop, since the name checklistresponse must be free.
        db.execSQL("ALTER TABLE checklistresponse_new RENAME TO checklistresponse")
        // IF NOT EXISTS turns this into a no-op when an index with this name is already present,
        // so running it again does not throw.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS idx_checklistresponse_checklistId " +
                "ON checklistresponse (checklistId)"
        )
        // Built the same way as the checklistId index, on the renamed table, so the index belongs
        // to the final checklistresponse and not to the dropped one.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS idx_checklistresponse_id " +
                "ON checklistresponse (id)"
        )
    }
}
