/*
 * Exposes the current and next flash modes by delegating both to UserPreferences, keeping no state
 * of its own.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import app.checklist.answers.FlashStateProvider
import br.com.rz2.checklistfacil.utils.UserPreferences
import camera.FlashMode

class CameraFlashManagerImpl : FlashStateProvider {
    override val currentFlashState: FlashMode
        get() = UserPreferences.getCurrentFlashState()

    override fun getNextFlashState(): FlashMode = UserPreferences.getNextFlashState()
}
