/*
 * String callback that ignores its value, for use where a (String) -> Unit is required.
 */
package mfa

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
