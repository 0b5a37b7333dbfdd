/*
 * Lays out a code-entry screen in Jetpack Compose in two forms: a two-column one for narrow
 * landscape, and a scrolling single column otherwise. MfaBackupScreen chooses between them from
 * the current configuration. None of the composables keeps state of its own: the caller supplies
 * the entered code and the banner flag, and receives edits, verify, back and icon taps through
 * callbacks. Both layouts show the same pieces in the same order: logo, headings, an optional
 * banner, a six-character code field, a verify button, a back link and a version label. Both take
 * their parameters in one shared order, which the dispatcher relies on when it passes them
 * positionally.
 */
package mfa

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fab.simpleButton
import app.login.ui.LogoWithEndorsement
import app.ui.components.Body1Text
import app.ui.components.H5Text
import app.ui.components.Otp
import app.ui.components.TitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import login.R

/**
 * Two-column layout used for landscape screens up to 840dp wide. The left half holds the logo and
 * headings, and the right half holds every interactive control. All parameters mean the same as on
 * MfaBackupScreen; with the defaults, the code is empty, the banner is hidden and the button
 * starts disabled.
 */
@Composable
fun MfaBackupLandScape(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    onVerify: () -> Unit = {},
    onBack: () -> Unit = {},
    onHelp: () -> Unit = {},
    appVersion: String = "1.1.1",
    isVisible: Boolean = false,
) {
    // The caller's modifier is applied only here, on the outer Box, so its size or padding
    // constraints frame the whole screen once.
    Box(modifier = modifier.fillMaxSize()) {
        // Top alignment places both columns at the top edge of the row. Neither column asks for
        // full height, so each is only as tall as its content.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns use weight(0.5f), so they split the row's width evenly. On an
            // 800dp-wide screen, each gets 400dp before its own padding.
            Column(
                modifier = Modifier.weight(0.5f).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LogoWithEndorsement()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        H5Text(
                            text = stringResource(R.string.mfa_backup_title),
                            color = ColorPalette.textSecondary,
                        )
                        Body1Text(
                            text = stringResource(R.string.mfa_backup_subtitle),
                            color = ColorPalette.outlineStrong,
                        )
                    }
                }
            }
            // This right-hand column is padded only at the top and end, so it sits directly
            // against the left column with no gap between them.
            Column(
                modifier = Modifier.weight(0.5f).padding(top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The banner has no visibility state of its own. It appears and fades only when
                // the caller changes isVisible. Once the fade-out ends, the banner leaves the
                // layout and the rows below it move up.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .background(ColorPalette.textLight, RoundedCornerShape(8.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This uses a fresh Modifier, so a modifier passed into the screen is not
                        // applied again to the banner text.
                        H5Text(
                            text = stringResource(R.string.mfa_backup_banner),
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                            color = ColorPalette.whiteBright,
                        )
                        // Also built from a fresh Modifier; weight(1f) pushes the close icon
                        // to the far end of the banner row.
                        Spacer(modifier = Modifier.weight(1f))
                        // Tapping the icon only calls onHelp. Nothing here changes isVisible, so
                        // the banner stays on screen until the caller passes false.
                        IconButton(onClick = { onHelp() }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The field shows whatever code the caller passes and reports each edit
                    // through onCodeChange. The caller must store the new value and pass it back
                    // for the field to reflect the edit.
                    Otp(
                        modifier = Modifier.height(65.dp).weight(1f),
                        length = 6,
                        onValueChange = onCodeChange,
                        value = code,
                    )
                }
                // The enable check is an exact comparison. A five-character code keeps the button
                // disabled, and so does a seven-character string passed in by the caller.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The button stays disabled until exactly six characters are entered, matching
                    // length on the Otp field above. Changing one length without the other
                    // leaves the button either never enabled or enabled on a partial code.
                    simpleButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onVerify,
                        text = stringResource(R.string.mfa_backup_button),
                        enabled = code.length == 6
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the text's own bounds are clickable, so the touch area for going back
                    // is just as large as the rendered label.
                    TitleText(
                        text = stringResource(R.string.mfa_backup_back),
                        modifier = Modifier.clickable { onBack() },
                        style = TextStyles.inputStyle.copy(color = ColorPalette.errorDeep)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is built by plain concatenation with one space, so the defaults
                    // show the version label followed by 1.1.1.
                    Body1Text(text = stringResource(R.string.version_label) + " " + appVersion)
                }
            }
        }
    }
}

/**
 * Single-column layout, used for portrait and for landscape wider than 840dp. Each section is a
 * separate LazyColumn item, so the content scrolls when the screen is too short to show it all.
 * The parameters match MfaBackupLandScape one for one.
 */
