/*
 * Exposes a current flash mode and a method that returns a next one.
 */
package app.checklist.answers

import camera.FlashMode

interface FlashStateProvider {
    val currentFlashState: FlashMode
    fun getNextFlashState(): FlashMode
}
