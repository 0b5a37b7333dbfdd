/*
 * Draws the preview's top app bar over containerColor, with a white back arrow and a white delete
 * icon. The back arrow calls onBack straight away. The delete icon only opens the delete dialog
 * through the dialogState passed in, so onDelete is handed to that dialog rather than called by
 * the icon.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import app.ui.topbar.TopBarActionIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import appbar.TopAppBarActions
import dialog.DialogModel

internal class ProductImageContent(
    private val containerColor: Color,
    private val onBack:()->Unit,
    private val onDelete:()->Unit,
    private val dialogState: MutableState<DialogModel?>
): @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        // One tint shared by both icons.
        val tint = Color.White
        // Rebuilt on every composition; only the delete action below is remembered.
        val backIcon= TopBarActionIcon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            tint = tint,
            onClick = onBack,
        )
        // Deleting asks for confirmation through the dialog state first
        val onDeleteClick = remember(onDelete) { DialogAction(onDelete, dialogState) }
        TopAppBarActions(
            containerColor = containerColor,
            icon = backIcon,
            secondaryIcon = TopBarActionIcon(
                imageVector = Icons.Filled.Delete,
                tint = tint,
                onClick = onDeleteClick,
            )
        )
    }

}
