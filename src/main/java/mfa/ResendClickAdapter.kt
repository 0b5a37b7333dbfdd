/*
 * Stores a no-argument lambda and forwards each invocation straight to it.
 */
package mfa

private class ResendClickAdapter(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
