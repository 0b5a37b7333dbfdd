/*
 * Singleton no-argument action with an empty body, usable as a callback with no effect.
 */
package mfa

object NoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
