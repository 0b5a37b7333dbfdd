/*
 * Holds the outcome of a file lookup, with its path, file, evaluation id and result.
 */
package app.cache.recovery

import java.io.File

data class LookForFileResponse(
    val recoveryObjectId: Long?,
    val fullPath: String,
    val file: File,
    val evaluationId: String,
    val result: Boolean
)
