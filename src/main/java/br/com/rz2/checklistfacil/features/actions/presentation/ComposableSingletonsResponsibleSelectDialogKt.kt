/*
 * Keeps one composable lambda that lays out 8 dp of vertical space above a bold heading showing
 * the responsibles string resource.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R
import app.ui.components.Text18pxRoboto700

internal object ComposableSingletonsResponsibleSelectDialogKt {
	/**
	 * The LazyItemScope receiver means this can run only as content of a lazy list item.
	 */
	internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.height(8.dp))
		Text18pxRoboto700(text = stringResource(R.string.responsibles))
	}
}
