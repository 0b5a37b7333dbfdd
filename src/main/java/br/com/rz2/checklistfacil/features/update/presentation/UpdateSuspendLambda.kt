/*
 * Adapts the update activity to a suspend callback that runs its checkForUpdate when invoked.
 */
package br.com.rz2.checklistfacil.features.update.presentation

internal class UpdateSuspendLambda(private val activity: UpdateActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.checkForUpdate()
    }
}
