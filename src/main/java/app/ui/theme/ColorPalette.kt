/*
 * Declares the app's named Compose colors as properties of one object, plus three top-level
 * aliases. The theme schemes bind to these fields by name, so renaming a field breaks them even
 * when its color is unchanged. Many entries are built from earlier ones by aliasing or by
 * copy(alpha = ...). Object properties initialize top to bottom, so a derived entry has to sit
 * below its source.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {
val surfaceBright = Color(0xFFD0BCFF)
val surfaceDim = Color(0xFFCCC2DC)

val surfaceContainer = Color(0xFFEFB8C8)
val surfaceVariant = Color(0xFF6650A4)

val outlineStrong = Color(0xFF625B71)
val outlineSoft = Color(0xFF7D5260)

val primaryDeep = Color(0xFF00AC67)
/**
 * copy keeps primaryDeep's RGB channels and replaces only alpha with 0.1, so a change to
 * primaryDeep carries over to this tint.
 */
val primaryDeepTint = primaryDeep.copy(alpha = 0.1f)

val primaryBright = Color(0xFF4994EC)
val primaryBrightTint = primaryBright.copy(alpha = 0.1f)

val tertiary = Color(0xFFF19A37)
val tertiaryTint = tertiary.copy(alpha = 0.1f)

val errorDeep = Color(0xFF1E1E1E)
val errorDeepTint = errorDeep.copy(alpha = 0.1f)

val error = Color(0xFFB00020)

val black = Color(0xFF000000)

/**
 * scrimFaint, scrimMedium and scrimLow differ only in alpha: 5%, 50% and 38% of black.
 */
val scrimFaint = black.copy(alpha = 0.05f)

val scrimMedium = black.copy(alpha = 0.5f)

val scrimLow = black.copy(alpha = 0.38f)

val errorSoft = Color(0xFF1E1E1E)

/**
 * These four literals carry their opacity in the top byte of the ARGB value instead of through
 * copy(alpha = ...), so they do not follow black.
 */
val shadowLight = Color(0x1A000000)

val shadowDark = Color(0x33000000)

val overlayLight = Color(0x99000000)

val overlayDark = Color(0xDE000000)

val onPrimaryMuted = Color(0xFF9FA6AB)

val secondaryDeep = Color(0xFF666666)
val onSurfaceLight = Color(0xFFF1F1F1)
val onSurfaceMuted = Color(0xFFD1D1D1)
val onBackgroundDeep = Color(0xFF0DA654)
val accentBlue = Color(0xFF2196F3)
val accentNavy = Color(0xFFE0E0E0)
val accentRed = Color(0xFFE0E0E0)
val neutralLight = Color(0xFFEDF5FE)
val neutralMid = Color(0xFF4994EC)
val neutralDeep = Color(0xFF02391C)
/**
 * chipSelected, chipSelectedTint and chipSelectedStrong form a chain of aliases that all resolve
 * to neutralDeep.
 */
val chipSelected = neutralDeep
val chipSelectedTint = chipSelected
val chipSelectedStrong = chipSelectedTint
val menuBackground = Color(0xFFB00020)
val menuDivider = Color(0xFFF19A37)

val menuHover = Color(0xFF858585)
val menuText = Color(0xFF4994EC)
val menuSurface = onBackgroundDeep
val iconSoft = Color(0xFF696969)

val alertSurface = Color(0xFF4994EC)
val alertText = Color(0xFF00AC67)
val alertBackground = Color(0xFFCCCCCC)

val successGreen = Color(0xFF06A450)
val successTint = Color(0xFFB00020)
/**
 * Derived from successTint, not successGreen, so it follows whatever successTint holds.
 */
val successGreenSoft = successTint.copy(alpha = 0.1f)
val successSurface = Color(0xFFEEEEEE)
val successStrong = Color(0xFFDFDFDF)
val warningSurface = Color(0xFFA2A2A2)
val warningTint = Color(0xFFE0E0E0)
val warningTintSoft = Color(0xFF4994EC).copy(alpha = 0.1f)
val infoSurface = Color(0xFF4994EC)
val infoBlue = Color(0xFFE5F6EA)
val infoDeep = Color(0xFF006D34)
/**
 * white, whiteAlt and whiteSoft hold the same literal, but lightBrandColors binds them to
 * onPrimary, onSecondary and onTertiary respectively, so each role can be changed on its own.
 */
