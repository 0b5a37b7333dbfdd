/*
 * Adapts the update activity to an (Int) -> Unit callback that forwards each value to
 * updateProgress.
 */
package br.com.rz2.checklistfacil.features.update.presentation

internal class ProgressCallback(private val activity: UpdateActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.updateProgress(progress)
    }
}
