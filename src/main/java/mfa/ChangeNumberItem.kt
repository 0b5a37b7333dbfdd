/*
 * Draws one full-width lazy-list row with a centered, accent-blue "change number" text that calls
 * onChange when tapped. The callback is fixed at construction, so each instance always triggers
 * the same action. The row has 16dp of vertical padding, and the text uses the badge style
 * recolored to the accent blue.
 */
package mfa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.TitleText
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

internal class ChangeNumberItem(
    private val onChange: () -> Unit
) {
    /**
     * As a member extension, Item can only be called where both this instance and a LazyItemScope
     * are receivers, for example inside a LazyColumn item block wrapped in with(instance).
     */
    @Composable
    fun LazyItemScope.Item() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleText(
                text = stringResource(R.string.changeNumberLabel),
                modifier = Modifier.clickable(onClick = onChange),
                style = TextStyles.badgeStyle.copy(color = ColorPalette.accentBlue)
            )
        }
    }
}
