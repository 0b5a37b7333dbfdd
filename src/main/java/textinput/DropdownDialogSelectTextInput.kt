/*
 * Shows the current choice in a fixed 48dp white box with a drop-down arrow, under an optional
 * label, and hands every tap on the box to openDialog. Nothing here edits the text: the caller
 * shows a new choice by passing a new value once its dialog returns.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.Text13pxRoboto400
import app.ui.theme.ColorPalette

/**
 * Read-only field that shows the chosen option and opens the selection dialog when tapped. The
 * placeholder is the field's label above it; isActive draws the border red (a required choice is
 * missing).
 */
@Composable
fun DropdownDialogSelectTextInput(
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String? = null,
    textColor: Color = ColorPalette.secondaryDeep,
    isActive: Boolean = false,
    testTag: String = "DropdownDialogSelectTextInput",
    openDialog: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag)
    ) {
        if (placeholder != null) {
            Text13pxRoboto400(
                text = placeholder,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = textColor
            )
        }
        // Only the box is clickable, so taps on the label above it do nothing; the border stays
        // red while isActive is true.
        Surface(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable { openDialog() },
            shape = RoundedCornerShape(8.dp),
            color = Color.White,
            border = BorderStroke(1.dp, if (isActive) Color.Red else ColorPalette.inputBorder),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all the width left after the arrow, so a long value is
                // cut to one line instead of pushing the arrow out of the box.
                Text(
                    text = value,
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.inputText,
                    fontSize = 16.sp,
                    maxLines = 1,
                )
                // The arrow takes the label's textColor and has no content description, so
                // accessibility services skip it.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = textColor,
                )
            }
        }
    }
}
