/*
 * Singleton no-argument function; calling it has no effect whatsoever.
 */
package mfa

private object NoOpConfirmAction : () -> Unit {
    override fun invoke() {}
}
