/*
 * Tests table migrations against an in-memory SQLite database. Each test builds the old table
 * shape by hand, inserts rows that probe an edge case, and runs one migration object. It then
 * reads back either the remaining ids or the table's column info. The ids helper returns ids in
 * ascending order, so every row assertion compares ordered lists.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The per-user database is upgraded by rebuilding its tables and cleaning rows the app no longer wants. */
@RunWith(RobolectricTestRunner::class)
class TableMigrationsTest {

    /**
     * SQLiteDatabase.create(null) opens an in-memory database. JUnit builds a new test instance
     * for each test method, so no table or row carries over from one test to the next.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null)

    @After
    fun close() = db.close()

    /**
     * Reads the first column of each row until moveToNext returns false; use closes the cursor
     * even when an assertion later fails.
     */
    private fun ids(table: String): List<Long> =
        db.rawQuery("SELECT id FROM $table ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }

    @Test
    fun cityRebuildKeepsCitiesOfAStateAndMakesTheStateRequired() {
        db.execSQL("CREATE TABLE city (id INTEGER, name TEXT, stateId INTEGER)")
        // Three rows probe the rebuild: id 1 has a state and is expected to stay, id 2 has a NULL
        // stateId, and the third row has a NULL id. The assertion below expects only id 1 to
        // remain.
        db.execSQL("INSERT INTO city (id, name, stateId) VALUES (1, 'Curitiba', 16), (2, 'Nowhere', NULL), (NULL, 'Orphan', 16)")

        CityTableMigration.migrate(db)

        assertEquals(listOf(1L), ids("city"))
        val notNull = db.rawQuery("PRAGMA table_info(city)", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to c.getInt(3) else null }.toMap()
        }
        assertEquals(1, notNull["stateId"])
    }

    @Test
    fun orphanCleanupRemovesActionsCreatedBeforeTheirChecklistStartedWithTheirFiles() {
        db.execSQL("CREATE TABLE checklistresponse (id INTEGER PRIMARY KEY, startDate INTEGER)")
        db.execSQL("CREATE TABLE actions (id INTEGER PRIMARY KEY, checklistResponseId INTEGER, createdDate INTEGER)")
        db.execSQL("CREATE TABLE actionfile (id INTEGER PRIMARY KEY, actionId INTEGER)")
        db.execSQL("INSERT INTO checklistresponse (id, startDate) VALUES (1, 1000), (2, NULL)")
        // 10: before the start (orphan); 11: after it; 12: no creation date; 13: response never started
        db.execSQL("INSERT INTO actions (id, checklistResponseId, createdDate) VALUES (10, 1, 500), (11, 1, 1500), (12, 1, NULL), (13, 2, 500)")
        db.execSQL("INSERT INTO actionfile (id, actionId) VALUES (100, 10), (101, 11), (102, 13)")

        OrphanActionsCleanupMigration.migrate(db)

        // Only action 10 goes: it was created at 500, before response 1 started at 1000. Action 11
        // comes after the start, and a NULL creation date or a response with no start date keeps
        // 12 and 13.
        assertEquals(listOf(11L, 12L, 13L), ids("actions"))
        // File 100 belonged to the removed action 10 and goes with it. Files 101 and 102 point at
        // kept actions and stay.
        assertEquals(listOf(101L, 102L), ids("actionfile"))
    }

    @Test
    fun actionPlanResponseGetsItsResultColumnsWhenUuidIsAlreadyThere() {
        db.execSQL("CREATE TABLE actionplanresponse (id INTEGER PRIMARY KEY, uuid TEXT)")

        ActionPlanResponseColumnsMigration.migrate(db)

        val columns = db.rawQuery("PRAGMA table_info(actionplanresponse)", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }
        // The two result columns are appended after the existing ones, and uuid appears only once,
        // so a table that already has uuid does not get it a second time.
        assertEquals(listOf("id", "uuid", "resultId", "actionPlanRemoteId"), columns)
    }

    @Test
    fun dashboardRebuildKeepsARowWithNoDate() {
        db.execSQL("CREATE TABLE mydashboard (id INTEGER PRIMARY KEY, date TEXT)")
        db.execSQL("INSERT INTO mydashboard (id, date) VALUES (1, NULL), (2, '2024-05-01')")

        MyDashboardMigration.migrate(db)

        // Row 1 has a NULL date and must survive the rebuild next to the dated row 2.
        assertEquals(listOf(1L, 2L), ids("mydashboard"))
    }

    @Test
    fun productFieldRebuildKeepsAFieldWithNoType() {
        db.execSQL("CREATE TABLE productcustomfield (id INTEGER PRIMARY KEY, product_id INTEGER, name TEXT, value TEXT, type INTEGER, localFile TEXT)")
        db.execSQL("INSERT INTO productcustomfield (id, product_id, name, value, type) VALUES (1, 7, 'Cor', 'Azul', NULL)")

        ProductCustomFieldTableMigration.migrate(db)

        // A NULL type must not make the rebuild drop the field's row.
        assertEquals(listOf(1L), ids("productcustomfield"))
    }
}
