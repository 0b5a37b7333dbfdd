package ui.icons.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.icons.DefaultIcon
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R

/**
 * Unlike its siblings, the tint is not a parameter; it always comes from ColorPalette.iconTint.
 */
@Composable
fun TakePictureIcon(
	modifier: Modifier = Modifier,
) {
	DefaultIcon(
		modifier = modifier,
		iconRes = R.drawable.ic_photo_camera,
		tint = ColorPalette.iconTint,
	)
}
