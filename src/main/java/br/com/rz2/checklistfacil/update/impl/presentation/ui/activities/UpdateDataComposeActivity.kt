/*
 * Hosts the data-update screen in Compose, with UpdateDataComposeViewModel holding state and
 * handling events. On creation it passes any launch token to the view model as a HandleExtras
 * event, then renders UpdateDataScreen from the collected state in the light theme. Each screen
 * event is routed back through emitEvent.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.activities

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
import androidx.compose.ui.Modifier
import app.ui.theme.ChecklistFacilTheme
import br.com.rz2.checklistfacil.update.impl.presentation.ui.composables.UpdateDataScreen
import br.com.rz2.checklistfacil.update.impl.presentation.ui.models.UpdateDataEvent
import br.com.rz2.checklistfacil.update.impl.presentation.viewmodels.UpdateDataComposeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateDataComposeActivity : Hilt_UpdateDataComposeActivity() {

    private val viewModel: UpdateDataComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent on every onCreate, including recreation, so the view model can
        // receive the same token event more than once.
        handleExtras()
        setContent {
            // App theme, light mode
            ChecklistFacilTheme(false) {
                // Recomposes the screen each time the view model's state flow emits.
                val state by viewModel.uiStateFlow.collectAsState()
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    UpdateDataScreen(uiState = state) {
                        viewModel.emitEvent(it)
                    }
                }
            }
        }
    }

    private fun handleExtras() {
        // With no extras no event is sent; with extras but no token an empty string is sent.
        val extras = intent.extras ?: return
        viewModel.emitEvent(
            UpdateDataEvent.HandleExtras(
                extras.getString(EXTRA_TOKEN) ?: "",
            ),
        )
    }

    companion object {
        val EXTRA_TOKEN = "EXTRA_TOKEN"

        fun getIntent(context: Context): Intent {
            return Intent(context, UpdateDataComposeActivity::class.java)
        }

        fun getIntentFromLoginActivity(context: Context, token: String): Intent {
            return getIntent(context).apply {
                // The same EXTRA_TOKEN key is read back in handleExtras.
                putExtra(EXTRA_TOKEN, token)
            }
        }
    }
}
