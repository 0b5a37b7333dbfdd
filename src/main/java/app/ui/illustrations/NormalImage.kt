/*
 * Draws any drawable resource at 40 percent of the available width, tagged NormalImage for UI
 * tests.
 */
package app.ui.illustrations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

@Composable
fun NormalImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null
) {
    Image(
        painter = painterResource(resId),
        contentDescription = contentDescription,
        modifier =  modifier.fillMaxWidth(0.4f).testTag("NormalImage")
    )
}
