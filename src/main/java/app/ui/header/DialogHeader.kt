/*
 * Draws a fixed drawable, sized 115 dp square and tagged for tests, after whatever modifier the
 * caller passes in.
 */
package app.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R

/** Illustration at the top of the confirm-back dialog. */
@Composable
fun DialogHeader(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_go_back),
        contentDescription = "Back Icon",
        modifier = modifier.size(115.dp).testTag("DialogHeader")
    )
}
