/*
 * Holds a composable row-content lambda for a button that shows the white "process image" label.
 */
package app.product.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R

internal object ProductImagePreviewComposables {
    /**
     * The RowScope receiver is forwarded to RenderLabel, which does not use it.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        ButtonLabelLambda.RenderLabel(this)
    }

    private object ButtonLabelLambda {
        @Composable
        fun RenderLabel(scope: RowScope) {
            Text(
                text = stringResource(R.string.btn_process_image),
                color = Color.White,
            )
        }
    }
}
