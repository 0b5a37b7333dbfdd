/*
 * Static file helpers: copying a file into a directory, formatting byte counts, and writing Gson
 * JSON into the app's private files directory. A context and a storage folder are kept in
 * companion state through setters, but no method shown here reads them.
 */
package app.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import kotlin.math.log10
import kotlin.math.pow

abstract class FileHelper {
    companion object { //Access as FileHelper.method()
        private var storageFolder: String? = null
        private var appContext: Context? = null
        fun setAppContext(context: Context?) {
            appContext = context
        }

        fun setStorageFolder(folder: String?) {
            storageFolder = folder
        }

        fun copyFile(sourceFile: File, destDir: File): Boolean {
            return try {
                var dst = File(destDir, sourceFile.name)
                if (dst.exists()) {
                    // An existing name gets a "copyof-" prefix; if that name also exists, the
                    // output stream overwrites it.
                    dst = File(destDir, "copyof-" + sourceFile.name)
                }
                dst.createNewFile()
                FileInputStream(sourceFile).use { input ->
                    FileOutputStream(dst).use { output ->
                        input.copyTo(output)
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        fun formatFileSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")

            // Powers of 1024 pick the unit: 1536 gives 1.06, which truncates to 1 and prints as
            // "1.5 kB".
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()

            //format 1 decimal normalizing according to unit calculated
            return String.format("%.1f %s", size / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
        }

        @JvmStatic
        fun writeJsonToFile(context: Context, fileName: String, data: Any?) {
            val gson = Gson()
            val file = File(context.filesDir, fileName)
            // Write failures are swallowed, so callers get no signal.
            runCatching {
                FileWriter(file).use { writer ->
                    gson.toJson(data, writer)
                }
            }
        }

    }
}
