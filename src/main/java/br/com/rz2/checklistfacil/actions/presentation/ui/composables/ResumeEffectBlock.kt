/*
 * Supplies the block for a lifecycle resume effect bound to a CreateActionViewModel, asking the
 * view model for the attachment count on each resume.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.lifecycle.compose.LifecycleResumeEffectScope
import androidx.lifecycle.compose.LifecycleResumePauseOrDisposeEffectResult
import br.com.rz2.checklistfacil.actions.presentation.viewmodels.CreateActionViewModel

private class ResumeEffectBlock(
    private val viewModel: CreateActionViewModel
) : (LifecycleResumeEffectScope) -> LifecycleResumePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumeEffectScope): LifecycleResumePauseOrDisposeEffectResult {
        // Refresh the attachment count every time the screen resumes
        viewModel.getAttachFilesCount()
        // The pause-or-dispose handler is empty, so pausing or leaving composition runs no
        // cleanup, but the effect still requires this result.
        return scope.onPauseOrDispose {  }
    }
}
