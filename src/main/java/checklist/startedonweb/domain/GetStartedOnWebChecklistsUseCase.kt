/*
 * Fetches one page from the page source and turns it into a Response holding only OnWebChecklist
 * items.
 */
package checklist.startedonweb.domain

import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.OnWebChecklist
import paging.PageSource

/**
 * One page of the checklists started on the web, read on the given dispatcher.
 */
class GetStartedOnWebChecklistsUseCase(
    dispatcher: CoroutineDispatcher,
    private val pageSource: PageSource
) : UseCase<GetStartedOnWebChecklistsUseCase.Params, GetStartedOnWebChecklistsUseCase.Response>(
    UseCase.Configuration(dispatcher)
) {

    override fun process(request: Params): Flow<Response> =
        pageSource.fetchPageFlow(request.page, request.limit).map {
            // The page source's element type is not fixed here; the cast throws if the value is
            // not a List, and filterIsInstance drops any element that is not an OnWebChecklist.
            Response(checklists = (it as List<*>).filterIsInstance<OnWebChecklist>())
        }

    /**
     * page and limit go straight to fetchPageFlow; StartedOnWebViewModel starts page at 1.
     */
    data class Params(
        val page: Int,
        val limit: Int
    ) : UseCase.Request

    data class Response(
        val checklists: List<OnWebChecklist>
    ) : UseCase.Response
}
