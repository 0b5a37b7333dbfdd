/*
 * Maps a path to its stored name by matching the text after the last slash, returning empty when
 * nothing matches.
 */
package app.sync.model

fun SyncFileResponse.findStoredName(originalName: String?): String {
    return if (originalName != null &&
        imageResponses?.isNotEmpty() == true) {
        imageResponses
            .filter { it.originalName == originalName.substringAfterLast("/") }
            .firstOrNull()?.storedName.orEmpty()
    } else ""
}
