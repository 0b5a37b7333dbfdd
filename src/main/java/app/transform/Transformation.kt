/*
 * Contract for suspending bitmap transforms, each identified by a cache key.
 */
package app.transform

import android.graphics.Bitmap
import sizes.Size

interface Transformation {
    val cacheKey: String

    suspend fun transform(
        input: Bitmap,
        size: Size
    ): Bitmap
}
