/*
 * Shows a modal picker with three stages. StageSelectDialog puts StageSelectDialogBody inside a
 * Compose Dialog, and the body lays out a title, three stage rows and a confirm row inside a white
 * card. Each stage row wraps StageListItem and sets only its label and icon tint. The dialog keeps
 * no state of its own: the highlight comes only from the selectedStage the caller passes in, so
 * the caller must recompose with the new value after onStageSelected fires.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import br.com.rz2.checklistfacil.R
import app.ui.components.Text12pxRoboto500
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text16pxRoboto500
import app.ui.theme.ColorPalette.alertSurface
import app.ui.theme.ColorPalette.alertText
import app.ui.theme.ColorPalette.menuHover
import app.ui.theme.ColorPalette.onSurfaceLight
import app.ui.theme.ColorPalette.shadowLight
import app.ui.theme.ColorPalette.chipSelected

@Composable
fun StageSelectDialog(
    onDismiss:              ()     -> Unit                    = {},
    onStageSelected:        (Int?) -> Unit                    = {},
    modifier:               Modifier                          = Modifier,
    selectedStage:          Int?                              = null,
) {
    // With default dialog properties, a back press or a tap outside the card calls onDismiss, just
    // as confirm does.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The arguments are given by position in the body's parameter order, which differs from
        // this function's own parameter order.
        StageSelectDialogBody(selectedStage, modifier, onDismiss, onStageSelected)
    }
}

@Composable
fun StageSelectDialogBody(
    selectedStage   : Int?  = null,
    modifier        : Modifier = Modifier,
    onDismiss       : ()    -> Unit = {},
    onStageSelected : (Int?) -> Unit = {},
    title           : String    = "StageSelectDialogBody"
) {
    // The test tag uses title, which defaults to "StageSelectDialogBody", so tests can find the
    // card. The caller's modifier is not applied to the card.
    Card(
        modifier = Modifier
            .testTag(title)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The caller's modifier is applied to this inner column.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text16pxRoboto500(
                stringResource(R.string.stage),
                Modifier
                    .padding(16.dp, 16.dp),
                color = chipSelected
            )

            // Stage ids passed to onStageSelected: 1 to do, 2 in progress, 3 completed
            ToDoStageListItem(        onClick = { onStageSelected(1) }, isSelected = selectedStage == 1)
            // For example, selectedStage = 2 highlights only this row, while null highlights no
            // row.
            InProgressStageListItem(  onClick = { onStageSelected(2) }, isSelected = selectedStage == 2)
            CompletedStageListItem(   onClick = { onStageSelected(3) }, isSelected = selectedStage == 3)

            // The onCancel lambda reports null through onStageSelected. Confirm only dismisses,
            // because each row already reported its id when it was tapped.
            BottomStageSelectDialogButtons(onCancel = { onStageSelected(null) }, onConfirm = {onDismiss()})
        }
    }
}

@Composable
fun BottomStageSelectDialogButtons(
    onCancel    : ()    -> Unit = {},
    onConfirm   : ()    -> Unit = {}
) {
    Row(
        modifier = Modifier
            .padding(16.dp, 24.dp, 16.dp, 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weighted spacer takes up the rest of the row's width, which pushes the confirm text
        // to the right edge.
        Spacer(modifier = Modifier.weight(1f))

        // The label is uppercased at runtime. The tappable area is the text plus its 12dp vertical
        // padding.
        Text12pxRoboto500(
            stringResource(R.string.confirm).uppercase(),
            Modifier
                .padding(vertical = 12.dp)
                .clickable(onClick = onConfirm),
            color = onSurfaceLight
        )
    }
}


@Composable
fun ToDoStageListItem(
    onClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    // All three stage rows use the same drawable, so the tint is what tells them apart.
    StageListItem(R.drawable.ic_stage, R.string.label_todo_step, menuHover, isSelected, onClick)
}

@Composable
fun InProgressStageListItem(
    onClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    StageListItem(R.drawable.ic_stage, R.string.label_in_progress, alertSurface, isSelected, onClick)
}

@Composable
fun CompletedStageListItem(
    onClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    StageListItem(R.drawable.ic_stage, R.string.label_completed, alertText, isSelected, onClick)
}

@Composable
fun StageListItem(
    iconRes     : Int,
    labelRes    : Int,
    iconTint    : Color,
    isSelected  : Boolean = false,
    onClick     : () -> Unit = {}
) {
    // Padding is applied before background, so the 10dp vertical gap stays outside the shadowLight
    // highlight. An unselected row stays transparent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .background(if (isSelected) shadowLight else Color.Transparent)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 10.dp)
            .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "icon Stage",
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
            // Padding on all sides of an empty spacer gives a 16dp horizontal gap between the icon
            // and the label.
            Spacer(modifier = Modifier.padding(8.dp))
            Text13pxRoboto400(stringResource(labelRes))
        }

    }
}
