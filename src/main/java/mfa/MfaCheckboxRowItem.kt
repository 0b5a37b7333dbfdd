/*
 * Renders one lazy-list row with a checkbox and a text label, and both report toggles through the
 * same callback. The checked value is read-only here, so the caller owns the state and must
 * recompose with a new value for the box to change.
 */
package mfa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TitleText
import app.ui.theme.ColorPalette

/**
 * Both fields are fixed at construction, so a tap never changes checked by itself.
 */
internal class MfaCheckboxRowItem(
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passes the box's new value straight on. A label tap while checked is true sends
            // false, which is the same result.
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.padding(4.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = ColorPalette.textSecondary
                )
            )
            // The label toggles the checkbox as well
            TitleText(
                text = stringResource(id = R.string.checkboxLabel),
                modifier = Modifier.clickable(onClick = { onCheckedChange(!checked) })
            )
        }
    }
}
