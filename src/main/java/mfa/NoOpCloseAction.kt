/*
 * Stateless singleton no-argument function that performs no work when called.
 */
package mfa

private object NoOpCloseAction : () -> Unit {
    override fun invoke() {}
}
