package app.checklist.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.ActionDialog
import n2.j_2
import resources.DrawableName
import resources.StringName
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun ChecklistOnWebDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    testTag: String = "ChecklistOnWebDialog",
) {
    ActionDialog(
        modifier = modifier,
        illustration = DrawableName.MILITARY_AIR,
        description = stringResource(StringName.CHECKLIST_ON_WEB_ALERT_MESSAGE),
        note = stringResource(StringName.CHECKLIST_ON_WEB_ALERT_DESCRIPTION),
        dismissValue = stringResource(StringName.GOT_IT_BUTTON_LABEL).uppercase(),
        onDismiss = onDismiss,
        descriptionTextStyle = TextStyles.accentFont.copy(
            color = ColorPalette.onBackgroundDeep,
            textAlign = j_2.b.a(),
        ),
        testTag = testTag,
    )
}
