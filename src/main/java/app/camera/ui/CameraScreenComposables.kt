package app.camera.ui

import A1.r0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResourceIds

object CameraScreenComposables {
    /**
     * Button label content; the text colour comes from r0_2.b.i(), not from the button defaults.
     */
    val cameraScreenContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(StringResourceIds.cameraButtonText), color = r0_2.b.i()
        )
    }

}
