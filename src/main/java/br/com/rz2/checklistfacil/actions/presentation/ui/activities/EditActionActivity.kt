/*
 * Opens the screen for editing an action. The companion builder packs ten identifiers and labels
 * into an Intent, and onCreate reads them back and sends them to the view model as a LoadBundle
 * event before the UI is set up. A coroutine then asks the view model for the user's system color.
 * The Compose content collects two flows, the color and the initial action state, and recomposes
 * as each one changes. The loaded action, the color, a finish callback and the same view model are
 * passed into EditActionScreen.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import br.com.rz2.checklistfacil.actions.data.model.ActionEntity
import br.com.rz2.checklistfacil.actions.presentation.ui.composables.EditActionCommonScreen
import br.com.rz2.checklistfacil.actions.presentation.ui.composables.EditActionScreen
import br.com.rz2.checklistfacil.actions.presentation.ui.states.EditActionUiState
import br.com.rz2.checklistfacil.actions.presentation.uimodels.EditActionEvent
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.EditActionViewModel
import br.com.rz2.checklistfacil.theme.AppTheme
import br.com.rz2.checklistfacil.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditActionActivity : Hilt_EditActionActivity() {

    companion object {

        /**
         * These keys are shared by the builder and handleExtras. If a key is renamed on only one
         * side, the reader falls back to 0, an empty string or true.
         */
        val ACTION_ID = "ACTION_ID"
        val AREA_NAME = "AREA_NAME"
        val SUBAREA_NAME = "SUBAREA_NAME"
        val ITEM_NAME = "ITEM_NAME"
        val USE_APP_GALLERY = "USE_APP_GALLERY"
        val CHECKLIST_ID = "CHECKLIST_ID"
        val UNIT_ID = "UNIT_ID"
        val AREA_ID = "AREA_ID"
        val ITEM_ID = "ITEM_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"


        /**
         * useAppGallery defaults to true, the same default handleExtras uses when the extra is
         * absent.
         */
        fun getIntentFromActionsList(
            context: Context,
            actionId: Long,
            areaName: String,
            subareaName: String,
            itemName: String,
            useAppGallery: Boolean = true,
            checklistId: Long,
            unitId: Long,
            areaId: Long,
            itemId: Long,
            checklistResponseId: Long
        ): Intent = Intent(context, EditActionActivity::class.java).apply {
            putExtra(ACTION_ID, actionId)
            putExtra(AREA_NAME, areaName)
            putExtra(SUBAREA_NAME, subareaName)
            putExtra(ITEM_NAME, itemName)
            putExtra(USE_APP_GALLERY, useAppGallery)
            putExtra(CHECKLIST_ID, checklistId)
            putExtra(UNIT_ID, unitId)
            putExtra(AREA_ID, areaId)
            putExtra(ITEM_ID, itemId)
            putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
        }
    }


    val viewModel: EditActionViewModel by viewModels()

    private fun handleExtras() {
        // If the Intent has no extras, no LoadBundle event is emitted. Missing longs read as 0,
        // and missing strings become empty through orEmpty.
        intent.extras?.let { bundle ->
            viewModel.emitEvent(
                EditActionEvent.LoadBundle(
                    actionId = bundle.getLong(ACTION_ID),
                    areaName = bundle.getString(AREA_NAME).orEmpty(),
                    subareaName = bundle.getString(SUBAREA_NAME).orEmpty(),
                    itemName = bundle.getString(ITEM_NAME).orEmpty(),
                    useAppGallery = bundle.getBoolean(USE_APP_GALLERY, true),
                    checklistId = bundle.getLong(CHECKLIST_ID),
                    unitId = bundle.getLong(UNIT_ID),
                    areaId = bundle.getLong(AREA_ID),
                    itemId = bundle.getLong(ITEM_ID),
                    checklistResponseId = bundle.getLong(CHECKLIST_RESPONSE_ID)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle event is emitted before setContent, so it is sent before the UI starts
        // collecting initialActionFlow.
        handleExtras()

        // The lambda is created once and handed down so the composable can close this activity.
        val onFinish = { finish() }

        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // Its result reaches the UI through userSystemColorFlow, not as a return value.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }

        setContent {
            AppTheme {
                // This fallback color is shown until the flow reports Resource.Success. The color
                // is only overwritten on Success, so any other state keeps the last color.
                var color by remember { mutableStateOf(Color(0xB30F384D)) }

                val observedColor = viewModel.userSystemColorFlow.collectAsState().value
                if (observedColor is Resource.Success) {
                    color = observedColor.data
                }

                // The remembered Loading value is replaced on every recomposition by the flow's
                // current value, so the state always mirrors initialActionFlow.
                var action by remember { mutableStateOf<EditActionUiState<ActionEntity>>(EditActionUiState.Loading) }

                action = viewModel.initialActionFlow.collectAsState().value

                EditActionCommonScreen(action) { loadedAction ->
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // This receives the same view model instance the activity holds, so both
                        // share the loaded bundle and the color state.
                        EditActionScreen(
                            color = color,
                            onFinish = onFinish,
                            action = loadedAction,
                            viewModel = this@EditActionActivity.viewModel
                        )
                    }
                }

            }
        }
    }
}
