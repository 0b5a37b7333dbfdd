/*
 * Writes a bitmap or camera frame to a file as JPEG, shrinking it so neither side exceeds a limit
 * from feature flags, and returns the written bitmap in a Result. Both functions read the same
 * three flags: JPEG quality, maximum dimension, and a switch that replaces that dimension with
 * 2048. Any exception thrown inside runCatching comes back as a failure rather than propagating.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import growthbook.FeatureFlags
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

fun Bitmap.saveScaledJpeg(file: File): Result<Bitmap> {
    val jpegQuality = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-quality-android", 83)
    val maxDimension = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-dimension-android", 1080)
    val isRemoveResize = FeatureFlags.getBooleanFeature("feat_clf-16375_remove-resize-android", false)

    return runCatching {
        // Resize image if needed
        val scaleFactor = if (isRemoveResize) 2048 else maxDimension
        // The scale is never below 1, so images are only shrunk. For example, 2160×1080 with a
        // limit of 1080 gives max(2, max(1, 1)) = 2 and a 1080×540 result.
        val scale = max(
            width.toFloat() / scaleFactor,
            max(height.toFloat() / scaleFactor, 1f)
        )
        val newWidth = (width / scale).toInt()
        val newHeight = (height / scale).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, true)

        // use closes the stream even when compress throws.
        FileOutputStream(file).use { outputStream ->
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
            outputStream.flush()
        }

        scaledBitmap
    }
}

fun ImageProxy.saveRotatedJpeg(file: File): Result<Bitmap> {
    val jpegQuality = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-quality-android", 83)
    val maxDimension = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-dimension-android", 1080)
    val isRemoveResize = FeatureFlags.getBooleanFeature("feat_clf-16375_remove-resize-android", false)

    return runCatching {
        val effectiveMaxDimension = if (isRemoveResize) 2048 else maxDimension

        // use closes the ImageProxy when the block ends, including on failure.
        use { image ->
            val resizedBitmap = image.toBitmap().let { originalBitmap ->
                val originalWidth = originalBitmap.width
                val originalHeight = originalBitmap.height

                // Resizing happens only when a side exceeds the limit, and the smaller ratio keeps
                // the aspect. For example, 2160×1080 gives min(0.5, 1.0) = 0.5 and 1080×540.
                val (newWidth, newHeight) = if (originalWidth > effectiveMaxDimension || originalHeight > effectiveMaxDimension) {
                    val scale = minOf(
                        effectiveMaxDimension.toFloat() / originalWidth,
                        effectiveMaxDimension.toFloat() / originalHeight
                    )
                    Pair((originalWidth * scale).toInt(), (originalHeight * scale).toInt())
                } else Pair(originalWidth, originalHeight)

                Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
            }

            val matrix = Matrix().apply {
                postRotate(image.imageInfo.rotationDegrees.toFloat())
            }

            // Rotation comes after resizing, so the limit applies to the unrotated width and
            // height.
            val rotatedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.width, resizedBitmap.height, matrix, false)

            // The file receives the rotated bitmap, the same one that is returned.
            FileOutputStream(file).use { outputStream ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outputStream)
                outputStream.flush()
            }

            rotatedBitmap
        }
    }
}
