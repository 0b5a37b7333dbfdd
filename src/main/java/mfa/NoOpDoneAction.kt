/*
 * Singleton no-argument function that returns immediately without doing anything.
 */
package mfa

private object NoOpDoneAction : () -> Unit {
    override fun invoke() {}
}
