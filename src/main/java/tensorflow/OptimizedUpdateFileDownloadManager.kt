/*
 * startDownload runs downloadAll in a coroutine on the given executor. downloadAll loads the
 * validator's index of local files, computes the progress total and empties both file tables. It
 * then runs three parallel waves in turn: checklists, then product images, then TensorFlow models,
 * each ending before the next starts. Every fetch goes through fetch, which prefers the local
 * copy, and each handled file calls progress, which counts atomically and posts a message. The
 * executor is shut down at the end of the run, so each instance serves a single startDownload.
 */
package tensorflow

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import app.filedownload.DefaultFileDownloader
import app.filedownload.DefaultFileValidator
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.EntityInterface
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.entity.TensorFlowInfo
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * File phase of the data update: rebuilds the checklist and item file rows of the given checklists
 * and fetches every file they, their categories, the survey images, the product images and the
 * TensorFlow models point to, as many at a time as the dispatcher runs. A file whose name is
 * already stored locally is reused unless shouldUpdateFiles asks for a fresh copy. The callback
 * hears progress and the final result on the main thread.
 */
class OptimizedUpdateFileDownloadManager(
    private val checklists: List<EntityInterface>,
    private val callback: UpdateCallback,
    private val downloader: DefaultFileDownloader,
    private val validator: DefaultFileValidator,
    private val dispatcher: ExecutorService,
    private val tfDownloader: TensorFlowDownloader,
    private val categoryLocalRepository: CategoryLocalRepository,
    private val productCustomFieldLocalRepository: ProductCustomFieldLocalRepository,
    private val tensorFlowInfoLocalRepository: TensorFlowInfoLocalRepository,
    private val checklistLocalRepository: ChecklistLocalRepository,
    private val shouldUpdateFiles: Boolean,
) {
    /**
     * Progress and completion are posted through this handler because the downloads run on
     * executor threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Incremented from concurrent coroutines, so it is atomic.
     */
    private val processed = AtomicInteger(0)
    /**
     * Written once in downloadAll before any download starts, and only read afterwards by
     * progress.
     */
    private var total = 0

    /**
     * Returns at once; all the work runs on the executor.
     */
    fun startDownload() {
        CoroutineScope(dispatcher.asCoroutineDispatcher()).launch {
            // runCatching turns any exception from downloadAll into success = false after logging
            // it, so each run ends with one onDownloadComplete.
            val success = runCatching { downloadAll() }
                .onFailure { Log.e(TAG, "Erro no download de arquivos", it) }
                .isSuccess
            // No suspension follows, so the rest of this coroutine still runs on its current
            // thread after the shutdown.
            dispatcher.shutdown()
            mainHandler.post { callback.onDownloadComplete(success) }
        }
    }

    /**
     * coroutineScope ties every async child to this call. An exception in any download cancels the
     * others and is rethrown to startDownload.
     */
    private suspend fun downloadAll() = coroutineScope {
        // The index of files already on disk must be loaded before any fetch looks names up in it.
        validator.loadLocalFiles()
        val checklistList = checklists.filterIsInstance<Checklist>()
        val productFields = productCustomFieldLocalRepository.getAllProctCustomFieldsTypeImage().orEmpty()
        val tensorFlowInfos = tensorFlowInfoLocalRepository.getAllTensorFlowInfos().orEmpty()
        // Example: two checklists with 5 and 3 files, 2 image fields and 1 model give a total of
        // 11.
        total = checklistList.sumOf { it.totalFiles } + productFields.size + tensorFlowInfos.size

        // The file rows are rebuilt from the checklists in memory.
        val checklistFileRepository = ChecklistFileLocalRepository()
        val itemFileRepository = ItemFileLocalRepository()
        // Emptying the tables before the waves leaves only this run's rows. A run that fails
        // midway keeps just the rows created before the failure.
        checklistFileRepository.truncateTable()
        itemFileRepository.truncateTable()

        // Each awaitAll finishes a wave before the next begins, so product images start only after
        // every checklist is done. Within a wave, the executor's thread count bounds how many run
        // at once.
        checklistList.map { async { downloadChecklistFiles(it, checklistFileRepository, itemFileRepository) } }.awaitAll()
        productFields.map { async { downloadProductImage(it) } }.awaitAll()
        // downloadTensorFile does not suspend, so each call holds an executor thread for its whole
        // download.
        tensorFlowInfos.map { async { downloadTensorFile(it) } }.awaitAll()
    }

    private suspend fun downloadChecklistFiles(
        checklist: Checklist,
        checklistFileRepository: ChecklistFileLocalRepository,
        itemFileRepository: ItemFileLocalRepository,
    ) {
        // Every checklist file row is created and counted, even one without a path; only files
        // with a path are fetched and typed.
        checklist.checklistFiles?.forEach { file ->
            file.path?.let { path ->
                fetch(path, file.localFile)?.let { file.setLocalFile(it) }
                // The type comes from the URL even when fetch returns null and the stored path
                // stays as it was.
                file.setType(typeOf(path))
            }
            // The row is linked to its checklist before create, so the stored row carries that
            // reference.
            file.setChecklist(checklist)
            checklistFileRepository.create(file)
            progress()
        }
        // A category image updates the category row only when fetch returns a path, and it does
        // not count toward progress.
        checklist.categoryList?.forEach { category ->
            if (category.isImageType && category.image != null) {
                fetch(category.image, category.imageLocal)?.let {
                    category.setImageLocal(it)
                    categoryLocalRepository.updateCategory(category)
                }
            }
            // Null items and null description lists are skipped; each description file is created
            // and counted like a checklist file.
            category.items?.forEach { item ->
                item?.descriptionFiles?.forEach { file ->
                    file.path?.let { path ->
                        fetch(path, file.localFile)?.let { file.setLocalFile(it) }
                        file.setType(typeOf(path))
                    }
                    itemFileRepository.create(file)
                    progress()
                }
            }
        }
        // When fetch returns null, the path is left unchanged and that same path is still written
        // back.
        val surveyImage = checklist.satisfactionSurveyImage
        if (!surveyImage.isNullOrEmpty()) {
            fetch(surveyImage, checklist.satisfactionSurveyImagePath)?.let { checklist.setSatisfactionSurveyImagePath(it) }
            checklistLocalRepository.updateSatisfactionSurveyImagePath(checklist.id, checklist.satisfactionSurveyImagePath)
        }
    }

    /**
     * File type by extension: 2 for jpg, png, jpeg and gif, 3 for mp4, 0 otherwise.
     */
    private fun typeOf(path: String): Int {
        // The extension is the text after the last dot, lowercased. Example: photo.JPG gives jpg,
        // type 2. With no dot, lastIndexOf returns -1, so the whole name is compared and matches
        // nothing, giving 0.
        val fileName = URLUtil.guessFileName(path, null, null)
        return when (fileName.substring(fileName.lastIndexOf(".") + 1).lowercase()) {
            "jpg", "png", "jpeg", "gif" -> 2
            "mp4" -> 3
            else -> 0
        }
    }

    private suspend fun downloadProductImage(productCustomField: ProductCustomField) {
        // A field with no value returns before progress(), so it is not counted.
        val value = productCustomField.value ?: return
        fetch(value, productCustomField.localFile)?.let {
            productCustomField.setLocalFile(it)
            productCustomFieldLocalRepository.update(productCustomField)
        }
        progress()
    }

    /**
     * The model is requested by the item id as text. A null result or a missing file leaves the
     * row unchanged, yet still counts toward progress.
     */
    private fun downloadTensorFile(tensorFlowInfo: TensorFlowInfo) {
        val file = tfDownloader.download(tensorFlowInfo.itemId.toString())
        if (file != null && file.exists()) {
            tensorFlowInfo.setLocalFile(Uri.parse(file.absolutePath).path)
            tensorFlowInfoLocalRepository.update(tensorFlowInfo)
        }
        progress()
    }

    /**
     * Returns the path to store: the local copy of the same file name, or a fresh download when
     * there is none or shouldUpdateFiles is set. A failed download keeps the local copy, and the
     * current path when there is no local copy either.
     */
    private suspend fun fetch(url: String, currentPath: String?): String? {
        // The local lookup key is the file name guessed from the URL, so two URLs with the same
        // file name share one local copy.
        val local = validator.getLocalPath(URLUtil.guessFileName(url, null, null))
        // Example: with a local copy present and shouldUpdateFiles false, no download is made and
        // the local path is returned.
        if (local != null && !shouldUpdateFiles) return local
        // Only the path part of the downloader's result is kept; a null result moves on to the
        // fallbacks.
        val downloaded = downloader.downloadFile(url)?.let { Uri.parse(it).path }
        // Example: with shouldUpdateFiles set and a local copy present, a failed download returns
        // the local path. With no local copy either, currentPath comes back and may itself be
        // null.
        return downloaded ?: local ?: currentPath
    }

    private fun progress() {
        // Several downloads can finish together, so messages may reach the main thread out of
        // order; each carries its own count.
        val done = processed.incrementAndGet()
        // percentComplete receives the done count and the total as format arguments, for example 3
        // and 11.
        val message = MyApplication.getAppContext().getString(R.string.percentComplete, done, total)
        mainHandler.post { callback.onProgress(message) }
    }

    private companion object {
        /**
         * Tag for the failure logged in startDownload.
         */
        const val TAG = "OptimizedUpdateFileDownloadManager"
    }
}
