/*
 * Shows a Compose list of units backed by UnitListViewModel. On creation it reads the launch
 * extras into local flags, passes the same bundle to the view model, and then draws the screen
 * from the view model's state flow. Tapping the filter button opens the intent that the view model
 * builds. If that activity returns RESULT_OK, its extras go back to the view model as the same
 * HandleExtras event. When the view model emits UnitsAction.Initial, an error snackbar is shown
 * and the activity finishes.
 */
package br.com.rz2.checklistfacil.units.impl.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.ChecklistFacilTheme
import app.units.UnitsAction
import app.units.UnitsEvent
import br.com.rz2.checklistfacil.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import screens.unitListScreen
import units.list.viewmodel.UnitListViewModel

@AndroidEntryPoint
class UnitListComposeActivity : Hilt_UnitListComposeActivity() {

    private var showWithoutQrCodeOnly = false

    /**
     * Set from the launch extras and passed to unitListScreen; it stays false when the activity
     * starts without extras.
     */
    private var isSienge = false

    /**
     * The value -1 means no sienge type was given, both here and in createIntent.
     */
    private var siengeType = -1

    private val viewModel: UnitListViewModel by viewModels()

    /**
     * The lambda asks the view model on each call, so the screen always sees the current filter
     * setting rather than the value at construction.
     */
    val isUnitClickEnabled: () -> Boolean = { viewModel.isUnitsFilterEnabled() }

    /**
     * This is registered as a property initializer, so it runs during construction, before the
     * activity is started, as the Activity Result API requires. It is launched with the filter
     * intent.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFilterResult(result)
    }

    companion object {
        /**
         * The sienge flag comes from whether siengeType is null. A null siengeType stores false
         * and -1, while a siengeType of 3 stores true and 3.
         */
        fun createIntent(
            context: Context,
            showWithoutQrCodeOnly: Boolean,
            siengeType: Int?
        ) = Intent(context, UnitListComposeActivity::class.java).apply {
            putExtra("extra_without_qrcode_only", showWithoutQrCodeOnly)
            putExtra("extra_sienge", siengeType != null)
            putExtra("extra_sienge_type", siengeType ?: -1)
        }
    }

    /**
     * Without extras, all three fields keep their defaults and no event is sent.
     */
    private fun handleExtras() {
        intent.extras?.let {
            showWithoutQrCodeOnly = it.getBoolean("extra_without_qrcode_only")
            isSienge = it.getBoolean("extra_sienge", false)
            siengeType = it.getInt("extra_sienge_type", -1)
            viewModel.emitEvent(UnitsEvent.HandleExtras(it))
        }
    }

    /**
     * Cancelled results, and results without data or extras, are ignored, so the current list
     * state stays as it is.
     */
    private fun handleFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.extras?.let { bundle ->
                viewModel.emitEvent(UnitsEvent.HandleExtras(bundle))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are handled before setContent, so the view model already has the bundle when
        // composition first collects its state.
        handleExtras()

        setContent {
            ChecklistFacilTheme {
                val scope = rememberCoroutineScope()
                val context = LocalContext.current
                val uiState by viewModel.uiStateFlow.collectAsState()
                val snackbarHostState = remember { SnackbarHostState() }
                val snackbarHandler: (String) -> Unit = { message ->
                    scope.launch { snackbarHostState.showSnackbar(message) }
                }

                // Keyed on Unit, this collector starts once when the content enters composition
                // and keeps running until it leaves.
                LaunchedEffect(Unit) {
                    viewModel.effectsFlow.collectLatest {
                        if (it == UnitsAction.Initial) {
                            snackbarHandler(context.getString(R.string.something_went_wrong))
                            finish()
                        }
                    }
                }

                // The location is cleared once, on the first composition.
                LaunchedEffect(Unit) { viewModel.emitEvent(UnitsEvent.ClearLocation) }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    unitListScreen(
                        uiState = uiState,
                        onEvent = viewModel::emitEvent,
                        snackbarHostState = snackbarHostState,
                        isSienge = isSienge,
                        onNavigateBack = { finish() },
                        onFilterClick = {
                            permissionLauncher.launch(viewModel.getUnitFilterIntent(this@UnitListComposeActivity))
                        },
                        onUnitClick = { newPosition ->
                            viewModel.onUnitClick(this@UnitListComposeActivity, newPosition)
                        },
                        onUnitInfoClick = viewModel::onUnitInfoClick,
                        isUnitClickEnabled = isUnitClickEnabled
                    )
                }
            }
        }
    }
}
