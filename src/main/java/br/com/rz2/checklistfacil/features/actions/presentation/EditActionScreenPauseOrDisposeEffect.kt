package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/** Pause-or-dispose result of the screen's lifecycle effect; does nothing. */
class EditActionScreenPauseOrDisposeEffect(private val owner: LifecycleResumePauseEffectScope) : LifecyclePauseOrDisposeEffectResult {
  /**
   * Intentionally empty: nothing started on resume needs undoing on pause or dispose.
   */
  override fun runPauseOrOnDisposeEffect() {}
}
