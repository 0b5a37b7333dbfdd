/*
 * Shows the action list screen for one checklist item, opened through an Intent built by one of
 * the companion factory methods. onCreate first copies the Intent extras into activity fields and
 * pushes the ids into the view model. It then starts loading the user's system color and sets a
 * Compose tree. That tree waits on the color flow and tints the status bar before drawing
 * ActionsListScreen. handleExtras must run before the view model is used, so the ids are in place
 * when it loads.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import br.com.rz2.checklistfacil.features.actions.domain.enums.ActionPlanFrom
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.ui.common.CommonScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ui.result.UiResult
import app.ui.theme.ChecklistFacilTheme

@AndroidEntryPoint
class ActionsListActivity : Hilt_ActionsListActivity() {
    /**
     * Extra keys shared by the two factory methods and handleExtras. Each name is also its own
     * value, so a write and a read only match when both use the same constant.
     */
    companion object {
        val AREA_NAME = "AREA_NAME"
        val SUBAREA_NAME = "SUBAREA_NAME"
        val ITEM_NAME = "ITEM_NAME"
        val ITEM_ID = "ITEM_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        val CHECKLIST_ID = "CHECKLIST_ID"
        val UNIT_ID = "UNIT_ID"
        val CAME_FROM = "CAME_FROM"
        val AREA_ID = "AREA_ID"
        val USE_APP_GALLERY = "USE_APP_GALLERY"
        val VOICE_INPUT_ENABLED = "VOICE_INPUT_ENABLED"

        /**
         * Builds an Intent without CAME_FROM or VOICE_INPUT_ENABLED. handleExtras then falls back
         * to its defaults for both, so voice input stays off.
         */
        fun getIntentFromCreateAction(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long,
            checklistId: Long,
            unitId: Long,
            categoryId: Long,
            useAppGalery: Boolean
        ): Intent {
            val intent = Intent(context, ActionsListActivity::class.java)
            intent.putExtra(AREA_NAME, areaName)
            intent.putExtra(SUBAREA_NAME, subareaName)
            intent.putExtra(ITEM_NAME, itemName)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            intent.putExtra(CHECKLIST_ID, checklistId)
            intent.putExtra(UNIT_ID, unitId)
            // The category id travels under the AREA_ID key and is read back from it into
            // categoryIdExtra.
            intent.putExtra(AREA_ID, categoryId)
            intent.putExtra(USE_APP_GALLERY, useAppGalery)
            return intent
        }

        /**
         * Same extras as getIntentFromCreateAction, plus CAME_FROM set to FROM_ITEM and a voice
         * input flag that defaults to false.
         */
        fun getIntentFromItemResponse(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long,
            checklistId: Long,
            unitId: Long,
            categoryId: Long,
            useAppGalery: Boolean,
            voiceInputEnabled: Boolean = false
        ): Intent {
            val intent = Intent(context, ActionsListActivity::class.java)
            intent.putExtra(AREA_NAME, areaName)
            intent.putExtra(SUBAREA_NAME, subareaName)
            intent.putExtra(ITEM_NAME, itemName)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            intent.putExtra(CAME_FROM, ActionPlanFrom.FROM_ITEM)
            intent.putExtra(CHECKLIST_ID, checklistId)
            intent.putExtra(UNIT_ID, unitId)
            intent.putExtra(AREA_ID, categoryId)
            intent.putExtra(USE_APP_GALLERY, useAppGalery)
            intent.putExtra(VOICE_INPUT_ENABLED, voiceInputEnabled)
            return intent
        }
    }

    val viewModel: ActionsListViewModel by viewModels()
    /**
     * These defaults remain only when the Intent has no extras at all. In that case, for example,
     * useAppGalleryExtra stays true.
     */
    var areaNameExtra: String = ""
    var subareaNameExtra: String = ""
    var itemNameExtra: String = ""
    var voiceInputEnabledExtra: Boolean = false
    var itemIdExtra: Long = 0L
    var checklistResponseIdExtra: Long = 0L
    var checklistIdExtra: Long = 0L
    var unitIdExtra: Long = 0L
    var categoryIdExtra: Long = 0L
    var useAppGalleryExtra: Boolean = true
    var cameFromExtra: ActionPlanFrom = ActionPlanFrom.FROM_ITEM

    /**
     * Missing id keys become 0L and missing strings become "". USE_APP_GALLERY is read without a
     * default, so an absent key gives false even though the field starts as true.
     */
    private fun handleExtras() {
        val extras = this.intent.extras
        if (extras != null) {
            areaNameExtra = extras.getString(AREA_NAME) ?: ""
            subareaNameExtra = extras.getString(SUBAREA_NAME) ?: ""
            itemNameExtra = extras.getString(ITEM_NAME) ?: ""
            cameFromExtra = ActionPlanFrom.get(extras.getInt(CAME_FROM, 2))
            itemIdExtra = extras.getLong(ITEM_ID, 0L)
            checklistIdExtra = extras.getLong(CHECKLIST_ID, 0L)
            checklistResponseIdExtra = extras.getLong(CHECKLIST_RESPONSE_ID, 0L)
            unitIdExtra = extras.getLong(UNIT_ID, 0L)
            categoryIdExtra = extras.getLong(AREA_ID, 0L)
            useAppGalleryExtra = extras.getBoolean(USE_APP_GALLERY)
            voiceInputEnabledExtra = extras.getBoolean(VOICE_INPUT_ENABLED, false)
            // Only the ids and the gallery flag go to the view model. The names, the voice flag
            // and the origin stay on the activity and reach the screen as composable parameters.
            viewModel.itemId = itemIdExtra
            viewModel.checklistId = checklistIdExtra
            viewModel.checklistResponseId = checklistResponseIdExtra
            viewModel.unitId = unitIdExtra
            viewModel.areaId = categoryIdExtra
            viewModel.useAppGallery = useAppGalleryExtra
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the color request and setContent, so the view model already holds the ids
        // when the screen first composes.
        handleExtras()

        val onFinish: () -> Unit = {
            finish()
        }

        // Tied to the activity lifecycle, so the request stops if the activity is destroyed first.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }

        Log.i("ActionsList", "OnCreate")

        setContent {
            ChecklistFacilTheme {
                // The remembered Loading value is replaced on every composition by the flow's
                // current value. In practice the state mirrors userSystemColorFlow.
                val userSystemColor: MutableState<UiResult<Color>> =
                    remember { mutableStateOf<UiResult<Color>>(UiResult.Loading) }
                val systemUiController = rememberSystemUiController()
                val setSystemColor: (color: Color) -> Unit = { color ->
                    systemUiController.setStatusBarColor(color)
                }
                userSystemColor.value =
                    viewModel.userSystemColorFlow.collectAsState().value
                // CommonScreen receives the UiResult and calls this lambda with a resolved Color.
                // That Color both tints the status bar and is handed to the screen.
                CommonScreen(userSystemColor.value) { _systemColor ->
                    Log.i("ActionsList", "CommonScreen:")
                    Log.i("ActionsList", "_systemColor: $_systemColor")
                    // Runs whenever this content recomposes, so the status bar follows any later
                    // color change.
                    setSystemColor(_systemColor)
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // onBackIconClick and finishActivity both end the activity. The screen can
                        // close it from the back icon or from its own finish path.
                        ActionsListScreen(
                            systemColor = _systemColor,
                            areaNameInput = areaNameExtra,
                            subareaNameInput = subareaNameExtra,
                            itemNameInput = itemNameExtra,
                            onBackIconClick = { this.finish() },
                            finishActivity = onFinish,
                            voiceInputEnabled = voiceInputEnabledExtra
                        )
                    }
                }
            }
        }
    }
}
