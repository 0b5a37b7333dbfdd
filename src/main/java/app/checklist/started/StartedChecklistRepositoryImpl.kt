package app.checklist.started

import kotlinx.coroutines.flow.Flow
import model.ChecklistResponse
import model.OnWebChecklist
import paging.PageSource
import update.remote.UpdateRemoteSource

/**
 * Pages of the checklists on the web: the flow gives those started on the web, fetchPage those
 * continued on the web.
 */
class StartedChecklistRepositoryImpl(
    private val remoteSource: UpdateRemoteSource
) : PageSource {

    override fun fetchPageFlow(page: Int, limit: Int): Flow<List<OnWebChecklist>> =
        remoteSource.observeUpdates(page, limit)

    override suspend fun fetchPage(page: Int, limit: Int): ChecklistResponse =
        remoteSource.fetchUpdates(page, limit)!!
}
