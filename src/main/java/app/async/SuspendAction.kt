/*
 * Defines one suspending action with no arguments, run from a coroutine.
 */
package app.async

interface SuspendAction {
    suspend fun execute()
}
