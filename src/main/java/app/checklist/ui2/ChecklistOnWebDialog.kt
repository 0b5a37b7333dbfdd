/*
 * Shows the shared illustrated ActionDialog with a fixed message and note from string resources
 * and one dismiss button. The button's label is uppercased before display.
 */
package app.checklist.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.ActionDialog
import androidx.compose.ui.text.style.TextAlign
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun ChecklistOnWebDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    testTag: String = "ChecklistOnWebDialog",
) {
    // By default onDismiss does nothing, so the caller's own state must remove the dialog. The
    // description is styled centred in the accent font.
    ActionDialog(
        modifier = modifier,
        illustration = R.drawable.ill_popups,
        description = stringResource(R.string.checklist_on_web_alert_message),
        note = stringResource(R.string.checklist_on_web_alert_description),
        dismissValue = stringResource(R.string.ok_got_it).uppercase(),
        onDismiss = onDismiss,
        descriptionTextStyle = TextStyles.accentFont.copy(
            color = ColorPalette.onBackgroundDeep,
            textAlign = TextAlign.Center,
        ),
        testTag = testTag,
    )
}
