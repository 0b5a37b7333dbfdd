package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Holds every text style privately and hands them out through getters, so callers depend only on
 * getter names, not on which style each getter returns.
 */
object TextStyles {
    
    // Font families
    private val primaryFont = FontFamily(
        Font(
            R.font.text_font,
            FontWeight.Normal
        )
    )
    
    /**
     * Uses the same font resource as primaryFont, declared at Medium weight instead of Normal.
     */
    private val secondaryFont = FontFamily(
        Font(
            R.font.text_font,
            FontWeight.Medium
        )
    )
    
    /**
     * Declared Bold, so any style using this family renders the accent resource as bold unless the
     * style overrides fontWeight.
     */
    private val accentFont = FontFamily(
        Font(
            R.font.accent_font,
            FontWeight.Bold
        )
    )
    
    // Pre-defined text styles
    private val bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = accentFont,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    
    /**
     * The headline shares the 24sp line height with the title and large title styles, so at 24sp
     * the large title has no extra leading.
     */
    private val headlineStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val captionStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )
    
    private val overlineStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val titleStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val largeTitleStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    /**
     * Uses the platform sans-serif family with an explicit Medium weight instead of a bundled
     * font, so it does not follow changes to the font resources.
     */
    private val badgeStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val iconStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )
    
    private val labelStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )
    
    private val subtitleStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )

    private val captionSmallStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 15.sp
    )
    
    /**
     * The color is fixed here, so text drawn with this style ignores the surrounding content color
     * unless the caller overrides it.
     */
    private val linkStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        color = LinkTextColor,
        lineHeight = 22.sp,
        textDecoration = TextDecoration.Underline
    )

    private val buttonStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    // Small and Micro
    private val smallStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = secondaryFont,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp
    )

    private val inputStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    private val hintStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    
    // Display styles
    private val displayStyle = TextStyle(
        fontSize = 32.sp,
        fontFamily = accentFont,
        letterSpacing = 0.5.sp,
        color = DisplayTextColor,
        lineHeight = 37.sp,
        textAlign = TextAlign.Center
    )
    
    // Theme
    private val theme = Typography(
        bodyLarge = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        )
    )

    // Style accessors
    
    fun getPrimaryFont(): TextStyle = labelStyle
    
    /**
     * Returns a TextStyle rather than a FontFamily despite the name; callers get subtitleStyle.
     */
    fun getSecondaryFont(): TextStyle = subtitleStyle
    
    fun getAccentFont(): TextStyle = smallStyle

    /**
     * Returns buttonStyle, not bodyStyle, so bodyStyle is reachable through no getter.
     */
    fun getBodyStyle(): TextStyle = buttonStyle

    /**
     * Returns captionSmallStyle at 11sp, while the 20sp headlineStyle is returned by
     * getCaptionStyle.
     */
    fun getHeadlineStyle(): TextStyle = captionSmallStyle

    fun getCaptionStyle(): TextStyle = headlineStyle

    fun getOverlineStyle(): TextStyle = overlineStyle

    fun getTitleStyle(): TextStyle = titleStyle

    fun getLargeTitleStyle(): TextStyle = largeTitleStyle

    fun getInputStyle(): TextStyle = inputStyle

    fun getHintStyle(): TextStyle = hintStyle

    /**
     * Returns linkStyle, so labels drawn with it are underlined and take LinkTextColor.
     */
    fun getLabelStyle(): TextStyle = linkStyle

    fun getDisplayStyle(): TextStyle = displayStyle
    
    fun getIconAccentFont(): FontFamily = accentFont

    /**
     * Returns a FontFamily, not a TextStyle; callers must build their own style around it.
     */
    fun getLinkStyle(): FontFamily = secondaryFont

    fun getButtonStyle(): FontFamily = primaryFont

    fun getIconStyle(): TextStyle = iconStyle

    fun getBadgeStyle(): TextStyle = badgeStyle

    /**
     * Only bodyLarge is customised here; every other slot keeps the Material 3 defaults.
     */
    fun getTheme(): Typography = theme
    
}
