/*
 * Shared do-nothing function, used as the default onCallback of StartedOnWebCommonScreen.
 */
package startedonweb

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
