/*
 * Computes extra vertical padding and font metrics for text layouts that carry line-height spans,
 * packing top and bottom padding into one Long with packPadding. The public functions are thin
 * wrappers over private workers. findLineHeightSpans gathers the spans, and computeSpanPadding
 * turns their negative ascent and descent differences into padding. measureEmptyLastLine lays out
 * a zero-width space to get metrics for an empty trailing line, while computeLayoutPadding
 * compares the measured glyph bounds of the first and last lines with their line metrics.
 */
package text.layout

import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import kotlin.math.abs
import text.layout.style.LineHeightSpan

/**
 * Per-thread slot exposed only through getThreadCache; nothing in these functions reads or writes
 * it.
 */
private val threadCache = ThreadLocal<Any>()

/**
 * Both halves are 0, so this is 0L, returned whenever no padding is needed.
 */
private val zeroPadding = packPadding(0, 0)

fun packPadding(topPadding: Int, bottomPadding: Int): Long {
    // Top goes into the high 32 bits; packPadding(3, 5) yields (3 shl 32) or 5, which unpackTop
    // and unpackBottom split back into 3 and 5.
    val topPaddingLong: Long = topPadding.toLong() shl 32
    // Masking keeps a negative bottom from sign-extending into the top half: packPadding(0, -1)
    // gives 0x00000000FFFFFFFF, which unpackBottom reads back as -1.
    val bottomPaddingLong: Long = (bottomPadding.toLong() and 4294967295L)
    val combined: Long = topPaddingLong or bottomPaddingLong
    return PackedPadding.normalize(combined)
}

fun lineHeightMetrics(
    info: TextLayoutInfo,
    paint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<LineHeightSpan>?
): Paint.FontMetricsInt? =
    measureEmptyLastLine(info, paint, frameworkTextDir, lineHeightSpans)

fun spansPadding(lineHeightSpans: Array<LineHeightSpan>): Long =
    computeSpanPadding(lineHeightSpans)

fun getLineHeightSpans(info: TextLayoutInfo): Array<LineHeightSpan>? =
    findLineHeightSpans(info)

fun getLayoutPadding(info: TextLayoutInfo): Long =
    computeLayoutPadding(info)

fun getZeroPadding(): Long = zeroPadding

