/*
 * Exception for a file over the size limit, naming its path.
 */
package app.errors

class FileTooLargeException(private val filePath: String) : Exception() {
    override val message: String
        get() = "File Exceeds maximum size: $filePath"
}
