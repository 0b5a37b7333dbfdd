/*
 * Stateless no-argument function object; each invocation does nothing at all.
 */
package mfa

private object NoOpNextAction : () -> Unit {
    override fun invoke() {}
}
