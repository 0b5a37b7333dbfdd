/*
 * Builds Material 3 color schemes from ColorPalette and wraps content in a MaterialTheme.
 * ChecklistFacilTheme picks the light or dark brand scheme from darkTheme and swaps in a primary
 * read from SharedPreferences. Outside edit mode, it also paints the status bar with that same
 * color after composition.
 */
package app.ui.theme

import android.app.Activity
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import util.HexColors

/**
 * Sets only primary, secondary and tertiary, and the builder supplies defaults for every other
 * role.
 */
private val lightSchemeM3 = with(ColorPalette) { darkColorScheme(
    primary = surfaceBright,
    secondary = surfaceDim,
    tertiary = surfaceContainer,
) }

private val darkSchemeM3 = with(ColorPalette) { lightColorScheme(
    primary = surfaceVariant,
    secondary = outlineStrong,
    tertiary = outlineSoft,
) }

/**
 * Fills every role from ColorPalette, but its primary is always replaced by the stored brand color
 * before it reaches MaterialTheme.
 */
private val lightBrandColors = with(ColorPalette) { lightColorScheme(
    primary = infoDeep,
    onPrimary = white,
    primaryContainer = infoStrong,
    onPrimaryContainer = dangerSurface,
    inversePrimary = dividerStrong,
    secondary = dangerTint,
    onSecondary = whiteAlt,
    secondaryContainer = trackLight,
    onSecondaryContainer = trackDark,
    tertiary = trackMuted,
    onTertiary = whiteSoft,
    tertiaryContainer = chipUnselected,
    onTertiaryContainer = chipBorder,
    background = cardSurface,
    onBackground = cardMuted,
    surface = cardSurfaceAlt,
    onSurface = cardBorder,
    surfaceVariant = cardTextMuted,
    onSurfaceVariant = cardTitle,
    surfaceTint = infoSurfaceAlt,
    inverseSurface = dividerMuted,
    inverseOnSurface = cardAltSurface,
    error = chipText,
    onError = chipDark,
    errorContainer = chipLight,
    onErrorContainer = cardAccent,
    outline = cardHeader,
    outlineVariant = inputFill,
    scrim = black3,

) }

private val darkBrandColors = with(ColorPalette) { darkColorScheme(
    primary = dividerDark,
    onPrimary = textBody,
    primaryContainer = textMuted,
    onPrimaryContainer = textSecondary,
    inversePrimary = buttonDisabled,
    secondary = textLight,
    onSecondary = whiteBright,
    secondaryContainer = textDisabled,
    onSecondaryContainer = iconTint,
    tertiary = iconMuted,
    onTertiary = backgroundLight,
    tertiaryContainer = backgroundHigh,
    onTertiaryContainer = backgroundMuted,
    background = bannerBorder,
    onBackground = progressTrack,
    surface = progressFill,
    onSurface = progressFillDark,
    surfaceVariant = switchOff,
    onSurfaceVariant = switchOn,
    surfaceTint = buttonText,
    inverseSurface = buttonFillDark,
    inverseOnSurface = buttonFill,
    error = bannerSurface,
    onError = bannerAccent,
    errorContainer = bannerText,
    onErrorContainer = bannerTint,
    outline = switchTrack,
    outlineVariant = buttonOutline,
    scrim = black4,
) }

@Composable
fun ChecklistFacilTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // The preferences file and the system_color key are read on each recomposition. If getString
    // or HexColors.parse yields null, the chain falls back to buttonTextDark.
    val sharedPreferences = context.getSharedPreferences("ChecklistFacil", Context.MODE_PRIVATE)
    val brandColors = if (darkTheme) darkBrandColors else lightBrandColors
    // The stored brand color replaces the scheme's primary color.
    val nextColorPrimary =
        sharedPreferences.getString("system_color", "#0DA654")?.let(HexColors::parse)
            ?: ColorPalette.buttonTextDark

    val view = LocalView.current
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar tracks the current
        // brand color. If the view's context is not an Activity, the cast yields null and nothing
        // changes.
        SideEffect {
            (view.context as? Activity)?.window?.let { window ->
                window.statusBarColor = nextColorPrimary.toArgb()
                WindowCompat.getInsetsController(
                    window,
                    view,
                ).isAppearanceLightStatusBars = darkTheme
            }
        }
    }
    // copy keeps every other role of the chosen scheme and substitutes only primary.
    MaterialTheme(
        colorScheme = brandColors.copy(primary = nextColorPrimary),
        typography = TextStyles.theme,
        content = content,
    )
}
