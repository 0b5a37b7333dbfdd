/*
 * Draws one bordered box of a one-time-code row, holding a single-line numeric text field. The
 * caller owns the value: it passes in otpValue and gets edits back through onValueChange. Focus
 * changes and Backspace keys are also reported back. Once, on first composition, the box hands its
 * FocusRequester to the caller, which can then move focus between boxes.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun RowScope.OtpBox(
    modifier: Modifier,
    otpValue: OtpValue,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onBackSpace: () -> Unit,
    onFocusSet: (FocusRequester) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
    enabled: Boolean = false,
    tag: String = "OtpBox"
) {
    var tfv by remember {
        mutableStateOf(TextFieldValue(otpValue.value, TextRange(otpValue.value.length)))
    }

    // Remembered so the same requester survives recomposition, because that instance is the one
    // given to the caller.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so this runs once when the box enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onFocusSet(focusRequester)
    }

    // The border turns green once the value holds a non-blank character and stays navy while it is
    // empty. weight(1f) makes the row share its width evenly among boxes.
    val boxModifier = modifier
        .padding(0.dp)
        .border(
            width = 1.dp,
            color = if (otpValue.value.isNotBlank()) ColorPalette.successGreen else ColorPalette.accentNavy,
            shape = RoundedCornerShape(8.dp)
        )
        .width(100.dp)
        .weight(1f)

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center,
    ) {
        val textFieldModifier = Modifier
            .testTag("${tag}_TEXT")
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                onFocusChanged(it.isFocused)
            }.onKeyEvent {
                // Backspace is reported even when the field is already empty, which lets the
                // caller react. Returning false leaves the event unconsumed, so the field still
                // handles the deletion.
                if (it.key == Key.Backspace) {
                    onBackSpace()
                }
                false
            }

        // The field shows otpValue.value, so its text only changes once the caller updates
        // otpValue from onValueChange.
        BasicTextField(
            value = otpValue.value,
            onValueChange = {
                tfv = tfv.copy(text = it, selection = TextRange(it.length))
                onValueChange(it)
            },
            modifier = textFieldModifier,
            textStyle = TextStyles.displayStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(ColorPalette.onBackgroundDeep)
        )
    }
}
