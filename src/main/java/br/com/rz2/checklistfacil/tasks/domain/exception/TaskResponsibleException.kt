/*
 * Failure kinds for responsible-user requests. It extends Throwable rather than Exception, so a
 * catch (e: Exception) block does not catch these.
 */
package br.com.rz2.checklistfacil.tasks.domain.exception

sealed class TaskResponsibleException : Throwable() {
    /**
     * Its message is null.
     */
    object UnknowError : TaskResponsibleException()
    data class NotFound(override val message: String = "Additional module or config not activated. Or task doesn't exists") : TaskResponsibleException()
    data class ServerError(override val message: String = "Internal server error") : TaskResponsibleException()
    data class PayloadValidationFailed(override val message: String = "Payload validation error") :
        TaskResponsibleException()
}
