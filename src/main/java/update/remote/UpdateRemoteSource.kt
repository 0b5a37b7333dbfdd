package update.remote

import kotlinx.coroutines.flow.Flow
import model.ChecklistResponse
import model.OnWebChecklist

/**
 * Remote source of the checklists started or continued outside the app, read page by page.
 */
interface UpdateRemoteSource {

    suspend fun fetchUpdates(page: Int, limit: Int): ChecklistResponse?

    fun observeUpdates(page: Int, limit: Int): Flow<List<OnWebChecklist>>
}
