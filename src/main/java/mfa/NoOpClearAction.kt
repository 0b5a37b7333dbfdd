/*
 * Singleton no-argument function whose invoke body is empty, doing nothing.
 */
package mfa

private object NoOpClearAction : () -> Unit {
    override fun invoke() {}
}
