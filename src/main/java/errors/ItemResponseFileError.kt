package errors

/**
 * Errors of the local store of item response files: no row with the asked id, or no file waiting
 * to be synced.
 */
sealed class ItemResponseFileError(cause: Throwable) : Throwable(cause) {
    class NotFoundItemResponseFile(cause: Throwable) : ItemResponseFileError(cause)
    class NoItemsToSync(cause: Throwable) : ItemResponseFileError(cause)
}
