/*
 * Singleton no-argument action that does nothing, for use wherever a () -> Unit is required.
 */
package mfa

object NoOpActionFive : () -> Unit {
    override fun invoke() = Unit
}
