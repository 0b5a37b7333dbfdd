/*
 * Singleton Boolean-taking function that discards its argument and does nothing.
 */
package mfa

private object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
