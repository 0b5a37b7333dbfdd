/*
 * Declares a use case over the item response repository whose process step forwards each sealed
 * Request to getItemResponse. Every Response subtype exposes itemResponse as a Long rather than as
 * an ItemResponse object.
 */
package checklistresponses

import app.storage.ItemResponseRepository2
import kotlinx.coroutines.flow.Flow
import app.usecase.UseCase

class GetItemResponseUseCase(
	configuration: UseCase.Configuration,
	private val itemResponseRepository: ItemResponseRepository2
) : UseCase<GetItemResponseUseCase.Request, GetItemResponseUseCase.Response>(configuration) {

	sealed class Request : UseCase.Request

	sealed class Response : UseCase.Response {
		abstract val itemResponse: Long
	}

	fun getItemResponse(request: Request): Flow<Response> = TODO()

	override fun process(request: Request): Flow<Response> {
		return getItemResponse(request)
	}
}
