package util

import androidx.compose.ui.graphics.Color

/**
 * Reads color strings such as "#0DA654" or "#800DA654" (the forms android.graphics.Color accepts);
 * text that is no color gives null.
 */
object HexColors {
    fun parse(hex: String): Color? = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()
}
