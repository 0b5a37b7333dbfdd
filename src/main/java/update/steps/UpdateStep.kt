package update.steps

import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import security.pipeline.SuspendAction
import sessionupdate.UpdateDataException
import kotlin.coroutines.resumeWithException

/**
 * A suspend-friendly unit of work for the update flow.
 */
abstract class UpdateStep : SuspendAction {
    abstract fun getThemeResId(): Int?

    /** Helper for steps to compute a readable name (for error payloads) */
    internal fun getStepName(): String = this::class.java.simpleName

    /**
     * Both the global switch and the per-module flag must be true; a missing key counts as false.
     */
    protected fun isModuleIncremental(module: String): Boolean {
        return UserConfig.getBoolean("incrementalUpdate", false) &&
                UserConfig.getBoolean(
                    "incrementalUpdateModules.$module",
                    false
                )
    }

    /**
     * Fetches the first page alone, then batches of the configured number of pages in parallel,
     * until no page of a batch reports more data. Returns the last date reported by any page.
     */
    protected suspend fun CoroutineScope.parallelDownload(
        pivot: String?,
        processPage: suspend (page: Int) -> Pair<Boolean, String?>
    ): String? {
        var hasMorePages = true
        var lastSuccessDate: String? = null
        var page = 1
        val initialSequentialPages = 1

        while (hasMorePages) {
            // The first round fetches page 1 alone; later rounds fetch the configured count, 3 by
            // default, so pages run 1, then 2-4, 5-7, and so on.
            val pagesToFetch = if (page == 1) initialSequentialPages else UserConfig.getInt("incrementalParallelPages", 3)
            val deferredPages = (page until page + pagesToFetch).map { currentPage ->
                async {
                    processPage(currentPage)
                }
            }

            // Waits for the whole batch; any page that throws fails this call, and the loop never
            // reaches the next batch.
            val results = deferredPages.awaitAll()

            // One page reporting more data is enough to fetch another full batch, even if later
            // pages in this batch were empty.
            hasMorePages = results.any { it.first }
            // The date comes from the highest-numbered page in the batch that returned one, not
            // the latest date by value; batches with no date keep the earlier value.
            val dateInResults = results.mapNotNull { it.second }.lastOrNull()
            if (dateInResults != null)
                lastSuccessDate = dateInResults

            page += pagesToFetch
        }
        return lastSuccessDate
    }

    internal fun finishWithStatus(status: Boolean, continuation: CancellableContinuation<Unit>) {
        if (status) {
            // The cancellation handler does nothing, so a step cancelled during resume needs no
            // cleanup here.
            continuation.resume(Unit) { cause, _, _ -> }
        } else {
            // The failure carries the concrete subclass name so error payloads identify which step
            // failed.
            continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
        }
    }
}
