/*
 * Shows a Compose screen of checklists started on the web, driven by two states from the view
 * model: the screen's UI state and whether the dialog is visible. On first composition it asks the
 * view model to load checklists. The openWebView callback passed to the screen launches the web
 * view activity for a result. A returned completed marker then sets the dialog flag to true.
 * Screen entry and exit are reported to the tracker in onResume and onPause.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.analytics2.ScreenTracker
import app.checklist.ui2.ChecklistOnWebDialog
import app.checklist.ui.StartedOnWebChecklistsScreen
import app.ui.theme.ChecklistFacilTheme
import checklist.startedonweb.presentation.StartedOnWebViewModel
import checklist.startedonweb.presentation.event.StartedOnWebEvent
import javax.inject.Inject

class StartedOnWebChecklistsActivity : Hilt_StartedOnWebChecklistsActivity() {

    /**
     * Injected during super.onCreate, so it is already set when onResume and onPause use it.
     */
    @Inject
    lateinit var logIntercomService: ScreenTracker

    /**
     * Scoped to this activity, so the loaded list and the dialog flag survive a configuration
     * change.
     */
    private val viewModel: StartedOnWebViewModel by viewModels()

    companion object {

        // Builds a plain launch intent with no extras.
        fun createIntent(
            context: Context
        ) = Intent(context, StartedOnWebChecklistsActivity::class.java)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }

    private fun handleExtras() {
        val extras = intent.extras
    }

    /**
     * Kept as a field so every recomposition passes the same lambda instance to the screen.
     */
    private val onTryAgain: () -> Unit = {
        viewModel.handleEvent(StartedOnWebEvent.TryAgain)
    }

    /**
     * Results other than RESULT_OK, such as a cancel, leave the dialog flag unchanged; a missing
     * data intent or extra falls back to a default value, which is then compared like any other.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val modeBack = result.data?.extras?.getString(StartedOnWebWebViewActivity.MODE_BACK_EXTRA_KEY) ?: ""
            // The dialog is shown only when the web checklist was completed
            if (modeBack != StartedOnWebWebViewActivity.CHECKLIST_CONTINUE_LATER_URL &&
                modeBack == StartedOnWebWebViewActivity.CHECKLIST_COMPLETED_URL
            ) {
                viewModel.setShowChecklistOnWebDialog(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleExtras()

        setContent {
            ChecklistFacilTheme {
                val uiState = viewModel.getUiState().collectAsState()
                val dialogVisible = viewModel.getDialogVisibleState().collectAsState()
                val dismissDialog: () -> Unit = {
                    viewModel.setShowChecklistOnWebDialog(false)
                }

                val openWebView: (String) -> Unit = { uuid ->
                    resultLauncher.launch(StartedOnWebWebViewActivity.createIntent(this, uuid))
                }

                // Keyed on Unit, so the load runs once per composition; a recreated activity
                // composes again and reloads.
                LaunchedEffect(key1 = Unit) {
                    viewModel.handleEvent(StartedOnWebEvent.LoadChecklists)
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    StartedOnWebChecklistsScreen(
                        state = uiState.value,
                        onEvent = viewModel::handleEvent,
                        onTryAgain = onTryAgain,
                        onBack = { finish() },
                        openWebView = openWebView,
                        viewModel
                    )

                    // The dialog is drawn over the screen while the flag is true, and dismissing
                    // it sets the flag back to false.
                    if (dialogVisible.value) {
                        ChecklistOnWebDialog(Modifier, onDismiss = { dismissDialog() })
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onScreenEnter in onResume, so each visible period is reported as one enter
        // and one exit.
        logIntercomService.onScreenExit()
    }

    override fun onResume() {
        super.onResume()
        logIntercomService.onScreenEnter("iniciados_na_web")
    }
}
