/*
 * Renders a list of floating action items with labels. When expanded, they are stacked in a
 * centered column. When collapsed, they sit in a row. By default it shows two items whose icons
 * come from FabBoxSingletons.
 */
package app.fab

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import floatingactions.FabWithLabel as FabWithLabelFromModel
import floatingactions.FabWithLabelUiModel

/**
 * Built once at file level, so each call that relies on the default gets the same list.
 */
private val defaultFabItems: List<FabWithLabelUiModel> = listOf(
	FabWithLabelUiModel("C\u00e2mera", FabBoxSingletons.fabBoxLambda1),
	FabWithLabelUiModel("Arquivos", FabBoxSingletons.fabBoxLambda2)
)

@Composable
fun FabBox(
	modifier: Modifier = Modifier,
	expanded: Boolean = true,
	items: List<FabWithLabelUiModel> = defaultFabItems
) {
	if (expanded) {
		// Expanded items keep their labels and are centered horizontally.
		Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
			items.forEach { item ->
				FabWithLabelFromModel(item)
			}
		}
	} else {
		Row(modifier) {
			items.forEach { item ->
				// Collapsed items are shown without their label
				FabWithLabelFromModel(item.copy(null))
			}
		}
	}
}
