/*
 * Hosts the screen for creating an action. Companion builders pack area, subarea and item names
 * plus ids into an Intent under the string keys declared here. On start, handleExtras reads them
 * back into activity fields and copies the ids into the view model. onCreate must run handleExtras
 * before setContent, because the composed screen takes its text and flags from those fields. The
 * user's system color is requested on a coroutine and observed as a flow, starting from Loading,
 * and CommonScreen hands the result to CreateActionScreen.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.ui.common.CommonScreen
import app.ui.theme.ChecklistFacilTheme
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanFrom
import kotlinx.coroutines.launch
import ui.result.UiResult

class CreateActionActivity : Hilt_CreateActionActivity() {
    companion object {
        /**
         * Each key is written by the builders below and read in handleExtras, so renaming one side
         * without the other makes the value fall back to its default.
         */
        val AREA_NAME = "AREA_NAME"
        val AREA_ID = "AREA_ID"
        val SUBAREA_NAME = "SUBAREA_NAME"
        val ITEM_NAME = "ITEM_NAME"
        val ITEM_ID = "ITEM_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        val ITEM_RESPONSE_ID = "ITEM_RESPONSE_ID"
        val CHECKLIST_ID = "CHECKLIST_ID"
        val UNIT_ID = "UNIT_ID"
        val CAME_FROM = "CAME_FROM"
        val USE_APP_GALLERY = "USE_APP_GALLERY"
        val VOICE_INPUT_ENABLED = "VOICE_INPUT_ENABLED"
        val ACTION_UUID = "ACTION_UUID"

        fun getIntent(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            actionPlanFrom: ActionPlanFrom,
        ): Intent {
            // Stores the origin as the enum's integer index, which handleExtras turns back into an
            // ActionPlanFrom with ActionPlanFrom.get.
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(CAME_FROM, actionPlanFrom.index)
            }
        }

        // Simple intent without item response
        fun getIntent(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
        ): Intent {
            // No CAME_FROM extra is stored, so the reader falls back to the default passed to
            // getInt.
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
            }
        }

        /**
         * Creates an Intent with no extras, so intent.extras is null and handleExtras skips its
         * whole block. All fields and view model values then keep their initial values.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateActionActivity::class.java)
        }

        fun getIntentFromActionsList(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long,
            checklistId: Long,
            unitId: Long,
            categoryId: Long = 0,
            useAppGallery: Boolean = true,
            voiceInputEnabled: Boolean = false,
        ): Intent =
            Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                // Ids are put as Long, so the reader must use getLong, since Bundle.getInt on a
                // Long extra returns the default instead.
                putExtra(ITEM_ID, itemId)
                putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
                // CAME_FROM is not set here.
                putExtra(CHECKLIST_ID, checklistId)
                putExtra(UNIT_ID, unitId)
                // The categoryId parameter is stored under AREA_ID and reaches the view model as
                // areaId. Its default of 0 matches the reader's default.
                putExtra(AREA_ID, categoryId)
                putExtra(USE_APP_GALLERY, useAppGallery)
                putExtra(VOICE_INPUT_ENABLED, voiceInputEnabled)
            }

        fun getIntentFromItemResponse(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long,
            checklistId: Long,
            unitId: Long,
            categoryId: Long = 0,
            useAppGallery: Boolean = true,
            voiceInputEnabled: Boolean = false,
        ): Intent {
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(ITEM_ID, itemId)
                putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
                // Unlike getIntentFromActionsList, this builder fixes the origin to FROM_ITEM.
                putExtra(CAME_FROM, ActionPlanFrom.FROM_ITEM.index)
                putExtra(CHECKLIST_ID, checklistId)
                putExtra(UNIT_ID, unitId)
                putExtra(AREA_ID, categoryId)
                putExtra(USE_APP_GALLERY, useAppGallery)
                putExtra(VOICE_INPUT_ENABLED, voiceInputEnabled)
            }
        }
    }

    /**
     * Fields start with these defaults and keep them when the Intent has no extras or lacks a key.
     */
    var areaNameExtra = ""
    var areaIdExtra: Long = 0
    var subareaNameExtra = ""
    var itemNameExtra = ""
    var itemIdExtra: Long = 0
    var itemResponseIdExtra: Long = 0
    var cameFromExtra: ActionPlanFrom = ActionPlanFrom.FROM_ITEM
    var checklistResponseIdExtra: Long = 0
    /**
     * These two are Int although the builders store Long, and handleExtras narrows them with
     * toInt.
     */
    var checklistIdExtra = 0
    var unitIdExtra = 0
    var useAppGallery = true
    var actionUuidExtra: String = ""
    var voiceInputEnabledExtra: Boolean = false

    val viewModel: CreateActionViewModel by viewModels()

    private fun handleExtras() {
        intent.extras?.let { bundle ->
            areaNameExtra = bundle.getString(AREA_NAME) ?: ""
            subareaNameExtra = bundle.getString(SUBAREA_NAME) ?: ""
            itemNameExtra = bundle.getString(ITEM_NAME) ?: ""
            // When CAME_FROM is absent, as with the three-name builder, getInt returns 2 and that
            // value is passed to ActionPlanFrom.get.
            cameFromExtra =
                ActionPlanFrom.get(
                    bundle.getInt(
                        CAME_FROM,
                        2,
                    ),
                )
            itemIdExtra = bundle.getLong(ITEM_ID, 0L)
            // toInt keeps only the low 32 bits, so an id of 2147483648 becomes -2147483648.
            checklistIdExtra = bundle.getLong(CHECKLIST_ID, 0L).toInt()
            unitIdExtra = bundle.getLong(UNIT_ID, 0L).toInt()
            itemResponseIdExtra = bundle.getLong(ITEM_RESPONSE_ID, 0L)
            checklistResponseIdExtra = bundle.getLong(CHECKLIST_RESPONSE_ID, 0L)
            areaIdExtra = bundle.getLong(AREA_ID, 0L)
            useAppGallery = bundle.getBoolean(USE_APP_GALLERY, true)
            actionUuidExtra = bundle.getString(ACTION_UUID) ?: ""
            voiceInputEnabledExtra = bundle.getBoolean(VOICE_INPUT_ENABLED, false)

            // Only ids, the gallery flag and the uuid are copied here. The names and the voice
            // flag go to the screen as arguments instead.
            viewModel.checklistResponseId = checklistResponseIdExtra
            viewModel.itemId = itemIdExtra
            viewModel.checklistId = checklistIdExtra
            viewModel.unitId = unitIdExtra
            viewModel.areaId = areaIdExtra
            viewModel.useAppGallery = useAppGallery
            viewModel.actionUuid = actionUuidExtra
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Runs before setContent so the first composition reads the filled fields and view model
        // values.
        handleExtras()
        // Passed to the screen so it can close this activity.
        val finishActivity: () -> Unit = {
            finish()
        }

        // Runs on lifecycleScope, which cancels the work when the activity is destroyed. The
        // result arrives through userSystemColorFlow.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }

        setContent {
            ChecklistFacilTheme {
                // The held state starts as Loading and is overwritten on every recomposition with
                // the flow's current value.
                val systemColor =
                    remember { mutableStateOf<UiResult<Color>>(UiResult.Loading) }

                systemColor.value = viewModel.userSystemColorFlow.collectAsState().value

                // The lambda's argument is given to CreateActionScreen as systemColor.
                CommonScreen(state = systemColor.value) {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background,
                    ) {
                        // useAppGallery is read from the view model, which handleExtras set from
                        // the extra, defaulting to true when the key is missing.
                        CreateActionScreen(
                            systemColor = it,
                            areaNameInput = areaNameExtra,
                            subareaNameInput = subareaNameExtra,
                            itemNameInput = itemNameExtra,
                            finishActivity = finishActivity,
                            useAppGallery = viewModel.useAppGallery,
                            voiceInputEnabled = voiceInputEnabledExtra,
                        )
                    }
                }
            }
        }
    }
}
