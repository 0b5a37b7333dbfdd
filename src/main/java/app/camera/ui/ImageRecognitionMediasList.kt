/*
 * Renders a list of MediaFileUiModel entries in one of two layouts chosen by useGrid: a fixed
 * three-column grid of cropped thumbnails, or a vertical list of rows with a thumbnail, title,
 * file name, date and size. Both layouts load thumbnails from the local path in locaFileName and
 * send user actions back through the two callbacks of ImageRecognitionMediasList. In the grid a
 * tap calls onMediaLongClick. In the list, a row tap or the View menu entry calls
 * onMediaLongClick, and the Delete entry calls onMediaClick. Each list row keeps its own menu-open
 * flag in remembered state.
 */
package app.camera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.model.MediaFileUiModel
import dateformat.DateFormatter
import app.utils.FileHelper
import coil.compose.rememberAsyncImagePainter
import java.io.File

/**
 *  Shows the image recognition medias either as a three-column grid of thumbnails or as a list with details
 */
@Composable
fun ImageRecognitionMediasList(
    modifier: Modifier = Modifier,
    useGrid: Boolean = false,
    medias: List<MediaFileUiModel>,
    onMediaClick: (MediaFileUiModel) -> Unit = {},
    onMediaLongClick: (MediaFileUiModel) -> Unit = {},
) {
    // The outer Box takes no modifier. The caller's modifier goes to the lazy grid or column
    // inside it, so size and placement rules reach the scrolling container itself.
    Box {
        if (useGrid) {
            // Cell width comes from the available width split into three equal columns. The gaps
            // come from 8.dp content padding, 8.dp spacing between cells and another 8.dp padding
            // inside each cell, while the thumbnail itself stays a fixed 100.dp square.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),   //Count of files that can be seen in one row (3)
                modifier = modifier,
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is passed, so items are tracked by position only, and onMediaClick is
                // never called in this layout.
                items(medias) { item ->
                    ImageRecognitionMediasGridItem(item, onClick = { onMediaLongClick(item) })
                }
            }
        } else {
            // The list pads only vertically, so each row's own 8.dp padding sets the side margins.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                items(medias) { item ->
                    ImageRecognitionMediasListItem(
                        item,
                        onMenuItemClick = { onMediaClick(item) }, //Click on menu item
                        onClick = { onMediaLongClick(item) })
                    // A 1.dp light grey divider follows every row, including the last one.
                    Divider(color = Color.LightGray, thickness = 1.dp)
                }
            }
        }
    }
}

//Grid View
@Composable
private fun ImageRecognitionMediasGridItem(
    item: MediaFileUiModel,
    onClick: () -> Unit = {}
) {
    // Padding is applied before clickable, so the 8.dp margin around the thumbnail does not
    // respond to taps. A null locaFileName hands the painter null instead of a File.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .clickable(onClick = onClick)
    ) {
        //IMAGE
        Image(
            painter = rememberAsyncImagePainter(item.locaFileName?.let { File(it) }),
            contentDescription = item.itemName,
            modifier = Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    }
}

//List View
@Composable
private fun ImageRecognitionMediasListItem(
    item: MediaFileUiModel,
    onMenuItemClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // State to handle menu open/close behavior
    val menuOpen = remember { mutableStateOf(false) }

    // As in the grid, padding comes before clickable, so only the area inside the 8.dp rim
    // triggers onClick. The menu icon button handles its own taps separately.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //IMAGE
        Image(
            painter = rememberAsyncImagePainter(item.locaFileName?.let { File(it) }),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))

        //TEXT
        Column(modifier = Modifier.weight(1f)) {
            //Title
            Text(
                text = item.itemName,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // The file name below the title keeps only the part after the last slash. For example,
            // /storage/pics/cat_01.jpg shows cat_01.jpg. A path with no slash is shown whole, and
            // a null locaFileName gives an empty line.
            Spacer(modifier = Modifier.height(8.dp))

            //File name
            Text(
                text = item.locaFileName?.substringAfterLast("/") ?: "",
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(8.dp))

            //Date , Size
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween puts the formatted date at the left edge of the text column and the
                // size at the right edge.
                Text(
                    text = DateFormatter.format(item.date),
                    color = Color.Black,
                    fontSize = 12.sp
                )
                // The byte count in item.size is turned into display text by
                // FileHelper.formatFileSize rather than shown raw.
                Text(
                    text = FileHelper.formatFileSize(item.size),
                    color = Color.Black,
                    fontSize = 12.sp
                )
            }

        }
        //END Column


        Box {
            // Three vertical dots icon to trigger the menu
            IconButton(onClick = { menuOpen.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }

            // The menu is anchored to the enclosing Box, so it opens beside the three-dot icon.
            // Tapping outside it calls onDismissRequest, which clears the flag and closes it.
            DropdownMenu(
                expanded = menuOpen.value,
                onDismissRequest = { menuOpen.value = false }
            ) {
                // View runs the same callback as a tap on the row, then closes the menu.
                DropdownMenuItem(
                    text = { Text("View") },
                    onClick = {
                        onClick()
                        menuOpen.value = false
                    }
                )
                // Delete calls onMenuItemClick, which the list wires to onMediaClick, then closes
                // the menu. No confirmation step happens in this code.
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = {
                        onMenuItemClick()
                        menuOpen.value = false
                    }
                )

            }
        }
        //End Box

    }
}
