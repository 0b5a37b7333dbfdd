/*
 * Holds one gallery item: fixed id, images, file path and label, plus mutable untyped lists,
 * rotation, location and a video flag. Only id is required.
 */
package app.gallery

import android.graphics.Bitmap
import android.location.Location

data class BottomGalleryPic(
    val id: Long,
    val bitmap: Bitmap? = null,
    val lastEditedPicture: Bitmap? = null,
    val localFile: String? = null,
    val label: String = "",
    var paths: List<*>? = null,
    var motionEvents: List<*>? = null,
    var colors: List<*>? = null,
    var rotation: Float = 0f,
    var location: Location? = null,
    var isVideo: Boolean = false,
)
