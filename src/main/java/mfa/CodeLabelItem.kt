/*
 * Shows a centered label row in a lazy list. The label is the versionLabel string resource
 * followed by the code passed in. The row has 24dp of top padding and no bottom padding, which
 * separates it from the item above.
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
import app.ui.components.Label1Text

internal class CodeLabelItem(
    private val code: String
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
            Label1Text(
                text = stringResource(R.string.versionLabel) + " " + code
            )
        }
    }
}
