/*
 * Shared no-argument function that ignores every call made to it.
 */
package mfa

private object NoOpRetryAction : () -> Unit {
    override fun invoke() {}
}
