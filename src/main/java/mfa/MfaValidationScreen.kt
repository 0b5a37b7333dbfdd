/*
 * Renders a one-time-code entry screen as stateless Compose functions: every shown value (typed
 * code, checkbox state, countdown text, banner visibility, version) comes in as a parameter, and
 * every user action goes out through a callback. The caller owns all state and must pass updated
 * values back before anything on screen changes. MfaValidationScreen reads the current
 * configuration and picks either a two-column landscape layout or a single scrolling portrait
 * layout, passing the same fifteen arguments to either one by position. Both layouts show the same
 * controls in a different order. The portrait one builds most of its rows through item helper
 * classes and the private MfaValidationScreenComposables object.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fab.simpleButton
import app.login.ui.LogoWithEndorsement
import app.ui.components.Body1Text
import app.ui.components.CaptionText
import app.ui.components.H5Text
import app.ui.components.Otp
import app.ui.components.TitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Splits the width into two columns. The left column holds the logo, title, countdown or resend
 * prompt and the change-number link. The right column holds the two banners, the code field, the
 * submit button, the checkbox, the support link and the version line. Every parameter has a no-op
 * or constant default, so the function can be called with no arguments.
 */
@Composable
fun MfaValidationLandScape(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    timer: String = "",
    onSubmit: () -> Unit = {},
    onResend: () -> Unit = {},
    onChangeNumber: () -> Unit = {},
    onContactSupport: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    appVersion: String = "1.1.1",
    showFirstMessage: Boolean =false,
    showSecondMessage: Boolean = false
){
    // The caller's modifier is applied only to this outer Box. Nested rows start from a fresh
    // Modifier, so caller padding or sizing is not repeated inside.
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // Both columns use weight .5f, so each gets half of the row's width before padding. On
            // a 800dp row, that is 400dp each.
            Column (modifier = Modifier
                .weight(.5f)
                .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally){
                LogoWithEndorsement()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        H5Text(
                            text = stringResource(R.string.title),
                            color = ColorPalette.textSecondary
                        )
                        Body1Text(
                            text = stringResource(R.string.subtitle),
                            color = ColorPalette.outlineStrong
                        )
                    }
                }
                // The countdown counts as finished only when the caller's text is exactly "00:00".
                // Any other string, including the empty default or "0:00", keeps the timer label.
                // For example, "00:05" shows the label followed by "00:05", while "00:00" shows
                // the prompt and a resend link wired to onResend.
                val isTimerDone = timer == "00:00"
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!isTimerDone) {
                        TitleText(
                            text = stringResource(R.string.timerLabel),
                            modifier = Modifier.padding(end = 4.dp)
                        )
                        TitleText(
                            text = timer
                        )
                    } else {
                        TitleText(
                            text = stringResource(R.string.resendPrompt),
                            modifier = Modifier.padding(end = 4.dp)
                        )
                        // In this layout the resend link is the only path to onResend, so it can
                        // be tapped only once the timer text reads "00:00".
                        TitleText(
                            modifier = Modifier.clickable(onClick = onResend),
                            text = stringResource(R.string.resendAction),
                            style = TextStyles.inputStyle.copy(
                                color = ColorPalette.errorDeep
                            )
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(
                        modifier = Modifier.clickable(onClick = onChangeNumber),
                        text = stringResource(R.string.changeNumberLabel),
                        style = TextStyles.inputStyle.copy(
                            color = ColorPalette.errorDeep
                        )
                    )
                }
            }
            Column (modifier = Modifier.weight(.5f).padding(top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally){
                // Visibility follows the caller's flag, and the change fades in and out. The close
                // button calls onBack here and onClose on the second banner. Neither callback
                // clears the flag from inside this function, so the banner stays until the caller
                // passes false.
                AnimatedVisibility(visible = showFirstMessage, enter = fadeIn(), exit = fadeOut()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ColorPalette.textLight, RoundedCornerShape(8.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CaptionText(
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                            text = stringResource(R.string.firstMessage),
                            color = ColorPalette.whiteBright
                        )
                        // The weighted Spacer takes all leftover width. This pushes the close
                        // button to the row's end while the caption stays at the start.
                        Spacer(modifier = Modifier.weight(1f))
                        IconButton(
                            onClick = onBack
                        ) {
                            MfaValidationScreenComposables.buttonContent()
                        }
                    }

                }

                AnimatedVisibility(visible = showSecondMessage, enter = fadeIn(), exit = fadeOut()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ColorPalette.textLight, RoundedCornerShape(8.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CaptionText(
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                            text = stringResource(R.string.secondMessage),
                            color = ColorPalette.whiteBright
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        IconButton(
                            onClick = onClose
                        ) {
                            MfaValidationScreenComposables.footerContent()
                        }
                    }
                }

                // The field's length of 6 and the isCodeValid check below must agree. If the field
                // were set to 4, for example, the code could never reach six characters and submit
                // would stay disabled.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // OTP Input
                    Otp(
                        modifier = Modifier.height(65.dp).weight(1f),
                        value = code,
                        length = 6,
                        onValueChange = onCodeChange
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Only the character count is checked: "12345" leaves the button disabled and
                    // "123456" enables it. The digits themselves are not examined here.
                    val isCodeValid = code.length == 6
                    // Submit Button
                    simpleButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSubmit,
                        text = stringResource(R.string.submitLabel),
                        enabled = isCodeValid
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box shows whatever checked the caller passes in. It reports taps through
                    // onCheckedChange but does not flip itself.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.padding(4.dp),
                        colors = CheckboxDefaults.colors(checkedColor = ColorPalette.textSecondary)
                    )
                    // Tapping the label sends the inverse of the current value, so it toggles like
                    // the box does. With checked true, a label tap calls onCheckedChange(false).
                    TitleText(
                        modifier = Modifier.clickable(onClick = {
                            onCheckedChange(!checked) }),
                        text = stringResource(R.string.checkboxLabel),
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(
                        text = stringResource(R.string.contactSupportLabel),
                        modifier = Modifier.clickable(onClick = onContactSupport),
                        style = TextStyles.inputStyle.copy(
                            color = ColorPalette.errorDeep
                        )
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Joins the resource text, one space and appVersion. With the default, the
                    // line ends in " 1.1.1".
                    Body1Text(
                        text = stringResource(R.string.versionLabel)+" $appVersion")
                }
            }

        }
    }
}

