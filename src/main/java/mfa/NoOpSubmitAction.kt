/*
 * Singleton no-argument function whose invocation does nothing at all.
 */
package mfa

private object NoOpSubmitAction : () -> Unit {
    override fun invoke() {}
}
