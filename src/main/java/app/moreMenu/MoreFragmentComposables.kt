/*
 * Exposes a single composable that draws a white logo icon through getMoreMenuContent.
 */
package app.moreMenu

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import br.com.rz2.checklistfacil.R

object MoreFragmentComposables {

    /**
     * Created once with the object, so every caller receives the same lambda; the null
     * contentDescription marks the icon as decorative.
     */
    private val moreMenuContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_logo_sdi_alert),
            contentDescription = null,
            tint = Color.White,
        )
    }

    fun getMoreMenuContent(): @Composable () -> Unit = moreMenuContent
}
