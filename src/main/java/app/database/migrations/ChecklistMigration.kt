/*
 * Rebuilds the checklist table under a fixed schema. It creates checklist_new, copies every row
 * across with one INSERT ... SELECT, drops the old table and renames the new one into its place.
 * The four statements must run in this order: the copy has to finish before the drop, and the
 * rename can only succeed once the name checklist is free. All work goes through the
 * SQLiteDatabase passed in, and no state is kept between calls. The new schema gives many flag
 * columns a DEFAULT, declares others NOT NULL with no default, and makes id the primary key.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Migration for ChecklistEntity.
 *
 * Recreates the checklist table with the current schema and copies existing rows.
 */
object ChecklistMigration {

    /**
     * The INSERT and SELECT lists pair columns by position, not by name, so both lists must keep
     * the same order. The column order in the CREATE statement does not matter, because the INSERT
     * names its target columns. Since every new column is listed, the DEFAULT values never replace
     * an old NULL: a NULL in a NOT NULL column such as gpsRequired fails the insert, and a
     * duplicate id fails on the primary key. The old checklist table must hold each selected
     * column, and checklist_new must not already exist, because the CREATE has no IF NOT EXISTS.
     */
    fun migrate(db: SQLiteDatabase) {
        // Step 1: Create new table with correct schema
        db.execSQL(
            """
            |            CREATE TABLE `checklist_new` (
                |    `applyOnlyOnline` INTEGER NOT NULL DEFAULT 0,
                |    `blocksFinishOutsidePerimeter` INTEGER NOT NULL DEFAULT 0,
                |    `blocksStartOutsidePerimeter` INTEGER NOT NULL DEFAULT 0,
                |    `calcPenalty` TEXT,
                |    `canContinueOnWeb` INTEGER NOT NULL DEFAULT 0,
                |    `checklistValues_id` INTEGER,
                |    `date` TEXT,
                |    `description` TEXT,
                |    `gpsRequired` INTEGER NOT NULL,
                |    `hasActionPlanGeneral` INTEGER NOT NULL,
                |    `hasAnswerAll` INTEGER NOT NULL DEFAULT 1,
                |    `hasChecklistFilesUpload` INTEGER NOT NULL DEFAULT 1,
                |    `hasChecklistSignatures` INTEGER NOT NULL DEFAULT 1,
                |    `hasEndComments` INTEGER NOT NULL DEFAULT 1,
                |    `hasPenalty` INTEGER NOT NULL,
                |    `hasShareChecklist` INTEGER NOT NULL DEFAULT 1,
                |    `id` INTEGER NOT NULL,
                |    `isRefund` INTEGER NOT NULL DEFAULT 0,
                |    `isSatisfactionSurvey` INTEGER NOT NULL,
                |    `local` TEXT,
                |    `looseActionPlan` INTEGER NOT NULL DEFAULT 0,
                |    `mailUnscheduledChecklist` INTEGER NOT NULL DEFAULT 1,
                |    `name` TEXT,
                |    `numberSignatures` INTEGER NOT NULL,
                |    `numberSignaturesRequired` INTEGER NOT NULL,
                |    `onlyScheduling` INTEGER NOT NULL,
                |    `onlyWorkflow` INTEGER NOT NULL,
                |    `requestPasswordAtCompletion` INTEGER NOT NULL DEFAULT 0,
                |    `satisfactionSurveyImage` TEXT,
                |    `satisfactionSurveyImagePath` TEXT,
                |    `satisfactionSurveyMessage` TEXT,
                |    `showCategoryScore` INTEGER NOT NULL,
                |    `showPartialScore` INTEGER NOT NULL,
                |    `showWeight` INTEGER NOT NULL,
                |    `signatureNameTitleRequired` INTEGER NOT NULL,
                |    `type` INTEGER NOT NULL,
                |    `useAppGallery` INTEGER NOT NULL,
                |    `lastUpdateDate` TEXT,
                |    PRIMARY KEY (`id`)
                |);
                |
            """.trimMargin(),
        )

        // Step 2: Copy data with explicit column names
        db.execSQL(
            """
            |INSERT INTO checklist_new (
                |    id, date, lastUpdateDate, description, calcPenalty, type, local, useAppGallery,
                |    hasActionPlanGeneral, satisfactionSurveyMessage, blocksFinishOutsidePerimeter,
                |    applyOnlyOnline, hasEndComments, showCategoryScore, hasShareChecklist, mailUnscheduledChecklist,
                |    onlyWorkflow, signatureNameTitleRequired, requestPasswordAtCompletion, isSatisfactionSurvey,
                |    hasChecklistFilesUpload, numberSignatures, gpsRequired, satisfactionSurveyImage, showPartialScore,
                |    numberSignaturesRequired, satisfactionSurveyImagePath, isRefund, canContinueOnWeb, name, checklistValues_id,
                |    hasChecklistSignatures, looseActionPlan, hasAnswerAll, showWeight, hasPenalty,
                |    blocksStartOutsidePerimeter, onlyScheduling
                |)
                |SELECT
                |    id, date, lastUpdateDate, description, calcPenalty, type, local, useAppGallery,
                |    hasActionPlanGeneral, satisfactionSurveyMessage, blocksFinishOutsidePerimeter,
                |    applyOnlyOnline, hasEndComments, showCategoryScore, hasShareChecklist, mailUnscheduledChecklist,
                |    onlyWorkflow, signatureNameTitleRequired, requestPasswordAtCompletion, isSatisfactionSurvey,
                |    hasChecklistFilesUpload, numberSignatures, gpsRequired, satisfactionSurveyImage, showPartialScore,
                |    numberSignaturesRequired, satisfactionSurveyImagePath, isRefund, canContinueOnWeb, name, checklistValues_id,
                |    hasChecklistSignatures, looseActionPlan, hasAnswerAll, showWeight, hasPenalty,
                |    blocksStartOutsidePerimeter, onlyScheduling
                |FROM checklist
            """.trimMargin(),
        )

        // Step 3: Drop old table
        db.execSQL("DROP TABLE IF EXISTS checklist")

        // Step 4: Rename new table
        db.execSQL("ALTER TABLE checklist_new RENAME TO checklist")
    }
}
