/*
 * Hosts the actions list for one checklist item. The companion builds launch Intents that carry
 * names and identifiers as extras. onCreate reads those extras into fields and forwards the ids to
 * the view model, then renders the Compose screen. The status bar color follows the view model's
 * color flow, and a coroutine starts loading that color before the content is set. handleExtras
 * must run before setContent, because the screen reads the name fields when it is first composed.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.actions.presentation.ui.composables.ActionsListScreen
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.ActionsListViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActionsListActivity: AppCompatActivity() {

    /**
     * Extra keys shared by the Intent builders and handleExtras, so a key renamed in one place
     * must also be renamed in the other.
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
        /**
         * Builds the launch Intent without a CAME_FROM extra, so handleExtras takes its fallback
         * path for that value. categoryId is stored under the AREA_ID key.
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
        ): Intent = Intent(
            context,
            ActionsListActivity::class.java
        ).apply {
            putExtra(AREA_NAME, areaName)
            putExtra(SUBAREA_NAME, subareaName)
            putExtra(ITEM_NAME, itemName)
            putExtra(ITEM_ID, itemId)
            putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            putExtra(CHECKLIST_ID, checklistId)
            putExtra(UNIT_ID, unitId)
            putExtra(AREA_ID, categoryId)
            putExtra(USE_APP_GALLERY, useAppGalery)
        }

        /**
         * Same extras as getIntentFromCreateAction, plus CAME_FROM set to
         * ActionPlanFrom.FROM_ITEM.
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
            useAppGalery: Boolean
        ): Intent = Intent(
            context,
            ActionsListActivity::class.java
        ).apply {
            putExtra(AREA_NAME, areaName)
            putExtra(SUBAREA_NAME, subareaName)
            putExtra(ITEM_NAME, itemName)
            putExtra(ITEM_ID, itemId)
            putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            putExtra(CAME_FROM, ActionPlanFrom.FROM_ITEM)
            putExtra(CHECKLIST_ID, checklistId)
            putExtra(UNIT_ID, unitId)
            putExtra(AREA_ID, categoryId)
            putExtra(USE_APP_GALLERY, useAppGalery)
        }
    }

    /**
     * These defaults remain only when the Intent has no extras bundle at all. If a bundle exists,
     * every field is overwritten, even when its own key is missing.
     */
    var areaNameExtra: String = ""
    var subareaNameExtra: String = ""
    var itemNameExtra: String = ""
    var categoryIdExtra: Long = 0L
    var checklistIdExtra: Long = 0L
    var checklistResponseIdExtra: Long = 0L
    var itemIdExtra: Long = 0L
    var unitIdExtra: Long = 0L
    /**
     * True only when there is no bundle. With a bundle but no USE_APP_GALLERY key, getBoolean
     * yields false.
     */
    var useAppGalleryExtra: Boolean = true
    var cameFromExtra: ActionPlanFrom = ActionPlanFrom.FROM_ITEM

    val viewModel: ActionsListViewModel by viewModels()

    private fun handleExtras() {
        // A null bundle skips all assignments, so the view model receives no ids.
        intent.extras?.let { bundle ->
            areaNameExtra = bundle.getString(AREA_NAME).orEmpty()
            subareaNameExtra = bundle.getString(SUBAREA_NAME).orEmpty()
            itemNameExtra = bundle.getString(ITEM_NAME).orEmpty()
            // If CAME_FROM is absent or not stored as an int, getInt returns 2, and that value is
            // passed to ActionPlanFrom.get.
            val number = bundle.getInt(CAME_FROM, 2)
            cameFromExtra = ActionPlanFrom.get(number)
            // A missing key reads as 0L. For example, an Intent without UNIT_ID leaves unitIdExtra
            // at 0 and sends 0 to setUnitId.
            itemIdExtra = bundle.getLong(ITEM_ID)
            checklistIdExtra = bundle.getLong(CHECKLIST_ID)
            checklistResponseIdExtra = bundle.getLong(CHECKLIST_RESPONSE_ID)
            unitIdExtra = bundle.getLong(UNIT_ID)
            categoryIdExtra = bundle.getLong(AREA_ID)
            useAppGalleryExtra = bundle.getBoolean(USE_APP_GALLERY)
            // Only ids and the gallery flag go to the view model. The three names are passed
            // directly to ActionsListScreen.
            viewModel.let {
                it.setItemId(itemIdExtra)
                it.setChecklistId(checklistIdExtra)
                it.setChecklistResponseId(checklistResponseIdExtra)
                it.setUnitId(unitIdExtra)
                it.setAreaId(categoryIdExtra)
                it.setUseAppGallery(useAppGalleryExtra)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleExtras()
        val finishActivity = {
            finish()
        }
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // It runs alongside composition rather than before it.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }
        Log.i("ActionsList", "OnCreate")
        setContent {
            AppTheme {

                // Local state that mirrors the flow value. It is reassigned on every
                // recomposition.
                var systemColor by remember { mutableStateOf<SystemColor>(SystemColor.Default) }
                val systemUiController = rememberSystemUiController()
                // The setter lambda is keyed on systemUiController, so it is rebuilt only when the
                // controller instance changes.
                val setSystemColor = remember(systemUiController) {
                    { color: Color ->
                        systemUiController.setStatusBarColor(
                            color = toStatusBarColor(color)
                        )
                    }
                }
                // collectAsState without an initial value needs a StateFlow, so its current value
                // is shown until getUserSystemColor emits a new one.
                val userSystemColor by viewModel.getUserSystemColorFlow()
                    .collectAsState()

                systemColor = userSystemColor
                // The status bar is recolored each time this content recomposes with the provided
                // color.
                SystemColorProvider(systemColor) { _systemColor ->
                    Log.i("ActionsList", "CommonScreen:")
                    Log.i("ActionsList", "_systemColor: $_systemColor")
                    // Apply system color dynamically
                    setSystemColor(_systemColor)
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        // Both trailing callbacks end the activity. One calls finish directly, and
                        // the other goes through the finishActivity lambda created in onCreate.
                        ActionsListScreen(
                            _systemColor,
                            areaNameExtra,
                            subareaNameExtra,
                            itemNameExtra,
                            { finish() },
                            finishActivity
                        )
                    }
                }
            }
        }
    }
}