@Composable
fun MfaBackupPortrait(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    onVerify: () -> Unit = {},
    onBack: () -> Unit = {},
    onHelp: () -> Unit = {},
    appVersion: String = "1.1.1",
    isVisible: Boolean = false
) {
    // Padding comes after fillMaxSize, so the content is inset 24dp from every edge of the full
    // screen rather than enlarging it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp)
    ) {
        // This list uses a fresh Modifier; the caller's modifier is applied once, on the Box.
        LazyColumn(
            Modifier.fillMaxWidth()
        ) {
            // Items are composed lazily in declaration order, which fixes the top-to-bottom order
            // of the sections.
            this.item {
                LogoWithEndorsement()
            }
            this.item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    H5Text(
                        text = stringResource(R.string.mfa_backup_title),
                        color = ColorPalette.textSecondary,
                    )
                    Body1Text(
                        text = stringResource(R.string.mfa_backup_subtitle),
                        color = ColorPalette.outlineStrong,
                    )
                }
            }
            this.item {
                // As in the landscape layout, this banner's visibility follows isVisible alone.
                // The item stays in the list when the flag is false, but its content collapses
                // after the fade-out.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                    )
                {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .background(ColorPalette.textLight, RoundedCornerShape(8.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Like the landscape banner, this text uses a fresh Modifier, so outer
                        // modifiers are not applied here a second time.
                        H5Text(
                            text = stringResource(R.string.mfa_backup_banner),
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                            color = ColorPalette.whiteBright
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // As in landscape, the icon only forwards the tap to onHelp, and hiding
                        // the banner is left to the caller.
                        IconButton(onClick = { onHelp() }) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }
            this.item {
                // A Spacer with no size of its own, padded by 8dp on each side, takes up 16dp of
                // height above the code row.
                Spacer(modifier = Modifier.padding(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // weight(1f) lets the field span the row's width; its length must stay in step
                    // with the button's enable check.
                    Otp(
                        modifier = Modifier
                            .height(80.dp)
                            .weight(1f),
                        length = 6,
                        onValueChange = onCodeChange,
                        value = code,
                    )
                }
            }
            this.item {
                // The larger 24dp vertical padding gives the button more separation from the field
                // than the landscape layout's 4dp does.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Same six-character gate as the landscape layout; keep it equal to the Otp
                    // length.
                    simpleButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onVerify,
                        text = stringResource(R.string.mfa_backup_button),
                        enabled = code.length == 6
                    )
                }
            }
            this.item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(
                        text = stringResource(R.string.mfa_backup_back),
                        modifier = Modifier.clickable { onBack() },
                        style = TextStyles.inputStyle.copy(color = ColorPalette.errorDeep)
                    )
                }
            }
            this.item {
                // The 32dp top padding sets the version label well apart from the back link in
                // this taller layout.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Body1Text(text = stringResource(R.string.version_label) + " " + appVersion)
                }
            }
        }
    }
}

/**
 * Entry point for the screen. It forwards every argument unchanged to whichever layout suits the
 * current orientation and width, and adds no state or behavior of its own.
 */
@Composable
fun MfaBackupScreen(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    onVerify: () -> Unit = {},
    onBack: () -> Unit = {},
    onHelp: () -> Unit = {},
    appVersion: String = "1.1.1",
    isVisible: Boolean = false
) {
    // Reading LocalConfiguration makes this composable recompose when the configuration changes,
    // for example on rotation. The layout switch therefore follows the device without any extra
    // wiring.
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // Wide landscape screens keep the portrait layout; narrow landscape uses the two-column one
    if ( orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // The check is strictly greater than. A 900dp-wide landscape screen gets the portrait
        // layout, while one exactly 840dp wide still gets the two-column layout.
        if ( configuration.screenWidthDp > 840) {
            // Arguments are passed by position, so both layouts must keep this parameter order.
            // onVerify, onBack and onHelp share one function type, so swapping two of them would
            // still compile and silently rewire the buttons.
            MfaBackupPortrait(modifier, code, onCodeChange, onVerify, onBack, onHelp, appVersion, isVisible)
        } else {
            MfaBackupLandScape(modifier, code, onCodeChange, onVerify, onBack, onHelp, appVersion, isVisible)
        }
    } else {
        // Any orientation value other than landscape, including portrait and undefined, lands here
        // and gets the single-column layout.
        MfaBackupPortrait(modifier, code, onCodeChange, onVerify, onBack, onHelp, appVersion, isVisible)
    }
}
