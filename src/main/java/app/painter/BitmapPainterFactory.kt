/*
 * Builds a BitmapPainter and then sets its filter quality, because the constructor takes no filter
 * quality parameter.
 */
package app.painter

import A1.FilterQuality
import A1.ImageBitmap
import p2.IntOffset
import p2.IntSize

fun create(
    image: ImageBitmap,
    srcOffset: IntOffset = IntOffset.Zero,
    srcSize: IntSize = IntSize(image.width, image.height),
    filterQuality: FilterQuality = FilterQuality.Default,
): BitmapPainter = BitmapPainter(image, srcOffset, srcSize)
    .apply { setFilterQuality(filterQuality) }
