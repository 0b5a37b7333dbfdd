/*
 * Declares a use case around the item response file DAO whose process step delegates each sealed
 * Request to getItemFileResponse. Every Response subtype must supply a non-null ItemResponseFile,
 * unlike the ready-to-sync variant, where the file may be null.
 */
package checklistresponses

import app.checklist.item.ItemResponseFile
import kotlinx.coroutines.flow.Flow
import app.persistence.sync.ItemResponseFileDao
import app.usecase.UseCase

class GetItemFileResponseUseCase(
	configuration: UseCase.Configuration,
	private val itemResponseFileRepository: ItemResponseFileDao
) : UseCase<GetItemFileResponseUseCase.Request, GetItemFileResponseUseCase.Response>(configuration) {

	sealed class Request : UseCase.Request

	sealed class Response : UseCase.Response {
		abstract val itemResponseFile: ItemResponseFile
	}

	fun getItemFileResponse(request: Request): Flow<Response> = TODO()

	override fun process(request: Request): Flow<Response> {
		return getItemFileResponse(request)
	}
}
