/*
 * Singleton no-argument function whose call performs no action at all.
 */
package mfa

private object NoOpResetAction : () -> Unit {
    override fun invoke() {}
}
