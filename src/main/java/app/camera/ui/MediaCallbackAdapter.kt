/*
 * Forwards a media file unchanged to the wrapped callback.
 */
package app.camera.ui

import app.camera.model.MediaFileUiModel

class MediaCallbackAdapter(
    private val callback: (MediaFileUiModel) -> Unit,
) : (MediaFileUiModel) -> Unit {
    override fun invoke(media: MediaFileUiModel) {
        callback(media)
    }
}
