/*
 * Shows one product image inside a Scaffold whose top bar, bottom bar and body are built from
 * helper content objects. Both bars share one theme colour. A delete confirmation can be shown on
 * top of the Scaffold: a remembered, nullable DialogModel state decides what is drawn. The screen
 * draws an AlertDialog only when that state holds a DeleteDialog. The companion's setDialog writes
 * that state, and newIntent builds the start intent under the key that getImageUri reads back.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.common.activities.BaseActivity
import dialog.DialogModel

/**
 * Shows one product image full screen. Confirm returns it (RESULT_OK, "EXTRA_IMAGE_URI"), back
 * returns RESULT_CANCELED, and a confirmed delete returns code 100.
 */
class ProductImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content object receives this activity, so it can call back into members such as
        // getImageUri and ProductImagePreviewScreen.
        setContent(content = ScreenContent(this))
    }

    /**
     * The image to show, or null when the activity was started without one.
     */
    fun getImageUri(): String? = intent.getStringExtra(EXTRA_IMAGE_URI)

    @Composable
    fun ProductImagePreviewScreen(
        imageUri: String,
        onBack: () -> Unit,
        onConfirm: () -> Unit,
        onDelete: () -> Unit,
    ) {
        // remember keeps the same state object across recompositions, so a dialog set through
        // setDialog stays shown. The initial null means that no dialog is open.
        val dialogState = remember { mutableStateOf<DialogModel?>(null) }
        // A null from getSystemColor falls back to the app's colorPrimary resource. The resulting
        // colour is passed to both the top bar and the bottom bar.
        val themeColor = Color(getSystemColor() ?: getColor(R.color.colorPrimary))

        Scaffold(
            topBar = ProductImageContent(
                containerColor = themeColor,
                onBack = onBack,
                onDelete = onDelete,
                dialogState = dialogState,
            ),
            bottomBar = SurfaceContent(onClick = onConfirm, color = themeColor),
            content = ImagePreviewContent(imageUri),
        )

        // Reading dialogState.value here makes the screen recompose whenever setDialog changes it.
        // The dialog is drawn after the Scaffold, on top of it.
        when (val dialog = dialogState.value) {
            is DialogModel.DeleteDialog -> DeleteDialog(dialog, ClearImageAction(dialogState))
            // With no DeleteDialog in the state, nothing extra is drawn.
            null -> Unit
        }
    }

    @Composable
    private fun DeleteDialog(dialog: DialogModel.DeleteDialog, dismiss: () -> Unit) {
        // Both buttons call dismiss before the model's own callback. A dismiss request from
        // outside the buttons, such as back or a tap outside, only runs dismiss and calls neither
        // onConfirm nor onCancel.
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text(stringResource(R.string.action_delete)) },
            confirmButton = {
                TextButton(onClick = {
                    dismiss()
                    dialog.onConfirm()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    dismiss()
                    dialog.onCancel()
                }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }

    companion object {
        private const val EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI"

        /**
         * The key must match the one getImageUri reads. ProductImageCaptureActivity reads the
         * result under an equal "EXTRA_IMAGE_URI" string of its own.
         */
        fun newIntent(context: Context, imageUri: String): Intent =
            Intent(context, ProductImagePreviewActivity::class.java)
                .putExtra(EXTRA_IMAGE_URI, imageUri)

        /**
         * Passing null closes any open dialog, and passing a DeleteDialog opens one on the next
         * recomposition.
         */
        fun setDialog(dialogState: MutableState<DialogModel?>, value: DialogModel?) {
            dialogState.value = value
        }
    }
}
