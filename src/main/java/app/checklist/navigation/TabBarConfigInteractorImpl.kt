/*
 * Emits one list of two tabs, and exactly one of them is visible, depending on whether the session
 * may approve or disapprove the checklist.
 */
package app.checklist.navigation

import app.session.SessionSettings
import kotlinx.coroutines.flow.flow
import ui.checklist.TabBarUiModel

class TabBarConfigInteractorImpl(
    private val sessionRepository: SessionSettings
) : TabBarConfigInteractor {
    /**
     * The flow is cold, so the block, including the permission read, runs again on each collection
     * and emits once.
     */
    override suspend operator fun invoke() = flow {

        // When true, only the first tab shows; when false, only the second.
        val canApprove = sessionRepository.canApproveOrDisapproveChecklist()

        // descriptions are string resource ids
        val list = listOf(
            TabBarUiModel(
                description = 2132017303,
                isEnable = canApprove,
                isVisible = canApprove
            ),
            TabBarUiModel(
                description = 2132017495,
                isEnable = true,
                isVisible = !canApprove
            )
        )

        emit(list)
    }
}
