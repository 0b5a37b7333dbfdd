/*
 * Sealed hierarchy of dump errors. Each subclass either fixes its own message and wraps an
 * optional or required cause, or takes its message from the caller and has no cause, so a `when`
 * over DumpException can cover every case.
 */
package app.dump.errors

sealed class DumpException(override val message: String, override val cause: Throwable?) : Exception(message, cause) {
    class InvalidDumpException(cause: Throwable? = null) :
        DumpException("Arquivo de dump inválido", cause)

    class FirebaseIdException(cause: Throwable) :
        DumpException("Erro ao obter o Firebase ID", cause)

    class S3UploadUrlException(cause: Throwable? = null) :
        DumpException("Erro ao obter URL de upload no S3", cause)

    class DumpOpenException(cause: Throwable?) :
        DumpException("Erro ao tentar abrir o arquivo de dump", cause)

    class BackupUrlException(cause: Throwable? = null) :
        DumpException("Erro ao definir a URL de backup do banco de dados", cause)

    class DumpUploadException(cause: Throwable) :
        DumpException("Erro ao fazer upload do dump", cause)

    /**
     * These three take their text from the caller and never carry a cause.
     */
    class FetchDumpUrlException(message: String) : DumpException(message, null)

    class UploadDumpException(message: String) : DumpException(message, null)

    class SetBackupUrlException(message: String) : DumpException(message, null)
}
