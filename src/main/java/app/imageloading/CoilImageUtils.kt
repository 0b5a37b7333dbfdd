/*
 * Helpers for Compose image code built on Coil. They build and memoize Coil ImageRequests from
 * arbitrary data, translate Compose layout constraints and content scales into Coil sizes and
 * scales, and fold optional per-state callbacks into one painter-state listener.
 * rememberScaledImageRequest attaches a size resolver unless the caller's request already defines
 * one. Both request builders key remember on the context and data, so a request is rebuilt only
 * when one of those changes.
 */
package app.imageloading

import Wb.l_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Scale
import coil.size.SizeResolver
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

internal val zeroConstraints = Constraints.fixed(0, 0)

// Resolves every request to the image's original size.
private val imageLoader = SizeResolver(CoilSize.ORIGINAL)

/**
 * Clamps into the range minHeight to maxHeight; for example, with min 0 and max 100, a height of
 * 150f becomes 100f.
 */
internal fun Constraints.coerceHeight(height: Float): Float =
    height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())

internal fun Constraints.coerceWidth(width: Float): Float =
    width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

/**
 * With a null description the modifier is returned unchanged, so no semantics node is added;
 * otherwise the image role and description apply to this node only.
 */
fun Modifier.withContentDescription(contentDescription: String?): Modifier =
    if (contentDescription != null) {
        semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        this
    }

/**
 * A threshold of 0.5 means each side rounds to at least one pixel. For example, 0.4 by 10 gives
 * false, and any negative side also fails.
 */
fun Size.isPositiveSize(): Boolean = width >= 0.5f && height >= 0.5f

/**
 * Returns null when all three callbacks are null, so callers can skip installing a listener. The
 * Empty state is always ignored, and each other state goes only to its own callback if that
 * callback is present.
 */
internal fun stateListener(
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onError: ((AsyncImagePainter.State.Error) -> Unit)?,
): ((AsyncImagePainter.State) -> Unit)? =
    if (onLoading == null && onSuccess == null && onError == null) {
        null
    } else {
        { state: AsyncImagePainter.State ->
            when (state) {
                is AsyncImagePainter.State.Empty -> Unit
                is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
                is AsyncImagePainter.State.Error -> onError?.invoke(state)
                is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
            }
        }
    }

/**
 * An ImageRequest passes through as is. Any other data is wrapped in a request that is built once
 * per context and data pair.
 */
@Composable
internal fun rememberImageRequest(data: Any?): ImageRequest {
    return when (data) {
        is ImageRequest -> data
        else -> {
            val context = LocalContext.current
            remember(context, data) {
                ImageRequest.Builder(context)
                    .data(data)
                    .build()
            }
        }
    }
}

@Composable
internal fun rememberScaledImageRequest(
    data: Any?,
    scale: ContentScale,
): ImageRequest {
    // A size resolver set explicitly by the caller wins, and the request is returned untouched.
    if (data is ImageRequest && data.defined.sizeResolver != null) {
        return data
    }

    // ContentScale.None keeps the original size; other scales resolve the size from layout.
    val sizeResolver: SizeResolver = if (scale == ContentScale.None) {
        imageLoader
    } else {
        // Keyless remember keeps one resolver instance at this call site, so the remember calls
        // below, which are keyed on sizeResolver, do not rebuild the request on every
        // recomposition.
        remember { l_2() }
    }

    return when (data) {
        is ImageRequest -> remember(data, sizeResolver) {
            data.newBuilder()
                .size(sizeResolver)
                .build()
        }
        else -> {
            val context = LocalContext.current
            remember(context, data, sizeResolver) {
                ImageRequest.Builder(context)
                    .data(data)
                    .size(sizeResolver)
                    .build()
            }
        }
    }
}

internal fun Size.toIntSize() = IntSize(width.roundToInt(), height.roundToInt())

/**
 * Returns null when either max side is zero. A bounded axis becomes its max in pixels and an
 * unbounded axis becomes Undefined; for example, maxWidth 300 with infinite height gives
 * CoilSize(Dimension(300), Undefined).
 */
internal fun Constraints.toCoilSizeResolver(): CoilSize? {
    if (isZero) {
        return null
    }

    val widthDimension = if (hasBoundedWidth) {
        Dimension(maxWidth)
    } else {
        Dimension.Undefined
    }
    val heightDimension = if (hasBoundedHeight) {
        Dimension(maxHeight)
    } else {
        Dimension.Undefined
    }
    return CoilSize(widthDimension, heightDimension)
}

/**
 * Only Fit and Inside map to FIT; Crop, FillBounds, None and every other scale map to FILL.
 */
internal fun ContentScale.toCoilScale(): Scale =
    if (this == ContentScale.Fit || this == ContentScale.Inside) Scale.FIT else Scale.FILL
