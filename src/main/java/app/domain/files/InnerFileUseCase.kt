/*
 * Declares a file use case over FileRepository with abstract request and response types. A
 * response must expose a File. process forwards straight to processRequest.
 */
package app.domain.files

import app.storage.FileRepository
import app.usecase.UseCase
import java.io.File
import kotlinx.coroutines.flow.Flow

class InnerFileUseCase(
    configuration: UseCase.Configuration,
    private val fileRepository: FileRepository
) : UseCase<InnerFileUseCase.InnerFileRequest, InnerFileUseCase.InnerFileResponse>(configuration) {

    abstract class InnerFileRequest : UseCase.Request

    abstract class InnerFileResponse : UseCase.Response {
        abstract val file: File
    }

    override fun process(request: InnerFileRequest): Flow<InnerFileResponse> {
        return processRequest(request)
    }

    /**
     * The exception is thrown as soon as this is called, before any Flow exists. It reaches
     * process's caller directly, not a collector.
     */
    fun processRequest(request: InnerFileRequest): Flow<InnerFileResponse> {
        throw NullPointerException()
    }
}
