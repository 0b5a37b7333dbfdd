/*
 * Defines the app's Compose typography in one object: three font families built from two bundled
 * font resources, a set of private TextStyle values built on those families or on the system
 * sans-serif family, and a Material3 Typography. Public getters hand out the stored instances, so
 * reading a property never builds a new style. Callers only read properties, and the object
 * initializes itself on first access.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.R

/**
 * Properties initialize top to bottom on first use of the object, so the font families must stay
 * declared above the styles that reference them.
 */
object TextStyles {
    
    // Font families
    private val _primaryFont = FontFamily(
        Font(
            R.font.text_font,
            FontWeight.Normal
        )
    )
    
    /**
     * Uses the same font resource as _primaryFont but declares it Medium; the styles built on this
     * family set no fontWeight of their own.
     */
    private val _secondaryFont = FontFamily(
        Font(
            R.font.text_font,
            FontWeight.Medium
        )
    )
    
    /**
     * This is the only family built from the accent font resource, and it is declared Bold;
     * iconAccentFont exposes it directly as a FontFamily rather than as a style.
     */
    private val _accentFont = FontFamily(
        Font(
            R.font.accent_font,
            FontWeight.Bold
        )
    )
    
    // Pre-defined text styles
    private val _bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = _accentFont,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    
    private val _headlineStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val _captionStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )
    
    private val _overlineStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = _secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val _titleStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    /**
     * Line height equals font size here, 24 sp over 24 sp, a ratio of 1.0, while _bodyStyle spaces
     * 16 sp text at 24 sp, a ratio of 1.5.
     */
    private val _largeTitleStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    /**
     * Unlike most styles here, this one and _subtitleStyle use the system sans-serif family with
     * an explicit Medium weight instead of a bundled font.
     */
    private val _badgeStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    
    private val _iconStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )
    
    private val _labelStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )
    
    private val _subtitleStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.5.sp,
        lineHeight = 20.sp
    )

    private val _captionSmallStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 15.sp
    )
    
    /**
     * Carries its own color and underline, so text using this style takes LinkTextColor from it
     * rather than from the surrounding content color.
     */
    private val _linkStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        color = LinkTextColor,
        lineHeight = 22.sp,
        textDecoration = TextDecoration.Underline
    )

    private val _buttonStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = _secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    // Small and Micro
    private val _smallStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = _secondaryFont,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp
    )

    /**
     * _inputStyle and _hintStyle share size, spacing and line height, 11 sp over 16 sp; they
     * differ only in font family.
     */
    private val _inputStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = _primaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    private val _hintStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = _secondaryFont,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    )

    
    // Display styles
    private val _displayStyle = TextStyle(
        fontSize = 32.sp,
        fontFamily = _accentFont,
        letterSpacing = 0.5.sp,
        color = DisplayTextColor,
        lineHeight = 37.sp,
        textAlign = TextAlign.Center
    )
    
    // Theme
    private val _theme = Typography(
        bodyLarge = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        )
    )

    // Style accessors
    
    val primaryFont: TextStyle get() = _labelStyle
    
    val secondaryFont: TextStyle get() = _subtitleStyle
    
    val accentFont: TextStyle get() = _smallStyle

    val bodyStyle: TextStyle get() = _buttonStyle

    val headlineStyle: TextStyle get() = _captionSmallStyle

    val captionStyle: TextStyle get() = _headlineStyle

    val overlineStyle: TextStyle get() = _overlineStyle

    val titleStyle: TextStyle get() = _titleStyle

    val largeTitleStyle: TextStyle get() = _largeTitleStyle

    val inputStyle: TextStyle get() = _inputStyle

    val hintStyle: TextStyle get() = _hintStyle

    val labelStyle: TextStyle get() = _linkStyle

    val displayStyle: TextStyle get() = _displayStyle
    
    val iconAccentFont: FontFamily get() = _accentFont

    val linkStyle: FontFamily get() = _secondaryFont

    val buttonStyle: FontFamily get() = _primaryFont

    /**
     * Returns the 13 sp style on the primary family with a 20 sp line height.
     */
    val iconStyle: TextStyle get() = _iconStyle

    val badgeStyle: TextStyle get() = _badgeStyle

    /**
     * Only bodyLarge is overridden; every other Material3 slot keeps the library's default style.
     */
    val theme: Typography get() = _theme
    
}