/**
 * Stacks every control in a single LazyColumn inside a 24dp padded Box, so the content scrolls
 * when it is taller than the screen. The order is logo, title, banners, code field, submit,
 * checkbox, countdown or resend, change number, support and version. In landscape, by contrast,
 * the countdown and change-number link sit in the left column.
 */
@Composable
fun MfaValidationPortrait(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    timer: String = "",
    onSubmit: () -> Unit = {},
    onResend: () -> Unit = {},
    onChangeNumber: () -> Unit = {},
    onContactSupport: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    appVersion: String = "1.1.1",
    showFirstMessage: Boolean =false,
    showSecondMessage: Boolean = false
){
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            item { MfaValidationScreenComposables.headerContent() }

            item { MfaValidationScreenComposables.bodyContent() }

            item {
                // showFirstMessage and showSecondMessage are passed as showResend and showError,
                // with onBack in the onResend slot and onClose in the onError slot. The
                // screen-level onResend is passed only to TimerOrResendItem further down.
                // invoke(this) hands over the item's LazyItemScope as the receiver.
                MfaValidationItemsContent(
                    showResend = showFirstMessage,
                    showError = showSecondMessage,
                    modifier = Modifier,
                    onResend = onBack,
                    onError = onClose
                ).invoke(this)
            }

            // OTP
            item {
                // The arguments here come in the order onCodeChange, code, which is the reverse of
                // the submit item's code, onSubmit. Keep this in mind when editing either call.
                MfaCodeInputItem(onCodeChange, code).invoke(this)
            }

            item {
                MfaSubmitButtonItem(code, onSubmit).invoke(this)
            }

            item {
                MfaCheckboxRowItem(checked, onCheckedChange).invoke(this)
            }

            item {
                // with makes the newly built item the receiver, so Item() resolves against it. The
                // item is built again from the current arguments each time this lambda recomposes.
                with(TimerOrResendItem(timer, onResend)) { Item() }
            }

            item {
                with(ChangeNumberItem(onChangeNumber)) { Item() }
            }

            item {
                with(ContactSupportItem(onContactSupport)) { Item() }
            }

            item {
                with(CodeLabelItem(appVersion)) { Item() }
            }
        }
    }
}

