package app.camera.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R

object CameraScreenComposables {
    /**
     * Button label content; the text colour is white, not the button default.
     */
    val cameraScreenContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.camera), color = Color.White
        )
    }

}
