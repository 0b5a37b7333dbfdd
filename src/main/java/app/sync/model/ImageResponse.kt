/*
 * Pairs a file's original name with the name it was stored under.
 */
package app.sync.model

data class ImageResponse(
    val originalName: String?,
    val storedName: String?,
)
