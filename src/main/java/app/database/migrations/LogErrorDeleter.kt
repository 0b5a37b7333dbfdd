/*
 * Empties the logerror table by deleting every row while keeping the table and its schema in
 * place.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object LogErrorDeleter {
    fun clearLogErrors(database: SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(database, "DELETE FROM logerror")
    }
}
