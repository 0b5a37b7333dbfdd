package ui.icons.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.icons.DefaultIcon
import app.ui.theme.AppColors
import app.ui.theme.IntegerValues

/**
 * Unlike its siblings, the tint is not a parameter; it always comes from AppColors.iconTint().
 */
@Composable
fun TakePictureIcon(
	modifier: Modifier = Modifier,
) {
	DefaultIcon(
		modifier = modifier,
		icon = IntegerValues.takePictureIcon,
		tint = AppColors.iconTint(),
	)
}
