/*
 * Builds a Compose popup menu from a menu XML resource. Inside an effect it inflates the resource
 * into a platform PopupMenu that is never shown, then copies each item's id and title into a
 * snapshot list. That list goes to PopUpMenuComponent together with the action callback and the
 * color. The list is remembered, so recompositions reuse it.
 */
package app.popupmenu

import android.widget.PopupMenu
import androidx.annotation.MenuRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.menu.PopUpMenuItem
import androidx.compose.ui.graphics.Color

@Composable
fun PopUpMenuFromXml(
    modifier: Modifier = Modifier,
    @MenuRes menuRes : Int,
    action: (PopUpMenuItem) -> Unit,
    color: Color = Color.Black,
) {
    val context = LocalContext.current
    // The list starts empty, so the first frame renders no items. Filling it inside the effect
    // triggers a recomposition that shows them.
    val items: SnapshotStateList<PopUpMenuItem> = remember { mutableStateListOf() }
    // Because the key is Unit, the effect runs once each time this enters the composition, so a
    // changed menuRes is not read again.
    DisposableEffect(Unit) {
        // The null anchor is acceptable because the popup only serves to inflate the menu and is
        // never displayed.
        val popup = PopupMenu(context, null).also {
            it.menuInflater.inflate(menuRes, it.menu)
        }
        items.clear()
        items.addAll(mutableListOf<PopUpMenuItem>().also { list ->
            for (i in 0 until popup.menu.size()) {
                popup.menu.getItem(i).let { flowItem ->
                    list.add(PopUpMenuItem(id = flowItem.itemId, label = flowItem.title.toString()))
                }
            }
        })
        // Nothing here holds resources, so disposal has no work to do.
        onDispose {

        }
    }

    PopUpMenuComponent(modifier, items, action, color)
}
