/*
 * Shows a screen for creating an action. The companion object builds launch intents that carry
 * area, subarea and item names, plus optional ids. onCreate reads those extras back into fields
 * and into the view model, asks the view model for the user's system color, and then composes the
 * UI. That color's flow drives both the theme and the status bar color. Extras must be parsed
 * before setContent, because the composed screen reads the name fields and the view model's
 * gallery flag directly.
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
import br.com.rz2.checklistfacil.actions.domain.enums.ActionPlanFrom
import br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionScreen
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.CreateActionViewModel
import br.com.rz2.checklistfacil.theme.AppTheme
import br.com.rz2.checklistfacil.theme.SystemColor
import br.com.rz2.checklistfacil.theme.SystemColorTheme
import br.com.rz2.checklistfacil.theme.systemBarColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch

class CreateActionActivity : Hilt_CreateActionActivity() {
    /**
     * Extra keys shared by the intent builders below and by handleExtras; a value written under
     * one key and read under another silently falls back to the reader's default.
     */
    companion object {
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

        /**
         * Carries only the three names and the caller's origin as its index; no ids are put, so
         * handleExtras leaves them all at 0.
         */
        fun getIntent(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            actionPlanFrom: ActionPlanFrom
        ): Intent {
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(CAME_FROM, actionPlanFrom.index)
            }
        }

        /**
         * Omits CAME_FROM, so handleExtras resolves the origin from its default index 2.
         */
        fun getIntent(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String
        ): Intent {
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
            }
        }

        /**
         * Puts no extras, so intent.extras is null and handleExtras skips everything, including
         * the view model setters; every field keeps its initializer.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateActionActivity::class.java)
        }

        /**
         * Sends the ids of an existing checklist response but no CAME_FROM, so the origin comes
         * from the default index 2; the category id travels under the AREA_ID key.
         */
        fun getIntentFromActionsList(
            context: Context,
            areaName: String,
            subareaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long,
            checklistId: Long,
            unitId: Long,
            categoryId: Long = 0L,
            useAppGallery: Boolean = true
        ): Intent {
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(ITEM_ID, itemId)
                putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
                putExtra(CHECKLIST_ID, checklistId)
                putExtra(UNIT_ID, unitId)
                putExtra(AREA_ID, categoryId)
                putExtra(USE_APP_GALLERY, useAppGallery)
            }
        }

        /**
         * Same extras as getIntentFromActionsList, except that the origin is fixed to FROM_ITEM.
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
            categoryId: Long = 0L,
            useAppGallery: Boolean = true
        ): Intent {
            return Intent(context, CreateActionActivity::class.java).apply {
                putExtra(AREA_NAME, areaName)
                putExtra(SUBAREA_NAME, subareaName)
                putExtra(ITEM_NAME, itemName)
                putExtra(ITEM_ID, itemId)
                putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
                putExtra(CAME_FROM, ActionPlanFrom.FROM_ITEM.index)
                putExtra(CHECKLIST_ID, checklistId)
                putExtra(UNIT_ID, unitId)
                putExtra(AREA_ID, categoryId)
                putExtra(USE_APP_GALLERY, useAppGallery)
            }
        }
    }

    /**
     * Comes from the viewModels delegate, so it outlives configuration changes, while the fields
     * below are refilled from the intent on each onCreate.
     */
    val viewModel: CreateActionViewModel by viewModels()

    /**
     * These mirror the launch extras and are filled by handleExtras; the composed screen reads the
     * names, and the ids are pushed into the view model.
     */
    var areaNameExtra = ""
    var subareaNameExtra = ""
    var itemNameExtra = ""
    var itemIdExtra: Long = 0L
    var itemResponseIdExtra: Long = 0L
    var checklistResponseIdExtra: Long = 0L
    var checklistIdExtra: Int = 0
    var unitIdExtra: Int = 0
    var areaIdExtra: Long = 0L
    var cameFromExtra: ActionPlanFrom = ActionPlanFrom.FROM_ITEM
    var useAppGallery = true

    private fun handleExtras() {
        intent.extras?.apply {
            areaNameExtra = getString(AREA_NAME) ?: ""
            subareaNameExtra = getString(SUBAREA_NAME) ?: ""
            itemNameExtra = getString(ITEM_NAME) ?: ""
            // An absent origin is resolved by passing index 2 to ActionPlanFrom.get.
            cameFromExtra = ActionPlanFrom.get(getInt(CAME_FROM, 2))
            itemIdExtra = getLong(ITEM_ID, 0L)
            // The ids are written as Long, but these fields are Int, so toInt keeps only the low
            // 32 bits; for example, 4294967297 becomes 1.
            checklistIdExtra = getLong(CHECKLIST_ID, 0L).toInt()
            unitIdExtra = getLong(UNIT_ID, 0L).toInt()
            // Read with a default of 0; none of the builders above put ITEM_RESPONSE_ID, so
            // launches through them yield 0.
            itemResponseIdExtra = getLong(ITEM_RESPONSE_ID, 0L)
            checklistResponseIdExtra = getLong(CHECKLIST_RESPONSE_ID, 0L)
            areaIdExtra = getLong(AREA_ID, 0L)
            useAppGallery = getBoolean(USE_APP_GALLERY, true)
            // The setters run only inside the extras block, so a launch without extras leaves the
            // view model with whatever ids it already held.
            viewModel.apply {
                setChecklistResponseId(checklistResponseIdExtra)
                setItemId(itemIdExtra)
                setChecklistId(checklistIdExtra)
                setUnitId(unitIdExtra)
                setAreaId(areaIdExtra)
                // The label is required because inside viewModel.apply a bare useAppGallery would
                // resolve to the view model's own property and hand its value back to itself.
                setUseAppGallery(this@CreateActionActivity.useAppGallery)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so that the name fields and the view model ids are set before the
        // first composition reads them.
        handleExtras()
        // Passed to the screen as its close callback, which finishes this activity.
        val close = {
            finish()
        }
        // Starts loading the user's color on the lifecycle scope; the composition reads whatever
        // value the flow holds at the time.
        lifecycleScope.launch {
            viewModel.getUserSystemColor()
        }
        setContent {
            AppTheme {
                var systemColor by remember { mutableStateOf<SystemColor>(SystemColor.Green) }
                val systemUiController = rememberSystemUiController()
                // Keyed on the controller, so recompositions reuse one lambda; it maps the theme
                // color through systemBarColor before applying it to the status bar.
                val setSystemColor: (Color) -> Unit = remember(systemUiController) {
                    { color ->
                        systemUiController.setStatusBarColor(systemBarColor(color))
                    }
                }
                // Reassigned from the flow on every composition, so the remembered Green is
                // replaced before SystemColorTheme sees it; each new emission triggers
                // recomposition through collectAsState.
                systemColor = viewModel.getUserSystemColorFlow().collectAsState().value
                // Each time this content runs, the status bar is recolored to the resolved theme
                // color before the screen is drawn.
                SystemColorTheme(userSystemColor = systemColor) { color ->
                    setSystemColor(color)
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background,
                    ) {
                        // The names come from the activity fields, while the gallery flag is read
                        // back from the view model that handleExtras stored it in.
                        CreateActionScreen(
                            todoColor = color,
                            areaName = areaNameExtra,
                            subAreaName = subareaNameExtra,
                            itemName = itemNameExtra,
                            close = close,
                            setStatusBarColor = setSystemColor,
                            useAppGallery = viewModel.useAppGallery
                        )
                    }
                }
            }
        }
    }
}
