/*
 * Wraps the update activity as a no-argument callback that finishes it when invoked.
 */
package br.com.rz2.checklistfacil.features.update.presentation

internal class FinishCallback(private val activity: UpdateActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
