/*
 * Lays out the body of an option-picking dialog. It shows a centered title, a search bar seeded
 * with query, a scrolling option list and two end-aligned buttons. Typing reports through
 * onQueryChange, but the list shows options as given, so any filtering by query must already be
 * applied to options. Tapping a row reports that option's id and then runs onAfterSelect. The
 * second button runs onAfterSelect alone, and cancel runs onDismiss.
 */
package app.product.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest
import ui.searchbar.DialogSearchBar

class SelectDialogCard(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val options: List<CatalogFieldOptionRequest>,
    private val onOptionSelected: (Int) -> Unit,
    private val onAfterSelect: () -> Unit,
    private val selectedId: Int?,
    private val onDismiss: () -> Unit,
    private val labelColor: Color
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(2132019034), modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            DialogSearchBar(initialValue = query, onValueChange = onQueryChange)
            Spacer(modifier = Modifier.height(4.dp))
            // heightIn(max = 300.dp) lets a short list shrink to fit its rows, while a long list
            // scrolls inside the 300 dp cap instead of stretching the dialog.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp)) {
                // A new builder is made on each composition and passes the card's current values
                // straight through to the rows.
                LazyOptionsBuilder(options, onOptionSelected, onAfterSelect, selectedId).invoke(this)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel), color = labelColor) }
                // This button only runs onAfterSelect and reports no option, so a selection exists
                // only if a row was tapped before.
                TextButton(onClick = onAfterSelect) {
                    TextButtonLabel(labelColor).drawLabel(this)
                }
            }
        }
    }
}
