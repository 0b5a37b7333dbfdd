package br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.analytics2.ScreenTracker
import app.ui.theme.ChecklistFacilTheme
import checklist.analysis.ui.ChecklistAnalysisScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChecklistAnalysisComponentActivity : ChecklistAnalysisBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the Compose content draw behind the system bars, so insets must be handled by the
        // screen itself.
        enableEdgeToEdge()

        setContent {
            ChecklistFacilTheme {
                ChecklistAnalysisScreen(
                    onBackClick = { this@ChecklistAnalysisComponentActivity.finish() },
                )
            }
        }
    }

    @Inject
    lateinit var logIntercomService: ScreenTracker

    override fun onPause() {
        super.onPause()
        // Pairs with onScreenEnter in onResume, so each visible period is reported as one enter
        // and one exit.
        logIntercomService.onScreenExit()
    }


    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on first creation.
        logIntercomService.onScreenEnter("analise_de_checklists")
    }
}
