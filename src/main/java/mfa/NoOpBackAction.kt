/*
 * Singleton no-argument function whose invocation has no effect at all.
 */
package mfa

private object NoOpBackAction : () -> Unit {
    override fun invoke() {}
}
