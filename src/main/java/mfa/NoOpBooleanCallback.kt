/*
 * Singleton function that accepts a Boolean and silently ignores it.
 */
package mfa

private object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
