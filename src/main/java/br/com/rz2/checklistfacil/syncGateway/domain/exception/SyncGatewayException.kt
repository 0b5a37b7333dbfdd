/*
 * A closed hierarchy of sync gateway failures, so a `when` over it can be exhaustive. Cases with a
 * fixed message are singleton objects, and the data classes carry their own details.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.exception

/**
 * Overrides Throwable's message, so the constructor value is what callers read; it defaults to
 * null.
 */
sealed class SyncGatewayException(
    override val message: String? = null,
) : Exception() {
    object EmptyBodyException : SyncGatewayException("Consulta dos status retornou vazio")

    object PayloadException :
        SyncGatewayException("Propriedade data não encontrada ou com tipo de dado incorreto")

    object UserUnauthenticated : SyncGatewayException("Usuário inválido")

    data class ServerException(
        override val message: String?,
    ) : SyncGatewayException(message)

    /**
     * No message is passed, so message is null and only step tells where the failure happened.
     */
    data class PayloadBuilderException(
        val step: Int,
    ) : SyncGatewayException()
}
