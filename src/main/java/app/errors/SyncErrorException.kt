/*
 * Exception whose message is exactly the sync error text given.
 */
package app.errors

class SyncErrorException(private val errorMessage: String) : Exception() {
    override val message: String
        get() = errorMessage
}
