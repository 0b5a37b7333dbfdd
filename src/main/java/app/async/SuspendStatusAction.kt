/*
 * Defines a suspending action that receives an integer status when it runs.
 */
package app.async

interface SuspendStatusAction {
    suspend fun executeWithStatus(status: Int)
}
