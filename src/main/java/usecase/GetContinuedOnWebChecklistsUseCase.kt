package usecase

import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChecklistResponse
import paging.PageSource

/**
 * One page of the checklists continued on the web. The read blocks on the network, so it runs on
 * the IO dispatcher; any failure comes back as Result.Failure.
 */
class GetContinuedOnWebChecklistsUseCase(
    private val pageSource: PageSource
) {

    suspend operator fun invoke(params: Params): Result<ChecklistResponse> = withContext(Dispatchers.IO) {
        try {
            Result.Success(pageSource.fetchPage(params.page, params.size) as ChecklistResponse)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    data class Params(
        val page: Int,
        val size: Int
    )
}
