package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Migration para remover ações criadas antes da data de início do checklistresponse ao qual pertencem.
 * Executa deleção de actionfile primeiro, depois actions.
 */
@Instrumented
object OrphanActionsCleanupMigration {
    /**
     * Only rows where both dates are non-NULL and the action's createdDate is strictly less than
     * the response's startDate are removed. For example, createdDate 100 with startDate 200 is
     * deleted. An action with no matching checklistresponse is kept.
     */
    fun migrate(db: SQLiteDatabase) {
        // Deleta actionfile primeiro, pois a seleção depende das actions que ainda existem;
        // depois deleta as próprias actions.
        db.execSQL(
            """
            DELETE FROM actionfile
            WHERE actionId IN (
                SELECT a.id FROM actions a
                INNER JOIN checklistresponse cr ON a.checklistResponseId = cr.id
                WHERE a.createdDate IS NOT NULL
                AND cr.startDate IS NOT NULL
                AND a.createdDate < cr.startDate
            )
            """.trimIndent()
        )
        // This subquery must match the actionfile one exactly, or files would be left without
        // their action or actions kept without their files.
        db.execSQL(
            """
            DELETE FROM actions
            WHERE id IN (
                SELECT a.id FROM actions a
                INNER JOIN checklistresponse cr ON a.checklistResponseId = cr.id
                WHERE a.createdDate IS NOT NULL
                AND cr.startDate IS NOT NULL
                AND a.createdDate < cr.startDate
            )
            """.trimIndent()
        )
    }
}
