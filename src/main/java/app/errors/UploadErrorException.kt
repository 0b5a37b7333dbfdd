/*
 * Exception whose message is exactly the upload error text given.
 */
package app.errors

class UploadErrorException(private val errorMessage: String) : Exception() {
    override val message: String
        get() = errorMessage
}
