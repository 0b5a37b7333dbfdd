/*
 * Each page is fetched with the same pivot and the same stored checklist ids; its changed options
 * are written to the local item option table and its deleted ones are removed. The stored sync
 * timestamp moves only after parallelDownload returns, so a failure part way leaves the old pivot
 * for the next run.
 */
package update.steps

import app.scaleoptions.ItemOptionApi
import app.scaleoptions.ItemOptionRemoteRepository
import app.scaleoptions.RemoteItemOptionContent
import br.com.rz2.checklistfacil.entity.ItemOption
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository
import br.com.rz2.checklistfacil.update.client.UpdateDataRestClient
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import br.com.rz2.checklistfacil.utils.UserPreferences
import kotlinx.coroutines.coroutineScope

/**
 * Custom scale options. In the full update they come with the checklists, so this step only works
 * when the "customScales" module is incremental: it then fetches the options of the stored
 * checklists changed since the last sync, stores the changed ones and removes the deleted ones.
 */
class ItemOptionsUpdateUseCase : UpdateStep() {

    override fun getThemeResId(): Int? = null

    override suspend fun run() {
        if (isModuleIncremental("customScales")) {
            downloadIncrementalApi()
        }
    }

    private suspend fun downloadIncrementalApi() = coroutineScope {
        val repository = ItemOptionRemoteRepository(createApi())
        val dao = ItemOptionLocalRepository().dao
        val checklistIds = ChecklistLocalRepository().checklistIds
        val currentLastSyncTimestamp = UserPreferences.getIncrementalItemOptionsLastSync()

        val newestSyncServerTimestamp = parallelDownload(currentLastSyncTimestamp) { page ->
            val response = repository.fetchScaleOptions(
                pivot = currentLastSyncTimestamp,
                page = page,
                checklists = checklistIds,
            )
            // Content of a deleted entry is never read, and a live entry without content is
            // skipped.
            response.data.forEach { item ->
                if (!item.deleted) item.content?.let { dao.createOrUpdate(buildItemOption(item.itemId, it)) }
            }
            // Deletions run after the page's writes, in a second pass over the same entries.
            response.data.filter { it.deleted }.forEach { dao.deleteById(it.itemId) }
            // Whether more pages follow, and this page's server time.
            response.hasMore to response.serverTime
        }

        // A null or empty server time keeps the old pivot, so the next sync asks for the same
        // changes again.
        if (!newestSyncServerTimestamp.isNullOrEmpty()) {
            UserPreferences.setIncrementalItemOptionsLastSync(newestSyncServerTimestamp)
        }
    }

    /**
     * The update entry's item id comes first, and the content's own itemId follows it.
     */
    private fun buildItemOption(itemId: Int, remote: RemoteItemOptionContent): ItemOption =
        ItemOption(itemId, remote.itemId, remote.text, remote.value, remote.order, 0, null, remote.requiredAddons)

    private fun createApi(): ItemOptionApi =
        UpdateDataRestClient(TenantUrlResolver.getUpdateUrl()).retrofit.create(ItemOptionApi::class.java)
}
