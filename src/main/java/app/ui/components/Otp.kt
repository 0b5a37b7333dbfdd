/*
 * Renders a row of single-character boxes that together edit a code string of fixed length. Each
 * box's text, focus flag and focus requester live in a remembered state list of OtpValue. Each
 * OtpBox reports focus, its requester, typed text and backspace through callbacks, and these
 * callbacks replace list entries with copies. Typing a character moves focus forward, pasting
 * several characters appends them and focuses the last filled box, and backspace on an empty box
 * clears and focuses the previous one. Every edit reports the joined text through onValueChange,
 * and the caller's value overwrites the boxes whenever it differs.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import kotlin.math.max
import kotlin.math.min

@Composable
fun Otp(
    modifier: Modifier = Modifier,
    length: Int = 6,
    onValueChange: (String) -> Unit = { _ -> },
    value: String = "",
    numeric: Boolean = false,
    testTagPrefix: String = "OTP",
) {
    // The list is built once and remember has no key, so a later change to length is not picked
    // up. With value "12" and length 6, the boxes are "1","2","","","","" and box 2 is flagged
    // focused. With value "123456", min(6, 5) = 5 flags the last box.
    val otpValues = remember {
        mutableStateListOf(*Array(length) { index ->
            OtpValue(
                if (index < value.length) value[index].toString() else "",
                index == min(value.length, length - 1)
            )
        })
    }

    // Re-applied on recomposition when value differs from the boxes' combined text, so characters
    // of value overwrite the box contents. Boxes past value.length keep what they hold.
    if (value != otpValues.joinToString("") { it.value }) {
        value.forEachIndexed { index, c ->
            otpValues[index] = otpValues[index].copy(value = c.toString())
        }
    }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier.fillMaxWidth()) {
        for (index in 0 until length) {
            OtpBox(
                modifier = Modifier
                    .testTag("${testTagPrefix}_BOX_$index")
                    .background(ColorPalette.successSurface, RoundedCornerShape(8.dp))
                    .padding(0.dp),
                otpValue = otpValues[index],
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = if (numeric) KeyboardType.Number else KeyboardType.Text),
                onFocusChanged = { focus ->
                    otpValues[index] = otpValues[index].copy(focused = focus)
                },
                onBackSpace = {
                    if (otpValues[index].value.isEmpty() && index != 0) {
                        // The reported value drops the last character of value, which need not be
                        // the previous box's text. That previous box is then cleared and takes
                        // focus.
                        onValueChange(value.substring(0, max(0, value.length - 1)))

                        otpValues[index - 1] = otpValues[index - 1].copy(value = "")
                        otpValues[index - 1].focusRequester?.requestFocus()
                    }
                },
                onFocusSet = { focusRequester ->
                    otpValues[index] = otpValues[index].copy(focusRequester = focusRequester)
                },
                onValueChange = eachValue@ { changedValue ->
                    if (otpValues[index].value == changedValue)
                        // Repeated callbacks with unchanged text return early, with no
                        // onValueChange and no focus move.
                        return@eachValue

                    if (changedValue.length <= 1) {
                        otpValues[index] = otpValues[index].copy(value = changedValue)
                        // Focus moves only when a character was entered and a next box exists;
                        // clearing a box to empty keeps focus where it is.
                        if (changedValue.length == 1 && otpValues.size - 1 > index) {
                            otpValues[index + 1].focusRequester?.requestFocus()
                        }
                        var newValue = ""
                        otpValues.forEach { newValue += it.value }
                        onValueChange(newValue)
                    } else {
                        // Several characters at once: append them and focus the box of the last one
                        var newValue = ""
                        otpValues.forEach { newValue += it.value }
                        // The pasted text is appended after the existing boxes' text rather than
                        // placed from this box onward, and the result cut to the field's length.
                        newValue = (newValue + changedValue).take(length)
                        onValueChange(newValue)
                        // With boxes "12", a paste of "3456789" and length 6, the result is
                        // "123456" and box 5 takes focus.
                        otpValues[newValue.length - 1].focusRequester?.requestFocus()
                    }
                }
            )
        }
    }
}
