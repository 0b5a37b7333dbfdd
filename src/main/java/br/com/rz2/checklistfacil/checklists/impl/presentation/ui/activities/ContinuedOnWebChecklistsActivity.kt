/*
 * Shows a Compose screen inside the app theme on a full-size background surface, and tells an
 * injected screen tracker when the activity becomes visible and when it leaves. Callers build the
 * launch intent through the companion factory.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities

import app.analytics2.ScreenTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import app.checklist.ui.ContinuedOnWebChecklistsScreen
import javax.inject.Inject
import app.ui.theme.ChecklistFacilTheme

/**
 * The Hilt base class fills the injected field during super.onCreate, so the tracker is ready
 * before onResume or onPause run.
 */
class ContinuedOnWebChecklistsActivity : Hilt_ContinuedOnWebChecklistsActivity() {

    @Inject
    lateinit var logIntercomService: ScreenTracker

    //region Activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ChecklistFacilTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Back only finishes this activity; the screen holds no other state to save.
                    ContinuedOnWebChecklistsScreen(
                        onBack = { finish() }
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Every pause closes the screen entry opened in onResume, so each visible period is
        // reported as one enter/exit pair.
        logIntercomService.onScreenExit()
    }

    override fun onResume() {
        super.onResume()

        // The fixed key is sent again on every resume, including returns from other activities.
        logIntercomService.onScreenEnter("continuados_na_web")
    }
    //endregion

    //region List of Methods
    companion object {
        /**
         * Builds an explicit intent with no extras, because the screen needs no input.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ContinuedOnWebChecklistsActivity::class.java)
        }
    }
    //endregion
}
