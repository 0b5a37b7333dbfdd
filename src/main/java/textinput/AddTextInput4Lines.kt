/*
 * Draws a caller-controlled four-line text input: the caller passes the text in as value and gets
 * each edit back through onValueChange, since the field keeps no text of its own. Two remembered
 * flags track focus. They decide whether the area above the box holds the label or an empty
 * spacer, and whether the label shows inside the box as a placeholder. One FocusRequester is tied
 * to the text field and requested by every clickable part, so a tap on the column, label, box, row
 * or counter puts the cursor in the field.
 */
package textinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.Text13pxRoboto400
import app.ui.components.TextCounterCaption
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
@Suppress("ComposeModifierReused", "ComposeModifierMissing")
fun AddTextInput4Lines(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    counterMax: Int? = null,
    textColor: Color = ColorPalette.secondaryDeep,
    enabled: Boolean = true,
    required: Boolean = false,
    useDefaultBorder: Boolean = false,
    testTag: String = "AddTextInput4Lines",
    isCapitalized: Boolean = false,
    onValueChange: (String) -> Unit = {},
    topPadding: Dp = 0.dp,
) {
    // Created on each composition and attached to the BasicTextField below; the clickable handlers
    // capture it to request focus.
    val focusRequester = FocusRequester()

    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 130.dp)
            .fillMaxWidth()
            .testTag(testTag)
            .clickable { focusRequester.requestFocus() }
    ) {
        // isInputFocused is set from focus events; isValidated is a copy of it that this
        // composition pass brings up to date.
        var isInputFocused by remember { mutableStateOf(false) }
        var isValidated by remember { mutableStateOf(false) }

        // Copying the focus flag during composition makes both flags equal again, which re-arms
        // the guard in onFocusChanged for the next focus change.
        if (isValidated != isInputFocused) isValidated = isInputFocused

        // With blank text and no focus, a spacer holds the label's place so the box does not jump
        // when the label appears on focus or typing.
        if (value.isBlank() && !isValidated) {
            Spacer(modifier = Modifier.padding(10.dp))
        } else if (label != null) {
            // The annotated string is turned into a plain String here, so the label text and " *"
            // are passed on as plain characters.
            Text13pxRoboto400(
                text = buildAnnotatedString {
                    append(label)
                    if (required) {
                        withStyle(SpanStyle(color = Color.Red)) {
                            append(" *")
                        }
                    }
                }.toString(),
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .clickable { focusRequester.requestFocus() },
                color = textColor
            )
        }

        // The caller's modifier is applied to both the Column and this Surface, so its size and
        // behaviour settings affect both.
        Surface(
            modifier = modifier
                .height(90.dp)
                .fillMaxWidth()
                .clickable { focusRequester.requestFocus() },
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = BorderStroke(
                1.dp,
                ColorPalette.inputBorder.takeUnless { useDefaultBorder } ?: Color.Red
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .padding(4.dp)
                    .clickable { focusRequester.requestFocus() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is shown inside the box as a placeholder while the input is empty and unfocused
                if (value.isBlank() && !isInputFocused && label != null) {
                    Text(
                        text = buildAnnotatedString {
                            append(label)
                            if (required) {
                                withStyle(SpanStyle(color = Color.Red)) {
                                    append(" *")
                                }
                            }
                        },
                        modifier = Modifier.padding(start = 4.dp),
                        color = ColorPalette.placeholderText,
                    )
                }

                // minLines and maxLines are both 4, so the field always keeps four lines of height
                // and scrolls once the text is longer.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { inputFocus ->
                            if (isInputFocused == isValidated && isValidated != inputFocus.isFocused) {
                                isInputFocused = inputFocus.isFocused
                            }
                        }
                        .weight(1f)
                        .fillMaxHeight(1f)
                        .testTag("Input_$testTag")
                        .padding(
                            start = 8.dp,
                            top = topPadding,
                            end = 8.dp,
                        ),
                    enabled = enabled,
                    textStyle = TextStyle.Default.copy(
                        color = ColorPalette.inputText,
                        fontSize = 16.sp,
                        fontFamily = TextStyles.buttonStyle,
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = if (isCapitalized) KeyboardCapitalization.Sentences else KeyboardCapitalization.None
                    ),
                    maxLines = 4,
                    minLines = 4,
                    singleLine = false,
                )
            }
        }

        // Shown only when a maximum is given and the text has non-blank content, so an empty or
        // whitespace-only field shows no counter.
        if (counterMax != null && !value.isBlank()) {
            TextCounterCaption(
                text = value,
                maxLength = counterMax,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clickable { focusRequester.requestFocus() }
            )
        }
    }
}
