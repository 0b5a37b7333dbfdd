/*
 * Runs a background job that dumps a named database, uploads it, shows its progress in a
 * notification and logs one "DailyBackupEvent" for the attempt. doWork reads the database name,
 * company id and user id from the input data and checks connectivity. It then runs the dump use
 * case, which it gets through a Hilt entry point, and maps the upload result to success or retry.
 * userId, companyId, infoMap and totalBytes are locals shared by the try body and the catch block,
 * so values gathered before an exception still reach the log.
 */
package br.com.rz2.checklistfacil.dump.infra

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.dump2.DumpDatabaseComponent
import app.dump4.DumpNotifier
import dagger.hilt.EntryPoints
import location3.ConnectivityChecker
import kotlin.math.roundToInt
import logging.AppLogger

class DumpWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    companion object

    private val notifier = DumpNotifier(applicationContext)

    override suspend fun doWork(): Result {
        // Starts as "unknown" so that an event logged from the catch block before the ids are read
        // still has a value.
        var userId = "unknown"
        var companyId = "unknown"
        val infoMap = mutableMapOf<String, Any>()

        // The checker and the notification channel are set up here because the connectivity query
        // and the notifications below rely on them.
        ConnectivityChecker.init(applicationContext)
        notifier.createChannel()

        val useCase =
            EntryPoints
                .get(applicationContext, DumpDatabaseComponent::class.java)
                .dumpDatabaseUseCase()

        // The progress callback sets this to the last reported total, so the logged byte count
        // stays 0 if no progress ever arrived.
        var totalBytes = 0L

        return try {
            val dbName = inputData.getString("database_name_key")
                ?: throw IllegalArgumentException("Nome do banco não informado")

            companyId = inputData.getString("company_id_key")
                ?: throw IllegalArgumentException("ID da empresa não informado")

            userId = inputData.getString("user_id_key")
                ?: throw IllegalArgumentException("ID do usuário não informado")

            // Being offline returns failure instead of retry, and it exits before any logging, so
            // no event is recorded for this case.
            if (!ConnectivityChecker.isConnected()) {
                return Result.failure()
            }

            notifier.showStartNotification()

            val startTime = System.currentTimeMillis()

            val uploadResult = useCase.createDumpAndUpload(
                databaseName = dbName,
                onProgress = { done, total ->
                    totalBytes = total
                    val pct = (100f * done / total).roundToInt().coerceIn(0, 100)
                    notifier.showProgress(pct)
                },
            )

            val exception = uploadResult.exceptionOrNull()

            val wk = if (uploadResult.isSuccess) {
                notifier.finish()
                Result.success()
            } else {
                // A failed upload stores "message: cause message" in infoMap, and logBackupEvent
                // sends that entry, since no separate error is passed on this path.
                exception?.let {
                    infoMap["error"] = "${it.message}: ${it.cause?.message}"
                }

                Result.retry()
            }

            val elapsed = System.currentTimeMillis() - startTime
            logBackupEvent(
                infoMap = infoMap,
                userId = userId,
                companyId = companyId,
                bytes = totalBytes,
                success = wk == Result.success(),
                durationMs = elapsed,
            )

            wk
        } catch (e: Exception) {
            // Any exception, including a missing input key, is logged without a duration and the
            // work is retried.
            logBackupEvent(
                infoMap = infoMap,
                userId = userId,
                companyId = companyId,
                bytes = totalBytes,
                success = false,
                error = "${e.message}: ${e.cause?.message}",
                durationMs = null,
            )
            Result.retry()
        }
    }

    /**
     * Writes the ids, the outcome, the byte count and any error or duration into the shared map
     * and sends it as one event; a null error leaves an error entry already in the map untouched.
     */
    private fun logBackupEvent(
        infoMap: MutableMap<String, Any>,
        userId: String,
        companyId: String,
        bytes: Long,
        success: Boolean,
        error: String? = null,
        durationMs: Long? = null,
    ) {
        infoMap["userId"] = userId
        infoMap["companyId"] = companyId
        infoMap["success"] = success
        error?.let { infoMap["error"] = it }
        durationMs?.let { infoMap["duration_ms"] = it }
        infoMap["total_bytes"] = bytes
        AppLogger.logEvent("DailyBackupEvent", infoMap)
    }
}
