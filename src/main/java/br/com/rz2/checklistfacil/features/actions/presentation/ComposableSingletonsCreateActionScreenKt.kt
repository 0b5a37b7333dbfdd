/*
 * Holds two composable lambdas that each draw the responsible icon at 20 dp in grey, with a null
 * content description so accessibility services treat it as decorative; as object fields, each
 * lambda is one instance reused wherever it is passed.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.R

internal object ComposableSingletonsCreateActionScreenKt {
	internal val `lambda-1`: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_action_responsible),
			contentDescription = null,
			modifier = Modifier.size(20.dp),
			tint = Color(0xFF696969),
		)
	}

	/**
	 * Same content as lambda-1 but a separate instance, so editing one leaves the other unchanged.
	 */
	internal val `lambda-2`: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_action_responsible),
			contentDescription = null,
			modifier = Modifier.size(20.dp),
			tint = Color(0xFF696969),
		)
	}
}
