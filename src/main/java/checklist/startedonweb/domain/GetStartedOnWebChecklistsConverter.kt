package checklist.startedonweb.domain

import checklist.startedonweb.presentation.state.ChecklistPage
import checklist.startedonweb.presentation.state.StartedOnWebUiState
import core.result.Outcome

/**
 * Turns a page of checklists started on the web into the screen state; a failed read shows the
 * offline state, which offers a retry.
 */
class GetStartedOnWebChecklistsConverter {

    fun convert(outcome: Outcome<GetStartedOnWebChecklistsUseCase.Response>): StartedOnWebUiState =
        when (outcome) {
            is Outcome.Success -> StartedOnWebUiState.Success(
                ChecklistPage(
                    hasNext = outcome.data.checklists.isNotEmpty(),
                    checklists = outcome.data.checklists
                )
            )
            is Outcome.ErrorOutcome -> StartedOnWebUiState.Offline(visible = true)
        }
}
