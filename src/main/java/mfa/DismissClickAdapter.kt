/*
 * Adapts a stored no-argument lambda into a function object that forwards each invocation.
 */
package mfa

private class DismissClickAdapter(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
