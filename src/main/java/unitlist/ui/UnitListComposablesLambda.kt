/*
 * Draws a snackbar whose only content is the message text from SnackbarData, in white input-styled
 * text inside a full-width padded row. Any action or dismiss label in the data is not shown.
 */
package unitlist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.Label1Text
import app.ui.theme.TextStyles

object UnitListComposablesLambda {
    @Composable
    fun Content(snackbarData: SnackbarData) {
        Snackbar {
            // The 16dp padding sits inside the Snackbar container and surrounds the message row.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {
                Label1Text(
                    text = snackbarData.visuals.message,
                    style = TextStyles.inputStyle.copy(color = Color.White)
                )
            }
        }
    }
}