/**
 * Entry point that picks the layout from orientation and width. It forwards all fifteen parameters
 * unchanged and keeps no state of its own.
 */
@Composable
fun MfaValidationScreen(
    modifier: Modifier = Modifier,
    code: String = "",
    onCodeChange: (String) -> Unit = {},
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    timer: String = "",
    onSubmit: () -> Unit = {},
    onResend: () -> Unit = {},
    onChangeNumber: () -> Unit = {},
    onContactSupport: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    appVersion: String = "1.1.1",
    showFirstMessage: Boolean =false,
    showSecondMessage: Boolean = false
) {
    // Reading LocalConfiguration.current makes this function recompose when orientation or screen
    // width changes, which can switch layouts. Values survive the switch because the caller holds
    // them.
    val config = LocalConfiguration.current

    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val dpiWidth = config.screenWidthDp
        // Only landscape screens 840dp wide or narrower get the two-column layout. At 900dp the
        // portrait layout is used, while 840dp and 700dp give landscape because the test is
        // strict. Portrait orientation always uses the portrait layout, whatever the width.
        if (dpiWidth > 840) {
            // The arguments are positional, so this relies on both layouts declaring their
            // parameters in the same order. Neighbours of the same type, such as onBack and
            // onClose or showFirstMessage and showSecondMessage, would swap without a compile
            // error if one list were reordered.
            MfaValidationPortrait(modifier,
                code,
                onCodeChange,
                checked,
                onCheckedChange,
                timer,
                onSubmit,
                onResend,
                onChangeNumber,
                onContactSupport,
                onBack,
                onClose,
                appVersion,
                showFirstMessage, showSecondMessage)
        } else {
            MfaValidationLandScape(modifier,
                code,
                onCodeChange,
                checked,
                onCheckedChange,
                timer,
                onSubmit,
                onResend,
                onChangeNumber,
                onContactSupport,
                onBack,
                onClose,
                appVersion,
                showFirstMessage, showSecondMessage )
        }
    } else {
        MfaValidationPortrait(modifier,
            code,
            onCodeChange,
            checked,
            onCheckedChange,
            timer,
            onSubmit,
            onResend,
            onChangeNumber,
            onContactSupport,
            onBack,
            onClose,
            appVersion,
            showFirstMessage, showSecondMessage,)
    }
}

/**
 * The fixed pieces of the portrait layout and of the banners: the logo, the title block and the
 * banners' close icons.
 */
private object MfaValidationScreenComposables {
    /**
     * Wraps the logo on its own, so it forms a separate lazy item in the portrait list.
     */
    @Composable
    fun headerContent() {
        LogoWithEndorsement()
    }

    /**
     * Repeats the title and subtitle block that the landscape layout builds inline. Any change to
     * text, color or spacing has to be made in both places to keep the layouts matching.
     */
    @Composable
    fun bodyContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                H5Text(
                    text = stringResource(R.string.title),
                    color = ColorPalette.textSecondary
                )
                Body1Text(
                    text = stringResource(R.string.subtitle),
                    color = ColorPalette.outlineStrong
                )
            }
        }
    }

    /**
     * Close icon for the first banner's button. contentDescription is null, so accessibility
     * services get no label from the icon itself.
     */
    @Composable
    fun buttonContent() {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }

    /**
     * Draws the same close icon as buttonContent, here for the second banner's button, also with
     * no content description.
     */
    @Composable
    fun footerContent() {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}
