package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The company's system color before the user's own color is loaded; screens take it as the default
 * for their bars, buttons and headers.
 */
val DefaultSystemColor: Color = ColorPalette.primaryColor

fun defaultSystemColor(): Color = DefaultSystemColor

/** Tint of the delete icon on list rows. */
val DeleteIconColor: Color = ColorPalette.iconSoft

/** Color of dialog titles. */
val titleColor: Color = ColorPalette.secondaryDeep

/** Background of the selected row in a selection list. */
val selectedBackground: Color = ColorPalette.neutralLight