private fun measureEmptyLastLine(
    info: TextLayoutInfo,
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<LineHeightSpan>?
): Paint.FontMetricsInt? {
    val lastLine = info.lineCount - 1
    // Only an empty last line, whose start offset equals its end offset, is measured; any other
    // last line returns null.
    if (info.layout.getLineStart(lastLine) != info.layout.getLineEnd(lastLine)) {
        return null
    }

    // Without spans there is nothing to copy onto the hint text, so null is returned here too.
    if (lineHeightSpans == null || lineHeightSpans.isEmpty()) {
        return null
    }

    // A zero-width space is laid out to measure the empty last line
    val hintText = SpannableString("\u200B")
    // Only the first span's settings are used for the measurement.
    val metricsSpan: LineHeightSpan = lineHeightSpans.first()
    val includePad: Boolean =
        if (lastLine != 0 && metricsSpan.trimLastLineBottom) false else metricsSpan.trimLastLineBottom
    val noPaddingSpan: LineHeightSpan = metricsSpan.copyFor(0, hintText.length, includePad)
    hintText.setSpan(
        noPaddingSpan,
        0,
        hintText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Unbounded width keeps the hint on one line, and the padding and fallback settings are
    // carried over from info so the hint uses the same line-spacing options.
    val layout = StaticLayoutFactory.create(
        hintText,
        textPaint,
        Int.MAX_VALUE,
        0,
        hintText.length,
        frameworkTextDir,
        includePadding = info.includePadding,
        useFallbackLineSpacing = info.fallbackLineSpacing
    )

    return Paint.FontMetricsInt().apply {
        ascent = layout.getLineAscent(0)
        descent = layout.getLineDescent(0)
        top = layout.getLineTop(0)
        bottom = layout.getLineBottom(0)
    }
}

private fun computeSpanPadding(
    lineHeightSpans: Array<LineHeightSpan>
): Long {
    var topPadding = 0
    var bottomPadding = 0

    // Only negative differences count, and the largest magnitude wins on each side; ascent diffs
    // of -4, -7 and 3 give a top padding of 7.
    for (span in lineHeightSpans) {
        if (span.ascentDiff < 0) {
            topPadding = maxOf(topPadding, abs(span.ascentDiff))
        }
        if (span.descentDiff < 0) {
            bottomPadding = maxOf(bottomPadding, abs(span.descentDiff))
        }
    }

    // Returns the shared zero value when no span has a negative difference.
    if (topPadding == 0 && bottomPadding == 0) return zeroPadding
    return packPadding(topPadding, bottomPadding)
}

private fun findLineHeightSpans(info: TextLayoutInfo): Array<LineHeightSpan>? {
    if (info.text is Spanned) {
        val spanned = info.text as Spanned
        // Spans are also fetched for empty text, where the range is 0 to 0; non-empty text without
        // line-height spans yields null.
        if (spanned.hasSpans(LineHeightSpan::class.java)
            || info.text.isEmpty()
        ) {
            val spanned = info.text as Spanned
            return spanned.getSpans(
                0,
                info.text.length,
                LineHeightSpan::class.java
            )
        }
    }

    return null
}

fun getThreadCache(): ThreadLocal<Any> {
    return threadCache
}

fun toTextDirectionHeuristic(textDirectionHeuristic: Int): TextDirectionHeuristic {
    // Codes 0 to 5 map in order; any other code falls back to FIRSTSTRONG_LTR, the same result as
    // code 2.
    return when (textDirectionHeuristic) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

private fun computeLayoutPadding(info: TextLayoutInfo): Long {
    // Included font padding or applied fallback line spacing both mean no extra padding is
    // computed.
    if (info.includePadding) {
        return zeroPadding
    }
    if (info.isFallbackLineSpacingApplied()) {
        return zeroPadding
    }

    val paint = info.layout.paint
    val text: CharSequence = info.layout.text

    // Compares the measured bounds of the first and last lines with their line metrics.
    var measuredBounds: Rect = TextBoundsUtils.getBounds(
        paint,
        text,
        info.layout.getLineStart(0),
        info.layout.getLineEnd(0)
    )
    val topPadding: Int
    // When the glyphs rise above the line ascent, the overflow becomes top padding: ascent -20
    // with a bounds top of -24 gives 4. Otherwise the layout's own topPadding is used.
    if (measuredBounds.top < info.layout.getLineAscent(0)) {
        topPadding = info.layout.getLineAscent(0) - measuredBounds.top
    } else {
        topPadding = info.layout.topPadding
    }

    // A single-line layout reuses the first line's bounds for the bottom check.
    if (info.lineCount != 1) {
        measuredBounds = TextBoundsUtils.getBounds(
            paint,
            text,
            info.layout.getLineStart(info.lineCount - 1),
            info.layout.getLineEnd(info.lineCount - 1)
        )
    }
    val bottomPadding: Int
    // Glyphs reaching below the last line's descent give the overflow as bottom padding: descent 5
    // with a bounds bottom of 8 gives 3. Otherwise the layout's own bottomPadding is used.
    if (measuredBounds.bottom > info.layout.getLineDescent(info.lineCount - 1)) {
        bottomPadding = measuredBounds.bottom - info.layout.getLineDescent(info.lineCount - 1)
    } else {
        bottomPadding = info.layout.bottomPadding
    }

    if (topPadding == 0 && bottomPadding == 0) {
        return zeroPadding
    }

    return packPadding(topPadding, bottomPadding)
}

fun hasEllipsis(layout: Layout, lineIndex: Int): Boolean {
    // A line counts as ellipsized when at least one of its characters is replaced by the ellipsis.
    return layout.getEllipsisCount(lineIndex) > 0
}
