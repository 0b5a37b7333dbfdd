/*
 * Failure kinds a task sync can report; being sealed, a when over them is exhaustive. The data
 * subclasses compare by message.
 */
package br.com.rz2.checklistfacil.tasks.domain.exception

sealed class SyncTaskException : Exception() {
    data class ClientError(override val message: String = "Client error") : SyncTaskException()
    data class ServerError(override val message: String = "Internal server error") :
        SyncTaskException()

    /**
     * Has no message override, so its message is null.
     */
    object UnknowError : SyncTaskException()
    data class EmptyResponse(override val message: String = "Empty Response error") :
        SyncTaskException()
}
