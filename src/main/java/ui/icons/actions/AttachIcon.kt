/*
 * Attach-file icon composable drawn from a drawable resource, tagged for UI tests.
 */
package ui.icons.actions

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R

/**
 * Tint defaults to ColorPalette.black, and the caller's modifier is kept with testTag appended.
 */
@Composable
fun AttachIcon(tint: Color = ColorPalette.black, modifier: Modifier = Modifier) {
	// painterResource loads ic_attach_file; the description and tag both read AttachIcon.
	Icon(
		painter = painterResource(R.drawable.ic_attach_file),
		contentDescription = "AttachIcon",
		modifier = modifier.testTag("AttachIcon"),
		tint = tint
	)
}
