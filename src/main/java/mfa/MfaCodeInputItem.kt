/*
 * Shows a six-slot one-time code field in a lazy-list row, passing the caller's text in and every
 * edit back out without keeping a copy.
 */
package mfa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.Otp

internal class MfaCodeInputItem(
    private val onValueChange: (String) -> Unit,
    private val value: String
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f lets the field take the row's remaining width, and length 6 matches the
            // length that the submit button in MfaSubmitButtonItem waits for before it enables.
            Otp(
                modifier = Modifier
                    .height(80.dp)
                    .weight(1f),
                length = 6,
                onValueChange = onValueChange,
                value = value
            )
        }
    }
}
