/*
 * Shared do-nothing function, used as the default onAction of StartedOnWebCommonScreen.
 */
package startedonweb

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
