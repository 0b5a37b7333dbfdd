/*
 * Shared no-argument function object that does nothing when invoked.
 */
package mfa

private object NoOpCancelAction : () -> Unit {
    override fun invoke() {}
}
