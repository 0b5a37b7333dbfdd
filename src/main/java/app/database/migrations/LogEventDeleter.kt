/*
 * Empties the logEvent table by deleting every row while keeping the table and its schema in
 * place.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
object LogEventDeleter {
    fun clearLogEvents(database: SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(database, "DELETE FROM logEvent")
    }
}
