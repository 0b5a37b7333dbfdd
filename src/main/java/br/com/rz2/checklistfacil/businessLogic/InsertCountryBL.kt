/*
 * Loads bundled SQL into the database passed to the constructor.
 * insertValuesForCountriesStatesCities calls extractZipFile, which unpacks every entry of the zip
 * asset named by zipFile into one file named by tempFile under the cache's db folder. It then
 * calls executeSqlFromFile, which runs that file one line at a time. The SQL step depends on the
 * file the zip step has just written and closed. Any failure along the way reaches the single
 * catch in insertValuesForCountriesStatesCities, which logs it and returns normally.
 */
package br.com.rz2.checklistfacil.businessLogic

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import br.com.rz2.checklistfacil.application.MyApplication

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.zip.ZipInputStream

@Instrumented
class InsertCountryBL(private val db: SQLiteDatabase): BusinessLogic(){

    /**
     * The application context supplies both the cache directory and the asset manager used below.
     */
    private val context: Context = MyApplication.getAppContext()

    @Throws(FileNotFoundException::class)
    private fun executeSqlFromFile() {
        // This path must match the one extractZipFile writes to.
        val sqlFile  = File(context.cacheDir.toString() + File.separator + "db", tempFile)
        db.beginTransaction()
        try {
            // readLines loads the whole file into memory. Each line is sent as exactly one
            // statement, so the file must hold one complete statement per line.
            BufferedReader(InputStreamReader(FileInputStream(sqlFile), Charsets.UTF_8), 8 * 1024).use { reader ->
                for (line in reader.readLines()) {
                    // On Android, nested transactions join the outer one, so nothing is committed
                    // until the outer transaction succeeds.
                    db.beginTransaction()
                    try {
                        SQLiteInstrumentation.execSQL(db, line)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Throws(IOException::class)
    private fun extractZipFile() {
        val dbDir = File(context.cacheDir.toString() + File.separator + "db")
        dbDir.mkdirs()
        val dbTemp = File(dbDir, tempFile)
        context.assets.open(zipFile).use { open ->
            ZipInputStream(open).use { zip ->
                FileOutputStream(dbTemp).use { fos ->
                    val bw = BufferedWriter(OutputStreamWriter(fos, Charsets.UTF_8), 8 * 1024)
                    // Entries are appended in zip order to the same output file.
                    while (zip.nextEntry != null) {
                        val reader = InputStreamReader(zip, Charsets.UTF_8)
                        val buffer = CharArray(1024)
                        var bytesRead = 0
                        while (true){
                            bytesRead = reader.read(buffer)
                            if (bytesRead == -1) break
                            // The reader decodes the entry as one UTF-8 stream, so multi-byte
                            // characters are kept whole across chunks.
                            bw.write(buffer, 0, bytesRead)
                        }
                        // The newline keeps the last statement of one entry from running into the
                        // first statement of the next, which would break the
                        // one-line-per-statement reading.
                        bw.newLine()
                    }
                    // Closing flushes the 8 KB buffer. Without this, the tail of the SQL would
                    // never reach the file.
                    bw.close()
                }
            }
        }
        // This runs only after the output stream has closed, so the reader sees the complete file.
        executeSqlFromFile()
    }

    fun insertValuesForCountriesStatesCities() {
        try {
            extractZipFile()
        } catch (ex: Throwable) {
            Log.e("ZipFile", ex.stackTraceToString())
        }
    }
}
