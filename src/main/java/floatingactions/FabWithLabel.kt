/*
 * Draws a clickable row that pairs an optional text label with a small white floating action
 * button. The overload that takes a FabWithLabelUiModel only unpacks the model into the overload
 * with separate parameters, which does all the drawing. The label sits in a white rounded box to
 * the left of the button.
 */
package floatingactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonText as buttonText
import app.ui.theme.ColorPalette

@Composable
fun FabWithLabel(
    model: FabWithLabelUiModel = FabWithLabelUiModel()
) {
    // Passes the model's label, icon, onClick and testTag to the overload below, and leaves
    // modifier at its default.
    FabWithLabel(
        label = model.label,
        icon = model.icon,
        onClick = model.onClick,
        testTag = model.testTag
    )
}

@Composable
fun FabWithLabel(
    modifier: Modifier = Modifier,
    label: String? = "Câmera",
    icon: @Composable () -> Unit = defaultIcon(),
    onClick: () -> Unit = {},
    testTag: String = "FabWithLabel"
) {
    // The whole row is clickable, so tapping the label also runs onClick, not only the button.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clickable { onClick() }
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When label is null, the white label box is not drawn and only the button shows.
        label?.let {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                buttonText(
                    text = label,
                    modifier = modifier.padding(8.dp),
                    color = ColorPalette.overlayLight
                )
            }
        }
        // The button gets the same onClick as the row.
        SmallFloatingActionButton(
            Modifier,
            Color.White,
            { icon() },
            onClick
        )
    }
}
