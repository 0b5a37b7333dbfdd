/*
 * Shared no-argument function object with an empty invoke body.
 */
package mfa

private object NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
