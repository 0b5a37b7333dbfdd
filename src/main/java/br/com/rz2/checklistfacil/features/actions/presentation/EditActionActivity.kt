/*
 * Opens a screen for editing one action. Callers build the launch Intent with the companion
 * factory, and onCreate reads those extras back and sends them to the view model as a LoadBundle
 * event. It then starts loading the user's color and sets the Compose content. The content
 * collects two view model flows, the user color and the initial action state, and shows
 * EditActionScreen through EditActionCommonScreen with a callback that finishes the activity. The
 * companion keys are used both to write and to read extras, so renaming one changes both sides.
 * handleExtras runs before setContent, so the event is emitted before the first composition.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import actions.ActionEntity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.ui.theme.ChecklistFacilTheme
import app.ui.theme.ColorPalette
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.result.UiResult

@AndroidEntryPoint
class EditActionActivity : Hilt_EditActionActivity() {
    /**
     * The view model is created lazily on first access, which happens in handleExtras, and is
     * scoped to this activity.
     */
    val viewModel: EditActionViewModel by viewModels()
    /**
     * It is set before setContent runs, so the composition reads the final value even though this
     * is not Compose state.
     */
    var voiceInputEnabledExtra: Boolean = false

    companion object {
        val ACTION_ID = "ACTION_ID"
        val AREA_NAME = "AREA_NAME"
        val SUBAREA_NAME = "SUBAREA_NAME"
        val ITEM_NAME = "ITEM_NAME"
        val USE_APP_GALLERY = "USE_APP_GALLERY"
        val VOICE_INPUT_ENABLED = "VOICE_INPUT_ENABLED"
        val CHECKLIST_ID = "CHECKLIST_ID"
        val UNIT_ID = "UNIT_ID"
        val AREA_ID = "AREA_ID"
        val ITEM_ID = "ITEM_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"

        /**
         * The useAppGallery default of true and the voiceInputEnabled default of false match the
         * fallbacks used when handleExtras reads the values back.
         */
        fun getIntentFromActionsList(
            context: Context, actionId: Long, areaName: String,
            subareaName: String, itemName: String, useAppGallery: Boolean = true,
            voiceInputEnabled: Boolean = false,
            checklistId: Long, unitId: Long, areaId: Long,
            itemId: Long, checklistResponseId: Long
        ): Intent {

            return Intent(context, EditActionActivity::class.java).apply {
                putExtra(ACTION_ID, actionId)
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(USE_APP_GALLERY, useAppGallery)
                putExtra(VOICE_INPUT_ENABLED, voiceInputEnabled)
                putExtra(CHECKLIST_ID, checklistId)
                putExtra(UNIT_ID, unitId)
                putExtra(AREA_ID, areaId)
                putExtra(ITEM_ID, itemId)
                putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            }
        }
    }

    /**
     * With no extras, no LoadBundle event is emitted and voice input stays false. Missing long
     * extras read as 0 and missing strings become empty.
     */
    private fun handleExtras() {
        intent.extras?.let { bundle ->
            voiceInputEnabledExtra = bundle.getBoolean(VOICE_INPUT_ENABLED, false)

            viewModel.emitEvent(
                EditActionEvent.LoadBundle(
                    id = bundle.getLong(ACTION_ID),
                    areaName = bundle.getString(AREA_NAME) ?: "",
                    subareaName = bundle.getString(SUBAREA_NAME) ?: "",
                    itemName = bundle.getString(ITEM_NAME) ?: "",
                    useAppGallery = bundle.getBoolean(USE_APP_GALLERY, true),
                    checklistId = bundle.getLong(CHECKLIST_ID),
                    unitId = bundle.getLong(UNIT_ID),
                    areaId = bundle.getLong(AREA_ID),
                    itemId = bundle.getLong(ITEM_ID),
                    checklistResponseId = bundle.getLong(CHECKLIST_RESPONSE_ID),
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleExtras()

        // Passed to EditActionScreen so the screen can close this activity.
        val finishCallback = {
            finish()
        }
        // The returned value is not used here, because the color reaches the UI through
        // userSystemColorFlow.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }
        setContent {
            ChecklistFacilTheme {
                // Starts at ColorPalette.onBackgroundDeep. Only a Success result replaces it, and
                // any other result keeps the last color.
                val userSystemColor = remember { mutableStateOf(ColorPalette.onBackgroundDeep) }
                val userSystemColorFlow = viewModel.userSystemColorFlow.collectAsState().value

                if (userSystemColorFlow is UiResult.Success) {
                    userSystemColor.value = userSystemColorFlow.data
                }
                val initialActionState =
                    remember { mutableStateOf<EditActionUiState<ActionEntity>>(EditActionUiState.Loading) }

                // Overwritten on every recomposition with the flow's current value, so this
                // remembered state always mirrors initialActionFlow.
                initialActionState.value = viewModel.initialActionFlow.collectAsState().value

                EditActionCommonScreen(initialActionState.value) { actionEntity ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.surface,
                    ) {
                        EditActionScreen(
                            userSystemColor.value,
                            finishCallback,
                            actionEntity,
                            viewModel,
                            voiceInputEnabledExtra,
                        )
                    }
                }
            }
        }
    }
}
