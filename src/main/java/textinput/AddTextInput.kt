/*
 * Draws a labeled single-line text field in a fixed 48dp white box with a rounded border. The
 * caller owns the text: value is shown as given and each edit goes only to onValueChange, so the
 * field changes on screen only when the caller passes the new value back. The same focusRequester
 * is given to the column's click handler and to the BasicTextField, which links a tap to the
 * field.
 */
package textinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.Text13pxRoboto400
import app.ui.components.TextCounterCaption
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * One-line text input with its label above, in the style of AddTextInput4Lines. onError draws the
 * border red (a required field left empty); counterMax shows the length counter once text is typed.
 */
@Composable
fun AddTextInput(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    textColor: Color = ColorPalette.secondaryDeep,
    enabled: Boolean = true,
    required: Boolean = false,
    isCapitalized: Boolean = false,
    onError: Boolean = false,
    counterMax: Int? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    testTag: String = "AddTextInput",
    onValueChange: (String) -> Unit = {},
) {
    // The click handler covers the whole column, so a tap on the label or on the padding around
    // the box also calls requestFocus on the field below.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable { focusRequester.requestFocus() }
    ) {
        if (label != null) {
            Text13pxRoboto400(
                text = buildAnnotatedString {
                    append(label)
                    // When required is true the label "Name" reads "Name *"; with no label nothing
                    // is drawn above the box, whatever required is.
                    if (required) {
                        withStyle(SpanStyle(color = Color.Red)) {
                            append(" *")
                        }
                    }
                }.toString(),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = textColor
            )
        }

        // The border turns red only while onError is true; this composable never checks the value,
        // so the caller decides when that is.
        Surface(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = BorderStroke(1.dp, if (onError) Color.Red else ColorPalette.inputBorder),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // singleLine keeps the text on one line to fit the fixed 48dp height. With enabled
                // false the field takes no edits, though taps on the column still call
                // requestFocus. isCapitalized only asks the keyboard for sentence capitalization
                // and does not change typed text.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("Input_$testTag"),
                    enabled = enabled,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        capitalization = if (isCapitalized) KeyboardCapitalization.Sentences else KeyboardCapitalization.None
                    ),
                    textStyle = TextStyle.Default.copy(
                        color = ColorPalette.inputText,
                        fontSize = 16.sp,
                        fontFamily = TextStyles.buttonStyle,
                    ),
                )
            }
        }

        // The counter appears only when counterMax is set and the text has a non-space character:
        // with counterMax 50, "ab" shows the counter, while "  " or an empty value hides it.
        if (counterMax != null && value.isNotBlank()) {
            TextCounterCaption(
                text = value,
                maxLength = counterMax,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }
}
