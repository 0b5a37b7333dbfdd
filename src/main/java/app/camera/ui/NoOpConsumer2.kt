/*
 * Do-nothing consumer of a MediaFileUiModel; the argument is discarded.
 */
package app.camera.ui

import app.camera.model.MediaFileUiModel

private object NoOpConsumer2 : (MediaFileUiModel) -> Unit {
    override fun invoke(it: MediaFileUiModel) {}
}
