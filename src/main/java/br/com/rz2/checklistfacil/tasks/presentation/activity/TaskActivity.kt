/*
 * Opens the task screens in Compose. Callers build the launch Intent with getIntent, which stores
 * area, sub-area and item names and the item and checklist response ids under the companion keys.
 * onCreate reads those extras back and passes them, together with the injected file manager
 * navigator, to TaskNavHost inside the app theme.
 */
package br.com.rz2.checklistfacil.tasks.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import br.com.rz2.checklistfacil.tasks.presentation.navigation.TaskNavHost
import dagger.hilt.android.AndroidEntryPoint
import filemanager.FileManagerNavigator
import javax.inject.Inject
import app.ui.theme.ChecklistFacilTheme

@AndroidEntryPoint
class TaskActivity : Hilt_TaskActivity() {

    /**
     * The Hilt base class fills this in during super.onCreate, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var fileManagerNavigator: FileManagerNavigator

    companion object {

        /**
         * Lets Java callers write TaskActivity.getIntent(...) without going through Companion.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            areaName: String,
            subAreaName: String,
            itemName: String,
            itemId: Long,
            checklistResponseId: Long
        ): Intent {
            return Intent(context, TaskActivity::class.java).apply {
                putExtra(AREA_NAME_KEY, areaName)
                putExtra(SUB_AREA_NAME_KEY, subAreaName)
                putExtra(ITEM_NAME_KEY, itemName)
                putExtra(ITEM_ID_KEY, itemId)
                putExtra(CHECKLIST_RESPONSE_ID_KEY, checklistResponseId)
            }
        }

        /**
         * onCreate reads the extras back with these same keys, so changing a key on only one side
         * makes onCreate fall back to its defaults.
         */
        const val AREA_NAME_KEY = "area_name"
        const val SUB_AREA_NAME_KEY = "sub_area_name"
        const val ITEM_NAME_KEY = "item_name"
        const val ITEM_ID_KEY = "item_id"
        const val CHECKLIST_RESPONSE_ID_KEY = "checklist_response_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing string extra becomes an empty string rather than null.
        val areaName: String = intent.getStringExtra(AREA_NAME_KEY) ?: ""
        val subAreaName: String = intent.getStringExtra(SUB_AREA_NAME_KEY) ?: ""
        val itemName: String = intent.getStringExtra(ITEM_NAME_KEY) ?: ""
        // A missing id reads as 0L, so an Intent built without getIntent gives itemId 0 and
        // checklistResponseId 0.
        val itemId: Long = intent.getLongExtra(ITEM_ID_KEY, 0L)
        val checklistResponseId: Long = intent.getLongExtra(CHECKLIST_RESPONSE_ID_KEY, 0L)
        setContent {
            ChecklistFacilTheme {
                val navController = rememberNavController()
                TaskNavHost(
                    navController = navController,
                    initialItemId = itemId,
                    initialChecklistId = checklistResponseId,
                    areaName = areaName,
                    subAreaName = subAreaName,
                    itemName = itemName,
                    fileManagerNavigator = fileManagerNavigator
                )
            }
        }
    }
}
