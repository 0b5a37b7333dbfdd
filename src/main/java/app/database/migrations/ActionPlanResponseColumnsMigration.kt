package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

/**
 * Migration para adicionar colunas uuid, resultId, actionPlanRemoteId à tabela actionplanresponse.
 * Uma falha (ex.: coluna já existente) é registrada em log e os ALTER TABLE seguintes ainda são executados.
 */
@Instrumented
object ActionPlanResponseColumnsMigration {
    /**
     * Each ALTER has its own try block, so a failure on one, for example uuid already
     * present, does not skip the others.
     */
    fun migrate(db: SQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN uuid TEXT")
        } catch (throwable: Throwable) {
            AppLogger.d("Migration_20260331_AddColumnsToActionPlanResponse ", throwable)
        }
        try {
            // An added NOT NULL column needs a DEFAULT, which fills existing rows with 0.
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN resultId INTEGER NOT NULL DEFAULT 0")
        } catch (throwable: Throwable) {
            AppLogger.d("Migration_20260331_AddColumnsToActionPlanResponse ", throwable)
        }
        try {
            db.execSQL("ALTER TABLE actionplanresponse ADD COLUMN actionPlanRemoteId INTEGER NOT NULL DEFAULT 0")
        } catch (throwable: Throwable) {
            // Any Throwable is only logged, so the migration never fails the upgrade here.
            AppLogger.d("Migration_20260331_AddColumnsToActionPlanResponse ", throwable)
        }
    }
}
