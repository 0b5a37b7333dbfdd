/*
 * Renders one tappable row for a unit, with its name, an optional centered subtitle and an info
 * icon button; both callbacks receive the unit id as an Int. The name's text layout writes a
 * remembered height that sets the row's vertical padding. The first frame uses 1dp, and a wrapped
 * name triggers a recomposition with 12dp.
 */
package unitlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.H4Text
import app.ui.components.Label1Text
import app.ui.icons.DefaultIcon
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import br.com.rz2.checklistfacil.R

/**
 * A single unit item that shows a unit's name, an optional subtitle and an icon button.
 * The row is clickable and passes the id to onClick; the icon button passes it to onIconClick.
 */
@Composable
fun unitItem(
    id: Long,
    name: String,
    subtitle: String?,
    onClick: Function1<Int, Unit> = UnitItemFirstNoOpLambda,
    onIconClick: Function1<Int, Unit> = UnitItemSecondNoOpLambda
) {
    // Vertical padding grows once the name wraps over more than one line
    var textHeight by remember { mutableStateOf(1.dp) }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Padding comes before clickable, so the padded margin is outside the tap area. The id
        // must fit in Int, because id.toString().toInt() throws NumberFormatException for a larger
        // Long.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = textHeight)
                .clickable { onClick(id.toString().toInt()) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name and subtitle split the width left after the icon button 4:1.5, so the name
            // gets about 73%; with no subtitle, the name takes all of it.
            H4Text(
                text = name,
                modifier = Modifier.weight(4f),
                color = ColorPalette.overlayLight,
                onTextLayout = { textLayoutResult ->
                    textHeight = if (textLayoutResult.lineCount == 1) 1f.dp else 12f.dp
                }
            )
            subtitle?.let {
                Label1Text(
                    Modifier.weight(1.5f),
                    text = it,
                    style = TextStyles.inputStyle.copy(
                        color = ColorPalette.overlayLight,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The button handles its own taps, so they reach onIconClick rather than the row's
            // onClick.
            IconButton(onClick = { onIconClick(id.toString().toInt()) }) {
                DefaultIcon(
                    Modifier
                        .size(28.dp)
                        .weight(0.5f),
                    R.drawable.ic_info_simple,
                    tint = ColorPalette.accentBlue
                )
            }
        }
    }
}
