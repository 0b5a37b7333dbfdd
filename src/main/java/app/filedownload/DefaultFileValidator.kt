/*
 * Keeps a snapshot mapping local file names to paths, filled by loadLocalFiles. containsFile and
 * getLocalPath read only that snapshot, so they find nothing until loadLocalFiles has run.
 */
package app.filedownload

import android.util.Log
import br.com.rz2.checklistfacil.utils.FileUtils

class DefaultFileValidator {

    private var localFiles: Map<String, String> = emptyMap()

    fun loadLocalFiles(): Set<String> {
        return try {
            localFiles = FileUtils.listLocalFileMap()
            Log.d("DefaultFileValidator", "Cache de arquivos locais inicializado com ${localFiles.size} arquivos")
            localFiles.keys
        } catch (e: Exception) {
            Log.e("DefaultFileValidator", "Erro ao inicializar cache de arquivos locais", e)
            emptySet()
        }
    }

    fun containsFile(fileName: String): Boolean {
        return localFiles.containsKey(fileName)
    }

    fun getLocalPath(fileName: String): String? {
        return localFiles[fileName]
    }

    companion object
}
