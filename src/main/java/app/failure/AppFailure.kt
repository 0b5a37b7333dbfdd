/*
 * Defines two singleton failure cases as a sealed Throwable, allowing exhaustive matching.
 */
package app.failure

sealed class AppFailure : Throwable() {
    object Offline : AppFailure()
    object Expired : AppFailure()
}
