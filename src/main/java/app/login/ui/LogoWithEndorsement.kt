/*
 * Draws the app logo centered in a full-width box and tags it "LogoWithEndorsement" for UI tests.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import br.com.rz2.checklistfacil.R

@Composable
fun LogoWithEndorsement(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "Logo Image",
            modifier = Modifier.align(Alignment.Center).testTag("LogoWithEndorsement"),
        )
    }
}
