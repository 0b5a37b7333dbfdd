/*
 * Declares a use case whose process step hands each request straight to getChecklistFile and
 * returns that flow of responses. Request and Response are sealed, and every Response subtype must
 * expose a non-null ChecklistFile.
 */
package checklistresponses

import app.actionplan.repo.ChecklistFileRepository
import app.cache.checklist.ChecklistFile
import kotlinx.coroutines.flow.Flow
import app.usecase.UseCase

class GetChecklistFileUseCase(
	configuration: UseCase.Configuration,
	private val checklistFileRepository: ChecklistFileRepository
) : UseCase<GetChecklistFileUseCase.Request, GetChecklistFileUseCase.Response>(configuration) {

	sealed class Request : UseCase.Request

	sealed class Response : UseCase.Response {
		abstract val checklistFile: ChecklistFile
	}

	fun getChecklistFile(request: Request): Flow<Response> = TODO()

	/**
	 * A thin delegate, so the base UseCase's process contract routes every request to
	 * getChecklistFile.
	 */
	override fun process(request: Request): Flow<Response> {
		return getChecklistFile(request)
	}
}
