/*
 * Draws a full-width submit button whose enabled state follows the length of the code passed in.
 */
package mfa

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
import app.fab.simpleButton

/**
 * code is read only for the enabled check. onSubmit takes no arguments, so the caller must submit
 * the code from its own state.
 */
internal class MfaSubmitButtonItem(
    private val code: String,
    private val onSubmit: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // For example, code "12345" has length 5 and leaves the button disabled, while
            // "123456" enables it.
            simpleButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSubmit() },
                text = stringResource(id = R.string.submitLabel),
                // Enabled only once the full six-digit code is entered
                enabled = code.length == 6
            )
        }
    }
}
