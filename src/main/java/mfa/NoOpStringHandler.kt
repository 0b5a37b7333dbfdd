/*
 * Shared String-taking function that discards its argument without acting.
 */
package mfa

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(code: String) {}
}
