package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

/**
 * Migration para adicionar colunas uuid, resultId, actionPlanRemoteId à tabela actionplanresponse.
 * Uma falha (ex.: coluna já existente) é registrada em log e os ALTER TABLE seguintes não são executados.
 */
@Instrumented
object ActionPlanResponseColumnsMigration {
    /**
     * The three ALTERs share one try block, so a failure on the first, for example uuid already
     * present, skips the other two.
     */
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN uuid TEXT")
            // An added NOT NULL column needs a DEFAULT, which fills existing rows with 0.
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN resultId INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN actionPlanRemoteId INTEGER NOT NULL DEFAULT 0")
        } catch (throwable: Throwable) {
            // Any Throwable is only logged, so the migration never fails the upgrade here.
            AppLogger.d("Migration_20260331_AddColumnsToActionPlanResponse ", throwable)
        }
    }
}
