/*
 * Draws one row of an option list, with the option's value text on the left and a green check mark
 * when its id matches selectedId. Tapping anywhere on the row goes through OptionClickAction,
 * which reports the option's id and then runs onAfterSelect.
 */
package app.product.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest

class IndexedItemComposable(
    private val options: List<CatalogFieldOptionRequest>,
    private val onOptionSelected: (Int) -> Unit,
    private val onAfterSelect: () -> Unit,
    private val selectedId: Int?
) {
    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        // index must lie within options, or this throws; LazyOptionsBuilder keeps that true by
        // using options.size as the item count.
        val request = options[index]
        val onClick = OptionClickAction(onOptionSelected, request, onAfterSelect)
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all width left over after the icon, so a long value wraps
            // rather than pushing the check mark off the row.
            Text(text = request.value, modifier = Modifier.weight(1f), fontSize = 14.sp)
            val id = request.id
            // A null selectedId means nothing is marked; with selectedId 7, only rows whose id is
            // 7 show the check.
            if (selectedId != null && id == selectedId) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color(0xFF4CAF50))
            }
        }
    }
}
