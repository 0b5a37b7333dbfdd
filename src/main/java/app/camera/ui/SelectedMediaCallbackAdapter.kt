/*
 * Passes each selected media file straight to the wrapped callback, adding no behavior of its own.
 */
package app.camera.ui

import app.camera.model.MediaFileUiModel

class SelectedMediaCallbackAdapter(val callback: (MediaFileUiModel) -> Unit) : (MediaFileUiModel) -> Unit {
    override fun invoke(selectedMedia: MediaFileUiModel) {
        callback(selectedMedia)
    }
}
