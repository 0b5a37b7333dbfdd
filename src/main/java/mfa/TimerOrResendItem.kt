/*
 * Draws one centered lazy-list row that switches between a countdown and a resend link, based only
 * on the timer text it receives. While the timer differs from "00:00", the row shows a timer label
 * and the remaining time. Once it matches, the row shows a resend prompt and an accent-blue resend
 * action that calls onResend. The row never updates itself, so the caller must build a new
 * instance with a fresh timer string for the display to change.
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

/**
 * The timer is compared as exact text, so only the precise string "00:00" reveals the resend link;
 * "0:00" or "00:00:00" keeps the countdown shown.
 */
internal class TimerOrResendItem(
    private val timer: String,
    private val onResend: () -> Unit
) {
    @Composable
    fun LazyItemScope.Item() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "00:00" means the countdown has run out and a new code may be requested
            if (timer != "00:00") {
                // A 4dp end padding separates the label from the time value. For a timer of
                // "01:30", the row shows the timer label, a small gap, then "01:30".
                TitleText(
                    text = stringResource(R.string.timerLabel),
                    modifier = Modifier.padding(end = 4.dp)
                )
                TitleText(
                    text = timer
                )
            } else {
                TitleText(
                    text = stringResource(R.string.resendPrompt),
                    modifier = Modifier.padding(end = 4.dp)
                )
                // Only this action text is clickable, so tapping the prompt beside it does not
                // call onResend.
                TitleText(
                    text = stringResource(R.string.resendAction),
                    modifier = Modifier
                        .clickable(onClick = onResend),
                    style = TextStyles.badgeStyle.copy(color = ColorPalette.accentBlue)
                )
            }
        }
    }
}
