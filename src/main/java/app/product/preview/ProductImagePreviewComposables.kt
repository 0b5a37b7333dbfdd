package app.product.preview

import A1.r0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ProductImagePreviewComposables {
    /**
     * A button content slot; the RowScope receiver is passed along, but the label does not use it.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        ButtonLabelLambda.RenderLabel(this)
    }

    private object ButtonLabelLambda {
        @Composable
        fun RenderLabel(scope: RowScope) {
            Text(
                text = stringResource(R.string.btn_process_image),
                color = r0_2.b.i(),
            )
        }
    }
}
