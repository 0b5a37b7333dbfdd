/*
 * Declares one suspending action whose result may be any value or null.
 */
package security.pipeline

interface SuspendAction {
    suspend fun run(): Any?
}
