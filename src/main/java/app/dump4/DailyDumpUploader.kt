/*
 * Schedules one deferred run of DumpWorker through WorkManager and passes the database name,
 * company id and user id to it as input data. The delay comes from a feature flag, and the run
 * also waits until the battery is not low.
 */
package app.dump4

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import br.com.rz2.checklistfacil.dump.infra.DumpWorker
import growthbook.FeatureFlags
import java.util.concurrent.TimeUnit

object DailyDumpUploader {
    @JvmStatic
    fun enqueueDailyDump(
        context: Context,
        databaseName: String,
        companyId: String,
        userId: String,
    ) {
        val data = Data.Builder()
            .putString("database_name_key", databaseName)
            .putString("company_id_key", companyId)
            .putString("user_id_key", userId)
            .build()

        // The delay in hours is read from a feature flag, with 12 passed as the default, so an
        // unset flag delays the run by 12 hours.
        val intervalHour = FeatureFlags.getIntFeature(
            "param_clf-24884_android_upload_dump_diario_intervalo_tempo",
            12
        )

        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        // One-time work that starts after the configured number of hours.
        val workRequest = OneTimeWorkRequest.Builder(DumpWorker::class.java)
            .setInitialDelay(intervalHour.toLong(), TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        // With KEEP, a call made while "daily_dump_work" is still pending or running is dropped,
        // so repeated calls never restart the delay.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "daily_dump_work",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
    }
}
