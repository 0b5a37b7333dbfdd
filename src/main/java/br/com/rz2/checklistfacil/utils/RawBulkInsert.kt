/*
 * Inserts objects as raw multi-row SQL statements: handle maps each object to a value string,
 * buffers the strings and sends them through runBatch whenever the record count or the character
 * size reaches its limit, then sends the remainder. The three settings are read during handle, so
 * set them before calling it.
 */
package br.com.rz2.checklistfacil.utils

import com.j256.ormlite.support.DatabaseConnection

import android.util.Log

import java.sql.SQLException

class RawBulkInsert(private val connection: DatabaseConnection) {
  var maximumChunkSize: Int = 1000 // maximum number of records to insert at once
  var maximumStatementSizeMb:
      Double = // maximum size of the statement in megabytes
      1.5
  var showDebug: Boolean = false

  private fun debug(message: String) {
    if (showDebug) {
      Log.d("RawBulkInsert", message)
    }
  }

  private fun exceededMaxiumStatementSize(currentLength: Int): Boolean {
    // Compares a character count against a byte figure; with the default 1.5 the threshold is
    // 1,572,864.
    return currentLength >= maximumStatementSizeMb * 1024 * 1024
  }

  @Throws(SQLException::class)
  private fun runBatch(baseStatement: String, values: MutableList<Any>) {
    // The values are comma-joined straight after baseStatement, so it must end where the first
    // value belongs.
    val statement = baseStatement + values.joinToString(",")
    try {
        debug("Executing SQL started by \"${baseStatement}\"${values.last().toString().take(30)}...")
        connection.executeStatement(statement, -1)
    } catch (e: SQLException) {
        Log.e("RawBulkInsert", "Erro SQL: ${e.message}")
        throw e;
    }
  }

  // escape strings to avoid SQL injection
  fun escapeString(input: String?): String {
    if (input == null || input == "") return ""
    // Doubles single quotes (it's becomes it''s); null and empty both give an empty string.
    return input.replace("'", "''")
  }

  // add quotes to suport nullable
  fun escapeNullableString(input: String?): String {
    if (input == null) return "NULL"
    return "'${escapeString(input)}'"
  }

  @Throws(SQLException::class)
  fun handle(baseStatement: String, objects: List<Any>, mapper: (Any) -> String) {
    var currentStatementSize = baseStatement.length
    var currentChunkSize = 0
    val values = mutableListOf<Any>()
    // Flushes every chunkSize records: 2,500 objects with the default 1000 give statements of
    // 1000, 1000 and 500 records.
    val chunkSize = objects.size.coerceAtMost(maximumChunkSize)

    for (obj in objects) {
      val value = mapper(obj)
      currentStatementSize += value.length + 1
      // The size check counts the current value before it is added, so a flush sends only the
      // earlier values and this one opens the next batch.
      if (currentChunkSize == chunkSize || exceededMaxiumStatementSize(currentStatementSize)) {
        debug("Inserting batch with $currentChunkSize records with size $currentStatementSize bytes")
        runBatch(baseStatement, values)

        currentChunkSize = 0
        currentStatementSize = baseStatement.length
        values.clear()
      }
      values.add(value)
      currentChunkSize++
    }

    if (!values.isEmpty()) {
      debug("Inserting last batch with $currentChunkSize records with size $currentStatementSize bytes")
      runBatch(baseStatement, values)
    }
  }
}
