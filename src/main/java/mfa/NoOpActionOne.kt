/*
 * Singleton no-argument action whose invoke returns Unit at once with no side effects.
 */
package mfa

object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
