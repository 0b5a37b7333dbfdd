package app.dump

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DatabaseDumper {
    private fun addDirectoryToZip(
        directory: File,
        zipOut: ZipOutputStream,
        path: String,
    ) {
        // listFiles returns null for a non-directory or on I/O error, so nothing is added then; an
        // empty directory adds no entry at all.
        directory.listFiles()?.forEach { file ->
            val zipPath = if (path.isNotEmpty()) "$path/${file.name}" else file.name
            if (file.isDirectory) {
                addDirectoryToZip(file, zipOut, zipPath)
            } else {
                // Each stream is closed after its entry, so open handles never pile up while
                // recursing.
                FileInputStream(file).use { fis ->
                    val zipEntry = ZipEntry(zipPath)
                    zipOut.putNextEntry(zipEntry)
                    fis.copyTo(zipOut)
                    zipOut.closeEntry()
                }
            }
        }
    }

    fun createDump(
        directory: File,
        outputDirPath: String,
    ): File {
        // Criar diretório de dumps se não existir
        val dumpsDir = File(outputDirPath, "dumps")
        if (!dumpsDir.exists()) {
            dumpsDir.mkdirs()
        }

        // Criar arquivo ZIP com nome aleatório
        val randomName = "database-${UUID.randomUUID()}.zip"
        val zipFile = File(dumpsDir, randomName)

        // Criar ZIP com todos os arquivos do diretório informado
        ZipOutputStream(FileOutputStream(zipFile)).use { zipOut ->
            addDirectoryToZip(directory, zipOut, "")
        }

        return zipFile
    }

    /**
     * Returns false if the file was not removed.
     */
    fun deleteFile(zipFile: File) = zipFile.delete()

    companion object {
        // The application context and the database name the dumps are taken from, set once at
        // start-up by the main screen.
        var context: Context? = null
            private set
        var databaseName: String? = null

        fun init(context: Context) {
            this.context = context.applicationContext
        }
    }
}
