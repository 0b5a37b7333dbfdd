/*
 * Turns the session's color string into a Compose Color; a null, under-four-character or
 * unparseable string falls back to ColorPalette.primaryDeep.
 */
package br.com.rz2.checklistfacil.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import br.com.rz2.checklistfacil.network.SessionManager
import app.ui.theme.ColorPalette

@Composable
fun rememberSystemColor(): Color {
    val signedColorHex = SessionManager.getSystemColor()

    // Keyed on the string, so parsing reruns only when the stored color changes.
    return remember(signedColorHex) {
        signedColorHex?.takeIf { it.length >= 4 }?.let { hex ->
            runCatching {
                val raw = android.graphics.Color.parseColor(hex)
                Color(raw)
            }.getOrNull()
        } ?: ColorPalette.primaryDeep
    }
}
