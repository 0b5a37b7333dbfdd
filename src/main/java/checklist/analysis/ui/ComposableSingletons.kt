/*
 * Supplies one shared composable lambda that draws snackbar data as a padded Material 3 Snackbar
 * showing only the message text. Being a property of a singleton object, the same lambda instance
 * is reused wherever a (SnackbarData) -> Unit slot is filled with it.
 */
package checklist.analysis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.TextStyles

object ComposableSingletons {
    val composableLambda : @Composable (SnackbarData) -> Unit = { state ->
        Snackbar(modifier = Modifier.padding(8.dp)) {
            // The row spans the snackbar width, so the message starts at the left edge and sits at
            // the top.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only visuals.message is drawn; any action label or dismiss action in the data is
                // not shown.
                Text(
                    text = state.visuals.message,
                    color = Color.White,
                    fontFamily = TextStyles.linkStyle
                )
            }
        }
    }
}
