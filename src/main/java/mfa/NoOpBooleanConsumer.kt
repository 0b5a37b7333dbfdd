/*
 * Boolean callback that ignores its value, for use where a (Boolean) -> Unit is required.
 */
package mfa

object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