val white = Color(0xFFFFFFFF)
val infoStrong = Color(0xFF7BFC9F)
val dangerSurface = Color(0xFF00210B)
val dangerTint = Color(0xFF506352)
val whiteAlt = Color(0xFFFFFFFF)
val trackLight = Color(0xFFD3E8D2)
val trackDark = Color(0xFF0E1F12)
val trackMuted = Color(0xFF3A656E)
val whiteSoft = Color(0xFFFFFFFF)
val chipUnselected = Color(0xFFBDEAF5)
val chipBorder = Color(0xFF001F25)
val chipText = Color(0xFFBA1A1A)
val chipLight = Color(0xFFFFDAD6)
val chipDark = Color(0xFFFFFFFF)
val cardAccent = Color(0xFF410002)
val cardSurface = Color(0xFFFCFDF7)
val cardMuted = Color(0xFF191C19)
val cardSurfaceAlt = Color(0xFFFCFDF7)
val cardBorder = Color(0xFF191C19)
val cardTextMuted = Color(0xFFDDE5DA)
val cardTitle = Color(0xFF414941)
val cardHeader = Color(0xFF717970)
val cardAltSurface = Color(0xFFF0F1EC)
val dividerMuted = Color(0xFF2E312E)
val dividerStrong = Color(0xFF5DDF85)
val black2 = Color(0xFF000000)
val infoSurfaceAlt = Color(0xFF006D34)

val inputFill = Color(0xFFC1C9BE)

/**
 * black3 is the scrim of lightBrandColors, and black4 is the scrim of darkBrandColors.
 */
val black3 = Color(0xFF000000)
val dividerDark = Color(0xFF5DDF85)
val textBody = Color(0xFF003918)
val textMuted = Color(0xFF005226)
val textSecondary = Color(0xFF7BFC9F)
val textLight = Color(0xFFB7CCB7)
val whiteBright = Color(0xFF233426)
val textDisabled = Color(0xFF394B3B)
val iconTint = Color(0xFFD3E8D2)
val iconMuted = Color(0xFFA2CED8)
val backgroundLight = Color(0xFF01363E)
val backgroundHigh = Color(0xFF204D55)
val backgroundMuted = Color(0xFFBDEAF5)
val bannerSurface = Color(0xFFFFB4AB)

val bannerText = Color(0xFF93000A)
val bannerAccent = Color(0xFF690005)

val bannerTint = Color(0xFFFFDAD6)
val bannerBorder = Color(0xFF191C19)

val progressTrack = Color(0xFFE2E3DE)

val progressFill = Color(0xFF191C19)

val progressFillDark = Color(0xFFE2E3DE)
val switchOff = Color(0xFF414941)

val switchOn = Color(0xFFC1C9BE)
val switchTrack = Color(0xFF8B938A)
val buttonFill = Color(0xFF191C19)
val buttonFillDark = Color(0xFFE2E3DE)

val buttonDisabled = Color(0xFF006D34)
val buttonFillLight = Color(0xFF000000)

val buttonText = Color(0xFF5DDF85)

val buttonOutline = Color(0xFF414941)
val black4 = Color(0xFF000000)
/**
 * Also the fallback primary in ChecklistFacilTheme when no stored brand color can be read.
 */
val buttonTextDark = Color(0xFF0DA654)
/**
 * Semantic aliases for inputs and text that copy an earlier field's value at initialization, so to
 * change them, edit the source field.
 */
val inputBorder = onSurfaceMuted
val placeholderText = iconSoft
val inputText = secondaryDeep
val borderColor = onSurfaceMuted
val primaryColor = buttonTextDark
val errorColor = error
val secondaryTextColor = secondaryDeep
val textColor = errorDeep
val buttonEnabledText = buttonTextDark
val buttonDisabledText = onPrimaryMuted
val detailLabel = secondaryDeep
}

/**
 * Reading any of these initializes the whole ColorPalette object.
 */
val LinkTextColor = ColorPalette.accentBlue
val DisplayTextColor = ColorPalette.overlayDark
val CardImageBackground = ColorPalette.infoBlue
