/*
 * Holds a sync result's success flag, status and list of image name pairs.
 */
package app.sync.model

data class SyncFileResponse(
    val success: Boolean,
    val status: String?,
    val imageResponses: List<ImageResponse>?,
)
