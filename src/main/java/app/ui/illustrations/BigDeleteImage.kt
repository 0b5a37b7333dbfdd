/*
 * Draws the ic_delete drawable as a fixed 115 dp square, tagged BigDeleteImage for UI tests.
 */
package app.ui.illustrations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R

@Composable
fun BigDeleteImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_delete),
        contentDescription = "Delete Icon",
        modifier = modifier.size(115.dp).testTag("BigDeleteImage")
    )
}
