/*
 * Reads, rewrites and copies files in the app's internal storage, and most operations are cold
 * flows that do their work only when collected. Pictures are decoded, optionally rotated and
 * handed to saveScaledJpeg. Videos are copied under filesDir/chk/evaluation/<id>/file. Recovery
 * searches every subdirectory two levels below filesDir/chk/evaluation for a file name. The same
 * directory layout is used by the path helpers and by that search.
 */
package br.com.rz2.checklistfacil.data_local.source.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size
import app.cache.recovery.LookForFileResponse
import app.image.saveScaledJpeg
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource
import core.result.AppError
import files.FileChecker
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalFileDataSourceImpl constructor(
    private val context: Context,
    private val fileChecker: FileChecker
) : LocalFileDataSource {

    /**
     * Nothing runs until the flow is collected. If fileChecker.check throws, the flow fails with
     * that error; otherwise the File is emitted whatever check returned.
     */
    override fun get(fileName: String): Flow<File> {
        return flow {
            val file = File(fileName)
            fileChecker.check(file)
            emit(file)
        }
    }

    override fun saveCompressedPicture(
        isNewCompress: Boolean,
        file: File,
        size: Size
    ): Flow<Bitmap> {
        return flow {
            // decodeFile returns null for a missing or undecodable file, so the !! fails the flow
            // with NullPointerException before the file is written.
            val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)!!
            // The file is rewritten in place through saveScaledJpeg. The emitted bitmap is the decoded
            // original, not the scaled one.
            originalBitmap.saveScaledJpeg(file)
            emit(originalBitmap)
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the same File object that
     * saveScaledJpeg was given.
     */
    override fun updateFileSync(bitmap: Bitmap, localFileName: String, rotation: Float): File {
        val file = File(localFileName)
        // An existing non-empty file is removed first. The FileOutputStream below then creates or
        // truncates the file before saveScaledJpeg writes it.
        if (file.length() > 0) {
            file.delete()
        }
        val out: OutputStream = FileOutputStream(file)
        try {

        var rotatedBitmap = bitmap
        // A rotation of 0f reuses the input bitmap. Any other angle builds a filtered rotated
        // copy; for example, 90f turns a 400x300 bitmap into 300x400.
        if (rotation != 0f) {
            val matrix = Matrix()
            matrix.postRotate(rotation)
            rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        rotatedBitmap.saveScaledJpeg(file)
        out.flush()
        } finally {
            out.close()
        }
        return file
    }

    override fun copyVideoToInnerDirectory(
        absolutePath: String,
        checklistResponseId: Long
    ): Flow<String> {
        return flow {
            //return file path to view player
            val inputFile = File(absolutePath)
            // The source is checked before copying. copyTo with overwrite replaces a file of the
            // same name already in the target folder, and fails if the source is missing.
            fileChecker.check(inputFile)
            val targetPath = getTargetFilePath(checklistResponseId, absolutePath)
            val outputNextDate = inputFile.copyTo(File(targetPath), overwrite = true)
            // When the copied file fails the check, an empty string is emitted instead of the
            // path.
            if (fileChecker.check(outputNextDate)) {
                emit(targetPath)
            } else
                emit("")
        }
    }

    /**
     * Keeps only the last path segment. For example, id 42 and /sdcard/DCIM/clip.mp4 give
     * <filesDir>/chk/evaluation/42/file/clip.mp4. A path without '/' is used whole.
     */
    private fun getTargetFilePath(checklistresponseId: Long, originalPath: String): String {
        return "${getEvaluationFileDirPath(checklistresponseId)}/${originalPath.substringAfterLast('/')}"
    }

    /**
     * The directory is created here so that copyTo has a parent to write into; the result of
     * mkdirs is not checked.
     */
    private fun getEvaluationFileDirPath(evaluationId: Long): String {
        val evaluationDirPath = "${context.filesDir}/chk/evaluation/$evaluationId/file"
        val evaluationDir = File(evaluationDirPath)
        if (!evaluationDir.exists()) {
            evaluationDir.mkdirs()
        }
        return evaluationDirPath
    }

    /**
     * Returns only the names of subdirectories. File.list gives null when the directory is missing
     * or unreadable, and the search then has nothing to visit.
     */
    fun getEvaluationDirChildren(): Array<String>? {
        val evaluationDirPath = "${context.filesDir}/chk/evaluation"
        val evaluationDir = File(evaluationDirPath)
        return evaluationDir.list { file, name ->
            File(file, name).isDirectory
        }

    }

    fun getSelectedEvaluationDirChildren(evaluationId: String): Array<String>? {
        val evaluationDirPath = "${context.filesDir}/chk/evaluation/$evaluationId"
        val evaluationDir = File(evaluationDirPath)
        return evaluationDir.list { file, name ->
            File(file, name).isDirectory
        }

    }

    override fun lookForFileInDirectories(
        recoveryObjectId: Long,
        fileName: String
    ): Flow<LookForFileResponse> {
        return flow {
            // fileSaved becomes true after any lookup that returns without throwing. Because the
            // loops keep going, a later match overwrites response, so the last match in File.list
            // order is emitted.
            var fileSaved = false
            var response: LookForFileResponse? = null
            //Loop on evaluations folder
            getEvaluationDirChildren()?.run {
                for (evaluation in this) {
                    //Loop on selected evaluation folders
                    getSelectedEvaluationDirChildren(evaluation)?.run {
                        for (selectedEvaluation in this) {
                            // Each failure is logged and swallowed, so one bad subdirectory does
                            // not stop the scan.
                            try {
                                response = getFileIfExists(
                                    fileName = fileName,
                                    evaluationId = evaluation,
                                    evaluationSubDir = selectedEvaluation,
                                    recoveryObjectId = recoveryObjectId
                                )
                                fileSaved = true
                            } catch (e: AppError.FileNotFound) {
                                e.printStackTrace()
                            } catch (e: AppError.FileCheckFailed) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // When no lookup succeeds, the flow fails with FileNotFound instead of completing
            // empty.
            if (fileSaved) {
                response?.let { emit(it) }
            } else
                throw AppError.FileNotFound(IOException("File Not Found in Checklists subdirectories"))

        }
    }

    fun getFileIfExists(
        recoveryObjectId: Long,
        fileName: String,
        evaluationId: String,
        evaluationSubDir: String
    ): LookForFileResponse {
        // Resolves filesDir/chk/evaluation/<evaluationId>/<evaluationSubDir>/<fileName>, which
        // matches the two directory levels walked by lookForFileInDirectories.
        val file = File(
            context.filesDir,
            "chk/evaluation/$evaluationId/$evaluationSubDir/$fileName"
        )
        fileChecker.check(file)
        val filePath = file.path
        // The evaluation directory name is passed on as the recovered id; the lookup fails only if
        // check throws.
        val recoveredId = evaluationId
        return LookForFileResponse(
            recoveryObjectId,
            filePath,
            file,
            recoveredId,
            true
        )
    }
}
