/*
 * A shared function object that does nothing, used as a default callback.
 */
package app.ui.common

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
