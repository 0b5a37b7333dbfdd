/*
 * Singleton no-argument function object; invoking it changes nothing at all.
 */
package mfa

private object NoOpSkipAction : () -> Unit {
    override fun invoke() {}
}
