/*
 * Acts as the body of a resume-pause lifecycle effect. On each resume it calls getAttachFilesCount
 * on the view model, and the pause-or-dispose result it returns does nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

private class CreateActionScreenLifecycleEffect(
    private val viewModel: CreateActionViewModel
) : Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult> {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        viewModel.getAttachFilesCount()
        return object : LifecyclePauseOrDisposeEffectResult {
            override fun runPauseOrOnDisposeEffect() {

            }
        }
    }
}
