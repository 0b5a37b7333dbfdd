/*
 * Checks RawBulkInsert against a DatabaseConnection built as a java.lang.reflect.Proxy that
 * records every SQL string passed to executeStatement. handle renders each row, joins the rendered
 * rows onto the INSERT prefix with commas, and sends one statement per chunk. escapeNullableString
 * quotes values for that SQL text.
 */
package br.com.rz2.checklistfacil.utils

import com.j256.ormlite.support.DatabaseConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The data update writes downloaded rows with multi-row INSERTs cut into batches. */
class RawBulkInsertTest {

    private val executed = mutableListOf<String>()

    private val connection = Proxy.newProxyInstance(
        DatabaseConnection::class.java.classLoader,
        arrayOf(DatabaseConnection::class.java),
    ) { _, method, args ->
        if (method.name == "executeStatement") executed.add(args[0] as String)
        // Methods returning a primitive int get 0, because a proxy handler that returns null for a
        // primitive return type throws. Every other call returns null.
        if (method.returnType == Int::class.javaPrimitiveType) 0 else null
    } as DatabaseConnection

    @Test
    fun rowsAreSentInBatchesOfTheChunkSize() {
        // With a chunk size of 2, the five rows below go out as chunks of 2, 2 and 1.
        val insert = RawBulkInsert(connection).apply { maximumChunkSize = 2 }

        insert.handle("INSERT INTO unit (id) VALUES ", listOf(1, 2, 3, 4, 5)) { "($it)" }

        assertEquals(
            listOf(
                "INSERT INTO unit (id) VALUES (1),(2)",
                "INSERT INTO unit (id) VALUES (3),(4)",
                "INSERT INTO unit (id) VALUES (5)",
            ),
            executed,
        )
    }

    @Test
    fun quotesAreDoubledAndNullBecomesSqlNull() {
        val insert = RawBulkInsert(connection)

        // Each single quote is doubled and the whole value is wrapped in quotes.
        assertEquals("'O''Brien'", insert.escapeNullableString("O'Brien"))
        assertEquals("NULL", insert.escapeNullableString(null))
    }

    @Test
    fun aBackslashIsSentAsTyped() {
        val insert = RawBulkInsert(connection)

        insert.handle("INSERT INTO unit (name) VALUES ", listOf("Loja A\\B")) { "(${insert.escapeNullableString(it as String)})" }

        // The backslash is passed through unchanged, not doubled.
        assertEquals(listOf("INSERT INTO unit (name) VALUES ('Loja A\\B')"), executed)
    }
}
