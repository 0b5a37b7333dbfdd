/*
 * Builds zip archives of a directory or a single file on the IO dispatcher and publishes the
 * result through LiveData. The build methods catch any exception and turn it, or a null result,
 * into a message instead. Results and errors travel only through postValue, so observers receive
 * them on the main thread.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.kc.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File

class BuildZipViewModel : ViewModel() {
    private val zipFileSource by lazy(
        ZipFileResultFactory
    )
    /**
     * Reading the lazy delegate here forces the factory to run during construction, so the lazy
     * wrapper never defers creation.
     */
    val zipFileResult: LiveData<File> = zipFileSource
    private val zipDirSource by lazy(
        ZipDirResultFactory
    )
    val zipDirResult: LiveData<File> = zipDirSource
    private val messageSource by lazy(
        MessageFactory
    )
    val message: LiveData<String> = messageSource

    /**
     * Posts either the directory archive or a message, never both, per call.
     */
    fun buildZipDir(dirToZipPath: String, targetFileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val zipFilePath = async(Dispatchers.IO) {
                    b.a_4.l(dirToZipPath, targetFileName)
                }.await()

                // A null result becomes the fixed text "Could not zip Dir".
                if (zipFilePath != null) {
                    setZipDir(zipFilePath)
                } else {
                    setMessage("Could not zip Dir")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setMessage(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * The archive path is tempDir's path plus "/database.zip", so a tempDir of "/cache" gives
     * "/cache/database.zip"; repeated calls reuse that name.
     */
    fun buildZipFile(localFileToZip: File, tempDir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val targetFileName = "$tempDir/database.zip"
                val zipFile = b.a_4.m(localFileToZip, targetFileName)
                if (zipFile != null) {
                    setZipFile(zipFile)
                } else {
                    setMessage("Could not zip file")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setMessage(e.localizedMessage ?: e.toString())
            }
        }
    }

    /**
     * postValue works from background threads; several quick posts before delivery may collapse
     * into only the last value.
     */
    fun setZipFile(value: File) {
        zipFileSource.postValue(
            value
        )
    }

    fun setMessage(value: String) {
        messageSource.postValue(
            value
        )
    }

    fun setZipDir(value: File) {
        zipDirSource.postValue(
            value
        )
    }
}
